/*
 * Gson model of the listen mode answer: data holds the mode and the order filter, which
 * ModeSettings edits in place and sends back as JSON.
 */
package com.didi.sdk.business.modesettings.model

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Answer of dGetListenMode: the listen mode and its order filter (destination, route levels). */
class ListenModeResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("listen_mode")
        var listenMode: Int = 0

        @SerializedName("filter_order")
        var fiterOrder: FilterOrder? = null
    }

    class FilterOrder {
        @SerializedName("destination")
        var destination: MapServiceProvider.Poi? = null

        /**
         * Starts as an empty list, so a FilterOrder made in code has no levels rather than null.
         */
        @SerializedName("is_direct")
        var isDirect: ArrayList<RealItems.IsDirect> = ArrayList()
    }
}
