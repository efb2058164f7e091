// Stand-in for the maker's plain static logger: writes through android.util.Log.
package com.didi.sdk.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String msg, Object... args) {
        Log.d("Logger", args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }
}
