/*
 * Describes a compulsive location permission checked by LocationPermission, with scene 1 and
 * request code 2, that is not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 定位权限-出车场景
 *
 */
class LocationStartOffPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String {
        // ACCESS_BACKGROUND_LOCATION exists only from Android 10 (Q), so older devices ask for
        // ACCESS_FINE_LOCATION instead. For example, SDK 29 gets background location and SDK 28
        // gets fine location.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    override fun isCompulsive(): Boolean {
        // Unlike the click-mode location permission, which returns false, this one is compulsive.
        return true
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getScene(): Int {
        return 1
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getRequestCode(): Int {
        return 2
    }
}
