package com.didi.sdk.foundation.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtil

/** Storage over the SharedPreferences file [name]; puts wait in an editor until [commit]. */
open class SharedPreferencesStorage(name: String, context: Context) : KVStorage {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor? = null

    @Synchronized
    private fun edit(): SharedPreferences.Editor = editor ?: prefs.edit().also { editor = it }

    override fun putString(key: String, value: String?) { edit().putString(key, value) }
    override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    override fun putInt(key: String, value: Int) { edit().putInt(key, value) }
    override fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    override fun putLong(key: String, value: Long) { edit().putLong(key, value) }
    override fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    override fun putBoolean(key: String, value: Boolean) { edit().putBoolean(key, value) }
    override fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    override fun contains(key: String): Boolean = prefs.contains(key)
    override fun remove(key: String) { edit().remove(key) }

    /** Commits the pending puts on the disk thread; the result reaches [callback] on the main thread. */
    @SuppressLint("CommitPrefEdits")
    override fun commit(callback: KVStorage.CommitCallback?) {
        val pending = synchronized(this) { edit().also { editor = null } }
        ThreadUtil.runOnDiskIo(CommitTask(pending, callback))
    }
}
