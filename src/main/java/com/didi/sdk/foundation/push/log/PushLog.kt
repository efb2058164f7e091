package com.didi.sdk.foundation.push.log

import com.didi.sdk.business.api.AppLogger

object PushLog {
    @JvmStatic
    fun logInfo(tag: String, msg: String) = AppLogger.getInstance().info(tag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String) = AppLogger.getInstance().error(tag + msg)
}
