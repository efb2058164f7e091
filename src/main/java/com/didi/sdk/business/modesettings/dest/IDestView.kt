/*
 * Contract for a destination view: show a chosen point, or clear the current destination.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.view.base.IModeView

interface IDestView: IModeView<DestPresenter> {
    fun updateDest(poi: MapServiceProvider.Poi?)
    fun clearDestination()
}
