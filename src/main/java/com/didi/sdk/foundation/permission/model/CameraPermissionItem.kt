/*
 * Describes camera access to PermissionServiceProvider as a fixed entry that is optional, not
 * checked when a page starts, and checked by the CameraPermission class.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermissionItem : PermissionServiceProvider.Permission {
    override fun isCompulsive() = false
    override fun getRequestCode() = 1
    override fun getString() = Manifest.permission.CAMERA
    override fun getDesc() = "相机"
    override fun checkOnPageStarted() = false
    override fun getScene() = 3
    override fun getCheckerClz() = CameraPermission::class.java
}
