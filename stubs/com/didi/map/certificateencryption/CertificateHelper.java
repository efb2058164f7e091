// Stand-in for the map SDK's certificate helper (outside code): hands the client builder back as
// it is (no certificate pinning here).
package com.didi.map.certificateencryption;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

public final class CertificateHelper {
    private CertificateHelper() {
    }

    public static HttpRpcClient.Builder configure(HttpRpcClient.Builder builder) {
        return builder;
    }
}
