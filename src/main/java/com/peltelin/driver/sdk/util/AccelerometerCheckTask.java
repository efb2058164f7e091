package com.peltelin.driver.sdk.util;

/**
 * Stops acquisition once the recorded peak passes the threshold; below it, this run does nothing.
 */
final class AccelerometerCheckTask implements Runnable {

    @Override
    public void run() {
        float peak = AccelerometerState.getPeak();
        if (ThresholdChecker.isExceeded(peak)) {
            AccelerometerState.stopAcquire();
        }
    }
}
