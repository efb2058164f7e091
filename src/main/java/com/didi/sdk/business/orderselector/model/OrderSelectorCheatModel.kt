/*
 * Passes an optional BroadOrderCheatModel to setCheatModel, then sets type to 3.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel

class OrderSelectorCheatModel(
    val cheatModel: BroadOrderCheatModel? = null
) : BroadOrderCheatModel() {

    init {
        cheatModel?.let {
            setCheatModel(it)
        }
        // Assigned after setCheatModel, so the type is 3 whatever that call set.
        type = 3
    }
}
