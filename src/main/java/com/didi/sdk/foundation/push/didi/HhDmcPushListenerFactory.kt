/*
 * Singleton function object; each call creates a fresh HhDmcPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object HhDmcPushListenerFactory : () -> HhDmcDiPushListenerInner {
    override fun invoke() = HhDmcDiPushListenerInner()
}
