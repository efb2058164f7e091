package com.didi.greatwall.protocol;

import android.content.Context;

import org.json.JSONObject;

/**
 * One verification step (e.g. a face or an SMS check), run by the scene frame under its name.
 */
public interface Component {
    interface Listener {
        /** code 0 with the step's result to report to the server; another code fails the scene. */
        void onFinish(int code, JSONObject result);
    }

    void onCreate(Context context, JSONObject params, Listener listener);

    /** Leaves the step; 0 when it closed cleanly. */
    int onExit();
}
