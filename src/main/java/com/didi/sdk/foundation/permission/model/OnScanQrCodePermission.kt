/*
 * Describes the external storage write permission through fixed values: it is not compulsive, is
 * checked when a page starts, and leaves the check to SdCardPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class OnScanQrCodePermission internal constructor() : PermissionServiceProvider.Permission {

    /**
     * This is the Android manifest name for the permission to write external storage.
     */
    override fun getString(): String {
        return "android.permission.WRITE_EXTERNAL_STORAGE"
    }

    override fun getDesc(): String {
        return "存储"
    }

    override fun getRequestCode(): Int {
        return 1
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getScene(): Int {
        return 5
    }

    override fun getCheckerClz(): Class<SdCardPermission> {
        return SdCardPermission::class.java
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }
}
