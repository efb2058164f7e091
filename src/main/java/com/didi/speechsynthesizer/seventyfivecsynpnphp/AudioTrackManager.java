/*
 * Owns one streaming AudioTrack for 16 kHz mono 16-bit PCM, built in the constructor with a buffer
 * of at least twice 6240 bytes and a PositionListener bound to this manager. play, pause and stop
 * act only while the track reports STATE_INITIALIZED, and write pushes raw bytes into it, one
 * caller at a time.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackManager implements PlaybackControl {
    AudioTrack.OnPlaybackPositionUpdateListener positionListener;
    private final int minBufferFloor = 6240;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private final int sampleRate = 16000;
    private int bufferSize;
    private AudioTrack audioTrack;

    public AudioTrackManager(int streamType) {
        initAudioTrack(streamType);
    }

    @SuppressWarnings("all")
    private void initAudioTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        // getMinBufferSize returns a negative error code for an unsupported format, so any result
        // up to 6240, errors included, is raised to 6240; a result of 2048 becomes 6240.
        if (minBufferFloor >= bufferSize) {
            bufferSize = minBufferFloor;
        }
        SpeechLogger.logV("buffer size = " + bufferSize);
        // Doubles the floored size, so the track gets 12480 bytes when the floor applied.
        bufferSize <<= 1;
        audioTrack = new AudioTrack(streamType,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize, AudioTrack.MODE_STREAM);
        audioTrack.setPlaybackPositionUpdateListener(new PositionListener(this));
    }

    @Override
    public void play() {

        if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            return;
        }

        // Skips play when the track is already playing, so repeated calls neither restart it nor
        // log again.
        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.play();

            SpeechLogger.logD(" mAudioTrack.play()---");

        }
    }

    @Override
    public void stop() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
    }

    @Override
    public void pause() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    /**
     * Returns the byte count reported by AudioTrack.write, or 0 when there is no track or the
     * write throws.
     */
    public synchronized int write(byte[] data) {
        try {
            if (audioTrack != null) {
                return audioTrack.write(data, 0, data.length);
            }
        } catch (Exception e) {
        }
        return 0;
    }
}
