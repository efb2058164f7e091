/*
 * Groups the page-type strings for order serving, bill, cancel and trip screens as constants in a
 * companion object, so callers need no instance.
 */
package com.peltelin.driver.orderflow

class ServingOmegaUtil {

    companion object {

        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"


        const val PAGE_TYPE_TRIP_END = "trip_end"


    }

}
