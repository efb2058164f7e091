/*
 * Under the sampler's lock, this registers the three axis listeners on the default accelerometer
 * and marks the sampler as acquiring. It does nothing if the sampler is already acquiring or the
 * device has no accelerometer.
 */
package com.peltelin.driver.sdk.util;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Registers the sampler's axis listeners on the accelerometer, once.
 */
final class AcquireTask implements Runnable {
    private final AccelerometerSampler sampler;

    AcquireTask(AccelerometerSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void run() {
        // Holding the lock makes the check of acquiring and the registration one step against
        // other code that takes the same lock.
        sampler.lock.lock();
        try {
            Sensor sensor = sampler.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sampler.acquiring || sensor == null) {
                return;
            }
            // Clears the peak before registering, so each new run measures its own peak.
            sampler.peak = 0;
            sampler.sensorManager.registerListener(sampler.axisXListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sampler.sensorManager.registerListener(sampler.axisYListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sampler.sensorManager.registerListener(sampler.axisZListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sampler.acquiring = true;
        } finally {
            sampler.lock.unlock();
        }
    }
}
