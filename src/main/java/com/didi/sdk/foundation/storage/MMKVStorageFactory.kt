/*
 * Builds MMKV-backed KVStorage objects by name, all sharing the application context that init
 * stores. init must run before create, because create reads the lateinit context and would throw
 * if it was never set.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        return MMKVStorage(name, mContext)
    }

    companion object {
        /**
         * context is application context
         */
        @JvmStatic
        protected lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            // Only the first call sets the context and initializes MMKV; later calls return at
            // once.
            if (mInit) {
                return
            } else {
                mInit = true
            }

            mContext = appContext.applicationContext
            val rootDir = MMKV.initialize(appContext)
            SpiDepsApi.logWarning("MMKVStorageFactory mmkv init: $rootDir")
        }
    }
}
