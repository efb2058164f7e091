/*
 * Sends dock switch and dock check tracking events through the OmegaTracker singleton. Each method
 * builds a new map holding page and dock_status, and the two differ only in event name.
 */
package com.peltelin.driver.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

class AssistantWindowOmegaUtil {
    companion object {
        /**
         * JvmStatic lets Java callers call this as a static method on the class.
         */
        @JvmStatic
        fun sendDockSwitch(page: String, dockStatus: String) {
            val eventName = "hh_dri_dock_sw"
            val params = HashMap<String, Any>()
            params.put("page", page)
            params.put("dock_status", dockStatus)
            OmegaTracker.getInstance().trackEvent(eventName, params)
        }

        @JvmStatic
        fun sendDockCheck(page: String, dockStatus: String) {
            val eventName = "hh_dri_dock_ck"
            val params = HashMap<String, Any>()
            params.put("page", page)
            params.put("dock_status", dockStatus)
            OmegaTracker.getInstance().trackEvent(eventName, params)
        }
    }
}
