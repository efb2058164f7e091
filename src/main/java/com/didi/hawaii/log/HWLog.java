package com.didi.hawaii.log;

import android.util.Log;

/** Log of the map and navigation code. */
public class HWLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
