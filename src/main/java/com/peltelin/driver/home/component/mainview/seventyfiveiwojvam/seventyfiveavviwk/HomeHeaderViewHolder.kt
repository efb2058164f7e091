/*
 * View holder for the home list's header row, which binds header info into a
 * HomeHeaderContainerView.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfiveavviwk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {
    /**
     * This cast requires itemView to be a HomeHeaderContainerView, which build provides.
     */
    private val view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Both checks must pass, and the smart cast lets the data go to the view as HeaderInfo.
        if (itemData.type == HomeListAdapter.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            view.bind(itemData.data)
        } else {
            // A mismatch throws only in debug builds; otherwise the row is silently left unbound.
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    /**
     * Partial payloads go straight to the header view without any type check.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        view.bindPartial(payloads)
    }

    companion object {
        fun build(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): HomeHeaderViewHolder {
            // The header view is built in code from the parent's context rather than inflated.
            val view = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(view)
        }
    }

}
