/*
 * Lets a TagFlowLayout build each item as a TagView and fill it from an ITag.
 */
package com.peltelin.driver.ui.tag

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

internal class TagFlowAdapter : TagFlowLayout.ITagFlowAdapter {
    override fun onCreateView(parent: ViewGroup): View {
        return TagView(parent.context)
    }

    /**
     * Views that are not a TagView are left unchanged.
     */
    override fun onBind(itemView: View, tag: ITag) {
        (itemView as? TagView)?.update(tag)
    }
}
