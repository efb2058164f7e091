/*
 * Passes child banner close events on to the owning pager adapter's closeCallback. A single close
 * passes false and closeAll passes true; the banner data given to onClose is not forwarded.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

class PopupBannerEventForwarder(private val owner: PopupBannerPagerAdapter) : ChildBannerEventListener {

    override fun onClose(data: PopupBannerItem.Data) {
        owner.closeCallback(false)
    }

    override fun closeAll() {
        owner.closeCallback(true)
    }
}
