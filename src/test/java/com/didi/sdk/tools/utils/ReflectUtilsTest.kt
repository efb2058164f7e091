package com.didi.sdk.tools.utils

import com.didi.sdk.view.picker.PickerString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ReflectUtilsTest {
    class SortType(val name: String) : PickerString(null)

    class Holder {
        companion object {
            @JvmStatic
            private var shared: String? = null
        }
    }

    @Test
    fun setsPrivateFieldsOfSuperclassesAndStaticFieldsThroughTheClass() {
        val item = SortType("distance")
        ReflectUtils.setField(item, "mData", item.name)
        assertEquals("distance", item.displayString)

        assertNull(ReflectUtils.getField(Holder::class.java, "shared"))
        ReflectUtils.setField(Holder::class.java, "shared", "x")
        assertEquals("x", ReflectUtils.getField(Holder::class.java, "shared"))

        assertFalse(ReflectUtils.setField(item, "missing", 1))
        assertNull(ReflectUtils.getField(item, "missing"))
    }
}
