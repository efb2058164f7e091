/*
 * Stores values[0] of each accelerometer event into sampler.axisX. Accuracy changes are ignored.
 * One of three per-axis listeners that AcquireTask registers.
 */
package com.peltelin.driver.sdk.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Keeps the accelerometer's X axis.
 */
final class AxisXListener implements SensorEventListener {
    private final AccelerometerSampler sampler;

    AxisXListener(AccelerometerSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sampler.axisX = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
