/*
 * Supplies list rows for advantage items. Each row inflates the advantage item layout without
 * attaching it to the parent, and this package's ViewHolder binds the item's title and icon.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseAdapter
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

class AdvantageListAdapter : BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {

    override fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        return ViewHolder(LayoutInflater.from(parent?.context).inflate(
                R.layout.layout_order_selector_advantage_list_item, parent, false
        ))
    }
}
