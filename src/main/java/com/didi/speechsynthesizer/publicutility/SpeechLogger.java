/*
 * Filters speech log messages by a process-wide level: each method writes under one tag only when
 * the set level is at or below its own Android level.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

/**
 * The speech module's log, written through android.util.Log from the set level up.
 */
public final class SpeechLogger {
    private static final String TAG = "SpeechSynthesizer";
    /**
     * Log levels rise from VERBOSE to ERROR, so the default INFO drops logV and logD and passes
     * the rest.
     */
    private static int logLevel = Log.INFO;

    private SpeechLogger() {
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void logV(String msg) {
        if (logLevel <= Log.VERBOSE) Log.v(TAG, msg);
    }

    public static void logD(String msg) {
        if (logLevel <= Log.DEBUG) Log.d(TAG, msg);
    }

    public static void logI(String msg) {
        if (logLevel <= Log.INFO) Log.i(TAG, msg);
    }

    public static void logW(String msg) {
        if (logLevel <= Log.WARN) Log.w(TAG, msg);
    }

    public static void logE(String msg) {
        if (logLevel <= Log.ERROR) Log.e(TAG, msg);
    }
}
