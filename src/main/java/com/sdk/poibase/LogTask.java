/*
 * Runnable carrying one prepared log line as time, message and stack text. When it runs, it hands
 * their concatenation to PoiLogger's listener.
 */
package com.sdk.poibase;

final class LogTask implements Runnable {
    /* package */ final String time;
    /* package */ final String message;
    /* package */ final String throwableText;

    /* package */ LogTask(String time, String message, String throwableText) {
        this.time = time;
        this.message = message;
        this.throwableText = throwableText;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it was posted, so clearing it in
        // between drops the line.
        if (PoiLogger.logListener != null) {
            PoiLogger.logListener.onLog(this.time + this.message + this.throwableText);
        }
    }
}
