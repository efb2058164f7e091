// Stand-in for the maker's RPC service factory (outside code). It gives the HTTP client by scheme,
// and makes an RpcService interface callable: each method POSTs its Map argument as a form to
// base URL + the @Path of the interfaces + the @Path of the method, parses the JSON answer with
// Gson into the type of its Callback argument and answers that callback on the main thread.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.seventyfiveiwojvam.ByteArrayDeserializer;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RpcServiceFactory {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public RpcServiceFactory(Context context) {
    }

    public Object getRpcClient(String scheme) {
        return new HttpRpcClient();
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> service, final String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Map<?, ?> params = null;
            RpcService.Callback<Object> callback = null;
            Type resultType = Object.class;
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] instanceof Map) {
                    params = (Map<?, ?>) args[i];
                } else if (args[i] instanceof RpcService.Callback) {
                    callback = (RpcService.Callback<Object>) args[i];
                    Type t = method.getGenericParameterTypes()[i];
                    if (t instanceof ParameterizedType) {
                        resultType = ((ParameterizedType) t).getActualTypeArguments()[0];
                    }
                }
            }
            call(baseUrl + path(service) + path(method), params, resultType, callback);
            return null;
        });
    }

    private static String path(Class<?> type) {
        StringBuilder path = new StringBuilder();
        for (Class<?> parent : type.getInterfaces()) {
            path.append(path(parent));
        }
        Path own = type.getAnnotation(Path.class);
        return own != null ? path.append(own.path()).toString() : path.toString();
    }

    private static String path(Method method) {
        Path own = method.getAnnotation(Path.class);
        return own != null ? own.path() : "/" + method.getName();
    }

    private static void call(String url, Map<?, ?> params, Type resultType, RpcService.Callback<Object> callback) {
        WORKER.execute(() -> {
            try {
                Uri.Builder form = new Uri.Builder();
                if (params != null) {
                    for (Map.Entry<?, ?> e : params.entrySet()) {
                        form.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    String body = form.build().getEncodedQuery();
                    out.write((body != null ? body : "").getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                }
                byte[] bytes;
                try (InputStream in = connection.getInputStream()) {
                    bytes = new ByteArrayDeserializer().deserialize(in);
                }
                Object value = new Gson().fromJson(new String(bytes, StandardCharsets.UTF_8), resultType);
                MAIN.post(() -> callback.onSuccess(value));
            } catch (IOException | RuntimeException e) {
                IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                MAIN.post(() -> callback.onFailure(failure));
            }
        });
    }
}
