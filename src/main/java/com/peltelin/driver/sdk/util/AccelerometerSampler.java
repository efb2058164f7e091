/*
 * Singleton holding the latest accelerometer axis values and the values derived from them: offset,
 * baseline, peak, magnitude, pitch and roll. Three per-axis sensor listeners are built with this
 * instance. Starting hands an acquire task to the app executor. Stopping, directly or through
 * stop(), clears the acquiring flag and unregisters all three listeners while holding a fair lock.
 * The fields have no access modifier, so classes in this package can read and write them directly.
 */
package com.peltelin.driver.sdk.util;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.executor.AppExecutor;
import com.peltelin.driver.sdk.log.DriverLogger;

import java.util.concurrent.locks.ReentrantLock;

public final class AccelerometerSampler implements Acquirer {

    float axisX;
    float axisY;
    float axisZ;

    float offset;

    float baseline;

    float peak;

    float magnitude;

    float pitch;

    float roll;

    /**
     * A fair lock (true) hands itself to waiting threads in arrival order;
     * stopAcquireAccelerometer holds it while it clears the flag and unregisters the listeners.
     */
    final ReentrantLock lock = new ReentrantLock(true);

    /**
     * Volatile so that isAcquiring sees writes made on other threads, such as the executor thread
     * or a thread calling stop.
     */
    volatile boolean acquiring;

    SensorEventListener axisXListener = new AxisXListener(this);
    SensorEventListener axisYListener = new AxisYListener(this);
    SensorEventListener axisZListener = new AxisZListener(this);

    SensorManager sensorManager;

    public static AccelerometerSampler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AccelerometerSampler() {
        // Runs once, when InstanceHolder is first loaded, so the application instance must already
        // exist by the first getInstance call.
        sensorManager = (SensorManager) DriverApplication.getInstance().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public float getAxisZ() {
        return this.axisZ;
    }

    public float getAxisX() {
        return this.axisX;
    }

    public float getAxisY() {
        return this.axisY;
    }

    public float getOffset() {
        return this.offset;
    }

    public float getBaseline() {
        return this.baseline;
    }

    public float getPeak() {
        return this.peak;
    }

    public float getMagnitude() {
        return this.magnitude;
    }

    /** Heading needs a compass, which this sampler does not read: always 0. */
    public float getYaw() {
        return 0f;
    }

    public float getPitch() {
        return this.pitch;
    }

    public float getRoll() {
        return this.roll;
    }

    @Override
    public void stop() {
        stopAcquireAccelerometer();
    }

    public void startAcquireAccelerometer() {
        // Returns at once; the acquire work runs later on an executor thread.
        AppExecutor.getInstance().execute(new AcquireTask(this));
    }

    public void stopAcquireAccelerometer() {
        lock.lock();
        try {
            acquiring = false;
            DriverLogger.getInstance().debug("=====stopAcquireAccelerometer ==");
            // Each unregister has its own try, so a failure on one listener still lets the next
            // ones be unregistered.
            try {
                sensorManager.unregisterListener(axisXListener);
            } catch (Exception ignored) {
            }
            try {
                sensorManager.unregisterListener(axisYListener);
            } catch (Exception ignored) {
            }
            try {
                sensorManager.unregisterListener(axisZListener);
            } catch (Exception ignored) {
            }
        } finally {
            lock.unlock();
        }
    }

    public boolean isAcquiring() {
        return acquiring;
    }

    /**
     * The JVM loads this holder class lazily and thread-safely on the first getInstance call, so
     * INSTANCE is created exactly once.
     */
    private static final class InstanceHolder {

        static final AccelerometerSampler INSTANCE = new AccelerometerSampler();
    }
}
