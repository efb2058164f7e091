// Stand-in for the traffic server (outside code): answers every pull from memory, counts the
// pulls, and fails when no data is set.
package com.didi.navi.outer.traffic;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficServer {
    private static volatile byte[] data = new byte[0];
    private static final AtomicInteger pulls = new AtomicInteger();

    public static byte[] pull(Object destination) {
        pulls.incrementAndGet();
        return data;
    }

    public static void setData(byte[] value) {
        data = value;
    }

    public static int getPullCount() {
        return pulls.get();
    }
}
