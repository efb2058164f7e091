/*
 * Supplies AppStateService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

object AppStateServiceProvider : () -> AppStateService {
    override fun invoke(): AppStateService = AppStateService.getInstance()
}
