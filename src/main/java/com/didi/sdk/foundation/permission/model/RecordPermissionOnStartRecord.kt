/*
 * Describes the RECORD_AUDIO permission as checked before recording starts: RecordPermission is
 * its checker, with request code 4 and scene 2, checked on page start and compulsive. It differs
 * from RecordPermissionOnJsCall only in scene and compulsiveness.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 录音权限，开始录音前检查
 */
class RecordPermissionOnStartRecord internal constructor() : PermissionServiceProvider.Permission {

    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getScene(): Int {
        return 2
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getString(): String {
        return "android.permission.RECORD_AUDIO"
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun isCompulsive(): Boolean {
        return true
    }
}
