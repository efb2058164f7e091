/*
 * Supplies ConfigService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

object ConfigServiceProvider : () -> ConfigService {
    override fun invoke(): ConfigService = ConfigService.getInstance()
}
