/*
 * Runs the home load as one batch. A request handler starts reverse geo, the pop info and the
 * message list together, and keeps the reward call as a pending function for the city step. Every
 * callback passes through InnerCallback, which runs its subclass hook and then the handler's done
 * function. Once the city bit is set and the finished count matches the counter, the handler
 * builds the page info and calls back a single time.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomePopInfo
import com.peltelin.driver.home.model.HomeResponse
import com.peltelin.driver.home.model.HomeRewardModel
import com.peltelin.driver.msg.MsgNavigator
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.sdk.util.CityIdUtil
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads the home page: reverse geo, hot map, messages, and (once the city id is known) the reward
 * info. One request runs at a time; a request made meanwhile is queued and runs after it.
 */
object HomeRepository {
    /** The queued request. */
    var requestHandler: RequestHandler? = null
    /**
     * While this is set, requestHomePage stores a new request instead of starting it.
     */
    private var current: RequestHandler? = null

    /** Sets the request in flight. */
    fun setCurrentRequest(repository: HomeRepository, handler: RequestHandler?) {
        repository.current = handler
    }

    fun requestHomePage(callback: Callback?) {
        val handler = RequestHandler(PageInfoCallback(callback))
        if (current != null) {
            // A later call overwrites an earlier queued one, so only the newest waiting request is
            // kept.
            requestHandler = handler
            return
        }
        setCurrentRequest(this, handler)
        handler.performRequest()
    }

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    class RequestHandler(private val callback: Callback) {
        internal val model = HomeRewardModel()
        private val hotMapResult = HotMapResult()
        private var pendingRequest: (() -> Unit)? = null
        private val counter = AtomicInteger()
        private val finished = AtomicInteger()
        private var state = 0
        private var result: Any? = null
        private val doneAction = { onDone() }
        private val doneWithResult: (Any?) -> Unit = { onDone() }

        fun performRequest() {
            EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
            // Adds three for the calls started here; checkFinish waits for the finished count to
            // equal this counter.
            counter.addAndGet(3)
            CityIdUtil.requestGeoReverse(RequestLocInfoCallback(this, doneWithResult, doneWithResult))
            HomeApi.get("/driver/home/pop", HotMapInfoCallback(this, doneAction, doneAction))
            HomeApi.get("/driver/home/msgs", MsgListCallback(doneWithResult))
            // The reward call needs the city id, so it is only stored; setResult runs it when it
            // is handed back as the city step's result.
            pendingRequest = {
                HomeApi.get("/driver/home/reward", RequestRewardInfoCallback(this, doneWithResult, doneWithResult), "city_id" to CityIdUtil.getCityId())
            }
            CityIdUtil.getCityId(CityIdCallback(CityIdStep(this)))
        }

        /**
         * Success and failure both end here, so a failing call still counts toward finishing.
         */
        private fun onDone() {
            finished.incrementAndGet()
            checkFinish()
        }

        private fun checkFinish() {
            // Example: all three counted calls finish (3 == 3) before city bit 8 is set, so
            // nothing happens; setState(8) then rechecks and calls back. Bit 16 stops any later
            // check from calling back again.
            if (state and STATE_CITY_DONE != 0 && state and STATE_FINISHED == 0 && finished.get() == counter.get()) {
                state = state or STATE_FINISHED
                callback.onRequestFinish(model.toPageInfo(hotMapResult.info))
            }
        }

        class HotMapResult {
            var info: HomePopInfo.HotMapInfo? = null

            fun setHotMapInfo(hotMapInfo: HomePopInfo.HotMapInfo?) {
                info = hotMapInfo
            }
        }

        companion object {
            const val STATE_CITY_DONE = 8
            private const val STATE_FINISHED = 16

            fun getPendingRequest(handler: RequestHandler): Any? = handler.pendingRequest

            fun getCounter(handler: RequestHandler): AtomicInteger = handler.counter

            fun getHotMapResult(handler: RequestHandler): HotMapResult = handler.hotMapResult

            /**
             * ORs the bit in and rechecks, so a city step that completes after all calls have
             * finished still ends the load.
             */
            fun setState(handler: RequestHandler, state: Int) {
                handler.state = handler.state or state
                handler.checkFinish()
            }

            /** The city step's result: the pending request, which now runs, or Unit. */
            fun setResult(handler: RequestHandler, result: Any) {
                handler.result = result
                if (result is Function0<*>) {
                    // Cleared before running, so getPendingRequest returns null once it has run; a
                    // result such as Unit only marks the city done.
                    handler.pendingRequest = null
                    result.invoke()
                }
                setState(handler, STATE_CITY_DONE)
            }
        }
    }

    /**
     * A home request's answer: success (errno 0) or error goes to the subclass, then to the
     * handler's done function.
     */
    abstract class InnerCallback<T> private constructor(
        private val successAction: (() -> Unit)?,
        private val failAction: (() -> Unit)?,
        private val successWithResponse: ((T?) -> Unit)?,
        private val failWithResponse: ((T?) -> Unit)?
    ) : NetRequestCallback<T> {
        /**
         * The first form takes plain done actions, the second ones that receive the response; each
         * leaves the other pair null.
         */
        constructor(success: (() -> Unit)?, fail: (() -> Unit)?) : this(success, fail, null, null)
        constructor(success: (T?) -> Unit, fail: (T?) -> Unit) : this(null, null, success, fail)

        protected abstract fun onResponseSuccess(response: T)
        protected abstract fun onResponseError(response: T?)
        protected abstract fun onFail(response: BaseNetResponse?)

        fun homeModel(handler: RequestHandler): HomeRewardModel = handler.model

        override fun onReceiveResponse(id: String?, response: T?) {
            // A non-null response succeeds when its errno is 0 or when it is not a BaseNetResponse
            // at all; a null response takes the error path.
            if (response != null && (response as? BaseNetResponse)?.errno ?: 0 == 0) {
                // The hook runs before the done function, so a synchronous hook has stored its
                // data before the handler can finish.
                onResponseSuccess(response)
                successAction?.invoke()
                successWithResponse?.invoke(response)
            } else {
                onResponseError(response)
                failAction?.invoke()
                failWithResponse?.invoke(response)
            }
        }

        override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {
            // Transport errors reach the fail path with a null response.
            onFail(baseNetResponse)
            failAction?.invoke()
            failWithResponse?.invoke(null)
        }
    }

    class MsgListResponse : HomeResponse<List<HomeMsg>>()

    /**
     * Both paths get the same done function, so the message call counts as finished either way.
     */
    private class MsgListCallback(done: (MsgListResponse?) -> Unit) : InnerCallback<MsgListResponse>(done, done) {
        override fun onResponseSuccess(response: MsgListResponse) {
            response.data?.let { MsgNavigator.putAll(it) }
        }

        override fun onResponseError(response: MsgListResponse?) {}

        override fun onFail(response: BaseNetResponse?) {}
    }
}
