/*
 * Turns the outcome of a distance check into a true or false result for the optional listener.
 * Both callbacks first dismiss the dialog, through the given listener if there is one or else
 * through the shared dialog manager, and only then report. A failure is logged with the checker's
 * name and the POI, and it is reported as false.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sdk.sharetrack.callback.CheckDistanceCallback
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.listener.DistanceResultListener
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider

internal class DistanceCheckCallback(private val dialogListener: DialogServiceProvider.DialogListener?, private val distanceChecker: SugPoiSearchManager.DistanceChecker, private val poi: POI, private val resultListener: DistanceResultListener?, private val context: Context) : CheckDistanceCallback {

    override fun checkDistance(distance: Int) {
        if (dialogListener != null) {
            dialogListener.onDismiss()
        } else {
            DialogServiceManager.getInstance().dismissDialog()
        }
        // The distance and the checker's target go to its distance service, whose answer is passed
        // on; with no service the result is false.
        resultListener?.onResult(distanceChecker.distanceService?.checkDistance(context, distance, distanceChecker.target) ?: false)
    }

    override fun onFailure() {
        AppLogger.getInstance().log("Failed to check distance between " + distanceChecker.name + " and " + poi)

        if (dialogListener != null) {
            dialogListener.onDismiss()
        } else {
            DialogServiceManager.getInstance().dismissDialog()
        }
        resultListener?.onResult(false)
    }
}
