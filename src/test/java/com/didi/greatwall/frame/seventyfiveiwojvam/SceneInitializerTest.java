/*
 * Drives SceneInitializer.startScene against a local BackendServer that gives canned answers for
 * the start, launch and sync paths. Fake components are registered under "face" and "sms". Each
 * fake records its name plus its level parameter and finishes with code 0. runScene starts a
 * scene, pumps the main looper until the callback reports a status, and requires exactly one
 * status. Each test overrides a single path and checks the final status along with which
 * components ran and how often each path was called.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SceneInitializerTest {
    private static final String START = "/sec/greatwall/startScene";
    private static final String LAUNCH = "/sec/greatwall/launchComponent";
    private static final String SYNC = "/sec/greatwall/syncComponent";

    private final List<String> ran = new ArrayList<>();
    private final List<Integer> statuses = new ArrayList<>();
    private BackendServer server;

    private Component component(String name) {
        return new Component() {
            @Override
            public void onCreate(Context context, JSONObject params, Listener listener) {
                // optInt gives 0 when level is absent, so with the default start answer face
                // records "face2" and sms records "sms0".
                ran.add(name + params.optInt("level"));
                try {
                    listener.onFinish(0, new JSONObject("{\"passed\":\"" + name + "\"}"));
                } catch (org.json.JSONException e) {
                    // The checked JSON exception is rethrown unchecked because onCreate cannot
                    // declare it.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int onExit() {
                return 0;
            }
        };
    }

    @Before
    public void setUp() {
        // By default start answers inner code 100001 with face then sms, launch answers 100000,
        // and sync answers inner code 100000; a test replaces one of these with put before calling
        // runScene.
        server = BackendServer.start()
                .put(START, "{\"code\":0,\"data\":{\"code\":100001,\"components\":"
                        + "[{\"name\":\"face\",\"params\":{\"level\":2}},{\"name\":\"sms\"}]}}")
                .put(LAUNCH, "{\"code\":100000}")
                .put(SYNC, "{\"code\":0,\"data\":{\"code\":100000}}");
        // baseUrl is static, so every GreatWallHttp request in the test goes to this server.
        GreatWallHttp.baseUrl = server.url();
        ComponentLauncher.register("face", component("face"));
        ComponentLauncher.register("sms", component("sms"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int runScene() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("params", "{\"token\":\"t1\",\"greatId\":\"g1\"}");
        new SceneInitializer(RuntimeEnvironment.getApplication()).startScene(bundle, (status, result) -> statuses.add(status));
        // The 20-second deadline bounds the wait; the sleep gives background work time, and idle
        // runs whatever it posted to the main looper.
        long end = System.currentTimeMillis() + 20000;
        while (statuses.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A second callback for the same scene would fail the test here.
        assertEquals(1, statuses.size());
        return statuses.get(0);
    }

    @Test
    public void twoComponentsRunAndTheSceneEndsWith0() throws Exception {
        assertEquals(0, runScene());
        assertEquals(List.of("face2", "sms0"), ran);
        // There is one sync per component, in component order, so the second sync names sms.
        assertEquals(2, server.calls(SYNC).size());
        assertEquals("sms", server.calls(SYNC).get(1).params.get("name"));
        assertEquals("g1", server.calls(START).get(0).params.get("greatId"));
    }

    @Test
    public void aFailingComponentSyncEndsWith4() throws Exception {
        // With sync answering 100009 the scene stops after face, so sms never runs and the status
        // is 4.
        server.put(SYNC, "{\"code\":0,\"data\":{\"code\":100009}}");
        assertEquals(4, runScene());
        assertEquals(List.of("face2"), ran);
    }

    @Test
    public void aFailingTransportCodeWithoutDataIsRetriedThenEndsWith4() throws Exception {
        // A top-level 503 with no data causes three start calls in all before the scene ends with
        // 4.
        server.put(START, "{\"code\":503}");
        assertEquals(4, runScene());
        assertEquals(3, server.calls(START).size());
    }

    @Test
    public void a100003LaunchAnswerEndsWith1() throws Exception {
        // A launch answer of 100003 ends the scene with status 1 before any component runs, so ran
        // stays empty.
        server.put(LAUNCH, "{\"code\":100003,\"msg\":\"stopped\"}");
        assertEquals(1, runScene());
        assertEquals(List.of(), ran);
    }
}
