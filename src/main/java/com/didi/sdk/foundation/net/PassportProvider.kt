package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DriverInfoService

/**
 * Supplies the shared DriverInfoService instance.
 */
internal val PassportProvider: () -> DriverInfoService = {
    DriverInfoService.getInstance()
}
