package com.didi.sdk.business.api;

/** The business logger: {@code getInstance()} gives it, {@code info} logs a line. */
public final class BusinessLogger {
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private BusinessLogger() {
    }

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        AppLogger.getInstance().info(tag, msg);
    }
}
