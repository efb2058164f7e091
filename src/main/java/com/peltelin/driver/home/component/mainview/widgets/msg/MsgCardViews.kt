/*
 * Gives the two message-card views typed shortcuts to their child views. Each getter runs
 * findViewById on every read and caches nothing, so code that touches a child often should keep
 * the result.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

// View lookups of layout_home_msg_card_content and layout_home_msg_card_title.
internal val MsgCardContentView.multiTextContainer: View get() = findViewById(R.id.multiTextContainer)
/**
 * The cast type comes from the property, so a layout child of another type throws
 * ClassCastException when read.
 */
internal val MsgCardContentView.multiLineTextView: KfTextView get() = findViewById(R.id.multiLineTextView)
internal val MsgCardContentView.textView: TextView get() = findViewById(R.id.textView)
internal val MsgCardContentView.subTextView: TextView get() = findViewById(R.id.subTextView)
internal val MsgCardTitleView.multiTitleContainer: View get() = findViewById(R.id.multiTitleContainer)
internal val MsgCardTitleView.multiLineTitleView: TextView get() = findViewById(R.id.multiLineTitleView)
internal val MsgCardTitleView.titleView: TextView get() = findViewById(R.id.titleView)
internal val MsgCardTitleView.subTitleView: TextView get() = findViewById(R.id.subTitleView)
