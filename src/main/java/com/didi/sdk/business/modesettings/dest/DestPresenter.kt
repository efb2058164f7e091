/*
 * Drives the destination mode settings screen: it reads a preferred-distance threshold from an
 * Apollo toggle into shared companion state and passes a destination POI picked in another
 * activity to the view. The companion DistanceFilter reads that shared threshold, so a presenter
 * must be built before the filter can give a useful answer. When a distance is at or under the
 * threshold, the filter shows an explanatory dialog and reports the distance as filtered.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.TrackEvent
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.modesettings.view.base.BaseModePresenter
import com.didichuxing.apollo.sdk.Apollo

class DestPresenter constructor(context: Context, view: DestView) : BaseModePresenter<DestView>(context, view) {

    /**
     * Writes the companion value, so each new presenter replaces the threshold that every
     * DistanceFilter sees.
     */
    init {
        // Preferred distance comes from the Apollo experiment, falling back to the default
        var distance = DEFAULT_PREFER_DISTANCE
        val preferDistanceToggle = Apollo.getToggle("kfdriver_order_settings_prefer_distance")
        if (preferDistanceToggle.allow()) {
            val experiment = preferDistanceToggle.experiment
            if (experiment != null) {
                // The experiment param falls back to the default and is converted to Float, so a
                // missing param gives 3000f.
                distance = experiment.getParam("distance", DEFAULT_PREFER_DISTANCE)
                    .toFloat()
            }

        }
        PREFER_DISTANCE = distance
    }

    override fun initView(listenModeResponse: ListenModeResponse?) {
        if (listenModeResponse == null || listenModeResponse.data == null || listenModeResponse.data!!.fiterOrder == null) {
            return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and missing intents are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        when(requestCode) {
            DestView.REQUEST_DEST -> {
                // A null POI from the intent leaves the view unchanged.
                val poi = ModeSettings.getPoiFromIntent(data)
                if (poi != null) {
                    updateUI(poi)
                }
            }
        }
    }

    fun updateUI(poi: MapServiceProvider.Poi) {
        mView.updateDest(poi)
    }


    companion object {
        private const val DEFAULT_PREFER_DISTANCE = 3000f
        /**
         * Stays 0 until a presenter's init runs, so before that only distances of 0 or less are
         * caught.
         */
        var PREFER_DISTANCE: Float = 0f

        class DistanceFilter: MapServiceProvider.DistanceFilter {
            /**
             * Returns true after showing the dialog when the distance is at most PREFER_DISTANCE;
             * for example, a threshold of 3000 and a distance of 2500 show a dialog whose text
             * gets "3.0".
             */
            override fun onFilterDistance(context: Context?, distance: Int, requestCode: Int): Boolean {
                if (distance <= PREFER_DISTANCE) {
                    // Strings come from ModeSettings.context, while the dialog is shown with the
                    // context passed in.
                    val resources = ModeSettings.context.resources
                    val dialogInfo = DialogInfo.Builder()
                            .setTrackEvent(TrackEvent("kf_direct_route_near_card_sw"))
                            .setContent(resources.getString(
                                    R.string.setting_mode_prefer_distant_order_desc,
                                    (PREFER_DISTANCE / 1000).toString()))
                            .addButton(
                                    DialogInfo.DialogButtonInfo.Builder()
                                            .setButtonType(2)
                                            .setText(resources.getString(R.string.i_know))
                                            .setAutoDismiss(true)
                                            .setTrackEvent(TrackEvent("kf_direct_route_near_card_ck"))
                                            .build())
                            .build()
                    ModeSettings.showDialog(context, dialogInfo)
                    return true
                } else {
                    return false
                }
            }
        }
    }
}
