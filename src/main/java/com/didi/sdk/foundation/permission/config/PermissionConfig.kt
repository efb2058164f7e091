/*
 * Both texts are resolved on every call through the shared getString helper, though the return
 * types are declared nullable.
 */
package com.didi.sdk.foundation.permission.config

import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

/** Texts of the storage permission's deny dialog. */
object PermissionConfig {
    @JvmStatic
    fun getPermissionTitle(): String? = getString(R.string.permission_storage_denied_title)

    @JvmStatic
    fun getPermissionMessage(): String? = getString(R.string.permission_storage_denied_content)
}
