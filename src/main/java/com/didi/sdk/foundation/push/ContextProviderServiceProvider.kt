/*
 * Supplies ContextProviderService.getInstance() through a no-argument function type, calling it
 * again on every invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

object ContextProviderServiceProvider : () -> ContextProviderService {
    override fun invoke(): ContextProviderService = ContextProviderService.getInstance()
}
