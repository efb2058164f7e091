/*
 * Shows a bundled home icon in the logo view when the image loader fails or delivers no drawable.
 */
package com.peltelin.driver.home

import android.graphics.drawable.Drawable
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class HomeViewLogoCallback(private val homeView: HomeView) : ImageLoader.DisplayCallback {

    override fun onLoadFail(): Boolean {
        this.homeView.findViewById<NetImageView>(R.id.logoView).setImageResource(R.drawable.ic_home_icon)
        return true
    }

    override fun onLoadSucceed(drawable: Drawable?): Boolean {
        // A non-null drawable returns false without touching the view, while a null one applies
        // the fallback and returns true.
        return (drawable == null) && onLoadFail()
    }
}
