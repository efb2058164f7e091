package com.peltelin.driver.home.model

/** The home page as the list shows it. */
class HomePageInfo(
    val headerInfo: HeaderInfo,
    val bannerInfo: BannerInfo?,
    val hotMapInfo: HomePopInfo.HotMapInfo?,
    val loadFailed: Boolean
) {
    class HeaderInfo(
        val head: HomeRewardInfo.Head?,
        val cardGroups: List<HomeRewardInfo.CardGroup>?,
        val address: String?,
        val userActivity: HomeRewardInfo.Activity?,
        val rewardCards: List<HomeRewardInfo.Card>?
    )

    /** [isFirst]: the banner is the list's first section. */
    class BannerInfo(var isFirst: Boolean, val bannerList: List<HomeRewardInfo.Reward.BannerItem>?)
}
