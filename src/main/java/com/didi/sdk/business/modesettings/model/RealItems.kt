package com.didi.sdk.business.modesettings.model

import com.google.gson.annotations.SerializedName

/** Option lists of the listen mode settings. */
class RealItems {
    /** One route level of the destination ("direct route") setting; selected is 1 or 0. */
    class IsDirect {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("desc")
        var desc: String = ""

        @SerializedName("selected")
        var selected: Int = 0
    }
}
