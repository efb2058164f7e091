/*
 * Abstract player base holding the audio source, callback, config and the state flags that
 * subclasses read and write. The PlaybackControl pause and stop calls are routed to the setPaused
 * and stopPlayback hooks, which do nothing here, so a subclass gets behavior only by overriding
 * them.
 */
package com.didi.speechsynthesizer.seventyfivecsynpnphp;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioSource;

/**
 * 播放接口定义
 */
public abstract class BasePlayer implements PlaybackControl {

    private static int playerType = 3;

    public static int getPlayerType() {
        return playerType;
    }

    public AudioSource source;
    public PlayerCallback callback;
    protected PlayerConfig config;
    protected boolean started = false;
    protected boolean notified = false;
    protected boolean paused = false;

    protected boolean waiting = false;
    protected boolean stopped = false;
    /**
     * Volatile so a write on one thread is visible to reads on other threads without a lock.
     */
    protected volatile boolean stopping = false;

    protected boolean releasing;

    /**
     * 设置播放暂停
     *
     * @param paused true为暂停，反之开始播放
     * @deprecated 请直接使用PlaybackControl来进行暂停播放操作
     */
    @Deprecated
    protected void setPaused(boolean paused) {
    }

    @Override
    public void pause() {
        setPaused(true);
    }

    /**
     * 停止播放
     *
     * @param manualStop           是否人工强制停止
     * @param playStateHasComplete 播放器播放状态是否已经完成，true：完成、反之
     * @deprecated 请直接使用PlaybackControl来进行停止播放操作
     */
    @Deprecated
    protected void stopPlayback(boolean manualStop, boolean playStateHasComplete) {

    }

    @Override
    public void stop() {
        // Counts as a manual stop that does not mark playback as completed.
        stopPlayback(true, false);
    }
}
