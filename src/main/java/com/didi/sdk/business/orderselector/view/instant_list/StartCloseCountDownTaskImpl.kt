/*
 * Concrete close-countdown start task that passes the owner, listener and callback unchanged to
 * the view model's base task class.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.LifecycleOwner

class StartCloseCountDownTaskImpl(private val model: InstantOrderListViewModel, owner: LifecycleOwner, listener: CloseCountDownListener,
                                  callback: () -> Unit) : InstantOrderListViewModel.StartCloseCountDownTask(owner, listener, callback)
