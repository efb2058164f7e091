/*
 * Release-build values for this package: version 1.0, code 1, debugging off.
 */
package sctx.sdk.map.didi.com.pack;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Holds the same string as packageName, and the annotation makes compilers warn wherever it is
   * used.
   */
  @Deprecated
  public static final String applicationId = "sctx.sdk.map.didi.com.pack";
  public static final String packageName = "sctx.sdk.map.didi.com.pack";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
