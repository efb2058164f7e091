package com.peltelin.driver.home.banner.internal.fragment

import android.view.View

/** A tap beside an h5 page closes the whole popup. */
class PlaceholderClickListener(private val fragment: PopupWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.closeAll()
}
