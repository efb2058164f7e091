/*
 * Screen that shows whether the app may post notifications and lets the user open the system
 * notification settings. actionStart launches it from any context. onCreate sets up the title bar
 * and the tap handler. onStart re-reads NotificationUtils.isNotificationEnabled each time the
 * screen becomes visible, so the status also updates on return from settings.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionGuideService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context.
            val context: Context = context
                    ?: ContextProviderService.getInstance().appContext
            val intent = Intent(context, NotificationSettingsActivity::class.java)
            // A context that is not an Activity, such as the application context, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mManager = BaseRawActivity.Manager.Builder().withTitleBar(true).build()
        setContentView(R.layout.activity_notification_settings)
        mTitleBar.setTitleHasBack(getString(R.string.notification_msg), View.OnClickListener { finish() })
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        refreshView(NotificationUtils.isNotificationEnabled())
    }


    /**
     * Picks the "opened" or "closed" text pair for both the status and description views.
     */
    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        // The trailing lambda passed here shows the permission guide for this activity, labelled
        // with the notification title string.
        NotificationUtils.openNotificationSettings(this){
            PermissionGuideService.getInstance().showGuide(this@NotificationSettingsActivity, getString(R.string.notification_msg))
        }
    }
}
