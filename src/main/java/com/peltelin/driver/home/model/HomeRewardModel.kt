/*
 * Collects the pieces of one home load through the setters as each request reports back, then
 * flattens them into a HomePageInfo with toPageInfo. clear resets everything except the reverse
 * geocode, so the last address carries over to the next load.
 */
package com.peltelin.driver.home.model

import com.peltelin.driver.sdk.util.CityIdUtil

/** What one home request gathers; turned into a [HomePageInfo] when all its requests are done. */
class HomeRewardModel {
    private var geo: CityIdUtil.NGeoReverseResponse.Data? = null
    private var header: HeaderInfo? = null
    private var banner: BannerInfo? = null
    private var activity: HomeRewardInfo.Activity? = null
    private var cards: List<HomeRewardInfo.Card>? = null
    var loadFailed = false

    fun setReverseGeo(data: CityIdUtil.NGeoReverseResponse.Data?) {
        geo = data
    }

    fun setHeaderInfo(info: HeaderInfo?) {
        header = info
    }

    fun setBannerInfo(info: BannerInfo?) {
        banner = info
    }

    fun setUserActivity(info: HomeRewardInfo.Activity?) {
        activity = info
    }

    fun setRewardCards(list: List<HomeRewardInfo.Card>?) {
        cards = list
    }

    fun clear() {
        header = null
        banner = null
        activity = null
        cards = null
        loadFailed = false
    }

    /**
     * The header takes its address from the reverse geocode. A banner section is built only when a
     * banner list is present, and always with isFirst false.
     */
    fun toPageInfo(hotMapInfo: HomePopInfo.HotMapInfo?) = HomePageInfo(
        HomePageInfo.HeaderInfo(header?.head, header?.cardGroups, geo?.address, activity, cards),
        banner?.banners?.let { HomePageInfo.BannerInfo(false, it) },
        hotMapInfo,
        loadFailed
    )

    class HeaderInfo(val head: HomeRewardInfo.Head?, val cardGroups: List<HomeRewardInfo.CardGroup>?)

    class BannerInfo {
        var banners: List<HomeRewardInfo.Reward.BannerItem>? = null
    }
}
