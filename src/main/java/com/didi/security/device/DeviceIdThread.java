/*
 * Fetches a device id through the manager's synchronous request off the caller's thread; any
 * throwable leaves the field unchanged.
 */
package com.didi.security.device;

class DeviceIdThread extends Thread {
    final PhoneTokenManager manager;

    DeviceIdThread(PhoneTokenManager phoneTokenManager) {
        this.manager = phoneTokenManager;
    }

    @Override
    public void run() {
        try {
            this.manager.deviceId = this.manager.syncRequestDeviceId(5);
        } catch (Throwable th) {
        }
    }
}
