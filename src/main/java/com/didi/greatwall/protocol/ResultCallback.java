package com.didi.greatwall.protocol;

import org.json.JSONObject;

/**
 * The end of a verification scene: status 0 passed, 1 stopped by the server (100003), 4 failed.
 */
public interface ResultCallback {
    void onResult(int status, JSONObject result);
}
