package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object LayoutInflaterUtil {
    /** Inflates with the parent's (themed) context. */
    @JvmStatic
    fun inflate(layout: Int, parent: ViewGroup, attachToParent: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, attachToParent)
}
