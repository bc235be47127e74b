/*
 * Sends form-encoded POST requests to HttpApi.HOST and delivers the parsed answers to a
 * ReqCallback on the main thread. post counts the request as pending and runs request on a shared
 * cached thread pool. The body is then parsed into a ResponseResult, and its data is converted to
 * the requested type. finish lowers the count and runs the answer on the main looper. Three
 * outcomes reach the callback: a thrown exception or an unparseable body reports code -1; a
 * non-zero errno reports that errno with content; errno 0 reports the converted data.
 */
package com.sytaren.youmo.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sytaren.youmo.common.api.HttpApi;
import com.sytaren.youmo.common.callback.ReqCallback;
import com.sytaren.youmo.login.entity.UserSession;
import com.sytaren.youmo.utils.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Base of the services: form posts off the main thread, answers on the main thread. */
public class BaseHttpService {
    public static final String CACHE = "michat_systemsetting";
    public static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Counts requests started but not yet answered. begin raises it on the calling thread, and it
     * is lowered on the main thread just before the answer runs.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();

    /**
     * Any Gson failure gives null, which post reports as a failure with code -1.
     */
    public static ResponseResult parseResponseResult(String json) {
        try {
            return GSON.fromJson(json, ResponseResult.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int pendingRequests() {
        return PENDING.get();
    }

    public static void begin() {
        PENDING.incrementAndGet();
    }

    public static void finish(final Runnable answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PENDING.decrementAndGet();
                answer.run();
            }
        });
    }

    /**
     * Builds a map from alternating keys and values, dropping pairs whose value is null and any
     * odd trailing key. For example, params("a","1","b",null,"c") gives {a=1}. A repeated key
     * keeps its last value.
     */
    protected static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    protected static <T> void post(String path, Map<String, String> params, Type type, ReqCallback<T> callback) {
        post(path, params, type, false, callback);
    }

    protected static <T> void post(final String path, final Map<String, String> params, final Type type,
                                   final boolean cache, final ReqCallback<T> callback) {
        begin();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ResponseResult result = null;
                T data = null;
                // This message is used when no result was parsed. If an exception is thrown, its
                // message is added after a colon.
                String error = "网络连接失败";
                try {
                    String body = request(path, params);
                    result = parseResponseResult(body);
                    if (result != null && result.errno == 0) {
                        data = convert(result, type);
                        // Only successful bodies are cached, keyed by the path. The stored text is
                        // the whole response, not just data.
                        if (cache) {
                            new SPUtil(CACHE).putString(path, body);
                        }
                    }
                } catch (Exception e) {
                    error += ": " + e.getMessage();
                }
                final ResponseResult r = result;
                final T value = data;
                final String err = error;
                finish(new Runnable() {
                    @Override
                    public void run() {
                        if (r == null) {
                            callback.onFail(-1, err);
                        } else if (r.errno != 0) {
                            callback.onFail(r.errno, r.content);
                        } else {
                            callback.onSuccess(value);
                        }
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(ResponseResult result, Type type) {
        JsonElement data = result.data;
        if (type == ResponseResult.class) {
            return (T) result;
        } else if (type != String.class) {
            return GSON.fromJson(data, type);
        } else if (data == null || data.isJsonNull()) {
            return (T) "";
        }
        return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
    }

    private static String request(String path, Map<String, String> params) throws Exception {
        Map<String, String> all = new HashMap<>(params);
        // The session token is added to each request when one is set, and it overrides any "token"
        // entry in params.
        if (UserSession.getToken() != null) {
            all.put("token", UserSession.getToken());
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpApi.HOST + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // Bodies of error responses (code 400 and above) are read too, so a server error body that
        // carries an errno reaches onFail with its own code and message.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until the end of the stream. A null stream leaves an empty body, which parses to
        // null and fails with -1.
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        conn.disconnect();
        return bytes.toString("UTF-8");
    }
}
