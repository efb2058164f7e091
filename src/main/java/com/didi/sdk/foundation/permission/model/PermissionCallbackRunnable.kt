/*
 * Runnable that tells the callback the given permission was denied; with a null callback, running
 * it does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionCallbackRunnable(
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val permission: PermissionServiceProvider.Permission
) : Runnable {

    override fun run() {
        callback?.onPermissionDenied(permission)
    }
}
