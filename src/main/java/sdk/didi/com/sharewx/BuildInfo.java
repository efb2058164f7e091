/*
 * Release-build values for this package: no debugging, an empty version name, version code -1.
 */
package sdk.didi.com.sharewx;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Same string as this file's package declaration.
   */
  public static final String packageName = "sdk.didi.com.sharewx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
