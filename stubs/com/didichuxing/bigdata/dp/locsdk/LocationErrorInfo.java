// Stand-in for the maker's location SDK error info (com.didichuxing.bigdata.dp.locsdk).
package com.didichuxing.bigdata.dp.locsdk;

public class LocationErrorInfo {
    public final String message;

    public LocationErrorInfo(String message) {
        this.message = message;
    }
}
