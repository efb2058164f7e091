package com.didi.speechsynthesizer.data;

/**
 * Audio the players read: written by an engine, read chunk by chunk until finished.
 */
public interface AudioSource {
    void write(byte[] audioSegment);

    boolean isFinished();

    AudioChunk next();

    void setReady(boolean ready);

    void clear();

    boolean hasData();

    default boolean isEnd() {
        return isFinished();
    }

    default AudioChunk nextChunk() {
        return next();
    }
}
