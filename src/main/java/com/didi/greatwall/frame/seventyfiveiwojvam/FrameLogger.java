/*
 * Wraps the Android log, using the given name prefixed with GreatWall- as the tag, for example
 * GreatWall-SceneManager.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.util.Log;

/**
 * The verification frame's log.
 */
class FrameLogger {
    private final String tag;

    FrameLogger(String tag) {
        this.tag = "GreatWall-" + tag;
    }

    void i(String msg) {
        Log.i(tag, msg);
    }

    void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
