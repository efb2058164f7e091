/*
 * Holds flavor-specific push hooks as static methods, so Java callers can reach them directly.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import kotlin.jvm.JvmStatic

class PushFlavorConfig {
    companion object {
        /**
         * Returns the same map object unchanged, adding no upload parameters.
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any>): MutableMap<String, Any> = map

        /**
         * A null callback is skipped silently.
         */
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // this flavor reports the kick-off error with code -1
            callback?.onResult(-1)
        }
    }
}
