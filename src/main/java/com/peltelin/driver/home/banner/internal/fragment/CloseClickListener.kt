package com.peltelin.driver.home.banner.internal.fragment

import android.view.View

/** The close button of a popup page. */
class CloseClickListener(private val fragment: PopupBannerItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.close()
}
