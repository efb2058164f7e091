/*
 * Runnable that calls permissionFlow.handleDenied with the captured activity, permission and
 * callback, so the denial handling can run wherever a Runnable is taken.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionFlowRunnable(private val permissionFlow: PermissionFlow, private val activity: FragmentActivity, private val permission: PermissionServiceProvider.Permission, private val callback: PermissionServiceProvider.RequestCallback) : Runnable {
    override fun run() {
        permissionFlow.handleDenied(activity, permission, callback)
    }
}
