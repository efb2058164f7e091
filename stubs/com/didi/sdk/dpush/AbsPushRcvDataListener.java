// Stand-in for the push library's base of data listeners: a frame receiver under its own key.
package com.didi.sdk.dpush;

import com.didi.sdk.push.ByteArrayPushResponse;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushReceiveListener;

public abstract class AbsPushRcvDataListener implements DPushListener, PushKey, PushReceiveListener<ByteArrayPushResponse> {
}
