// Stand-in for the push library's connect-result listener (code 0 = connected).
package com.didi.sdk.tpush;

public interface IConnectionRspListener extends TPushListener {
    void onConnection(int code);
}
