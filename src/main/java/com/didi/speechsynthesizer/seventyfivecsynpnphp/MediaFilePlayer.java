/*
 * Plays speech by writing each audio chunk to a new temp file in the app cache, then resetting one
 * MediaPlayer, pointing it at that file, preparing synchronously and starting it. The first play()
 * call only starts a HandlerThread; once its looper is ready a handler is created and sent message
 * 0, and later play() calls either resume a prepared player or send message 2. The completion,
 * error and prepared listeners share this object's prepared and seekPosition fields. stopPlayback
 * clears the flags under the same lock that writeTempAndPlay holds, then releases the MediaPlayer
 * and quits the thread.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.DataRetriever;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaFilePlayer extends BasePlayer {
    /**
     * Set only after prepare() succeeds; cleared by stopPlayback and ErrorListener. play() and
     * setPaused use it to decide whether the MediaPlayer can be driven directly.
     */
    boolean prepared = false;
    int seekPosition = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Zero-length array used only as a monitor, so the stopped check plus reset/prepare/start
     * cannot interleave with stopPlayback's flag reset and stop().
     */
    private byte[] lock;
    private PlayerThread handlerThread;
    private Handler handler;
    File tempFile;
    int dataOffset;
    /**
     * Becomes true after the first chunk starts; it limits onPreparing to the first chunk and
     * tells stopPlayback whether stop() is needed.
     */
    boolean playing;
    boolean pending;
    private Context appContext;

    public MediaFilePlayer(Context context, DataRetriever dataRetriever, PlayerConfig config,
                           PlayerCallback playerCallback) {
        // Only the cache directory is read from this context, for the temp files.
        this.appContext = context.getApplicationContext();
        this.source = dataRetriever;
        this.config = config;
        this.callback = playerCallback;
        this.initMediaPlayer();
        lock = new byte[0];
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    /**
     * Writes the bytes as given, with no header added, unlike writeAudio.
     */
    void writeDirect(byte[] chunk) {
        writeTempAndPlay(chunk, "");
    }

    final void writeAudio(byte[] pcm) {
        // Raw PCM gets a CAF header prepended before it goes to the file.
        byte[] chunk = ServerCommonUtility.addCAFHeaderForPCMData(pcm);
        writeTempAndPlay(chunk, "");
    }

    private void writeTempAndPlay(byte[] chunk, String ext) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            // Both callers pass an empty ext, so the file name has no suffix; each chunk gets a
            // new file.
            tempFile = File.createTempFile("didi_speech", ext, appContext.getCacheDir());
            tempFile.deleteOnExit();
            fos = new FileOutputStream(tempFile);
            fos.write(chunk);
            // Closed before MediaPlayer opens the file so every byte is flushed; nulling it keeps
            // finally from closing it twice.
            fos.close();
            fos = null;

            if (!playing) {
                callback.onPreparing(this);
            }
            // If stopPlayback took the lock first, stopped is set and this returns without
            // touching the player; a later stop waits until start() returns.
            synchronized (lock) {
                if (stopped) {
                    SpeechLogger.logD("player has stopped by user");
                    return;
                }
                // reset() puts the player back in the idle state that setDataSource requires,
                // dropping the previous chunk.
                mediaPlayer.reset();
                fis = new FileInputStream(tempFile);
                mediaPlayer.setDataSource(fis.getFD());
                // The caller may close the descriptor as soon as setDataSource returns.
                fis.close();
                fis = null;
                mediaPlayer.setAudioStreamType(config.getStreamType());
                // prepare() blocks this thread until the file is ready to play.
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();
                if (!playing) {
                    playing = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void play() {
        // A first call starts the thread and PlayerThread.onLooperPrepared sends message 0; later
        // calls clear paused and either restart the prepared player or send message 2. onStart
        // fires in both cases.
        if (!started) {// first run
            handlerThread = new PlayerThread("MediaPlayerThread");
            stopped = false;
            started = true;
            handlerThread.start();
        } else {
            paused = false;

            if (prepared) {
                mediaPlayer.start();
            } else {
                sendMessage(2);
            }
        }
        callback.onStart(this);
    }

    @Override
    protected void setPaused(boolean paused) {
        // The flag is stored only when a player is prepared, but onPause is reported either way.
        if (prepared) {
            this.paused = paused;
            mediaPlayer.pause();
        }
        callback.onPause(this);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void stopPlayback(boolean byUser, boolean notify) {
        SpeechLogger.logD("player will stop");

        // Error 4001 is reported only when notify is set, the stop is not by user, playback was
        // started and nothing is prepared; e.g. byUser=false, notify=true, started=true,
        // prepared=false gives onError(4001) and then onStop.
        if (!prepared && notify) {
            if (!byUser) {
                if (started) {
                    callback.onError(this, 4001);
                }
            }
        }
        synchronized (lock) {
            stopped = true;
            prepared = false;
            paused = false;
            pending = false;
            if (playing) {
                playing = false;
                // stop() is called only once a chunk has started.
                mediaPlayer.stop();
            }
        }

        releasePlayer();
        SpeechLogger.logV(" player released");

        try {
            if (handlerThread != null) {
                // Quitting ends the looper; queued messages are then removed from the handler.
                handlerThread.quit();
                handlerThread = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing started means a second stop does not report onStop again.
        if (started) {
            started = false;
            if (notify) {
                callback.onStop(this);
            }
        }
    }

    /**
     * Does nothing until onLooperPrepared has created the handler, so messages sent before that
     * are dropped.
     */
    public void sendMessage(int message) {
        if (handler != null) {
            handler.sendEmptyMessage(message);
        }
    }

    class PlayerThread extends HandlerThread {

        public PlayerThread(String name) {
            super(name);
        }

        final MediaFilePlayer player = MediaFilePlayer.this;

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is bound to this thread's looper, which exists only from this point.
            handler = new PlayHandler(this, getLooper());
            sendMessage(0);
        }
    }
}
