package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.PushMessageHandler
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.foundation.push.log.PushLog
import com.didichuxing.foundation.service.ServiceLoader
import com.squareup.wire.Wire

/**
 * Common push messages go to the registered common listeners and to the PushMessageHandlers (SPI)
 * of their type.
 */
open class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {
    override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun getPayloadMsgTypeClazz() = CommonMsgReq::class.java

    override fun onReceived(wire: Wire, msg: CommonMsgReq) {
        val type = msg.type ?: 0
        DiPushManager.commonListeners.forEach { it.onCommonPush(type, msg.data) }
        for (handler in ServiceLoader.load(PushMessageHandler::class.java)) {
            if (handler.type != type) continue
            try {
                handler.handle(msg.data)
            } catch (t: Throwable) {
                PushLog.logError("CommonDiPushListener -> ", "handler of type $type failed: $t")
            }
        }
    }
}
