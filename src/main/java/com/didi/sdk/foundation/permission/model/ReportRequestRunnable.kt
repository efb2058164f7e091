/*
 * Runnable that first sends report 6 with "4", then calls requestPermission on recordPermission
 * with the captured activity, permission and non-null callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class ReportRequestRunnable(private val recordPermission: RecordPermission, private val activity: FragmentActivity, private val permission: PermissionServiceProvider.Permission, private val callback: PermissionServiceProvider.RequestCallback) : Runnable {
    override fun run() {
        RecordPermission.report(6, "4")
        recordPermission.requestPermission(activity, permission, callback)
    }
}
