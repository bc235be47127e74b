package com.sytaren.youmo.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The stub server's data (seeded from stubs/data.json) and every answer computed from it. */
public class State {
    static final Gson GSON = new Gson();
    private static final List<String> EDITABLE = Arrays.asList("nickname", "birthday", "headpho", "smallheadpho",
            "midleheadpho", "checkHeadpho", "videourl", "checkvideourl", "memoText", "area", "height", "work", "wc",
            "interest", "married", "canvideo", "canvoice", "canxxoo", "soundprice", "videoprice", "pricedesc");
    private static final List<String> CONFIG_KEYS = Arrays.asList("not_disturb_enable", "follow_disturb");

    /** An account and its profile; system users (customer service) are not recommended. */
    public static class User {
        public String userid, account, password, nickname, sex, birthday;
        public String headpho, smallheadpho, midleheadpho, checkHeadpho, videourl, checkvideourl;
        public String memoText, area, height, work, wc, interest, married;
        public String canvideo, canvoice, canxxoo, soundprice, videoprice, pricedesc;
        public String faceauth;
        public boolean system;
    }

    /** A relation (follow, visit, block) from a user and when it was made. */
    public static class Rel {
        public String from, to, time;

        Rel(String from, String to) {
            this.from = from;
            this.to = to;
            this.time = now();
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A feedback message. */
    public static class Feedback {
        public String userid, content, time;
    }

    /** A trend (post). */
    public static class Trend {
        public String trendid, userid, title, time;
        public List<String> pictures = new ArrayList<>();
    }

    public List<User> users = new ArrayList<>();
    public List<Rel> follows = new ArrayList<>(), visits = new ArrayList<>(), blocks = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<Trend> trends = new ArrayList<>();
    public Map<String, Map<String, String>> memos = new HashMap<>(), configs = new HashMap<>();
    public JsonObject sysparam;
    public String defaultPassword;
    public Map<String, String[]> pages = new HashMap<>();
    public Map<String, byte[]> files = new HashMap<>();
    public Map<String, String> tokens = new HashMap<>();
    private final transient byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final transient Random random = new Random();

    public static State load(File dataFile) throws Exception {
        JsonObject seed = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        State s = GSON.fromJson(seed, State.class);
        Map<String, String> b64 = GSON.fromJson(seed.get("seedFiles"), new TypeToken<Map<String, String>>() {
        }.getType());
        s.files = new HashMap<>();
        for (Map.Entry<String, String> e : b64.entrySet()) {
            s.files.put(e.getKey(), Base64.getDecoder().decode(e.getValue()));
        }
        return s;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public synchronized User user(String userid) {
        for (User u : users) {
            if (u.userid.equals(userid)) {
                return u;
            }
        }
        return null;
    }

    private User need(String userid) throws ApiError {
        User u = user(userid);
        if (u == null) {
            throw new ApiError(404, "用户不存在");
        }
        return u;
    }

    synchronized User userOfToken(String token) throws ApiError {
        User u = token == null ? null : user(tokens.get(token));
        if (u == null) {
            throw new ApiError(401, "请先登录");
        }
        return u;
    }

    private static boolean has(List<Rel> rels, String from, String to) {
        for (Rel r : rels) {
            if (r.from.equals(from) && r.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    private static void remove(List<Rel> rels, String from, String to) {
        rels.removeIf(r -> r.from.equals(from) && r.to.equals(to));
    }

    private boolean blocked(String a, String b) {
        return has(blocks, a, b) || has(blocks, b, a);
    }

    private static String url(String base, String value) {
        return value == null || value.isEmpty() || value.startsWith("http") ? value : base + "file/" + value;
    }

    private static String age(String birthday) {
        try {
            String[] p = birthday.split("-");
            LocalDate b = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return String.valueOf(Period.between(b, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String memo(String me, String other) {
        return memos.containsKey(me) ? memos.get(me).get(other) : null;
    }

    private Map<String, Object> row(String me, User u, String time, String base) {
        String memo = memo(me, u.userid);
        String small = url(base, u.smallheadpho != null ? u.smallheadpho : u.headpho);
        return m("userid", u.userid, "nickname", memo != null ? memo : u.nickname, "headpho", url(base, u.headpho),
                "smallheadpho", small, "sex", u.sex, "gender", u.sex, "age", age(u.birthday), "memotext", u.memoText, "time", time);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * 10;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }


    public synchronized Map<String, Object> login(String account, String password) throws ApiError {
        for (User u : users) {
            if (u.account.equals(account) && password.equalsIgnoreCase(u.password != null ? u.password : defaultPassword)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.userid);
                return m("userid", u.userid, "token", token, "usersig", UUID.randomUUID().toString(), "sex", u.sex);
            }
        }
        throw new ApiError(1001, "账号或密码错误");
    }

    public synchronized JsonObject selfInfo(User me, String base) {
        JsonObject o = GSON.toJsonTree(me).getAsJsonObject();
        o.remove("account");
        o.remove("password");
        o.addProperty("age", age(me.birthday));
        if (me.midleheadpho == null && me.headpho != null) {
            o.addProperty("midleheadpho", me.headpho); // as in the info on other users
        }
        for (String k : new String[]{"headpho", "smallheadpho", "midleheadpho", "checkHeadpho", "videourl"}) {
            if (o.has(k)) {
                o.addProperty(k, url(base, o.get(k).getAsString()));
            }
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : sysparam.getAsJsonObject("config").entrySet()) {
            if (e.getKey().endsWith("price")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    public synchronized String setUserInfo(User me, String json) throws ApiError {
        JsonObject in = GSON.fromJson(json, JsonObject.class);
        JsonObject cur = GSON.toJsonTree(me).getAsJsonObject();
        for (String k : EDITABLE) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                cur.add(k, in.get(k));
            }
        }
        User u = GSON.fromJson(cur, User.class);
        if (u.nickname == null || u.nickname.trim().isEmpty() || u.nickname.length() > 16) {
            throw new ApiError(400, "昵称须为1到16个字");
        }
        users.set(users.indexOf(me), u);
        return "保存成功";
    }

    public synchronized Map<String, Object> myPam(User me, String base) {
        int follow = 0, fans = 0, friends = 0;
        for (Rel r : follows) {
            follow += r.from.equals(me.userid) ? 1 : 0;
            fans += r.to.equals(me.userid) ? 1 : 0;
            friends += r.from.equals(me.userid) && has(follows, r.to, me.userid) ? 1 : 0;
        }
        return m("usernum", me.userid, "nickname", me.nickname, "headpho", url(base, me.headpho), "sex", me.sex,
                "followNum", "" + follow, "fansNum", "" + fans, "friendNum", "" + friends);
    }

    public synchronized Map<String, Object> userConfig(User me) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : CONFIG_KEYS) {
            c.put(k, "0");
        }
        if (configs.containsKey(me.userid)) {
            c.putAll(configs.get(me.userid));
        }
        Map<String, Object> all = new LinkedHashMap<>(c);
        c.put("newlistparam", all);
        return c;
    }

    public synchronized Answer setConfig(User me, String key, String value) throws ApiError {
        if (!CONFIG_KEYS.contains(key) || !value.matches("[01]")) {
            throw new ApiError(400, "设置项无效");
        }
        configs.computeIfAbsent(me.userid, k -> new HashMap<String, String>()).put(key, value);
        return new Answer(null, "设置成功");
    }

    public synchronized Answer deleteAccount(User me) {
        String id = me.userid;
        users.remove(me);
        for (List<Rel> rels : Arrays.asList(follows, visits, blocks)) {
            rels.removeIf(r -> r.from.equals(id) || r.to.equals(id));
        }
        trends.removeIf(t -> t.userid.equals(id));
        memos.remove(id);
        configs.remove(id);
        tokens.values().removeIf(id::equals);
        return new Answer(null, "账号已注销");
    }

    public synchronized String feedback(User me, String content) throws ApiError {
        if (content == null || content.trim().isEmpty() || content.length() > 500) {
            throw new ApiError(400, "反馈内容须为1到500个字");
        }
        Feedback f = new Feedback();
        f.userid = me.userid;
        f.content = content.trim();
        f.time = now();
        feedback.add(f);
        return "感谢您的反馈";
    }

    public synchronized String faceAuth(User me) {
        me.faceauth = "2";
        return "认证成功";
    }


    public synchronized Map<String, Object> userInfo(User me, String userid, String base) throws ApiError {
        User u = need(userid);
        if (!u.userid.equals(me.userid)) {
            remove(visits, me.userid, u.userid);
            visits.add(new Rel(me.userid, u.userid));
        }
        Map<String, Object> m = row(me.userid, u, null, base);
        m.putAll(m("nickname", u.nickname, "memoname", memo(me.userid, u.userid), "area", u.area, "height", u.height,
                "work", u.work, "videourl", url(base, u.videourl), "isfollow", has(follows, me.userid, u.userid) ? "Y" : "N", "faceauth", u.faceauth,
                "midleheadpho", url(base, u.midleheadpho != null ? u.midleheadpho : u.headpho)));
        return m;
    }

    public synchronized Map<String, Object> userList(User me, int page, String base) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (User u : users) {
            if (!u.system && !u.userid.equals(me.userid) && !blocked(me.userid, u.userid)) {
                all.add(row(me.userid, u, null, base));
            }
        }
        return m("page", page, "dataList", page(all, page));
    }

    public synchronized Map<String, Object> followList(User me, String type, int page, String base) throws ApiError {
        if (!Arrays.asList("follow", "follower", "all", "visitor").contains(type)) {
            throw new ApiError(400, "列表类型无效");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Rel> rels = type.equals("visitor") ? visits : follows;
        boolean mine = type.equals("follow") || type.equals("all");
        for (int i = rels.size() - 1; i >= 0; i--) {
            Rel r = rels.get(i);
            String other = mine ? r.to : r.from;
            if ((mine ? r.from : r.to).equals(me.userid) && (!type.equals("all") || has(follows, other, me.userid))) {
                rows.add(row(me.userid, need(other), r.time, base));
            }
        }
        return m("pagenum", page, "type", type, "alldataList", page(rows, page));
    }

    public synchronized String follow(User me, String userid) throws ApiError {
        if (need(userid) == me) {
            throw new ApiError(400, "不能关注自己");
        }
        if (!has(follows, me.userid, userid)) {
            follows.add(new Rel(me.userid, userid));
        }
        return "关注成功";
    }

    public synchronized String cancelFollow(User me, String userid) throws ApiError {
        if (!has(follows, me.userid, userid)) {
            throw new ApiError(400, "尚未关注该用户");
        }
        remove(follows, me.userid, userid);
        return "已取消关注";
    }

    public synchronized String memoName(User me, String userid, String name) throws ApiError {
        User u = need(userid);
        String n = name == null ? "" : name.trim();
        if (n.length() > 16) {
            throw new ApiError(400, "备注名太长");
        }
        Map<String, String> mine = memos.computeIfAbsent(me.userid, k -> new HashMap<String, String>());
        if (n.isEmpty()) {
            mine.remove(userid);
        } else {
            mine.put(userid, n);
        }
        return n.isEmpty() ? u.nickname : n;
    }

    public synchronized List<Map<String, Object>> blackList(User me, String base) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Rel r : blocks) {
            if (r.from.equals(me.userid)) {
                rows.add(row(me.userid, need(r.to), r.time, base));
            }
        }
        return rows;
    }

    public synchronized String removeBlack(User me, String userid) throws ApiError {
        if (!has(blocks, me.userid, userid)) {
            throw new ApiError(400, "该用户不在黑名单中");
        }
        remove(blocks, me.userid, userid);
        return "已移出黑名单";
    }


    private Map<String, Object> trend(Trend t, String base) throws ApiError {
        User u = need(t.userid);
        List<String> pics = new ArrayList<>();
        for (String p : t.pictures) {
            pics.add(url(base, p));
        }
        return m("trendid", t.trendid, "userid", t.userid, "nickname", u.nickname, "headpho", url(base, u.headpho),
                "title", t.title, "pictures", pics, "time", t.time);
    }

    public synchronized List<Map<String, Object>> trends(String userid, int page, String base) throws ApiError {
        need(userid);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = trends.size() - 1; i >= 0; i--) {
            if (trends.get(i).userid.equals(userid)) {
                all.add(trend(trends.get(i), base));
            }
        }
        return page(all, page);
    }

    public synchronized Map<String, Object> addTrend(User me, String title, String picturesJson, String base) throws ApiError {
        Trend t = new Trend();
        t.title = title == null ? "" : title.trim();
        if (picturesJson != null) {
            t.pictures = GSON.fromJson(picturesJson, new TypeToken<List<String>>() {
            }.getType());
        }
        if (t.title.isEmpty() && t.pictures.isEmpty()) {
            throw new ApiError(400, "请输入内容或添加图片");
        }
        int max = 0;
        for (Trend x : trends) {
            max = Math.max(max, Integer.parseInt(x.trendid));
        }
        t.trendid = String.valueOf(max + 1);
        t.userid = me.userid;
        t.time = now();
        trends.add(t);
        return trend(t, base);
    }

    public synchronized Map<String, Object> driftTrend(User me, String base) throws ApiError {
        List<Trend> others = new ArrayList<>();
        for (Trend t : trends) {
            if (!t.userid.equals(me.userid) && !blocked(me.userid, t.userid)) {
                others.add(t);
            }
        }
        if (others.isEmpty()) {
            throw new ApiError(404, "暂时没有漂流瓶");
        }
        return trend(others.get(random.nextInt(others.size())), base);
    }


    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public synchronized Map<String, Object> qiniuToken(User me, String use, String base) throws Exception {
        String savepath = use + "/" + me.userid + "/";
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = GSON.toJson(m("scope", "youmo:" + savepath, "deadline", deadline));
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return m("token", "youmo-ak:" + sign(encoded) + ":" + encoded, "savepath", savepath,
                "cdnhost", base + "file/", "deadline", deadline);
    }

    public synchronized Map<String, Object> qiniuPut(String token, String key, byte[] data) throws Exception {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !sign(t[2]).equals(t[1])) {
            throw new ApiError(401, "bad token");
        }
        JsonObject policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), JsonObject.class);
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new ApiError(401, "expired token");
        }
        // The scope after the "youmo:" bucket part is taken as a key prefix, while Qiniu itself
        // treats a key in the scope as one exact key unless the policy asks for prefix matching,
        // which this policy does not carry.
        if (key == null || data == null || !key.startsWith(policy.get("scope").getAsString().substring(6))) {
            throw new ApiError(403, "key doesn't match with scope");
        }
        files.put(key, data);
        // The hash is the plain URL-safe Base64 of the data's SHA-1, unlike Qiniu's etag, which
        // puts a prefix byte before the SHA-1 digest.
        return m("key", key, "hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data)));
    }

    public synchronized Map<String, Object> registerFiles(User me, String isHead, String filesJson, String base) throws ApiError {
        List<Map<String, String>> list = GSON.fromJson(filesJson, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        for (Map<String, String> f : list) {
            if (!files.containsKey(f.get("name"))) {
                throw new ApiError(400, "文件不存在");
            }
        }
        if (list.isEmpty()) {
            throw new ApiError(400, "没有文件");
        }
        if ("Y".equals(isHead)) {
            me.checkHeadpho = list.get(0).get("name");
        }
        return m("url", url(base, list.get(0).get("name")));
    }

    public synchronized String page(String name) {
        String[] p = pages.get(name);
        return p == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + p[0] + "</title></head><body><h1>"
                + p[0] + "</h1><p>" + p[1] + "</p></body></html>";
    }
}
