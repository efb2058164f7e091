package com.didi.sdk.business.api;

import com.peltelin.driver.config.DriverConfig;

/**
 * Location settings from the driver config.
 */
public final class LocateConfigApi {
    private static final LocateConfigApi INSTANCE = new LocateConfigApi();

    public static LocateConfigApi getInstance() {
        return INSTANCE;
    }

    /** The location source the config names ("locate_factory"); null for the default. */
    public String getFactoryName() {
        return DriverConfig.getInstance().getStringByKey("locate_factory");
    }
}
