/*
 * Watches incoming push responses for the app push message type and reports the p_id of each
 * matching PushMsg to the /server/msgmonitor/update endpoint. The payload is decoded with one
 * shared Wire instance. generateKey builds its key from the same type that onReceive checks.
 * Payloads that fail to parse or carry no p_id are dropped silently.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushRequestParams
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(value = PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // Parse errors become null through runCatching, so a malformed payload ends the call
            // without throwing.
            val pushMsg = kotlin.runCatching {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            }.getOrNull()
            val pId = pushMsg?.p_id ?: return
            uploadPushId(pId.toString())
        }
    }

    private fun uploadPushId(pid: String) {
        val netClient = NetClient.getInstance()
        val requestBuilder = NetRequest.Builder()
            .method(NetRequestType.GET)
            .host(NetClient.formatHost(PushConfig.getHostUrl()))
            .path("/server/msgmonitor/update")
        // The query carries p_id, the fixed state code and the push client's current token,
        // encoded by PushRequestParams.
        val params = mapOf(
            "p_id" to pid,
            "state" to MSG_ARRIVED_PASS,
            "token" to PushClient.getClient().option.token
        )
        netClient.execute(requestBuilder.params(PushRequestParams.encode(params)).build(), null)
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    companion object {
        private const val MSG_ARRIVED_PASS = 3
        /**
         * Created on first use and shared by every instance; Kotlin's default lazy is
         * synchronized.
         */
        private val sWire: Wire by lazy {
            Wire()
        }
    }
}
