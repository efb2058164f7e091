// Stand-in for the push library's link state callback (code 0 = connected).
package com.didi.sdk.push;

public interface PushConnectionListener {
    void onConnectResult(int code);

    void onDisconnected(int code);
}
