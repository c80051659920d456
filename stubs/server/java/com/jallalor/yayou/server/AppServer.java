/*
 * A stand-in for the app's server (the backend behind NetConstant.BASE_URL, which can't be had),
 * written for this project. It serves the endpoints of net/api/Api.java and net/api/ApiKt.kt that
 * the screens call, on a loopback port, with the JDK's HttpServer and Gson. Content comes from
 * seed.json and media/ beside it (on the test classpath under yayou-server/); accounts, tokens,
 * collects, play records, song lists, messages and orders live in memory.
 *
 * Reply envelope: {"code":200,"msg":"...","data":...,"pages":{"total":N}}; 2001 = now collected,
 * 2002 = now uncollected; a missing or bad token on a per-user endpoint gets HTTP 401 / code 401.
 * Billing stand-in: every order stays unpaid; only a test's own call to markPaid(orderId) pays one.
 * SMS codes are printed on the console (the console stands in for the phone).
 */
package com.jallalor.yayou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class AppServer {
    private static final String RES = "yayou-server/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int port;
    /** The free port a server of this process took last; the next one takes it again if it can. */
    private static int lastPort;
    private HttpServer http;
    private String base;
    private final SecureRandom random = new SecureRandom();

    // content from the seed
    private final Map<String, JsonObject> musics = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> singers = new LinkedHashMap<>();
    private final Map<String, JsonObject> albums = new LinkedHashMap<>();
    /** official song lists from the seed, then users' own (those carry "user_id") */
    private final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    private final Map<String, JsonObject> families = new LinkedHashMap<>();
    private final Map<String, String> regions = new HashMap<>();
    private final Map<String, JsonObject> agreements = new HashMap<>();
    private final Map<String, JsonObject> vipSettings = new LinkedHashMap<>();
    private JsonArray musicClassify, videoClassify, playlistClassify, banners, messages;
    private JsonObject official;

    // accounts and per-user state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1000;

    private static final class Rec {
        int id;
        String target;
        String createdAt;
    }

    private static final class User {
        String id, phone, password, username, avatar = "", birthday = "", signature = "", createdAt;
        int gender, vipLevel;
        Integer familyId;
        LocalDateTime vipUntil;
        List<String> address = new ArrayList<>();
        final LinkedHashMap<String, Rec> musicCollect = new LinkedHashMap<>(), videoCollect = new LinkedHashMap<>(),
                playlistCollect = new LinkedHashMap<>(), musicRecord = new LinkedHashMap<>(),
                videoRecord = new LinkedHashMap<>();
        final Set<String> boughtMusic = new HashSet<>(), boughtVideo = new HashSet<>(),
                readMessages = new HashSet<>(), deletedMessages = new HashSet<>();

        boolean vip() {
            return vipUntil != null && vipUntil.isAfter(LocalDateTime.now());
        }
    }

    private static final class Order {
        String id, number, userId, goodsType, goodsId, price, payTime = "", createdAt;
        /** 1 waiting for payment, 2 paid, 3 closed (the app's order "type") */
        int type = 1;
        /** 0 none asked yet, 1 WeChat, 2 Alipay */
        int paymentType;
    }

    /** A reply that ends the request early: a business error (HTTP 200) or 401. */
    private static final class Fail extends RuntimeException {
        final int code, status;

        Fail(int code, int status, String msg) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(400, 200, msg);
    }

    public AppServer() {
        this(0);
    }

    /** @param port 0 picks a free port */
    public AppServer(int port) {
        this.port = port;
        loadSeed();
    }

    /** Starts on 127.0.0.1, points the app at it (system property yayou.server) and returns the base URL. */
    public synchronized String start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port != 0 ? port : lastPort), 0);
        } catch (IOException e) {
            if (port != 0 || lastPort == 0) throw new IllegalStateException("cannot open port " + port, e);
            lastPort = 0;
            return start();
        }
        // A server the app reaches keeps its address: media links the app stored stay good after a restart.
        if (port == 0) lastPort = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("yayou.server", base);
        return base;
    }

    /** Stops outside the lock: stopping waits for a request in hand, which needs the lock. */
    public void stop() {
        HttpServer h;
        synchronized (this) {
            h = http;
            http = null;
        }
        if (h != null) h.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** The last SMS code sent to this phone (what the console printed), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Billing stand-in: marks an order paid and grants what it bought. Only tests call this. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if (o.type == 2) return;
        o.type = 2;
        o.payTime = now();
        User u = users.get(o.userId);
        switch (o.goodsType) {
            case "1":
                u.boughtVideo.add(o.goodsId);
                bump(videos.get(o.goodsId), "pay_num", 1);
                break;
            case "2":
                u.boughtMusic.add(o.goodsId);
                bump(musics.get(o.goodsId), "pay_num", 1);
                break;
            default:
                int months = vipSettings.get(o.goodsId).get("months").getAsInt();
                LocalDateTime from = u.vip() ? u.vipUntil : LocalDateTime.now();
                u.vipUntil = from.plusMonths(months);
                u.vipLevel = Math.max(1, u.vipLevel);
        }
    }

    /** Feedback kept so far, each {user_id, content, img_url, created_at}. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.getInteger("yayou.port", args.length > 0 ? Integer.parseInt(args[0]) : 0);
        String url = new AppServer(port).start();
        System.out.println("YaYou server stand-in at " + url + "  (Ctrl+C stops it)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() {
        JsonObject seed;
        try (InputStream in = resource("seed.json")) {
            if (in == null) throw new IllegalStateException(RES + "seed.json is not on the classpath");
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        index(seed, "musics", musics);
        index(seed, "videos", videos);
        index(seed, "singers", singers);
        index(seed, "albums", albums);
        index(seed, "playlists", playlists);
        index(seed, "families", families);
        index(seed, "vip_settings", vipSettings);
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            regions.put(str(e, "id"), str(e, "name"));
        }
        for (JsonElement e : seed.getAsJsonArray("agreements")) {
            agreements.put(str(e, "type"), e.getAsJsonObject());
        }
        musicClassify = seed.getAsJsonArray("music_classify");
        videoClassify = seed.getAsJsonArray("video_classify");
        playlistClassify = seed.getAsJsonArray("playlist_classify");
        banners = seed.getAsJsonArray("banners");
        messages = seed.getAsJsonArray("messages");
        official = seed.getAsJsonObject("official");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.phone = str(o, "phone");
            u.password = str(o, "password");
            u.username = str(o, "username");
            u.gender = o.get("gender").getAsInt();
            u.birthday = str(o, "birthday");
            u.signature = str(o, "signature");
            u.familyId = o.has("family_id") ? o.get("family_id").getAsInt() : null;
            for (JsonElement a : o.getAsJsonArray("address")) u.address.add(a.getAsString());
            u.createdAt = str(o, "created_at");
            users.put(u.id, u);
        }
    }

    private static void index(JsonObject seed, String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            into.put(str(e, "id"), e.getAsJsonObject());
        }
    }

    private static InputStream resource(String path) {
        return AppServer.class.getClassLoader().getResourceAsStream(RES + path);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Http.Req r = Http.read(ex);
            if (r.path.startsWith("media/")) {
                serveMedia(ex, r.path);
                return;
            }
            if (r.path.startsWith("uploads/")) {
                byte[] data;
                synchronized (this) {
                    data = uploads.get(r.path);
                }
                if (data == null) Http.send(ex, 404, "text/plain", new byte[0]);
                else Http.send(ex, 200, Http.mime(r.path), data);
                return;
            }
            int status = 200;
            JsonObject reply;
            try {
                synchronized (this) {
                    reply = route(r);
                }
            } catch (Fail f) {
                status = f.status;
                reply = envelope(f.code, f.getMessage(), null);
            }
            if (reply == null) {
                status = 404;
                reply = envelope(404, "接口不存在", null);
            }
            Http.send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        InputStream in = path.contains("..") ? null : resource(path);
        if (in == null && Http.mime(path).startsWith("image/")) {
            in = resource("media/placeholder.png");
            path = "placeholder.png";
        }
        if (in == null) {
            Http.send(ex, 404, "text/plain", new byte[0]);
        } else {
            Http.send(ex, 200, Http.mime(path), Http.readAll(in));
        }
    }

    private String[] arg;

    private boolean is(Http.Req r, String method, String pattern) {
        if (!r.method.equals(method)) return false;
        String[] ps = pattern.split("/");
        if (ps.length != r.segs.length) return false;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].equals("*")) args.add(r.segs[i]);
            else if (!ps[i].equals(r.segs[i])) return false;
        }
        arg = args.toArray(new String[0]);
        return true;
    }

    private JsonObject route(Http.Req r) {
        // accounts
        if (is(r, "GET", "api/smscode")) return sendCode(r);
        if (is(r, "POST", "api/user/regcheck")) return regcheck(r);
        if (is(r, "POST", "api/user/register")) return register(r);
        if (is(r, "POST", "api/user/authorization")) return login(r);
        if (is(r, "POST", "api/user/sms/login")) return smsLogin(r);
        if (is(r, "POST", "api/reset/password")) return resetPassword(r);
        if (is(r, "GET", "api/user/info")) return ok("获取成功", userInfo(need(r)));
        if (is(r, "PATCH", "api/user/update/info")) return updateInfo(r);
        if (is(r, "POST", "api/upload")) return upload(r);
        if (is(r, "GET", "api/get_family")) return list(new ArrayList<>(families.values()), x -> x);
        if (is(r, "POST", "api/feedback")) return feedback(r);
        if (is(r, "GET", "api/agreement/*")) return agreement(arg[0]);
        // content
        if (is(r, "GET", "api/app/index")) return home(me(r));
        if (is(r, "GET", "api/classify/music")) return ok("获取成功", musicClassify);
        if (is(r, "GET", "api/classify/video")) return ok("获取成功", videoClassify);
        if (is(r, "GET", "api/classify/playlist")) return ok("获取成功", playlistClassify);
        if (is(r, "GET", "api/music")) return musicList(r);
        if (is(r, "GET", "api/music/*")) return ok("获取成功", musicJson(find(musics, arg[0], "歌曲"), me(r)));
        if (is(r, "GET", "api/album")) return paged(r, new ArrayList<>(albums.values()), this::albumJson);
        if (is(r, "GET", "api/album/*")) return albumDetail(find(albums, arg[0], "专辑"), me(r));
        if (is(r, "GET", "api/video")) return videoList(r);
        if (is(r, "GET", "api/video/*")) return ok("获取成功", videoJson(find(videos, arg[0], "视频"), me(r)));
        if (is(r, "GET", "api/newage")) return newAge(me(r));
        if (is(r, "GET", "api/playlist")) return playlistList(r);
        if (is(r, "GET", "api/playlist/*")) return playlistDetail(r);
        if (is(r, "GET", "api/singer/ranklist")) return singerRank(r);
        if (is(r, "GET", "api/singer/detail/*")) return singerDetail(find(singers, arg[0], "歌手"), me(r));
        if (is(r, "GET", "api/ranklist")) return rankList(me(r));
        if (is(r, "GET", "api/ranklist/*")) return rankDetail(arg[0], me(r));
        if (is(r, "GET", "api/search")) return search(r);
        // collects and play records
        if (is(r, "POST", "api/musiccollect")) return toggle(r, "music_id", musics, need(r).musicCollect, "歌曲");
        if (is(r, "POST", "api/videocollect")) return toggle(r, "video_id", videos, need(r).videoCollect, "视频");
        if (is(r, "POST", "api/playlistcollect")) return toggle(r, "play_list_id", playlists, need(r).playlistCollect, "歌单");
        if (is(r, "DELETE", "api/musiccollect")) return unCollect(r, "music_ids", musics, need(r).musicCollect);
        if (is(r, "DELETE", "api/videocollect")) return unCollect(r, "video_ids", videos, need(r).videoCollect);
        if (is(r, "DELETE", "api/playlistcollect")) return unCollect(r, "playlist_ids", playlists, need(r).playlistCollect);
        if (is(r, "GET", "api/user/collect/music")) return recList(r, need(r).musicCollect, "music", false);
        if (is(r, "GET", "api/user/collect/video")) return recList(r, need(r).videoCollect, "video", false);
        if (is(r, "GET", "api/user/collect/playlist")) return recList(r, need(r).playlistCollect, "playlist", false);
        if (is(r, "GET", "api/vmpCollectCount")) return collectCount(need(r));
        if (is(r, "POST", "api/musicPlayRecord")) return playRecord(r, "music_id", musics, need(r).musicRecord, "listen_num");
        if (is(r, "POST", "api/videoPlayRecord")) return playRecord(r, "video_id", videos, need(r).videoRecord, "view_num");
        if (is(r, "GET", "api/musicPlayRecord")) return recList(r, need(r).musicRecord, "music", true);
        if (is(r, "GET", "api/videoPlayRecord")) return recList(r, need(r).videoRecord, "video", true);
        if (is(r, "DELETE", "api/musicPlayRecord")) return deleteRecords(r, "music_ids", need(r).musicRecord);
        if (is(r, "DELETE", "api/videoPlayRecord")) return deleteRecords(r, "video_ids", need(r).videoRecord);
        if (is(r, "GET", "api/vmPlayRecordCount")) return playRecordCount(need(r));
        if (is(r, "GET", "api/mine/playRecord")) return minePlayRecord(need(r));
        if (is(r, "GET", "api/mine/collect")) return mineCollect(need(r));
        // own song lists
        if (is(r, "GET", "api/user/myplaylist")) return myPlaylists(r);
        if (is(r, "POST", "api/playlist")) return createPlaylist(r);
        if (is(r, "PUT", "api/playlist/*")) return editPlaylist(r);
        if (is(r, "DELETE", "api/playlist/*")) return deletePlaylist(r);
        if (is(r, "POST", "api/addPlMusic")) return addToPlaylist(r);
        // messages
        if (is(r, "GET", "api/message")) return messageList(need(r));
        if (is(r, "GET", "api/message/*")) return messageDetail(need(r), arg[0]);
        if (is(r, "DELETE", "api/message/*")) return messageDelete(need(r), arg[0]);
        // VIP, orders, payments, purchases
        if (is(r, "GET", "api/vip/setting")) return vipSetting();
        if (is(r, "POST", "api/order")) return createOrder(r);
        if (is(r, "GET", "api/payment/*/wechatpay/app")) return pay(need(r), arg[0], 1);
        if (is(r, "GET", "api/payment/*/alipay/app")) return pay(need(r), arg[0], 2);
        if (is(r, "GET", "api/order/*")) return ok("获取成功", orderJson(ownOrder(need(r), arg[0])));
        if (is(r, "GET", "api/purchase/count")) return purchaseCount(need(r));
        if (is(r, "GET", "api/purchase/music")) return purchases(need(r), "2");
        if (is(r, "GET", "api/purchase/video")) return purchases(need(r), "1");
        if (is(r, "GET", "api/purchase/vip")) return purchases(need(r), "4");
        return null;
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return envelope(200, msg, data);
    }

    private static <T> JsonObject list(List<T> items, Function<T, JsonElement> render) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(render.apply(t));
        JsonObject o = ok("获取成功", a);
        JsonObject pages = new JsonObject();
        pages.addProperty("total", items.size());
        o.add("pages", pages);
        return o;
    }

    /** One page (query page from 1, limit) of the items; pages.total counts them all. */
    private static <T> JsonObject paged(Http.Req r, List<T> items, Function<T, JsonElement> render) {
        int page = Math.max(1, r.num("page", 1));
        int limit = Math.max(1, r.num("limit", 10));
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        JsonObject o = list(items.subList(from, to), render);
        o.getAsJsonObject("pages").addProperty("total", items.size());
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static void bump(JsonObject o, String key, int by) {
        o.addProperty(key, Math.max(0, num(o, key) + by));
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private static String required(Http.Req r, String name, String msg) {
        String v = r.get(name);
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    private static JsonObject find(Map<String, JsonObject> from, String id, String what) {
        JsonObject o = id == null ? null : from.get(id);
        if (o == null) throw new Fail(404, 200, what + "不存在");
        return o;
    }

    /** Media URL for a seed path; missing art becomes the placeholder image. */
    private String image(String path) {
        return path == null || path.isEmpty() ? base + "media/placeholder.png" : url(path);
    }

    private String url(String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("http") ? path : base + path;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static boolean onShelf(JsonObject o) {
        return num(o, "status") != 0;
    }

    private static boolean matches(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static JsonArray classify(JsonArray all, List<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonElement c : all) if (ids.contains(str(c, "id"))) out.add(c);
        return out;
    }

    // ---------------------------------------------------------------- accounts

    private User me(Http.Req r) {
        if (r.auth == null) return null;
        String[] parts = r.auth.trim().split("\\s+");
        String userId = tokens.get(parts[parts.length - 1]);
        return userId == null ? null : users.get(userId);
    }

    private User need(Http.Req r) {
        User u = me(r);
        if (u == null) throw new Fail(401, 401, "登录已失效，请重新登录");
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private static String phone(Http.Req r) {
        String p = required(r, "phone", "请输入手机号");
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.trim().equals(smsCodes.get(phone))) throw fail("验证码错误");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) throw fail("密码长度为6-16位");
    }

    private JsonObject sendCode(Http.Req r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[yayou-server] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject regcheck(Http.Req r) {
        String phone = phone(r);
        checkCode(phone, r.get("sms_code"));
        verifiedPhones.add(phone);
        return ok("验证成功", null);
    }

    private JsonObject register(Http.Req r) {
        String phone = phone(r);
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        if (!verifiedPhones.contains(phone)) throw fail("请先验证手机号");
        String name = required(r, "username", "请输入昵称");
        if (name.length() < 2 || name.length() > 10) throw fail("昵称长度为2-10个字符");
        checkPassword(r.get("password"));
        User u = newUser(phone, name);
        u.password = r.get("password");
        verifiedPhones.remove(phone);
        return ok("注册成功", null);
    }

    private User newUser(String phone, String name) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.username = name;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    private JsonObject login(Http.Req r) {
        String phone = phone(r);
        String password = required(r, "password", "请输入密码");
        User u = byPhone(phone);
        if (u == null || u.password == null || !u.password.equals(password)) throw fail("手机号或密码错误");
        return ok("登录成功", session(u));
    }

    private JsonObject smsLogin(Http.Req r) {
        String phone = phone(r);
        checkCode(phone, r.get("sms_code"));
        smsCodes.remove(phone);
        User u = byPhone(phone);
        if (u == null) u = newUser(phone, "丫友" + phone.substring(7));
        return ok("登录成功", session(u));
    }

    private JsonObject session(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), u.id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token.toString());
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 7 * 24 * 3600);
        o.add("infoBean", userInfo(u));
        return o;
    }

    private JsonObject resetPassword(Http.Req r) {
        String phone = phone(r);
        checkCode(phone, r.get("sms_code"));
        User u = byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        checkPassword(r.get("password"));
        u.password = r.get("password");
        smsCodes.remove(phone);
        tokens.values().removeIf(id -> id.equals(u.id));
        return ok("密码重置成功", null);
    }

    private JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("username", u.username);
        o.addProperty("avatar", image(u.avatar));
        o.addProperty("gender", u.gender);
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        JsonArray address = new JsonArray();
        for (String id : u.address) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("name", regions.getOrDefault(id, id));
            address.add(a);
        }
        o.add("address", address);
        o.add("family_info", u.familyId == null ? JsonNull.INSTANCE : families.get(String.valueOf(u.familyId)));
        o.addProperty("is_vip", u.vip() ? 1 : 0);
        o.addProperty("vip_level", u.vipLevel);
        o.addProperty("vip_expire_time", u.vipUntil == null ? "" : u.vipUntil.format(TIME));
        o.addProperty("play_count", u.musicRecord.size() + u.videoRecord.size());
        o.addProperty("collect_count", u.musicCollect.size() + u.videoCollect.size() + u.playlistCollect.size());
        o.addProperty("playlist_count", ownPlaylists(u).size());
        o.addProperty("notification_count", visibleMessages(u).stream()
                .filter(m -> !u.readMessages.contains(str(m, "id"))).count());
        o.addProperty("is_creators", 0);
        o.addProperty("created_at", u.createdAt);
        return o;
    }

    private JsonObject updateInfo(Http.Req r) {
        User u = need(r);
        JsonObject b;
        try {
            b = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("参数错误");
        }
        String name = b.has("username") && !b.get("username").isJsonNull() ? b.get("username").getAsString().trim() : u.username;
        if (name.length() < 2 || name.length() > 10) throw fail("昵称长度为2-10个字符");
        String gender = str(b, "gender");
        if (!gender.isEmpty() && !gender.equals("1") && !gender.equals("2")) throw fail("性别参数错误");
        String family = str(b, "family_id");
        if (!family.isEmpty() && !families.containsKey(family)) throw fail("家庭身份不存在");
        u.username = name;
        if (!gender.isEmpty()) u.gender = Integer.parseInt(gender);
        if (b.has("birthday") && !b.get("birthday").isJsonNull()) u.birthday = str(b, "birthday");
        if (b.has("signature") && !b.get("signature").isJsonNull()) u.signature = str(b, "signature");
        if (b.has("avatar") && !b.get("avatar").isJsonNull()) u.avatar = str(b, "avatar");
        if (b.has("address") && b.get("address").isJsonArray()) u.address = strings(b, "address");
        u.familyId = family.isEmpty() ? null : Integer.valueOf(family);
        return ok("保存成功", null);
    }

    private JsonObject upload(Http.Req r) {
        need(r);
        Http.Part file = r.parts.get("file");
        if (file == null || file.data.length == 0) throw fail("请选择文件");
        String name = file.filename == null ? "file" : file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + newId() + "_" + name;
        uploads.put(path, file.data);
        JsonObject o = new JsonObject();
        o.addProperty("domain", base);
        o.addProperty("path", path);
        o.addProperty("type", r.get("type"));
        return ok("上传成功", o);
    }

    private JsonObject feedback(Http.Req r) {
        User u = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("content", required(r, "content", "请输入反馈内容"));
        o.addProperty("img_url", r.get("img_url") == null ? "" : r.get("img_url"));
        o.addProperty("created_at", now());
        feedbacks.add(o);
        return ok("感谢您的反馈", null);
    }

    private JsonObject agreement(String type) {
        JsonObject a = find(agreements, type, "协议");
        JsonObject o = new JsonObject();
        o.addProperty("name", str(a, "name"));
        o.addProperty("content", str(a, "content"));
        return ok("获取成功", o);
    }

    // ---------------------------------------------------------------- content

    private boolean canPlayMusic(JsonObject m, User u) {
        if (!onShelf(m)) return false;
        switch (num(m, "attribute")) {
            case 3:
                return true;
            case 2:
                return u != null && (u.vip() || u.boughtMusic.contains(str(m, "id")));
            default:
                return u != null && u.boughtMusic.contains(str(m, "id"));
        }
    }

    private boolean canPlayVideo(JsonObject v, User u) {
        if (!onShelf(v)) return false;
        switch (str(v, "attribute")) {
            case "3":
                return true;
            case "2":
                return u != null && (u.vip() || u.boughtVideo.contains(str(v, "id")));
            default:
                return u != null && u.boughtVideo.contains(str(v, "id"));
        }
    }

    /** What this user pays: the VIP price on a member-discount item (attribute 1) for a VIP. */
    private static String payPrice(JsonObject item, User u) {
        return "1".equals(str(item, "attribute")) && u != null && u.vip() ? str(item, "vip_price") : str(item, "price");
    }

    private JsonObject singerInfo(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(s, "id"));
        o.addProperty("username", str(s, "username"));
        o.addProperty("avatar", image(str(s, "avatar")));
        o.addProperty("collected_num", String.valueOf(singerCollected(s)));
        o.addProperty("search_num", String.valueOf(num(s, "search_num")));
        return o;
    }

    /** A singer's collect count: the collects of all their songs. */
    private int singerCollected(JsonObject s) {
        int n = 0;
        for (JsonObject m : musics.values()) {
            if (strings(m, "singer_ids").contains(str(s, "id"))) n += num(m, "collect_num");
        }
        return n;
    }

    private JsonArray singerInfos(JsonObject item) {
        JsonArray a = new JsonArray();
        for (String id : strings(item, "singer_ids")) if (singers.containsKey(id)) a.add(singerInfo(singers.get(id)));
        return a;
    }

    private JsonObject musicJson(JsonObject m, User u) {
        boolean canPlay = canPlayMusic(m, u);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("name", str(m, "name"));
        o.addProperty("cover", image(str(m, "cover")));
        o.addProperty("attribute", num(m, "attribute"));
        o.addProperty("price", str(m, "price"));
        o.addProperty("price_detail_id", "");
        o.addProperty("pay_price", payPrice(m, u));
        // the audio address is handed out only to those who may play it
        o.addProperty("file", canPlay ? url(str(m, "file")) : "");
        o.addProperty("is_yi_song", 0);
        o.addProperty("duration", num(m, "duration"));
        o.addProperty("lyric_file", url(str(m, "lyric_file")));
        for (String k : new String[]{"status", "sort", "listen_num", "pay_num", "collect_num", "search_num"}) {
            o.addProperty(k, num(m, k));
        }
        o.addProperty("comment_num", 0);
        o.addProperty("like_num", 0);
        o.addProperty("created_at", str(m, "created_at"));
        o.addProperty("updated_at", str(m, "created_at"));
        o.add("singer_info", singerInfos(m));
        JsonArray albumInfo = new JsonArray();
        for (String id : strings(m, "album_ids")) {
            JsonObject a = albums.get(id);
            JsonObject ai = new JsonObject();
            ai.addProperty("id", id);
            ai.addProperty("name", str(a, "name"));
            ai.addProperty("cover", image(str(a, "cover")));
            albumInfo.add(ai);
        }
        o.add("album_info", albumInfo);
        o.addProperty("can_play", canPlay);
        o.addProperty("is_collect", u != null && u.musicCollect.containsKey(str(m, "id")));
        return o;
    }

    private JsonObject videoUser(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(s, "id"));
        o.addProperty("username", str(s, "username"));
        o.addProperty("avatar", image(str(s, "avatar")));
        o.addProperty("is_creators", num(s, "is_creators"));
        o.addProperty("is_vip", num(s, "is_vip"));
        return o;
    }

    private JsonObject videoJson(JsonObject v, User u) {
        boolean canPlay = canPlayVideo(v, u);
        JsonObject o = new JsonObject();
        o.addProperty("id", str(v, "id"));
        o.addProperty("name", str(v, "name"));
        o.addProperty("cover", image(str(v, "cover")));
        JsonArray paths = new JsonArray();
        if (canPlay) {
            for (JsonElement p : v.getAsJsonArray("path_list")) {
                JsonObject po = new JsonObject();
                po.addProperty("label", str(p, "label"));
                po.addProperty("url", url(str(p, "url")));
                paths.add(po);
            }
        }
        o.addProperty("file_path", paths.size() > 0 ? str(paths.get(0), "url") : "");
        o.add("path_list", paths);
        o.add("cat_info", classify(videoClassify, strings(v, "classify_ids")));
        o.addProperty("user_id", str(v, "user_id"));
        o.add("user", videoUser(singers.get(str(v, "user_id"))));
        o.addProperty("duration", num(v, "duration"));
        o.addProperty("pay_num", num(v, "pay_num"));
        o.addProperty("attribute", str(v, "attribute"));
        o.addProperty("view_num", String.valueOf(num(v, "view_num")));
        o.addProperty("collect_num", String.valueOf(num(v, "collect_num")));
        o.addProperty("is_collect", u != null && u.videoCollect.containsKey(str(v, "id")));
        o.addProperty("can_play", canPlay);
        o.addProperty("status", num(v, "status"));
        o.addProperty("price", str(v, "price"));
        o.addProperty("pay_price", payPrice(v, u));
        o.addProperty("created_at", str(v, "created_at"));
        return o;
    }

    private JsonObject albumJson(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(a, "id"));
        o.addProperty("name", str(a, "name"));
        o.addProperty("cover", image(str(a, "cover")));
        o.addProperty("introduce", str(a, "introduce"));
        o.addProperty("created_at", str(a, "created_at"));
        o.add("singer_info", singerInfos(a));
        return o;
    }

    private JsonObject albumDetail(JsonObject a, User u) {
        JsonObject o = albumJson(a);
        JsonArray list = new JsonArray();
        for (JsonObject m : musics.values()) {
            if (strings(m, "album_ids").contains(str(a, "id"))) list.add(musicJson(m, u));
        }
        o.add("musics", list);
        return ok("获取成功", o);
    }

    private JsonObject playlistOwner(JsonObject p) {
        JsonObject o = new JsonObject();
        User owner = p.has("user_id") ? users.get(str(p, "user_id")) : null;
        o.addProperty("id", owner == null ? str(official, "id") : owner.id);
        o.addProperty("username", owner == null ? str(official, "username") : owner.username);
        o.addProperty("avatar", image(owner == null ? str(official, "avatar") : owner.avatar));
        o.addProperty("is_creators", owner == null ? num(official, "is_creators") : 0);
        return o;
    }

    private JsonObject playlistJson(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("name", str(p, "name"));
        List<String> ids = strings(p, "music_ids");
        // an own list without a cover of its own shows its first song's cover
        String cover = str(p, "cover");
        if (cover.isEmpty() && !ids.isEmpty()) cover = str(musics.get(ids.get(0)), "cover");
        o.addProperty("cover", image(cover));
        o.addProperty("introduce", str(p, "introduce"));
        o.addProperty("play_count", String.valueOf(num(p, "play_count")));
        o.addProperty("music_count", ids.size());
        o.addProperty("created_at", str(p, "created_at"));
        return o;
    }

    private JsonObject playlistDetailJson(JsonObject p, List<JsonObject> songs, User u) {
        JsonObject o = playlistJson(p);
        o.addProperty("vip_exclusive_count", songs.stream().filter(m -> num(m, "attribute") == 2).count());
        o.add("cat_info", classify(playlistClassify, strings(p, "classify_ids")));
        JsonArray list = new JsonArray();
        for (JsonObject m : songs) list.add(musicJson(m, u));
        o.add("musics", list);
        o.addProperty("user_id", p.has("user_id") ? str(p, "user_id") : str(official, "id"));
        o.add("user", playlistOwner(p));
        o.addProperty("is_collect", u != null && u.playlistCollect.containsKey(str(p, "id")));
        return o;
    }

    private List<JsonObject> shelfMusics(String classifyId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : musics.values()) {
            if (!onShelf(m)) continue;
            if (classifyId != null && !classifyId.isEmpty() && !strings(m, "classify_ids").contains(classifyId)) continue;
            if (!matches(str(m, "name"), keyword) && !matches(singerNames(m), keyword)) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingInt(m -> num(m, "sort")));
        return out;
    }

    private String singerNames(JsonObject item) {
        List<String> names = new ArrayList<>();
        for (String id : strings(item, "singer_ids")) if (singers.containsKey(id)) names.add(str(singers.get(id), "username"));
        if (item.has("user_id")) names.add(str(singers.get(str(item, "user_id")), "username"));
        return String.join("/", names);
    }

    private List<JsonObject> shelfVideos(String classifyId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (!onShelf(v)) continue;
            if (classifyId != null && !classifyId.isEmpty() && !strings(v, "classify_ids").contains(classifyId)) continue;
            if (!matches(str(v, "name"), keyword) && !matches(singerNames(v), keyword)) continue;
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "created_at")).reversed());
        return out;
    }

    private List<JsonObject> officialPlaylists(String classifyId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : playlists.values()) {
            if (p.has("user_id")) continue;
            if (classifyId != null && !classifyId.isEmpty() && !strings(p, "classify_ids").contains(classifyId)) continue;
            if (!matches(str(p, "name"), keyword)) continue;
            out.add(p);
        }
        return out;
    }

    private JsonObject musicList(Http.Req r) {
        User u = me(r);
        return paged(r, shelfMusics(r.get("classify_id"), r.get("keyword")), m -> musicJson(m, u));
    }

    private JsonObject videoList(Http.Req r) {
        User u = me(r);
        return paged(r, shelfVideos(r.get("classify_id"), r.get("keyword")), v -> videoJson(v, u));
    }

    private JsonObject playlistList(Http.Req r) {
        return paged(r, officialPlaylists(r.get("classify_id"), r.get("keyword")), this::playlistJson);
    }

    private JsonObject newAge(User u) {
        List<JsonObject> list = shelfVideos(null, null).stream()
                .filter(v -> v.has("new_age") && v.get("new_age").getAsBoolean()).collect(Collectors.toList());
        return list(list, v -> videoJson(v, u));
    }

    private JsonObject playlistDetail(Http.Req r) {
        JsonObject p = find(playlists, arg[0], "歌单");
        User u = me(r);
        if (p.has("user_id") && (u == null || !u.id.equals(str(p, "user_id")))) throw new Fail(404, 200, "歌单不存在");
        bump(p, "play_count", 1);
        List<JsonObject> songs = new ArrayList<>();
        for (String id : strings(p, "music_ids")) if (musics.containsKey(id)) songs.add(musics.get(id));
        return ok("获取成功", playlistDetailJson(p, songs, u));
    }

    private JsonObject home(User u) {
        JsonObject o = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonElement b : banners) {
            JsonObject bo = b.getAsJsonObject().deepCopy();
            bo.addProperty("image", image(str(b, "image")));
            banner.add(bo);
        }
        o.add("banner", banner);
        List<JsonObject> recommended = officialPlaylists(null, null);
        recommended.sort(Comparator.comparingInt((JsonObject p) -> num(p, "play_count")).reversed());
        JsonArray rec = new JsonArray();
        recommended.stream().limit(6).forEach(p -> rec.add(playlistJson(p)));
        o.add("recommended_list", rec);
        List<JsonObject> newest = shelfMusics(null, null);
        newest.sort(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed());
        JsonArray fresh = new JsonArray();
        newest.stream().limit(9).forEach(m -> fresh.add(musicJson(m, u)));
        o.add("new_music", fresh);
        return ok("获取成功", o);
    }

    private JsonObject singerRank(Http.Req r) {
        int type = r.num("type", 1);
        if (type != 1 && type != 2) throw fail("榜单类型错误");
        List<JsonObject> list = new ArrayList<>(singers.values());
        list.sort(Comparator.comparingInt((JsonObject s) -> type == 1 ? singerCollected(s) : num(s, "search_num")).reversed());
        return list(list, this::singerInfo);
    }

    private JsonObject singerDetail(JsonObject s, User u) {
        JsonObject o = singerInfo(s);
        for (String k : new String[]{"gender", "is_creators", "is_vip"}) o.addProperty(k, num(s, k));
        o.addProperty("birthday", str(s, "birthday"));
        o.addProperty("signature", str(s, "signature"));
        String id = str(s, "id");
        JsonArray ms = new JsonArray(), vs = new JsonArray(), as = new JsonArray();
        for (JsonObject m : shelfMusics(null, null)) if (strings(m, "singer_ids").contains(id)) ms.add(musicJson(m, u));
        for (JsonObject v : shelfVideos(null, null)) if (str(v, "user_id").equals(id)) vs.add(videoJson(v, u));
        for (JsonObject a : albums.values()) if (strings(a, "singer_ids").contains(id)) as.add(albumJson(a));
        o.add("music_info", ms);
        o.add("video_info", vs);
        o.add("album_info", as);
        return ok("获取成功", o);
    }

    private static final String[] RANK_NAMES = {"热歌榜", "飙升榜", "新歌榜"};

    /** Rank 1 by plays, 2 by collects, 3 newest first. */
    private List<JsonObject> rank(int type) {
        List<JsonObject> list = shelfMusics(null, null);
        Comparator<JsonObject> by = type == 1 ? Comparator.comparingInt(m -> num(m, "listen_num"))
                : type == 2 ? Comparator.comparingInt(m -> num(m, "collect_num"))
                : Comparator.comparing(m -> str(m, "created_at"));
        list.sort(by.reversed());
        return list;
    }

    private JsonObject rankList(User u) {
        JsonObject o = new JsonObject();
        String[] keys = {"hot", "popular", "new"};
        for (int t = 1; t <= 3; t++) {
            JsonArray a = new JsonArray();
            rank(t).stream().limit(3).forEach(m -> a.add(musicJson(m, u)));
            o.add(keys[t - 1], a);
        }
        return ok("获取成功", o);
    }

    private JsonObject rankDetail(String typeText, User u) {
        int type;
        try {
            type = Integer.parseInt(typeText);
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > 3) throw new Fail(404, 200, "榜单不存在");
        List<JsonObject> songs = rank(type);
        JsonObject p = new JsonObject();
        p.addProperty("id", "rank" + type);
        p.addProperty("name", RANK_NAMES[type - 1]);
        p.addProperty("cover", songs.isEmpty() ? "" : str(songs.get(0), "cover"));
        p.addProperty("introduce", RANK_NAMES[type - 1] + "，每次打开按最新数据排序。");
        p.addProperty("play_count", songs.stream().mapToInt(m -> num(m, "listen_num")).sum());
        p.add("music_ids", new JsonArray());
        for (JsonObject m : songs) p.getAsJsonArray("music_ids").add(str(m, "id"));
        return ok("获取成功", playlistDetailJson(p, songs, u));
    }

    private JsonObject search(Http.Req r) {
        String keyword = required(r, "keyword", "请输入搜索内容");
        User u = me(r);
        List<JsonObject> ms = shelfMusics(null, keyword);
        for (JsonObject m : ms) bump(m, "search_num", 1);
        for (JsonObject s : singers.values()) if (matches(str(s, "username"), keyword)) bump(s, "search_num", 1);
        JsonObject o = new JsonObject();
        JsonArray music = new JsonArray(), playlist = new JsonArray(), video = new JsonArray();
        ms.forEach(m -> music.add(musicJson(m, u)));
        officialPlaylists(null, keyword).forEach(p -> playlist.add(playlistJson(p)));
        shelfVideos(null, keyword).forEach(v -> video.add(videoJson(v, u)));
        o.add("music", music);
        o.add("playlist", playlist);
        o.add("video", video);
        return ok("获取成功", o);
    }

    // ---------------------------------------------------------------- collects and records

    private Rec rec(String target) {
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.target = target;
        rec.createdAt = now();
        return rec;
    }

    /** POST collect: toggles; 2001 = now collected, 2002 = now uncollected. */
    private JsonObject toggle(Http.Req r, String field, Map<String, JsonObject> items, Map<String, Rec> mine, String what) {
        String id = required(r, field, "参数错误");
        JsonObject item = find(items, id, what);
        boolean collected;
        if (mine.remove(id) != null) {
            bump(item, "collect_num", -1);
            collected = false;
        } else {
            mine.put(id, rec(id));
            bump(item, "collect_num", 1);
            collected = true;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("collect_num", num(item, "collect_num"));
        o.addProperty("is_collect", collected);
        return envelope(collected ? 2001 : 2002, collected ? "收藏成功" : "取消收藏成功", o);
    }

    private JsonObject unCollect(Http.Req r, String field, Map<String, JsonObject> items, Map<String, Rec> mine) {
        List<String> ids = r.all(field);
        if (ids.isEmpty()) throw fail("请选择要取消收藏的内容");
        JsonArray removed = new JsonArray();
        for (String id : ids) {
            if (mine.remove(id) == null) continue;
            removed.add(id);
            if (items.containsKey(id)) bump(items.get(id), "collect_num", -1);
        }
        return ok("取消收藏成功", removed);
    }

    private JsonObject playRecord(Http.Req r, String field, Map<String, JsonObject> items, Map<String, Rec> mine, String counter) {
        String id = required(r, field, "参数错误");
        JsonObject item = find(items, id, "内容");
        mine.remove(id);
        mine.put(id, rec(id));
        bump(item, counter, 1);
        return ok("记录成功", null);
    }

    private JsonObject deleteRecords(Http.Req r, String field, Map<String, Rec> mine) {
        List<String> ids = r.all(field);
        if (ids.isEmpty()) throw fail("请选择要删除的记录");
        ids.forEach(mine::remove);
        return ok("删除成功", null);
    }

    /** A collect or play record: {id, user_id, <kind>_id, <kind>, created_at, updated_at}. */
    private JsonObject recJson(User u, Rec rec, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("id", rec.id);
        o.addProperty("user_id", Integer.parseInt(u.id));
        switch (kind) {
            case "music":
                o.addProperty("music_id", rec.target);
                o.add("music", musics.containsKey(rec.target) ? musicJson(musics.get(rec.target), u) : JsonNull.INSTANCE);
                break;
            case "video":
                o.addProperty("video_id", rec.target);
                o.add("video", videos.containsKey(rec.target) ? videoJson(videos.get(rec.target), u) : JsonNull.INSTANCE);
                break;
            default:
                o.addProperty("play_list_id", rec.target);
                o.add("playlist", playlists.containsKey(rec.target) ? playlistJson(playlists.get(rec.target)) : JsonNull.INSTANCE);
        }
        o.addProperty("created_at", rec.createdAt);
        o.addProperty("updated_at", rec.createdAt);
        return o;
    }

    private static List<Rec> newestFirst(Map<String, Rec> recs) {
        List<Rec> list = new ArrayList<>(recs.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private JsonObject recList(Http.Req r, Map<String, Rec> recs, String kind, boolean paging) {
        User u = need(r);
        List<Rec> list = newestFirst(recs);
        return paging ? paged(r, list, x -> recJson(u, x, kind)) : list(list, x -> recJson(u, x, kind));
    }

    private static JsonObject counts(int music, int video, Integer playlist) {
        JsonObject o = new JsonObject();
        o.addProperty("music_count", String.valueOf(music));
        o.addProperty("video_count", String.valueOf(video));
        if (playlist != null) o.addProperty("playlist_count", String.valueOf(playlist));
        return o;
    }

    private JsonObject collectCount(User u) {
        return ok("获取成功", counts(u.musicCollect.size(), u.videoCollect.size(), u.playlistCollect.size()));
    }

    private JsonObject playRecordCount(User u) {
        return ok("获取成功", counts(u.musicRecord.size(), u.videoRecord.size(), null));
    }

    private JsonObject minePlayRecord(User u) {
        JsonObject o = new JsonObject();
        JsonArray music = new JsonArray();
        newestFirst(u.musicRecord).stream().limit(3).forEach(x -> music.add(recJson(u, x, "music")));
        o.add("music_record", music);
        List<Rec> video = newestFirst(u.videoRecord);
        o.add("video_record", video.isEmpty() ? JsonNull.INSTANCE : recJson(u, video.get(0), "video"));
        return ok("获取成功", o);
    }

    private JsonObject mineCollect(User u) {
        JsonObject o = new JsonObject();
        String[][] kinds = {{"music_collect", "music"}, {"playlist_collect", "playlist"}, {"video_collect", "video"}};
        List<Map<String, Rec>> maps = List.of(u.musicCollect, u.playlistCollect, u.videoCollect);
        for (int i = 0; i < 3; i++) {
            List<Rec> list = newestFirst(maps.get(i));
            o.add(kinds[i][0], list.isEmpty() ? JsonNull.INSTANCE : recJson(u, list.get(0), kinds[i][1]));
        }
        return ok("获取成功", o);
    }

    // ---------------------------------------------------------------- own song lists

    private List<JsonObject> ownPlaylists(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : playlists.values()) if (u.id.equals(str(p, "user_id"))) list.add(p);
        java.util.Collections.reverse(list);
        return list;
    }

    private JsonObject ownPlaylist(User u, String id) {
        JsonObject p = id == null ? null : playlists.get(id);
        if (p == null || !u.id.equals(str(p, "user_id"))) throw new Fail(404, 200, "歌单不存在");
        return p;
    }

    private JsonObject myPlaylists(Http.Req r) {
        return paged(r, ownPlaylists(need(r)), this::playlistJson);
    }

    private JsonObject createPlaylist(Http.Req r) {
        User u = need(r);
        String name = required(r, "name", "请输入歌单名称");
        JsonObject p = new JsonObject();
        String id = newId();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("cover", "");
        p.addProperty("introduce", "");
        p.add("classify_ids", new JsonArray());
        p.add("music_ids", new JsonArray());
        p.addProperty("play_count", 0);
        p.addProperty("user_id", u.id);
        p.addProperty("created_at", now());
        playlists.put(id, p);
        JsonObject o = new JsonObject();
        o.addProperty("playlist_id", id);
        return ok("创建成功", o);
    }

    private JsonObject editPlaylist(Http.Req r) {
        JsonObject p = ownPlaylist(need(r), arg[0]);
        JsonObject b;
        try {
            b = JsonParser.parseString(r.bodyText()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("参数错误");
        }
        String name = str(b, "name").trim();
        if (name.isEmpty()) throw fail("请输入歌单名称");
        List<String> classify = b.has("id") && b.get("id").isJsonArray() ? strings(b, "id") : strings(p, "classify_ids");
        for (String c : classify) {
            if (classify(playlistClassify, List.of(c)).size() == 0) throw fail("歌单分类不存在");
        }
        p.addProperty("name", name);
        if (b.has("cover") && !b.get("cover").isJsonNull()) p.addProperty("cover", str(b, "cover"));
        if (b.has("introduce") && !b.get("introduce").isJsonNull()) p.addProperty("introduce", str(b, "introduce"));
        p.add("classify_ids", GSON.toJsonTree(classify));
        return ok("保存成功", null);
    }

    private JsonObject deletePlaylist(Http.Req r) {
        User u = need(r);
        ownPlaylist(u, arg[0]);
        playlists.remove(arg[0]);
        for (User other : users.values()) other.playlistCollect.remove(arg[0]);
        return ok("删除成功", null);
    }

    private JsonObject addToPlaylist(Http.Req r) {
        JsonObject p = ownPlaylist(need(r), r.get("play_list_id"));
        String musicId = required(r, "music_id", "参数错误");
        find(musics, musicId, "歌曲");
        JsonArray ids = p.getAsJsonArray("music_ids");
        if (strings(p, "music_ids").contains(musicId)) throw fail("歌曲已在歌单中");
        ids.add(musicId);
        return ok("添加成功", null);
    }

    // ---------------------------------------------------------------- messages

    private List<JsonObject> visibleMessages(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : messages) if (!u.deletedMessages.contains(str(m, "id"))) list.add(m.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed());
        return list;
    }

    private JsonObject messageJson(User u, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("created_at", str(m, "created_at"));
        o.addProperty("is_read", u.readMessages.contains(str(m, "id")) ? 1 : 0);
        JsonObject data = new JsonObject();
        data.addProperty("title", str(m, "title"));
        data.addProperty("content", str(m, "content"));
        o.add("data", data);
        return o;
    }

    private JsonObject ownMessage(User u, String id) {
        for (JsonObject m : visibleMessages(u)) if (str(m, "id").equals(id)) return m;
        throw new Fail(404, 200, "消息不存在");
    }

    private JsonObject messageList(User u) {
        return list(visibleMessages(u), m -> messageJson(u, m));
    }

    private JsonObject messageDetail(User u, String id) {
        JsonObject m = ownMessage(u, id);
        u.readMessages.add(id);
        return ok("获取成功", messageJson(u, m));
    }

    private JsonObject messageDelete(User u, String id) {
        ownMessage(u, id);
        u.deletedMessages.add(id);
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- VIP, orders, payments

    private JsonObject vipSetting() {
        return list(new ArrayList<>(vipSettings.values()), s -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(s, "id"));
            o.addProperty("key", str(s, "key"));
            o.addProperty("value", str(s, "value"));
            o.addProperty("name", str(s, "name"));
            return o;
        });
    }

    private JsonObject createOrder(Http.Req r) {
        User u = need(r);
        String type = required(r, "goods_type", "商品类型错误");
        String id = required(r, "goods_id", "商品不存在");
        String price;
        switch (type) {
            case "1":
            case "2": {
                JsonObject item = find(type.equals("1") ? videos : musics, id, "商品");
                if (!onShelf(item)) throw fail("商品已下架");
                if ("3".equals(str(item, "attribute"))) throw fail("免费内容无需购买");
                if ((type.equals("1") ? u.boughtVideo : u.boughtMusic).contains(id)) throw fail("已购买，无需重复购买");
                price = payPrice(item, u);
                break;
            }
            case "4":
                price = str(find(vipSettings, id, "会员套餐"), "value");
                break;
            default:
                throw fail("商品类型错误");
        }
        Order o = new Order();
        o.id = newId();
        o.number = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.userId = u.id;
        o.goodsType = type;
        o.goodsId = id;
        o.price = price;
        o.createdAt = now();
        orders.put(o.id, o);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.id);
        data.addProperty("order_number", o.number);
        data.addProperty("price", o.price);
        return ok("下单成功", data);
    }

    private Order ownOrder(User u, String id) {
        Order o = orders.get(id);
        if (o == null || !o.userId.equals(u.id)) throw new Fail(404, 200, "订单不存在");
        return o;
    }

    /** Pay parameters for the app's payment SDKs; the order stays unpaid (billing stand-in). */
    private JsonObject pay(User u, String orderId, int channel) {
        Order o = ownOrder(u, orderId);
        if (o.type != 1) throw fail(o.type == 2 ? "订单已支付" : "订单已关闭");
        o.paymentType = channel;
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        if (channel == 1) {
            // The WeChat fields here are fixed placeholders, unlike a real WeChat Pay app order,
            // whose appid, partnerid and prepayid come from the merchant's account and from
            // WeChat's prepay reply.
            JsonObject info = new JsonObject();
            info.addProperty("appid", "YOUR_WECHAT_APP_ID");
            info.addProperty("partnerid", "stand-in");
            info.addProperty("prepayid", "prepay" + o.number);
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("noncestr", nonce);
            info.addProperty("timestamp", timestamp);
            info.addProperty("sign", sign(info.toString()));
            data.add("pay_info", info);
        } else {
            String info = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.number
                    + "&total_amount=" + o.price + "&timestamp=" + timestamp + "&nonce=" + nonce;
            data.addProperty("pay_info", info + "&sign=" + sign(info));
        }
        data.addProperty("order_id", o.id);
        return ok("获取成功", data);
    }

    /**
     * The sign is a plain SHA-256 hex digest of the text, with no merchant key; real WeChat Pay
     * and Alipay order parameters are signed with the merchant's key, so the result here only
     * fills the field.
     */
    private static String sign(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject orderJson(Order o) {
        User u = users.get(o.userId);
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("order_number", o.number);
        j.addProperty("type", o.type);
        j.addProperty("goods_type", o.goodsType);
        j.addProperty("goods_id", o.goodsId);
        j.addProperty("price", o.price);
        j.addProperty("payment_type", o.paymentType);
        j.addProperty("pay_time", o.payTime);
        j.addProperty("created_at", o.createdAt);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("phone", u.phone);
        user.addProperty("username", u.username);
        j.add("user", user);
        switch (o.goodsType) {
            case "1":
                j.add("video", videoJson(videos.get(o.goodsId), u));
                break;
            case "2":
                j.add("music", musicJson(musics.get(o.goodsId), u));
                break;
            default:
                JsonObject vip = new JsonObject();
                vip.addProperty("id", o.goodsId);
                vip.addProperty("name", str(vipSettings.get(o.goodsId), "name"));
                j.add("vip", vip);
        }
        return j;
    }

    private List<Order> paidOrders(User u, String goodsType) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(u.id) && o.type == 2 && o.goodsType.equals(goodsType)) list.add(o);
        }
        java.util.Collections.reverse(list);
        return list;
    }

    private JsonObject purchaseCount(User u) {
        JsonObject o = counts(paidOrders(u, "2").size(), paidOrders(u, "1").size(), null);
        o.addProperty("vip_count", String.valueOf(paidOrders(u, "4").size()));
        return ok("获取成功", o);
    }

    /** Paid orders of one kind; a song or video row's id is the song's or video's id. */
    private JsonObject purchases(User u, String goodsType) {
        return list(paidOrders(u, goodsType), o -> {
            JsonObject j = orderJson(o);
            j.addProperty("order_id", o.id);
            if (!goodsType.equals("4")) j.addProperty("id", o.goodsId);
            return j;
        });
    }
}
