/*
 * Checks that a dropped push link is restored by AssistantAlarm and not by the push client's own
 * retry. One PushGateway serves the whole class, and its port is written into PushConstants before
 * any test runs. Each test raises the client's retry delay to 60 s before dropping the link, so a
 * reconnect inside the 5 s wait is put down to the watchdog. tearDown restores the delay to 5000
 * ms for the next test.
 */
package com.peltelin.driver.assistant

import android.os.Looper
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.push.PushClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.PushGateway

@RunWith(RobolectricTestRunner::class)
class AssistantAlarmTest {
    companion object {
        private lateinit var gateway: PushGateway

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = PushGateway.start()
            PushConstants.DEFAULT_PUSH_PORT = gateway.port()
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() = gateway.stop()
    }

    @After
    fun tearDown() {
        PushClient.getClient().option.retryMs = 5000
    }

    /**
     * Checks done every 10 ms and runs main-looper tasks in between, so posted callbacks can
     * advance; it stops when done holds or ms has passed, and returns the final check.
     */
    private fun idleFor(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun watchdogStartedWithPushReconnectsDroppedLink() {
        assertTrue(idleFor(5000) { PushClient.getClient().isConnected && gateway.clients() == 1 })
        PushClient.getClient().option.retryMs = 60_000
        gateway.drop()
        assertTrue(idleFor(5000) { gateway.clients() == 1 && PushClient.getClient().isConnected })
    }

    @Test
    fun stoppedWatchdogLeavesDroppedLinkToClientRetry() {
        assertTrue(idleFor(5000) { PushClient.getClient().isConnected && gateway.clients() == 1 })
        AssistantAlarm.stop()
        PushClient.getClient().option.retryMs = 60_000
        gateway.drop()
        // The condition never holds, so this waits the full 1.5 s to give any reconnect time to
        // appear before the count is read.
        idleFor(1500) { false }
        assertEquals(0, gateway.clients())
    }
}
