/*
 * Static accessors for feature toggles read from Apollo, plus a pass-through for the navigation
 * API version. Each call queries the toggle again, so nothing is cached here.
 */
package com.didi.map.sdk.sharetrack.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class NavConfig {

    private static final String ANCHOR_UPLOAD_KEY = "driver_android_anchorpoint_upload_toggle";
    private static final String PUSH_STATUS_KEY = "android_upload_driver_status_use_push";
    private static final String VOICE_KEY = "navi_start_voice_new";

    public static boolean isAnchorUploadEnabled () {
        return Apollo.getToggle(ANCHOR_UPLOAD_KEY).allow();
    }

    public static boolean isPushStatusEnabled () {
        return Apollo.getToggle(PUSH_STATUS_KEY).allow();
    }

    public static int getNavApiVersion () {
        return com.didi.common.seventyfivenpmjxbw.NavigationConfig.getNavApiVersion();
    }

    public static boolean isVoiceNewEnabled () {
        return Apollo.getToggle(VOICE_KEY).allow();
    }

    /**
     * Returns the experiment's speak parameter only when the voice toggle is allowed; otherwise,
     * and as the parameter's default, 0.
     */
    public static int getVoiceSpeak() {
        // The toggle is fetched once so allow and getExperiment read the same object.
        IToggle toggle = Apollo.getToggle(VOICE_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam("speak", Integer.valueOf(0));
        }
        return 0;
    }

    /**
     * Same pattern as getVoiceSpeak for the timeout parameter, with 600000 both as its default and
     * as the result when the toggle is off.
     */
    public static int getVoiceTimeout() {
        IToggle toggle = Apollo.getToggle(VOICE_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam("timeout", Integer.valueOf(600000));
        }
        return 600000;
    }
}
