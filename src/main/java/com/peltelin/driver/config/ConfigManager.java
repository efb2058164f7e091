package com.peltelin.driver.config;

/**
 * Entry point to refresh the driver config (a type-22 push, sign-in, app start).
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Restarts the config worker, which fetches at once and then periodically. */
    public void refresh() {
        new ThreadRestarter(ConfigImpl.getInstance()).run();
    }
}
