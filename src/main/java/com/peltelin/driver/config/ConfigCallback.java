package com.peltelin.driver.config;

import com.didi.sdk.business.api.seventyfivehqcvgqri;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.seventyfivezphestutp;

/**
 * 接口层回调
 */
class ConfigCallback implements seventyfivezphestutp<String> {
    /**
     * Kept for callers, but neither response path uses it.
     */
    final ConfigUpdate.Listener listener;
    final seventyfivehqcvgqri.seventyfivecsynpnphp.seventyfivenpmjxbw callback;

    ConfigCallback(ConfigUpdate.Listener listener, seventyfivehqcvgqri.seventyfivecsynpnphp.seventyfivenpmjxbw callback) {
        super();
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Failure path. The url and reason are dropped and only the failure callback fires, if one was
     * given.
     */
    @Override
    public void seventyfiveiwojvam(String url, String reason) {
        if (this.callback != null) {
            this.callback.seventyfiveiwojvam();
        }
    }

    /**
     * Success path. The response body is ignored, and the callback is optional.
     */
    @Override
    public void seventyfiveiwojvam(String url, BaseNetResponse response) {
        if (this.callback != null) {
            this.callback.seventyfivenpmjxbw();
        }
    }
}
