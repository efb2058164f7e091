/*
 * Holds the country id and code in static fields. saveCountryInfo, visible only within the
 * package, writes them, and public getters read them, with every access locked on the class. Until
 * the first save the id is 0 and the code is null.
 */
package com.sdk.poibase;

import java.util.List;
import java.util.Map;

/**
 * The country of the latest recommendation answer.
 */
public final class CountryStore {
    private static int countryId;
    private static String countryCode;

    private CountryStore() {
    }

    static synchronized void saveCountryInfo(int id, String code, List<Map<String, Object>> recPoiList,
                                             List<Map<String, Object>> result) {
        countryId = id;
        countryCode = code;
    }

    public static synchronized int getCountryId() {
        return countryId;
    }

    public static synchronized String getCountryCode() {
        return countryCode;
    }
}
