/*
 * Builds the list screen from an activity-scoped InstantOrderListViewModel. onCreate makes the
 * presenter, which registers as the view model's fetch callback. onViewCreated gives the view
 * model this view's lifecycle, binds its LiveData to the rows, the countdown line and the grab
 * feedback, and posts InstantOrderListRefreshTask. Adapter clicks go to the presenter.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.view.widgets.dialog.GrabLoadingDialog
import com.didi.sdk.business.orderselector.view.widgets.seventyfiveiwojvam.OrderSortTypeDialog

/** The instant order list with its countdown line and sort button. */
class InstantOrderListFragment : Fragment() {
    var grabLoadingDialog: GrabLoadingDialog? = null
    lateinit var presenter: InstantOrderListPresenter
    lateinit var viewModel: InstantOrderListViewModel
    val adapter = InstantOrderListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope keeps one view model, with its timers and session id, across fragment
        // recreation.
        viewModel = ViewModelProvider(requireActivity()).get(InstantOrderListViewModel::class.java)
        presenter = InstantOrderListPresenter(this, viewModel)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, FragmentBackPressedCallback(this, true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed before any refresh: without it no auto-refresh timer starts and no close
        // countdown is posted.
        viewModel.lifeCycleOwner = viewLifecycleOwner
        view.findViewById<RecyclerView>(R.id.orderList).also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        adapter.setOnBusinessOperatorListener(presenter)
        val countDownText = view.findViewById<TextView>(R.id.countDownText)
        // LiveData replays the last value to a new view's observers.
        viewModel.list.observe(viewLifecycleOwner) { adapter.refreshData(it) }
        viewModel.countDown.observe(viewLifecycleOwner) {
            // Type 0, the initial value, shows an empty line.
            countDownText.text = when (it.type) {
                1 -> String.format(OrderSelectorConstants.CLOSE_ALERT_DESC, it.seconds)
                2 -> String.format(OrderSelectorConstants.AUTO_REFRESH_DESC, it.seconds)
                else -> ""
            }
        }
        viewModel.grabLoading.observe(viewLifecycleOwner, GrabLoadingObserver(this))
        viewModel.onlineStatus.observe(viewLifecycleOwner, SetOnlineStatusObserver(this))
        viewModel.grabFailed.observe(viewLifecycleOwner) { presenter.onGrabFailed(it) }
        viewModel.grabbed.observe(viewLifecycleOwner) { activity?.finish() }
        val sortBtn = view.findViewById<TextView>(R.id.sortBtn)
        sortBtn.setOnClickListener {
            // A choice relabels the button, stores the type and refreshes, so the next request
            // sends the new sort_type.
            OrderSortTypeDialog.newInstance(viewModel.sortType.index).also { d ->
                d.onSelected = { type -> sortBtn.text = type.name; viewModel.sortType = type; presenter.refresh() }
            }.show(childFragmentManager, "sort")
        }
        // Posted, so it runs after lifeCycleOwner and the observers above are set.
        view.post(InstantOrderListRefreshTask(this))
    }
}
