/*
 * Receives a list of TrackInfo entries in a single call.
 */
package com.didi.map.sdk.sharetrack.seventyfiveiwojvam;

import com.didi.map.sdk.sharetrack.entity.TrackInfo;

import java.util.List;

public interface TrackListCallback {
    public void onTrackList(List<TrackInfo> trackList);
}
