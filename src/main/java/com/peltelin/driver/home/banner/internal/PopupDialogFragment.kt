/*
 * Shows the banner pages in a dialog with a pager and sends each page's show tracks when it is
 * selected. attach must come before show. Closing one page removes it from the adapter and
 * dismisses the dialog when none are left, while closeAll dismisses directly. The listener hears
 * every dismissal except one started by release.
 */
package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.seventyfiveiwojvam.KEY_DATA
import com.peltelin.driver.home.banner.internal.seventyfiveiwojvam.PopupManager
import com.peltelin.driver.home.banner.internal.seventyfiveiwojvam.PopupRefreshRunnable
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.AdTrackHelper

/** The popup of banner pages; closing the last page (or all) dismisses it. */
class PopupDialogFragment : DialogFragment() {
    private var manager: FragmentManager? = null
    private var dismissListener: OnDismissListener? = null
    private var pager: ViewPager2? = null
    internal var adapter: PopupBannerPagerAdapter? = null
        private set

    interface OnDismissListener {
        fun onDismiss()
    }

    fun attach(fragmentManager: FragmentManager, listener: OnDismissListener) {
        manager = fragmentManager
        dismissListener = listener
    }

    /** Shows the popup where it was attached, unless it is already shown. */
    fun show() {
        val fm = manager ?: return
        // Skipped when the host state is saved, since committing then would throw; in that case
        // the popup is not shown.
        if (!isAdded && !fm.isStateSaved) show(fm, TAG)
    }

    /** Dismisses without telling the listener (the popup is being replaced). */
    fun release() {
        // Clearing the listener first keeps onDismiss from reporting this dismissal.
        dismissListener = null
        if (isAdded) dismissAllowingStateLoss()
    }

    fun closeAll() = dismissAllowingStateLoss()

    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the pages' own layouts visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_popup_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = arguments?.getSerializable(KEY_DATA) as? ArrayList<PopupBannerItem.Data> ?: ArrayList()
        val pagerAdapter = PopupBannerPagerAdapter(this, items)
        // Close requests from the pages come back here through PopupCloseCallback.
        pagerAdapter.closeCallback = PopupCloseCallback(this)
        adapter = pagerAdapter
        pager = view.findViewById<ViewPager2>(R.id.popup_pager).apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrNull guards a position past the end after a page was removed; a null
                    // track list is passed to doSendReq as it is.
                    AdTrackHelper.doSendReq(pagerAdapter.items.getOrNull(position)?.showTracks)
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "PopupDialogFragment"

        fun newInstance(items: ArrayList<PopupBannerItem.Data>) = PopupDialogFragment().apply {
            // Items travel in the arguments, so a recreated dialog can rebuild its pages.
            arguments = Bundle().apply { putSerializable(KEY_DATA, items) }
        }

        /** The current page was closed: it goes, and with it the popup when it was the last. */
        fun notifyClosed(owner: PopupDialogFragment) {
            val adapter = owner.adapter ?: return
            // Without a pager, the first page is the one taken.
            val position = owner.pager?.currentItem ?: 0
            // Example: with three pages and page 1 showing, page 1 is removed, two remain and a
            // refresh is posted. With one page, the list empties and the dialog is dismissed.
            if (position < adapter.items.size) adapter.items.removeAt(position)
            if (adapter.items.isEmpty()) owner.dismissAllowingStateLoss()
            else owner.pager?.post(PopupRefreshRunnable(PopupManager(owner)))
        }
    }
}
