/*
 * Singleton function object; each call creates a fresh DmcDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner

internal object DmcPushListenerFactory : () -> DmcDiPushListenerInner {
    override fun invoke() = DmcDiPushListenerInner()
}
