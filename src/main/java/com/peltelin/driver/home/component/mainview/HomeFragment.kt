/*
 * Hosts the home list. On view creation it binds the list model's rows and error flag, starts the
 * link watcher and loads the page once. A reconnect after missed pushes reloads the list, and a
 * tap on the error layout posts a refresh task. Resume and pause drive the show state, and the
 * watcher is stopped and the adapter dropped when the view goes.
 */
package com.peltelin.driver.home.component.mainview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeController
import com.peltelin.driver.home.HomeFlushController

/** The home page: title, the home list (or the network error layout) and the listening panel. */
class HomeFragment : Fragment() {
    private var listAdapter: HomeListAdapter? = null
    /**
     * Set in onViewCreated; calling reloadHomeList or getHomeViewModel before that throws.
     */
    private lateinit var homeViewModel: HomeListViewModel
    private val controller = HomeController()
    private val flushController = HomeFlushController { reloadHomeList(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the model and its loaded page outlive a single view.
        homeViewModel = ViewModelProvider(this).get(HomeListViewModel::class.java)
        view.findViewById<RecyclerView>(R.id.homeListView).layoutManager = LinearLayoutManager(view.context)
        view.findViewById<View>(R.id.net_error_layout).setOnClickListener {
            it.post(HomeRefreshRunnable(HomeRefreshOwner(this)))
        }
        // The observers follow the view lifecycle, so they stop with onDestroyView and are added
        // afresh for each new view.
        homeViewModel.items.observe(viewLifecycleOwner, HomeListObserver(this))
        homeViewModel.netError.observe(viewLifecycleOwner, NetErrorObserver(this))
        // Paired with stop in onDestroyView, so each view registers the receiver once.
        flushController.start()
        reloadHomeList(this)
    }

    override fun onResume() {
        super.onResume()
        controller.onShow()
    }

    override fun onPause() {
        controller.onHide()
        super.onPause()
    }

    override fun onDestroyView() {
        flushController.stop()
        listAdapter = null
        super.onDestroyView()
    }

    companion object {
        fun getListAdapter(fragment: HomeFragment) = fragment.listAdapter

        fun setListAdapter(fragment: HomeFragment, adapter: HomeListAdapter?) {
            fragment.listAdapter = adapter
        }

        fun getHomeViewModel(fragment: HomeFragment) = fragment.homeViewModel

        fun reloadHomeList(fragment: HomeFragment) = fragment.homeViewModel.reload()
    }
}
