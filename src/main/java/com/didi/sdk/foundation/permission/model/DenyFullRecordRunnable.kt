/*
 * Runnable that logs a cancel line, sends report 12 with "3", then dismisses the dialog tied to
 * recordPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.tools.utils.DialogUtils

internal class DenyFullRecordRunnable(private val recordPermission: RecordPermission) : Runnable {
    override fun run() {
        AppLogger.getLogger().log("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        RecordPermission.report(12, "3")
        // getDialog is a static lookup that takes the instance, not a member call on it.
        DialogUtils.dismiss(RecordPermission.getDialog(recordPermission))
    }
}
