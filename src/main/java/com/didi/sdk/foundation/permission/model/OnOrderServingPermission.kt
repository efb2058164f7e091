/*
 * Location permission used while an order is being served: background location on Android 10 (Q)
 * and later, fine location before. It is compulsive, is checked on page start, and names
 * LocationPermission as its checker.
 */
package com.didi.sdk.foundation.permission.model

import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class OnOrderServingPermission : PermissionServiceProvider.Permission {

    override fun getString(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        "android.permission.ACCESS_BACKGROUND_LOCATION"
    } else {
        "android.permission.ACCESS_FINE_LOCATION"
    }

    override fun getRequestCode(): Int = 3

    override fun getDesc(): String {
        return "定位"
    }

    override fun getScene(): Int {
        return 2
    }

    /**
     * Being compulsive keeps AbsPermission.request from skipping the system prompt when this
     * permission is permanently denied.
     */
    override fun isCompulsive(): Boolean {
        return true
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }
}
