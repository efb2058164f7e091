package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Common push messages of the Hh line, handled like the others.
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner() {
    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeHhCommonMsgReq
}
