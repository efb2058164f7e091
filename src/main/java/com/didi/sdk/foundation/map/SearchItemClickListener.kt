package com.didi.sdk.foundation.map

import android.view.View
import android.widget.AdapterView
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.listener.DistanceResultListener

/**
 * Wraps the SUG page's item click: the picked POI's distance is checked first and the original
 * listener returns the pick only when the check does not reject it.
 */
internal class SearchItemClickListener(
    private val callbacks: DistanceCheckerCallbacks,
    private val distanceChecker: SugPoiSearchManager.DistanceChecker,
    private val original: AdapterView.OnItemClickListener
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val poi = parent.getItemAtPosition(position) as? POI ?: return original.onItemClick(parent, view, position, id)
        val result = DistanceResultListener { rejected ->
            if (!rejected) original.onItemClick(parent, view, position, id)
        }
        val check = DistanceCheckCallback(null, distanceChecker, poi, result, parent.context)
        if (poi.distance >= 0) check.checkDistance(poi.distance) else check.onFailure()
    }
}
