package com.sytaren.youmo.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/** Stand-in for the app's API server: routes, Qiniu upload form, files and the two pages. */
public class StubServer {
    /** A route's work: an answer (the data, or an {@link Answer}) or an {@link ApiError}. */
    public interface Route {
        Object answer(Req r) throws Exception;
    }

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StubServer(File dataFile) throws Exception {
        state = State.load(dataFile);
        routes();
    }

    private void routes() {
        route("user/login", r -> state.login(r.need("account"), r.need("password")));
        route("user/get_userinfo_byself", r -> state.selfInfo(r.user(), r.base));
        route("user/get_userinfo", r -> state.userInfo(r.user(), r.need("userid"), r.base));
        route("user/set_userinfo", r -> state.setUserInfo(r.user(), r.need("info")));
        route("user/get_user_config", r -> state.userConfig(r.user()));
        route("user/set_user_config", r -> state.setConfig(r.user(), r.need("key"), r.need("value")));
        route("user/get_trends_list", r -> state.trends(r.need("userid"), r.intParam("page"), r.base));
        route("user/add_trends", r -> state.addTrend(r.user(), r.param("title"), r.param("pictures"), r.base));
        route("user/get_black_list", r -> state.blackList(r.user(), r.base));
        route("user/remove_black", r -> state.removeBlack(r.user(), r.need("userid")));
        route("user/exit_delete", r -> state.deleteAccount(r.user()));
        route("user/set_face_auth", r -> state.faceAuth(r.user()));
        route("setting/get_sys_param", r -> state.sysparam);
        route("setting/get_my_pam", r -> state.myPam(r.user(), r.base));
        route("setting/feedback", r -> state.feedback(r.user(), r.param("content")));
        route("home/get_user_list", r -> state.userList(r.user(), r.intParam("page"), r.base));
        route("home/get_follow_list", r -> state.followList(r.user(), r.need("type"), r.intParam("pagenum"), r.base));
        route("home/get_drift_trend", r -> state.driftTrend(r.user(), r.base));
        route("friend/follow", r -> state.follow(r.user(), r.need("userid")));
        route("friend/cancel_follow", r -> state.cancelFollow(r.user(), r.need("userid")));
        route("friend/set_memo_name", r -> state.memoName(r.user(), r.need("userid"), r.param("name")));
        route("upload/qiniu_token", r -> state.qiniuToken(r.user(), r.need("use"), r.base));
        route("upload/upload_file", r -> state.registerFiles(r.user(), r.param("ishead"), r.need("files"), r.base));
    }

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("page/")) {
                String html = state.page(path.substring(5));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("file/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring(5));
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            } else if (path.startsWith("qiniu")) {
                qiniu(ex, body);
            } else {
                api(ex, path, body);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject out = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new ApiError(404, "接口不存在: " + path);
            }
            Object data = route.answer(new Req(params, state, base(ex)));
            String content = "ok";
            if (data instanceof Answer) {
                content = ((Answer) data).content;
                data = ((Answer) data).data;
            }
            out.addProperty("errno", 0);
            out.addProperty("content", content);
            out.add("data", State.GSON.toJsonTree(data));
        } catch (ApiError e) {
            out.addProperty("errno", e.code);
            out.addProperty("content", e.getMessage());
        } catch (Exception e) {
            out.addProperty("errno", 500);
            out.addProperty("content", String.valueOf(e));
        }
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void qiniu(HttpExchange ex, byte[] body) throws IOException {
        ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(body, type == null ? "" : type);
        JsonObject out;
        int status = 200;
        try {
            byte[] token = parts.get("token");
            byte[] key = parts.get("key");
            out = State.GSON.toJsonTree(state.qiniuPut(token == null ? null : new String(token, StandardCharsets.UTF_8),
                    key == null ? null : new String(key, StandardCharsets.UTF_8), parts.get("file"))).getAsJsonObject();
        } catch (ApiError e) {
            status = e.code;
            out = new JsonObject();
            out.addProperty("error", e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = new JsonObject();
            out.addProperty("error", String.valueOf(e));
        }
        send(ex, status, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("stub API server on loopback port " + new StubServer(data).start(port));
    }
}
