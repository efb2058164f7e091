/*
 * Launches the main activity against the canned home backend and checks what the home screen
 * shows. The checks cover the list's header and message card, filtering of hidden and expired
 * items, the registration page for reg status 0, the error layout when the reward call fails, the
 * tag label across rebinds, and event-bus cleanup on destroy. Replies arrive off the main thread,
 * so each test polls with HomeBackend.idleUntil before asserting. tearDown destroys the activity
 * before stopping the server.
 */
package com.peltelin.driver.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.foundation.hybrid.view.HybridWebFragment
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {
    /**
     * This is nullable so tearDown can skip it when a test never launched an activity or destroyed
     * it itself.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * JUnit builds a new instance per test method, so each test gets its own server; reply
     * overrides must come before start().
     */
    private val server = HomeBackend.start()

    @After
    fun tearDown() {
        // The ?. chain does nothing when controller is null, which is the case after
        // locationButtonLeavesTheEventBusWithItsScreen has destroyed the activity itself.
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /**
     * setup() runs the activity through create, start and resume; the controller is kept so
     * tearDown can shut it down.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /**
     * Collects text depth-first in child order from each TextView under view; views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeListShowsHeaderAndMessageCardWithoutHiddenOrExpiredItems() {
        val activity = start()
        // Rows appear only after the network replies are handled, so the test waits for at least
        // two laid-out children before reading the adapter.
        assertTrue(HomeBackend.idleUntil { activity.findViewById<RecyclerView>(R.id.homeListView)?.let { it.childCount >= 2 } == true })
        val list = activity.findViewById<RecyclerView>(R.id.homeListView)
        val adapter = list.adapter!!
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(0, types[0])
        assertFalse(11 in types)
        val shown = texts(list)
        // The expected strings come from four replies: the reward head title, the reverse-geocode
        // address, and the message card's title and tag text.
        assertTrue(shown.containsAll(listOf("Good morning", "Zhongguancun Street 1", "Welcome aboard", "New")))
        // Joining all texts into one string lets card-group and reward titles be matched as
        // substrings wherever they sit in the list.
        val header = shown.joinToString()
        assertTrue("Peak bonus" in header && "Weekend reward" in header)
        assertFalse("Secret group" in header || "Old reward" in header)
        // The reward request must carry the city_id "1" from the reverse-geocode reply, so it can
        // only go out after that reply.
        assertEquals("1", server.calls("/driver/home/reward")[0].params["city_id"])
    }

    @Test
    fun regStatusZeroShowsRegistrationWebPage() {
        // The menu reply is replaced before start(), so the first menu request already sees
        // reg_status 0.
        server.put("/driver/index/menu", """{"errno":0,"data":{"driver_info":{"reg_status":0,"reg_url":"${server.url()}/reg"}}}""")
        val activity = start()
        // The wait is for the fragment's view, not only the fragment, so its web view exists
        // before the loaded URL is read.
        assertTrue(HomeBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("page_web")?.view != null })
        val page = activity.supportFragmentManager.findFragmentByTag("page_web") as HybridWebFragment
        assertEquals("${server.url()}/reg", shadowOf(page.getWebView()!!.getWebView()).lastLoadedUrl)
        // When registration is shown, the home page fragment is never added.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("page_home"))
    }

    @Test
    fun failedRewardRequestShowsNetErrorLayout() {
        // Status 500 with an empty body makes the reward request fail.
        server.put("/driver/home/reward", 500, "")
        val activity = start()
        assertTrue(HomeBackend.idleUntil { activity.findViewById<View>(R.id.net_error_layout)?.visibility == View.VISIBLE })
        // While the error layout is visible, the list must be GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.homeListView).visibility)
    }

    @Test
    fun messageCardKeepsItsTagLabelWhenBoundAgain() {
        val activity = start()
        // isShown is true only once the label and all of its ancestors are visible and attached,
        // so the message card has really been laid out.
        assertTrue(HomeBackend.idleUntil { activity.findViewById<TextView>(R.id.msg_card_label_view)?.isShown == true })
        val label = activity.findViewById<TextView>(R.id.msg_card_label_view)
        val list = activity.findViewById<RecyclerView>(R.id.homeListView)
        val holder = list.findContainingViewHolder(label)!!
        // Rebinding the same holder at its own position twice must leave the label visible with
        // the "New" tag from the message reply after each pass.
        repeat(2) {
            list.adapter!!.bindViewHolder(holder, holder.adapterPosition)
            assertEquals(View.VISIBLE to "New", label.visibility to label.text.toString())
        }
    }

    @Test
    fun locationButtonLeavesTheEventBusWithItsScreen() {
        val activity = start()
        assertTrue(HomeBackend.idleUntil { activity.findViewById<View>(R.id.header_loc_refresh) != null })
        val button = activity.findViewById<View>(R.id.header_loc_refresh)
        // The test destroys the activity itself and clears controller, so tearDown does not
        // destroy it a second time.
        controller!!.pause().stop().destroy()
        controller = null
        // Once its activity is destroyed, the button must no longer be registered on the default
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(button))
    }
}
