/*
 * Sends a route plan click, with its title, to the mode settings tracker.
 */
package com.didi.sdk.business.modesettings

object ModeSettingsTrack {
    @JvmStatic
    fun trackRoutePlanClick(title: String) = ModeSettingsOmegaUtil.kf_orderfilter_routeplan_ck(title)
}
