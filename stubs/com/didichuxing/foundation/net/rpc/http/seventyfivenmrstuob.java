// Stand-in for the maker's HTTP RPC library (outside code): a request and its builder.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.http.seventyfiveoajkvqbv;

public class seventyfivenmrstuob {
    final String url;
    final HttpMethod method;
    final seventyfiveoajkvqbv body;

    seventyfivenmrstuob(String url, HttpMethod method, seventyfiveoajkvqbv body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static class seventyfiveiwojvam_2 {
        private String url;
        private HttpMethod method = HttpMethod.GET;
        private seventyfiveoajkvqbv body;

        public seventyfiveiwojvam_2 seventyfivenpmjxbw(String url) {
            this.url = url;
            return this;
        }

        public seventyfiveiwojvam_2 seventyfiveiwojvam(HttpMethod method, seventyfiveoajkvqbv body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public seventyfivenmrstuob seventyfivecsynpnphp() {
            return new seventyfivenmrstuob(url, method, body);
        }
    }
}
