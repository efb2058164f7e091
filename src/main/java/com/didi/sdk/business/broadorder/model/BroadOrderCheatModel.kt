package com.didi.sdk.business.broadorder.model

/**
 * Where a grab came from (type) and the client data sent with it.
 */
open class BroadOrderCheatModel {
    var type = 1
    var data: String? = null

    fun setCheatModel(model: BroadOrderCheatModel) {
        type = model.type
        data = model.data
    }
}
