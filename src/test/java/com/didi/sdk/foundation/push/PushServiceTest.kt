/*
 * Robolectric tests for the push service, run against a local PushGateway started once for the
 * class. DEFAULT_PUSH_PORT is pointed at the gateway before any test, and the provider comes from
 * ServiceFinder. Most tests first wait for the link, meaning the service reports it is connected
 * and the gateway counts one client. The tests cover link-state broadcasts, messages sent to the
 * gateway, pushed messages reported to a BackendServer, common messages reaching a listener on the
 * main thread, and PushManager forwarding to the service.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceFinder
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.idleUntil
import standin.BackendServer
import standin.PushGateway

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    companion object {
        /**
         * Set in startGateway and shared by every test in the class.
         */
        private lateinit var gateway: PushGateway

        @BeforeClass
        @JvmStatic
        fun startGateway() {
            gateway = PushGateway.start()
            // Runs before any test instance exists, so the port is in place before the provider
            // field is looked up.
            PushConstants.DEFAULT_PUSH_PORT = gateway.port()
        }

        @AfterClass
        @JvmStatic
        fun stopGateway() = gateway.stop()
    }

    /**
     * Looked up again for each test instance.
     */
    private val push: PushServiceProvider = ServiceFinder.lookup(PushServiceProvider::class.java).get()

    /**
     * Returns whether the link came up, and callers assert it. Requiring exactly one gateway
     * client rules out a half-closed old connection.
     */
    private fun linkUp() = idleUntil { push.isDiPushConnected && gateway.clients() == 1 }

    @Test
    fun pushStartedByAppConnectsAndBroadcastsLinkState() {
        assertTrue(linkUp())
        val heard = mutableListOf<String>()
        // Records the action of each broadcast it receives for the two link actions.
        BroadcastUtil.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard += intent.action!!
            }
        }, PushConstants.ACTION_PUSH_CONNECTED, PushConstants.ACTION_LINK_STATE_OFFLINE)
        // Stopping the push should broadcast offline, and starting it again should broadcast
        // connected.
        push.stopPush()
        assertTrue(idleUntil { heard.lastOrNull() == PushConstants.ACTION_LINK_STATE_OFFLINE })
        push.startPush()
        assertTrue(idleUntil { heard.lastOrNull() == PushConstants.ACTION_PUSH_CONNECTED })
    }

    @Test
    fun sentMessageReachesGatewayWithTypeAndBytes() {
        assertTrue(linkUp())
        val msg = BinaryMsg.Builder().type(7).payload(ByteString.of(1, 2, 3)).build()
        // sendMessage returns the message id, which must match the id of the frame the gateway
        // receives.
        val id = push.sendMessage(MsgType.kMsgTypeCollectSvrNoRspReq.value, msg)
        // Waits up to 5000 ms for a frame of this type; its data must be the encoded BinaryMsg.
        val frame = gateway.awaitFrame(MsgType.kMsgTypeCollectSvrNoRspReq.value, 5000)
        assertArrayEquals(msg.toByteArray(), frame.data)
        assertEquals(id.toLong(), frame.id)
    }

    @Test
    fun appPushMessageIsReportedToBackendByMsgGateUpload() {
        val backend = BackendServer.start()
        RequestEnvService.getInstance().hostUrl = backend.url()
        // Stores the ticket in the "imconfig" preferences under new_driver_ticket. The report
        // later carries it as both token and ticket.
        RuntimeEnvironment.getApplication().getSharedPreferences("imconfig", Context.MODE_PRIVATE)
            .edit().putString("new_driver_ticket", "tk-1").commit()
        // Waits for the gateway to drop to zero clients and then reconnects, so the pushed message
        // arrives on a connection opened after the ticket was stored.
        push.stopPush()
        assertTrue(idleUntil { gateway.clients() == 0 })
        push.startPush()
        assertTrue(linkUp())
        // Pushes p_id 42, which the report must carry as "42" with state "3".
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(42L).build().toByteArray())
        val report = backend.await("/server/msgmonitor/update", 5000)
        // Stopped here because no @After manages this server.
        backend.stop()
        assertEquals("GET", report.method)
        assertEquals(mapOf("p_id" to "42", "state" to "3", "token" to "tk-1", "ticket" to "tk-1"), report.params)
    }

    @Test
    fun commonPushMessageReachesCommonListenerOnMainThread() {
        assertTrue(linkUp())
        var got: Pair<Int, String?>? = null
        push.registerCommonDiPushListener(object : CommonDiPushListener {
            override fun onCommonPush(type: Int, data: String?) {
                // Records only calls made on the main looper, so got stays null if delivery comes
                // on another thread.
                if (Looper.myLooper() == Looper.getMainLooper()) got = type to data
            }
        })
        val common = CommonMsgReq.Builder().type(35).data("{\"a\":1}").build()
        // The common message is encoded into the PushMsg payload with the common message type. The
        // listener should get type 35 and the JSON string unchanged.
        gateway.push(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder().p_id(1L)
            .type(PushMessageType.kPushMessageTypeCommonMsgReq.value).payload(ByteString.of(*common.toByteArray())).build().toByteArray())
        assertTrue(idleUntil { got != null })
        assertEquals(35 to "{\"a\":1}", got)
    }

    @Test
    fun servingManagerForwardsToThePushService() {
        assertTrue(linkUp())
        // Sends type 0x0302 with one byte; the id PushManager returns must match the id of the
        // gateway's frame.
        val id = PushManager.getInstance().send(0x0302, byteArrayOf(9))
        assertEquals(id.toLong(), gateway.awaitFrame(0x0302, 5000).id)
    }
}
