/*
 * Handles the four outcomes of a location switch-state check: only the on state grants, and each
 * other state runs checkSwitchState again with its own mode.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

class HandlePermissionGrantedCallback(private val locationPermission: LocationPermission, private val callback: PermissionServiceProvider.RequestCallback?, private val activity: FragmentActivity) : LocationPermission.SwitchStateCheckCallback {

    override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
        // The caller hears of the grant before locationPermission does; a null callback is
        // skipped, but onGranted still runs.
        callback?.onPermissionGranted(permission)
        locationPermission.onGranted(permission)
    }

    override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
        // GPS-only, network-only and off pass modes 0, 1 and 2 in that order.
        locationPermission.checkSwitchState(activity, callback, permission, 0)
    }

    override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
        locationPermission.checkSwitchState(activity, callback, permission, 1)
    }

    override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
        locationPermission.checkSwitchState(activity, callback, permission, 2)
    }
}
