/*
 * Supplies WebService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

object WebServiceProvider : () -> WebService {
    override fun invoke(): WebService = WebService.getInstance()
}
