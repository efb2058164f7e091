/*
 * Extends the youth banner library's Banner with a single image adapter, set at construction with
 * an empty list. setBannerData hands the items to setDatas, and the adapter loads each item's
 * imageUrl into its holder's image view, cropped to fill.
 */
package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.io.Serializable

/** A looping picture carousel; a click reaches the OnBannerListener with the item. */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Banner<HhBannerView.BannerItemData, BannerImageAdapter<HhBannerView.BannerItemData>>(context, attrs, defStyleAttr) {

    open class BannerItemData : Serializable {
        var imageUrl: String? = null
    }

    init {
        setAdapter(object : BannerImageAdapter<BannerItemData>(ArrayList()) {
            override fun onBindView(holder: BannerImageHolder, data: BannerItemData, position: Int, size: Int) {
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val url = data.imageUrl
                // Clearing the drawable for a missing url keeps a reused holder from showing an
                // earlier item's picture.
                if (url.isNullOrEmpty()) holder.imageView.setImageDrawable(null)
                else ImageLoader.loadImage(holder.imageView, url)
            }
        })
    }

    fun setBannerData(data: MutableList<BannerItemData>) {
        setDatas(data)
    }
}
