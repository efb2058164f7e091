package com.didi.sdk.foundation.map.xmaprouter.data

import com.didi.map.outer.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * One hot-map area: its marker (an icon, or a background with an optional icon: a mixed marker)
 * and the fence around it.
 */
class RouterData {
    @SerializedName("marker_url")
    var markerUrl: String? = null

    @SerializedName("marker_bg_url")
    var markerBgUrl: String? = null

    @SerializedName("fence")
    var fence: List<LatLng> = emptyList()
}
