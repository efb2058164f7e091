/*
 * Binds the list's rows. Each holder gets its row and a click listener in bind, and order cards
 * put the row position in their grab button's tag. OnBusinessOperatorListener, which the presenter
 * implements, receives the resulting card actions.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.NetImageView

abstract class BaseRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Called on every bind of a recycled holder, so every view it changes must be set each time.
     */
    abstract fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener)
}

/** What the list's owner does on a card. */
interface OnBusinessOperatorListener {
    fun onCardShown(view: View, position: Int, order: BroadOrder?)

    fun onRefreshClick()

    fun onGrabClick(view: View, position: Int, order: BroadOrder)
}

/** An order card. */
class OrderChooserViewHolder(view: View, private val tipsListener: OnTipsPopShownListener) : BaseRecyclerViewHolder(view) {
    private var order: BroadOrder? = null
    private var operatorListener: OnBusinessOperatorListener? = null
    val tagIcon: NetImageView = view.findViewById(R.id.tagIcon)

    interface OnTipsPopShownListener {
        fun onTipsPopShown(pop: GuidePop)
    }

    fun getOrder(): BroadOrder? = order

    fun setOperatorListener(listener: OnBusinessOperatorListener?) {
        operatorListener = listener
    }

    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        // CONTENT rows built by the view model carry a BroadOrder; other row data fails this cast.
        val o = itemData.data as BroadOrder
        order = o
        itemView.findViewById<TextView>(R.id.cardTitle).text = o.mTitle
        itemView.findViewById<TextView>(R.id.cardStart).text = o.mStartPoi?.name
        itemView.findViewById<TextView>(R.id.cardEnd).text = o.mEndPoi?.name
        // Example: an mDistance of 2500 is formatted as 2.5.
        itemView.findViewById<TextView>(R.id.cardDistance).text =
            itemView.context.getString(R.string.order_selector_card_distance, o.mDistance / 1000f)
        // Set on every bind, so a recycled card without mark info hides the icon left by an
        // earlier order.
        tagIcon.visibility = if (o.mMarkInfo == null) View.GONE else View.VISIBLE
        o.mMarkInfo?.let { itemView.post(HeaderTagIconRunnable(it, this)) }
        itemView.findViewById<View>(R.id.grabBtn).apply {
            // The tag carries the row position to the listener that serves every row.
            tag = position
            setOnClickListener(listener)
        }
    }
}

/** The line under the list, with the refresh button. */
class OrderListFooterViewHolder(view: View) : BaseRecyclerViewHolder(view) {
    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        itemView.findViewById<View>(R.id.refreshTipsBtn).setOnClickListener(listener)
    }
}
