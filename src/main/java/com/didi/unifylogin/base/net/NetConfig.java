/*
 * Holds a process-wide debug flag for the login network layer, off until set; volatile so every
 * thread sees the latest value.
 */
package com.didi.unifylogin.base.net;

public final class NetConfig {
    private static volatile boolean debug;

    private NetConfig() {
    }

    public static void setDebug(boolean debug) {
        NetConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
