/*
 * Chooses a KVStorage backend at each create call: MMKV when StorageSwitch is enabled,
 * SharedPreferences otherwise. Both are built on the application context that init stores.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Implementation of KVStorage factory, create KVStorage instance based on StorageSwitch
 */
open class KVStorageFactory: KVStorageFactoryI {

    /**
     * init must have run first, or reading the lateinit mContext throws
     * UninitializedPropertyAccessException.
     */
    override fun create(name: String): KVStorage {
        return if (StorageSwitch.isEnabled()) {
            MMKVStorage(name, mContext)
        } else {
            SharedPreferencesStorage(name, mContext)
        }
    }

    companion object {

        private lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            // Later calls return early, so the context is set and MMKV initialized only on the
            // first call.
            if (mInit) {
                return
            }
            mInit = true
            mContext = appContext.applicationContext
            val rootDir = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("KVStorageFactory mmkv init: $rootDir")
        }
    }
}
