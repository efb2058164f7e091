/*
 * Turns the config answer's JSON into public fields with defaults for missing keys; a body that is
 * not JSON (or null) yields code -1 with every other field left at its Java default.
 */
package com.didi.security.device.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The config answer: {"code":100000,"updated":true,"version":..,"reportNum":..,"reportTime":..,"urls":[..]}.
 */
public class ConfigResponse {
    public int code;
    public boolean updated;
    public long version;
    public int reportNum;
    public int reportTime;
    public JSONArray urls;

    public static ConfigResponse parse(String body) {
        ConfigResponse response = new ConfigResponse();
        try {
            JSONObject obj = new JSONObject(body);
            response.code = obj.optInt("code");
            response.updated = obj.optBoolean("updated");
            response.version = obj.optLong("version");
            // A missing reportNum or reportTime falls back to 50 and 5, so a body of {} parses as
            // code 0, updated false, version 0, reportNum 50, reportTime 5, urls null.
            response.reportNum = obj.optInt("reportNum", 50);
            response.reportTime = obj.optInt("reportTime", 5);
            response.urls = obj.optJSONArray("urls");
        } catch (Exception e) {
            // Only the JSONObject constructor can throw here, because the opt getters return
            // defaults instead, so the fields set above are never partly filled.
            response.code = -1;
        }
        return response;
    }
}
