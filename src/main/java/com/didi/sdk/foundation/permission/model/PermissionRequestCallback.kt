/*
 * Adapts a request result back into an AbsPermission: each result hides the request description
 * first, then goes to the matching grant or deny handler on absPermission.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionRequestCallback(private val absPermission: AbsPermission, private val activity: FragmentActivity, private val callback: PermissionServiceProvider.RequestCallback?) : PermissionServiceProvider.RequestCallback {
    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        absPermission.hidePermissionRequestDesc(activity)
        // The caller's possibly null callback is forwarded, not this wrapper.
        absPermission.handlePermissionGranted(activity, callback, permission)
    }

    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
        absPermission.hidePermissionRequestDesc(activity)
        absPermission.handlePermissionDenied(activity, callback, permission)
    }
}
