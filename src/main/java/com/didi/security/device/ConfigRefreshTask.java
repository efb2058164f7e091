/*
 * Runs on a background thread to fetch the token configuration for the stored version. When the
 * server reply signals an update, it copies the new version, report count, report interval and URL
 * list into the shared TokenConfig and persists them; otherwise the values loaded from preferences
 * stay.
 */
package com.didi.security.device;

import com.didi.security.device.model.ConfigResponse;
import com.didi.security.device.model.HttpResult;

class ConfigRefreshTask implements Runnable {
    final TokenConfig config;

    ConfigRefreshTask(TokenConfig tokenConfig) {
        this.config = tokenConfig;
    }

    @Override
    public void run() {
        HttpResult result = DeviceTokenReporter.requestConfig(this.config.version);
        if (result.statusCode == 200) {
            ConfigResponse response = ConfigResponse.parse(result.body);
            // Both the success code and the updated flag are required, so an unchanged config
            // never triggers a write.
            if (response.code == 100000 && response.updated) {
                TokenConfig tokenConfig = this.config;
                tokenConfig.version = response.version;
                tokenConfig.reportNum = response.reportNum;
                tokenConfig.reportTime = response.reportTime;
                tokenConfig.urls = tokenConfig.parseUrlArray(response.urls);
                // save runs only after all four fields are set, so the stored copy matches the
                // fields in memory.
                this.config.save();
            }
        }
        // Without a URL list the SDK cannot work, so report it as an init failure.
        if (this.config.urls == null || this.config.urls.size() == 0) {
            DeviceTokenReporter.reportInit(String.valueOf(TokenConfig.ERROR_CODE_CONFIG));
        }
    }
}
