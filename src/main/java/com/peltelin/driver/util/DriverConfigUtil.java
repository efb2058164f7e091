/*
 * Static accessor that returns the config singleton's JSON text; the private constructor keeps the
 * class from being instantiated.
 */
package com.peltelin.driver.util;

import com.peltelin.driver.config.ConfigImpl;

/**
 * The driver config as JSON.
 */
public final class DriverConfigUtil {
    private DriverConfigUtil() {
    }

    public static String getDriverConfig() {
        return ConfigImpl.getInstance().getConfigJson();
    }
}
