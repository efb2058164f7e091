package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An image view that shows a picture from a url. */
open class NetImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows the picture at [url]; [placeholder] (a drawable id, 0 for none) shows meanwhile and on failure. */
    @JvmOverloads
    fun setImageUrl(url: String?, placeholder: Int = 0) {
        if (url.isNullOrEmpty()) {
            if (placeholder != 0) setImageResource(placeholder) else setImageDrawable(null)
            return
        }
        ImageLoader.loadImage(this, url, placeholder)
    }

    fun loadImage(url: String?) = setImageUrl(url)
}
