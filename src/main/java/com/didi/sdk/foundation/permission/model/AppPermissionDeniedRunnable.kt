/*
 * Captures an AppPermission, activity, permission and optional callback so that a later run() can
 * send the user to that permission's settings page.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

internal class AppPermissionDeniedRunnable internal constructor(
        private val owner: AppPermission,
        private val activity: FragmentActivity,
        private val permission: Permission,
        private val callback: RequestCallback?) : Runnable {
    override fun run() {
        owner.goToPermissionSettingsPage(activity, permission, callback)
    }
}
