/*
 * Release-build values for this package: debugging off, empty version name, version code -1.
 */
package sdk.didi.com.b_apollo;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Same text as the package declaration above.
   */
  public static final String packageName = "sdk.didi.com.b_apollo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
