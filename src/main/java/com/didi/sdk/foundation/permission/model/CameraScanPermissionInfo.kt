/*
 * Describes the camera permission for QR code scanning as a fixed Permission: CameraPermission is
 * its checker, it is not compulsive, and it is checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

/**
 * 二维码扫描,照相机权限申请
 */
class CameraScanPermissionInfo internal constructor() : Permission{
    override fun getCheckerClz(): Class<out PermissionServiceProvider.PermissionChecker?> = CameraPermission::class.java
    /**
     * Request code 3 and scene 2 are constants returned on every call.
     */
    override fun getRequestCode(): Int = 3
    override fun getScene(): Int = 2
    override fun getString(): String = Manifest.permission.CAMERA
    override fun getDesc(): String = "相机"
    override fun checkOnPageStarted(): Boolean = true
    override fun isCompulsive(): Boolean = false
}
