/*
 * When a marker image is ready, it waits 300 ms on the map view, then adds the route's fence if
 * mixMarker is set, or removes it otherwise.
 */
package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.RouterData

internal class MarkerReadyCallback(private val drawer: DrawMarkerAndFence, private val mixMarker: Boolean, private val routerData: RouterData) : DrawMarkerAndFence.OnResourceReadyCallBack {

    override fun onSuccess() {
        // Posting through the map view runs the fence change on that view's thread after the
        // delay.
        drawer.mapView.postDelayed({
            if (mixMarker) {
                drawer.fenceManager().addFence(routerData)
            } else {
                drawer.fenceManager().removeFence(routerData)
            }
        }, 300)
    }
}
