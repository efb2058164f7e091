/*
 * Forwards every text-to-speech call to the TTServiceProvider implementation that ServiceFinder
 * finds, so this singleton only relays calls and holds no speech state of its own.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceFinder;

/**
 * Entry to the TTS service registered for {@link TTServiceProvider}.
 */
public final class TTService implements TTServiceProvider {
    private static final TTService INSTANCE = new TTService();

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    /**
     * Calls ServiceFinder.lookup on every use instead of keeping the result in a field.
     */
    private static TTServiceProvider impl() {
        return ServiceFinder.lookup(TTServiceProvider.class).get();
    }

    @Override
    public int speak(String text, int priority) {
        return impl().speak(text, priority);
    }

    @Override
    public void stop(int taskId) {
        impl().stop(taskId);
    }

    @Override
    public int playTts(byte[] voiceData, int priority, Listener listener, String msgId, String extInfo) {
        // The listener, msgId and extInfo pass through unchanged; the returned task id is the
        // value that stop or cancelTtsTask later take.
        return impl().playTts(voiceData, priority, listener, msgId, extInfo);
    }

    @Override
    public void cancelTtsTask(int taskId) {
        impl().cancelTtsTask(taskId);
    }
}
