package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AppInfoService

/**
 * Supplies the shared AppInfoService instance.
 */
internal val AppInfoProvider: () -> AppInfoService = {
    AppInfoService.getInstance()
}
