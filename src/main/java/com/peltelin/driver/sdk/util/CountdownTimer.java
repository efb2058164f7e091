package com.peltelin.driver.sdk.util;

import android.os.SystemClock;

/**
 * Counts down to a time, calling {@link #onTick} every interval and {@link #onFinish} at the end;
 * driven by {@link TimerHandler} on the looper of the thread that made it.
 */
public abstract class CountdownTimer {
    final long intervalMillis;
    private final long millisInFuture;
    long stopTimeMillis;
    boolean cancelled;
    private final TimerHandler handler = new TimerHandler(this);

    protected CountdownTimer(long millisInFuture, long intervalMillis) {
        this.millisInFuture = millisInFuture;
        this.intervalMillis = intervalMillis;
    }

    public final synchronized CountdownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public abstract void onTick(long millisUntilFinished);

    /** The tick of the last, shorter interval; regular ticks come to {@link #onTick} directly. */
    public void onLateTick(long millisUntilFinished) {
        onTick(millisUntilFinished);
    }

    public abstract void onFinish();
}
