package com.peltelin.driver.config;

/**
 * Config update notifications.
 */
public final class ConfigUpdate {
    private ConfigUpdate() {
    }

    /** Hears that the driver config was fetched again. */
    public interface Listener {
        void onConfigUpdated();
    }
}
