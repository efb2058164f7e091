/*
 * Reads the location toggle state and reports it to a SwitchStateCallback on the main thread,
 * passing along the permission it was built with.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.CommonUtils

internal class LocationSwitchStateAction(
        private val callback: LocationPermission.SwitchStateCallback,
        private val permission: PermissionServiceProvider.Permission
) : () -> Unit {

    override fun invoke() {
        val locationService = LocationService.getInstance()
        // The state is read on the calling thread before the hop to the main thread, so the
        // callback gets the value as of invoke, not as of when the posted block runs.
        val toggleState = locationService.getToggleState()
        // Report the toggle state to the callback on the main thread
        CommonUtils.runOnMainThread {
            when (toggleState) {
                0 -> {
                    callback.onDisabled(permission)
                }
                2 -> {
                    callback.onWhileUsing(permission)
                }
                1 -> {
                    callback.onAlways(permission)
                }
                else -> {
                    callback.onDenied(permission)
                }
            }
        }
    }

}
