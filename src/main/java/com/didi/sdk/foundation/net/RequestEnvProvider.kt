package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.RequestEnvService

/**
 * Supplies the shared RequestEnvService instance.
 */
internal val RequestEnvProvider: () -> RequestEnvService = {
    RequestEnvService.getInstance()
}
