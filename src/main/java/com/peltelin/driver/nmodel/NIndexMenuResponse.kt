package com.peltelin.driver.nmodel

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The backend's index menu answer: the driver's brand logo and registration state. */
class NIndexMenuResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("driver_info")
        var driverInfo: DriverInfo? = null

        class DriverInfo {
            @SerializedName("title_img_url")
            var titleImgUrl: String? = null

            /** 0: not registered yet, the registration page at [regUrl] is shown. */
            @SerializedName("reg_status")
            var regStatus: Int = 1

            @SerializedName("reg_url")
            var regUrl: String? = null
        }
    }
}
