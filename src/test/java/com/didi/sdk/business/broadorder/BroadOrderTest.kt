/*
 * Feeds Gson-parsed pull responses straight into BroadOrderManager.onNewOrder, opens the
 * BroadOrderActivity that the manager asked to start, and works its buttons against a
 * BackendServer. The tests cover a successful grab (the order reaches the dispatcher, the serving
 * state is valid and the page finishes), a failed grab (the reason is shown, the page stays and
 * the order remains recoverable), bringing a pending order back on return to the foreground unless
 * it is already serving, the service proxy's view of the shown order and of which activities it
 * allows, and discarding an order that arrives while a page is open. tearDown resets the
 * singletons that the tests touch.
 */
package com.didi.sdk.business.broadorder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.broadorder.view.BroadOrderActivity
import com.google.gson.Gson
import com.peltelin.driver.gsui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class BroadOrderTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = BackendServer.start()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Activities are torn down newest first, skipping any already destroyed, and the
        // orderState is cleared because ServingService is a singleton shared by every test.
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        ServingService.getInstance().orderCache.orderState = null
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        // Waits until the condition holds or 20 seconds pass; callers assert afterwards, so a
        // timeout shows up as an assertion failure.
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    private fun push(oid: String, speed: Boolean = false) {
        // Each order's start name is "Gate <oid>", so page text can be matched to the order that
        // was pushed.
        val json = """{"order":{"oid":"$oid","title":"Airport","is_speed":$speed,"distance":3200,"start_poi":{"name":"Gate $oid"}}}"""
        BroadOrderManager.getInstance().onNewOrder(Gson().fromJson(json, BroadOrderPullResponse::class.java))
        // idle runs whatever the manager posted to the main looper before the test looks for a
        // started activity.
        idle()
    }

    /**
     * Every controller is recorded so that tearDown can close it.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /** Opens the page the manager asked to start. */
    private fun startedPage(): BroadOrderActivity {
        // nextStartedActivity removes the intent it returns, so each call sees the next start.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BroadOrderActivity::class.java.name, intent.component?.className)
        return launch(BroadOrderActivity::class.java, intent).also { idle() }
    }

    @Test
    fun confirmSendsGrabAndRefuseClosesPage() {
        RequestEnvService.getInstance().hostUrl = server.url()
        server.put("/api/v1/driver" + BroadOrderManager.GRAB_PATH, """{"errno":0,"errmsg":"ok"}""")
        val taken = mutableListOf<BroadOrder>()
        // The dispatcher records every order it is given, so the test can check what was taken.
        ServingService.getInstance().setOrderDispatcher { taken.add(it) }
        push("501")
        val page = startedPage()
        assertEquals("Gate 501", page.findViewById<TextView>(R.id.orderStart).text.toString())
        page.findViewById<View>(R.id.confirmBtn).performClick()
        // await waits up to 5000 ms, and !! fails the test if no grab call arrived.
        val call = server.await("/api/v1/driver" + BroadOrderManager.GRAB_PATH, 5000)!!
        assertEquals("501", call.params["oid"])
        // The page finishes only after the grab answer has been handled, so the test waits for it.
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals("501", taken.single().mOid)
        assertTrue(ServingService.getInstance().orderCache.orderState.isValid)
        // Cleared so that the second order starts without a serving state.
        ServingService.getInstance().orderCache.orderState = null

        push("502")
        val second = startedPage()
        second.findViewById<View>(R.id.refuseBtn).performClick()
        // Refusing finishes the page at once, with no idling needed.
        assertTrue(second.isFinishing)
        // After a refusal there is no order left to recover.
        assertFalse(BroadOrderManager.getInstance().shouldRecover())
    }

    @Test
    fun failedGrabKeepsPageAndShowsReason() {
        RequestEnvService.getInstance().hostUrl = server.url()
        // A nonzero errno makes the grab fail, and its errmsg is the text the page shows.
        server.put("/api/v1/driver" + BroadOrderManager.GRAB_PATH, """{"errno":3001,"errmsg":"taken by another driver"}""")
        push("503")
        val page = startedPage()
        val confirm = page.findViewById<View>(R.id.confirmBtn)
        confirm.performClick()
        val status = page.findViewById<TextView>(R.id.orderStatus)
        // The status text is set only once the failed answer arrives, so the test waits for
        // non-empty text.
        idleUntil { status.text.isNotEmpty() }
        assertEquals("taken by another driver", status.text.toString())
        assertFalse(page.isFinishing)
        // The confirm button is enabled again and the order stays recoverable.
        assertTrue(confirm.isEnabled)
        assertTrue(BroadOrderManager.getInstance().shouldRecover())
    }

    @Test
    fun pendingOrderComesBackOnForegroundUnlessServing() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A real MainActivity makes the background and foreground changes come from its lifecycle.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controllers.add(it) }.setup()
        push("601")
        app.nextStartedActivity // the start was not let through while in the background
        main.pause().stop()
        main.restart().resume()
        // One second of looper time lets the work triggered by the return to the foreground run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(BroadOrderActivity::class.java.name, app.nextStartedActivity.component?.className)
        // Drains any further starts so the later assertNull sees only new ones.
        while (app.nextStartedActivity != null) Unit

        val restored = mutableListOf<BroadOrder>()
        ServingService.getInstance().setOrderDispatcher { restored.add(it) }
        val serving = BroadOrderManager.getInstance().orderCache.broadOrder
        // The pending order itself is marked as serving, so the next return should hand it to the
        // dispatcher instead of opening a page.
        ServingService.getInstance().orderCache.orderState = ServingService.OrderState(serving, true)
        main.pause().stop()
        main.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNull(app.nextStartedActivity)
        // The pending order goes to the dispatcher instead, and no page is started.
        assertEquals("601", restored.first().mOid)
    }

    @Test
    fun proxyAnswersShownOrderAndPageAnnotation() {
        push("701")
        val page = startedPage()
        val proxy = BroadOrderServiceProviderProxy.getInstance()
        // The proxy reports the order that the page is showing.
        assertEquals("701", proxy.currentOrder.id)
        // The proxy disallows the order page itself and allows MainActivity.
        assertFalse(proxy.isAllowed(page))
        assertTrue(proxy.isAllowed(launch(MainActivity::class.java)))
    }

    @Test
    fun orderArrivingOverOpenPageIsDiscarded() {
        push("801")
        startedPage()
        push("802")
        // The second push starts no activity, and the proxy still reports the first order.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("801", BroadOrderServiceProviderProxy.getInstance().currentOrder.id)
    }
}
