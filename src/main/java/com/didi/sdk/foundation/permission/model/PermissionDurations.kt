package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

/**
 * Configured max permission deny duration, or 180000 when it is missing or not positive.
 */
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    // A null config yields null here, so both missing and non-positive values fall back to 180000.
    return this?.getGrantPermisTimeout()?.toLong().let {
        if (it == null || it <= 0L) {
            180000L
        } else {
            it
        }
    }
}
