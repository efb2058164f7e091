// Stand-in for the map SDK's MapView (outside code): an empty view holding the in-memory NaviMap.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final NaviMap map = new NaviMap();

    public MapView(Context context) {
        super(context);
    }

    public NaviMap getMap() {
        return map;
    }
}
