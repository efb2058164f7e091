package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Binds listeners to the realtime-fee pushes of the order in service.
 */
abstract class OrderFeeDiPushListener : AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2

    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> = OrderRealtimeFeeReqV2::class.java
}
