// Stand-in for the track-upload SDK's collect-server message types (com.didi.trackupload).
package com.didi.trackupload.sdk.datachannel.protobuf;

public enum CollectSvrMessageType {
    kCollectSvrMessageTypeCollectSvrCoordinateReq(1);

    private final int value;

    CollectSvrMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
