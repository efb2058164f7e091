/*
 * Shows the home rows in a RecyclerView. Each row's type picks its view holder, and a row rebinds
 * either fully or, given a map payload, partially. setItems copies the given list and redraws
 * everything.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfiveavviwk.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp.HomePicMsgViewHolder
import com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivecsynpnphp.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivenpmjxbw.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.banner.HomeBannerViewHolder

/** The home list: 0 header, 3/5/6 message cards (normal, picture, serve notice), 11 banners, else empty. */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {
    private val items = ArrayList<ItemData>()

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter until
     * setItems runs again.
     */
    fun setItems(list: List<ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Unlisted types, TYPE_EMPTY (-1) among them, get the empty view holder.
        return when (viewType) {
            TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            3 -> HomeNormalMsgViewHolder.build(inflater, parent)
            5 -> HomePicMsgViewHolder.build(inflater, parent)
            6 -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            TYPE_BANNER -> HomeBannerViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) = holder.bind(items[position], position)

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial != null) holder.bindPartial(partial) else holder.bind(items[position], position)
    }

    class ItemData(val type: Int, val data: Any?)

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        /**
         * Does nothing by default, so a holder that ignores partial payloads keeps its old
         * content.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {}
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_BANNER = 11
        /**
         * The view model adds a row of this type when there are no messages; it falls to the empty
         * holder like any unknown type.
         */
        const val TYPE_EMPTY = -1
    }
}
