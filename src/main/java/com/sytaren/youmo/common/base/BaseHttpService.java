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

/**
 * Base of the services: posts a form to the API server off the main thread (with the session's
 * token), parses the {errno, content, data} answer and calls back on the main thread.
 */
public class BaseHttpService {
    /** SharedPreferences file where answers asked to be cached are kept, keyed by their path. */
    public static final String CACHE = "michat_systemsetting";
    public static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger PENDING = new AtomicInteger();

    public static ResponseResult parseResponseResult(String json) {
        try {
            return GSON.fromJson(json, ResponseResult.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Requests sent whose callback has not run yet (tests wait for this to reach 0). */
    public static int pendingRequests() {
        return PENDING.get();
    }

    /** Counts work that will call back through the main thread, see {@link #pendingRequests()}. */
    public static void begin() {
        PENDING.incrementAndGet();
    }

    /** Runs an answer on the main thread and ends the work counted by {@link #begin()}. */
    public static void finish(final Runnable answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PENDING.decrementAndGet();
                answer.run();
            }
        });
    }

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

    /**
     * Posts params to HttpApi.HOST + path. The data is turned into type (String: the text itself,
     * ResponseResult: the whole answer). With cache the raw answer is kept under path in CACHE.
     */
    protected static <T> void post(final String path, final Map<String, String> params, final Type type,
                                   final boolean cache, final ReqCallback<T> callback) {
        begin();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String msg = "网络连接失败";
                T data = null;
                boolean ok = false;
                try {
                    String body = request(path, params);
                    ResponseResult result = parseResponseResult(body);
                    if (result == null) {
                        msg = "数据错误";
                    } else if (result.errno != 0) {
                        code = result.errno;
                        msg = result.content;
                    } else {
                        data = convert(result, type);
                        ok = true;
                        if (cache) {
                            new SPUtil(CACHE).putString(path, body);
                        }
                    }
                } catch (Exception e) {
                    msg = msg + ": " + e.getMessage();
                }
                final boolean success = ok;
                final T value = data;
                final int errCode = code;
                final String errMsg = msg;
                finish(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(value);
                        } else {
                            callback.onFail(errCode, errMsg);
                        }
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(ResponseResult result, Type type) {
        if (type == ResponseResult.class) {
            return (T) result;
        }
        JsonElement data = result.data;
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return (T) "";
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    private static String request(String path, Map<String, String> params) throws Exception {
        Map<String, String> all = new HashMap<>(params);
        String token = UserSession.getToken();
        if (token != null && !all.containsKey("token")) {
            all.put("token", token);
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpApi.HOST + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        conn.disconnect();
        return bytes.toString("UTF-8");
    }
}
