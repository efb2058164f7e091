/*
 * Static HTTP helper that sends GET and POST requests through a client taken from
 * RpcServiceFactory and returns the raw response bytes. init must run before post or get, since
 * both dereference httpService, which stays null until then; isInitialized lets callers check
 * first. Each request builds a fresh client from httpService.newBuilder() configured by
 * CertificateHelper, calls execute, and lets any failure propagate as an Exception.
 */
package com.didi.map.sdk.sharetrack.util;

import android.content.Context;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class SharetrackHttp {

    /**
     * Volatile so isInitialized on any thread sees the write made by init.
     */
    private static volatile boolean initialized = false;

    private static HttpRpcClient httpService;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context){
        httpService = (HttpRpcClient) new RpcServiceFactory(context).getRpcClient("http");
        initialized = true;
    }

    /**
     * Sends body as application/octet-stream and returns the response body as bytes, or null when
     * the response has none.
     */
    public static byte[] post(String url, byte[] body) throws Exception{
        HttpRpcRequest.Builder builder = new HttpRpcRequest.Builder();
        builder.url(url)
                .method(HttpMethod.POST, HttpBody.create(MimeType.APPLICATION_OCTET_STREAM, body));
        HttpRpcResponse response =  com.didi.map.certificateencryption.CertificateHelper.configure(httpService.newBuilder())
                .build().newCall(builder.build()).execute();
        // read the whole response body, if any
        return (response.getBody() != null ? new com.didichuxing.foundation.seventyfiveiwojvam.ByteArrayDeserializer().deserialize(response.getBody().getContent()) : null);
    }

    public static byte[] get(String url) throws Exception{
        HttpRpcRequest.Builder builder = new HttpRpcRequest.Builder();
        builder.url(url)
                .method(HttpMethod.GET, null);
        HttpRpcResponse response =  com.didi.map.certificateencryption.CertificateHelper.configure(httpService.newBuilder())
                .build().newCall(builder.build()).execute();
        // Null when the response has no body, as in post.
        return (response.getBody() != null ? new com.didichuxing.foundation.seventyfiveiwojvam.ByteArrayDeserializer().deserialize(response.getBody().getContent()) : null);
    }

}
