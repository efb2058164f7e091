package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.push.log.PushLog

/**
 * Hands a pushed message to the listener and logs any exception raised while handling it.
 */
internal class DispatchMsgTask constructor(
        private val listener: AbsDiPushListener,
        private val msg: Any) : () -> Unit {
    /**
     * Runs the handler and contains any Exception, so one failing listener does not propagate out
     * of this task.
     */
    override fun invoke() {
        try {
            listener.handleMsg(msg)
        } catch (e: Exception) {
            // Only the localized message is logged, not the stack trace; errors (Throwable outside
            // Exception) still escape.
            PushLog.logError("AbsDiPushListener -> ", "Exception is handling push. " + e.localizedMessage)
        }
    }
}
