/*
 * Supplies RequestEnvService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

object RequestEnvServiceProvider : () -> RequestEnvService {
    override fun invoke(): RequestEnvService = RequestEnvService.getInstance()
}
