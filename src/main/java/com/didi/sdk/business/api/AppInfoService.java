/*
 * Singleton that maps each getter onto one DriverBuildConfig constant. Several getters share a
 * constant: the gradient start, primary and cursor colors are the same value, and so are platform
 * type and company id.
 */
package com.didi.sdk.business.api;

import com.peltelin.driver.DriverBuildConfig;

import java.util.Collections;
import java.util.Map;

/**
 * The app's build facts and brand values, from DriverBuildConfig.
 */
public final class AppInfoService {
    public static final AppInfoService instance = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return instance;
    }

    public String getAppName() {
        return DriverBuildConfig.APP_NAME_CN;
    }

    public boolean isDebug() {
        // Any build type other than exactly "release", null included, counts as debug.
        return !"release".equals(DriverBuildConfig.BUILD_TYPE);
    }

    public String getGradientStartColor() {
        return DriverBuildConfig.COLOR_ORANGE;
    }

    public String getGradientEndColor() {
        return DriverBuildConfig.COLOR_ORANGE_LIGHT;
    }

    public String getPrimaryColorStr() {
        return DriverBuildConfig.COLOR_ORANGE;
    }

    public String getTextCursorColor() {
        return DriverBuildConfig.COLOR_ORANGE;
    }

    public String getPlatformType() {
        return DriverBuildConfig.PROJECT_ID_STR;
    }

    public String getAccessKeyId() {
        return DriverBuildConfig.SERVICE_ID_TEXT;
    }

    public String getCompanyId() {
        return DriverBuildConfig.PROJECT_ID_STR;
    }

    public String getAppMarketChannel() {
        return DriverBuildConfig.CHANNEL_ID;
    }

    /** Values that message texts may name as placeholders. */
    public Map<String, String> getTextConfig() {
        // An immutable map with the single key app_name, so a caller that tries to add to it gets
        // an exception.
        return Collections.singletonMap("app_name", getAppName());
    }

}
