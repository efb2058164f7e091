/*
 * Wraps a home-page callback so that a finished request clears the repository's current request,
 * then notifies the wrapped callback. Any queued request handler is then started and recorded as
 * the new current request.
 */
package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

class PageInfoCallback(private val callback: HomeRepository.Callback?) : HomeRepository.Callback {
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        HomeRepository.setCurrentRequest(HomeRepository, null)
        if (callback != null) {
            callback.onRequestFinish(homePageInfo)
        }
        var requestHandler = HomeRepository.requestHandler
        if(requestHandler != null) {
            // Start the queued request, if any
            requestHandler = HomeRepository.requestHandler
            // The queued handler is taken out of the slot before it runs, and only then recorded
            // as current.
            HomeRepository.requestHandler = null
            requestHandler!!.performRequest()
            HomeRepository.setCurrentRequest(HomeRepository, requestHandler)
        }
    }
}
