package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire
import org.json.JSONException
import org.json.JSONObject

/** Hh common push messages of one [type]: their JSON data goes to [onReceive] on the main thread. */
abstract class HhJsonDiPushListener(private val type: Int) : AbsNormalDiPushListener<CommonMsgReq>() {
    override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeHhCommonMsgReq

    override fun getPayloadMsgTypeClazz() = CommonMsgReq::class.java

    override fun onReceived(wire: Wire, msg: CommonMsgReq) {
        if (msg.type != type) return
        onReceive(try {
            msg.data?.let { JSONObject(it) }
        } catch (e: JSONException) {
            null
        })
    }

    open fun onReceive(data: JSONObject?) {}

    companion object {
        const val TYPE_MARKETING = 1
        const val TYPE_PAY = 2
        const val TYPE_REGISTER_RESULT = 3
    }
}
