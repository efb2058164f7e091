/*
 * Shows a message card's title with one title view when there is no sub title, and with a title
 * row plus a sub title row otherwise. The last pair is cached, so repeated refresh calls with
 * equal values do nothing. setMaxEms sizes the three title views independently of refresh.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.tools.utils.StringUtil
import com.peltelin.driver.R

class MsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var _title: String? = null
    private var _subTitle: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_msg_card_title, this, true)
    }

    fun refresh(title: String?, subTitle: String?) {
        if (TextUtils.equals(_title, title) && TextUtils.equals(this._subTitle, subTitle)) {
            return
        }
        this._title = title
        this._subTitle = subTitle
        // A sub title switches to the two-row layout
        if (StringUtil.isEmpty(subTitle)) {
            refreshByTitle(title)
        } else {
            // Not null here, because this branch runs only when StringUtil.isEmpty reports that
            // subTitle is not empty.
            refreshByMultiTitle(title, subTitle!!)
        }
    }

    private fun refreshByTitle(title: String?) {
        multiTitleContainer.visibility = View.GONE
        multiLineTitleView.apply {
            if (!StringUtil.isEmpty(title)) {
                this.text = title ?: ""
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The container is shown even when an empty title leaves only the sub title row visible.
     */
    private fun refreshByMultiTitle(title: String?, subTitle: String) {
        multiLineTitleView.visibility = View.GONE
        titleView.apply {
            if (!StringUtil.isEmpty(title)) {
                this.text = title ?: ""
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        subTitleView.apply {
            if (!StringUtil.isEmpty(subTitle)) {
                visibility = View.VISIBLE
                this.text = subTitle
            } else {
                visibility = View.GONE
            }
        }
        multiTitleContainer.visibility = View.VISIBLE
    }

    /**
     * The first value sizes the single-line title view and is the fallback for the other two, and
     * calling this with no values throws on maxEms[0]. Example: setMaxEms(8, 6) gives titleView 6
     * and subTitleView 8.
     */
    fun setMaxEms(vararg maxEms: Int) {
        multiLineTitleView.maxEms = maxEms[0]
        titleView.maxEms = if (maxEms.size > 1) maxEms[1] else maxEms[0]
        subTitleView.maxEms = if (maxEms.size > 2) maxEms[2] else maxEms[0]
    }
}
