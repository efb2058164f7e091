/*
 * Each tap sends its own fixed event name through the shared OmegaTracker instance, with no
 * attributes.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Taps on the home title's buttons. */
object HomeTitleTracker {
    fun onPersonalCenterClick() = OmegaTracker.getInstance().trackEvent("home_personal_center_ck", null)

    fun onMsgCenterClick() = OmegaTracker.getInstance().trackEvent("home_msg_center_ck", null)
}
