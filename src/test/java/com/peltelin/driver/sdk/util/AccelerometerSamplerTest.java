/*
 * Tests AccelerometerSampler against Robolectric's sensor manager and ScreenWakeLock against its
 * power manager. The sampler test restarts acquisition with a registered accelerometer, checks
 * that a normal reading is stored axis by axis, then sends a large Z peak and waits for
 * acquisition to stop and its listener to be removed. The wake-lock test clears the singleton and
 * checks that one lock stays held until both acquired flags are released.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.PowerManager;

import com.peltelin.driver.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerSamplerTest {
    /**
     * Polls on wall-clock time only, without idling the looper, and returns quietly after 20 s;
     * callers assert the condition afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    @Test
    public void readingsReachSamplerAndACrashLevelPeakStopsIt() throws Exception {
        AccelerometerSampler sampler = AccelerometerSampler.getInstance();
        // The sampler is a singleton, so it is stopped first to start from a known state.
        sampler.stopAcquireAccelerometer();
        ShadowSensorManager shadow = shadowOf(sampler.sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before starting, so acquisition can find a sensor and
        // register its listener.
        shadow.addSensor(accelerometer);
        sampler.startAcquireAccelerometer();
        waitFor(sampler::isAcquiring);

        // sendSensorEventToListeners calls the listeners directly, so the axis values can be
        // asserted straight after.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{1f, 2f, 9.8f}).build());
        assertEquals(1f, sampler.getAxisX(), 0f);
        assertEquals(2f, sampler.getAxisY(), 0f);
        assertEquals(9.8f, sampler.getAxisZ(), 0f);
        assertTrue(sampler.isAcquiring());

        // Z jumps from 9.8 to 60 with X and Y unchanged; this peak, unlike the first reading, must
        // end acquisition and remove axisZListener.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{1f, 2f, 60f}).build());
        waitFor(() -> !sampler.isAcquiring() && !shadow.hasListener(sampler.axisZListener));
        assertFalse(sampler.isAcquiring());
        assertFalse(shadow.hasListener(sampler.axisZListener));
    }

    @Test
    public void screenWakeLockHoldsUntilEveryFlagIsReleased() {
        // The static instance field is reset to null, so getInstance builds a fresh lock for this
        // test.
        Singletons.set(ScreenWakeLock.class, null, "instance", null);
        ScreenWakeLock lock = ScreenWakeLock.getInstance();
        lock.acquireWakeLock(ScreenWakeLock.FLAG_PARTIAL);
        lock.acquireWakeLock(ScreenWakeLock.FLAG_FULL_WAKE);
        // Both flags share this one wake lock, the latest one the power manager created.
        PowerManager.WakeLock held = ShadowPowerManager.getLatestWakeLock();
        assertTrue(held.isHeld());
        // After only FLAG_PARTIAL is released, FLAG_FULL_WAKE still keeps the lock held; it is
        // freed only when that flag goes too.
        lock.releaseWakeLock(ScreenWakeLock.FLAG_PARTIAL);
        assertTrue(held.isHeld());
        lock.releaseWakeLock(ScreenWakeLock.FLAG_FULL_WAKE);
        assertFalse(held.isHeld());
    }
}
