/*
 * Adapter for a RecyclerView of instant orders that mixes order cards, a footer and a banner in
 * one flat list of Data entries. Each entry's enum ordinal is its view type, and
 * onCreateViewHolder maps that ordinal back to a holder. refreshData swaps in the whole list at
 * once. Holders send their clicks to this adapter, which passes refresh and grab events on to the
 * business listener. It tracks one GuidePop shown by a card and dismisses it when the list scrolls
 * or the adapter detaches.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorGrabButton
import com.didi.sdk.tools.widgets.GuidePop

class InstantOrderListAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder>(), View.OnClickListener, OrderChooserViewHolder.OnTipsPopShownListener {

    private var mShowingGuidePop: GuidePop? = null

    /**
     * For CONTENT entries, data must hold a BroadOrder, because onClick casts it for grab clicks.
     */
    class Data(val type: DataType, var rawIndex: Int = 0, var data: Any? = null)

    enum class DataType {
        CONTENT,
        FOOTER,
        BANNER
    }

    /**
     * Created on first use from the context that ContextProviderService supplies, not from the
     * parent view's context.
     */
    private val _layoutInflater by lazy {
        LayoutInflater.from(ContextProviderService.getInstance().getContext())
    }

    private val mList = ArrayList<Data>()

    private var mOnBusinessOperatorListener: OnBusinessOperatorListener? = null

    // Dismisses the tips pop once the list scrolls
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        // Every scroll state change, settling and idle included, calls hideTipsPop.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            hideTipsPop()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val holder: BaseRecyclerViewHolder
        // viewType is the ordinal that getItemViewType returned, and any other value throws.
        when (viewType) {
            DataType.CONTENT.ordinal -> {
                val view = _layoutInflater.inflate(R.layout.layout_instant_order_card, parent, false)
                holder = OrderChooserViewHolder(view, this)
            }
            DataType.FOOTER.ordinal -> {
                val inflate = _layoutInflater.inflate(
                    R.layout.layout_order_selector_order_list_footer,
                    parent, false
                )
                holder = OrderListFooterViewHolder(
                    inflate
                )
            }
            DataType.BANNER.ordinal -> {
                // The banner is built in code rather than inflated, so it gets full-width,
                // wrap-height layout params here.
                val view = OrderSelectorBannerView(parent.context)
                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.layoutParams = lp
                holder = BannerViewHolder(view)
            }
            else -> {
                throw IllegalStateException("Unknown item")
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(mScrollListener)
    }

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is OrderChooserViewHolder) {
            // This fires on every attach, so a card scrolled off and back is reported again.
            mOnBusinessOperatorListener?.onCardShown(holder.itemView, holder.adapterPosition, holder.getOrder())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseRecyclerViewHolder) {
        if (holder is OrderChooserViewHolder) {
            // The holder's operator listener is cleared on detach and is not set again in
            // onViewAttachedToWindow here.
            holder.setOperatorListener(null)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position].type.ordinal
    }


    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = mList[position]
        // Passing this adapter lets the holder's views send their clicks to onClick.
        holder.bind(data, position,this)
    }

    fun refreshData(list: List<Data>) {
        // Clears the shared grab-button state before the old items are dropped.
        OrderSelectorGrabButton.clearState()
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnBusinessOperatorListener(listener: OnBusinessOperatorListener?) {
        mOnBusinessOperatorListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.refreshTipsBtn -> {
                mOnBusinessOperatorListener?.onRefreshClick()
            }
            R.id.grabBtn -> {
                // The grab button's tag must be its Int position. For example, tag 3 sends
                // mList[3].data as the order.
                val position = v.tag as Int
                mOnBusinessOperatorListener?.onGrabClick(v, position, mList[position].data as BroadOrder)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener)
        // Removing the listener and dismissing the pop keeps neither tied to a RecyclerView that
        // no longer uses this adapter.
        hideTipsPop()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onTipsPopShown(pop: GuidePop) {
        // Only the most recent pop is kept, so hideTipsPop dismisses just that one.
        this.mShowingGuidePop = pop
    }

    fun hideTipsPop() {
        // Nulling the reference makes repeat calls do nothing.
        mShowingGuidePop?.let {
            it.dismiss()
            mShowingGuidePop = null
        }
    }

}
