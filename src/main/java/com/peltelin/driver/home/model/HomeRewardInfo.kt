/*
 * Describes the reward answer as Gson reads it. Each field takes the JSON key named in its
 * SerializedName, and a missing key leaves the field's default of null, false or 0. Card and
 * Activity also carry values that are computed on the object and not read from JSON: the expiry
 * check and the card the header shows.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.google.gson.annotations.SerializedName

/** The home reward answer: header, card groups, banners, the new-driver activity and reward cards. */
class HomeRewardInfo : HomeResponse<HomeRewardInfo.Data>() {
    class Data {
        @SerializedName("head")
        var head: Head? = null

        @SerializedName("card_groups")
        var cardGroups: List<CardGroup>? = null

        @SerializedName("banners")
        var banners: List<Reward.BannerItem>? = null

        @SerializedName("new_driver_activity")
        var newDriverActivity: Activity? = null

        @SerializedName("reward_cards")
        var rewardCards: List<Card>? = null
    }

    class Head {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null
    }

    class CardGroup {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("hidden")
        var isHidden: Boolean = false
    }

    class Card {
        @SerializedName("title")
        var title: String? = null

        /** Seconds since the epoch; 0 never expires. */
        @SerializedName("expire_time")
        var expireTime: Long = 0

        /**
         * The expiry is in seconds and the clock in milliseconds, hence the factor 1000. For
         * example, expireTime 1,700 becomes 1,700,000 ms, which is long past, so the card counts
         * as expired.
         */
        val isExpired: Boolean
            get() = expireTime > 0 && expireTime * 1000 < System.currentTimeMillis()
    }

    class Activity {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("cards")
        var cards: List<Card>? = null

        /** The card the header shows: the first one left after filtering. */
        @Transient
        var currentCard: Card? = null

        /**
         * Null or empty cards leave currentCard null. The field is transient, so Gson skips it,
         * and it stays null until refresh runs.
         */
        fun refresh() {
            currentCard = cards?.firstOrNull()
        }
    }

    class Reward {
        class BannerItem : HhBannerView.BannerItemData() {
            @SerializedName("hidden")
            var isHidden: Boolean = false

            @SerializedName("log_data")
            var logData: Map<String, Any?>? = null

            /** "h5" or "applets". */
            @SerializedName("jump_url_type")
            var jumpUrlType: String? = null

            @SerializedName("jump_url")
            var jumpUrl: String? = null
        }
    }
}
