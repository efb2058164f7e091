/*
 * Keeps static switches and an optional log file that are set through the setters. Every level
 * method ends in write, which returns early unless logging is enabled or debug is on, prints to
 * logcat at that level's priority, and then appends "tag: message" to the file if one is set.
 * trace and verbose both log at VERBOSE.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes the POI base's log lines to logcat, and to the log file when one is set.
 */
final class LogWriter {
    private static boolean debug;
    private static boolean enabled;
    private static File logFile;

    private LogWriter() {
    }

    static void setDebug(boolean value) {
        debug = value;
    }

    static void setEnabled(boolean value) {
        enabled = value;
    }

    static void setLogFile(File file) {
        logFile = file;
    }

    static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    static void error(String tag, Throwable throwable, String msg) {
        // A non-null throwable adds a newline and its full stack trace to the message, while a
        // null throwable leaves the message unchanged.
        write(Log.ERROR, tag, msg + (throwable != null ? "\n" + Log.getStackTraceString(throwable) : ""));
    }

    // Logs only when switched on, or in debug mode.
    private static synchronized void write(int priority, String tag, String msg) {
        if (!enabled && !debug) {
            return;
        }
        Log.println(priority, tag, msg);
        if (logFile != null) {
            // The file is opened in append mode and closed after each line, so earlier lines are
            // kept and no handle stays open between calls; the class lock keeps lines from
            // different threads apart.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(tag + ": " + msg + "\n");
            } catch (IOException e) {
                // A failed file write is reported only to logcat and never reaches the caller; the
                // logcat copy of the line has already been printed.
                Log.w(tag, "log file", e);
            }
        }
    }
}
