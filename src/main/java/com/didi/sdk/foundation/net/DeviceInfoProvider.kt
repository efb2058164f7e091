package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DeviceInfoService

/**
 * Supplies the shared DeviceInfoService instance.
 */
internal val DeviceInfoProvider: () -> DeviceInfoService = {
    DeviceInfoService.getInstance()
}
