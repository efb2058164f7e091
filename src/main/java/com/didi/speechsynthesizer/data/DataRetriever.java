package com.didi.speechsynthesizer.data;

/**
 * The audio source a file player reads its chunks from.
 */
public interface DataRetriever extends AudioSource {
}
