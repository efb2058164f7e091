/*
 * Singleton function object; each invocation builds a new HhCommonDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner

internal object HhCommonPushListenerFactory : () -> HhCommonDiPushListenerInner {
    override fun invoke() = HhCommonDiPushListenerInner()
}
