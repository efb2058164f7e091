/*
 * Binds one advantage item to a row. View references are looked up once in onCreateView and reused
 * in bindTo, which sets the title text and loads the icon from its URL with a default round
 * placeholder.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.View

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

class ViewHolder(val itemView: View) : BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(itemView) {

    private var titleView: KfTextView? = null
    private var iconView: NetImageView? = null


    override fun onCreateView(itemView: View?) {
        iconView = itemView?.findViewById(R.id.icon)
        titleView = itemView?.findViewById(R.id.title)
    }

    override fun bindTo(data: OrderSelectorDisableInfo.AdvantageInfo.Item?) {
        // A null item leaves the row's previous content in place.
        data?.apply {
            titleView?.text = title
            iconView?.setImageUrl(iconUrl, R.drawable.ic_bg_default_round)
        }
    }
}
