// Stand-in for the maker's foundation codec (outside code): reads a stream into bytes.
package com.didichuxing.foundation.seventyfiveiwojvam;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArrayDeserializer {
    public byte[] deserialize(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
