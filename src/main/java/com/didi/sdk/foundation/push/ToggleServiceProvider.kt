/*
 * Supplies ToggleService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

object ToggleServiceProvider : () -> ToggleService {
    override fun invoke(): ToggleService = ToggleService.getInstance()
}
