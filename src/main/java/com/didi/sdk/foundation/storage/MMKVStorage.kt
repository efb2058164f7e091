package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtil
import com.tencent.mmkv.MMKV

/** Storage over the MMKV instance [name]; MMKV writes at once, so commit only syncs and reports. */
class MMKVStorage(name: String, context: Context) : KVStorage {
    private val kv: MMKV = MMKV.mmkvWithID(name)

    override fun putString(key: String, value: String?) { kv.encode(key, value) }
    override fun getString(key: String, defValue: String?): String? = kv.decodeString(key, defValue)
    override fun putInt(key: String, value: Int) { kv.encode(key, value) }
    override fun getInt(key: String, defValue: Int): Int = kv.decodeInt(key, defValue)
    override fun putLong(key: String, value: Long) { kv.encode(key, value) }
    override fun getLong(key: String, defValue: Long): Long = kv.decodeLong(key, defValue)
    override fun putBoolean(key: String, value: Boolean) { kv.encode(key, value) }
    override fun getBoolean(key: String, defValue: Boolean): Boolean = kv.decodeBool(key, defValue)
    override fun contains(key: String): Boolean = kv.containsKey(key)
    override fun remove(key: String) { kv.removeValueForKey(key) }

    override fun commit(callback: KVStorage.CommitCallback?) {
        ThreadUtil.runOnDiskIo {
            kv.sync()
            if (callback != null) ThreadUtil.runOnMainThread(CommitResultTask(callback, true))
        }
    }
}
