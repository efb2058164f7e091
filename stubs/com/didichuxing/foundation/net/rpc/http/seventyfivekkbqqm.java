// Stand-in for the maker's HTTP RPC library (outside code): a response with its status and body.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.seventyfiveoajkvqbv;

public class seventyfivekkbqqm {
    public final int status;
    private final seventyfiveoajkvqbv body;

    seventyfivekkbqqm(int status, seventyfiveoajkvqbv body) {
        this.status = status;
        this.body = body;
    }

    public seventyfiveoajkvqbv seventyfiveavviwk() {
        return body;
    }
}
