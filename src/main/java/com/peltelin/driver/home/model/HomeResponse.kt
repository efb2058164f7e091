/*
 * Extends the base network response with a typed payload read from the JSON "data" key.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

open class HomeResponse<T> : BaseNetResponse() {
    @SerializedName("data")
    @JvmField
    var data: T? = null
}
