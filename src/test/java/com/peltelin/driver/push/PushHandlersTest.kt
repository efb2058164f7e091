/*
 * Pushes a type-35 common message through a local push gateway and checks that its handler
 * rebroadcasts the data string unchanged. The gateway starts once per class and its port is set
 * before the push service connects. A local broadcast receiver registered before the push captures
 * the payload, and standin.idleUntil polls until it arrives.
 */
package com.peltelin.driver.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceFinder
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.idleUntil
import standin.PushGateway

@RunWith(RobolectricTestRunner::class)
class PushHandlersTest {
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

    @Test
    fun type35PushReachesItsHandlerWhichBroadcastsThePayload() {
        val push = ServiceFinder.lookup(PushServiceProvider::class.java).get()
        // There is no restart here; the test waits for the push service to connect to this gateway
        // as its only client.
        assertTrue(idleUntil { push.isDiPushConnected && gateway.clients() == 1 })
        var payload: String? = null
        // The receiver is registered before the push is sent, so the broadcast cannot arrive
        // before anyone is listening.
        BroadcastUtil.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                payload = intent.getStringExtra("parameter_receive_msg_data_by_push")
            }
        }, PushHandlers.ACTION_RECEIVE_MSG_BY_PUSH)
        // Unlike the marketing test, this uses the plain CommonMsgReq push type, and 35 picks the
        // handler that broadcasts ACTION_RECEIVE_MSG_BY_PUSH.
        val common = CommonMsgReq.Builder().type(35).data("{\"k\":\"v\"}").build()
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(5L)
            .type(PushMessageType.kPushMessageTypeCommonMsgReq.value).payload(ByteString.of(*common.toByteArray())).build().toByteArray())
        // payload is written by the receiver, so the loop waits until the broadcast has been
        // delivered.
        assertTrue(idleUntil { payload != null })
        assertEquals("{\"k\":\"v\"}", payload)
    }
}
