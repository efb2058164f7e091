/*
 * Handles the phone-info permission through the AbsPermission hooks. When the permission is
 * granted, it hides the request description and notifies the callback. When it is denied, it
 * notifies the callback and then shows a dialog whose confirm button runs
 * PhoneInfoOpenSettingsRunnable. The request description shows a fixed title and text. A single
 * shared instance is reached through get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission
{

    companion object
    {
        const val H5_TAKE = 0

        // Created on the first get() call and reused afterwards, so every call returns the same
        // object.
        private val instance: PhoneInfoPermission by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission
        {
            return instance
        }
    }

    // The request description is hidden first so it is no longer on screen when the result is
    // delivered.
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)
    {
        hidePermissionRequestDesc(activity)
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    )
    {
        // The denial is delivered before the dialog appears, so the caller learns of it whichever
        // button the user picks.
        callback?.onPermissionDenied(permission)
        var title: String
        var msg: String
        // Both branches pick the same strings, so the scene value does not change the dialog text.
        if (permission.getScene() != 0)
        {
            title =
                getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            msg =
                getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else
        {
            title =
                getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            msg =
                getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }

        // The "not open" button has no action and only closes; "go open" runs
        // PhoneInfoOpenSettingsRunnable to open the settings page.
        showDialog(
            activity,
            title,
            msg,
            getString(R.string.not_open),
            null,
            getString(R.string.go_open),
            PhoneInfoOpenSettingsRunnable(
                this, activity, permission,
                callback
            )
        )
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission
    )
    {
        var title: String
        // As with the denial dialog, both scene branches give the same title.
        if (permission.getScene() != 0)
        {
            title = "设备权限使用说明"
        } else
        {
            title = "设备权限使用说明"
        }
        val desc = "用于检测您的设备是否被盗，保障人车一致和账号安全"
        showPermissionRequestDesc(
            activity, title, desc
        )
    }

    // Each call returns a new PhoneInfoPermissionItem rather than a shared instance.
    override fun getOnH5Take(): PermissionServiceProvider.Permission = PhoneInfoPermissionItem()
}
