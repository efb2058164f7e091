/*
 * Supplies LocationService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

object LocationServiceProvider : () -> LocationService {
    override fun invoke(): LocationService = LocationService.getInstance()
}
