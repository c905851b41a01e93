/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers what util.NetworkUtils posts
 * (POST /index.php, form or multipart fields app_id, action, m, sig, param, token) and serves uploaded and
 * bundled files at GET /files/<name>. State lives in memory, loaded from data.json beside this tree and
 * merged with each data-<area>.json there; reset() reloads it. Each area's actions live in its own class here. Run alone: java stubserver.StubServer [port] [data file]; tests call the static API.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StubServer {
    interface Action { JsonObject run(Req r); }

    /** One request: its param map, the logged-in user (null without a valid token) and the uploaded file, if any. */
    static class Req {
        JsonObject p, user;
        String fileName;
        byte[] file;
        String s(String k) { return str(p, k); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PHONE = "1\\d{10}";
    static final Map<String, Action> ACTIONS = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>(); // actions that need no login
    static final Random RANDOM = new SecureRandom();

    private static HttpServer http;
    private static Path dataPath;
    static JsonObject data;
    static final Map<String, String> sms = new HashMap<>();      // phone -> last code
    private static final Map<String, String> tokens = new HashMap<>();   // token -> phone
    static final Map<String, byte[]> files = new HashMap<>();    // uploaded name -> bytes
    static int uploads;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Stub server on http://127.0.0.1:" + port + "/");
    }

    // ---- API for tests ----

    public static void start(int port) throws IOException { start(port, "stubs/server/data.json"); }

    public static synchronized void start(int port, String dataFile) throws IOException {
        stop();
        dataPath = Paths.get(dataFile);
        reset();
        // a Robolectric sandbox of another test class may still hold the port with its own copy of this class
        Object other = System.getProperties().get(StubServer.class.getName());
        if (other instanceof HttpServer) ((HttpServer) other).stop(0);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        System.getProperties().put(StubServer.class.getName(), http);
    }

    /** Whether this copy of the class serves the port (another test sandbox's copy may have taken it over). */
    public static synchronized boolean running() {
        return http != null && System.getProperties().get(StubServer.class.getName()) == http;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Reloads the data file and forgets SMS codes, tokens and uploads. */
    public static synchronized void reset() throws IOException {
        data = read(dataPath);
        try (Stream<Path> more = Files.list(dataPath.toAbsolutePath().getParent())) {
            for (Path p : (Iterable<Path>) more.filter(p -> p.getFileName().toString().matches("data-.*\\.json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> e : read(p).entrySet()) {
                    if (e.getKey().equals("users")) { // phone -> fields added to that user
                        for (Map.Entry<String, JsonElement> u : e.getValue().getAsJsonObject().entrySet()) merge(user(u.getKey()), u.getValue().getAsJsonObject());
                    } else {
                        JsonObject one = new JsonObject();
                        one.add(e.getKey(), e.getValue());
                        merge(data, one);
                    }
                }
            }
        }
        sms.clear();
        tokens.clear();
        files.clear();
        uploads = 0;
    }

    private static JsonObject read(Path p) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds from's fields to into: objects merge, arrays append, other values replace. */
    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            else into.add(e.getKey(), e.getValue());
        }
    }

    public static synchronized String lastSmsCode(String phone) { return sms.get(phone); }

    /** The live user record (null if none); tests may read or change it. */
    public static synchronized JsonObject user(String phone) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The whole live state (the data file's tree). */
    public static synchronized JsonObject data() { return data; }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                out = file(path.substring(7));
                type = path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) { status = 404; out = new byte[0]; }
            } else if (path.equals("/index.php") && ex.getRequestMethod().equals("POST")) {
                Req r = new Req();
                Map<String, String> f = parse(ex, r);
                JsonObject reply;
                synchronized (StubServer.class) { reply = dispatch(f, r); }
                out = GSON.toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                out = new byte[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(err("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static synchronized byte[] file(String name) throws IOException {
        if (files.containsKey(name)) return files.get(name);
        Path p = dataPath.toAbsolutePath().getParent().resolve("files").resolve(name).normalize();
        return name.contains("/") || !Files.isRegularFile(p) ? null : Files.readAllBytes(p);
    }

    /** Form fields of a url-encoded or multipart body; a multipart file part goes to r.fileName / r.file. */
    private static Map<String, String> parse(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> f = new HashMap<>();
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps one char per byte, so the file bytes survive the string split
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (fileName.find()) {
                    r.fileName = URLDecoder.decode(fileName.group(1), "UTF-8");
                    r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                } else if (name.find()) {
                    f.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return f;
    }

    private static JsonObject dispatch(Map<String, String> f, Req r) {
        String appId = nz(f.get("app_id")), action = nz(f.get("action")), m = nz(f.get("m")), param = nz(f.get("param"));
        if (!appId.equals(str(data, "app_id"))) return err("app_id错误");
        if (!md5(appId + action + m + param + str(data, "key")).equals(f.get("sig"))) return err("签名错误");
        String key = (m.isEmpty() ? "Api" : m) + "/" + action;
        Action a = ACTIONS.get(key);
        if (a == null) return err("未知的接口：" + key);
        try {
            r.p = param.isEmpty() ? new JsonObject() : JsonParser.parseString(param).getAsJsonObject();
        } catch (RuntimeException e) {
            return err("参数错误");
        }
        String phone = tokens.get(nz(f.get("token")));
        r.user = phone == null ? null : user(phone);
        if (r.user == null && !OPEN.contains(key)) return code(2, "登录已失效，请重新登录");
        return a.run(r);
    }

    // ---- actions ----

    static void on(String key, boolean login, Action a) {
        String k = key.contains("/") ? key : "Api/" + key;
        ACTIONS.put(k, a);
        if (!login) OPEN.add(k);
    }

    static {
        on("send_sms", false, r -> {
            String phone = r.s("phone");
            if (!phone.matches(PHONE)) return err("手机号格式有误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sms.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            return ok("发送成功");
        });
        on("reg", false, r -> register(r, false));
        on("reg_visitor", false, r -> register(r, true));
        on("boss_info", false, r -> {
            JsonObject boss = byShareCode(r.s("share_code"));
            return boss == null ? err("推荐码填写错误") : bossFields(ok("成功"), boss);
        });
        on("boss", true, r -> bossFields(ok("成功"), byShareCode(str(r.user, "boss_code"))));
        on("login", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) return err("该手机号未注册");
            if (!str(u, "password").equals(r.s("password")) || r.s("password").isEmpty()) return err("密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, str(u, "phone"));
            JsonObject o = copy(ok("登录成功"), u, "phone", "visitor", "hide_info", "avatar", "true_name");
            o.addProperty("token", token);
            o.addProperty("verify", verified(u));
            return o;
        });
        on("forget", false, r -> {
            JsonObject u = user(r.s("phone"));
            if (u == null) return err("该手机号未注册");
            if (r.s("password").isEmpty()) return err("请输入新的登录密码");
            if (!r.s("password").equals(r.s("password_twice"))) return err("两次密码不相同，请重新输入");
            JsonObject e = checkSms(r.s("phone"), r.s("code"));
            if (e != null) return e;
            u.addProperty("password", r.s("password"));
            return ok("修改成功");
        });
        on("index", false, r -> {
            JsonObject u = r.user != null ? r.user : new JsonObject(), home = data.getAsJsonObject("home");
            JsonObject o = ok("成功");
            for (Map.Entry<String, JsonElement> e : home.entrySet()) o.add(e.getKey(), e.getValue());
            JsonObject trade = home.getAsJsonObject("trade").deepCopy();
            if (u.has("trade")) for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("trade").entrySet()) trade.add(e.getKey(), e.getValue());
            o.add("trade", trade);
            copy(o, u, "visitor", "hide_info", "avatar", "true_name");
            o.addProperty("verify", verified(u));
            int unread = 0;
            if (u.has("messages")) for (JsonElement m : u.getAsJsonArray("messages")) if (!str(m.getAsJsonObject(), "read").equals("true")) unread++;
            o.addProperty("unread_num", unread);
            return o;
        });
        on("user_info", true, r -> {
            JsonObject o = copy(ok("成功"), r.user, "phone", "avatar", "true_name", "share_code");
            o.addProperty("verify", verified(r.user));
            JsonObject boss = byShareCode(str(r.user, "boss_code"));
            return bossFields(o, boss);
        });
        on("user_center", true, r -> {
            JsonObject o = copy(ok("成功"), r.user, "avatar", "current_level");
            o.addProperty("us_link", str(data, "us_link"));
            return o;
        });
        on("order_check", true, r -> {
            boolean bought = false;
            for (JsonElement e : data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                bought |= str(order, "phone").equals(str(r.user, "phone")) && str(order, "paid").equals("1");
            }
            JsonObject o = ok("成功");
            o.addProperty("flag", bought ? "1" : "0");
            return o;
        });
        on("pay_check", true, r -> {
            JsonObject o = ok("成功");
            o.addProperty("status", str(r.user, "pay_status"));
            return o;
        });
        on("version", false, r -> copy(ok("成功"), data.getAsJsonObject("version"), "version", "desc", "force"));
        on("Coupon/coupon_get", true, r -> {
            // a verified user collects the welcome coupons once; later calls hand out none
            JsonObject u = r.user, grant = data.getAsJsonObject("coupon");
            int num = 0;
            if (verified(u) && !str(u, "coupon_got").equals("true")) {
                num = grant.get("num").getAsInt();
                for (int i = 0; i < num; i++) {
                    JsonObject c = copy(new JsonObject(), grant, "name", "money", "limit");
                    c.addProperty("ymd", LocalDate.now().plusDays(grant.get("days").getAsInt()).toString());
                    c.addProperty("used", false);
                    u.getAsJsonArray("coupons").add(c);
                }
                u.addProperty("coupon_got", true);
            }
            JsonObject o = ok(num > 0 ? "领取成功" : "暂无可领取的卡券");
            o.addProperty("num", String.valueOf(num));
            return o;
        });
        on("user_file", true, r -> {
            if (r.file == null || r.file.length == 0) return err("请选择图片");
            String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            String name = "up" + (++uploads) + ext.toLowerCase();
            files.put(name, r.file);
            JsonObject o = ok("上传成功");
            o.addProperty("img_url", "{base}files/" + name);
            return o;
        });
        on("avatar", true, r -> {
            if (r.s("avatar").isEmpty()) return err("请上传头像");
            r.user.addProperty("avatar", r.s("avatar"));
            return ok("修改成功");
        });
        SecurityActions.init();
        MineActions.init();
        MallActions.init();
        WalletActions.init();
        MachineActions.init();
        TeamActions.init();
        MerchantActions.init();
        ServiceActions.init();
    }

    private static JsonObject register(Req r, boolean visitor) {
        String phone = r.s("phone"), password = r.s("password");
        if (!phone.matches(PHONE)) return err("手机号格式有误");
        if (user(phone) != null) return err("该手机号已注册");
        if (password.isEmpty()) return err("请输入密码");
        JsonObject boss = visitor ? null : byShareCode(r.s("boss_code"));
        if (!visitor && boss == null) return err("推荐码填写错误");
        JsonObject e = checkSms(phone, r.s("code"));
        if (e != null) return e;
        newUser(phone, password, boss);
        return ok("注册成功");
    }

    /** Adds an account made from data.new_user: a visitor without a boss, else boss's downline with its own share code. */
    static JsonObject newUser(String phone, String password, JsonObject boss) {
        JsonObject u = data.getAsJsonObject("new_user").deepCopy();
        u.addProperty("id", String.valueOf(data.getAsJsonArray("users").size() + 1));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("visitor", boss == null ? "1" : "0");
        u.addProperty("boss_code", boss == null ? "" : str(boss, "share_code"));
        String code = "";
        while (boss != null && (code.isEmpty() || byShareCode(code) != null)) code = String.valueOf(100000 + RANDOM.nextInt(900000));
        u.addProperty("share_code", code);
        data.getAsJsonArray("users").add(u);
        return u;
    }

    // ---- helpers ----

    /** The SMS code check: null when the code matches the last one sent to the phone (it is used up then). */
    static JsonObject checkSms(String phone, String code) {
        if (code.isEmpty()) return err("请输入验证码");
        if (!code.equals(sms.get(phone))) return err("验证码错误");
        sms.remove(phone);
        return null;
    }

    /** A non-visitor user whose referral (boss) code this is, or null. */
    static JsonObject byShareCode(String code) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!code.isEmpty() && str(u, "share_code").equals(code) && !str(u, "visitor").equals("1")) return u;
        }
        return null;
    }

    private static JsonObject bossFields(JsonObject o, JsonObject boss) {
        o.addProperty("boss_name", boss == null ? "" : str(boss, "true_name"));
        o.addProperty("boss_phone", boss == null ? "" : str(boss, "phone"));
        o.addProperty("boss_code", boss == null ? "" : str(boss, "share_code"));
        return o;
    }

    static boolean verified(JsonObject u) { return str(u, "verify").equals("true"); }

    /** Copies the named fields of from into o as strings ("" when absent). */
    static JsonObject copy(JsonObject o, JsonObject from, String... keys) {
        for (String k : keys) o.addProperty(k, str(from, k));
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) { return s == null ? "" : s; }

    static JsonObject ok(String msg) { return code(0, msg); }

    static JsonObject err(String msg) { return code(1, msg); }

    static JsonObject code(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
