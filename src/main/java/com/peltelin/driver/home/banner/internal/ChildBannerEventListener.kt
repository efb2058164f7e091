/*
 * Callbacks a child banner uses to close its own popup or to close every popup.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

interface ChildBannerEventListener {

    fun onClose(data: PopupBannerItem.Data)

    fun closeAll()
}
