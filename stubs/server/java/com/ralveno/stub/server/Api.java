// Stand-in for the app's own server (not available); written from the app's requests and parsers.
// The API: the signed style answers in {code,msg,data} (code 1 = ok), the path style in
// {header:{code,msg},list,userId,videoId} (header code 0 = ok); video/ossAppAccess is a bare object.
package com.ralveno.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Api {
    /** Must equal ApiConnection.MD5_HASH_CODE: the salt appended to the values before hashing. */
    static final String SALT = "YOUR_HASH_SALT";
    static final Set<String> PATHS = new LinkedHashSet<>(Arrays.asList("user/user_info", "video/ossAppAccess",
            "template/type_list", "template/list", "template/favorites_list", "template/favorites", "user/add_user_video"));
    /** The tab-separated fields of a LogReportManager line, in order. */
    private static final String[] LOG_FIELDS = {"time", "productid", "type", "usercode", "user", "phone", "address",
            "page", "content", "source", "login", "network", "apiversion", "platform", "action", "programid", "remark"};
    private static final long DAY = 24L * 3600 * 1000;

    private final String base;
    private final ObjectStore store;
    private final List<JsonObject> parts, rings, types, templates, goods;
    private final SecureRandom random = new SecureRandom();

    // State kept while running.
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // phone -> user
    private final Map<String, String> codes = new HashMap<>();                     // phone -> pending SMS code
    private final Map<String, String> sent = new HashMap<>();                      // phone -> last code printed
    private final Map<String, Set<String>> likes = new HashMap<>();                // phone -> liked ring ids
    private final Map<String, Set<String>> favourites = new HashMap<>();           // uid -> template ids ("id")
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();          // serialnum -> order
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();          // videoId -> made video
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());

    Api(Path data, ObjectStore store, String base) {
        this.base = base;
        this.store = store;
        try {
            parts = StubServer.objects(StubServer.readJson(data.resolve("parts.json")).getAsJsonArray());
            rings = StubServer.objects(StubServer.readJson(data.resolve("rings.json")).getAsJsonArray());
            types = StubServer.objects(StubServer.readJson(data.resolve("template_types.json")).getAsJsonArray());
            templates = StubServer.objects(StubServer.readJson(data.resolve("templates.json")).getAsJsonArray());
            goods = StubServer.objects(StubServer.readJson(data.resolve("goods.json")).getAsJsonArray());
            // Media named by the data: generated into the store unless seeded from data/oss.
            for (JsonObject o : concat(rings, templates)) {
                for (String k : new String[]{"picpath", "playurl", "templateImage", "minTemplateImage", "videoUrl", "createIcon"}) {
                    if (o.has(k)) makeMedia(o.get(k).getAsString());
                }
            }
            for (JsonElement e : StubServer.readJson(data.resolve("static_media.json")).getAsJsonArray()) {
                makeMedia(e.getAsString());
            }
            for (JsonObject t : templates) {
                String key = "tp/" + t.get("templateId").getAsString() + ".zip";
                if (!store.has(ObjectStore.BUCKET, key)) store.put(ObjectStore.BUCKET, key, Media.templateZip(t));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void makeMedia(String key) throws IOException {
        if (store.has(ObjectStore.BUCKET, key)) return;
        boolean small = key.contains("_min") || key.contains("avatar") || key.contains("icon");
        store.put(ObjectStore.BUCKET, key, key.endsWith(".mp4") ? Media.video(key)
                : small ? Media.png(key, 96, 96) : Media.png(key, 180, 320));
    }

    private String url(String key) {
        return base + "/" + ObjectStore.BUCKET + "/" + key;
    }

    // ---------------------------------------------------------------- signed style

    synchronized JsonObject signed(Map<String, String> p) {
        String hash = p.remove("hash");
        if (hash == null || !hash.equalsIgnoreCase(sign(p))) return e1(-1, "签名错误", null);
        String phone = p.getOrDefault("phone", "");
        switch (p.getOrDefault("service", "")) {
            case "send_vcode":
                return sendVcode(p.getOrDefault("mobile", ""));
            case "check_vcode":
                return checkVcode(p.getOrDefault("mobile", ""), p.getOrDefault("pwd", ""));
            case "login":
                return login(p.getOrDefault("userinfo", ""), "1".equals(p.get("autoregister")));
            case "get_user_orderstate":
                return users.containsKey(phone) ? e1(1, "ok", orderState(phone)) : e1(0, "用户不存在", null);
            case "get_part_list":
                return e1(1, "ok", listOf(page(parts, p.get("start"), p.get("records"))));
            case "get_ring_list":
                return ringList(p.getOrDefault("pid", ""), p.getOrDefault("ringid", ""), p.get("start"), p.get("records"));
            case "get_userlikelist":
                if (phone.isEmpty()) return e1(0, "请先登录", null);
                Set<String> liked = likes.getOrDefault(phone, Collections.emptySet());
                return e1(1, "ok", listOf(rings.stream().filter(r -> liked.contains(id(r, "ringid")))
                        .map(r -> ring(r, phone)).collect(Collectors.toList())));
            case "setringlike":
                return setLike(p.getOrDefault("lid", ""), phone, p.getOrDefault("type", ""));
            case "feedback":
                return addFeedback(p);
            case "get_thirdpartygoodlist":
                return e1(1, "ok", listOf(goods.stream().filter(g -> id(g, "type").equals(p.getOrDefault("type", "")))
                        .map(JsonObject::deepCopy).collect(Collectors.toList())));
            case "get_thirdpartyorder":
                return newOrder(phone, p.getOrDefault("orderid", ""), p.getOrDefault("ip", ""));
            case "update_thirdpartyorder":
                return updateOrder(phone, p.getOrDefault("serialnum", ""), p.getOrDefault("state", ""));
            default:
                return e1(0, "未知服务: " + p.get("service"), null);
        }
    }

    /** As ApiConnection.buildMD5RequestUrl: values in key order (case ignored), then the salt, MD5. */
    static String sign(Map<String, String> p) {
        Map<String, String> sorted = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        sorted.putAll(p);
        StringBuilder sb = new StringBuilder();
        sorted.values().forEach(sb::append);
        return ObjectStore.md5Hex(sb.append(SALT).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private JsonObject sendVcode(String mobile) {
        if (!mobile.matches("1\\d{10}")) return e1(0, "手机号格式不正确", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        sent.put(mobile, code);
        System.out.println("[stub SMS] to " + mobile + ": 验证码 " + code);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return e1(1, "验证码已发送", data);
    }

    private JsonObject checkVcode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) return e1(0, "验证码错误", null);
        codes.remove(mobile);
        user(mobile);
        return e1(1, "ok", new JsonObject());
    }

    private JsonObject login(String phone, boolean register) {
        if (!phone.matches("1\\d{10}")) return e1(0, "手机号格式不正确", null);
        if (!users.containsKey(phone) && !register) return e1(0, "用户不存在", null);
        JsonObject u = user(phone).deepCopy();
        orderState(phone).entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        return e1(1, "ok", u);
    }

    private JsonObject user(String phone) {
        return users.computeIfAbsent(phone, k -> {
            JsonObject u = new JsonObject();
            u.addProperty("uid", String.valueOf(100001 + users.size()));
            u.addProperty("mobile", k);
            u.addProperty("nickname", "用户" + k.substring(k.length() - 4));
            u.addProperty("username", k);
            u.addProperty("picpath", "");
            u.addProperty("type", 0);
            u.addProperty("ordertype", "0");
            return u;
        });
    }

    private JsonObject userByUid(JsonElement uid) {
        if (uid == null || uid.isJsonNull()) return null;
        return users.values().stream().filter(u -> id(u, "uid").equals(uid.getAsString())).findFirst().orElse(null);
    }

    /** orderstate 2 with its end time while a paid order runs; 0 and end time 0 when nothing was paid. */
    private JsonObject orderState(String phone) {
        long end = 0;
        for (JsonObject o : orders.values()) {
            if (o.get("phone").getAsString().equals(phone) && o.has("paidtime")) {
                end = Math.max(end, o.get("paidtime").getAsLong()) + o.get("days").getAsLong() * DAY;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("orderstate", end >= System.currentTimeMillis() ? 2 : 0);
        s.addProperty("orderendtime", end);
        return s;
    }

    private JsonObject ringList(String pid, String first, String start, String records) {
        Predicate<JsonObject> in;
        if (pid.equals("-6") || pid.isEmpty()) {
            in = r -> r.get("recommend").getAsInt() == 1;
        } else if (parts.stream().anyMatch(x -> id(x, "pid").equals(pid))) {
            in = r -> r.get("pids").toString().contains("\"" + pid + "\"");
        } else {
            return e1(0, "分类不存在", null);
        }
        List<JsonObject> list = rings.stream().filter(in).map(r -> ring(r, "")).collect(Collectors.toList());
        // The ring the caller names (ringid) comes first.
        list.sort((a, b) -> Boolean.compare(!id(a, "ringid").equals(first), !id(b, "ringid").equals(first)));
        return e1(1, "ok", listOf(page(list, start, records)));
    }

    private JsonObject ring(JsonObject r, String phone) {
        String rid = id(r, "ringid");
        JsonObject o = new JsonObject();
        o.addProperty("ringid", rid);
        o.addProperty("name", id(r, "name"));
        o.addProperty("pid", r.getAsJsonArray("pids").get(0).getAsString());
        o.addProperty("picpath", url(id(r, "picpath")));
        o.addProperty("playurl", url(id(r, "playurl")));
        o.add("type", r.get("type"));
        o.add("isvip", r.get("isvip"));
        o.addProperty("likenum", r.get("likenum").getAsInt() + likes.values().stream().filter(s -> s.contains(rid)).count());
        o.addProperty("islike", likes.getOrDefault(phone, Collections.emptySet()).contains(rid) ? 1 : 0);
        o.addProperty("flag", 0);
        JsonObject copr = new JsonObject();
        copr.add("type", r.get("copyright"));
        o.add("coprinfo", copr);
        return o;
    }

    private JsonObject setLike(String ringid, String phone, String type) {
        if (!users.containsKey(phone)) return e1(0, "请先登录", null);
        if (rings.stream().noneMatch(r -> id(r, "ringid").equals(ringid))) return e1(0, "视频不存在", null);
        Set<String> mine = likes.computeIfAbsent(phone, k -> new LinkedHashSet<>());
        if (type.equals("1")) mine.add(ringid);
        else if (type.equals("0")) mine.remove(ringid);
        else return e1(0, "参数错误", null);
        JsonObject r = rings.stream().filter(x -> id(x, "ringid").equals(ringid)).findFirst().get();
        return e1(1, "ok", ring(r, phone));
    }

    private JsonObject addFeedback(Map<String, String> p) {
        if (p.getOrDefault("content", "").trim().isEmpty()) return e1(0, "反馈内容不能为空", null);
        JsonObject f = new JsonObject();
        for (String k : new String[]{"content", "ver", "tag", "userinfo", "imgpath"}) f.addProperty(k, p.getOrDefault(k, ""));
        f.addProperty("id", feedback.size() + 1);
        f.addProperty("time", System.currentTimeMillis());
        feedback.add(f);
        return e1(1, "提交成功", f);
    }

    private JsonObject newOrder(String phone, String goodid, String ip) {
        if (!users.containsKey(phone)) return e1(0, "请先登录", null);
        JsonObject g = goods.stream().filter(x -> id(x, "goodid").equals(goodid)).findFirst().orElse(null);
        if (g == null) return e1(0, "商品不存在", null);
        String serial = "SN" + System.currentTimeMillis() + String.format("%04d", orders.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("serialnum", serial);
        o.addProperty("phone", phone);
        o.addProperty("goodid", goodid);
        o.add("days", g.get("days"));
        o.addProperty("ip", ip);
        orders.put(serial, o);
        // WeChat pay parameters (the client hands them to the WeChat SDK); a contract good carries
        // pre_entrustweb_id instead of a prepay id.
        JsonObject pay = new JsonObject();
        boolean entrust = g.get("entrust").getAsInt() == 1;
        pay.addProperty("pre_entrustweb_id", entrust ? "entrust" + serial : "");
        pay.addProperty("appid", "stub-wx-app");
        pay.addProperty("partnerid", "stub-partner");
        pay.addProperty("prepayid", entrust ? "" : "wx" + serial);
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", ObjectStore.md5Hex((serial + pay.get("noncestr").getAsString()).getBytes()).toUpperCase());
        JsonObject data = new JsonObject();
        data.addProperty("serialnum", serial);
        data.addProperty("params", pay.toString());
        return e1(1, "ok", data);
    }

    /** The client's report of the payment; only an order the billing side marked paid is accepted. */
    private JsonObject updateOrder(String phone, String serial, String state) {
        JsonObject o = orders.get(serial);
        if (o == null || !o.get("phone").getAsString().equals(phone)) return e1(0, "订单不存在", null);
        o.addProperty("clientstate", state);
        if (state.equals("1") && !o.has("paidtime")) return e1(0, "订单未支付", null);
        JsonObject data = new JsonObject();
        data.addProperty("serialnum", serial);
        data.addProperty("state", o.has("paidtime") ? 1 : 0);
        return e1(1, "ok", data);
    }

    synchronized void markOrderPaid(String serial) {
        JsonObject o = orders.get(serial);
        if (o == null) throw new IllegalArgumentException("no order " + serial);
        if (!o.has("paidtime")) o.addProperty("paidtime", System.currentTimeMillis());
    }

    synchronized String issuedCode(String phone) {
        return sent.get(phone);
    }

    // ---------------------------------------------------------------- path style

    synchronized JsonObject path(String service, JsonObject b) {
        JsonObject me = userByUid(b.get("uid"));
        switch (service) {
            case "user/user_info": {
                String phone = str(b, "phone");
                if (!phone.matches("1\\d{10}")) return e2(1, "手机号格式不正确");
                JsonObject r = e2(0, "ok");
                r.addProperty("userId", id(user(phone), "uid"));
                return r;
            }
            case "video/ossAppAccess": {
                // STS-style credentials; the store accepts any signature.
                JsonObject r = new JsonObject();
                r.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                r.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
                r.addProperty("securityToken", UUID.randomUUID().toString());
                r.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
                r.addProperty("bucket", ObjectStore.BUCKET);
                r.addProperty("endpoint", base);
                return r;
            }
            case "template/type_list":
                return withList(e2(0, "ok"), types.stream().map(JsonObject::deepCopy).collect(Collectors.toList()));
            case "template/list": {
                String type = str(b, "templateType");
                List<JsonObject> l = templates.stream().filter(t -> same(id(t, "templateType"), type))
                        .map(t -> template(t, me)).collect(Collectors.toList());
                return withList(e2(0, "ok"), page(l, str(b, "start"), str(b, "pageRow")));
            }
            case "template/favorites_list": {
                if (me == null) return e2(1, "请先登录");
                List<String> ids = new ArrayList<>(favourites.getOrDefault(id(me, "uid"), Collections.emptySet()));
                Collections.reverse(ids);
                List<JsonObject> l = new ArrayList<>();
                for (String id : ids) templates.stream().filter(t -> id(t, "id").equals(id)).forEach(t -> l.add(template(t, me)));
                return withList(e2(0, "ok"), page(l, str(b, "start"), str(b, "pageRow")));
            }
            case "template/favorites": {
                if (me == null) return e2(1, "请先登录");
                String tid = norm(str(b, "templateId"));
                if (templates.stream().noneMatch(t -> id(t, "id").equals(tid))) return e2(1, "模板不存在");
                Set<String> mine = favourites.computeIfAbsent(id(me, "uid"), k -> new LinkedHashSet<>());
                if (str(b, "oper").equals("1")) mine.add(tid);
                else if (str(b, "oper").equals("0")) mine.remove(tid);
                else return e2(1, "参数错误");
                return e2(0, "ok");
            }
            case "user/add_user_video":
                return addVideo(b, me);
            default:
                return e2(1, "未知服务");
        }
    }

    private JsonObject template(JsonObject t, JsonObject me) {
        JsonObject o = t.deepCopy();
        for (String k : new String[]{"templateImage", "minTemplateImage", "videoUrl", "createIcon"}) {
            o.addProperty(k, url(id(t, k)));
        }
        String tid = id(t, "id");
        long fans = favourites.values().stream().filter(s -> s.contains(tid)).count();
        long like = t.get("templateLike").getAsLong() + fans;
        o.addProperty("templateLike", like);
        o.addProperty("isLike", like > 0 ? 1 : 0);
        o.addProperty("isFavorites", me != null && favourites.getOrDefault(id(me, "uid"), Collections.emptySet()).contains(tid) ? 1 : 0);
        return o;
    }

    /** Registers a made video whose file the app uploaded to the store (videoUrl = its object key or URL). */
    private JsonObject addVideo(JsonObject b, JsonObject me) {
        String key = str(b, "videoUrl").replace(url(""), "");
        if (key.isEmpty() || !store.has(ObjectStore.BUCKET, key)) return e2(1, "视频文件不存在");
        String videoId = String.valueOf(700001 + videos.size());
        JsonObject v = new JsonObject();
        v.addProperty("videoId", videoId);
        v.addProperty("uid", me == null ? "" : id(me, "uid"));
        for (String k : new String[]{"title", "templateId", "templateName", "frameImage", "makeType"}) v.addProperty(k, str(b, k));
        v.add("images", b.has("images") ? b.get("images") : new JsonArray());
        v.addProperty("videoUrl", url(key));
        videos.put(videoId, v);
        JsonObject r = e2(0, "ok");
        r.addProperty("videoId", videoId);
        return r;
    }

    /** The share page: a made video (type 1) or a template (type 2). */
    synchronized String sharePage(String id, String type) {
        JsonObject v = null;
        if ("1".equals(type)) v = videos.get(id);
        if ("2".equals(type)) v = templates.stream().filter(t -> id(t, "id").equals(id)).findFirst().map(t -> template(t, null)).orElse(null);
        if (v == null) return null;
        String title = v.has("title") ? id(v, "title") : id(v, "templateName");
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><video src=\"" + id(v, "videoUrl") + "\" controls loop></video></body></html>";
    }

    // ---------------------------------------------------------------- logs

    void log(String line) {
        if (line == null) return;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("info", line);
        String[] f = line.split("\t", -1);
        for (int i = 0; i < LOG_FIELDS.length && i < f.length; i++) m.put(LOG_FIELDS[i], f[i]);
        logs.add(Collections.unmodifiableMap(m));
    }

    List<Map<String, String>> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject e1(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject e2(int code, String msg) {
        JsonObject h = new JsonObject();
        h.addProperty("code", code);
        h.addProperty("msg", msg);
        JsonObject r = new JsonObject();
        r.add("header", h);
        r.add("list", new JsonArray());
        return r;
    }

    private static JsonObject withList(JsonObject r, List<JsonObject> items) {
        items.forEach(r.getAsJsonArray("list")::add);
        return r;
    }

    private static JsonObject listOf(List<JsonObject> items) {
        JsonObject d = new JsonObject();
        d.add("list", new JsonArray());
        items.forEach(d.getAsJsonArray("list")::add);
        return d;
    }

    /** start/records paging; records < 1 (the app sends -1) means all. */
    private static List<JsonObject> page(List<JsonObject> l, String start, String records) {
        int from = Math.min(l.size(), Math.max(0, parse(start, 0)));
        int n = parse(records, -1);
        return new ArrayList<>(l.subList(from, n < 1 ? l.size() : Math.min(l.size(), from + n)));
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String id(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** Equal ids, also when one side came as a number with a fraction ("1" and "1.0"). */
    private static boolean same(String a, String b) {
        return norm(a).equals(norm(b));
    }

    private static String norm(String id) {
        return id.replaceFirst("\\.0+$", "");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    @SafeVarargs
    private static List<JsonObject> concat(List<JsonObject>... ls) {
        List<JsonObject> all = new ArrayList<>();
        for (List<JsonObject> l : ls) all.addAll(l);
        return all;
    }
}
