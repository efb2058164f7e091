/*
 * Handles a granted record permission by telling the optional callback and then marking the
 * permission handled on the shared RecordPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionGrantedAction(
        private val recordPermission: RecordPermission,
        private val callback: PermissionServiceProvider.PermissionCallback?,
        private val permission: PermissionServiceProvider.Permission
) : () -> Unit {

    override fun invoke() {
        // The callback runs before markHandled here, while the denied path marks first.
        callback?.onGranted(permission)
        recordPermission.markHandled(permission)
    }
}
