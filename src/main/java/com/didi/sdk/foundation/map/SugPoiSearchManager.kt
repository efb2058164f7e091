package com.didi.sdk.foundation.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.model.CheckDistanceModel
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.MapServiceProvider

/** Opens the map SUG search page for picking a POI, with a distance check on the picked one. */
object SugPoiSearchManager {
    /** Says whether a POI `distance` meters away is rejected for the pick `target`. */
    fun interface DistanceService {
        fun checkDistance(context: Context, distance: Int, target: Int): Boolean
    }

    class DistanceChecker(val name: String, val target: Int, val distanceService: DistanceService?) : CheckDistanceModel()

    /** The pick comes back to onActivityResult(requestCode) unless `filter` rejects its distance. */
    @JvmStatic
    fun startDestinationSearch(activity: Activity, requestCode: Int, filter: MapServiceProvider.DistanceFilter) {
        val checker = DistanceChecker("destination", requestCode, DistanceService { c, d, t -> filter.onFilterDistance(c, d, t) })
        activity.application.registerActivityLifecycleCallbacks(DistanceCheckerCallbacks(activity.application, checker))
        val intent = Intent(activity, SugSearchActivity::class.java)
            .putExtra(SugSearchActivity.EXTRA_DRIVER_INFO, SugPoiDriverInfo.buildMapRouterDriverInfo(null))
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun getPoi(intent: Intent): POI? = intent.getSerializableExtra(SugSearchActivity.EXTRA_POI) as? POI
}
