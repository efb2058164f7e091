/*
 * Turns a successful reward-info response into four separate model sections, each filtered and
 * collapsed to null when nothing is left. An error response changes nothing, while a network
 * failure clears the model and marks the load as failed.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.model.HomeRewardModel

/**
 * 奖励信息请求回调。
 *
 * 成功时把服务端数据过滤后写入 model：
 *   · 头部信息（过滤隐藏卡片组，为空则置 null）
 *   · banner（过滤隐藏项，为空则置 null）
 *   · 新司机活动（过滤已过期卡片，为空则置 null）
 *   · 奖励卡片（过滤已过期卡片，为空则置 null）
 */
class RequestRewardInfoCallback internal constructor(
    private val handler: HomeRepository.RequestHandler,
    successCallback: Function1<HomeRewardInfo?, Unit>,
    failCallback: Function1<HomeRewardInfo?, Unit>
) : HomeRepository.InnerCallback<HomeRewardInfo>(successCallback, failCallback) {

    override fun onResponseSuccess(response: HomeRewardInfo) {
        // 头部栏目：过滤隐藏卡片组，再挂载数据
        homeModel(handler).setHeaderInfo(
            HomeRewardModel.HeaderInfo(
                response.data?.head,
                response.data?.cardGroups?.filter { !it.isHidden }?.takeIf { it.isNotEmpty() }
            )
        )

        // banner：过滤隐藏项，为空则清空
        val visibleBanners = response.data?.banners?.filter { !it.isHidden }
        homeModel(handler).setBannerInfo(
            visibleBanners?.takeIf { it.isNotEmpty() }
                ?.let { HomeRewardModel.BannerInfo().apply { banners = it } }
        )

        // 新司机活动：过滤已过期 cards；过滤后为空则置 null
        val userActivity = response.data?.newDriverActivity
        homeModel(handler).setUserActivity(
            userActivity?.let {
                // This changes the response's activity object in place; for example, three cards
                // with two expired leave one card, and the activity is kept.
                it.cards = it.cards?.filter { card -> !card.isExpired }
                if (it.cards.isNullOrEmpty()) return@let null
                // Called only when the filtered card list is non-empty.
                it.refresh()
                it
            }
        )

        // 奖励卡片：过滤已过期卡
        val rewardCards = response.data?.rewardCards
            ?.filter { !it.isExpired }
            ?.takeIf { it.isNotEmpty() }
        // Null data, a null list or an all-expired list each store null, so the model never holds
        // an empty reward-card list.
        homeModel(handler).setRewardCards(rewardCards)
    }

    /**
     * Sections stored by an earlier success are left as they were, unlike in onFail.
     */
    override fun onResponseError(info: HomeRewardInfo?) {}

    override fun onFail(response: BaseNetResponse?) {
        // 请求失败：重置 model 并标记加载失败
        homeModel(handler).clear()
        // Set after clear, so the model ends up empty but marked as failed.
        homeModel(handler).loadFailed = true
    }
}
