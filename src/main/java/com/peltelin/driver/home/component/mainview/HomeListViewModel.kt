/*
 * Builds the home rows from the last loaded page and the message list. Rows are rebuilt whenever
 * either changes, but only after a page has arrived. reload hands this model to the repository as
 * its callback, and onRequestFinish stores the page and its failed flag.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.db.HomeMsg

/** The home list's items, built from the last home page and the message cards. */
class HomeListViewModel : ViewModel(), HomeRepository.Callback {
    val items = MediatorLiveData<List<HomeListAdapter.ItemData>>()
    val netError = MutableLiveData(false)
    private var pageInfo: HomePageInfo? = null
    private var msgs: List<HomeMsg> = emptyList()

    init {
        items.addSource(MsgNavigator.getHomeMsgs()) {
            msgs = it
            rebuild()
        }
    }

    fun reload() = HomeRepository.requestHomePage(this)

    /** Others hear of list updates once the home page itself has loaded. */
    fun shouldNotifyListUpdate() = pageInfo != null

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        pageInfo = homePageInfo
        netError.value = homePageInfo.loadFailed
        rebuild()
    }

    private fun rebuild() {
        // Messages that arrive before the first page are kept in msgs and used once the page
        // comes.
        val page = pageInfo ?: return
        val list = ArrayList<HomeListAdapter.ItemData>()
        list.add(HomeListAdapter.ItemData(HomeListAdapter.TYPE_HEADER, page.headerInfo))
        page.bannerInfo?.let { list.add(HomeListAdapter.ItemData(HomeListAdapter.TYPE_BANNER, it)) }
        // Example: a page with a banner and messages of types 5 and 9 gives rows 0, 11, 5 and 3;
        // with no messages the rows are 0, 11 and -1.
        for (msg in msgs) list.add(HomeListAdapter.ItemData(if (msg.mType in MSG_TYPES) msg.mType else 3, msg))
        if (msgs.isEmpty()) list.add(HomeListAdapter.ItemData(HomeListAdapter.TYPE_EMPTY, null))
        items.value = list
    }

    companion object {
        private val MSG_TYPES = setOf(3, 5, 6)
    }
}
