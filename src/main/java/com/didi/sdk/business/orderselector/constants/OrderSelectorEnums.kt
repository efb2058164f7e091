package com.didi.sdk.business.orderselector.constants

/** What started an order-list request. */
enum class RequestScene { ENTER, AUTO_REFRESH, MANUAL_REFRESH }

/** What an order-list request does to the list. */
enum class OperationType { REFRESH }

/** Whether the backend lets the driver take orders from the selector now. */
enum class OpenStatus(val code: Int) { OPEN(1), CLOSED(2) }
