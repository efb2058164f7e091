package com.didi.sdk.foundation.storage

/** Whether new storages go to MMKV instead of SharedPreferences. */
internal object StorageSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = Toggles.shouldSwitchToMMKV()
}
