/*
 * Bundles a nullable callback with a permission into a Runnable, so the onResult call waits until
 * run() executes.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * @Description 将权限交给回调（回调为空时不做处理）
 */
internal class ResultCallbackRunnable(val callback: PermissionServiceProvider.Callback?, val permission: PermissionServiceProvider.Permission): Runnable {
    override fun run() {
        callback?.onResult(permission)
    }
}
