/*
 * Base card for a new order: reads the manager's cached order, fills the card layout, and wires
 * confirm to a grab and refuse to a refusal, both of which end by finishing the host activity.
 * While it exists, the host activity is registered as the manager's showing page. Subclasses
 * supply only the heading text and the shown-page tracking.
 */
package com.didi.sdk.business.broadorder.view.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.R
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.broadorder.seventyfivecsynpnphp.BroadOrderBizOmegaUtil

/**
 * The new-order card: the order, confirm (grab) and refuse.
 */
abstract class BaseBroadOrderFragment : Fragment() {

    protected abstract val headingRes: Int

    protected abstract fun trackShown(order: BroadOrder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BroadOrderManager.getInstance().setShowingPage(requireActivity())
    }

    override fun onDestroy() {
        val manager = BroadOrderManager.getInstance()
        // Cleared only while it is still this activity, so a newer card page registered meanwhile
        // is not dropped.
        if (manager.getShowingPage() === activity) manager.setShowingPage(null)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_broad_order_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a cached order the layout stays as inflated, with no click handlers and no
        // tracking.
        val order = BroadOrderManager.getInstance().orderCache.broadOrder ?: return
        view.findViewById<TextView>(R.id.orderHeading).setText(headingRes)
        view.findViewById<TextView>(R.id.orderTitle).text = order.mTitle
        view.findViewById<TextView>(R.id.orderStart).text = order.mStartPoi?.name
        view.findViewById<TextView>(R.id.orderEnd).text = order.mEndPoi?.name
        // Distance 2500 shows as 2.5 and duration 150 as 2, since the duration uses integer
        // division.
        view.findViewById<TextView>(R.id.orderDistance).text =
            getString(R.string.broad_order_distance, order.mDistance / 1000f, order.mDuration / 60)
        view.findViewById<TextView>(R.id.orderRemark).text = order.mRemark
        val confirm = view.findViewById<TextView>(R.id.confirmBtn)
        confirm.setOnClickListener { onConfirm(order, confirm, view.findViewById(R.id.orderStatus)) }
        view.findViewById<View>(R.id.refuseBtn).setOnClickListener { onRefuse(order) }
        trackShown(order)
    }

    private fun onConfirm(order: BroadOrder, confirm: View, status: TextView) {
        BroadOrderBizOmegaUtil.trackAcceptAssignOrder()
        // Disabled until the grab answers, so a second tap cannot send another request.
        confirm.isEnabled = false
        BroadOrderManager.getInstance().grab(order, BroadOrderCheatModel()) { ok, msg ->
            if (ok) {
                activity?.finish()
            } else if (isAdded) {
                confirm.isEnabled = true
                status.text = msg ?: getString(R.string.broad_order_grab_failed)
            }
        }
    }

    private fun onRefuse(order: BroadOrder) {
        BroadOrderBizOmegaUtil.trackRefuseResignOrder()
        // Clears the pending flag only if this is still the cached order.
        BroadOrderManager.getInstance().refuse(order)
        activity?.finish()
    }
}
