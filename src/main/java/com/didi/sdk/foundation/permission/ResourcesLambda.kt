/*
 * Returns the application context's Resources, fetched from ContextProviderService on each
 * invocation rather than cached.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources

import com.didi.sdk.business.api.ContextProviderService

internal class ResourcesLambda : Function0<Resources> {
    override fun invoke(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }
}
