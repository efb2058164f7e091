/*
 * Registers, through the SPI ServiceProvider annotation, a DriverConfigSource that returns the
 * config string from DriverConfigUtil.
 */
package com.peltelin.driver.config;

import com.peltelin.driver.sdk.config.DriverConfigSource;
import com.peltelin.driver.util.DriverConfigUtil;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = DriverConfigSource.class)
public class DriverConfigSourceImpl implements DriverConfigSource {
    @Override
    public String getDriverConfig() {
        return DriverConfigUtil.getDriverConfig();
    }
}
