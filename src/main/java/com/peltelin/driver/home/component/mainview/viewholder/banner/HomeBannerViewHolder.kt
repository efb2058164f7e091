/*
 * Binds one home-list row that shows a carousel of reward banners. A full bind and a partial
 * payload bind both lead to refresh. Refresh sets the row's top margin, logs an exposure event for
 * each banner, and resets the carousel data only when the list has changed. The holder registers
 * itself as the carousel's click listener when it is built, so taps are logged and then routed to
 * a web page or an applet.
 */
package com.peltelin.driver.home.component.mainview.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.AppletRouter
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.WebPageRouter
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.FastClickUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.youth.banner.listener.OnBannerListener

class HomeBannerViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView),
    OnBannerListener<HhBannerView.BannerItemData> {
    private val mBannerView = itemView.findViewById<HhBannerView>(R.id.iv_reward_banner)
    /**
     * Holds the last list handed to the carousel; refresh compares it by element equality against
     * incoming data.
     */
    private val mBannerList: MutableList<HhBannerView.BannerItemData> = ArrayList()

    init {
        mBannerView.setOnBannerListener(this)
    }

    override fun OnBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        // Ignore repeated taps in quick succession
        if (FastClickUtils.isFastClick()) {
            return
        }
        // The cast relies on the carousel holding only HomeRewardInfo.Reward.BannerItem entries.
        val item = itemData as HomeRewardInfo.Reward.BannerItem
        OmegaTracker.getInstance().trackEvent("hh_mkt_resource_ck", item.logData)
        // Jump types other than "h5" and "applets" open nothing, but the click event has already
        // been tracked.
        when (item.jumpUrlType) {
            "h5" -> WebPageRouter.getInstance()
                .openUrl(itemView.context, item.jumpUrl)
            "applets" -> AppletRouter.getInstance()
                .openApplet(item.jumpUrl)
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Only the "dt" payload key triggers a refresh, and its value is cast to BannerInfo.
        payloads["dt"]?.let {
            refresh(it as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        if (itemData.type != HomeListAdapter.TYPE_BANNER) {
            val errMsg = "The type(${itemData.type}) mismatch, expect type is 11"
            // Debug builds crash on a type mismatch; other builds log it and leave the row as it
            // was.
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(errMsg)
            } else {
                AppLogger.getInstance().error(errMsg)
            }
            return
        }
        refresh(itemData.data as HomePageInfo.BannerInfo)
    }

    private fun refresh(bannerInfo: HomePageInfo.BannerInfo) {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // The first row gets the smaller margin, and later rows get the larger one.
        params.topMargin =
            if (bannerInfo.isFirst) ResourceUtils.getDimensionPixelSize(R.dimen.__10_dp) else ResourceUtils.getDimensionPixelSize(
                R.dimen.__44_5_dp
            )
        // Exposure events fire on every refresh, even when the rebinding below is skipped.
        bannerInfo.bannerList?.forEach { banner ->
            OmegaTracker.getInstance().trackEvent("hh_mkt_resource_sw", banner.logData)
        }
        // Skip re-binding the banner when its content is unchanged
        if (mBannerList == bannerInfo.bannerList) {
            return
        }
        mBannerList.clear()
        // A null bannerList leaves the cached list empty, so the carousel is cleared.
        bannerInfo.bannerList?.also {
            mBannerList.addAll(it)
        }
        mBannerView.setBannerData(mBannerList)
    }

    companion object {
        private val LAYOUT_ID = R.layout.layout_home_reward_banner_carousel_item
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeBannerViewHolder {
            // Passing false lets RecyclerView attach the view itself, while root still supplies
            // the layout params that refresh casts.
            val convertView = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeBannerViewHolder(convertView)
        }
    }

}
