/*
 * Records the latest light and pressure readings, each with a wall-clock timestamp, into the
 * owning SensorCollector. Accuracy changes are ignored.
 */
package com.peltelin.driver.sdk.location;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class SensorListener implements SensorEventListener {
    final SensorCollector owner;

    /**
     * @param sensorCollector {@link SensorCollector}
     */
    SensorListener(SensorCollector sensorCollector) {
        this.owner = sensorCollector;
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * Only values[0] is used, which is lux for light and hPa for pressure. Other sensor types
     * leave the owner unchanged.
     */
    @Override public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();

        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            owner.lightTime = now;
            owner.lightValue = event.values[0];
        }

        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            owner.pressureTime = now;
            owner.pressureValue = event.values[0];
        }
    }
}
