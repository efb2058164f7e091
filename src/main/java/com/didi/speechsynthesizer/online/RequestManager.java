/*
 * Sends text to a synthesis server in numbered segments over a dedicated handler thread. The first
 * call to start creates the dispatcher thread. When its looper is ready, that thread builds a
 * RequestHandler, attaches it to the reusable request task and the session, and sends the first
 * request message; later calls to start each send another. createEntity builds each segment's form
 * body, DES-encrypts it, and returns null on failure. reset clears the text and pending indexes
 * and cancels and drops every submitted task.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.SynthesisListener;
import com.didi.speechsynthesizer.data.SynthesisSession;
import com.didi.speechsynthesizer.device.DeviceIdUtil;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RequestManager {
    Context context;
    SynthesisSession session;
    SynthesisListener callback;
    /**
     * Tasks submitted so far, which RequestHandler adds so that stopTasks can cancel them.
     */
    ArrayList<RequestTask> tasks;
    /**
     * Indexes that have been sent and not yet answered, kept sorted by the TreeSet.
     */
    Set<Integer> pendingIndexes;
    String text;
    private SynthesizerConfig config;
    private Handler handler;
    private DispatcherThread dispatcher;

    /**
     * Static, so every manager shares one worker and submitted tasks run one at a time in
     * submission order.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public RequestManager(Context context,
            SynthesizerConfig config,
            SynthesisSession session, SynthesisListener callback) {
        this.context = context;
        this.config = config;
        this.session = session;
        this.callback = callback;

        reset();
    }

    public void reset() {
        text = "";
        if (pendingIndexes == null) {
            pendingIndexes = new TreeSet<Integer>();
        } else {
            pendingIndexes.clear();
        }
        if (tasks == null) {
            tasks = new ArrayList<RequestTask>();
        } else {
            stopTasks();
            tasks.clear();
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void start() {
        // If the dispatcher exists but its looper is not yet prepared, handler is still null and
        // nothing is sent here, because onLooperPrepared sends the first request itself.
        if (dispatcher == null) {
            dispatcher = new DispatcherThread("RequestDispatcherThread");
            dispatcher.start();
        } else if (handler != null) {// else the looper, once prepared, sends the request
            handler.sendEmptyMessage(RequestHandler.WHAT_REQUEST);
        }
    }

    public void stopTasks() {
        for (RequestTask task : tasks) {
            task.cancel();
        }
    }

    class DispatcherThread extends HandlerThread {
        final RequestManager manager = RequestManager.this;
        final RequestTask task;

        public DispatcherThread(String name) {
            super(name);
            task = new RequestTask(context,
                    config.serverUrl);
            SpeechLogger.logD("RequestDispatcherThread---create");

        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();

            // The handler is created here, on the dispatcher thread, and must exist before the
            // task and the session can post responses to it.
            handler = new RequestHandler(this, getLooper());
            task.setHandler(handler);
            session.setHandler(handler);

            handler.sendEmptyMessage(RequestHandler.WHAT_REQUEST);
        }
    }

    final HttpEntity createEntity(int index, String sn) {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair(
                "idx", String.valueOf(index)));

        // Charset choice: a missing cod parameter defaults to utf-8, the value 0 selects gb18030,
        // 1 selects big5, and any other value selects utf-8.
        String codecString = config.getParams().get(
                "cod");
        if (null == codecString) {
            codecString = "utf-8";
        }
        String charset;
        if (codecString.equals("0")) {
            charset = "gb18030";
        } else if (codecString.equals("1")) {
            charset = "big5";
        } else {
            charset = "utf-8";
        }
        // The first segment carries the text and client parameters; later ones only the sn
        if (index == 1) {
            // If adding the text fails, the listener gets error 2013 and null is returned, so the
            // handler sends nothing.
            try {
                parameters.add(new BasicNameValuePair(
                        "tex", text));
            } catch (Exception e) {
                callback.onError(session, 2013,
                        text);
                e.printStackTrace();
                return null;
            }
            parameters.add(new BasicNameValuePair("ctp",
                    "10"));
            String cuid = DeviceIdUtil.getCuid(context);
            parameters.add(new BasicNameValuePair("cuid",
                    cuid));
            parameters.add(new BasicNameValuePair("ver",
                    "2.0.14.1"));

            parameters.add(new BasicNameValuePair("pdt",
                    "30002"));

            // Every config parameter is appended after the fixed fields, so a key already used
            // above appears twice in the body.
            parameters.addAll(toPairs(config.getParams()));
        } else {
            // Later segments carry only the sn that the session last recorded from a response.
            parameters.add(new BasicNameValuePair("sn", sn));
        }

        // Parameters, including the text, are logged only at debug level or lower.
        if (SpeechLogger.getLogLevel() <= Log.DEBUG) {
            StringBuffer sb = new StringBuffer();
            for (NameValuePair param : parameters) {
                sb.append(param.getName());
                sb.append("=");
                sb.append(param.getValue());
                sb.append(",\n");
            }

            SpeechLogger.logE("request params: " + sb);
        }
        try {
            String key = CipherUtil.getDESKey();

            // The form is URL-encoded in the chosen charset, then encrypted with DES in ECB mode
            // with PKCS5 padding, using the key from CipherUtil.
            return new ByteArrayEntity(CipherUtil.encrypt("DES",
                    "DES/ECB/PKCS5Padding", key, null, EntityUtils
                            .toByteArray(new UrlEncodedFormEntity(parameters,
                                    charset))));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any encoding or encryption failure is printed and yields null, which RequestHandler
        // treats as no request.
        return null;
    }

    private List<NameValuePair> toPairs(Map<String, String> params) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (String key : params.keySet()) {
            pairs.add(new BasicNameValuePair(key, params.get(key)));
        }
        return pairs;
    }
}
