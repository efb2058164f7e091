// Stand-in for the maker's HTTP RPC client (outside code): sends a request over
// HttpURLConnection and blocks for the response.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.seventyfiveiwojvam.ByteArrayDeserializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRpcClient {
    public Builder newBuilder() {
        return new Builder();
    }

    public Call newCall(HttpRpcRequest request) {
        return new Call(request);
    }

    public static class Builder {
        public HttpRpcClient build() {
            return new HttpRpcClient();
        }
    }

    public static class Call {
        private final HttpRpcRequest request;

        Call(HttpRpcRequest request) {
            this.request = request;
        }

        public HttpRpcResponse execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method.name());
            if (request.method == HttpMethod.POST && request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.body.mimeType.type);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.bytes);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return new HttpRpcResponse(status, null);
            }
            byte[] bytes;
            try (InputStream stream = in) {
                bytes = new ByteArrayDeserializer().deserialize(stream);
            }
            return new HttpRpcResponse(status, HttpBody.create(
                    new MimeType(String.valueOf(connection.getContentType())), bytes));
        }
    }
}
