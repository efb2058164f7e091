package com.didi.sdk.business.orderselector.model

/** Whether a grab request is running, and the text shown meanwhile. */
class GrabLoadingState(val isLoading: Boolean, val message: String)
