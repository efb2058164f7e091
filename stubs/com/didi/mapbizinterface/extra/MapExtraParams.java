// Stand-in for the map business interface's extra-data parameters (com.didi.mapbizinterface).
package com.didi.mapbizinterface.extra;

public class MapExtraParams {
    public MapExtraParams(Object accountId, String trackId, String locationExtra) {
    }
}
