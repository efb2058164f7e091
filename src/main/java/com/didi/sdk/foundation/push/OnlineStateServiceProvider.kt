/*
 * Supplies OnlineStateService.getInstance() through a no-argument function type, calling it on
 * every invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.OnlineStateService

object OnlineStateServiceProvider : () -> OnlineStateService {
    override fun invoke(): OnlineStateService = OnlineStateService.getInstance()
}
