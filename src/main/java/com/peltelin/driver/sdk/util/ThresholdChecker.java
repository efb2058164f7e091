package com.peltelin.driver.sdk.util;

/**
 * Whether an acceleration peak passes the stop threshold (4 g, a crash-level jolt).
 */
final class ThresholdChecker {
    static final float THRESHOLD = 4 * 9.80665f;

    private ThresholdChecker() {
    }

    static boolean isExceeded(float peak) {
        return peak > THRESHOLD;
    }
}
