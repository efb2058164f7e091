// Stand-in for the third-party device-security SDK's init callback (outside code).
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
