// Stand-in for the maker's HTTP RPC client (outside code): sends a request over
// HttpURLConnection and blocks for the response.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.http.seventyfiveoajkvqbv;
import com.didichuxing.foundation.net.seventyfivecsynpnphp;
import com.didichuxing.foundation.seventyfiveiwojvam.seventyfiveavviwk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class seventyfiveswizpxyl {
    public Builder seventyfiveavviwk() {
        return new Builder();
    }

    public Call seventyfiveiwojvam(seventyfivenmrstuob request) {
        return new Call(request);
    }

    public static class Builder {
        public seventyfiveswizpxyl seventyfiveiwojvam() {
            return new seventyfiveswizpxyl();
        }
    }

    public static class Call {
        private final seventyfivenmrstuob request;

        Call(seventyfivenmrstuob request) {
            this.request = request;
        }

        public seventyfivekkbqqm seventyfiveursotqxsq() throws IOException {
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
                return new seventyfivekkbqqm(status, null);
            }
            byte[] bytes;
            try (InputStream stream = in) {
                bytes = new seventyfiveavviwk().seventyfiveiwojvam(stream);
            }
            return new seventyfivekkbqqm(status, seventyfiveoajkvqbv.seventyfiveiwojvam(
                    new seventyfivecsynpnphp(String.valueOf(connection.getContentType())), bytes));
        }
    }
}
