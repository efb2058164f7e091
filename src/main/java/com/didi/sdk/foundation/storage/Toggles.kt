/*
 * Reads two Apollo toggles, one named for switching storage to MMKV and one for optimizing
 * SharedPreferences, and turns each into a plain Boolean.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Apollo

class Toggles {
    companion object {
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"

        internal fun shouldSwitchToMMKV(): Boolean {
            // A null toggle from Apollo makes the answer false rather than throwing.
            return Apollo.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)?.allow() ?: false
        }

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            return Apollo.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)?.allow() ?: false
        }
    }
}
