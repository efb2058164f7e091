/*
 * AppPermission sends grants straight to the callback. On denial it tells the callback, then shows
 * a dialog whose confirm action comes from settingsRunnable. DevicePermission only swaps that
 * action. PermissionFlow looks up the registered checker for a permission and hands the denial to
 * it.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

/** A checker for any other app permission: a denial offers the settings page. */
open class AppPermission : AbsPermission() {
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        // Both tips strings are format strings, each filled with the permission's own description.
        showPermissionRequestDesc(activity, getString(R.string.permission_tips_title, permission.getDesc()), getString(R.string.permission_tips_content, permission.getDesc()))
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // The callback hears the denial before the dialog opens; whatever the user picks next goes
        // only to the runnable.
        callback?.onPermissionDenied(permission)
        showDialog(activity, getString(R.string.permission_denied_title, permission.getDesc()), null, getString(R.string.not_open), null,
                getString(R.string.go_open), settingsRunnable(activity, permission, callback))
    }

    /**
     * Hook for the dialog's confirm action, so subclasses change it without touching the dialog
     * flow.
     */
    internal open fun settingsRunnable(activity: FragmentActivity, permission: Permission, callback: RequestCallback?): Runnable =
        AppPermissionDeniedRunnable(this, activity, permission, callback)
}

/** A checker for device permissions (phone state and the like). */
class DevicePermission : AppPermission() {
    override fun settingsRunnable(activity: FragmentActivity, permission: Permission, callback: RequestCallback?): Runnable =
        HandlePermissionDeniedRunnable(this, activity, permission, callback)
}

/** Hands a denial to the permission's own checker. */
class PermissionFlow {
    /**
     * The cast requires the registered checker to extend AbsPermission; any other type throws
     * ClassCastException.
     */
    fun handleDenied(activity: FragmentActivity, permission: Permission, callback: RequestCallback) {
        (com.didi.sdk.business.api.PermissionService.getInstance().checkerOf(permission) as AbsPermission)
                .handlePermissionDenied(activity, callback, permission)
    }
}
