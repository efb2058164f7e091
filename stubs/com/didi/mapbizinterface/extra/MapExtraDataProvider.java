// Stand-in for the map business interface's extra-data builder (com.didi.mapbizinterface): the map
// SDK adds no extra data here, so it builds none.
package com.didi.mapbizinterface.extra;

import okio.ByteString;

public class MapExtraDataProvider {
    private static final MapExtraDataProvider INSTANCE = new MapExtraDataProvider();

    public static MapExtraDataProvider getInstance() {
        return INSTANCE;
    }

    public ByteString buildExtraData(MapExtraParams params) {
        return null;
    }
}
