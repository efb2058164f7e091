/*
 * Runnable that reports the stored permission as denied to the callback; with a null callback, run
 * does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class NullSafeCallbackRunnable(private val callback: PermissionServiceProvider.RequestCallback?, private val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        callback?.onPermissionDenied(permission)
    }
}
