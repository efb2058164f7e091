/*
 * One SensorListener is registered for the light and pressure sensors, and it writes the readings
 * and their times into the package-visible volatile fields. start does nothing while a sensor
 * manager is held. stop unregisters the listener and clears the manager, so start can run again.
 * Both are synchronized.
 */
package com.peltelin.driver.sdk.location;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Latest light and pressure readings, filled by {@link SensorListener}.
 */
public final class SensorCollector {
    private static final SensorCollector INSTANCE = new SensorCollector();
    /**
     * Package-visible so that SensorListener, in the same package, can write them; volatile so
     * readers on other threads see the latest values.
     */
    volatile long lightTime;
    volatile long pressureTime;
    volatile float lightValue;
    volatile float pressureValue;
    private final SensorListener listener = new SensorListener(this);
    private SensorManager sensorManager;

    public static SensorCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (sensorManager != null) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A sensor type the device lacks is skipped; for example, a phone without a barometer
        // registers for light only.
        for (int type : new int[]{Sensor.TYPE_LIGHT, Sensor.TYPE_PRESSURE}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public synchronized void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
            sensorManager = null;
        }
    }
}
