/*
 * Handles the camera permission through one lazily created shared instance and hands out a new
 * camera Permission descriptor for each of face verification, H5 photo taking and code scanning.
 * It overrides three steps: showing the request description, the granted result and the denied
 * result. All three steps take their scene and request code from PermissionScenes.Camera, not from
 * the passed permission. A grant is forwarded to the callback, and a denial opens a two-action
 * dialog.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionScenes
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

/**
 * 拍照权限
 *
 */
class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    /**
     * The permission argument is ignored, so every camera descriptor gets the same description,
     * built from the Camera scene's description request code and scene.
     */
    override fun performShowPermissionRequestDesc(
            activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, PermissionScenes.Camera.descRequestCode(),
                PermissionScenes.Camera.descScene())
    }

    override fun handlePermissionGranted(activity: FragmentActivity
                               , callback: PermissionServiceProvider.RequestCallback?
                               , permission: PermissionServiceProvider.Permission) {
        // With a null callback the grant is dropped and nothing else runs.
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(
            activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?
            , permission: PermissionServiceProvider.Permission) {

        // The not_open string is passed together with NullSafeCallbackRunnable, and the go_open
        // string together with OpenSettingsRunnable, which holds this handler, the activity, the
        // permission and the callback.
        showDialog(activity, PermissionScenes.Camera.requestCode(),
                PermissionScenes.Camera.scene(), getString(R.string.not_open),
                NullSafeCallbackRunnable(callback, permission),
                getString(R.string.go_open),
                OpenSettingsRunnable(
                   this,
                   activity,
                    permission, callback))
    }

    /**************************** FaceVerify  ****************************/
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission = CameraPermissionItem()

    /**************************** H5TakePic  ****************************/
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = CameraH5Permission()

    /**************************** ScanCode  ****************************/
    override fun getOnScanCode(): PermissionServiceProvider.Permission = CameraScanPermissionInfo()

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent get() calls share one instance.
        private val instance: CameraPermission by lazy { CameraPermission() }

        const val SCENE_H5_TAKE_PIC      = 0

        const val SCENE_SCAN_CODE        = 1

        const val SCENE_FACE_VERITY      = 2

        // @JvmStatic lets Java callers write CameraPermission.get() directly.
        @JvmStatic
        fun get() = instance
    }
}
