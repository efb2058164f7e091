/*
 * Binds a banner row by handing the item's payload to the banner view.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

class BannerViewHolder(val view: View) : BaseRecyclerViewHolder(view) {

    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        // Throws ClassCastException unless this holder was created around an
        // OrderSelectorBannerView.
        val v = view as OrderSelectorBannerView
        // The unchecked cast assumes banner items always carry a list as their data.
        v.setData(itemData.data as MutableList<Any>)
    }
}
