/*
 * Covers two features tied to the driver's online state: the background float window and
 * ServingStateTracker. The first test grants overlay permission and sets the driver online. It
 * expects the window to show after MainActivity stops, hide when it resumes, and stay hidden after
 * service.disable(). The second test records each value the tracker reports through a failed
 * online change, a successful one, and the opening and closing of the order serving screen.
 * tearDown sets the driver offline and clears the current order.
 */
package com.peltelin.driver.assistantwindow

import android.os.Looper
import com.didi.sdk.business.api.BackgroundFloatWindowManager
import com.didi.sdk.business.api.OnlineStateManager
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity
import com.peltelin.driver.orderflow.common.net.model.NOrderInfo
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackgroundFloatWindowTest {
    @After
    fun tearDown() {
        OnlineStateManager.getInstance().onStateChanged(false, true, null)
        OrderControlManager.getInstance().setCurrentOrder(null)
    }

    @Test
    fun onlineDriverSeesFloatWindowInBackgroundOnlyWithSwitchOn() {
        ShadowSettings.setCanDrawOverlays(true)
        OnlineStateManager.getInstance().onStateChanged(true, true, null)
        val service = BackgroundFloatWindowManager.getService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()

        main.pause().stop()
        assertTrue(service.isShowing)
        main.start().resume()
        assertFalse(service.isShowing)

        service.disable()
        // Runs main-looper work due within one second, so anything disable() posted has run before
        // the activity goes to the background again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.pause().stop()
        assertFalse(service.isShowing)
    }

    @Test
    fun servingScreenLifeMovesTrackerToServingAndBackAndFailedOnlineChangesNothing() {
        OnlineStateManager.getInstance().onStateChanged(false, true, null)
        val states = mutableListOf<Int>()
        val tracker = ServingStateTracker { states.add(it) }
        // An online change with false as its second argument is the failed one, and it is expected
        // to add nothing to states.
        OnlineStateManager.getInstance().onStateChanged(true, false, null)
        OnlineStateManager.getInstance().onStateChanged(true, true, null)
        OrderControlManager.getInstance().setCurrentOrder(NOrderInfo().apply { mOrderId = "o2"; mStatus = NOrderInfo.STATUS_TO_PICKUP })
        val screen = Robolectric.buildActivity(OrderServingActivity::class.java).setup()
        assertEquals(ServingStateTracker.Listener.State.STATE_SERVING, tracker.state)

        OrderControlManager.getInstance().setCurrentOrder(null)
        screen.destroy()
        assertEquals(ServingStateTracker.Listener.State.STATE_SHOWN, tracker.state)
        // The whole sequence of reported values is pinned, so an extra or missing callback fails
        // here even when the final state is right.
        assertEquals(listOf(0, 0, 1, 3, 1), states)
    }
}
