/*
 * Base for permission handlers that both request and check a permission, leaving the reaction to
 * grant or denial and the explanation text to subclasses. A request reads the current state and
 * goes straight to the granted or denied handler where it can. Otherwise it shows an explanatory
 * card over the window while the system prompt runs, and the outcome arrives later through
 * PermissionRequestCallback. The check methods never prompt: they either run the same handlers or
 * report to the caller.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDescHelper
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsPermission : PermissionServiceProvider.RequestHandler, PermissionServiceProvider.CheckHandler {

    private val checkTime: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    // Returns 0 when the permission is already granted, -1 otherwise
    override fun request(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback : PermissionServiceProvider.RequestCallback?): Int {

        val permissionString = permission.getString()
        val realGranted = PermissionUtils.isPermissionGranted(null, permissionString)

        // Already granted: the subclass handler gets the caller's callback, and no prompt or card
        // is shown.
        if (realGranted) {
            handlePermissionGranted(activity, callback, permission)
            return 0
        }

        // A second check, this time given the activity; if it reports granted where the first did
        // not, the request ends as denied without prompting.
        val ignoreRealGranted = PermissionUtils.isPermissionGranted(activity, permissionString)

        if (ignoreRealGranted) {
            handlePermissionDenied(activity, callback, permission)
            return -1
        }

        // Only non-compulsive permissions stop here when permanently denied; compulsive ones
        // always reach the system prompt.
        if (!permission.isCompulsive() && PermissionDescHelper.Checker.isPermanentlyDenied(permission)) {
            handlePermissionDenied(activity, callback, permission)
            return -1
        }

        // If showing the card or starting the request throws, the card is hidden again and the
        // request is reported as denied, so no card is left on screen.
        try {
            performShowPermissionRequestDesc(activity, permission)
            PermissionUtils.requestPermission(activity, permission, PermissionRequestCallback(this, activity, callback))
        } catch (e: Exception) {
            e.printStackTrace()
            hidePermissionRequestDesc(activity)
            handlePermissionDenied(activity, callback, permission)
        }

        // -1 here means pending or failed; the real answer reaches the caller through
        // PermissionRequestCallback.
        return -1
    }

    /**
     * With needPreHandle the handlers run with a null callback and the given callback is never
     * called; if no activity is passed and the current one is not a FragmentActivity, nothing
     * happens.
     */
    override fun checkAsync(activity: FragmentActivity?, permission: PermissionServiceProvider.Permission, needPreHandle: Boolean, callback: PermissionServiceProvider.CheckCallback?) {
        val permissionString = permission.getString()
        val granted = PermissionUtils.isPermissionGranted(null, permissionString)

        if (needPreHandle) {
            acquireActivity(activity)?.let {
                if (granted) {
                    handlePermissionGranted(it, null, permission)
                } else {
                    handlePermissionDenied(it, null, permission)
                }
            }
        } else {
            if (granted) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    /**
     * Same branching as checkAsync, but the granted state is returned even when no activity could
     * be found for the handlers.
     */
    override fun checkSync(activity: FragmentActivity?, permission: PermissionServiceProvider.Permission, needPreHandle: Boolean): Boolean {
        val permissionString = permission.getString()
        val granted = PermissionUtils.isPermissionGranted(null, permissionString)
        if (needPreHandle) {
            acquireActivity(activity)?.let {
                if (granted) {
                    handlePermissionGranted(it, null, permission)
                } else {
                    handlePermissionDenied(it, null, permission)
                }
            }
        }
        return granted
    }


    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission)

    /**
     * Reuses the card found by id, or inflates and adds one on first use, so repeated calls update
     * a single card; nothing happens when the decor view is not a FrameLayout.
     */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) {
        val contentView = activity.window.decorView as? FrameLayout ?: return
        val permissionTips = contentView.findViewById<View>(R.id.permissionTips)
                ?: LayoutInflater.from(activity).inflate(R.layout.layout_permission_tips_card, contentView, false).also { contentView.addView(it) }
        permissionTips.findViewById<View>(R.id.permissionTipsTitleView).let {
            (it as KfTextView).setText(title)
        }
        permissionTips.findViewById<View>(R.id.permissionTipsContentView).let {
            (it as KfTextView).setText(content)
        }
        permissionTips.visibility = View.VISIBLE
    }

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)
    abstract fun handlePermissionGranted(activity: FragmentActivity, callback : PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission)

    /**
     * Only hides the card; it stays attached so the next show call reuses it.
     */
    fun hidePermissionRequestDesc(activity: FragmentActivity) {
        val contentView = activity.window.decorView as? FrameLayout ?: return
        contentView.findViewById<View>(R.id.permissionTips)?.let {
            it.visibility = View.GONE
        }
    }


    /**
     * Each button is added only when its text is non-null, negative before positive, and only the
     * positive one dismisses the dialog.
     */
    open fun showDialog(activity: FragmentActivity, title: String? = null, content: String? = null, negativeBtn: String? = null, negativeClick: Runnable? = null,
                                  positiveBtn: String? = null, positiveClick: Runnable? = null, pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null): androidx.fragment.app.DialogFragment? {
        val builder = DialogServiceProvider.DialogInfo.Builder()
                .title(title)
                .content(content)
                .trackEvent(pageShowEvent)
        negativeBtn?.let {
            builder.addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(it)
                    .type(2)
                    .build())
        }
        positiveBtn?.let {
            builder.addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(it)
                    .type(1)
                    .dismiss(true)
                    .build())
        }


        return DialogServiceManager.getInstance().showDialog(activity, builder.build(),
                DialogClickListener(positiveClick, negativeClick))
    }

    /**
     * Settings open only when checkOnPageStarted is true, but the description is shown in every
     * case.
     */
    fun goToPermissionSettingsPage(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {

        if (permission.checkOnPageStarted()) {
            PermissionUtils.goToPermissionSettings(activity, permission, callback)
        }
        PermissionDescHelper.showPermissionDesc(activity, permission.getDesc())
    }

    /**
     * Falls back to the current activity, returning null if that is not a FragmentActivity.
     */
    private fun acquireActivity(activity: FragmentActivity?): FragmentActivity? {
        return activity
                ?: ContextProviderService.getInstance().getCurrentActivity() as? FragmentActivity
    }
}
