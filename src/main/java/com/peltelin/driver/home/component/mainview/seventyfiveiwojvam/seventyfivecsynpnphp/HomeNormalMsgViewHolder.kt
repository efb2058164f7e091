/*
 * Binds one text message to a home list card and routes taps to the base holder's button action or
 * card action. refresh stores the message it shows and onClick reads it back, so every tap acts on
 * the message bound last. The card and its button share one listener and are told apart by
 * identity, and the button handles its own taps.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardContentView
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardTitleView
import com.peltelin.driver.msg.db.HomeMsg

/** Card of a text message: label, title rows, content rows and an optional button. */
open class HomeNormalMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView), View.OnClickListener {
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<MsgCardTitleView>(R.id.msg_card_title)
    private val contentView = itemView.findViewById<MsgCardContentView>(R.id.msg_card_content)
    private val buttonView = itemView.findViewById<TextView>(R.id.msg_card_button)
    private var boundMsg: HomeMsg? = null

    init {
        itemView.setOnClickListener(this)
        buttonView.setOnClickListener(this)
    }

    override fun refresh(msg: HomeMsg) {
        boundMsg = msg
        refreshTagView(msg.mTag, labelView)
        titleView.refresh(msg.mTitle, msg.mSubTitle)
        contentView.refresh(msg.mText, msg.mSubText)
        buttonView.text = msg.mButtonText
        buttonView.visibility = if (msg.mButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // Taps that come before the first refresh find no message and are ignored.
        val msg = boundMsg ?: return
        if (v === buttonView) performButtonClick(msg) else performCardClick(msg)
    }

    companion object {
        val LAYOUT_ID = R.layout.layout_home_normal_msg_cardview

        /**
         * Inflated without attaching to root, because the list attaches item views itself.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) =
            HomeNormalMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }
}
