/*
 * End-to-end push test. A PushGateway is started once for the class and the push port points at
 * it. Each order is pushed as a PushMsg that wraps a DriverNewOrderComingReq carrying only the
 * oid. The app then pulls the order details from BackendServer and asks to start
 * BroadOrderActivity. pushOrderAndOpenPage waits for that start, checks that the pull carried the
 * oid, and builds the page from the started intent. The test checks that a plain order shows
 * GrabOrderFragment and a speed order shows SpeedOrderFragment.
 */
package com.didi.sdk.business.broadorder

import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.broadorder.view.BroadOrderActivity
import com.didi.sdk.business.broadorder.view.show.GrabOrderFragment
import com.didi.sdk.business.broadorder.view.show.SpeedOrderFragment
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import standin.PushGateway

@RunWith(RobolectricTestRunner::class)
class BroadOrderPushTest {
    companion object {
        private lateinit var gateway: PushGateway

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = PushGateway.start()
            // The port is static and is set before the test waits for the app's push client to
            // connect.
            PushConstants.DEFAULT_PUSH_PORT = gateway.port()
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() = gateway.stop()
    }

    private fun pushOrderAndOpenPage(backend: BackendServer, oid: String, speed: Boolean): BroadOrderActivity {
        // The pull answer for this oid is in place before the push, because the push carries only
        // the oid and the page text comes from this answer.
        backend.put("/api/v1/driver" + BroadOrderManager.PULL_PATH,
            """{"errno":0,"data":{"order":{"oid":"$oid","is_speed":$speed,"title":"Mall","start_poi":{"name":"North gate"}}}}""")
        val req = DriverNewOrderComingReq.Builder().oid(oid).build()
        // The oid is also used as the message id through toLong, so it has to be numeric.
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(oid.toLong())
            .type(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value).payload(ByteString.of(*req.toByteArray())).build().toByteArray())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 20000
        var intent = app.nextStartedActivity
        // Poll for up to 20 seconds, idling the main looper between checks, because the push
        // arrives over a socket off the main thread.
        while (intent == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            intent = app.nextStartedActivity
        }
        assertEquals(BroadOrderActivity::class.java.name, intent.component?.className)
        // last() makes sure the second order is checked against its own pull and not the first.
        assertEquals(oid, backend.calls("/api/v1/driver" + BroadOrderManager.PULL_PATH).last().params["oid"])
        return Robolectric.buildActivity(BroadOrderActivity::class.java, intent).setup().get()
    }

    @Test
    fun pushedOrderOpensItsPageAndSpeedOrderTheSpeedPage() {
        // The app's push client must connect to the gateway first, or the push would have no
        // receiver.
        assertTrue(gateway.awaitClient(5000))
        val backend = BackendServer.start()
        RequestEnvService.getInstance().hostUrl = backend.url()
        val page = pushOrderAndOpenPage(backend, "9001", speed = false)
        assertTrue(page.supportFragmentManager.fragments.single() is GrabOrderFragment)
        assertEquals("North gate", page.findViewById<TextView>(R.id.orderStart).text.toString())
        // Refusing closes the first order before the second push; BroadOrderTest shows that an
        // order arriving over an open page is discarded.
        page.findViewById<TextView>(R.id.refuseBtn).performClick()

        val speed = pushOrderAndOpenPage(backend, "9002", speed = true)
        assertTrue(speed.supportFragmentManager.fragments.single() is SpeedOrderFragment)
        backend.stop()
    }
}
