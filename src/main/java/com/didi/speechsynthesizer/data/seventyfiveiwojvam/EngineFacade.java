/*
 * Puts a local synthesizer and an audio buffer behind one object that acts as the engine, the
 * audio source and the engine's data listener. Text goes to the synthesizer. Each segment that
 * arrives through feed goes first to the listener and is then queued in the buffer. The
 * synthesizer's ready signal marks the buffer ready through ReadyCallback. All audio-source
 * methods delegate to the buffer, so readers consume what feed queued.
 */
package com.didi.speechsynthesizer.data.seventyfiveiwojvam;

import android.content.Context;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didi.speechsynthesizer.data.LocalSynthesizer;
import com.didi.speechsynthesizer.data.SynthesisListener;
import com.didi.speechsynthesizer.data.SynthesizerEngine;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class EngineFacade implements EmbeddedSynthesizerEngine.DataListener,
        SynthesizerEngine, AudioSource {
    AudioSource buffer = new AudioBuffer();

    private SynthesisListener callback;
    private LocalSynthesizer synthesisEngine;
    private boolean enabled;

    public EngineFacade(Context context,
            SynthesizerConfig config) {
        // Passing this lets the engine call back into this object.
        synthesisEngine = new LocalSynthesizer(context, config, this);
        synthesisEngine.setReadyListener(new ReadyCallback(this));
    }

    @Override
    public void write(byte[] audioSegment) {
        buffer.write(audioSegment);
    }

    @Override
    public boolean isFinished() {
        return buffer.isFinished();
    }

    @Override
    public AudioChunk next() {
        return buffer.next();
    }

    @Override
    public boolean hasData() {
        return buffer.hasData();
    }

    @Override
    public void setReady(boolean ready) {
        buffer.setReady(ready);
    }

    @Override
    public void clear() {
        buffer.clear();
    }

    @Override
    public void synthesize(String text, String uttId) {
        // Stopping the current run and clearing the buffer first keeps chunks from an earlier
        // utterance out of the new one. It also resets ready, so isFinished waits for the new run.
        synthesisEngine.stop();
        buffer.clear();
        synthesisEngine.synthesize(text, uttId);
    }

    @Override
    public void cancel() {
        synthesisEngine.stop();
        buffer.clear();
        SpeechLogger.logD("  ----------cancel---------  ");
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

    }

    @Override
    public void setCallback(SynthesisListener callback) {
        this.callback = callback;
        synthesisEngine.setListener(callback);
    }

    @Override
    public int setText(String text) {
        return synthesisEngine.setText(text);
    }

    @Override
    public int configure(boolean isMix) {
        return synthesisEngine.configure(isMix);
    }

    @Override
    public void release() {
        SpeechLogger.logD("  ----------releaseSynthesizer---------  ");
        // cancel runs first, so synthesis stops and the buffer is emptied before the engine is
        // released.
        cancel();
        synthesisEngine.release();
    }

    @Override
    public int feed(byte[] data) {
        if (callback != null) {
            // The listener sees every segment before it is queued; the null and false arguments
            // are passed as fixed values.
            callback.onAudioData(null, data, false);
        }
        buffer.write(data);
        return 0;
    }

    @Override
    public AudioSource asAudioSource() {
        return this;
    }

}
