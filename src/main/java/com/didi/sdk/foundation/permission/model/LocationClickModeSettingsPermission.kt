/*
 * Describes fine location as a non-compulsive permission whose checker is LocationPermission, with
 * scene 2 and request code 1.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Only code in this module can create it, because the constructor is internal.
 */
class LocationClickModeSettingsPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getScene(): Int {
        return 2
    }

    /**
     * Returning false means this permission is not checked when a page starts.
     */
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getRequestCode(): Int {
        return 1
    }


}
