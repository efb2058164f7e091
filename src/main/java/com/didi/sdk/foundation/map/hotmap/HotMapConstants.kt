/*
 * Private log tag and z-index constants; the fence's value is one higher.
 */
package com.didi.sdk.foundation.map.hotmap

internal object HotMapConstants {

    private const val TAG = "DrawMarkerAndFence --> "
    /**
     * Marker & fence zIndex
     */
    private const val Z_INDEX_MARKER = 88
    private const val Z_INDEX_FENCE = 89
}
