package com.didi.sdk.foundation.permission

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/** What the user is told about a permission, and whether the system prompt can still be shown. */
object PermissionDescHelper {
    @JvmStatic
    fun showPermissionDesc(activity: FragmentActivity, desc: String) {
        Toast.makeText(activity, getString(R.string.permission_open_in_settings, desc), Toast.LENGTH_LONG).show()
    }

    object Checker {
        private val asked = HashSet<String>()

        internal fun asked(permission: PermissionServiceProvider.Permission) {
            asked.add(permission.getString())
        }

        /** Asked before and the system would no longer show its prompt ("don't ask again"). */
        @JvmStatic
        fun isPermanentlyDenied(permission: PermissionServiceProvider.Permission): Boolean {
            val activity = com.didi.sdk.business.api.ContextProviderService.getInstance().getCurrentActivity()
            return permission.getString() in asked && activity != null &&
                !activity.shouldShowRequestPermissionRationale(permission.getString())
        }
    }
}
