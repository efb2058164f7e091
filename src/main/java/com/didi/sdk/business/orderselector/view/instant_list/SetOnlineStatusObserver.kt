/*
 * Forwards set-online-status responses from observed data to the shared dispatcher, but only while
 * the fragment is resumed.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.OnlineStatusResponseDispatcher

internal class SetOnlineStatusObserver(private val fragment: InstantOrderListFragment) : Observer<OnlineStateServiceProvider.SetOnlineStatusResponse> {
    override fun onChanged(it: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        // Null emissions are ignored.
        if (it != null) {
            // Responses that arrive while the fragment is paused or stopped are dropped by this
            // observer.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                OnlineStatusResponseDispatcher.getInstance().onSetOnlineStatusResponse(it)
            }
        }
    }
}
