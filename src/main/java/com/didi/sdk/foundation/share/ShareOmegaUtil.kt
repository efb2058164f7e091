/*
 * Reports screenshot-share panel actions to OmegaTracker. Each static method builds a fresh map
 * holding only the given page under the key "page" and tracks it under its own fixed event name. A
 * null page is stored as a null value, not dropped.
 */
package com.didi.sdk.foundation.share

import com.didi.sdk.business.api.OmegaTracker

class ShareOmegaUtil {
    companion object {
        /**
         * 取消分享点击
         */
        @JvmStatic
        fun reportCancelShareClick(page: String?) {
            // Each call gets a new map, so no state is shared between reports.
            val omegaMap = HashMap<String, Any?>()
            omegaMap["page"] = page
            OmegaTracker.getInstance().trackEvent("kf_screenshot_share_cancel_ck", omegaMap)
        }

        /**
         * 微信好友分享点击
         */
        @JvmStatic
        fun reportWechatShareClick(page: String?) {
            val omegaMap = HashMap<String, Any?>()
            omegaMap["page"] = page
            OmegaTracker.getInstance().trackEvent("kf_screenshot_share_wechat_ck", omegaMap)
        }

        /**
         * 朋友圈分享点击
         */
        @JvmStatic
        fun reportMomentShareClick(page: String?) {
            val omegaMap = HashMap<String, Any?>()
            omegaMap["page"] = page
            OmegaTracker.getInstance().trackEvent("kf_screenshot_share_moment_ck", omegaMap)
        }

        /**
         * 上报分享卡片事件 kf_screenshot_share_card_sw
         */
        @JvmStatic
        fun reportCardSwitchClick(page: String?) {
            // The card report is also tracked, like the other three, but its event name ends in
            // _sw instead of _ck.
            val omegaMap = HashMap<String, Any?>()
            omegaMap["page"] = page
            OmegaTracker.getInstance().trackEvent("kf_screenshot_share_card_sw", omegaMap)
        }
    }
}
