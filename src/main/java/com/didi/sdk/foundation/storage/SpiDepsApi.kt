/*
 * Routes this package's dependencies through shared services: the Application comes from
 * ContextProviderService, and log messages go to AppLogger at debug or warning level.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ContextProviderService

internal class SpiDepsApi {

    companion object {

        @JvmStatic
        fun getApp(): Application {
            return ContextProviderService.getInstance().app
        }

        /**
         * JvmOverloads lets Java callers omit the throwable argument.
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            AppLogger.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            AppLogger.getInstance().warn(msg, throwable)
        }
    }
}
