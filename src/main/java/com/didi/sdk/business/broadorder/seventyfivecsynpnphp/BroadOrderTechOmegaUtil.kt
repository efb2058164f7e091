/*
 * Declares two technical tracking hooks, one for the order pull and one for the page display.
 * Their bodies do nothing, so calls from the activity have no effect.
 */
package com.didi.sdk.business.broadorder.seventyfivecsynpnphp

class BroadOrderTechOmegaUtil {

    companion object {

        /**
         * 聚合抢单广播
         */
        @JvmStatic
        fun techTrackPullOrderSucceed(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {
            // No-op.
        }

        /**
         * 聚合抢单页面展示
         */
        @JvmStatic
        fun techTrackBroadOrderShown(isOpenFromBackground: Boolean) {
            // No-op.
        }
    }
}
