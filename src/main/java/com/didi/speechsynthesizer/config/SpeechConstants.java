package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    /** A server's err_no is reported as SERVER_ERROR_START + err_no. */
    public static final int SERVER_ERROR_START = 5000;
    /** The network is down or the request failed on the way. */
    public static final int ERROR_NETWORK = 3004;

    private SpeechConstants() {
    }
}
