package com.didi.sdk.foundation.permission

/** The texts of the permission scenes. */
object PermissionScenes {
    object Camera {
        /** The tips card title shown with the system prompt. */
        @JvmStatic
        fun descRequestCode(): String = getString(R.string.permission_camera_tips_title)

        /** The tips card text. */
        @JvmStatic
        fun descScene(): String = getString(R.string.permission_camera_tips_content)

        /** The deny dialog title. */
        @JvmStatic
        fun requestCode(): String = getString(R.string.permission_camera_denied_title)

        /** The deny dialog text. */
        @JvmStatic
        fun scene(): String = getString(R.string.permission_camera_denied_content)
    }
}
