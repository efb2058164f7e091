package com.didi.speechsynthesizer.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.SynthesisListener;
import com.didi.speechsynthesizer.data.SynthesisSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.TtsServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    private final BlockingQueue<Integer> errors = new ArrayBlockingQueue<>(4);
    private final SynthesisListener listener = new SynthesisListener() {
        @Override
        public void onAudioData(SynthesisSession session, byte[] data, boolean end) {
        }

        @Override
        public void onError(SynthesisSession session, int errorCode, String text) {
            errors.add(errorCode);
        }
    };
    private TtsServer server;
    private Context context;

    @Before
    public void setUp() {
        server = TtsServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void speak(String text) {
        RequestManager manager = new RequestManager(context, new SynthesizerConfig(server.url()),
                new SynthesisSession(), listener);
        manager.setText(text);
        manager.start();
    }

    @Test
    public void serverErrorReachesTheListenerWithItsNumber() throws Exception {
        server.errNo = 7;
        speak("前方到达");
        Integer code = errors.poll(5, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(SpeechConstants.SERVER_ERROR_START + 7), code);
        assertEquals("前方到达", server.requests.get(0).get("tex"));
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheErrorIs3004() throws Exception {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        speak("前方到达");
        assertEquals(Integer.valueOf(3004), errors.poll(5, TimeUnit.SECONDS));
        assertTrue(server.requests.isEmpty());
    }
}
