// Stand-in for the maker's HTTP library (outside code): an HTTP body, of a request or a response.
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.MimeType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class HttpBody {
    public final MimeType mimeType;
    public final byte[] bytes;

    private HttpBody(MimeType mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public static HttpBody create(MimeType mimeType, byte[] bytes) {
        return new HttpBody(mimeType, bytes);
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(bytes);
    }
}
