/*
 * A Gson model for the popup banner answer. Data maps each JSON key through SerializedName; keys
 * that are absent keep their initial values: null, 0f or false. toItem turns a banner into the
 * home list's item type.
 */
package com.peltelin.driver.splash.model

import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** The popup banners answer: `data` is the list of banners. */
class BannerResponse {
    class Data {
        @SerializedName("id") var id: String? = null
        @SerializedName("popup_id") var popupId: String? = null
        @SerializedName("show_id") var showId: String? = null
        /** "image" or "h5". */
        @SerializedName("type") var type: String? = null
        @SerializedName("url") var url: String? = null
        @SerializedName("link_url") var linkUrl: String? = null
        /**
         * 0f when the key is absent, because Gson runs the initializers of this no-argument class.
         */
        @SerializedName("aspect_ratio") var aspectRatio: Float = 0f
        @SerializedName("custom_width") var customWidth: Boolean = false
        @SerializedName("show_tracks") var showTracks: ArrayList<String>? = null
        @SerializedName("click_tracks") var clickTracks: ArrayList<String>? = null

        /**
         * The ten fields are passed by position, so their order here must match the parameters of
         * PopupBannerItem.Data.
         */
        fun toItem() = PopupBannerItem.Data(id, popupId, showId, type, url, linkUrl, aspectRatio, customWidth, showTracks, clickTracks)
    }
}
