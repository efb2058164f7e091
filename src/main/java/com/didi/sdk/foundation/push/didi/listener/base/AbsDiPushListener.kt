package com.didi.sdk.foundation.push.didi.listener.base

import android.os.Handler
import android.os.Looper
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.log.PushLog
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey

/**
 * A push data listener for one message type: frames it can decode are handled on the main thread.
 */
abstract class AbsDiPushListener : AbsPushRcvDataListener(), DiPushListener {
    abstract fun getMsgTypeEnum(): MsgType

    /** The message a frame carries for this listener, or null when it is not for it. */
    abstract fun decode(data: ByteArray): Any?

    abstract fun handleMsg(msg: Any)

    override fun generateKey(): Long = PushKey.Creator.createPushMsgKey(getMsgTypeEnum().value).generateKey()

    override fun onReceive(response: ByteArrayPushResponse) {
        val msg = try {
            decode(response.originData)
        } catch (e: Exception) {
            PushLog.logError("AbsDiPushListener -> ", "Exception is decoding push. " + e.localizedMessage)
            null
        } ?: return
        Handler(Looper.getMainLooper()).post(DispatchMsgTask(this, msg))
    }
}
