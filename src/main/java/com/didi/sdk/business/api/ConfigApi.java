package com.didi.sdk.business.api;

import com.peltelin.driver.config.DriverConfig;

/**
 * Whether the driver config switches the debug features on (its "flag").
 */
public final class ConfigApi {
    private static final ConfigApi INSTANCE = new ConfigApi();

    public static ConfigApi getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return DriverConfig.getInstance().isFlagSet();
    }
}
