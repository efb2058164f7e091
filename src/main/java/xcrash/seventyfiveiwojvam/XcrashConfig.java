/*
 * Release-build constants: debugging off and a library name of xcrash.lib.
 */
package xcrash.seventyfiveiwojvam;

/**
 * Xcrash build constants.
 */
public final class XcrashConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String libraryName = "xcrash.lib";
}
