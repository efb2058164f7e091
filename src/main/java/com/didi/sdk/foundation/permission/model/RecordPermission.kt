/*
 * Microphone checker that adapts RequestCallback to PermissionCallback for its grant and deny
 * actions and builds one deny dialog per scene. Each dialog pairs a fixed cancel-report runnable
 * with a confirm runnable. The record-start dialog is also kept for getDialog. report sends one
 * tracking event carrying the scene code and the user's action.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.PermissionCallback
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString
import java.lang.ref.WeakReference

/** The uid a shown record dialog is stored for. */
fun getRecordUid(config: RecordServiceProvider.AudioRecordConfig): String = DriverInfoService.getInstance().getUid()

/**
 * Microphone checker: a denial shows the dialog of the permission's scene (start-off, listening,
 * start record, JS call) and reports what the user does.
 */
class RecordPermission : AbsPermission() {
    // Reassigned each time audioRecordDialog runs, replacing any earlier dialog; read through
    // getDialog.
    var denyFullRecordDialog: DialogFragment? = null
    val recordKey: String = "record_permission_dialog_uid"
    // Weak references let a cached dialog be collected once nothing else holds it.
    val fragmentCache: MutableMap<Int, WeakReference<DialogFragment>> = HashMap()
    // Keys join the permission string, "#" and the scene, so one permission in two scenes gives
    // two entries.
    private val handled = HashSet<String>()

    // Lets the grant and deny actions take a PermissionCallback; with a null RequestCallback both
    // calls do nothing.
    private fun asPermissionCallback(callback: RequestCallback?) = object : PermissionCallback {
        override fun onGranted(permission: Permission) {
            callback?.onPermissionGranted(permission)
        }

        override fun onDenied(permission: Permission) {
            callback?.onPermissionDenied(permission)
        }
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, getString(R.string.permission_record_tips_title), getString(R.string.permission_record_tips_content))
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        RecordPermissionGrantedAction(this, asPermissionCallback(callback), permission).invoke()
    }

    // Each call builds a new action object around the adapted callback and invokes it at once.
    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        RecordPermissionDeniedAction(this, permission, asPermissionCallback(callback), activity).invoke()
    }

    // Public entry that forwards to request with this checker.
    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback) {
        request(activity, permission, callback)
    }

    fun markHandled(permission: Permission) {
        handled.add(permission.getString() + "#" + permission.getScene())
    }

    // The reverse of asPermissionCallback: a null PermissionCallback gives null, which each dialog
    // passes on as it is or replaces with NoCallback.
    private fun callbackOf(callback: PermissionCallback?): RequestCallback? = callback?.let {
        object : RequestCallback {
            override fun onPermissionGranted(permission: Permission) = it.onGranted(permission)
            override fun onPermissionDenied(permission: Permission) = it.onDenied(permission)
        }
    }

    /** Start-off: the home page's order error card. */
    fun orderErrorCard(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission): DialogFragment? =
        showDialog(activity, getString(R.string.permission_record_start_off_title), getString(R.string.permission_record_denied_content),
                getString(R.string.not_open), StartOffDialogCancelReportRunnable, getString(R.string.go_open),
                ReportRequestRunnable(this, activity, permission, callbackOf(callback) ?: NoCallback))

    /** Listening for orders: the driver goes offline. */
    fun onlineStateDialog(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission): DialogFragment? =
        showDialog(activity, getString(R.string.permission_record_listening_title), getString(R.string.permission_record_denied_content),
                getString(R.string.not_open), ListeningDialogCancelReportRunnable, getString(R.string.go_open),
                RecordDeniedRunnable(this, activity, permission, callbackOf(callback)))

    /** Starting a recording. */
    fun audioRecordDialog(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission): DialogFragment? =
        showDialog(activity, getString(R.string.permission_record_start_title), getString(R.string.permission_record_denied_content),
                getString(R.string.not_open), DenyFullRecordRunnable(this), getString(R.string.go_open),
                DenyRecordDialogRunnable(this, activity, permission, callbackOf(callback))).also { denyFullRecordDialog = it }

    /** Any other caller (a web page). */
    fun fallbackDialog(activity: FragmentActivity, callback: PermissionCallback?, permission: Permission): DialogFragment? =
        showDialog(activity, getString(R.string.permission_record_fallback_title), getString(R.string.permission_record_denied_content),
                getString(R.string.not_open), RecordDialogCancelReportRunnable, getString(R.string.go_open),
                RequestRunnable(this, activity, permission, callbackOf(callback) ?: NoCallback))

    // Stands in for a null callback in the start-off and fallback dialogs, whose confirm runnables
    // take a non-null callback.
    private object NoCallback : RequestCallback {
        override fun onPermissionGranted(permission: Permission) {}
        override fun onPermissionDenied(permission: Permission) {}
    }

    /**
     * Reports what a record-permission dialog did: code 6 start-off, 7 listening, 12 record;
     * value "0" not shown, "2" shown, "3" cancelled, "4" to settings, "5" closed.
     */
    companion object {
        /**
         * The listening dialog's cancel, for example, sends code 7 with value "3", both in one
         * event map.
         */
        @JvmStatic
        fun report(code: Int, value: String) {
            OmegaTracker.getInstance().trackEvent("kf_record_permission_dialog", hashMapOf<String, Any>("code" to code, "value" to value))
        }

        /**
         * The last record-start dialog, or null if none has been shown.
         */
        @JvmStatic
        fun getDialog(permission: RecordPermission): DialogFragment? = permission.denyFullRecordDialog
    }
}
