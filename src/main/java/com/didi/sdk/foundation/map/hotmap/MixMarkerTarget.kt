/*
 * Glide target for a mixed marker that loads two images in turn. The first drawable becomes the
 * layout's background, and then an optional second image is loaded into the marker image view. The
 * ready callback fires only once the last needed image is set, so a listener such as
 * MarkerReadyCallback acts on a fully drawn marker.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MixMarkerTarget(private val drawer: DrawMarkerAndFence, private val rootView: LinearLayout, private val markerUrl: String?, private val markerImage: ImageView,
                      private val readyCallback: DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        rootView.background = resource
        // A null or empty URL hides the marker image and reports ready at once, so only the
        // background shows.
        if (TextUtils.isEmpty(markerUrl)) {
            markerImage.visibility = View.GONE
            readyCallback?.onSuccess()
        } else {
            // The second image is not stored in Glide's disk cache, and only its onResourceReady
            // is overridden, so onSuccess runs only if this load succeeds.
            Glide.with(drawer.context)
                    .load(markerUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            markerImage.setImageDrawable(resource)
                            markerImage.visibility = View.VISIBLE
                            readyCallback?.onSuccess()
                        }
                    })
        }
    }
}
