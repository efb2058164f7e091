package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

import android.view.View
import android.widget.ImageView
import com.didi.sdk.business.api.WebPageRouter
import com.peltelin.driver.splash.api.AdTrackHelper

/** A tap on an image page: its click tracks go out, its link opens and the popup closes. */
class ImageClickListener(private val fragment: ImageFragment, private val imageView: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = fragment.getData()
        if (data.linkUrl.isNullOrEmpty()) return
        AdTrackHelper.doSendReq(data.clickTracks)
        WebPageRouter.getInstance().openUrl(imageView.context, data.linkUrl)
        fragment.closeAll()
    }
}
