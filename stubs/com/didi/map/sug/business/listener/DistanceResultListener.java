// Stand-in for the map SUG SDK's distance check result: true rejects the picked place.
package com.didi.map.sug.business.listener;

public interface DistanceResultListener {
    void onResult(boolean result);
}
