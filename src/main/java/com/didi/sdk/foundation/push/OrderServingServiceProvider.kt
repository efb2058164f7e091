/*
 * Supplies OrderServingService.getInstance() through a no-argument function type, calling it on
 * every invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.serving.OrderServingService

object OrderServingServiceProvider : () -> OrderServingService {
    override fun invoke(): OrderServingService = OrderServingService.getInstance()
}
