/*
 * Supplies ActivityService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

object ActivityServiceProvider : () -> ActivityService {
    override fun invoke(): ActivityService = ActivityService.getInstance()
}
