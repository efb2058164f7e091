/*
 * Forwards to SystemUtil.AppState.isForeground, which ignores the context.
 */
package com.didi.sdk.tools.utils.system

import android.content.Context
import com.didi.sdk.tools.utils.SystemUtil

object AppStateUtil {
    @JvmStatic
    fun isForeground(context: Context): Boolean = SystemUtil.AppState.isForeground(context)
}
