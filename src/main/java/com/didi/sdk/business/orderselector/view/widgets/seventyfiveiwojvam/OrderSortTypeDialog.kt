/*
 * Lists sort types in a single-choice list and reports the tapped one. onCreateView builds the
 * types from the string-array resource and fills the list. onViewCreated reads the start position
 * from the arguments and posts a SortTypeSelectRunnable to the view. A tap checks the row, passes
 * its type to onSelected and dismisses.
 */
package com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType

/** Picks how the order list is sorted. */
class OrderSortTypeDialog : DialogFragment() {
    var pendingPosition: Int? = null
    /**
     * Held only in memory, so a dialog re-created by the fragment manager has none until it is set
     * again, and a tap then only checks and dismisses.
     */
    var onSelected: ((OrderSelectorSortType) -> Unit)? = null
    private var listView: ListView? = null
    private lateinit var types: List<OrderSelectorSortType>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val names = resources.getStringArray(R.array.order_selector_sort_types)
        types = SortTypeListInjector(names.mapIndexed { i, n -> OrderSelectorSortType(i, n).resolve(i) }).getData(null)
        return ListView(inflater.context).also { list ->
            listView = list
            list.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, types.map { it.displayString })
            list.setOnItemClickListener { _, _, position, _ ->
                selectItem(position)
                // types is filled in onCreateView before any tap, and the adapter rows come from
                // it in the same order, so position indexes both.
                onSelected?.invoke(types[position])
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With arguments present but no position key this reads 0; it is null only when there are
        // no arguments.
        pendingPosition = arguments?.getInt(POSITION)
        pendingPosition?.let { view.post(SortTypeSelectRunnable(it, this, view)) }
    }

    fun selectItem(position: Int) {
        listView?.setItemChecked(position, true)
    }

    companion object {
        private const val POSITION = "position"

        fun newInstance(position: Int) = OrderSortTypeDialog().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
