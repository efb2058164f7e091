/*
 * Singleton that keeps the screen lit through one wake lock shared by several callers, each
 * identified by a flag bit; it can also disable the keyguard while the screen is off.
 * acquireWakeLock ORs a caller's bit into flags and re-acquires the lock, and releaseWakeLock
 * clears the bit and releases the lock only when no bit remains. dismissKeyguardIfScreenOff
 * disables the keyguard once and registers lifecycle callbacks; the next resumed activity
 * re-enables the keyguard and unregisters them. Only getInstance is synchronized, so the other
 * methods read and write flags and keyguardLock without locking.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.log.DriverLogger;

public final class ScreenWakeLock {

    /**
     * Distinct powers of two, so several callers' bits can be set at once in flags.
     */
    public static final int FLAG_PARTIAL = 0x01;
    public static final int FLAG_FULL_WAKE = 0x02;
    public static final int FLAG_KEEP_SCREEN = 0x04;
    public static final int FLAG_FORCE_KEYGUARD = 0x08;
    public static final int FLAG_ACQUIRE_CAUSES = 0x10;

    /**
     * -1 has every bit set, so flags & ALL_FLAGS equals flags and the release test only checks
     * whether any bit is still held.
     */
    private static final int ALL_FLAGS = -1;

    private static ScreenWakeLock instance;

    private final PowerManager.WakeLock wakeLock;

    private KeyguardManager.KeyguardLock keyguardLock;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new KeyguardLifecycleCallbacks();

    /**
     * Bitmask of the callers currently holding the lock; 0 means none.
     */
    private int flags = 0;

    public static synchronized ScreenWakeLock getInstance() {
        if (instance == null) {
            instance = new ScreenWakeLock();
        }
        return instance;
    }

    private ScreenWakeLock() {
        final PowerManager pm = (PowerManager) DriverApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        // A bright-screen wake lock that turns the screen on when acquired and leaves it on
        // briefly after release.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "WakeLock");
    }

    /**
     * 如果屏幕是屏灭，则利用 {@link KeyguardManager.KeyguardLock#disableKeyguard} 方式点亮屏幕
     */
    public void dismissKeyguardIfScreenOff() {
        if (isScreenOn())
            return;
        disableKeyguard();
    }

    /**
     * 唤醒锁 用于点亮屏幕和CPU
     */
    public void acquireWakeLock(int flag) {
        DriverLogger.getInstance().debug("WakeLock.acquire()" + flag);
        DriverLogger.getInstance().info("WakeLock.acquire()" + flag);
        // WakeLock counts references by default, so releasing first keeps it at one hold. For
        // example, acquire(FLAG_PARTIAL) then acquire(FLAG_FULL_WAKE) leaves flags 0x03 with a
        // single hold.
        if (wakeLock.isHeld()) {
            wakeLock.release();
            DriverLogger.getInstance().debug("WakeLock.release.acquire");
            DriverLogger.getInstance().info("WakeLock.release.acquire");
        }

        flags |= flag;
        wakeLock.acquire();
        DriverLogger.getInstance().debug("WakeLock.acquire()");
        DriverLogger.getInstance().info("WakeLock.acquire()");
        DriverLogger.getInstance().debug("acquireWakeLock WakeLock.mFlags" + flags);
        DriverLogger.getInstance().info("acquireWakeLock WakeLock.mFlags" + flags);
    }

    public void releaseWakeLock(int flag) {
        DriverLogger.getInstance().debug("WakeLock.release()" + flag);

        // Example: with flags 0x03, release(FLAG_PARTIAL) leaves 0x02 and the lock stays held; a
        // later release(FLAG_FULL_WAKE) leaves 0 and releases it. Clearing a bit that was never
        // set changes nothing.
        flags &= ~flag;

        // only release once no flag is left
        if ((flags & ALL_FLAGS) == 0 && wakeLock.isHeld()) {
            wakeLock.release();
            DriverLogger.getInstance().debug("WakeLock.release()");
            DriverLogger.getInstance().info("WakeLock.release()");
        }

        DriverLogger.getInstance().debug("releaseWakeLock WakeLock.mFlags" + flags);
        DriverLogger.getInstance().info("releaseWakeLock WakeLock.mFlags" + flags);
    }

    /**
     * 判断屏幕是否点亮
     */

    public boolean isScreenOn() {
        // Looks up the power service on every call instead of reusing the one read in the
        // constructor.
        final PowerManager pm = (PowerManager) DriverApplication.getInstance().getSystemService(Context.
                POWER_SERVICE);
        return pm.isScreenOn();
    }


    /**
     * 屏幕若是屏锁状态，需要点亮屏幕，要使用特殊的方式点亮屏幕：移除屏锁方式
     */
    private void disableKeyguard() {

        // A non-null keyguardLock means the keyguard is already disabled, so repeat calls do
        // nothing until reenableKeyguard clears it.
        if (keyguardLock != null)
            return;

        final KeyguardManager km = (KeyguardManager) DriverApplication.getInstance().getSystemService
                (Context.KEYGUARD_SERVICE);

        if (km == null)
            return;

        String lockName = "Tag For Debug";
        // The lock tag depends on the manufacturer name prefix; any other maker keeps the default
        // tag.
        if (Build.MANUFACTURER.toLowerCase().startsWith("moto") || Build.MANUFACTURER.toLowerCase().startsWith("samsung"))
            lockName = "Charge";

        // Registered before disabling, so the next resumed activity calls reenableKeyguard.
        DriverApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);

        keyguardLock = km.newKeyguardLock(lockName);
        keyguardLock.disableKeyguard();
    }

    private void reenableKeyguard() {
        if (keyguardLock != null) {
            // Unregisters first so later resumes stop calling back, then restores the keyguard and
            // clears the field so disableKeyguard can run again.
            DriverApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }

    /**
     * Static, so it holds no ScreenWakeLock reference and reaches the singleton through
     * getInstance; only onActivityResumed does anything.
     */
    private static class KeyguardLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            ScreenWakeLock.getInstance().reenableKeyguard();
        }

        @Override public void onActivityPaused(Activity activity) {

        }

        @Override public void onActivityStopped(Activity activity) {

        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override public void onActivityDestroyed(Activity activity) {

        }
    }
}
