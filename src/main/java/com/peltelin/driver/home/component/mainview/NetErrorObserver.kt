/*
 * Switches between the home list and the network error layout for each error flag delivered, so
 * only one of the two is shown.
 */
package com.peltelin.driver.home.component.mainview

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

/**
 * 网络错误状态观察
 */
internal class NetErrorObserver(
    private val fragment: HomeFragment
) : Observer<Boolean> {
    override fun onChanged(isNetError: Boolean) {
        // Each branch hides one view before showing the other. Views are looked up through
        // requireView every time, so a value must not arrive once the fragment's view is gone.
        if (isNetError) {
            val listView = fragment.requireView().findViewById<RecyclerView>(R.id.homeListView)
            listView.visibility = View.GONE
            val layErrorView = fragment.requireView().findViewById<LinearLayout>(R.id.net_error_layout)
            layErrorView.visibility = View.VISIBLE
        } else {
            val layErrorView = fragment.requireView().findViewById<LinearLayout>(R.id.net_error_layout)
            layErrorView.visibility = View.GONE
            val listView = fragment.requireView().findViewById<RecyclerView>(R.id.homeListView)
            listView.visibility = View.VISIBLE
        }
    }
}
