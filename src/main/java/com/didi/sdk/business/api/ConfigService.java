package com.didi.sdk.business.api;

/**
 * Config service handed to the push SDK (ConfigServiceProvider).
 */
public final class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();

    public static ConfigService getInstance() {
        return INSTANCE;
    }
}
