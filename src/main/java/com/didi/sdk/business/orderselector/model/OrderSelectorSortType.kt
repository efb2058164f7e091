/*
 * A sort rule parsed by Gson from "type" and "name" and shown in a picker under its name; resolve
 * fills in the picker text and records the list position.
 */
package com.didi.sdk.business.orderselector.model

import android.text.TextUtils
import com.didi.sdk.tools.utils.ReflectUtils
import com.didi.sdk.view.picker.PickerString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 排序规则
 */
data class OrderSelectorSortType(
    @SerializedName(value = "type") var value: Int = 0,
    @SerializedName(value = "name") var name: String = "",
    var index: Int = 0
) : PickerString(name), Serializable {

    fun resolve(index: Int): OrderSelectorSortType {
        if (TextUtils.isEmpty(displayString)) {
            // After Gson fills name, the picker text can still hold the empty default given at
            // construction, so name is written into mData by reflection.
            ReflectUtils.setField(this, "mData", name)
        }
        // Mutates and returns this, so calls can be chained.
        this.index = index
        return this
    }
}
