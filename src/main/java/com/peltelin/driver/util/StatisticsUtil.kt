/*
 * Reports content shows and clicks as tracker events named after the page plus a fixed suffix,
 * with the content as the only attribute.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.OmegaTracker

/** Shows and clicks of content on a page. */
object StatisticsUtil {
    @JvmStatic
    fun trackShow(page: String, content: String?) {
        // For page "home" the event is "home_card_sw", and a null content is still sent under the
        // key "content".
        OmegaTracker.getInstance().trackEvent("${page}_card_sw", mapOf("content" to content))
    }

    @JvmStatic
    fun trackClick(page: String, content: String?) {
        OmegaTracker.getInstance().trackEvent("${page}_card_ck", mapOf("content" to content))
    }
}
