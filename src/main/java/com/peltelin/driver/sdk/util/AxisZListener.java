package com.peltelin.driver.sdk.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Keeps the accelerometer's Z axis, then the magnitude, its peak and the tilt (pitch and roll
 * from the gravity direction); checks the peak against the threshold.
 */
final class AxisZListener implements SensorEventListener {
    private final AccelerometerSampler sampler;

    AxisZListener(AccelerometerSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        sampler.axisZ = z;
        sampler.magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        sampler.peak = Math.max(sampler.peak, sampler.magnitude);
        sampler.pitch = (float) Math.toDegrees(Math.atan2(-x, Math.sqrt(y * y + z * z)));
        sampler.roll = (float) Math.toDegrees(Math.atan2(y, z));
        new AccelerometerCheckTask().run();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
