package com.didi.sdk.tools.widgets.adapterview

import android.view.View

/** Holds one row of a [BaseAdapter]: finds its views once, then binds each item. */
abstract class BaseViewHolder<T>(view: View) {
    internal val rowView: View = view

    open fun onCreateView(itemView: View?) {}

    abstract fun bindTo(data: T?)
}
