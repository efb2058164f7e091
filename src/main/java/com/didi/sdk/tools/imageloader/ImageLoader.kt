/*
 * Starts a Glide load of a URL into an ImageView, with an optional drawable that serves as both
 * placeholder and error image. A RequestListener reports each outcome first to the ILoadListener
 * and then lets the DisplayCallback decide whether Glide still shows the result.
 */
package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Loads pictures into image views through Glide. */
object ImageLoader {
    interface ILoadListener {
        fun onResourceReady(url: String)
        fun onLoadError(url: String?, exception: Exception?)
    }

    /** Lets a caller show the result itself: return true when it did. */
    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: ImageView, url: String, placeholder: Int = 0,
        listener: ILoadListener? = null, callback: DisplayCallback? = null
    ) {
        var request = Glide.with(view).load(url)
        // 0 means no placeholder; any other id shows while loading and again on failure.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, first: Boolean): Boolean {
                listener?.onLoadError(url, e)
                // Returning true tells Glide the event is handled, so it skips its own display.
                // With no callback, false keeps Glide's normal handling.
                return callback?.onLoadFail() ?: false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, source: DataSource?, first: Boolean
            ): Boolean {
                listener?.onResourceReady(url)
                return callback?.onLoadSucceed(resource) ?: false
            }
        }).into(view)
    }
}
