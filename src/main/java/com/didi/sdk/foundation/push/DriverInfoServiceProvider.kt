/*
 * Supplies DriverInfoService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

object DriverInfoServiceProvider : () -> DriverInfoService {
    override fun invoke(): DriverInfoService = DriverInfoService.getInstance()
}
