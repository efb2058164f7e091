/*
 * Supplies PageJumpService.getInstance() through a no-argument function, calling it on every
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

object PageNavigatorProvider : () -> PageJumpService {
    override fun invoke(): PageJumpService = PageJumpService.getInstance()
}
