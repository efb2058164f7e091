/*
 * Receives a session's audio pieces, flagged at the end, and errors.
 */
package com.didi.speechsynthesizer.data;

public interface SynthesisListener {
    void onAudioData(SynthesisSession session, byte[] data, boolean end);

    void onError(SynthesisSession session, int errorCode, String text);
}
