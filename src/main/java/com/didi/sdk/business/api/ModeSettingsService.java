/*
 * Holds the mode settings in one volatile field, so setConfig replaces the whole Config at once
 * and readers see either the old object or the new one.
 */
package com.didi.sdk.business.api;

/** The driver's order mode settings; {@code config.destination} is the set destination, if any. */
public final class ModeSettingsService {
    private static final ModeSettingsService INSTANCE = new ModeSettingsService();
    /**
     * Starts with a Config whose destination is null, so getConfig returns a Config even before
     * any setConfig call.
     */
    private volatile Config config = new Config(null);

    private ModeSettingsService() {
    }

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final String destination;

        public Config(String destination) {
            this.destination = destination;
        }
    }
}
