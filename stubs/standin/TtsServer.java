// Stand-in for the online TTS server (a server that can't be had here): a JDK HTTP server on
// 127.0.0.1. It decrypts the DES form body with the protocol key (CipherUtil), splits the text of
// segment 1 into segments of SEGMENT characters and answers each idx with that segment's PCM (a tone
// per character), headers X-Sn / X-Idx (negative on the last) / X-Err-No / X-Err-Msg.
package standin;

import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TtsServer {
    public static final int SEGMENT = 4;

    private final HttpServer server;
    private final Map<String, List<String>> sessions = new ConcurrentHashMap<>();
    /** The decrypted form of every request, in order. */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    /** When not 0, every answer is this err_no. */
    public volatile int errNo;

    private TtsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TtsServer start() {
        try {
            return new TtsServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/text2audio";
    }

    public void stop() {
        server.stop(0);
    }

    /** The segments a text is split into, in order. */
    public static List<String> segments(String text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < text.length(); i += SEGMENT) {
            out.add(text.substring(i, Math.min(text.length(), i + SEGMENT)));
        }
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = new byte[0];
        Map<String, String> form = new HashMap<>();
        try {
            byte[] plain = CipherUtil.decrypt("DES", "DES/ECB/PKCS5Padding", CipherUtil.getDESKey(), null,
                    exchange.getRequestBody().readAllBytes());
            for (String pair : new String(plain, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        requests.add(form);
        int idx = Integer.parseInt(form.getOrDefault("idx", "1"));
        String sn = form.get("sn");
        List<String> segs = idx == 1 ? segments(form.getOrDefault("tex", "")) : sessions.get(sn);
        if (idx == 1) {
            sn = UUID.randomUUID().toString();
            sessions.put(sn, segs);
        }
        if (errNo != 0 || segs == null || idx < 1 || idx > segs.size()) {
            int err = errNo != 0 ? errNo : 1;
            exchange.getResponseHeaders().add("X-Err-No", String.valueOf(err));
            exchange.getResponseHeaders().add("X-Err-Msg", "synthesis refused");
        } else {
            body = EmbeddedSynthesizerEngine.pcm(segs.get(idx - 1));
            exchange.getResponseHeaders().add("X-Idx", String.valueOf(idx == segs.size() ? -idx : idx));
        }
        if (sn != null) {
            exchange.getResponseHeaders().add("X-Sn", sn);
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
