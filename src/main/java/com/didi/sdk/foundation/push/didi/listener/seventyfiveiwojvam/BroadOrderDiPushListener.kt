/*
 * Binds a listener to new-order pushes. Its three final hooks pin the app push message type, the
 * new-order payload kind and the DriverNewOrderComingReq class, so subclasses are left only with
 * the handling.
 */
package com.didi.sdk.foundation.push.didi.listener.seventyfiveiwojvam

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class BroadOrderDiPushListener :
        AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    /**
     * Final, so no subclass can change which push this listener matches.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
