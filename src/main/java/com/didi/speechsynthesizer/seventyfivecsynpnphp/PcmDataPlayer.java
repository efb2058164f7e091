/*
 * Streams PCM from an AudioSource through an AudioTrack driven by a dedicated HandlerThread. The
 * first play builds the track and starts PlayThread, whose looper installs a PlaybackHandler and
 * queues the first data request; a later play on a started player resumes the track and requests
 * data again. Track access is serialized on lock, and stopPlayback clears pending messages, joins
 * the thread and releases the track, after which play builds everything anew. Callbacks report
 * onStart once per run through the notified flag, onWait on pause, and onStop only when asked.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * Pcm 数据播放文件:<br/>
 * ----------负责播放pcm的数据使用<br/>
 */
public class PcmDataPlayer extends BasePlayer {
    class PlayThread extends HandlerThread {

        public PlayThread(String name) {
            super(name);
        }

        final PcmDataPlayer player = PcmDataPlayer.this;

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();

            // Raises the running looper thread to the Android audio scheduling priority before any
            // data request is handled.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            // The handler is created here because it needs this thread's prepared looper; until
            // then sendDataRequest finds it null and sends nothing.
            PcmDataPlayer.this.handler = new PlaybackHandler(this, this.getLooper());
            sendDataRequest();
        }
    }

    private Handler handler;
    private PlayThread playThread;
    private int sampleRate = 16000;
    int dataIndex = 0;
    int dataCount = 0;
    private int dataOffset = 0;
    byte[] remainData;
    boolean finished;
    int progress;
    /**
     * Minimum AudioTrack buffer size for 16 kHz mono 16-bit output, used as the track's whole
     * buffer.
     */
    int minBufferSize;

    /**
     * Zero-length array used only as a monitor guarding audioTrack in setPaused, stopPlayback and
     * startPlayback.
     */
    byte[] lock = new byte[0];

    AudioTrack audioTrack;

    public PcmDataPlayer(AudioSource source, PlayerConfig config, PlayerCallback callback) {

        this.source = source;
        this.config = config;
        this.callback = callback;
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + minBufferSize);
        SpeechLogger.logV("buffer size = " + minBufferSize);

    }

    @Override
    @SuppressLint("NewApi")
    public void play() {
        // Resume path, taken only while a run is active and not being released; startPlayback
        // fires onStart only if it has not fired yet in this run.
        if (started && !releasing) {
            callback.onResume(this);
            paused = false;
            startPlayback();

            dataIndex = 0;
            sendDataRequest();
        } else {
            // Fresh start: createAudioTrack throws IllegalStateException when the minimum buffer
            // size is unusable, which leaves started false.
            prepareTrack();
            playThread = new PlayThread("AudioTrackPlayThread");
            playThread.setPriority(Thread.MAX_PRIORITY);

            // Set before the thread starts: its first data request reads stopped.
            started = true;
            stopped = false;
            stopping = false;
            releasing = false;
            playThread.start();
        }
    }

    /**
     * Queues message 2 on the play thread; does nothing after stop or before the looper has
     * created the handler.
     */
    final void sendDataRequest() {
        Handler handler = this.handler;
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    @SuppressWarnings("deprecation")
    private void prepareTrack() {

        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        createAudioTrack();

        audioTrack.setPlaybackPositionUpdateListener(new PcmPositionListener(this));
    }

    @Override
    protected void setPaused(boolean paused) {
        // Pausing happens under lock so it cannot interleave with the release in stopPlayback.
        synchronized (lock) {
            this.paused = paused;

            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }

            audioTrack.pause();
        }
        // Reached only when the track was initialized, since the early return above also skips
        // onWait.
        if (paused) {
            callback.onWait(this);
        }

    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    protected void stopPlayback(boolean manualStop, boolean setStateToHasPlayed) {
        SpeechLogger.logD("player will stop");
        // Second and later calls return at once, so release and callbacks happen once per run.
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }

        stopped = true;
        stopping = true;

        // Pending messages are cleared before quitting so no chunk is written after the thread is
        // joined; a thread whose looper is not yet prepared has no handler, and quit waits for it.
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            playThread.join();
        } catch (Exception e) {
        	/*
        	 * don't throw exception!
        	 */
        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (lock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                // Mutes first and lets 20 ms pass so the pause and flush act on silent output.
                audioTrack.setStereoVolume(0, 0);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            } else if (audioTrack != null) {
                // A track that failed to initialize still holds its native resources.
                audioTrack.release();
                audioTrack = null;
            }
        }

        notified = false;
        SpeechLogger.logD("track released");
        // onStop fires only for a started run and only when the caller passes true, so stop() from
        // BasePlayer, which passes false, ends playback without onStop.
        if (started) {
            started = false;
            if (setStateToHasPlayed) {
                callback.onStop(this);
            }
        }

        // Clearing these lets the next play build a new thread and handler.
        playThread = null;
        handler = null;
        System.gc();
    }

    final void startPlayback() {
        // notified stays true until stopPlayback resets it, so a resume does not send onStart
        // again.
        if (!notified) {
            notified = true;
            callback.onStart(this);
        }

        synchronized (lock) {
            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }

            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void createAudioTrack() throws IllegalStateException {
        // A negative value is the error code getMinBufferSize returns for unsupported parameters;
        // zero is rejected too.
        if (minBufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available "
                    + minBufferSize);
        }

        // From API 23 the Builder sets media usage and maps the configured stream type as a legacy
        // type; older releases use the stream-type constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(
                            new AudioFormat.Builder()
                                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                    .setSampleRate(sampleRate)
                                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                    .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            audioTrack = new AudioTrack(
                    config.getStreamType(),
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize,
                    AudioTrack.MODE_STREAM);
        }
    }
}
