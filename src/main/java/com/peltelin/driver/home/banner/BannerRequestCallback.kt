/*
 * Handles the reply to the home banner request. A successful reply stores the received banners
 * under HomeBanner.bannerKey. An error clears the requesting flag and may show a popup that was
 * already stored.
 */
package com.peltelin.driver.home.banner

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.Statistics

internal class BannerRequestCallback : NetRequestCallback<ArrayList<BannerResponse.Data>> {
    override fun onReceiveResponse(id: String?, response: ArrayList<BannerResponse.Data>?) {
        // The reply is dropped if no request is pending, the body is null or the current activity
        // is no longer alive; in that case the requesting flag stays set.
        if (!HomeBanner.isRequesting(HomeBanner.bannerKey)
            || response == null
            || !BusinessApi.getInstance().isActivityAlive(
                BaseRawActivity.getCurrentActivity()
            )
        ) {
            return
        }
        HomeBanner.setRequesting(HomeBanner.bannerKey, false)

        HomeBanner.setBanners(HomeBanner.bannerKey, response)
    }

    override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
        // A stored popup is shown again only if no request was pending and MainActivity is the top
        // activity.
        if (!HomeBanner.isRequesting(HomeBanner.bannerKey)
            && HomeBanner.getPopup(HomeBanner.bannerKey) != null
            && BaseRawActivity.getTopActivity() is MainActivity
        ) {
            HomeBanner.getPopup(HomeBanner.bannerKey)?.show()
        }
        // The flag is cleared only after the check above, so that check sees the state from before
        // this error.
        HomeBanner.setRequesting(HomeBanner.bannerKey, false)
        // Local network errors are not reported
        if (ResourceUtils.getString(R.string.driver_sdk_local_err_network) != baseNetResponse.errmsg) {
            Statistics.track("d_swan_popup", 2, null)
        }
    }
}
