/*
 * After a grant, this checker reads both location providers and routes the result to a
 * HandlePermissionGrantedCallback. After a denial, it tells the callback and offers either a new
 * system prompt or the settings page, as PermissionDescHelper.Checker decides. checkSwitchState
 * turns a provider state code into a grant, or into a denial plus a dialog that opens the
 * location-source settings.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionDescHelper
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

/**
 * Location checker: a grant also needs the location switch on; a denial offers to ask again, or
 * the settings page once the system no longer asks.
 */
class LocationPermission : AbsPermission() {

    /**
     * One outcome for each provider combination: both on, GPS only, network only, or neither.
     */
    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: Permission)
        fun onGpsOnly(permission: Permission)
        fun onNetworkOnly(permission: Permission)
        fun onSwitchOff(permission: Permission)
    }

    interface SwitchStateCallback {
        fun onDisabled(permission: Permission)
        fun onWhileUsing(permission: Permission)
        fun onAlways(permission: Permission)
        fun onDenied(permission: Permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, getString(R.string.permission_location_tips_title), getString(R.string.permission_location_tips_content))
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        val check = HandlePermissionGrantedCallback(this, callback, activity)
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Both providers on take the first branch. With GPS off and network on the call reaches
        // onNetworkOnly, and with both off it reaches onSwitchOff.
        when {
            gps && network -> check.onSwitchOn(permission)
            gps -> check.onGpsOnly(permission)
            network -> check.onNetworkOnly(permission)
            else -> check.onSwitchOff(permission)
        }
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onPermissionDenied(permission)
        // Before any prompt has been answered this is false, so the dialog asks again. The
        // settings page is offered only after an answered prompt for which the system no longer
        // allows a rationale.
        val goOpen = if (PermissionDescHelper.Checker.isPermanentlyDenied(permission)) {
            Runnable { goToPermissionSettingsPage(activity, permission, callback) }
        } else {
            LocationRequestRunnable(this, activity, permission.getRequestCode(), permission)
        }
        showDialog(activity, getString(R.string.permission_location_denied_title), getString(R.string.permission_location_denied_content),
                getString(R.string.not_open), null, getString(R.string.go_open), goOpen)
    }

    /**
     * Only logs the granted permission string; no callback is called here.
     */
    fun onGranted(permission: Permission) {
        AppLogger.getInstance().info("location permission granted: " + permission.getString())
    }

    /** state 0 gps only, 1 network only: usable; 2 switch off: asks to turn it on. */
    fun checkSwitchState(activity: FragmentActivity, callback: RequestCallback?, permission: Permission, state: Int) {
        // Every value other than 2 counts as usable, so 0, 1 and any unknown code grant.
        if (state != 2) {
            callback?.onPermissionGranted(permission)
            onGranted(permission)
            return
        }
        // With the switch off, the caller is told of a denial at once. The dialog only opens the
        // location settings and reports nothing back.
        callback?.onPermissionDenied(permission)
        showDialog(activity, getString(R.string.permission_location_switch_title), getString(R.string.permission_location_switch_content),
                getString(R.string.not_open), null, getString(R.string.go_open),
                Runnable { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
    }

    /** Asks the system again; the outcome goes to this checker's handlers. */
    fun requestPermission(activity: FragmentActivity, requestCode: Int, permission: Permission) {
        PermissionUtils.requestPermission(activity, permission, PermissionRequestCallback(this, activity, null))
    }
}
