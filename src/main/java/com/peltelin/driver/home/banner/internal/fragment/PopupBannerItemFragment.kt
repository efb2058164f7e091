package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridWebFragment
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** A page of the banner popup; it asks the popup to close itself or all pages. */
abstract class PopupBannerItemFragment : HybridWebFragment() {
    abstract fun getData(): PopupBannerItem.Data

    override fun autoLoadUrl() = false

    fun close() {
        (parentFragment as? PopupDialogFragment)?.adapter?.eventListener?.onClose(getData())
    }

    fun closeAll() {
        (parentFragment as? PopupDialogFragment)?.adapter?.eventListener?.closeAll()
    }
}
