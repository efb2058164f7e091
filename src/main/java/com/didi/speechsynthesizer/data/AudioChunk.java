package com.didi.speechsynthesizer.data;

/**
 * One piece of synthesized audio; a negative index marks the last segment of an utterance.
 */
public class AudioChunk {
    public byte[] data;
    public int index;
    public int offset;
    public String sn;
    public int errNo;
    public String errorMsg;
    public int progress;
}
