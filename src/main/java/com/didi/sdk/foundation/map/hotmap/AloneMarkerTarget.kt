/*
 * Glide target that puts the loaded drawable into the given image view and then tells the optional
 * ready callback; only a successful load is handled here.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class AloneMarkerTarget(private val imageView: ImageView, private val readyCallback : DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        readyCallback?.onSuccess()
    }
}
