/*
 * Release-build values for this package: version name 1.0, version code 1, no debugging.
 */
package sctx.sdk.map.didi.com.proto;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Matches the package declared above.
   */
  public static final String packageName = "sctx.sdk.map.didi.com.proto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
