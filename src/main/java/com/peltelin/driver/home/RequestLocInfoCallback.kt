/*
 * Reverse-geocoding callback whose three outcome overrides all post a sticky LoadingStatus(false)
 * on the default EventBus. Only the success path writes to the model reached through
 * homeModel(handler).
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.sdk.util.CityIdUtil
import org.greenrobot.eventbus.EventBus

/**
 * 逆地理编码（GeoReverse）请求回调。
 *
 * 成功：把结果写入 model，并粘性广播 [HomeLocationRefreshButton.LoadingStatus]。
 * 错误或失败：只粘性广播 [HomeLocationRefreshButton.LoadingStatus]，不改动 model。
 */
class RequestLocInfoCallback internal constructor(
    private val handler: HomeRepository.RequestHandler,
    successCallback: Function1<CityIdUtil.NGeoReverseResponse?, Unit>,
    failCallback: Function1<CityIdUtil.NGeoReverseResponse?, Unit>
) : HomeRepository.InnerCallback<CityIdUtil.NGeoReverseResponse>(successCallback, failCallback) {

    override fun onResponseSuccess(response: CityIdUtil.NGeoReverseResponse) {
        // The data is stored before the status is posted, so a subscriber reacting to the event
        // already finds it in the model.
        homeModel(handler).setReverseGeo(response.data)
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

    override fun onResponseError(response: CityIdUtil.NGeoReverseResponse?) {
        // Because the event is sticky, a subscriber that registers later still receives this last
        // status.
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

    override fun onFail(response: BaseNetResponse?) {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }
}
