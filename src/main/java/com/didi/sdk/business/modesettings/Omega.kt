package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnvService

/** The mode settings' backend root and tracking, over RequestEnvService and OmegaTracker. */
internal object Omega {
    fun getApiUrl(): String? = RequestEnvService.getInstance().apiV1DriverUrl

    fun trackEvent(eventId: String, params: Map<String, String> = emptyMap()) =
        OmegaTracker.getInstance().trackEvent(eventId, params)

    fun trackPage(pageType: String) = trackEvent(pageType, mapOf("page" to pageType))
}
