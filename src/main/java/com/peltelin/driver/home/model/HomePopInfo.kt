package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The home pop answer: the hot map entry (shown when status is 1). */
class HomePopInfo : BaseNetResponse() {
    @SerializedName("hot_map_info")
    var hotMapInfo: HotMapInfo? = null

    class HotMapInfo {
        @SerializedName("status")
        var status: Int = 0

        @SerializedName("url")
        var url: String? = null
    }
}
