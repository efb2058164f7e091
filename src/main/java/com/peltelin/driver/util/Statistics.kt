package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Coded events: [code] says what happened, [id] what it happened to. */
object Statistics {
    @JvmStatic
    fun track(event: String, code: Int, id: Any?) {
        OmegaTracker.getInstance().trackEvent(event, mapOf("code" to code, "id" to id))
    }
}
