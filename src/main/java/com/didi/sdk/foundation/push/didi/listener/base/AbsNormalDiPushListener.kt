package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Listener of the app push messages of one payload type, parsed into the payload class.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsDiPushListener() {
    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    override fun decode(data: ByteArray): Any? {
        val push = WIRE.parseFrom(data, PushMsg::class.java)
        if (push.type != getPayloadTypeEnum().value) return null
        return WIRE.parseFrom(push.payload?.toByteArray() ?: ByteArray(0), getPayloadMsgTypeClazz())
    }

    override fun handleMsg(msg: Any) {
        onReceived(WIRE, getPayloadMsgTypeClazz().cast(msg))
    }

    companion object {
        @JvmField
        val WIRE = Wire()
    }
}
