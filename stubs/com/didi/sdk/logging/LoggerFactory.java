// Stand-in for the logging SDK's factory: loggers write through android.util.Log.
package com.didi.sdk.logging;

import android.content.Context;

public final class LoggerFactory {
    static volatile Level logcatLevel = Level.TRACE;

    private LoggerFactory() {
    }

    public static void init(Context context, LoggerConfig config) {
        logcatLevel = config.logcatLevel;
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
