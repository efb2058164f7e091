/*
 * Runnable that logs and reports the action, closes the deny dialog held by the given
 * RecordPermission, then opens the permission settings page through that same object.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.PermissionServiceProvider

internal class DenyRecordDialogRunnable(
    private val recordPermission: RecordPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {

    override fun run() {
        AppLogger.getInstance().log("AudioRecordHelper -- > DenyFullRecordDlg --> set()")
        RecordPermission.report(12, "4")
        com.didi.sdk.tools.utils.DialogUtils.dismiss(
            recordPermission.denyFullRecordDialog
        )
        // The caller's callback and permission are handed on unchanged.
        recordPermission.goToPermissionSettingsPage(activity, permission, callback)
    }
}
