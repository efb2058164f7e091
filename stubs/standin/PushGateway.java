// Stand-in for the push gateway (a server that can't be had here): a TCP server on 127.0.0.1
// speaking the push client's frames (int type, long id, int length, bytes); it records what
// clients send and pushes what the test gives it.
package standin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class PushGateway {
    public static final class Frame {
        public final int type;
        public final long id;
        public final byte[] data;

        Frame(int type, long id, byte[] data) {
            this.type = type;
            this.id = id;
            this.data = data;
        }
    }

    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();
    private final List<Frame> frames = new ArrayList<>();

    private PushGateway() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "push-gateway");
        t.setDaemon(true);
        t.start();
    }

    public static PushGateway start() {
        try {
            return new PushGateway();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Waits up to timeoutMs for a connected client. */
    public synchronized boolean awaitClient(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (clients.isEmpty() && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        return !clients.isEmpty();
    }

    /** Waits up to timeoutMs for a frame of `type` from a client; null if none came. */
    public synchronized Frame awaitFrame(int type, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            for (Frame f : frames) {
                if (f.type == type) return f;
            }
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return null;
    }

    /** How many clients are connected now. */
    public synchronized int clients() {
        return clients.size();
    }

    /** Sends a frame to every connected client (a client that has just gone is skipped). */
    public synchronized void push(int type, byte[] data) {
        for (Socket c : clients) {
            try {
                DataOutputStream out = new DataOutputStream(c.getOutputStream());
                out.writeInt(type);
                out.writeLong(0);
                out.writeInt(data.length);
                out.write(data);
                out.flush();
            } catch (IOException e) {
                // gone
            }
        }
    }

    /** Drops every client's link; the gateway keeps accepting. */
    public synchronized void drop() throws IOException {
        for (Socket c : clients) c.close();
        clients.clear();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket c : clients) c.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket c = server.accept();
                synchronized (this) {
                    clients.add(c);
                    notifyAll();
                }
                Thread t = new Thread(() -> read(c), "push-gateway-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void read(Socket c) {
        try {
            DataInputStream in = new DataInputStream(c.getInputStream());
            while (true) {
                int type = in.readInt();
                long id = in.readLong();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                synchronized (this) {
                    frames.add(new Frame(type, id, data));
                    notifyAll();
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                clients.remove(c);
            }
        }
    }
}
