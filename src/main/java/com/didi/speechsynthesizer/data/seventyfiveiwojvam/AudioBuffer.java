/*
 * Passes synthesized audio segments from a writer to a blocking reader through a queue, numbering
 * each chunk as it is written. It reports finished only after setReady(true) has been called,
 * every written chunk has been taken and the queue is empty. clear empties the queue and resets
 * the counters and the ready flag.
 */
package com.didi.speechsynthesizer.data.seventyfiveiwojvam;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioBuffer implements AudioSource {
    protected LinkedBlockingQueue<AudioChunk> queue = new LinkedBlockingQueue<AudioChunk>();

    private int writeCount;
    protected boolean ready;
    protected int readCount;
    private int baseOffset;

    public void enqueue(AudioChunk chunk) {
        synchronized (queue) {
            queue.add(chunk);
        }
    }

    @Override
    public synchronized void write(byte[] audioSegment) {
        AudioChunk chunk = new AudioChunk();
        chunk.data = audioSegment;
        // Indexes start at zero after each reset and rise by one per write.
        chunk.index = writeCount;
        chunk.offset = baseOffset;

        enqueue(chunk);
        writeCount++;
    }

    @Override
    public boolean isFinished() {
        // After clear this stays false until setReady(true) is called again, even when the queue
        // is empty.
        return ready && readCount >= writeCount && queue.isEmpty();
    }

    @Override
    public AudioChunk next() {

        AudioChunk chunk = null;
        try {
            // Blocks while the queue is empty; if the thread is interrupted it returns null
            // without counting a read.
            chunk = queue.take();
            readCount++;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return chunk;
    }

    @Override
    public boolean hasData() {
        return !queue.isEmpty();
    }

    public void resetCounters() {
        writeCount = 0;
        baseOffset = 0;
        readCount = 0;
        ready = false;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void clear() {
        if (queue != null) {
            queue.clear();
        }
        resetCounters();
        SpeechLogger.logD("clearCache data  buffer size =  " + queue.size());
    }
}
