package com.peltelin.driver.charge

import com.peltelin.driver.seventyfiveiwojvam.TrackEvent

/** The realtime fee of an order in service; eventValue holds the fee as a number. */
class OrderFeeEvent : TrackEvent() {
    var orderId: String? = null
    var timestamp: Int = 0
    var totalFee: String? = null

    init {
        eventName = "order_fee"
    }
}
