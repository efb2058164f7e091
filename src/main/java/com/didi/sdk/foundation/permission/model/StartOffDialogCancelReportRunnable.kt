/*
 * Stateless singleton Runnable that only sends report 6 with "3".
 */
package com.didi.sdk.foundation.permission.model

internal object StartOffDialogCancelReportRunnable : Runnable {
    override fun run() {
        RecordPermission.report(6, "3")
    }
}
