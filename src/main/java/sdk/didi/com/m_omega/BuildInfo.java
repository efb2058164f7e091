/*
 * Release-build values for this package: debugging off, version name empty, version code -1.
 */
package sdk.didi.com.m_omega;

/**
 * Build constants of this module.
 */
public final class BuildInfo {
  public static final boolean DEBUG = false;
  /**
   * Equal to the package declaration above.
   */
  public static final String packageName = "sdk.didi.com.m_omega";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
