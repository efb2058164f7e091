package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ContextProviderService

/**
 * Supplies the shared ContextProviderService instance.
 */
internal val ContextProvider: () -> ContextProviderService = {
    ContextProviderService.getInstance()
}
