// Stand-in for the push library's frame receiver.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
