/*
 * Release-build values for this package: version name 1.0, version code 1, debugging off.
 */
package sctx.sdk.map.didi.com.driverenv;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  /**
   * Compile-time constant, so callers inline its value.
   */
  public static final boolean DEBUG = false;
  public static final String packageName = "sctx.sdk.map.didi.com.driverenv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
