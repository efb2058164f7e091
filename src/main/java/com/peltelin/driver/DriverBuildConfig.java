/*
 * Compile-time constants for the driver build: build type, architecture and flavor keys, file
 * suffixes, service and project ids, web page addresses, brand colours, app identity and version
 * numbers. Each member is a public static final value on a final class with no instance fields, so
 * callers read the values directly.
 */
package com.peltelin.driver;

/**
 * 司机端打包常量
 */
public final class DriverBuildConfig {


    public static final String BUILD_TYPE = "release";

    public static final String PLATFORM_ARCH = "seventyfive64";

    public static final String DRIVER_KEY_NAME = "driver_key";
    /**
     * The three suffixes share one stem and differ only in the trailing tag.
     */
    public static final String SUFFIX_WL = ".SEVENTYFIVE_WL";
    public static final String SUFFIX_LC = ".SEVENTYFIVE_LC";
    public static final String SUFFIX_WLOG = ".SEVENTYFIVE_WLOG";

    public static final String MVP_DRIVER_KEY = "hhmvpdriverseventyfive";
    public static final String APP_FLAVOR_KEY = "hhinternaldriverseventyfive";
    public static final String BUILD_TIME = "2022.09.21_06:03:35";

    public static final boolean DEBUG_FLAG_A = false;
    public static final boolean DEBUG_FLAG_B = false;
    public static final boolean DEBUG_FLAG_C = false;
    public static final boolean DEBUG_FLAG_D = false;

    /**
     * SERVICE_ID_TEXT repeats this id as text; nothing derives one from the other, so both must be
     * changed together.
     */
    public static final int SERVICE_ID = 140176;
    public static final String SERVICE_ID_TEXT = "140176";

    public static final String WEB_URL_A = "https://cdn-v3.driver-assets.example/driver/static-res/1235/ag/2022-08-03/169b763c7f0dfa3f4b23249c63227426.html";
    public static final String WEB_URL_B = "https://cdn-v3.driver-assets.example/driver/static-res/1235/ag/2022-09-02/68f782c5aea95ce2537004930e244c55.html";
    public static final String WEB_URL_C = "https://cdn-v3.driver-assets.example/driver/static-res/1235/ag/2022-08-03/2f56c97fb6937505e26957d12e26af20.html";


    /**
     * PROJECT_ID_STR is the text form of this id and must stay equal to it.
     */
    public static final int PROJECT_ID = 1235;
    public static final String PROJECT_ID_STR = "1235";
    public static final int PORT = 8097;
    /**
     * Both colours are in #RRGGBB form.
     */
    public static final String COLOR_ORANGE = "#FF6F3C";
    public static final String COLOR_ORANGE_LIGHT = "#FD9457";
    public static final String APP_NAME_CN = "畅途";
    public static final String CHANNEL_ID = "10001";
    public static final String PACKAGE_NAME = "com.peltelin.chuxingjia.driver";
    /**
     * BUILD_NUMBER_STR is the text form of this number, kept by hand like the other id pairs.
     */
    public static final int BUILD_NUMBER = 60374;
    public static final String BUILD_NUMBER_STR = "60374";
    public static final String VERSION_NAME = "1.14.0";
    public static final int VERSION_CODE = 314;
    public static final String EMPTY_STRING = "";
}
