package com.didi.sdk.foundation.storage

import android.content.Context

/** The SharedPreferences storage that PreferenceKVStorageFactory always gives. */
class PreferenceKVStorage(name: String, context: Context) : SharedPreferencesStorage(name, context)
