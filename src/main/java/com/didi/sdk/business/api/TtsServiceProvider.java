package com.didi.sdk.business.api;

/**
 * The name some callers reach the TTS service under; it is {@link TTService}.
 */
public final class TtsServiceProvider {
    private TtsServiceProvider() {
    }

    public static TTService getInstance() {
        return TTService.getInstance();
    }
}
