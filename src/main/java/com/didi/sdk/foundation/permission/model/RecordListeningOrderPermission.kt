/*
 * Describes RECORD_AUDIO as a compulsive permission checked by RecordPermission, with scene 1 and
 * request code 4.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 录音权限-听单场景
 *
 */
class RecordListeningOrderPermission internal constructor() : PermissionServiceProvider.Permission {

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
        // This scene value, 1, is the only value that differs from RecordStartOffPermission, which
        // uses 0.
        return 1
    }
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    /**
     * Request code 4 is shared with RecordStartOffPermission.
     */
    override fun getRequestCode(): Int {
        return 4
    }
}
