/*
 * Keeps its own copy of the items given to setData and builds each row through createViewHolder.
 * The holder is stored in the row view's tag, so recycled rows skip creation and are only rebound.
 */
package com.didi.sdk.tools.widgets.adapterview

import android.view.View
import android.view.ViewGroup

/** A list adapter whose rows are [BaseViewHolder]s, kept in the row views' tags. */
abstract class BaseAdapter<T> : android.widget.BaseAdapter() {
    private val items = ArrayList<T>()

    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<T>

    override fun getCount() = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int) = position.toLong()

    @Suppress("UNCHECKED_CAST")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A convertView without a holder tag gets a new holder, and that view is not reused.
        val holder = convertView?.tag as? BaseViewHolder<T>
            ?: createViewHolder(position, parent).also {
                it.onCreateView(it.rowView)
                it.rowView.tag = it
            }
        holder.bindTo(getItem(position))
        return holder.rowView
    }
}
