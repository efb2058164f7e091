/*
 * Runs the app-state services against a real MainActivity lifecycle driven by Robolectric. The
 * first test sends the app to the background and back, checks that a foreground listener hears 2
 * then 1, and checks that the monitor's observer is inactive once the activity is destroyed. The
 * second test checks that a state-change request made while online leaves the app offline and that
 * a registered online adapter hears one successful offline result.
 */
package com.didi.sdk.business.api

import com.peltelin.driver.gsui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForegroundStateTest {
    @Test
    fun backgroundAndBackReachForegroundListener() {
        val heard = mutableListOf<Int>()
        val listener = object : AppStateServiceProvider.ForegroundStateChangeListener {
            override fun onForegroundStateChanged(state: Int) {
                heard.add(state)
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppStateService.getInstance().isForeground())
        // After setup the new activity is reported as the current one.
        assertSame(controller.get(), ContextProviderService.getInstance().getCurrentActivity())
        AppStateService.getInstance().addForegroundStateChangeListener(listener)
        try {
            // Pausing and stopping the only activity is enough to leave the foreground.
            controller.pause().stop()
            assertFalse(AppStateService.getInstance().isForeground())
            controller.restart().start().resume()
            assertEquals(listOf(2, 1), heard)
        } finally {
            // The removal sits in finally, so the listener does not stay on the singleton for
            // later tests even if an assertion fails.
            ForegroundStateService.getInstance().removeListener(listener)
        }
        controller.pause().stop().destroy()
        // Destroying the activity leaves the monitor's observer inactive.
        assertFalse(AppStateMonitor.getInstance().observer.isActive)
    }

    @Test
    fun offlineRequestReachesOnlineListeners() {
        val results = mutableListOf<String>()
        OnlineStateManager.getInstance().register(object : OnlineStateServiceProvider.OnlineResultAdapter() {
            override fun onOfflineResult(success: Boolean) {
                results.add("offline $success")
            }
        })
        // The manager is put online first, so the request that follows changes the state from
        // online.
        OnlineStateManager.getInstance().onStateChanged(true, true, null)
        assertTrue(OnlineStateService.getInstance().isOnline())
        // A request built with create() takes the state to offline, and the adapter hears exactly
        // one result, a success.
        OnlineStateService.getInstance().changeState(OnlineStateServiceProvider.StateChangeRequest.create())
        assertFalse(OnlineStateManager.getInstance().isOnline())
        assertEquals(listOf("offline true"), results)
    }
}
