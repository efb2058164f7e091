/*
 * Gives the in-app LocalBroadcastManager, looked up on every invoke from BroadcastUtil's app
 * context rather than cached here.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 应用内广播管理
 */
internal object BroadcastUtilLocal : () -> LocalBroadcastManager {
    override fun invoke(): LocalBroadcastManager = LocalBroadcastManager.getInstance(BroadcastUtil.appContext)
}
