/*
 * Shared base for home list view holders that show a HomeMsg. bind accepts item types 3, 5 and 6,
 * casts the item data to HomeMsg, hands it to the subclass's refresh and then records a show
 * event. Subclasses fill their views in refresh and route taps through performButtonClick or
 * performCardClick, which navigate and then record a click.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp

import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.util.StatisticsUtil

abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Final, so every subclass goes through the type check and the show tracking. Tracking runs
     * after refresh even when refresh skips an unchanged message.
     */
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        when (itemData.type) {
            3, 5, 6 -> {
                val msg = itemData.data as HomeMsg
                refresh(msg)
                StatisticsUtil.trackShow("home", msg.mStatisticsContent)
            }

            else -> {
                // Other item types are only reported when the service flag is on
                if (AppInfoService.getInstance().isDebug()) {
                    // When isDebug() returns false, an unexpected type leaves the holder's earlier
                    // content in place and tracks nothing.
                    throw IllegalStateException(
                            "The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5"
                    )
                }
            }
        }
    }

    abstract fun refresh(msg: HomeMsg)

    // Applies the tag, stores it on the view, and returns what was applied
    protected open fun refreshTagView(tagInfo: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        // The bean, or null, is stored even when the view ends up hidden.
        tagView.tag = tagInfo

        if (!TextUtil.isEmpty(tagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = tagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }
        return tagInfo
    }

    protected open fun performButtonClick(msg: HomeMsg) {
        // Button and card clicks differ only in the number passed to navigate: 1 here and 3 in
        // performCardClick.
        MsgNavigator.navigate(itemView.context, msg, 1)
        StatisticsUtil.trackClick("home", msg.mStatisticsContent)
    }

    protected open fun performCardClick(msg: HomeMsg) {
        MsgNavigator.navigate(itemView.context, msg, 3)
        StatisticsUtil.trackClick("home", msg.mStatisticsContent)
    }

}
