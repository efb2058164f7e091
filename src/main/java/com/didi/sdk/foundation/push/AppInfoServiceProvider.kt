/*
 * Supplies AppInfoService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

object AppInfoServiceProvider : () -> AppInfoService {
    override fun invoke(): AppInfoService = AppInfoService.getInstance()
}
