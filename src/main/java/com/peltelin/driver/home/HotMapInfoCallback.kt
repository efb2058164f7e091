/*
 * Copies the hot-map info from a home pop-info response into the request handler's hot-map result.
 * The info is kept only when its status is 1.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.model.HomePopInfo

class HotMapInfoCallback(
    private val requestHandler: HomeRepository.RequestHandler,
    successCallback: (() -> Unit)?,
    failCallback: (() -> Unit)?
) : HomeRepository.InnerCallback<HomePopInfo>(successCallback, failCallback) {

    public override fun onResponseSuccess(response: HomePopInfo) {
        val handler = HomeRepository.RequestHandler.getHotMapResult(requestHandler)
        var isStatusValid = false
        val hotMapInfo = response.hotMapInfo
        if (hotMapInfo != null && hotMapInfo.status == 1) {
            isStatusValid = true
        }
        // Any other status, or a response with no hot-map info at all, passes null instead.
        handler.setHotMapInfo(if (isStatusValid) hotMapInfo else null)
    }

    /**
     * Error and failure responses leave the hot-map result untouched.
     */
    public override fun onResponseError(response: HomePopInfo?) {}

    public override fun onFail(response: BaseNetResponse?) {}
}
