/*
 * Wraps the platform permission calls. A grant check uses the given activity or the app context. A
 * one-shot system prompt is registered on the activity's result registry. A trip to the app's
 * settings page has its result read when the activity comes back. Both request paths answer
 * through RequestCallback, and the prompt path also marks the permission as asked for
 * PermissionDescHelper.Checker.
 */
package com.didi.sdk.foundation.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionServiceProvider
import java.util.concurrent.atomic.AtomicInteger

/** The Android permission calls: check, the system prompt, the app's settings page. */
object PermissionUtils {
    /**
     * Makes each registry key unique, "permission#1" then "permission#2", so two prompts never
     * collide on one key.
     */
    private val keys = AtomicInteger()

    @JvmStatic
    fun isPermissionGranted(activity: FragmentActivity?, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity ?: ContextProviderService.getInstance().appContext, permission) ==
            PackageManager.PERMISSION_GRANTED

    /** Shows the system prompt; the answer goes to the callback. */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                          callback: PermissionServiceProvider.RequestCallback) {
        // Declared before register so the result lambda can reach its own launcher and unregister
        // it after its single answer.
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register("permission#" + keys.incrementAndGet(),
            ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            // Marked before the callback runs, so a handler that calls isPermanentlyDenied already
            // sees the permission as asked.
            PermissionDescHelper.Checker.asked(permission)
            if (granted) callback.onPermissionGranted(permission) else callback.onPermissionDenied(permission)
        }
        launcher.launch(permission.getString())
    }

    /** Opens the app's settings page; back on the page, the permission is checked again for the callback. */
    @JvmStatic
    fun goToPermissionSettings(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                               callback: PermissionServiceProvider.RequestCallback?) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)))
        if (callback == null) return
        // ON_PAUSE on leaving for settings sets left, and the next ON_RESUME triggers the check.
        // ON_DESTROY also ends the wait with a check, so the callback is still answered.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            private var left = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) left = true
                if (event == Lifecycle.Event.ON_DESTROY || (left && event == Lifecycle.Event.ON_RESUME)) {
                    activity.lifecycle.removeObserver(this)
                    if (isPermissionGranted(activity, permission.getString())) callback.onPermissionGranted(permission)
                    else callback.onPermissionDenied(permission)
                }
            }
        })
    }
}
