package com.didi.sdk.business.api;

/** The business logger known by this name only: {@code seventyfiveiwojvam()} gives it, {@code seventyfiveswizpxyl} logs a line. */
public final class v {
    private static final v INSTANCE = new v();

    private v() {
    }

    public static v seventyfiveiwojvam() {
        return INSTANCE;
    }

    public void seventyfiveswizpxyl(String tag, String msg) {
        AppLogger.getInstance().info(tag, msg);
    }
}
