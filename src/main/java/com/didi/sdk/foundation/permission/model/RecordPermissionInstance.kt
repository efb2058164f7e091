/*
 * Acts as a () -> RecordPermission factory that builds a new RecordPermission on every invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionInstance : () -> RecordPermission {
    override fun invoke(): RecordPermission {
        return RecordPermission()
    }
}
