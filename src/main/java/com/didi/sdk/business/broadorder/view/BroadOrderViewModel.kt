package com.didi.sdk.business.broadorder.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * The order the page shows: the manager's current order.
 */
class BroadOrderViewModel : ViewModel() {
    val broadOrderLiveData: LiveData<BroadOrder?> = BroadOrderManager.getInstance().broadOrderLiveData
}
