package com.sdk.poibase;

/**
 * Formats a message and logs it through PoiLogger.
 */
final class FormatLogger {
    private FormatLogger() {
    }

    static void log(String tag, String format, Object... args) {
        PoiLogger.info(tag, String.format(format, args));
    }
}
