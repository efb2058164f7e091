/*
 * Owns one AudioRecord, created lazily by prepare and kept across recordings until release.
 * startRecording opens a fresh file and starts the recorder. Only if the recorder really reaches
 * the recording state does it spawn a thread that copies raw samples into the file while the
 * volatile flag is set. stopRecording clears the flag, stops the recorder and joins the thread, so
 * the file is closed before it returns. Every public start and stop overload funnels into these
 * two synchronized methods.
 */
package com.didi.sdk.business.api;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The record service's recorder: mono 16-bit PCM from the microphone, read on a worker thread into
 * a new file per recording under the app's files dir ("record/*.pcm").
 */
final class AudioRecordController implements RecordServiceProvider.RecordController {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord record;
    private Thread reader;
    private volatile boolean recording;

    @Override
    public synchronized void prepare() {
        if (record == null) {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
            // Double the minimum buffer leaves slack when the reader thread falls behind.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, size * 2);
        }
    }

    @Override
    public void start(RecordServiceProvider.IntCallback callback) {
        callback.onResult(startRecording());
    }

    @Override
    public void start(RecordServiceProvider.StateCallback callback) {
        startRecording();
        callback.onStart();
    }

    @Override
    public void stop() {
        stopRecording();
    }

    @Override
    public void stop(RecordServiceProvider.IntCallback callback) {
        callback.onResult(stopRecording());
    }

    @Override
    public void stop(RecordServiceProvider.StateCallback callback) {
        stopRecording();
        callback.onFinish();
    }

    @Override
    public synchronized boolean isRecording() {
        return recording;
    }

    @Override
    public synchronized void release() {
        stopRecording();
        if (record != null) {
            record.release();
            record = null;
        }
    }

    /** Starts a new recording unless one is running; returns the recorder's state. */
    private synchronized int startRecording() {
        // A second start while recording opens no new file and only reports the state.
        if (!recording) {
            prepare();
            File file;
            try {
                File dir = new File(AppContextProvider.getInstance().getContext().getFilesDir(), "record");
                dir.mkdirs();
                // createTempFile picks a unique name between record_ and .pcm, so recordings never
                // overwrite each other; a directory that could not be made shows up here as an
                // IOException.
                file = File.createTempFile("record_", ".pcm", dir);
            } catch (IOException e) {
                AppLogger.getInstance().warn("AudioRecordController: no file to record into: " + e);
                // The recorder is left untouched and its current state returned.
                return record.getRecordingState();
            }
            record.startRecording();
            // startRecording can fail without throwing, so the flag comes from the state actually
            // reached.
            recording = record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
            if (recording) {
                // The reader keeps this recorder even if the field is later replaced or cleared by
                // release.
                AudioRecord source = record;
                reader = new Thread(() -> read(source, file), "AudioRecordController");
                reader.start();
            }
        }
        return record.getRecordingState();
    }

    /** Stops the reading and closes the file; returns the recorder's state. */
    private synchronized int stopRecording() {
        if (recording) {
            // Cleared before stop so the reader leaves its loop once its current read returns.
            recording = false;
            record.stop();
            try {
                // Waiting for the reader means the file is fully written and closed when stop
                // returns.
                reader.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reader = null;
        }
        // After release there is no recorder, so stopped is reported.
        return record != null ? record.getRecordingState() : AudioRecord.RECORDSTATE_STOPPED;
    }

    private void read(AudioRecord source, File file) {
        // At 16000 Hz mono 16-bit, 4096 bytes hold 2048 samples, about 128 ms of sound.
        byte[] buffer = new byte[4096];
        try (FileOutputStream out = new FileOutputStream(file)) {
            while (recording) {
                int n = source.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code, which ends the recording into
                // this file.
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            AppLogger.getInstance().warn("AudioRecordController: write failed: " + e);
        }
    }
}
