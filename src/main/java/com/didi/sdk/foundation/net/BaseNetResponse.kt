package com.didi.sdk.foundation.net

/**
 * The backend's answer envelope: errno 0 is success; subclasses add their data fields.
 */
open class BaseNetResponse {
    @JvmField
    var errno: Int = 0

    @JvmField
    var errmsg: String? = null
}
