package com.didi.speechsynthesizer.data;

import android.os.Handler;

import com.didi.speechsynthesizer.data.seventyfiveiwojvam.AudioBuffer;

import java.util.Set;

/**
 * One online utterance: the server's session number and the audio segments in the order they
 * arrive; each segment but the last asks the request dispatcher for the next one.
 */
public class SynthesisSession extends AudioBuffer implements DataRetriever {
    private static final int WHAT_REQUEST = 1;

    private volatile String sn;
    private volatile int received;
    private Handler handler;

    public Integer nextIndex(Set<Integer> pendingIndexes) {
        int last = received;
        for (Integer index : pendingIndexes) {
            last = Math.max(last, index);
        }
        return last + 1;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void addChunk(AudioChunk chunk) {
        received = Math.abs(chunk.index);
        enqueue(chunk);
        if (chunk.index < 0) {
            setReady(true);
        } else if (handler != null) {
            handler.sendEmptyMessage(WHAT_REQUEST);
        }
    }

    @Override
    public void clear() {
        super.clear();
        sn = null;
        received = 0;
    }
}
