/*
 * Reads the app name from AppInfoService anew on each invocation.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal class AppNameLambda : Function0<String> {
    override fun invoke(): String {
        return AppInfoService.getInstance().appName
    }
}
