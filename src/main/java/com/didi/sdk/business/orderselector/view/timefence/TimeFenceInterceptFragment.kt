/*
 * Shows the closed-state page over the list. The header and advantage list come from
 * TimeFenceInterceptViewModel's pageInfo, and the remaining time comes from its countdown. The
 * page slides in after layout and slides out once the count reaches 0, first asking the wrapper to
 * refresh the list. The disable info travels in the arguments under "disallowInfo".
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

/** Shown while order taking is closed: when it opens again, with a countdown, and why to come back. */
class TimeFenceInterceptFragment : Fragment() {
    private val adapter = AdvantageListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_order_selector_time_fence, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ListView>(R.id.advantageList).adapter = adapter
        // Scoped to this fragment, so the view model ends when the page is finally removed.
        val viewModel = ViewModelProvider(this).get(TimeFenceInterceptViewModel::class.java)
        // Missing header or advantage info leaves those texts empty.
        viewModel.pageInfo.observe(viewLifecycleOwner) { info ->
            view.findViewById<TextView>(R.id.fenceTitle).text = info.headerInfo?.title
            view.findViewById<TextView>(R.id.fenceDesc).text = info.headerInfo?.desc
            view.findViewById<TextView>(R.id.advantageTitle).text = info.advantageInfo?.title
            adapter.setData(info.advantageInfo?.items)
        }
        val countDown = view.findViewById<TextView>(R.id.fenceCountDown)
        viewModel.countDown.observe(viewLifecycleOwner) { seconds ->
            countDown.text = getString(R.string.order_selector_open_in, seconds / 60, seconds % 60)
            // DisallowTimeCountListener reports 0 when its timer finishes.
            if (seconds == 0L) animOnPageOut()
        }
        viewModel.setupWith(this)
        // animOnPageIn reads the view's height, which is 0 until the view is laid out; posting
        // defers the call past this method.
        view.post(PageInRunnable(this))
    }

    fun animOnPageIn() {
        val content = requireView().findViewById<View>(R.id.contentView)
        // Starts one view height below its place and slides up to it in ANIM_MS.
        ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, requireView().height.toFloat(), 0f).apply {
            duration = ANIM_MS
            addListener(PageInAnimatorListener(this@TimeFenceInterceptFragment))
            start()
        }
    }

    private fun animOnPageOut() {
        (parentFragment as? InstantOrderWrapperFragment)?.onTimeFenceClosed()
        val content = requireView().findViewById<View>(R.id.contentView)
        ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, requireView().height.toFloat()).apply {
            duration = ANIM_MS
            addListener(AnimPageOutListener(this@TimeFenceInterceptFragment))
            start()
        }
    }

    companion object {
        private const val ANIM_MS = 300L

        fun newInstance(info: OrderSelectorDisableInfo) = TimeFenceInterceptFragment().apply {
            // The info is stored through OrderSelectorDisableInfo's JSON-based parcel.
            arguments = Bundle().apply { putParcelable("disallowInfo", info) }
        }
    }
}
