/*
 * Begins a verification scene. It reads the caller's bundle into RequestParams and sends them to
 * the gateway's startScene call with an InitSceneCallback. On that answer, it builds a
 * SceneManager with the listed components and starts it. request builds the common field map that
 * the launcher and the scene manager also send.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.protocol.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a verification scene: asks the gateway which components to run (the bundle's "params"
 * JSON carries token, greatId, data, step) and hands them to a SceneManager.
 */
public class SceneInitializer {
    final FrameLogger logger = new FrameLogger("SceneInitializer");
    final Map map = new HashMap<String, Object>();
    int retryCount;
    private final Context context;

    public SceneInitializer(Context context) {
        // Keeps the application context, so the initializer does not hold on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    public void startScene(Bundle bundle, ResultCallback callback) {
        map.put("api", "startScene");
        GreatWallHttp.api(context).startScene(request(params(bundle)), new InitSceneCallback(this, callback, bundle));
    }

    void initComponents(Bundle bundle, ResultCallback callback, StartSceneResponseData data) {
        // Parses the bundle again here instead of reusing the params that were sent with
        // startScene.
        new SceneManager(context, params(bundle), callback, data.getComponents()).start();
    }

    private RequestParams params(Bundle bundle) {
        JSONObject json;
        try {
            // A missing params entry reads as {} and unparsable JSON becomes an empty object, so a
            // bad bundle still yields RequestParams instead of throwing.
            json = new JSONObject(bundle.getString("params", "{}"));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return new RequestParams.Builder(context).params(json).build();
    }

    /** The fields every gateway call carries. */
    static Map<String, Object> request(RequestParams params) {
        Map<String, Object> request = new HashMap<>();
        request.put("token", params.getToken());
        request.put("greatId", params.getGreatId());
        request.put("data", params.getData());
        request.put("step", params.getStep());
        return request;
    }
}
