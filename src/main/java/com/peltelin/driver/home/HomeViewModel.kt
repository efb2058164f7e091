/*
 * Fetches the driver info from the index menu and exposes it as LiveData. Only a response that
 * carries driver info updates the value; errors and empty responses keep the previous one.
 */
package com.peltelin.driver.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.nmodel.NIndexMenuResponse
import com.peltelin.driver.nmodel.NIndexMenuResponse.Data.DriverInfo

/** The home host's data: the driver info from the index menu request. */
class HomeViewModel : ViewModel() {
    private val driverInfo = MutableLiveData<DriverInfo?>()

    /**
     * Hands out the mutable holder as read-only LiveData, so only requestDriverInfo sets it.
     */
    fun getDriverInfo(): LiveData<DriverInfo?> = driverInfo

    fun requestDriverInfo() {
        HomeApi.get("/driver/index/menu", object : NetRequestCallback<NIndexMenuResponse> {
            override fun onReceiveResponse(id: String?, response: NIndexMenuResponse?) {
                response?.data?.driverInfo?.let { driverInfo.value = it }
            }

            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse) {}
        })
    }
}
