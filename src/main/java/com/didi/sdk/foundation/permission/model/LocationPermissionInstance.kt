/*
 * Acts as a () -> LocationPermission factory that builds a new LocationPermission on every invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionInstance : () -> LocationPermission {
    override fun invoke(): LocationPermission {
        return LocationPermission()
    }
}
