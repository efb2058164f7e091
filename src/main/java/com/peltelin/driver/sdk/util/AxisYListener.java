/*
 * Stores values[1] of each accelerometer event into sampler.axisY. Accuracy changes are ignored.
 * One of three per-axis listeners that AcquireTask registers.
 */
package com.peltelin.driver.sdk.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Keeps the accelerometer's Y axis.
 */
final class AxisYListener implements SensorEventListener {
    private final AccelerometerSampler sampler;

    AxisYListener(AccelerometerSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        sampler.axisY = event.values[1];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
