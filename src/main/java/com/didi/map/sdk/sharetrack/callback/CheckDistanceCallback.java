package com.didi.map.sdk.sharetrack.callback;

/** Outcome of a distance check: the distance in meters, or a failure. */
public interface CheckDistanceCallback {
    void checkDistance(int distance);

    void onFailure();
}
