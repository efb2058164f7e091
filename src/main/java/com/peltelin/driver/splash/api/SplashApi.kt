package com.peltelin.driver.splash.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.DefaultNetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.splash.model.BannerResponse

/** The marketing resources API: popup banners and the records of their shows. */
object SplashApi {
    fun requestPopupBanners(callback: NetRequestCallback<ArrayList<BannerResponse.Data>>) {
        NetClient.getInstance().execute(request("/driver/popup/banners").build(), callback)
    }

    /** An h5 popup was shown. */
    @JvmStatic
    fun markShown(showId: String?) = record("show_id", showId)

    /** An image popup was shown. */
    @JvmStatic
    fun recordPopup(popupId: String?) = record("popup_id", popupId)

    private fun record(key: String, id: String?) {
        if (id.isNullOrEmpty()) return
        NetClient.getInstance().execute(request("/driver/popup/record").addParam(key, id).build(), DefaultNetCallback())
    }

    private fun request(path: String) = NetRequest.Builder().host(RequestEnvService.getInstance().hostUrl).path(path)
}
