/*
 * Holds the Gson-mapped answer to the instant order list request. The view model reads it in a
 * fixed order: server time first, then the closed state, then the intercepts, and finally orders
 * and banners.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.google.gson.annotations.SerializedName

/** The instant order list the backend answers. */
class InstantOrderListResponse {
    /**
     * A missing key leaves 0, which matches neither OpenStatus code, so the answer is handled as
     * open.
     */
    @SerializedName("open_status")
    var openStatus = 0
    /**
     * A value of 0 changes nothing, because ServerTime.sync only accepts positive values.
     */
    @SerializedName("server_time")
    var serverTime = 0L
    /**
     * Seconds on the server clock; 0 means no close countdown is started.
     */
    @SerializedName("close_time")
    var closeTime = 0L
    @SerializedName("orders")
    var orders: List<BroadOrder>? = null
    @SerializedName("banners")
    var banners: List<OrderSelectorBanner>? = null
    @SerializedName("disallow_info")
    var disallowInfo: OrderSelectorDisableInfo? = null
    @SerializedName("speed_intercept")
    var speedIntercept: OrderSelectorSpeedInterceptInfo? = null
    @SerializedName("online_intercept")
    var onlineIntercept: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
}

/** A banner above the list. */
class OrderSelectorBanner {
    @SerializedName("text")
    var text: String? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
}
