/*
 * Shares the 500 ms window and last-click time of ClickUtils.
 */
package com.didi.sdk.tools.utils

object FastClickUtils {
    @JvmStatic
    fun isFastClick(): Boolean = ClickUtils.isFastDoubleClick()
}
