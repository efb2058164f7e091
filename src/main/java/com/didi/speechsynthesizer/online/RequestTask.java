/*
 * Runs one online segment request on a worker thread: it POSTs the prepared body to the server,
 * reads the answer's headers and body into an AudioChunk and sends it to the handler. A non-200
 * status or any I/O failure becomes a network error message instead. The handler, index and body
 * are set before each run, and cancel() makes the run in flight drop its message.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;
import android.os.Handler;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one encrypted segment request to the server and hands the answer to the dispatcher:
 * a chunk (WHAT_RESPONSE) or an error (WHAT_ERROR, arg1 the code, obj the index).
 * The answer's headers X-Sn, X-Idx, X-Err-No, X-Err-Msg describe the audio in the body.
 */
public class RequestTask implements Runnable {
    private final String serverUrl;
    private volatile Handler handler;
    /**
     * Set by the dispatcher before each run; the volatile fields let the worker thread see values
     * set on another thread.
     */
    private volatile Integer index;
    private volatile HttpEntity entity;
    private volatile int generation;

    public RequestTask(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    /** Drops the answer of the request in flight. */
    public void cancel() {
        // Bumping the counter makes any run that captured the old value skip sending; for example
        // a run that took 3 sees 4 at the end and drops its answer.
        generation++;
    }

    @Override
    public void run() {
        // The fields are copied once so the whole run uses one consistent set even if they are
        // changed for the next request meanwhile.
        int gen = generation;
        Integer idx = index;
        HttpEntity body = entity;
        Handler handler = this.handler;
        android.os.Message msg;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                body.writeTo(out);
            }
            // Throwing here routes a non-200 answer into the same network-error message as a
            // failed connection.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            AudioChunk chunk = new AudioChunk();
            chunk.sn = conn.getHeaderField("X-Sn");
            // A missing or unparseable X-Idx falls back to the index that was requested.
            chunk.index = conn.getHeaderFieldInt("X-Idx", idx);
            chunk.errNo = conn.getHeaderFieldInt("X-Err-No", 0);
            chunk.errorMsg = conn.getHeaderField("X-Err-Msg");
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reads the body in 4 KB pieces until the stream reports its end.
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                chunk.data = bytes.toByteArray();
            }
            msg = handler.obtainMessage(RequestHandler.WHAT_RESPONSE, chunk);
        } catch (IOException e) {
            // The error carries the network code in arg1 and the requested index in obj, so the
            // dispatcher knows which segment failed.
            msg = handler.obtainMessage(RequestHandler.WHAT_ERROR, SpeechConstants.ERROR_NETWORK, 0, idx);
        }
        // Only a run whose generation still matches sends its message; a cancelled run is
        // otherwise complete but silent.
        if (gen == generation) {
            handler.sendMessage(msg);
        }
    }
}
