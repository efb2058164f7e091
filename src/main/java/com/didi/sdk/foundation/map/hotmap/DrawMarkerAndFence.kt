package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.didi.sdk.foundation.map.xmaprouter.data.RouterData

/**
 * Draws hot-map areas on the map view: the marker view, once its images are loaded, and then the
 * fence (kept for a mixed marker, removed for a plain one).
 */
internal class DrawMarkerAndFence(val context: Context, val mapView: ViewGroup) {
    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    /** The fences shown on the map. */
    class FenceManager {
        val fences = ArrayList<RouterData>()

        fun addFence(routerData: RouterData) {
            if (routerData !in fences) fences.add(routerData)
        }

        fun removeFence(routerData: RouterData) {
            fences.remove(routerData)
        }
    }

    private val fenceManager = FenceManager()

    fun fenceManager() = fenceManager

    fun draw(routerData: RouterData) {
        val mixMarker = !routerData.markerBgUrl.isNullOrEmpty()
        val ready = MarkerReadyCallback(this, mixMarker, routerData)
        if (mixMarker) {
            val root = LinearLayout(context)
            val icon = ImageView(context)
            root.addView(icon)
            mapView.addView(root)
            Glide.with(context).load(routerData.markerBgUrl)
                .into(MixMarkerTarget(this, root, routerData.markerUrl, icon, ready))
        } else {
            val icon = ImageView(context)
            mapView.addView(icon)
            Glide.with(context).load(routerData.markerUrl).into(AloneMarkerTarget(icon, ready))
        }
    }
}
