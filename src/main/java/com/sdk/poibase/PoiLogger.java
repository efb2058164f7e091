/*
 * Static logging front end. Each level method writes through LogWriter and, when notify is true,
 * also forwards the tag and message to an optional LogListener. Forwarding happens only while
 * PoiBaseConfig.debug is true and a listener is set. The line is formatted on the calling thread
 * and delivered on the main thread by a LogTask. The static block sets LogWriter's debug flag and
 * enabled state once, when the class is first loaded.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLogger {
    /**
     * Bound to the main looper, so LogTask runs on the main thread whichever thread logs.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared formatter; it is used only under its own lock, since posts come from any thread, and
     * the pattern's trailing space separates the time from the tag.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());

    public interface LogListener {
        void onLog(CharSequence text);
    }

    /* package */ static LogListener logListener;

    /**
     * A plain static write with no locking; a LogTask reads the listener at the moment it runs.
     */
    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    static {
        // Runs once at class load, so later changes to PoiBaseConfig.debug affect postLog but not
        // LogWriter's debug setting.
        LogWriter.setDebug(PoiBaseConfig.debug);
        LogWriter.setEnabled(Apollo.getToggle("poibase_log_enable_switch").allow());
    }

    public static void setLogFile(File file) {
        LogWriter.setLogFile(file);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, false);
    }

    public static void debug(String tag, String msg, boolean notify) {
        LogWriter.debug(tag, msg);
        if (notify) {
            sendLog(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }

    public static void info(String tag, String msg, boolean notify) {
        LogWriter.info(tag, msg);
        if (notify) {
            sendLog(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, false);
    }

    public static void warn(String tag, String msg, boolean notify) {
        LogWriter.warn(tag, msg);
        if (notify) {
            sendLog(tag, msg);
        }
    }

    public static void trace(String tag, String msg) {
        trace(tag, msg, false);
    }

    public static void trace(String tag, String msg, boolean notify) {
        LogWriter.trace(tag, msg);
        if (notify) {
            sendLog(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, false);
    }

    public static void verbose(String tag, String msg, boolean notify) {
        LogWriter.verbose(tag, msg);
        if (notify) {
            sendLog(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable, false);
    }

    /**
     * LogWriter takes the throwable before the message here. Forwarding goes through postLog, so
     * the listener also receives the stack trace.
     */
    public static void error(String tag, String msg, Throwable throwable, boolean notify) {
        LogWriter.error(tag, throwable, msg);
        if (notify) {
            postLog(tag, msg, throwable);
        }
    }

    /**
     * Forwards a message without a throwable, so the stack-text part stays empty.
     */
    public static void sendLog(String tag, String msg) {
        postLog(tag, msg, null);
    }

    // Hands the formatted line to the listener on the main thread, only in debug mode.
    public static void postLog(String tag, String msg, Throwable throwable) {
        if (PoiBaseConfig.debug && logListener != null) {
            String time;
            synchronized (timeFormat) {
                time = timeFormat.format(new Date());
            }
            // For example, tag "Pin", message "ok" and time "#12:00:01.250 " reach the listener as
            // "#12:00:01.250 [Pin] ok\n", plus "Throwable=<stack>\n" when a throwable is present.
            String line = "[" + tag + "] " + msg + "\n";
            String throwableText = "";
            if (throwable != null) {
                throwableText = "Throwable=" + Log.getStackTraceString(throwable) + "\n";
            }

            mainHandler.post(new LogTask(time, line, throwableText));
        }
    }
}
