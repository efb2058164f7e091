package com.didi.sdk.foundation.permission.model

/**
 * Stateless singleton, so one shared instance can be posted repeatedly.
 */
internal object ReportRunnable : Runnable {

    override fun run() {
        // Reports on the shared record permission id with fixed codes 7 and "3".
        RecordPermission.permissionId.report(7, "3")
    }
}
