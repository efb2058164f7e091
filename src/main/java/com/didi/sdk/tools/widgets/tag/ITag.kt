package com.didi.sdk.tools.widgets.tag

/** A tag pill: text, text colour, icon and background colours (one, or a gradient). */
interface ITag {
    fun optText(): CharSequence?
    fun optTextColor(): String?
    fun optIconUrl(): String?
    fun optBackgroundColors(): Array<String>?
}
