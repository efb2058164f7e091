package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * DMC push messages of the Hh line, handled like the others.
 */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner() {
    override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeHhDmcMsgReq
}
