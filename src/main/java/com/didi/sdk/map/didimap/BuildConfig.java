package com.didi.sdk.map.didimap;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.sdk.map.didimap";
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.map.didimap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean USE_TEST_SERVER = false;
  public static final String PAY_BASE_URL = "https://pay.example";
}
