package com.didi.sdk.business.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The app's text-to-speech service: speaks texts and plays ready voice data, one task at a time;
 * each task has an id that stops it.
 */
public interface TTServiceProvider {
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @interface Priority {
    }

    interface Listener {
        void onStart(int taskId);

        void onComplete(int taskId);

        void onError(int taskId, int errorCode);
    }

    int speak(String text, @Priority int priority);

    void stop(int taskId);

    int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancelTtsTask(int taskId);
}
