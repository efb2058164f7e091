// Stand-in for the maker's HTTP RPC library (outside code): a request and its builder.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;

public class HttpRpcRequest {
    final String url;
    final HttpMethod method;
    final HttpBody body;

    HttpRpcRequest(String url, HttpMethod method, HttpBody body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static class Builder {
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private HttpBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(HttpMethod method, HttpBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public HttpRpcRequest build() {
            return new HttpRpcRequest(url, method, body);
        }
    }
}
