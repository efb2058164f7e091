package com.peltelin.driver.ui.tag

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        // Every instance starts with a TagFlowAdapter, so callers need not set one.
        adapter = TagFlowAdapter()
    }
}
