/*
 * Reacts to each new home list by creating and attaching the list adapter on the first delivery
 * and pushing the items into it. It then optionally broadcasts a list update and informs
 * HomeListService. The adapter is stored on the fragment, so later deliveries reuse it.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.HomeListService
import com.peltelin.driver.R
import com.peltelin.driver.sdk.util.ListUpdateNotifier

/**
 * 首页列表数据观察
 */
internal class HomeListObserver(
    private val fragment: HomeFragment
) : Observer<List<HomeListAdapter.ItemData>> {
    override fun onChanged(itemDatas: List<HomeListAdapter.ItemData>) {
        var adapter = HomeFragment.getListAdapter(fragment)
        // The first delivery calls requireView, so the fragment's view must already exist at that
        // point.
        if (adapter == null) {
            adapter = HomeListAdapter()
            HomeFragment.setListAdapter(fragment, adapter)
            val listView = fragment.requireView().findViewById<RecyclerView>(R.id.homeListView)
            listView.adapter = adapter
        }
        adapter.setItems(itemDatas)
        // The view model decides whether other listeners hear about this change; HomeListService
        // is told every time.
        if (HomeFragment.getHomeViewModel(fragment).shouldNotifyListUpdate()) {
            ListUpdateNotifier.getInstance()
                .notifyListUpdate()
        }
        HomeListService.getInstance()
            .onHomeListChanged()
    }
}
