/*
 * Provides a list row holder for an empty state: build inflates a fixed layout and wraps it, and
 * binding leaves that view unchanged.
 */
package com.peltelin.driver.home.component.mainview.seventyfiveiwojvam.seventyfivenpmjxbw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(
    itemView: View
) : HomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Passing root with false lets the inflater use root's layout params without attaching
            // the view to it.
            val view = layoutInflater.inflate(R.layout.layout_home_empty_view, root, false)
            return HomeEmptyViewHolder(view)
        }
    }

    /**
     * Intentionally empty, so itemData and position have no effect on this row.
     */
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {

    }


}
