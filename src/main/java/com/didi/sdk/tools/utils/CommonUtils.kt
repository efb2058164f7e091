/*
 * Forwards main-thread work to ThreadUtil and stores single values in the private common_utils
 * preferences file.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.foundation.tools.SystemUtil

object CommonUtils {
    private const val PREFS_NAME = "common_utils"

    @JvmStatic
    fun runOnMainThread(task: () -> Unit) = ThreadUtil.runOnMainThread(task)

    /** Keeps [value] under [key] in the app's common preferences; null removes the key. */
    @JvmStatic
    fun putValue(key: String, value: Any?) {
        val editor = SystemUtil.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        // Chosen by runtime type. Other types are stored as text, so a Double 1.5 becomes the
        // string "1.5" and must be read back with getString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
