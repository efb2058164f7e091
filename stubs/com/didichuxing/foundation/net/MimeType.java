// Stand-in for the maker's HTTP library (outside code): a MIME type, with the raw-bytes type.
package com.didichuxing.foundation.net;

public final class MimeType {
    public static final MimeType APPLICATION_OCTET_STREAM = new MimeType("application/octet-stream");

    public final String type;

    public MimeType(String type) {
        this.type = type;
    }
}
