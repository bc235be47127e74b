package com.sytaren.youmo.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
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

/**
 * The stub server's in-memory data, seeded from stubs/data.json, and every answer computed from it.
 * Methods are synchronized: one request at a time reads or changes the data.
 */
public class State {
    static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 10;
    private static final String[] EDITABLE = {"nickname", "birthday", "headpho", "smallheadpho", "midleheadpho",
            "checkHeadpho", "videourl", "checkvideourl", "memoText", "area", "height", "work", "wc", "interest",
            "married", "canvideo", "canvoice", "canxxoo", "soundprice", "videoprice", "pricedesc"};
    private static final String[] CONFIG_KEYS = {"not_disturb_enable", "follow_disturb"};

    /**
     * A user account and its profile (head photos: a url or a key of {@link #files}).
     */
    public static class User {
        public String userid, account, password, nickname, sex, birthday;
        public String headpho, smallheadpho, midleheadpho, checkHeadpho, videourl, checkvideourl;
        public String memoText, area, height, work, wc, interest, married;
        public String canvideo, canvoice, canxxoo, soundprice, videoprice, pricedesc;
        /** Real-person check: null or "0" not checked, "1" under review, "2" passed. */
        public String faceauth;
        /** System users (customer service) are not recommended. */
        public boolean system;
    }

    /**
     * A relation from one user to another (follow, visit, block) and when it was made.
     */
    public static class Rel {
        public String from, to, time;

        Rel(String from, String to, String time) {
            this.from = from;
            this.to = to;
            this.time = time;
        }
    }

    /**
     * A trend (post) of a user.
     */
    public static class Trend {
        public String trendid, userid, title, time;
        public List<String> pictures = new ArrayList<>();
    }

    /**
     * A feedback message.
     */
    public static class Feedback {
        public String userid, content, time;
    }

    public List<User> users = new ArrayList<>();
    public List<Rel> follows = new ArrayList<>();
    public List<Rel> visits = new ArrayList<>();
    public List<Rel> blocks = new ArrayList<>();
    public List<Trend> trends = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    /** userid -> (other userid -> memo name). */
    public Map<String, Map<String, String>> memos = new HashMap<>();
    /** userid -> (setting -> "1"/"0"). */
    public Map<String, Map<String, String>> configs = new HashMap<>();
    public JsonObject sysparam = new JsonObject();
    /** page name -> {title, text}. */
    public Map<String, String[]> pages = new HashMap<>();
    /** Stored files by key (seeded as base64, uploaded through the Qiniu form). */
    public Map<String, byte[]> files = new HashMap<>();
    /** token -> userid. */
    public Map<String, String> tokens = new HashMap<>();
    private final transient byte[] qiniuSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final transient Random random = new Random();

    /** Reads the seed file. */
    public static State load(File dataFile) throws Exception {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            JsonObject seed = GSON.fromJson(in, JsonObject.class);
            State s = GSON.fromJson(seed, State.class);
            s.files = new HashMap<>();
            Map<String, String> b64 = GSON.fromJson(seed.get("seedFiles"), new TypeToken<Map<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> e : b64.entrySet()) {
                s.files.put(e.getKey(), Base64.getDecoder().decode(e.getValue()));
            }
            return s;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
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

    private String shownName(String me, User u) {
        String memo = memos.containsKey(me) ? memos.get(me).get(u.userid) : null;
        return memo != null ? memo : u.nickname;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    // ---- sign-in and own profile ----

    public synchronized Map<String, Object> login(String account, String password) throws ApiError {
        for (User u : users) {
            if (u.account.equals(account) && u.password.equalsIgnoreCase(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.userid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userid", u.userid);
                m.put("token", token);
                m.put("usersig", UUID.randomUUID().toString());
                m.put("sex", u.sex);
                return m;
            }
        }
        throw new ApiError(1001, "账号或密码错误");
    }

    public synchronized JsonObject selfInfo(User me, String base) {
        JsonObject o = GSON.toJsonTree(me).getAsJsonObject();
        o.remove("account");
        o.remove("password");
        o.remove("system");
        o.addProperty("age", age(me.birthday));
        for (String k : new String[]{"headpho", "smallheadpho", "midleheadpho", "checkHeadpho", "videourl"}) {
            if (o.has(k)) {
                o.addProperty(k, url(base, o.get(k).getAsString()));
            }
        }
        JsonObject config = sysparam.getAsJsonObject("config");
        for (String k : new String[]{"minsoundprice", "maxsoundprice", "minvideoprice", "maxvideoprice"}) {
            o.add(k, config.get(k));
        }
        return o;
    }

    public synchronized String setUserInfo(User me, String json) throws ApiError {
        JsonObject in = GSON.fromJson(json, JsonObject.class);
        JsonObject cur = GSON.toJsonTree(me).getAsJsonObject();
        for (String k : EDITABLE) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                cur.addProperty(k, in.get(k).getAsString());
            }
        }
        User u = GSON.fromJson(cur, User.class);
        if (u.nickname == null || u.nickname.trim().isEmpty() || u.nickname.length() > 16) {
            throw new ApiError(400, "昵称须为1到16个字");
        }
        JsonObject config = sysparam.getAsJsonObject("config");
        checkPrice(u.soundprice, config.get("minsoundprice").getAsInt(), config.get("maxsoundprice").getAsInt());
        checkPrice(u.videoprice, config.get("minvideoprice").getAsInt(), config.get("maxvideoprice").getAsInt());
        users.set(users.indexOf(me), u);
        return "保存成功";
    }

    private static void checkPrice(String price, int min, int max) throws ApiError {
        if (price == null || price.isEmpty()) {
            return;
        }
        try {
            int p = Integer.parseInt(price);
            if (p >= min && p <= max) {
                return;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new ApiError(400, "价格须在" + min + "到" + max + "之间");
    }

    public synchronized Map<String, Object> myPam(User me, String base) {
        int follow = 0, fans = 0, friends = 0;
        for (Rel r : follows) {
            if (r.from.equals(me.userid)) {
                follow++;
                if (has(follows, r.to, me.userid)) {
                    friends++;
                }
            } else if (r.to.equals(me.userid)) {
                fans++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("usernum", me.userid);
        m.put("nickname", me.nickname);
        m.put("headpho", url(base, me.headpho));
        m.put("sex", me.sex);
        m.put("followNum", String.valueOf(follow));
        m.put("fansNum", String.valueOf(fans));
        m.put("friendNum", String.valueOf(friends));
        return m;
    }

    public synchronized Map<String, String> config(User me) {
        Map<String, String> c = new LinkedHashMap<>();
        for (String k : CONFIG_KEYS) {
            c.put(k, "0");
        }
        if (configs.containsKey(me.userid)) {
            c.putAll(configs.get(me.userid));
        }
        return c;
    }

    public synchronized Map<String, Object> userConfig(User me) {
        Map<String, Object> m = new LinkedHashMap<String, Object>(config(me));
        m.put("newlistparam", config(me));
        return m;
    }

    public synchronized Answer setConfig(User me, String key, String value) throws ApiError {
        if (!java.util.Arrays.asList(CONFIG_KEYS).contains(key) || !("0".equals(value) || "1".equals(value))) {
            throw new ApiError(400, "设置项无效");
        }
        Map<String, String> c = config(me);
        c.put(key, value);
        configs.put(me.userid, c);
        return new Answer(null, "设置成功");
    }

    public synchronized Answer deleteAccount(User me) {
        String id = me.userid;
        users.remove(me);
        for (List<Rel> rels : java.util.Arrays.asList(follows, visits, blocks)) {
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

    /** The signed-in user's face check passed (the app compares the face with the head photo). */
    public synchronized String faceAuth(User me) {
        me.faceauth = "2";
        return "认证成功";
    }

    // ---- other users ----

    public synchronized Map<String, Object> userInfo(User me, String userid, String base) throws ApiError {
        User u = need(userid);
        if (!u.userid.equals(me.userid)) {
            remove(visits, me.userid, u.userid);
            visits.add(new Rel(me.userid, u.userid, now()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.userid);
        m.put("nickname", u.nickname);
        m.put("memoname", memos.containsKey(me.userid) ? memos.get(me.userid).get(u.userid) : null);
        m.put("sex", u.sex);
        m.put("age", age(u.birthday));
        m.put("headpho", url(base, u.headpho));
        m.put("smallheadpho", url(base, u.smallheadpho != null ? u.smallheadpho : u.headpho));
        m.put("midleheadpho", url(base, u.midleheadpho != null ? u.midleheadpho : u.headpho));
        m.put("memotext", u.memoText);
        m.put("area", u.area);
        m.put("height", u.height);
        m.put("work", u.work);
        m.put("videourl", url(base, u.videourl));
        m.put("isfollow", has(follows, me.userid, u.userid) ? "Y" : "N");
        return m;
    }

    private Map<String, Object> row(String me, User u, String time, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", u.userid);
        m.put("nickname", shownName(me, u));
        m.put("headpho", url(base, u.headpho));
        m.put("smallheadpho", url(base, u.smallheadpho != null ? u.smallheadpho : u.headpho));
        m.put("sex", u.sex);
        m.put("age", age(u.birthday));
        m.put("memotext", u.memoText);
        m.put("time", time);
        return m;
    }

    private boolean blockedEitherWay(String a, String b) {
        return has(blocks, a, b) || has(blocks, b, a);
    }

    public synchronized Map<String, Object> userList(User me, int page, String base) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (User u : users) {
            if (!u.system && !u.userid.equals(me.userid) && !blockedEitherWay(me.userid, u.userid)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userid", u.userid);
                m.put("nickname", shownName(me.userid, u));
                m.put("headpho", url(base, u.headpho));
                m.put("age", age(u.birthday));
                m.put("gender", u.sex);
                m.put("memotext", u.memoText);
                all.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("dataList", page(all, page));
        return m;
    }

    /** type: follow (whom I follow), follower (my fans), all (friends), visitor; newest first. */
    public synchronized Map<String, Object> followList(User me, String type, int page, String base) throws ApiError {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Rel> rels = "visitor".equals(type) ? visits : follows;
        for (int i = rels.size() - 1; i >= 0; i--) {
            Rel r = rels.get(i);
            String other;
            if ("follow".equals(type)) {
                other = r.from.equals(me.userid) ? r.to : null;
            } else if ("all".equals(type)) {
                other = r.from.equals(me.userid) && has(follows, r.to, me.userid) ? r.to : null;
            } else if ("follower".equals(type) || "visitor".equals(type)) {
                other = r.to.equals(me.userid) ? r.from : null;
            } else {
                throw new ApiError(400, "列表类型无效");
            }
            if (other != null) {
                rows.add(row(me.userid, need(other), r.time, base));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pagenum", page);
        m.put("type", type);
        m.put("alldataList", page(rows, page));
        return m;
    }

    public synchronized String follow(User me, String userid) throws ApiError {
        need(userid);
        if (userid.equals(me.userid)) {
            throw new ApiError(400, "不能关注自己");
        }
        if (!has(follows, me.userid, userid)) {
            follows.add(new Rel(me.userid, userid, now()));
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

    /** Sets (or with "" removes) a memo name; answers the name to show now. */
    public synchronized String memoName(User me, String userid, String name) throws ApiError {
        User u = need(userid);
        String n = name == null ? "" : name.trim();
        if (n.length() > 16) {
            throw new ApiError(400, "备注名太长");
        }
        if (!memos.containsKey(me.userid)) {
            memos.put(me.userid, new HashMap<String, String>());
        }
        if (n.isEmpty()) {
            memos.get(me.userid).remove(userid);
        } else {
            memos.get(me.userid).put(userid, n);
        }
        return shownName(me.userid, u);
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

    // ---- trends ----

    private Map<String, Object> trend(Trend t, String base) throws ApiError {
        User u = need(t.userid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trendid", t.trendid);
        m.put("userid", t.userid);
        m.put("nickname", u.nickname);
        m.put("headpho", url(base, u.headpho));
        m.put("title", t.title);
        List<String> pics = new ArrayList<>();
        for (String p : t.pictures) {
            pics.add(url(base, p));
        }
        m.put("pictures", pics);
        m.put("time", t.time);
        return m;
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
        List<String> pics = picturesJson == null ? new ArrayList<String>()
                : GSON.<List<String>>fromJson(picturesJson, new TypeToken<List<String>>() {
        }.getType());
        if ((title == null || title.trim().isEmpty()) && (pics == null || pics.isEmpty())) {
            throw new ApiError(400, "请输入内容或添加图片");
        }
        Trend t = new Trend();
        int max = 0;
        for (Trend x : trends) {
            max = Math.max(max, Integer.parseInt(x.trendid));
        }
        t.trendid = String.valueOf(max + 1);
        t.userid = me.userid;
        t.title = title == null ? "" : title.trim();
        t.pictures = pics == null ? new ArrayList<String>() : pics;
        t.time = now();
        trends.add(t);
        return trend(t, base);
    }

    public synchronized Map<String, Object> driftTrend(User me, String base) throws ApiError {
        List<Trend> others = new ArrayList<>();
        for (Trend t : trends) {
            if (!t.userid.equals(me.userid) && !blockedEitherWay(me.userid, t.userid)) {
                others.add(t);
            }
        }
        if (others.isEmpty()) {
            throw new ApiError(404, "暂时没有漂流瓶");
        }
        return trend(others.get(random.nextInt(others.size())), base);
    }

    // ---- uploads ----

    private String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(qiniuSecret, "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** A Qiniu upload token for keys under use/userid/, valid for an hour. */
    public synchronized Map<String, Object> qiniuToken(User me, String use, String base) throws Exception {
        String savepath = use + "/" + me.userid + "/";
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "youmo:" + savepath);
        policy.addProperty("deadline", deadline);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", "youmo-ak:" + sign(encoded) + ":" + encoded);
        m.put("savepath", savepath);
        m.put("cdnhost", base + "file/");
        m.put("deadline", deadline);
        return m;
    }

    /** Stores an uploaded file when token is ours, unexpired and its scope covers key. */
    public synchronized Map<String, Object> qiniuPut(String token, String key, byte[] data) throws Exception {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !sign(t[2]).equals(t[1])) {
            throw new ApiError(401, "bad token");
        }
        JsonObject policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), JsonObject.class);
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            throw new ApiError(401, "expired token");
        }
        String prefix = policy.get("scope").getAsString().substring("youmo:".length());
        if (key == null || !key.startsWith(prefix) || data == null) {
            throw new ApiError(403, "key doesn't match with scope");
        }
        files.put(key, data);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data)));
        return m;
    }

    /** Registers uploaded files; with isHead "Y" the first becomes the head photo awaiting check. */
    public synchronized Map<String, Object> registerFiles(User me, String isHead, String filesJson, String base) throws ApiError {
        List<Map<String, String>> list = GSON.fromJson(filesJson, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            throw new ApiError(400, "没有文件");
        }
        for (Map<String, String> f : list) {
            if (f.get("name") == null || !files.containsKey(f.get("name"))) {
                throw new ApiError(400, "文件不存在");
            }
        }
        String first = list.get(0).get("name");
        if ("Y".equals(isHead)) {
            me.checkHeadpho = first;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", url(base, first));
        return m;
    }

    public synchronized String page(String name) {
        String[] p = pages.get(name);
        return p == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + p[0] + "</title></head><body><h1>"
                + p[0] + "</h1><p>" + p[1] + "</p></body></html>";
    }
}
