/*
 * Fixes a listener's type hooks to the order-cancelled payload carried in app push messages, so
 * concrete subclasses only decide what to do with a DriverOrderCancelledReq.
 */
package com.didi.sdk.foundation.push.didi.listener.seventyfiveiwojvam

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单取消的push
 */
abstract class OrderCancelledDiPushListener :
        AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * The payload kind and the class returned below name the same message, so changing one without
     * the other would leave them describing different messages.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
