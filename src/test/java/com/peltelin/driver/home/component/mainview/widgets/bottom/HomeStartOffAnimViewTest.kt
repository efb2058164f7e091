/*
 * Checks that the bottom start-off panel follows car status broadcasts. The panel is hidden after
 * launch, shown with the listening text after an online broadcast, and hidden again after an
 * offline one. The activity is set up inside the test against the canned home backend, and
 * tearDown destroys it before stopping the server.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.view.View
import android.widget.TextView
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.home.HomeBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeStartOffAnimViewTest {
    private val server = HomeBackend.start()
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun listeningPanelTurnsOnWhenCarGoesOnlineAndOffAgain() {
        val activity = controller.setup().get()
        // The panel exists only once the home content has loaded, so the test polls for it before
        // casting.
        assertTrue(HomeBackend.idleUntil { activity.findViewById<View>(R.id.home_start_off_view) != null })
        val panel = activity.findViewById<HomeStartOffAnimView>(R.id.home_start_off_view)
        assertEquals(View.GONE, panel.visibility)

        BroadcastUtil.sendBroadcast("action_car_status_online")
        // The broadcast is handled through the main looper, so idleUntil has to drive it before
        // the visibility changes.
        assertTrue(HomeBackend.idleUntil { panel.visibility == View.VISIBLE })
        // The expected text is read from the string resource, so the check does not depend on a
        // literal.
        assertEquals(activity.getString(R.string.main_control_panel_listening),
            panel.findViewById<TextView>(R.id.txt_listening_order).text.toString())

        BroadcastUtil.sendBroadcast("action_car_status_offline")
        assertTrue(HomeBackend.idleUntil { panel.visibility == View.GONE })
        // one more frame lets the animation handler drop the cancelled ripple
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
