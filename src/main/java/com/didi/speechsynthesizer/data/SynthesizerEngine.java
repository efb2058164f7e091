/*
 * A synthesis back end: takes text, reports audio and errors to its callback, exposes a playable
 * source.
 */
package com.didi.speechsynthesizer.data;

public interface SynthesizerEngine {
    void synthesize(String text, String uttId);

    void cancel();

    void setEnabled(boolean enabled);

    void setCallback(SynthesisListener callback);

    int setText(String text);

    int configure(boolean isMix);

    void release();

    AudioSource asAudioSource();
}
