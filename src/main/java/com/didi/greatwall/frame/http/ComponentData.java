package com.didi.greatwall.frame.http;

import org.json.JSONObject;

import java.util.Map;

/**
 * A component the scene runs, with the params the server gives it.
 */
public class ComponentData {
    private String name;
    private Map<String, Object> params;

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params != null ? new JSONObject(params) : new JSONObject();
    }
}
