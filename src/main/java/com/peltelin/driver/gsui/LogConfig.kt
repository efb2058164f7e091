/*
 * Sets up the logging library once: it builds a LoggerConfig with fixed size caps, upload enabled
 * and levels taken from PreferenceStore, then passes it to LoggerFactory.init.
 */
package com.peltelin.driver.gsui

import android.content.Context
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.LoggerConfig
import com.didi.sdk.logging.LoggerFactory
import com.didi.sdk.logging.util.Supplier
import com.peltelin.driver.sdk.storage.PreferenceStore

object LogConfig {

    /**
     * Byte limits of 550 MiB for all log files and 5 MiB per file; the trailing L makes each
     * product a Long.
     */
    private val totalFileSize = 550 * 1024 * 1024L
    private val maxFileSize = 5 * 1024 * 1024L

    fun initLoggerConfig(context: Context) {
        // The file and logcat levels are read once, while the config is built, but the phone and
        // uid lambdas run only when the logger calls them.
        LoggerFactory.init(
            context, LoggerConfig.Builder()
                .host("https://catchdata.example/")
                .totalFileSize(totalFileSize)
                .maxFileSize(maxFileSize)
                .debug(true)
                .uploadEnabled(true)
                .fileLevel(PreferenceStore.getFileLogLevel())
                .logcatLevel(PreferenceStore.getLogcatLevel())
                .phoneSupplier(Supplier { DriverInfoService.getInstance().getPhone() })
                .uidSupplier(Supplier { DriverInfoService.getInstance().getUid() })
                .build()
        )
    }
}
