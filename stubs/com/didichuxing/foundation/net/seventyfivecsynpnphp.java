// Stand-in for the maker's HTTP library (outside code): a MIME type, with the raw-bytes type.
package com.didichuxing.foundation.net;

public final class seventyfivecsynpnphp {
    public static final seventyfivecsynpnphp seventyfiveiwojvam = new seventyfivecsynpnphp("application/octet-stream");

    public final String type;

    public seventyfivecsynpnphp(String type) {
        this.type = type;
    }
}
