/*
 * A stateless singleton Runnable that only sends one fixed RecordPermission report when run.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordDialogCancelReportRunnable : Runnable {
    override fun run() {
        RecordPermission.report(12, "5")
    }
}
