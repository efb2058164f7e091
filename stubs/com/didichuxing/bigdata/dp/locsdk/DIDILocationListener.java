// Stand-in for the maker's location SDK listener interface (com.didichuxing.bigdata.dp.locsdk).
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    /** A new location. */
    void onLocationChanged(DIDILocation location);

    /** A location error. */
    void onLocationError(int code, LocationErrorInfo info);

    /** A status (frequency) update. */
    void onStatusUpdate(String type, int level, String message);
}
