/*
 * Walks a scene's component list by position. nextStep advances and launches the next component
 * through ComponentLauncher. A ComponentStep receives the component's finish and syncs the result
 * to the gateway through a RetryCallback, and the component then exits through a DestroyCallback.
 * end reports the scene status to the ResultCallback at most once, guarded by ended, so a later
 * failure or a late finish cannot report a second time. map holds the results by component name
 * and becomes the final result on success.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ResultCallback;
import com.didichuxing.foundation.rpc.RpcService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a scene's components one after another: each is launched, runs, has its result synced to
 * the gateway and is closed; the scene ends with status 0 after the last, or with the error.
 */
class SceneManager {
    interface DestroyListener {
        void onSuccess(ComponentInitResponse response);

        void onFailure(int code, JSONObject extra);
    }

    final FrameLogger logger = new FrameLogger("SceneManager");
    /** The synced results, by component name. */
    final Map map = new HashMap<String, JSONObject>();
    int retryCount;
    private final Context context;
    private final RequestParams params;
    private final ResultCallback callback;
    private final List<ComponentData> components;
    private final ComponentLauncher launcher = new ComponentLauncher(this);
    /**
     * Starts at -1 so that the first nextStep, called from start, launches index 0.
     */
    private int position = -1;
    private boolean ended;

    SceneManager(Context context, RequestParams params, ResultCallback callback, List<ComponentData> components) {
        this.context = context;
        this.params = params;
        this.callback = callback;
        this.components = components;
    }

    Context getContext() {
        return context;
    }

    RequestParams getParams() {
        return params;
    }

    void start() {
        nextStep(params, null);
    }

    void nextStep(RequestParams params, JSONObject extra) {
        position++;
        // Past the last component, or at once for an empty list, the scene passes with status 0
        // and the collected map as its result.
        if (position >= components.size()) {
            end(0, new JSONObject(map));
        } else {
            launcher.launch(components.get(position), position);
        }
    }

    void onDestroySuccess() {
        logger.i("step " + position + " closed");
    }

    void endWithError(RequestParams params, int code, JSONObject extra) {
        end(code, extra);
    }

    void end(int status, JSONObject result) {
        // Only the first end reaches the callback. A null callback still marks the scene as ended.
        if (!ended) {
            ended = true;
            logger.i("scene ends with " + status);
            if (callback != null) {
                callback.onResult(status, result);
            }
        }
    }

    @SuppressWarnings("unchecked")
    void requestSync(Context context, Map map, Component component, RpcService.Callback callback) {
        GreatWallHttp.api(context).sync(map, callback);
    }

    /** One running component: its result is synced, then it is closed. */
    class ComponentStep implements Component.Listener {
        final SceneManager manager = SceneManager.this;
        final RequestParams params = SceneManager.this.params;
        final ComponentFrame frame;
        final ComponentData data;
        final int position;

        ComponentStep(ComponentFrame frame, ComponentData data, int position) {
            this.frame = frame;
            this.data = data;
            this.position = position;
        }

        void start(JSONObject launchParams) {
            // Relies on the frame having a component, because ComponentLauncher ends the scene
            // before building a step when no component was registered.
            frame.component.onCreate(context, launchParams, this);
        }

        @Override
        public void onFinish(int code, JSONObject result) {
            // Any nonzero finish code drops the frame and fails the scene with status 4, and no
            // sync call is made.
            if (code != 0) {
                frame.destroy();
                endWithError(params, 4, result);
                return;
            }
            Map<String, Object> request = SceneInitializer.request(params);
            request.put("name", frame.getName());
            // The result is sent as its JSON text. A null result becomes the string "null".
            request.put("result", String.valueOf(result));
            // retryCount is zeroed before each component's sync, so each component starts its
            // retries from 0.
            retryCount = 0;
            requestSync(context, request, frame.component, new RetryCallback(manager, context, request,
                    frame.component, new ComponentSyncCallback(this, result, data, position)));
        }

        void proceed(int position, JSONObject result) {
            frame.exit(new DestroyCallback(this, result));
        }
    }
}
