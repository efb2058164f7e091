/*
 * Singleton that wraps one logging-SDK Logger named AppLogger; every method forwards to it at a
 * fixed level.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * The app-wide logger, written through the logging SDK.
 */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    private final Logger logger = LoggerFactory.getLogger("AppLogger");

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppLogger getLogger() {
        return INSTANCE;
    }

    public void log(String msg) {
        // log and info(msg) write at the same info level.
        logger.info(msg);
    }

    public void debug(String msg) {
        logger.debug(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void info(String tag, String msg) {
        // Tag and message are joined by one space, e.g. info("Net", "ok") logs "Net ok".
        logger.info(tag + " " + msg);
    }

    public void warn(String msg) {
        logger.warn(msg);
    }

    public void warn(String msg, Throwable t) {
        logger.warn(msg, t);
    }

    public void warning(String msg, Throwable t) {
        // Alias of warn(msg, t).
        warn(msg, t);
    }

    public void error(String msg) {
        logger.error(msg);
    }

    public void error(String msg, Throwable t) {
        logger.error(msg, t);
    }

    public void error(String tag, String msg, Throwable t) {
        logger.error(tag + " " + msg, t);
    }
}
