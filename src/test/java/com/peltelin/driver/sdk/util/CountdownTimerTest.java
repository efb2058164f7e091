/*
 * Checks CountdownTimer's callback order on the paused main looper. Full intervals go to onTick, a
 * shorter remaining span goes to onLateTick, and onFinish comes last.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {
    @Test
    public void regularTicksReachOnTickAndTheShorterLastOneOnLateTick() {
        List<String> calls = new ArrayList<>();
        // With 2500 ms and a 1000 ms interval: onTick(2500), onTick(1500), then 500 ms remain,
        // which is less than the interval, so onLateTick(500) and finally onFinish.
        new CountdownTimer(2500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                calls.add("tick " + millisUntilFinished);
            }

            @Override
            public void onLateTick(long millisUntilFinished) {
                calls.add("late " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        }.start();
        // Three seconds of looper time cover the whole 2500 ms run, including the last delayed
        // callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("tick 2500", "tick 1500", "late 500", "finish"), calls);
    }
}
