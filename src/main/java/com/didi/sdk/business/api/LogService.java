package com.didi.sdk.business.api;

/**
 * The net SDK's log outlet (LoggerProvider), written through AppLogger.
 */
public final class LogService {
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        AppLogger.getInstance().info(msg);
    }
}
