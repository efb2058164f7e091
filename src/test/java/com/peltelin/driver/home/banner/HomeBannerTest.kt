/*
 * Drives the home banner popup through the main activity. In one test, a banner reply opens a
 * dialog fragment, its show is recorded and tracked, and the close button dismisses it. In the
 * other, two running-order broadcasts lead to exactly one more banner request. The controller is
 * built per test but set up inside each test after any reply override; tearDown destroys it and
 * then stops the server.
 */
package com.peltelin.driver.home.banner

import android.content.Intent
import android.view.View
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.home.HomeBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeBannerTest {
    private val server = HomeBackend.start()
    /**
     * The controller is only built here, not created, so each test can change replies before
     * calling setup().
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun bannerReplyShowsPopupAndCloseButtonDismissesIt() {
        // One h5 banner whose show_tracks URL points back at this server, so the tracking request
        // can be awaited below.
        server.put("/driver/popup/banners", """{"errno":0,"data":[{"id":"b1","show_id":"s1","type":"h5",
            |"url":"${server.url()}/activity","aspect_ratio":1.2,"show_tracks":["${server.url()}/track/show"]}]}""".trimMargin())
        controller.setup()
        // Waiting for the close button means the popup's view has been inflated, not merely that
        // the popup object is registered.
        assertTrue(HomeBackend.idleUntil { HomeBanner.getPopup(HomeBanner.bannerKey)?.view?.findViewById<View>(R.id.iv_close) != null })
        val popup = HomeBanner.getPopup(HomeBanner.bannerKey)!!
        assertTrue(popup.dialog!!.isShowing)
        // The show record request must carry the banner's show_id "s1"; await gives up after 5000
        // ms and returns null.
        assertEquals("s1", server.await("/driver/popup/record", 5000)!!.params["show_id"])
        assertTrue(server.await("/track/show", 5000) != null)

        popup.requireView().findViewById<View>(R.id.iv_close).performClick()
        // Two conditions must both hold: HomeBanner no longer returns the popup for bannerKey, and
        // the fragment is no longer added.
        assertTrue(HomeBackend.idleUntil { HomeBanner.getPopup(HomeBanner.bannerKey) == null && !popup.isAdded })
    }

    @Test
    fun noRunningOrderResultRequestsBannersAgain() {
        controller.setup()
        // The startup banner request must finish first, so the call count below separates it from
        // the one triggered by the broadcasts.
        assertTrue(HomeBackend.idleUntil { !HomeBanner.isRequesting(HomeBanner.bannerKey) })
        // Exactly two banner calls in total means only one of these two broadcasts may trigger a
        // request; the other must not.
        BroadcastUtil.sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", 1))
        BroadcastUtil.sendBroadcast(Intent("action_running_order_result").putExtra("param_running_order_result", -1))
        assertTrue(HomeBackend.idleUntil { server.calls("/driver/popup/banners").size == 2 })
        // The default banner reply is an empty list, so the extra request opens no popup.
        assertNull(HomeBanner.getPopup(HomeBanner.bannerKey))
    }
}
