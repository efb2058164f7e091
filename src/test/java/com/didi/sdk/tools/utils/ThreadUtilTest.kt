package com.didi.sdk.tools.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThreadUtilTest {
    private val mainLooper = Looper.getMainLooper()

    @Test
    fun postDelayedRunsOnMainAfterTheDelay() {
        var ran = false
        ThreadUtils.postDelayed({ ran = Looper.myLooper() == mainLooper }, 1000)
        shadowOf(mainLooper).idleFor(Duration.ofMillis(999))
        assertFalse(ran)
        shadowOf(mainLooper).idleFor(Duration.ofMillis(1))
        assertTrue(ran)
    }

    @Test
    fun runOnWorkerLeavesTheMainThreadAndRunOnMainThreadComesBack() {
        val latch = CountDownLatch(1)
        var workerThread: Thread? = null
        var backOnMain = false
        ThreadUtils.runOnWorker {
            workerThread = Thread.currentThread()
            ThreadUtil.runOnMainThread { backOnMain = Looper.myLooper() == mainLooper }
            latch.countDown()
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(workerThread!!.name.startsWith("tu-executor"))
        assertFalse(backOnMain)
        shadowOf(mainLooper).idle()
        assertTrue(backOnMain)
    }

    @Test
    fun runOnMainThreadFromMainRunsAtOnce() {
        val order = mutableListOf<Int>()
        ThreadUtil.runOnMainThread { order += 1 }
        order += 2
        assertEquals(listOf(1, 2), order)
    }
}
