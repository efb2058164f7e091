package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ContextProviderService

internal object SpiDepsApi {
    @JvmStatic
    fun getAppContext(): Context = SystemUtil.context

    @JvmStatic
    fun getTopActivity(): Activity? = ContextProviderService.getInstance().getCurrentActivity()

    @JvmStatic
    fun log(msg: String) = AppLogger.getInstance().info(msg)

    @JvmStatic
    fun log(msg: String, e: Exception) = AppLogger.getInstance().warn(msg, e)
}
