package com.peltelin.driver.sdk.config;

/**
 * Gives the driver config as JSON (SPI; DriverConfigSourceImpl).
 */
public interface DriverConfigSource {
    String getDriverConfig();
}
