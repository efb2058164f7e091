package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable snapshot of the launch arguments, read once from the params object at build time.
 */
public class RequestParams {

    private final Context context;

    private final String  token;
    private final String  greatId;
    private final String  data;
    private final boolean debug;
    private final String  debugEnv;
    private final String  step;
    private final JSONObject params;

    private RequestParams(Builder builder) {
        this.context = builder.context;
        this.params = builder.params;
        // Each field is read through getOpt, so a missing key or null params yields the given
        // default instead of throwing.
        this.token = (String)getOpt("token","");
        this.greatId = (String)getOpt("greatId","");
        this.data = (String)getOpt("data","");
        // The cast is safe because a Boolean default always returns the result of optBoolean or
        // the default itself.
        this.debug = (boolean)getOpt("debug",false);
        this.debugEnv = (String)getOpt("debugEnv","");
        this.step = (String)getOpt("step","");
    }

    /**
     * The default's runtime type picks the typed opt accessor, e.g. getOpt("debug", false) uses
     * optBoolean. A null or other-typed default falls through to opt, which may return null.
     */
    public <T> Object getOpt(String key, T defaultValue){
        if (params != null){
            if (defaultValue instanceof String){
                return params.optString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer){
                return params.optInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean){
                return params.optBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Long){
                return params.optLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Double){
                return params.optDouble(key, (Double) defaultValue);
            } else {
                return params.opt(key);
            }
        } else {
            return defaultValue;
        }
    }

    public Context getContext() { return context; }

    public String getToken() {
        return token;
    }

    public String getGreatId() {
        return greatId;
    }

    public String getData() {
        return data;
    }

    public JSONObject getParams() {
        return params;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getStep() {
        return step;
    }

    public String getDebugEnv() {
        return debugEnv;
    }

    @Override
    public String toString() {
        JSONObject info = new JSONObject();
        try {
            info.put("greatId", this.greatId);
            info.put("token", this.token);
            info.put("data", this.data);
            info.put("debug", this.debug);
            info.put("debugEnv", this.debugEnv);
            info.put("step", this.step);
            // Params are included whole, so this string carries the token and the full request
            // object.
            info.put("params", this.params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    public static final class Builder {

        private Context context;
        private JSONObject params;

        public Builder(Context context) {
            // The application context is kept, so the builder never holds on to the caller's
            // activity.
            this.context = context.getApplicationContext();
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        public RequestParams build() {
            return new RequestParams(this);
        }
    }

}
