package com.didi.map.sdk.sharetrack.util;

import com.didichuxing.apollo.sdk.seventyfivevyxjcj;

/**
 * Each call queries the toggle by key again. Nothing is cached here.
 */
public class NavConfig {

    private static final String ANCHOR_UPLOAD_KEY = "driver_android_anchorpoint_upload_toggle";
    private static final String PUSH_STATUS_KEY = "android_upload_driver_status_use_push";
    private static final String VOICE_KEY = "navi_start_voice_new";

    public static boolean isAnchorUploadEnabled () {
        return com.didichuxing.apollo.sdk.seventyfiveiwojvam_2.seventyfiveiwojvam(ANCHOR_UPLOAD_KEY).seventyfivenpmjxbw();
    }

    public static boolean isPushStatusEnabled () {
        return com.didichuxing.apollo.sdk.seventyfiveiwojvam_2.seventyfiveiwojvam(PUSH_STATUS_KEY).seventyfivenpmjxbw();
    }

    public static int getNavApiVersion () {
        return com.didi.common.seventyfivenpmjxbw.seventyfiveiwojvam_2.getNavApiVersion();
    }

    public static boolean isVoiceNewEnabled () {
        return com.didichuxing.apollo.sdk.seventyfiveiwojvam_2.seventyfiveiwojvam(VOICE_KEY).seventyfivenpmjxbw();
    }

    public static int getVoiceSpeak() {
        seventyfivevyxjcj toggle = com.didichuxing.apollo.sdk.seventyfiveiwojvam_2.seventyfiveiwojvam(VOICE_KEY);
        if (toggle.seventyfivenpmjxbw()) {
            // The stored value must be an Integer, or the cast throws ClassCastException. The
            // fallback is 0.
            return (Integer)toggle.seventyfiveavviwk().seventyfiveiwojvam("speak", (Object) Integer.valueOf(0));
        }
        return 0;
    }

    /**
     * 600000 is both the parameter fallback and the value used when the toggle is off. Keep the
     * two in step.
     */
    public static int getVoiceTimeout() {
        seventyfivevyxjcj toggle = com.didichuxing.apollo.sdk.seventyfiveiwojvam_2.seventyfiveiwojvam(VOICE_KEY);
        if (toggle.seventyfivenpmjxbw()) {
            return (Integer)toggle.seventyfiveavviwk().seventyfiveiwojvam("timeout", (Object) Integer.valueOf(600000));
        }
        return 600000;
    }
}
