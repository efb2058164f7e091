/*
 * Acts as a () -> PhoneInfoPermission factory that builds a new PhoneInfoPermission on every
 * invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionInstance : () -> PhoneInfoPermission {
    override fun invoke(): PhoneInfoPermission {
        return PhoneInfoPermission()
    }
}
