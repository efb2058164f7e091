/*
 * Static entry points route the app context lookup, login-state listener registration and debug or
 * warning logging to shared singleton services, so speech-package callers need no instance.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

// JvmStatic 生成静态方法，调用类不需要创建对象
class SpiDepsApi {
    companion object {

        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        // throwable is accepted but not forwarded to the debug log
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            AppLogger.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Unlike logDebug, this passes the throwable on to the logger, which gets null when
            // Java callers use the one-argument overload that JvmOverloads generates.
            AppLogger.getInstance().warning(msg,throwable)
        }

    }

}
