/*
 * Declares read-phone-state access for PermissionServiceProvider as a constant, optional entry
 * that is skipped at page start and checked by the PhoneInfoPermission class.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class PhoneInfoPermissionItem : PermissionServiceProvider.Permission {
    override fun isCompulsive() = false
    override fun getRequestCode() = 0
    override fun getString() = Manifest.permission.READ_PHONE_STATE
    override fun getDesc() = "读取设备信息"
    override fun checkOnPageStarted() = false
    override fun getScene() = 6
    override fun getCheckerClz() = PhoneInfoPermission::class.java
}
