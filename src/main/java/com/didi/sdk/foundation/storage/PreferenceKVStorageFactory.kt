/*
 * Creates PreferenceKVStorage instances that all share one application context, which the one-time
 * init stores while also initializing MMKV, so init must run before any create call.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {

    companion object {
        @Volatile
        private var mInit = false

        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val rootDir = MMKV.initialize(appContext)
                SpiDepsApi.logWarning("PreferenceKVStorageFactory mmkv init: $rootDir")
            }
        }
    }

    /**
     * Calling this before init throws, because mContext is lateinit and still unassigned.
     */
    override fun create(name: String): KVStorage {
        return PreferenceKVStorage(name, mContext)
    }
}
