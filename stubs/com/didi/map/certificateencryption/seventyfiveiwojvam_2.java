// Stand-in for the map SDK's certificate helper (outside code): hands the client builder back as
// it is (no certificate pinning here).
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.seventyfiveswizpxyl;

public final class seventyfiveiwojvam_2 {
    private seventyfiveiwojvam_2() {
    }

    public static seventyfiveswizpxyl.Builder seventyfiveiwojvam(seventyfiveswizpxyl.Builder builder) {
        return builder;
    }
}
