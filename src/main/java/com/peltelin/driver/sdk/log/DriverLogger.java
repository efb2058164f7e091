/*
 * Wraps android.util.Log. Every message goes through String.valueOf, so a null message logs as
 * "null" instead of failing. log and info both write at INFO under "Driver", while the overloads
 * that take a tag use the caller's tag.
 */
package com.peltelin.driver.sdk.log;

import android.util.Log;

/**
 * The app's logger: writes to logcat under the tag "Driver" (or the tag given).
 */
public final class DriverLogger {
    private static final String TAG = "Driver";
    private static final DriverLogger INSTANCE = new DriverLogger();

    public static DriverLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
