package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

/** The backend's answer when the car's speed stops the list: code 1 speed unknown, 2 too fast. */
class OrderSelectorSpeedInterceptInfo {
    @SerializedName("code")
    var code = 0
    @SerializedName("msg")
    var message: String? = null
}
