/*
 * Declares the outcomes an order-list fetch reports to its listener, each tagged with the
 * RequestEnv of its request. Success carries the order payload, while failures are split into
 * cancellation, network error, generic fetch failure and interception cases, each with its own
 * info object.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

/**
 * T is the order payload type and appears only in onFetchSucceed.
 */
interface FetchDataCallback<T> {
    /**
     * 请求开始
     */
    fun onRequestStart(reqEnv: RequestEnv)

    /**
     * 请求被取消（被中断）
     */
    fun onRequestCancelled(reqEnv: RequestEnv)

    /**
     * 网络异常 (请求失败)
     */
    fun onNetworkError(reqEnv: RequestEnv)

    /**
     * 出车被拦截
     */
    fun onStartOffIntercept(
        reqEnv: RequestEnv,
        interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse
    )

    /**
     * 订单权限下发，但结果为拒绝
     */
    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)

    /**
     * 获取车速失败
     */
    fun onFailedToAcquireSpeed(
        reqEnv: RequestEnv,
        speedInterceptInfo: OrderSelectorSpeedInterceptInfo
    )

    /**
     * 订单列表获取成功
     */
    fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: T)

    /**
     * 订单获取失败 (与网络异常区分)
     */
    fun onFetchFail(reqEnv: RequestEnv)

    /**
     * 车速超限
     */
    fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
}
