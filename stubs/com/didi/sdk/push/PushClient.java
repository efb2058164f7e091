// Stand-in for the push library's client: one TCP link to the push gateway, kept up with retries
// until stopped. A frame is: int message type, long sequence id, int length, the bytes. Received
// frames go to the receive listeners registered under the key of their message type.
package com.didi.sdk.push;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushClient {
    public static final int CODE_OK = 0;
    public static final int CODE_CONNECT_FAILED = 1;
    public static final int CODE_LINK_LOST = 2;
    public static final int CODE_STOPPED = 3;
    public static final int CODE_KICK_OFF = 4;
    /** Frame type with which the gateway kicks this client off (no reconnect follows). */
    public static final int TYPE_KICK_OFF = -1;

    private static final PushClient CLIENT = new PushClient();

    public final PushOption option = new PushOption();

    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> listeners = new ConcurrentHashMap<>();
    private volatile PushConnectionListener connectionListener;
    private Thread worker;
    private Socket socket;
    private DataOutputStream out;
    private long seq;

    public static PushClient getClient() {
        return CLIENT;
    }

    public void setConnectionListener(PushConnectionListener listener) {
        connectionListener = listener;
    }

    public void registerReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        List<PushReceiveListener<ByteArrayPushResponse>> list =
                listeners.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public void unregisterReceiveListener(PushReceiveListener<?> listener) {
        for (List<PushReceiveListener<ByteArrayPushResponse>> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** Starts the link; while it is already trying, tries again at once (with the current option). */
    public synchronized void start() {
        if (worker != null) {
            worker.interrupt();
            return;
        }
        worker = new Thread(this::run, "push-link");
        worker.setDaemon(true);
        worker.start();
    }

    public void stop() {
        Socket s;
        synchronized (this) {
            if (worker == null) return;
            worker.interrupt();
            worker = null;
            s = socket;
            socket = null;
            out = null;
        }
        close(s);
    }

    public synchronized boolean isConnected() {
        return socket != null;
    }

    public synchronized boolean isRunning() {
        return worker != null;
    }

    /** Sends a frame; the id of the sent frame, or zero when the link is down. */
    public synchronized BigInteger send(int msgType, byte[] data) {
        if (out == null) return BigInteger.ZERO;
        try {
            long id = ++seq;
            out.writeInt(msgType);
            out.writeLong(id);
            out.writeInt(data.length);
            out.write(data);
            out.flush();
            return BigInteger.valueOf(id);
        } catch (IOException e) {
            return BigInteger.ZERO;
        }
    }

    private synchronized boolean current(Thread t) {
        return worker == t;
    }

    private void run() {
        Thread me = Thread.currentThread();
        while (current(me)) {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(option.host, option.port), option.connTimeoutMs);
                synchronized (this) {
                    if (worker != me) break;
                    socket = s;
                    out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                }
                report(true, CODE_OK);
                int code = read(s);
                synchronized (this) {
                    if (socket == s) {
                        socket = null;
                        out = null;
                    }
                    if (code == CODE_KICK_OFF && worker == me) worker = null;
                }
                report(false, current(me) || code == CODE_KICK_OFF ? code : CODE_STOPPED);
            } catch (IOException e) {
                if (!current(me)) break;
                report(true, CODE_CONNECT_FAILED);
            } finally {
                close(s);
            }
            try {
                if (current(me)) Thread.sleep(option.retryMs);
            } catch (InterruptedException e) {
                // stopped, or asked to try again now
            }
        }
    }

    private int read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            while (true) {
                int type = in.readInt();
                in.readLong();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                if (type == TYPE_KICK_OFF) return CODE_KICK_OFF;
                List<PushReceiveListener<ByteArrayPushResponse>> list = listeners.get((long) type);
                if (list == null) continue;
                for (PushReceiveListener<ByteArrayPushResponse> l : list) {
                    try {
                        l.onReceive(new ByteArrayPushResponse(type, data));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            return CODE_LINK_LOST;
        }
    }

    private void report(boolean connect, int code) {
        PushConnectionListener l = connectionListener;
        if (l == null) return;
        if (connect) l.onConnectResult(code);
        else l.onDisconnected(code);
    }

    private static void close(Socket s) {
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {
        }
    }
}
