/*
 * Runnable that, each time it runs, gives the wrapped image view a corner radius taken from the
 * _18_dp dimension resource.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.widget.ImageView
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.view.ViewStyler
import com.peltelin.driver.R

internal class ImageLayoutRunnable(
    val view: ImageView,
) : Runnable {
    override fun run() {
        ViewStyler(view).setCornerRadius(
            ResourceUtils.getDimension(R.dimen._18_dp)
        )
    }
}
