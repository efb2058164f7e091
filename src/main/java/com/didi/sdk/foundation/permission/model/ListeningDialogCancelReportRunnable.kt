package com.didi.sdk.foundation.permission.model

/**
 * Stateless singleton, so one shared instance can be posted repeatedly.
 */
internal object ListeningDialogCancelReportRunnable : Runnable {

    override fun run() {
        // Reports on the record permission with fixed codes 7 and "3".
        RecordPermission.report(7, "3")
    }
}
