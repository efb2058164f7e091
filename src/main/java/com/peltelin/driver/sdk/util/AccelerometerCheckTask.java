/*
 * Reads the sampler's peak value and, when the threshold check reports it exceeded, queues a task
 * on the app executor that stops sampling.
 */
package com.peltelin.driver.sdk.util;

import com.peltelin.driver.sdk.executor.AppExecutor;

final class AccelerometerCheckTask implements Runnable {

    @Override
    public void run() {
        float peak = AccelerometerSampler.getInstance().getPeak();
        if (ThresholdChecker.isExceeded(peak)) {
            AppExecutor.getInstance().execute(new StopAcquirerRunnable(AccelerometerSampler.getInstance()));
        }
    }
}
