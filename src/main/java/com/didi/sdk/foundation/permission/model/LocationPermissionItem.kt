/*
 * Gives PermissionServiceProvider a constant description of fine-location access: optional, not
 * checked when a page starts, with LocationPermission as the class that runs the check.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionItem : PermissionServiceProvider.Permission {
    override fun isCompulsive() = false
    override fun getRequestCode() = 0
    override fun getString() = Manifest.permission.ACCESS_FINE_LOCATION
    override fun getDesc() = "定位"
    override fun checkOnPageStarted() = false
    override fun getScene() = 1
    override fun getCheckerClz() = LocationPermission::class.java
}
