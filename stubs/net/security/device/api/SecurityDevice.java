// Stand-in for the third-party device-security SDK (outside code): init answers 10000 (ready) on a
// worker thread; the session is a random token per call.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public final class SecurityDevice {
    public static final int CODE_OK = 10000;
    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, final SecurityInitListener listener) {
        new Thread(() -> listener.onInitFinish(CODE_OK), "SecurityDeviceInit").start();
    }

    public String getSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
