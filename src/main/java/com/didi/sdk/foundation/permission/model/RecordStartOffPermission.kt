/*
 * Describes RECORD_AUDIO as a compulsive permission checked by RecordPermission, with scene 0 and
 * request code 4.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 录音权限-出车场景
 *
 */
class RecordStartOffPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun isCompulsive(): Boolean {
        return true
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun getScene(): Int {
        // Scene 0 is what separates this permission from RecordListeningOrderPermission, which
        // uses scene 1.
        return 0
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    /**
     * Request code 4 is shared with RecordListeningOrderPermission.
     */
    override fun getRequestCode(): Int {
        return 4
    }
}
