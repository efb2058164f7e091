/*
 * Adds to the provider's Storage a commit whose Boolean result goes to an optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KVStorage : KVStorageServiceProvider.Storage {
    fun commit(callback: CommitCallback?)

    interface CommitCallback {
        fun onResult(result: Boolean)
    }
}
