/*
 * Two confirm actions for deny dialogs. The camera one defers to its owner's
 * goToPermissionSettingsPage. The phone-info one calls PermissionUtils.goToPermissionSettings
 * directly, without its owner.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

/** "Go open" of the camera deny dialog: the settings page. */
internal class OpenSettingsRunnable(private val owner: CameraPermission, private val activity: FragmentActivity,
                                    private val permission: Permission, private val callback: RequestCallback?) : Runnable {
    override fun run() {
        owner.goToPermissionSettingsPage(activity, permission, callback)
    }
}

/** "Go open" of the phone-info deny dialog: the settings page. */
internal class PhoneInfoOpenSettingsRunnable(private val owner: PhoneInfoPermission, private val activity: FragmentActivity,
                                             private val permission: Permission, private val callback: RequestCallback?) : Runnable {
    /**
     * A non-null callback is passed on, so it hears the grant state again when the user returns
     * from settings.
     */
    override fun run() {
        com.didi.sdk.foundation.permission.PermissionUtils.goToPermissionSettings(activity, permission, callback)
    }
}
