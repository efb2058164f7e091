package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LocationService

/**
 * Supplies the shared LocationService instance.
 */
internal val LocationProvider: () -> LocationService = {
    LocationService.getInstance()
}
