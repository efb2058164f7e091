/*
 * Answers whether the app is debuggable by forwarding invoke to SystemUtil.isDebuggable.
 */
package com.didi.sdk.foundation.tools

internal object BroadcastUtilIsDebuggable : () -> Boolean by SystemUtil::isDebuggable
