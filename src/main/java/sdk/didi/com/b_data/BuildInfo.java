/*
 * Release-build values for this package, with debugging off, an empty version name and code -1.
 */
package sdk.didi.com.b_data;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Repeats the package declared at the top.
   */
  public static final String packageName = "sdk.didi.com.b_data";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
