package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.msg.db.HomeMsg

/** A payment arrival message, shown as a home card. */
class PaidHomeMsg : HomeMsg() {
    @SerializedName("amount")
    var mAmount: String? = null

    companion object {
        @JvmStatic
        fun parse(json: String): PaidHomeMsg? = Gson().fromJson(json, PaidHomeMsg::class.java)
    }
}
