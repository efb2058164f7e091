/*
 * Sends a marketing message through a local push gateway and checks that it lands in
 * MsgNavigator's home message list with its title and type. The gateway starts once per class, and
 * its port is written into the push default port before the test reconnects the push service. The
 * message is a CommonMsgReq carrying JSON, wrapped as the payload of a PushMsg frame.
 */
package com.peltelin.driver.msg

import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.listener.HhJsonDiPushListener
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceFinder
import com.peltelin.driver.home.HomeBackend.idleUntil
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.PushGateway

@RunWith(RobolectricTestRunner::class)
class MarketingPushTest {
    companion object {
        private lateinit var gateway: PushGateway

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = PushGateway.start()
            // DEFAULT_PUSH_PORT is static and read when a push link is opened, so it is set once
            // here, before any test starts the push service.
            PushConstants.DEFAULT_PUSH_PORT = gateway.port()
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() = gateway.stop()
    }

    @Test
    fun marketingPushReachesMsgNavigator() {
        val push = ServiceFinder.lookup(PushServiceProvider::class.java).get()
        // Stopping and restarting the push service makes the new link use the gateway port set
        // above.
        push.stopPush()
        // A link the stop closed leaves the gateway's list first, so the push goes to the new one.
        idleUntil { gateway.clients() == 0 || push.isDiPushConnected }
        push.startPush()
        // Exactly one client is required, so gateway.push reaches this link and no other.
        assertTrue(idleUntil { push.isDiPushConnected && gateway.clients() == 1 })
        val msg = CommonMsgReq.Builder().type(HhJsonDiPushListener.TYPE_MARKETING)
            .data("""{"id":"promo-7","type":5,"title":"Weekend promo","uid":"someone-else"}""").build()
        // The frame nests two messages: the CommonMsgReq bytes become the payload of a PushMsg of
        // type HhCommonMsgReq, sent as an app push message with p_id 7.
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(7L)
            .type(PushMessageType.kPushMessageTypeHhCommonMsgReq.value).payload(ByteString.of(*msg.toByteArray())).build().toByteArray())
        assertTrue(idleUntil { MsgNavigator.getHomeMsgs().value.orEmpty().any { it.mId == "promo-7" } })
        // The lookup by id "promo-7" finds the pushed message even if the list also holds home
        // messages from elsewhere.
        val got = MsgNavigator.getHomeMsgs().value!!.first { it.mId == "promo-7" }
        assertEquals("Weekend promo", got.mTitle)
        assertEquals(5, got.mType)
        // The uid written in the pushed JSON must not be the uid on the stored message.
        assertTrue(got.mUid != "someone-else")
    }
}
