/*
 * Supplies a Context by forwarding each invoke to SystemUtil's context property.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal object BroadcastUtilAppContext : () -> Context by SystemUtil::context
