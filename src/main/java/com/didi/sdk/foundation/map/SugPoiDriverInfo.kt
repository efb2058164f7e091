/*
 * Builds the SugDriverInfo parameter object that the map suggestion module needs. Driver identity
 * comes from DriverInfoService, the city from LocationService, and app and account details from
 * AppInfoService. Fixed values fill the road distance, access key, product id and case id. The
 * order id is passed straight through and may be null. A singleton instance is exposed through a
 * private holder object, but buildMapRouterDriverInfo is static and does not use it.
 */
package com.didi.sdk.foundation.map

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService

/**
 * 地图Sug需要的参数
 */
class SugPoiDriverInfo private constructor() {

    private object Inner {
        val sInstance = SugPoiDriverInfo()
    }

    companion object {
        val instance = Inner.sInstance

        // 地图SugKey
        private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
        // 地图ProductID
        private const val MAP_PRODUCT_ID = 598

        @JvmStatic
        fun buildMapRouterDriverInfo(orderId: String?): SugDriverInfo {
            val sugDriverInfo = SugDriverInfo()
            // Each field is read from the services at call time, so every new object reflects the
            // current login and location.
            val driverInfoService = DriverInfoService.instance
            sugDriverInfo.token = driverInfoService.token
            sugDriverInfo.driverId = driverInfoService.driverId
            sugDriverInfo.driverPhoneNum = driverInfoService.driverPhoneNum
            sugDriverInfo.ticket = driverInfoService.ticket
            val locationService = LocationService.instance
            sugDriverInfo.cityName = locationService.cityName
            val appInfoService = AppInfoService.instance
            val platformType = appInfoService.platformType
            sugDriverInfo.bizType = platformType.toInt()
            sugDriverInfo.roadDestDist = 3000
            sugDriverInfo.orderID = orderId
            sugDriverInfo.accKey = MAP_ACCESS_KEY
            sugDriverInfo.productId = MAP_PRODUCT_ID
            // These four values come from AppInfoService.getInstance(), while platformType above
            // is read through the instance property.
            sugDriverInfo.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
            sugDriverInfo.companyId = AppInfoService.getInstance().getCompanyId()
            sugDriverInfo.appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
            sugDriverInfo.caseId = "1"
            sugDriverInfo.textCursorColor = AppInfoService.getInstance().getTextCursorColor()
            return sugDriverInfo
        }
    }
}
