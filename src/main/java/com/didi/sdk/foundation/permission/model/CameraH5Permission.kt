/*
 * Describes the camera permission for the H5 photo scene as a
 * PermissionServiceProvider.Permission. It is not compulsive, and CameraPermission is the class
 * used to check it.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * @Description H5 拍照场景使用的相机权限
 */
class CameraH5Permission internal constructor(): PermissionServiceProvider.Permission {
    override fun getScene(): Int {
        return 3
    }

    override fun getRequestCode(): Int {
        return 0
    }

    override fun getDesc(): String {
        return "相机"
    }

    override fun getString(): String {
        return Manifest.permission.CAMERA
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    /**
     * Checking goes to CameraPermission's class, not this H5 variant.
     */
    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

    override fun checkOnPageStarted() = true
}
