// Stand-in for the logging SDK's logger: writes through android.util.Log; a trailing Throwable
// argument is logged with its stack trace, other arguments format the message.
package com.didi.sdk.logging;

import android.util.Log;

public class Logger {
    private final String name;

    Logger(String name) {
        this.name = name;
    }

    public void debug(String msg, Object... args) {
        write(Level.DEBUG, msg, args);
    }

    public void info(String msg, Object... args) {
        write(Level.INFO, msg, args);
    }

    public void warn(String msg, Object... args) {
        write(Level.WARN, msg, args);
    }

    public void error(String msg, Object... args) {
        write(Level.ERROR, msg, args);
    }

    private void write(Level level, String msg, Object... args) {
        if (level.compareTo(LoggerFactory.logcatLevel) < 0) {
            return;
        }
        Throwable t = null;
        int n = args == null ? 0 : args.length;
        if (n > 0 && args[n - 1] instanceof Throwable) {
            t = (Throwable) args[--n];
        }
        String text = String.valueOf(msg);
        if (n > 0) {
            Object[] fmt = new Object[n];
            System.arraycopy(args, 0, fmt, 0, n);
            text = String.format(text, fmt);
        }
        int priority = level == Level.DEBUG ? Log.DEBUG : level == Level.INFO ? Log.INFO
                : level == Level.WARN ? Log.WARN : level == Level.ERROR ? Log.ERROR : Log.VERBOSE;
        Log.println(priority, name, t == null ? text : text + "\n" + Log.getStackTraceString(t));
    }
}
