/*
 * Handles the security library's init-finished event for a PhoneTokenManager. It sets initStatus
 * to 2, then either reports a non-OK code as an init event or triggers the manager's own init, and
 * always forwards the code.
 */
package com.didi.security.device;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;

class ManagerInitListener implements SecurityInitListener {
    final PhoneTokenManager manager;

    ManagerInitListener(PhoneTokenManager phoneTokenManager) {
        this.manager = phoneTokenManager;
    }

    @Override
    public void onInitFinish(int code) {
        this.manager.initStatus = 2;
        if (code != SecurityDevice.CODE_OK) {
            DeviceTokenReporter.reportInit(String.valueOf(code));
        } else {
            this.manager.triggerInit();
        }
        this.manager.callbackInitListener(code);
    }
}
