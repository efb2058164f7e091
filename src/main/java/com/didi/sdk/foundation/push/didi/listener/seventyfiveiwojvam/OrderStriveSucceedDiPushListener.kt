/*
 * Pins a listener to strive-success pushes. The message type, payload kind and
 * OspreyOrderStriveSuccReq class are constants behind final overrides, so subclasses only handle
 * the message.
 */
package com.didi.sdk.foundation.push.didi.listener.seventyfiveiwojvam

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class OrderStriveSucceedDiPushListener :
        AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    /**
     * Every listener in this package returns this same app push message type, so only the payload
     * kind below tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
