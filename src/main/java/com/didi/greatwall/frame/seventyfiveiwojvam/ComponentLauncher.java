/*
 * Starts each component of a scene. It looks up the component registered under the given name,
 * asks the gateway's launchComponent call for leave to run it, and then hands it to a
 * SceneManager.ComponentStep with its launch params. COMPONENTS is a static, thread-safe registry
 * shared by every launcher and filled through register. A name with no registered component ends
 * the scene with status 4, and no gateway call is made.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import com.didi.greatwall.frame.http.ComponentData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Launches a scene's components: the gateway allows each launch (100000), stops the scene
 * (100003, status 1) or refuses it (status 4). Components are registered by name.
 */
public class ComponentLauncher {
    /**
     * Static, so a component registered once is found by every scene. Registering again under the
     * same name replaces the earlier entry.
     */
    private static final Map<String, Component> COMPONENTS = new ConcurrentHashMap<>();

    final FrameLogger logger = new FrameLogger("ComponentLauncher");
    /** The launch params of each component, by name. */
    final Map map = new HashMap<String, JSONObject>();
    private final SceneManager manager;

    ComponentLauncher(SceneManager manager) {
        this.manager = manager;
    }

    public static void register(String name, Component component) {
        COMPONENTS.put(name, component);
    }

    void launch(ComponentData data, int position) {
        // Runs the task on the calling thread, not on an executor.
        new LaunchTask(data, position).run();
    }

    class LaunchTask implements Runnable {
        final ComponentLauncher launcher = ComponentLauncher.this;
        final ComponentFrame frame;
        final ComponentData data;
        final int position;

        LaunchTask(ComponentData data, int position) {
            this.data = data;
            this.position = position;
            // The component is looked up once, when the task is built, so a later register does
            // not change this task.
            this.frame = new ComponentFrame(data.getName(), COMPONENTS.get(data.getName()));
        }

        @Override
        public void run() {
            if (frame.component == null) {
                JSONObject result = new JSONObject();
                try {
                    result.put("msg", "no component " + frame.getName());
                } catch (JSONException ignored) {
                    // a plain string cannot fail
                }
                // Status 4 is the failed status of ResultCallback. The frame is dropped before the
                // scene ends.
                end(4, result);
                return;
            }
            Map<String, Object> request = SceneInitializer.request(manager.getParams());
            request.put("name", frame.getName());
            Map<String, Object> track = new HashMap<>();
            track.put("api", "launchComponent");
            GreatWallHttp.api(manager.getContext()).launch(request, new SyncCallback(this, track, data.getParams()));
        }

        void next() {
            // Falls back to an empty object when nothing is stored under this name, so onCreate
            // never receives null params.
            JSONObject params = (JSONObject) map.get(frame.getName());
            manager.new ComponentStep(frame, data, position).start(params != null ? params : new JSONObject());
        }

        void end(int status, JSONObject result) {
            frame.destroy();
            manager.end(status, result);
        }
    }
}
