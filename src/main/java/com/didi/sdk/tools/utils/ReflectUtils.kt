/*
 * getField and setField share findField. A missing field gives null or false without a log line;
 * only thrown exceptions are logged.
 */
package com.didi.sdk.tools.utils

import android.util.Log
import java.lang.reflect.Field

/** Field access by name; a Class target means a static field of that class. Failures are logged. */
object ReflectUtils {
    @JvmStatic
    fun getField(target: Any, name: String): Any? = try {
        findField(target, name)?.get(if (target is Class<*>) null else target)
    } catch (e: Exception) {
        Log.w("ReflectUtils", "getField $name", e)
        null
    }

    @JvmStatic
    fun setField(target: Any, name: String, value: Any?): Boolean = try {
        val field = findField(target, name)
        field?.set(if (target is Class<*>) null else target, value)
        // True only when a field was found and set; a missing field returns false.
        field != null
    } catch (e: Exception) {
        Log.w("ReflectUtils", "setField $name", e)
        false
    }

    private fun findField(target: Any, name: String): Field? {
        var c: Class<*>? = if (target is Class<*>) target else target.javaClass
        while (c != null) {
            try {
                // The first match wins, so a subclass field hides a superclass field of the same
                // name; access is forced so private fields work.
                return c.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        return null
    }
}
