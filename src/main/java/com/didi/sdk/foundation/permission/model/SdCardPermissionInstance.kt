/*
 * Acts as a () -> SdCardPermission factory that builds a new SdCardPermission on every invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object SdCardPermissionInstance : () -> SdCardPermission {
    override fun invoke(): SdCardPermission {
        return SdCardPermission()
    }
}
