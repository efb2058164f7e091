// Stand-in for the maker's HTTP library (outside code): an HTTP body, of a request or a response.
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.seventyfivecsynpnphp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class seventyfiveoajkvqbv {
    public final seventyfivecsynpnphp mimeType;
    public final byte[] bytes;

    private seventyfiveoajkvqbv(seventyfivecsynpnphp mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public static seventyfiveoajkvqbv seventyfiveiwojvam(seventyfivecsynpnphp mimeType, byte[] bytes) {
        return new seventyfiveoajkvqbv(mimeType, bytes);
    }

    public InputStream seventyfivenpmjxbw() {
        return new ByteArrayInputStream(bytes);
    }
}
