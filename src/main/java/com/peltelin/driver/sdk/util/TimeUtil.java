package com.peltelin.driver.sdk.util;

/**
 * The device clock.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** Milliseconds since the epoch. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
