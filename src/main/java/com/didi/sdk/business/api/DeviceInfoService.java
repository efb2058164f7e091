package com.didi.sdk.business.api;

/**
 * Device info service handed to the net SDK (DeviceInfoProvider).
 */
public final class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }
}
