/*
 * Sends realtime-fee pushes through a local PushGateway and checks how they reach
 * TrackListenerManager listeners as OrderFeeEvents. Each push wraps an OrderRealtimeFeeReqV2 in a
 * PushMsg of the app-push message type. Three fees are pushed: a number, a non-number and an empty
 * string. The asserts expect events only for the first and last, with the empty fee read as 0.0.
 * They also expect the plutus data of the first two orders to be stored on OrderControlManager.
 */
package com.peltelin.driver.charge

import android.os.Looper
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager
import com.peltelin.driver.seventyfiveiwojvam.TrackEvent
import com.peltelin.driver.seventyfiveiwojvam.TrackListener
import com.peltelin.driver.seventyfiveiwojvam.TrackListenerManager
import okio.ByteString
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
class ChargeMsgDiPushListenerTest {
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

    private fun pushFee(oid: String, fee: String) {
        // The fixed timestamp 1700 and plutus data of "pd-" plus the order id let each asserted
        // field be traced back to its push.
        val msg = OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(1700L).plutus_data("pd-$oid").total_fee(fee).build()
        // The serialized fee message becomes the PushMsg payload, and the whole serialized PushMsg
        // is what the gateway sends.
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(3L)
            .type(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.value)
            .payload(ByteString.of(*msg.toByteArray())).build().toByteArray())
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun realtimeFeePushReachesTrackListenerAsOrderFeeEvent() {
        val events = mutableListOf<TrackEvent>()
        val listener = TrackListener { events += it }
        TrackListenerManager.getInstance().register(listener)
        // Waits for a client to connect first, so that the pushes below have somewhere to go.
        assertTrue(gateway.awaitClient(5000))

        pushFee("o9", "12.5")
        pushFee("o8", "n/a")
        pushFee("o7", "")
        // The "n/a" fee is expected to produce no event, so two events mean o9 and o7 have both
        // arrived.
        assertTrue(idleUntil { events.size >= 2 })
        TrackListenerManager.getInstance().unregister(listener)

        val fee = events[0] as OrderFeeEvent
        assertEquals("o9", fee.orderId)
        assertEquals(12.5, fee.eventValue, 0.0)
        assertEquals(1700, fee.timestamp)
        assertEquals("pd-o9", OrderControlManager.getInstance().getPlutusData("o9"))
        assertEquals("pd-o8", OrderControlManager.getInstance().getPlutusData("o8"))
        // o8 is missing here even though its plutus data was stored above, because its non-numeric
        // fee produced no event.
        assertEquals(listOf("o9", "o7"), events.map { (it as OrderFeeEvent).orderId })
        assertEquals(0.0, events[1].eventValue, 0.0)
    }
}
