/*
 * Runnable that calls requestPermission on recordPermission with the captured activity, permission
 * and non-null callback, matching ReportRequestRunnable but without sending a report first.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RequestRunnable(private val recordPermission: RecordPermission, private val activity: FragmentActivity, private val permission: PermissionServiceProvider.Permission, private val callback: PermissionServiceProvider.RequestCallback) : Runnable {
    override fun run() {
        recordPermission.requestPermission(activity, permission, callback)
    }
}
