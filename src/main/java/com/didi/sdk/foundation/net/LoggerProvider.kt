package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LogService

/**
 * Supplies the shared LogService instance.
 */
internal val LoggerProvider: () -> LogService = {
    LogService.getInstance()
}
