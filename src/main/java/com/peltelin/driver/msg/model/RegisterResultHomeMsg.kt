package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.msg.db.HomeMsg

/** The result of the driver's registration review, shown as a home card. */
class RegisterResultHomeMsg : HomeMsg() {
    @SerializedName("reg_status")
    var mRegStatus: Int = 0

    companion object {
        @JvmStatic
        fun parse(json: String): RegisterResultHomeMsg? = Gson().fromJson(json, RegisterResultHomeMsg::class.java)
    }
}
