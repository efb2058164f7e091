/*
 * Shows a home message as a card with a tag label, a title, formatted body text and a network
 * image, and opens the message when the whole card is tapped. build inflates the card layout. The
 * constructor looks up the four views and registers the holder as the card's click listener.
 * refresh fills the views and keeps the message in boundMsg, which onClick later passes to
 * performCardClick.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.msg.db.HomeMsg

class HomePicMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView),
        View.OnClickListener {

    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<KfTextView>(R.id.tv_titlebar_title)
    private val contentView = itemView.findViewById<KfTextView>(com.peltelin.chuxingjia.driver.R.id.multiLineTextView)
    private val picView = itemView.findViewById<NetImageView>(R.id.iv_card_with_pic)

    /**
     * Set only by refresh, so onClick depends on refresh having run before the first tap.
     */
    private var boundMsg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HomeMsg) {
        // Skip re-binding the message that is already shown
        if (boundMsg == msg) {
            return
        }

        boundMsg = msg

        val tagInfo = msg.mTag
        refreshTagView(tagInfo, labelView)
        // A null title or body becomes an empty string, so text left over from a recycled holder
        // is still replaced.
        titleView.text = msg.mTitle ?: ""
        contentView.text =
                TextUtil.formatText(
                        msg.mText ?: "",
                        AppInfoService.getInstance().getTextConfig()
                )
        picView.setImageUrl(msg.mLeftPicUrl)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only taps on the card root reach this branch, because itemView is the only view
            // given this listener.
            itemView.id -> {
                performCardClick(boundMsg!!)
            }
        }
    }

    companion object {

        private val LAYOUT_ID = R.layout.layout_home_pic_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomePicMsgViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomePicMsgViewHolder(view)
        }
    }
}
