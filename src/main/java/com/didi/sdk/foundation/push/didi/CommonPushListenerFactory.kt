/*
 * Singleton function object; each invocation builds a new CommonDiPushListenerInner.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object CommonPushListenerFactory : () -> CommonDiPushListenerInner {
    override fun invoke() = CommonDiPushListenerInner()
}
