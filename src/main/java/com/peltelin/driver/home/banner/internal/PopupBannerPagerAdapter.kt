/*
 * Feeds banner items to a ViewPager2 as fragments, choosing the page kind from the item type and
 * width flag. Pages are keyed by object identity, so removing an item from the list also removes
 * its page.
 */
package com.peltelin.driver.home.banner.internal

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.peltelin.driver.home.banner.internal.fragment.PopupWebViewFragment
import com.peltelin.driver.home.banner.internal.seventyfiveiwojvam.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.seventyfiveiwojvam.ImageFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** One page per banner: an image page, or an h5 page (full or custom width). */
class PopupBannerPagerAdapter(host: Fragment, val items: MutableList<PopupBannerItem.Data>) : FragmentStateAdapter(host) {
    /** true: close all pages; false: close the current one. */
    var closeCallback: (Boolean) -> Unit = {}
    val eventListener: ChildBannerEventListener = PopupBannerEventForwarder(this)

    override fun getItemCount() = items.size

    /**
     * Identity, not equality, gives the id, so two equal items still get separate pages.
     * containsItem must use the same rule, or removed pages would not be dropped.
     */
    override fun getItemId(position: Int) = System.identityHashCode(items[position]).toLong()

    override fun containsItem(itemId: Long) = items.any { System.identityHashCode(it).toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val data = items[position]
        return when {
            data.type == PopupBannerItem.Data.TYPE_H5 && data.isCustomWidth -> CustomWidthPopupWebViewFragment.newInstance(data)
            // Any other type, null included, becomes an image page.
            data.type == PopupBannerItem.Data.TYPE_H5 -> PopupWebViewFragment.newInstance(data)
            else -> ImageFragment.newInstance(data)
        }
    }
}
