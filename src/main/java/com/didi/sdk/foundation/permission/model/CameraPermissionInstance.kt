/*
 * Acts as a () -> CameraPermission factory that builds a new CameraPermission on every invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionInstance : () -> CameraPermission {
    override fun invoke(): CameraPermission {
        return CameraPermission()
    }
}
