/*
 * Handles storage permission as an AbsPermission. It supplies Permission descriptors for QR
 * scanning and H5 picture taking, and passes grants straight to the callback. On denial it
 * notifies the callback and then shows a dialog whose positive button opens the settings page
 * through SdCardDeniedRunnable. One lazily created instance is shared through get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString
import com.didi.sdk.foundation.permission.config.PermissionConfig

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    /**
     * Returns a new OnScanQrCodePermission on every call.
     */
    override fun getOnScanQrCode(): Permission = OnScanQrCodePermission()
    /**
     * Each call builds a fresh descriptor that is not checked when a page starts and uses this
     * class as its checker.
     */
    override fun getOnH5TakePic(): Permission = object : Permission {
        override fun checkOnPageStarted(): Boolean = false
        override fun getCheckerClz(): Class<out PermissionServiceProvider.PermissionChecker?> = SdCardPermission::class.java
        override fun getRequestCode(): Int = 5
        override fun getScene(): Int = SCENE_SAVE_IMAGE
        override fun getString(): String = "android.permission.WRITE_EXTERNAL_STORAGE"
        override fun getDesc(): String = "存储"
        override fun isCompulsive(): Boolean = false
    }

    /**
     * No description is shown here.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // The callback learns of the denial before the dialog appears, and a null callback skips
        // only this notice.
        callback?.onPermissionDenied(permission)
        showDialog(activity,
                PermissionConfig.getPermissionTitle(),
                PermissionConfig.getPermissionMessage(),
                getString(R.string.not_open),
                positiveBtn = getString(R.string.go_open),
                positiveClick = SdCardDeniedRunnable(this, activity, permission, callback))
    }

    companion object {
        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1

        @JvmStatic
        fun get(): SdCardPermission = instance
        /**
         * Built on the first get() call; Kotlin's default lazy is synchronized, so all callers
         * share one instance.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }
    }
}
