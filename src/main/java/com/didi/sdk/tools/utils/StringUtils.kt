package com.didi.sdk.tools.utils

object StringUtils {
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()

    /** String.format that gives the pattern back unchanged when the arguments don't fit it. */
    @JvmStatic
    fun format(pattern: String?, vararg args: Any?): String {
        if (pattern == null) return ""
        return try {
            String.format(pattern, *args)
        } catch (e: java.util.IllegalFormatException) {
            pattern
        }
    }
}
