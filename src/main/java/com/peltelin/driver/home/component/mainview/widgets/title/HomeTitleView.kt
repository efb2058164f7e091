/*
 * Header bar for the home screen that draws its own background and hosts a layout with two
 * buttons. It routes taps from those buttons to the personal-center screen or the message box.
 * Opening the message box also hides the unread red dot.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StatusBarUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.DriverActivity
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.HomeTitleTracker

class HomeTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver {

    init {
        // The top padding equal to the status bar height keeps child views below the status bar
        // while the background still covers that strip.
        setPadding(
                0, StatusBarUtils.getStatusBarHeight(context), 0, 0
        )
        setBackgroundResource(R.drawable.shape_bg_home_page_header)
        // The layout is inflated with this view as its parent, so the buttons only exist after
        // this call and the findViewById lookups must follow it.
        View.inflate(context, R.layout.layout_home_title_view, this)
        findViewById<NetImageView>(R.id.personalCenterBtn).setOnClickListener(this)
        findViewById<NetImageView>(R.id.msgCenterBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // repeated taps in quick succession are ignored
        val vId = v?.let {
            // A null v or a throttled tap yields a null id, which matches neither branch below, so
            // nothing happens.
            if (ClickUtils.isFastDoubleClick()) null else it.id
        }
        when (vId) {
            com.peltelin.chuxingjia.driver.R.id.personalCenterBtn -> {
                HomeTitleTracker.onPersonalCenterClick()
                context.startActivity(Intent(context, DriverActivity::class.java))
            }
            com.peltelin.chuxingjia.driver.R.id.msgCenterBtn -> {
                HomeTitleTracker.onMsgCenterClick()
                MsgBoxActivity.start(context)
                // INVISIBLE hides the dot but keeps its space, so the rest of the layout does not
                // shift.
                findViewById<HomeMsgRedDotView>(R.id.msgTipsDotView).visibility = View.INVISIBLE
            }
        }
    }

}
