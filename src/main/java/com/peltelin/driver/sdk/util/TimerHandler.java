/*
 * Handler that drives a CountdownTimer. Each message, handled under the timer's lock, finishes the
 * timer, sends a late tick, or ticks and reschedules itself on the interval.
 */
package com.peltelin.driver.sdk.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandler extends Handler {

    final CountdownTimer timer;

    TimerHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {

        synchronized (timer) {
            // A cancelled timer drops the message, and because nothing is re-sent the chain ends.
            if (timer.cancelled) {
                return;
            }

            final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.intervalMillis) {
                // Less than one interval remains, so the next message is timed to land on the stop
                // time.
                timer.onLateTick(millisLeft);
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account the callback's execution time
                long delay = lastTickStart + timer.intervalMillis - SystemClock.elapsedRealtime();

                // special case: the callback took more than an interval, skip to the next interval
                while (delay < 0) delay += timer.intervalMillis;

                // Example: with a 1000 ms interval and an onTick taking 2500 ms, delay goes from
                // -1500 to -500 to 500, so the next tick falls on an interval boundary.
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
