package com.didi.hawiinav.outer.navigation;

import com.didi.navi.outer.traffic.SectionInfo;
import com.didi.navi.outer.traffic.TrafficServer;

/** Pulls the traffic of the route to a destination and hands it to a callback. */
public class TrafficPuller {
    public interface Callback {
        boolean onTrafficData(long timeout, byte[] stream);

        void onFail();

        void onSectionInfo(SectionInfo sectionInfo);
    }

    public static void pull(Object destination, Callback callback) {
        byte[] data = TrafficServer.pull(destination);
        if (data == null) {
            callback.onFail();
            return;
        }
        callback.onTrafficData(System.currentTimeMillis(), data);
        callback.onSectionInfo(new SectionInfo(data));
    }
}
