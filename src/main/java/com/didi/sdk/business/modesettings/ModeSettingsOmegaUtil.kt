/*
 * Sends analytics events for the mode settings page through Omega, with each method mapping one
 * user action to an event name and optional parameters. Three methods choose the name at runtime
 * with StringUtil.contains("hh", "kf"). Both arguments are fixed literals, so every call makes the
 * same choice, and the kf_ name is used only if that check returns true. The other event methods
 * always send an hh_ name, whatever prefix their own method name has.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.tools.utils.StringUtil
import com.google.gson.Gson

class ModeSettingsOmegaUtil {
    companion object {

        const val PAGE_TYPE_MODE_SETTINGS = "mode_settings"

        @JvmStatic
        fun kf_orderFilter_save_ck(listenModeResponseRequest: Any?) {
            val s = if (StringUtil.contains("hh", "kf")) {
                "kf_orderFilter_save_ck"
            } else {
                "hh_orderfilter_save_ck"
            }
            Omega.trackEvent(
                s,
                mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "submit_setting" to Gson().toJson(listenModeResponseRequest)
                )
            )
        }

        @JvmStatic
        fun kf_orderfilter_date_input_ck() {
            Omega.trackEvent("hh_orderfilter_date_input_ck")
        }

        @JvmStatic
        fun kf_orderfilter_date_input_invalid_sw() {
            Omega.trackEvent("hh_orderfilter_date_input_invalid_sw")
        }

        @JvmStatic
        fun trackPageShown(pageType: String) {
            Omega.trackPage(pageType)
        }

        /**
         * Both arguments are passed through unchanged under keys with the same names, alongside
         * the page key.
         */
        @JvmStatic
        fun kf_orderFilter_switch_ck(switch_id: String, switch_type: String) {
            val s = if (StringUtil.contains("hh", "kf")) {
                "kf_orderFilter_switch_ck"
            } else {
                "hh_orderfilter_switch_ck"
            }
            Omega.trackEvent(
                s,
                mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "switch_id" to switch_id,
                    "switch_type" to switch_type
                )
            )
        }

        @JvmStatic
        fun kf_orderFilter_close_ck() {
            // Unlike the save and switch events, this one sends only the page parameter.
            val s = if (StringUtil.contains("hh", "kf")) {
                "kf_orderFilter_orderFilter_close_ck"
            } else {
                "hh_orderfilter_close_ck"
            }
            Omega.trackEvent(s, mapOf("page" to PAGE_TYPE_MODE_SETTINGS))
        }

        @JvmStatic
        fun kf_direct_route_card_noremind_ck() {
            Omega.trackEvent("hh_direct_route_card_noremind_ck")
        }

        @JvmStatic
        fun kf_direct_route_near_card_sw() {
            Omega.trackEvent("hh_direct_route_near_card_sw")
        }

        @JvmStatic
        fun kf_direct_route_near_card_ck() {
            Omega.trackEvent("hh_direct_route_near_card_ck")
        }

        @JvmStatic
        fun kf_orderfilter_routeplan_ck(value: String) {
            // The value is the only parameter sent; this event carries no page key.
            Omega.trackEvent("hh_orderfilter_routeplan_ck", mapOf("value" to value))
        }

        @JvmStatic
        fun kf_orderfilter_input_finish_ck(){
            Omega.trackEvent("hh_orderfilter_input_finish_ck")
        }
    }
}
