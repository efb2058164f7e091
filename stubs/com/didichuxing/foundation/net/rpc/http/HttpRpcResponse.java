// Stand-in for the maker's HTTP RPC library (outside code): a response with its status and body.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;

public class HttpRpcResponse {
    public final int status;
    private final HttpBody body;

    HttpRpcResponse(int status, HttpBody body) {
        this.status = status;
        this.body = body;
    }

    public HttpBody getBody() {
        return body;
    }
}
