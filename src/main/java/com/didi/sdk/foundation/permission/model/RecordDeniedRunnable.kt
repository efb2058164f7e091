/*
 * Runs after a recording permission denial: it sends a RecordPermission report and then opens the
 * settings page with the stored activity, permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

internal class RecordDeniedRunnable internal constructor(
        private val owner: RecordPermission,
        private val activity: FragmentActivity,
        private val permission: Permission,
        private val callback: RequestCallback?) : Runnable {
    override fun run() {
        // The report is sent before navigation, so it goes out before the settings page opens.
        RecordPermission.report(7, "4")
        owner.goToPermissionSettingsPage(activity, permission, callback)
    }
}
