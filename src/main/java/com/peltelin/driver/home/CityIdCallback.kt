/*
 * Handles the result of a city-id lookup for the step's request handler. On success, a pending
 * request becomes the handler's result and the handler's counter is bumped. With nothing pending,
 * the city stage is marked done and Unit is stored. On failure, only the stage is marked done.
 */
package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

class CityIdCallback(private val step: CityIdStep) : CityIdUtil.GetCityIdCallback {
    override fun onSucceedInGetCityId(cityId: String) {
        val requestHandler = step.requestHandler
        val pendingRequest = HomeRepository.RequestHandler.getPendingRequest(step.requestHandler)
        val result: Any
        if (pendingRequest != null) {
            HomeRepository.RequestHandler.getCounter(step.requestHandler).incrementAndGet()
            result = pendingRequest
        } else {
            HomeRepository.RequestHandler.setState(step.requestHandler, HomeRepository.RequestHandler.STATE_CITY_DONE)
            result = Unit
        }
        // Only the success path stores a result; the failure callback leaves the handler's result
        // as it was.
        HomeRepository.RequestHandler.setResult(requestHandler, result)
    }

    override fun onFailedToGetCityId() {
        HomeRepository.RequestHandler.setState(step.requestHandler, HomeRepository.RequestHandler.STATE_CITY_DONE)
    }
}
