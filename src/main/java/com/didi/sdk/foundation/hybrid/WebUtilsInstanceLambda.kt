/*
 * A zero-argument function object that returns a new WebUtils on every call.
 */
package com.didi.sdk.foundation.hybrid

internal object WebUtilsInstanceLambda : () -> WebUtils {
    override fun invoke(): WebUtils = WebUtils()
}
