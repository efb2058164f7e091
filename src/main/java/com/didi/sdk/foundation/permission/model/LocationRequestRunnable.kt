/*
 * Defers a location permission request until run() is called, and then schedules it through
 * ContextTaskRunner for the stored activity.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextTaskRunner
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 定位权限请求
 *
 */
internal class LocationRequestRunnable(
    private val locationPermission: LocationPermission,
    private val activity: FragmentActivity,
    private val requestCode: Int,
    private val permission: PermissionServiceProvider.Permission
) : Runnable {
    override fun run() {
        // run() does not request anything itself; the task sent to the runner later calls
        // requestPermission with the stored request code and permission.
        ContextTaskRunner.getInstance().execute(
            activity
        ) { locationPermission.requestPermission(activity, requestCode, permission) }
    }
}
