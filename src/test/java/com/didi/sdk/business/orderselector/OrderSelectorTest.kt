/*
 * Robolectric tests that drive the order selector screen against a local BackendServer, which
 * returns canned JSON for the order-list and grab paths and records each call it receives. Each
 * test stores its answers first, opens the screen through OrderSelectorProxy, then pumps the main
 * looper until the list, dialogs or time fence show what the answers say. setUp points
 * RequestEnvService at the server before anything is requested. tearDown takes the activity down
 * and clears the order state cached on the ServingService singleton so it does not carry into the
 * next test.
 */
package com.didi.sdk.business.orderselector

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.orderselector.OrderSelectorProxy
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment
import com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam.OrderSortTypeDialog
import com.didi.sdk.tools.widgets.XViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.BackendServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, and tearDown
     * stops it.
     */
    private val server = BackendServer.start()
    /**
     * The server matches answers and recorded calls by full path, so the "/api/v1/driver" prefix
     * must be the one the client adds in front of the view model's path.
     */
    private val list = "/api/v1/driver" + InstantOrderListViewModel.LIST_PATH
    private val grab = "/api/v1/driver" + BroadOrderManager.GRAB_PATH
    /**
     * Stays null in tests that never open the screen, such as the cheat model test, so tearDown
     * has to allow for that.
     */
    private var controller: ActivityController<OrderSelectorActivity>? = null

    @Before
    fun setUp() {
        RequestEnvService.getInstance().hostUrl = server.url()
    }

    @After
    fun tearDown() {
        // Runs the rest of the lifecycle only if the activity is not already destroyed.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        ServingService.getInstance().orderCache.orderState = null
        server.stop()
    }

    /**
     * Network answers arrive on background threads and then post to the main looper, so this
     * sleeps 10 ms and drains the looper in turns. It gives up after 20 seconds of real time, and
     * the final assert fails the test instead of letting it hang.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    /**
     * With no ids the orders array is empty; orders("11", "12") gives two entries titled "Order
     * 11" and "Order 12", each with distance 1500.
     */
    private fun orders(vararg oids: String) = """{"errno":0,"data":{"open_status":1,"orders":[""" +
        oids.joinToString(",") { """{"oid":"$it","title":"Order $it","distance":1500}""" } + "]}}"

    /**
     * The proxy starts the screen with an intent, which Robolectric records instead of launching.
     * The test takes that intent, checks that it targets OrderSelectorActivity, and builds the
     * activity from it through create, start and resume.
     */
    private fun open(): OrderSelectorActivity {
        OrderSelectorProxy.getInstance().show(1, null, null, null, null, null)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OrderSelectorActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(OrderSelectorActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun listFragment(activity: Activity): InstantOrderListFragment {
        // single() also asserts that exactly one top-level fragment exists.
        val wrapper = (activity as OrderSelectorActivity).supportFragmentManager.fragments.single() as InstantOrderWrapperFragment
        return wrapper.childFragmentManager.fragments.first { it is InstantOrderListFragment } as InstantOrderListFragment
    }

    private fun firstGrabButton(activity: Activity): View {
        val recycler = listFragment(activity).requireView().findViewById<RecyclerView>(R.id.orderList)
        // A RecyclerView adds no child rows until it has been measured and laid out, so this
        // forces a pass over a 1080 by 1920 area before reading row 0.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        return recycler.getChildAt(0).findViewById(R.id.grabBtn)
    }

    @Test
    fun showOpensScreenWithOneTabPerFlavorTabOnThePager() {
        server.put(list, orders())
        val activity = open()
        val pager = activity.findViewById<XViewPager>(R.id.viewPager)
        val tabs = activity.findViewById<TabLayout>(R.id.tabBar)
        assertEquals(FlavorConfig.getTabs().size, pager.adapter!!.count)
        assertEquals(FlavorConfig.getTabs().size, tabs.tabCount)
        assertEquals(FlavorConfig.getTabs()[0].title, tabs.getTabAt(0)!!.text)
        // After show, the proxy config holds exactly one tab.
        assertEquals(1, OrderSelectorProxy.getInstance().config.tabs.size)
    }

    @Test
    fun listShowsBackendOrdersAndAutoRefreshFetchesAgain() {
        server.put(list, orders("11", "12"))
        val activity = open()
        val fragment = listFragment(activity)
        // The adapter holds one row more than the number of orders: two orders give 3 items, and
        // later one order gives 2.
        idleUntil { fragment.adapter.itemCount == 3 }
        server.put(list, orders("13"))
        // Moves virtual time on by 15 seconds; the refresh countdown text must then contain "15".
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS)
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.countDownText).text.contains("15"))
        // This brings virtual time to 31 seconds in all, past the countdown, so a second list
        // request fetches the new answer holding only order 13.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS)
        idleUntil { fragment.adapter.itemCount == 2 }
        // Exactly two list calls: the first load and one auto refresh.
        assertEquals(2, server.calls(list).size)
    }

    @Test
    fun grabSuccessHandsOrderOnAndFailureShowsSelfClosingDialog() {
        server.put(list, orders("21"))
        // The first grab answer fails with errno 1001, which should lead to the failure dialog.
        server.put(grab, """{"errno":1001,"errmsg":"order gone"}""")
        val activity = open()
        val fragment = listFragment(activity)
        idleUntil { fragment.adapter.itemCount == 2 }
        firstGrabButton(activity).performClick()
        // The loading dialog is set as soon as the button is clicked, before any answer comes
        // back.
        assertNotNull(fragment.grabLoadingDialog)
        idleUntil { fragment.childFragmentManager.findFragmentByTag("grab_fail") != null }
        // The grab request carries the oid of the row that was clicked.
        assertEquals("21", server.calls(grab).single().params["oid"])
        assertTrue(fragment.grabLoadingDialog == null)
        // The failure dialog closes itself within 7 seconds of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS)
        assertTrue(fragment.childFragmentManager.findFragmentByTag("grab_fail") == null)

        // Changes the grab answer to success and clicks the same row again.
        server.put(grab, """{"errno":0}""")
        val taken = mutableListOf<BroadOrder>()
        // Collects each order the screen hands to the dispatcher.
        ServingService.getInstance().setOrderDispatcher { taken.add(it) }
        firstGrabButton(activity).performClick()
        idleUntil { activity.isFinishing }
        assertEquals("21", taken.single().mOid)
        assertTrue(taken.single().isFromHhOrderSelector)
        // cheat_type "3" is the same value as OrderSelectorCheatModel's type, which the last test
        // asserts.
        assertEquals("3", server.calls(grab).last().params["cheat_type"])
    }

    @Test
    fun closedListeningShowsTimeFenceWithCountdown() {
        // The end time is 125 seconds after server_time, about 2:05. After one second of ticking
        // the text reads 2:04, and the "2:0" prefix also allows for a second of drift.
        val end = System.currentTimeMillis() / 1000 + 125
        server.put(list, """{"errno":0,"data":{"open_status":2,"server_time":${System.currentTimeMillis() / 1000},
            "disallow_info":{"open_status":2,"header_info":{"title":"Closed now","end_time":$end},
            "advantage_info":{"title":"Why come back","items":[{"title":"More orders"},{"title":"Bonus"}]}}}}""")
        val activity = open()
        val wrapper = activity.supportFragmentManager.fragments.single() as InstantOrderWrapperFragment
        idleUntil { wrapper.childFragmentManager.findFragmentByTag("time_fence") != null }
        val fence = wrapper.childFragmentManager.findFragmentByTag("time_fence") as TimeFenceInterceptFragment
        // One second of virtual time lets the countdown tick and fill in the fence view.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val view = fence.requireView()
        assertEquals("Closed now", view.findViewById<TextView>(R.id.fenceTitle).text.toString())
        assertEquals(2, view.findViewById<ListView>(R.id.advantageList).adapter.count)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.contentView).visibility)
        assertTrue(view.findViewById<TextView>(R.id.fenceCountDown).text.startsWith("Opens in 2:0"))
    }

    @Test
    fun pickedSortTypeGoesWithNextListRequest() {
        server.put(list, orders("31"))
        val activity = open()
        val fragment = listFragment(activity)
        idleUntil { fragment.adapter.itemCount == 2 }
        // With no choice made yet, the first list request sends sort_type "0".
        assertEquals("0", server.calls(list).single().params["sort_type"])
        fragment.requireView().findViewById<View>(R.id.sortBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("sort") as OrderSortTypeDialog
        val options = dialog.requireView() as ListView
        // Picks the option at position 1, which the next list request must send as sort_type "1".
        options.performItemClick(options, 1, 1)
        // Waits until the list has been fetched again and the sort dialog has been removed.
        idleUntil { server.calls(list).size == 2 && !dialog.isAdded }
        assertEquals("1", server.calls(list)[1].params["sort_type"])
    }

    @Test
    fun cheatModelTakesWrappedModelsDataAndSelectorType() {
        // The new model copies the wrapped model's data but has its own type 3, and the wrapped
        // model keeps type 1.
        val wrapped = BroadOrderCheatModel().apply { data = "touch" }
        val model = OrderSelectorCheatModel(wrapped)
        assertEquals("touch", model.data)
        assertEquals(3, model.type)
        assertEquals(1, wrapped.type)
    }
}
