/*
 * Stacks the list and the time-fence page in one FrameLayout. The list fragment is added once. The
 * presenter calls showTimeFence when the backend reports order taking closed, and the fence page
 * calls onTimeFenceClosed to make the list fetch again.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment

/** One tab's page: the instant order list, and the time-fence page over it while order taking is closed. */
class InstantOrderWrapperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.orderWrapperContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore the fragment manager brings the list back itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.orderWrapperContainer, InstantOrderListFragment()).commit()
        }
    }

    fun showTimeFence(info: OrderSelectorDisableInfo) {
        // Repeated closed answers still show a single fence page.
        if (childFragmentManager.findFragmentByTag(TIME_FENCE_TAG) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.orderWrapperContainer, TimeFenceInterceptFragment.newInstance(info), TIME_FENCE_TAG).commit()
    }

    /** The time fence is over: fetch the list again. */
    fun onTimeFenceClosed() {
        (childFragmentManager.fragments.firstOrNull { it is InstantOrderListFragment } as? InstantOrderListFragment)?.presenter?.refresh()
    }

    companion object {
        private const val TIME_FENCE_TAG = "time_fence"
    }
}
