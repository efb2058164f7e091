package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.google.gson.Gson
import com.squareup.wire.Wire

/**
 * DMC push messages go to the registered DMC listeners of their type, the JSON data parsed into
 * each listener's data class.
 */
open class DmcDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {
    override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDmcMsgReq

    override fun getPayloadMsgTypeClazz() = CommonMsgReq::class.java

    override fun onReceived(wire: Wire, msg: CommonMsgReq) {
        DiPushManager.dmcListeners.filter { it.type == msg.type }.forEach { deliver(it, msg.data) }
    }

    private fun <T> deliver(listener: DmcDiPushListener<T>, data: String?) {
        listener.onDmcPush(Gson().fromJson(data, listener.dataClass))
    }
}
