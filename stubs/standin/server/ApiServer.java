/*
 * Stand-in for the vendor's API server (not available to this project): a plain HTTP server on
 * 127.0.0.1 that answers the 45 endpoints of the app's AppApi with the app's envelope
 * {"code":200,"message":"...","data":...} (errors: HTTP 200 with another code), computed from the
 * requests it has seen. It keeps in memory: accounts (email or phone, password, profile), login
 * tokens, image captchas, SMS codes, mails sent, bound bikes, ride totals per bike, uploaded ride
 * history, fault reports, system messages, feedback tickets, and every file it serves (uploads,
 * model pictures, firmware images, PDF manuals) under /files/... .
 *
 * A test starts it with ApiServer.start(), points the app at baseUrl() and ends it with stop().
 * Codes it "sends" are printed to stdout ("[standin-api] ...") and read back with lastCaptcha(),
 * captchaCode(uuid) and lastCode(phoneOrEmail) (the SMS code, the activation code of a registration
 * mail, or the temporary password of a password-reset mail). Seeding: createAccount(...),
 * addModel(...), addSystemMessage(...), bindBike(...), addFault(...), setFirmware(...); fileBytes(url) returns a
 * served file, bikeRecords(bikeId) what the server holds for a bike (rides, fault reports, ride totals),
 * bikeNameAndImg(id) its name and picture, messageCounts(account) its messages.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Failure codes. 3001 makes the app log out; 32 is the app's own "password format" message
     *  (error_32); 50040 makes the app drop the stored ride history it tried to upload; the 500xx codes
     *  below name the failure the app's error_<code> string tells (unknown account, wrong password, a code
     *  wrong or expired, already registered, a bike not found or bound elsewhere...). Everything else is
     *  500 with a message. */
    public static final int CODE_OK = 200, CODE_FAILED = 500, CODE_SESSION = 3001, CODE_PASSWORD_RULE = 32,
            CODE_HISTORY_REJECTED = 50040;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long CODE_TTL_MS = 5 * 60_000L;
    private static final String LOG = "[standin-api] ";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;

    private final Map<String, Account> accounts = new LinkedHashMap<>();   // id -> account
    private final Map<String, String> tokens = new HashMap<>();            // token -> account id
    private final Map<String, Code> smsCodes = new HashMap<>();            // type + ":" + phone -> code
    private final Map<String, Code> captchas = new HashMap<>();            // uuid -> captcha
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>(); // phone or lower-case email -> code
    private volatile String lastCaptcha;
    private final Map<String, Catalog.Model> models = new LinkedHashMap<>(); // code -> model
    private final Map<String, Bike> bikes = new LinkedHashMap<>();          // id -> bike
    private final Map<String, Map<String, Object>> realTime = new HashMap<>(); // bike id -> totals
    private final List<Ride> rides = new ArrayList<>();
    private final Map<String, Fault> faults = new LinkedHashMap<>();        // id -> fault report
    private final Map<String, SysMsg> messages = new LinkedHashMap<>();     // id -> system message
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();      // id -> feedback ticket
    private final Map<String, Object[]> firmware = new LinkedHashMap<>();   // field -> {code, name, url}
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>(); // "/files/..." -> bytes

    // ------------------------------------------------------------------ state records

    private static final class Account {
        String id, email, phone, password, nickName, headImg, backImg, city, country, birthday;
        Integer gender;
        int height, weight;
        long registerTime, lastActive;

        String label() {
            return email != null ? email : phone;
        }
    }

    private record Code(String value, long expires) {}

    private static final class Bike {
        String id, userId, modelCode, mac, btTypeId, carName, img;
        long bindTime;
    }

    private record Ride(String userId, String bikeId, long date, long ridingTime, double maxSpeed, int timePeriod,
                        double mileage) {}

    private static final class Fault {
        String id, userId, bikeId, carName, code;
        long createTime;
        int read;
    }

    private static final class SysMsg {
        String id, userId, title, desc, msg;
        long createTime;
        boolean read;
    }

    private static final class Ticket {
        String id, userId, desc, imgs;
        int type;
        long createTime;
        final List<Map<String, Object>> msgs = new ArrayList<>();
    }

    private record StoredFile(byte[] data, String contentType) {}

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static ApiError fail(String message) {
        return new ApiError(CODE_FAILED, message);
    }

    private static ApiError fail(int code, String message) {
        return new ApiError(code, message);
    }

    // ------------------------------------------------------------------ lifecycle and test API

    /** Binds 127.0.0.1 on a free port, seeds the models, FAQ and firmware, and starts serving. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        for (Catalog.Model m : Catalog.seedModels()) registerModel(m);
        for (Object[] f : Catalog.FIRMWARE) {
            String field = (String) f[0];
            setFirmware(field, (Integer) f[1], (String) f[2],
                    Media.firmware(field + "-" + f[2], Catalog.FIRMWARE_SIZE));
        }
        http.start();
        System.out.println(LOG + "listening at " + baseUrl);
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this phone or email: SMS code, activation code, or reset-mail temporary password. */
    public String lastCode(String phoneOrEmail) {
        return phoneOrEmail == null ? null : lastCodes.get(key(phoneOrEmail));
    }

    /** The digits of the last captcha image issued. */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    /** The digits of the captcha with this uuid, while it is still unused. */
    public String captchaCode(String uuid) {
        synchronized (lock) {
            Code c = captchas.get(uuid);
            return c == null ? null : c.value();
        }
    }

    /** Makes an active account (email if it contains '@', else phone) without any code; returns its user id. */
    public String createAccount(String phoneOrEmail, String password) {
        synchronized (lock) {
            boolean email = phoneOrEmail.contains("@");
            if ((email ? byEmail(phoneOrEmail) : byPhone(phoneOrEmail)) != null) {
                throw new IllegalArgumentException("account exists: " + phoneOrEmail);
            }
            return newAccount(email ? phoneOrEmail : null, email ? null : phoneOrEmail, password).id;
        }
    }

    /** Adds a bike model (two-character code as a BLE name carries it); returns its model id. */
    public String addModel(String code, String modelName, String hm, int... featureCodes) {
        synchronized (lock) {
            if (models.containsKey(code)) throw new IllegalArgumentException("model exists: " + code);
            String id = String.valueOf(1001 + models.size());
            registerModel(new Catalog.Model(id, code, modelName, "Aotos", hm, "0", 15, 25, "20 in", "36V 10.4Ah",
                    "36V", "250W hub", featureCodes));
            return id;
        }
    }

    /** The model id of a model code, or null. */
    public String modelId(String code) {
        synchronized (lock) {
            Catalog.Model m = models.get(code);
            return m == null ? null : m.id;
        }
    }

    /** Posts an unread system message to an account; returns the message id. */
    public String addSystemMessage(String phoneOrEmail, String title, String desc) {
        synchronized (lock) {
            Account a = phoneOrEmail.contains("@") ? byEmail(phoneOrEmail) : byPhone(phoneOrEmail);
            if (a == null) throw new IllegalArgumentException("no account " + phoneOrEmail);
            return systemMessage(a.id, title, desc).id;
        }
    }

    /** Binds a bike (model code, Bluetooth MAC, name) to an account, as the bind endpoint does; returns the bike id. */
    public String bindBike(String phoneOrEmail, String modelCode, String mac, String carName) {
        synchronized (lock) {
            Account a = phoneOrEmail.contains("@") ? byEmail(phoneOrEmail) : byPhone(phoneOrEmail);
            Catalog.Model m = models.get(modelCode);
            if (a == null || m == null) throw new IllegalArgumentException("no account or model " + modelCode);
            Bike bike = new Bike();
            bike.id = nextId();
            bike.userId = a.id;
            bike.modelCode = m.code;
            bike.mac = mac;
            bike.btTypeId = "1";
            bike.carName = carName;
            bike.img = m.pictures.get(0);
            bike.bindTime = System.currentTimeMillis();
            bikes.put(bike.id, bike);
            return bike.id;
        }
    }

    /** What the server holds for a bike: [rides uploaded, fault reports, uploaded total mileage or -1, ride km]. */
    public double[] bikeRecords(String bikeId) {
        synchronized (lock) {
            Map<String, Object> t = realTime.get(bikeId);
            Object mileage = t == null ? null : t.get("sumMileage");
            return new double[]{rides.stream().filter(x -> x.bikeId().equals(bikeId)).count(),
                    faults.values().stream().filter(f -> f.bikeId.equals(bikeId)).count(),
                    mileage == null ? -1 : (Double) mileage,
                    rides.stream().filter(x -> x.bikeId().equals(bikeId)).mapToDouble(Ride::mileage).sum()};
        }
    }

    /** A fault report of a bound bike, as the app's POST bike/exception makes one; returns the report id. */
    public String addFault(String bikeId, String code) {
        synchronized (lock) {
            Bike bike = bikes.get(bikeId);
            Fault f = new Fault();
            f.id = nextId();
            f.userId = bike.userId;
            f.bikeId = bike.id;
            f.carName = bike.carName;
            f.code = code;
            f.createTime = System.currentTimeMillis();
            faults.put(f.id, f);
            return f.id;
        }
    }

    /** {fault reports, unread fault reports, system messages, unread system messages} of an account. */
    public int[] messageCounts(String phoneOrEmail) {
        synchronized (lock) {
            Account a = phoneOrEmail.contains("@") ? byEmail(phoneOrEmail) : byPhone(phoneOrEmail);
            int[] n = new int[4];
            for (Fault f : faults.values()) if (f.userId.equals(a.id)) { n[0]++; if (f.read == 0) n[1]++; }
            for (SysMsg m : messages.values()) if (m.userId.equals(a.id)) { n[2]++; if (!m.read) n[3]++; }
            return n;
        }
    }

    /** The name and picture the server holds for a bike, or null. */
    public String[] bikeNameAndImg(String bikeId) {
        synchronized (lock) {
            Bike b = bikes.get(bikeId);
            return b == null ? null : new String[]{b.carName, b.img};
        }
    }

    /** Replaces a firmware part ("softUpdate", "ctrlUpdate" or "batteryUpdate"); returns its download URL. */
    public String setFirmware(String field, int versionCode, String versionName, byte[] bytes) {
        synchronized (lock) {
            String url = putFile("/files/firmware/" + field + "-" + versionName + ".bin", bytes, "application/octet-stream");
            firmware.put(field, new Object[]{versionCode, versionName, url});
            return url;
        }
    }

    /** The bytes this server serves at a URL it handed out, or null. */
    public byte[] fileBytes(String url) {
        if (url == null || !url.startsWith(baseUrl)) return null;
        StoredFile f = files.get("/" + url.substring(baseUrl.length()));
        return f == null ? null : f.data().clone();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Req {
        final String method;
        final String[] seg;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final HttpExchange ex;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String raw = ex.getRequestURI().getRawPath();
            List<String> parts = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) parts.add(decode(s.replace("+", "%2B")));
            seg = parts.toArray(new String[0]);
            path = String.join("/", parts);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        JsonElement jsonElement() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            if (!e.isJsonObject()) throw fail("a JSON object was expected");
            return e.getAsJsonObject();
        }

        String q(String name) {
            return query.get(name);
        }

        int intQ(String name, int def) {
            String v = query.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail("bad parameter " + name + "=" + v);
            }
        }

        long longQ(String name) {
            String v = query.get(name);
            try {
                return Long.parseLong(v.trim());
            } catch (RuntimeException e) {
                throw fail("bad parameter " + name + "=" + v);
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (rawPath.startsWith("/files/")) {
                serveFile(ex, decode(rawPath.replace("+", "%2B")));
                return;
            }
            Req req = new Req(ex, ex.getRequestBody().readAllBytes());
            Map<String, Object> envelope = new LinkedHashMap<>();
            int status = 200;
            try {
                Object data;
                synchronized (lock) {
                    data = route(req);
                }
                envelope.put("code", CODE_OK);
                envelope.put("message", "success");
                envelope.put("data", data);
            } catch (ApiError e) {
                if (e.code == 404) status = 404;
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                envelope.put("code", CODE_FAILED);
                envelope.put("message", "malformed request body: " + e.getMessage());
            }
            byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    /** GET or HEAD of a stored file; a single "Range: bytes=a-b" gets 206. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        StoredFile f = files.get(path);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        if (f == null || !(method.equals("GET") || method.equals("HEAD"))) {
            ex.sendResponseHeaders(f == null ? 404 : 405, -1);
            return;
        }
        int len = f.data().length, from = 0, to = len - 1, status = 200;
        ex.getResponseHeaders().set("Content-Type", f.contentType());
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(f.data())) + "\"");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] se = range.substring(6).trim().split("-", -1);
            try {
                if (se[0].isEmpty()) {
                    from = Math.max(0, len - Integer.parseInt(se[1]));
                } else {
                    from = Integer.parseInt(se[0]);
                    if (se.length > 1 && !se[1].isEmpty()) to = Math.min(to, Integer.parseInt(se[1]));
                }
                if (from >= len || from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            } catch (NumberFormatException ignored) {
                from = 0;
                to = len - 1;
            }
        }
        int n = to - from + 1;
        if (method.equals("HEAD") || n <= 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.data(), from, n);
        }
    }

    // ------------------------------------------------------------------ routing

    private Object route(Req r) {
        String[] s = r.seg;
        switch (r.method + " " + r.path) {
            case "POST user/login": return login(r);
            case "POST user/sms/send": return sendSms(r);
            case "GET captchaImage": return captcha();
            case "POST user/send-register-email": return registerByEmail(r);
            case "POST user/mobile/register": return registerByPhone(r);
            case "POST user/verify/mobile": return verifyPhone(r);
            case "POST user/logout": return deleteAccount(r);
            case "GET user": return userJson(auth(r));
            case "PUT user": return modifyUser(r);
            case "PUT user/password/old": return modifyPassword(r);
            case "PUT user/password/mobile": return resetPasswordByPhone(r);
            case "POST oss/batch-upload": return upload(r);
            case "GET msg/hot": return msgHot(r);
            case "GET msg/hot/clear": return msgRead(r);
            case "GET msg/list": return msgList(r);
            case "GET msg/clear": return msgClear(r);
            case "POST feedback": return createFeedback(r);
            case "GET feedback/list": return feedbackList(r);
            case "POST feedback/msg": return feedbackReply(r);
            case "GET bike/list": return faultList(r);
            case "GET sys/version": return firmwareVersions(r);
            case "GET model/instruction": return instruction(r);
            case "GET fqa/list": return faqList(r);
            case "GET bike/model/info/list": return modelList();
            case "POST bike/bluetooth/bind": return bind(r);
            case "GET bike/user/list": return bikeList(r);
            case "GET bike/car/name": return bikeName(r);
            case "POST bike/track/not": return uploadHistory(r);
            case "GET bike/track/not": return monthRides(r);
            case "GET bike/track/not/detail": return dayRides(r);
            case "GET bike/track/not/recent": return weekRides(r);
            case "POST bike/info": return modifyBike(r);
            case "GET bike/rank": return rank(r);
            case "GET bike/track/not/data": return medal(r);
            case "POST bike/real/time": return uploadRealTime(r);
            case "GET model/conf": return modelConf(r);
            case "GET bike/exception": return Catalog.guideFor(r.q("code"));
            case "POST bike/exception": return reportFault(r);
            default: break;
        }
        if (r.method.equals("GET") && s.length == 3 && s[0].equals("user") && s[1].equals("send-forget-password-email")) {
            return forgetPasswordByEmail(s[2]);
        }
        if (r.method.equals("DELETE") && s.length == 2 && s[0].equals("msg")) return deleteMessage(r, s[1]);
        if (r.method.equals("GET") && s.length == 2 && s[0].equals("feedback")) return feedbackConversation(r, s[1]);
        if (r.method.equals("GET") && s.length == 2 && s[0].equals("model")) return modelPictures(s[1]);
        if (r.method.equals("DELETE") && s.length == 4 && r.path.startsWith("bike/exception/del/")) {
            return deleteFault(r, s[3]);
        }
        if (r.method.equals("DELETE") && s.length == 3 && r.path.startsWith("bike/bind/")) return unbind(r, s[2]);
        if (r.method.equals("GET") && s.length == 4 && r.path.startsWith("bike/real/time/")) return getRealTime(r, s[3]);
        throw new ApiError(404, "no endpoint " + r.method + " /" + r.path);
    }

    // ------------------------------------------------------------------ helpers

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static String key(String phoneOrEmail) {
        String t = phoneOrEmail.trim();
        return t.contains("@") ? t.toLowerCase(Locale.ROOT) : t;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> page(List<?> all, Req r) {
        int p = Math.max(1, r.intQ("p", 1));
        int l = r.intQ("l", 30);
        if (l < 1) l = 30;
        int from = (int) Math.min((long) (p - 1) * l, all.size());
        int to = Math.min(from + l, all.size());
        return map("list", new ArrayList<>(all.subList(from, to)), "page", p, "limit", l, "total", all.size());
    }

    private static String timeText(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private String putFile(String path, byte[] data, String contentType) {
        files.put(path, new StoredFile(data, contentType));
        return baseUrl + path.substring(1);
    }

    private void registerModel(Catalog.Model m) {
        models.put(m.code, m);
        m.pictures.clear();
        for (int i = 0; i < 3; i++) {
            m.pictures.add(putFile("/files/model/" + m.code + "-" + (i + 1) + ".png", Media.modelPng(m.code, i), "image/png"));
        }
        for (String lang : new String[]{"zh", "en"}) {
            putFile("/files/manual/" + m.code + "-" + lang + ".pdf", Media.pdf(Catalog.manualLines(m, lang)), "application/pdf");
        }
    }

    /** A model by id, or by code as a fallback. */
    private Catalog.Model modelById(String id) {
        if (id == null) return null;
        for (Catalog.Model m : models.values()) if (m.id.equals(id)) return m;
        return models.get(id);
    }

    private Account byEmail(String email) {
        if (blank(email)) return null;
        for (Account a : accounts.values()) if (a.email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    private Account byPhone(String phone) {
        if (blank(phone)) return null;
        for (Account a : accounts.values()) if (phone.trim().equals(a.phone)) return a;
        return null;
    }

    private Account auth(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        String token = h == null ? null : h.trim().regionMatches(true, 0, "Bearer ", 0, 7) ? h.trim().substring(7).trim() : h.trim();
        String id = token == null ? null : tokens.get(token);
        Account a = id == null ? null : accounts.get(id);
        if (a == null) throw new ApiError(CODE_SESSION, h == null ? "not logged in" : "session expired, log in again");
        a.lastActive = System.currentTimeMillis();
        return a;
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20 || password.matches(".*\\s.*")) {
            throw new ApiError(CODE_PASSWORD_RULE, "the password must be 6 to 20 characters without spaces");
        }
    }

    private static String checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("invalid email address");
        return email.trim();
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.trim().matches("\\+?[0-9]{6,15}")) throw fail("invalid phone number");
        return phone.trim();
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private Account newAccount(String email, String phone, String password) {
        Account a = new Account();
        a.id = nextId();
        a.email = email == null ? null : email.trim();
        a.phone = phone == null ? null : phone.trim();
        a.password = password;
        a.nickName = a.email != null ? a.email.substring(0, a.email.indexOf('@'))
                : "User" + a.phone.substring(Math.max(0, a.phone.length() - 4));
        a.registerTime = System.currentTimeMillis();
        accounts.put(a.id, a);
        systemMessage(a.id, "Welcome", "Welcome to Aotos, " + a.nickName + ".");
        return a;
    }

    private void revokeTokens(String accountId) {
        tokens.values().removeIf(accountId::equals);
    }

    private void mail(String to, String subject, String text) {
        System.out.println(LOG + "mail to " + to + " | " + subject + " | " + text);
    }

    private SysMsg systemMessage(String userId, String title, String desc) {
        SysMsg m = new SysMsg();
        m.id = nextId();
        m.userId = userId;
        m.title = title;
        m.desc = desc;
        m.msg = desc;
        m.createTime = System.currentTimeMillis();
        messages.put(m.id, m);
        return m;
    }

    // ------------------------------------------------------------------ accounts

    private Object login(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email"), phone = str(b, "phone"), password = str(b, "password"), code = str(b, "code");
        Account a;
        if (!blank(code)) {
            if (blank(phone)) throw fail("a phone number is needed to log in with a code");
            a = byPhone(phone);
            if (a == null) throw fail(50010, "no account for " + phone.trim());
            checkSmsCode("2", phone.trim(), code, true);
        } else {
            if (blank(email) && blank(phone)) throw fail("enter an email or phone number");
            a = !blank(email) ? byEmail(email) : byPhone(phone);
            if (a == null) throw fail(50010, "no account for " + (!blank(email) ? email.trim() : phone.trim()));
            if (!Objects.equals(a.password, password)) throw fail(50011, "wrong password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        a.lastActive = System.currentTimeMillis();
        return map("token", token);
    }

    private Object captcha() {
        String code = digits(4);
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        lastCaptcha = code;
        System.out.println(LOG + "captcha " + uuid + " = " + code);
        return map("img", Base64.getEncoder().encodeToString(Media.captchaPng(code, random)), "uuid", uuid);
    }

    private Object sendSms(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "phone"));
        String type = str(b, "type") == null ? "" : str(b, "type").trim();
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw fail("unknown code type " + type);
        Account a = byPhone(phone);
        if (type.equals("1") && a != null) throw fail(50030, "this phone number is already registered");
        if (!type.equals("1") && a == null) throw fail(50010, "no account for " + phone);
        String uuid = str(b, "uuid");
        if (!blank(uuid)) {
            Code c = captchas.get(uuid);
            if (c == null || c.expires() < System.currentTimeMillis()) {
                captchas.remove(uuid);
                throw fail(50015, "the image code has expired, load a new one");
            }
            String given = str(b, "code");
            if (given == null || !c.value().equalsIgnoreCase(given.trim())) throw fail(50015, "wrong image code");
            captchas.remove(uuid);
        }
        String code = digits(6);
        smsCodes.put(type + ":" + phone, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(phone, code);
        String purpose = switch (type) {
            case "1" -> "register";
            case "2" -> "log in";
            default -> "reset password";
        };
        System.out.println(LOG + "SMS to " + phone + " | code " + code + " (type " + type + ", " + purpose + ")");
        return "ok";
    }

    private void checkSmsCode(String type, String phone, String code, boolean consume) {
        String k = type + ":" + phone;
        Code c = smsCodes.get(k);
        if (c == null) throw fail(50013, "no verification code was sent to " + phone);
        if (c.expires() < System.currentTimeMillis()) {
            smsCodes.remove(k);
            throw fail(50014, "the verification code has expired");
        }
        if (code == null || !c.value().equals(code.trim())) throw fail(50013, "wrong verification code");
        if (consume) smsCodes.remove(k);
    }

    private Object registerByEmail(Req r) {
        JsonObject b = r.json();
        String email = checkEmail(str(b, "email"));
        String password = str(b, "password");
        checkPassword(password);
        Account a = byEmail(email);
        if (a != null && !Objects.equals(a.password, password)) throw fail(50031, "this email is already registered");
        if (a == null) a = newAccount(email, null, password);
        String code = digits(6);
        lastCodes.put(key(email), code);
        mail(email, "Activate your Aotos account", "activation code " + code + "; the account " + email + " is active");
        return "ok";
    }

    private Object registerByPhone(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "phone"));
        String password = str(b, "password");
        checkPassword(password);
        if (byPhone(phone) != null) throw fail(50030, "this phone number is already registered");
        checkSmsCode("1", phone, str(b, "code"), true);
        newAccount(null, phone, password);
        return "ok";
    }

    private Object verifyPhone(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "phone"));
        if (byPhone(phone) == null) throw fail(50010, "no account for " + phone);
        checkSmsCode("3", phone, str(b, "code"), false);
        return "ok";
    }

    private Object resetPasswordByPhone(Req r) {
        JsonObject b = r.json();
        String phone = checkPhone(str(b, "phone"));
        Account a = byPhone(phone);
        if (a == null) throw fail(50010, "no account for " + phone);
        String password = str(b, "password");
        checkPassword(password);
        checkSmsCode("3", phone, str(b, "code"), true);
        a.password = password;
        revokeTokens(a.id);
        return "ok";
    }

    private Object forgetPasswordByEmail(String email) {
        Account a = byEmail(checkEmail(email));
        if (a == null) throw fail(50010, "no account for " + email.trim());
        String temp = "t" + digits(7);
        a.password = temp;
        revokeTokens(a.id);
        lastCodes.put(key(a.email), temp);
        mail(a.email, "Your Aotos password was reset", "temporary password " + temp);
        return "ok";
    }

    private Object modifyPassword(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        if (!Objects.equals(a.password, str(b, "oldPassword"))) throw fail(50034, "wrong old password");
        String password = str(b, "password");
        checkPassword(password);
        a.password = password;
        revokeTokens(a.id);
        systemMessage(a.id, "Password changed", "Your password was changed.");
        return "ok";
    }

    private Object deleteAccount(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        String phone = str(b, "phone"), email = str(b, "email");
        if ((!blank(phone) && !phone.trim().equals(a.phone)) || (!blank(email) && !email.trim().equalsIgnoreCase(a.email))) {
            throw fail("the account details do not match");
        }
        revokeTokens(a.id);
        accounts.remove(a.id);
        for (Iterator<Bike> it = bikes.values().iterator(); it.hasNext(); ) {
            Bike bike = it.next();
            if (bike.userId.equals(a.id)) {
                realTime.remove(bike.id);
                it.remove();
            }
        }
        rides.removeIf(x -> x.userId().equals(a.id));
        faults.values().removeIf(x -> x.userId.equals(a.id));
        messages.values().removeIf(x -> x.userId.equals(a.id));
        tickets.values().removeIf(x -> x.userId.equals(a.id));
        System.out.println(LOG + "account " + a.label() + " deleted");
        return "ok";
    }

    private Map<String, Object> userJson(Account a) {
        return map("id", a.id, "email", a.email, "phone", a.phone, "name", a.label(), "nickName", a.nickName,
                "headImg", a.headImg, "backImg", a.backImg, "birthday", a.birthday, "city", a.city,
                "country", a.country, "gender", a.gender, "height", a.height, "weight", a.weight, "isVip", 0,
                "status", 1, "registerTime", timeText(a.registerTime), "lastActiveTime", timeText(a.lastActive));
    }

    private Object modifyUser(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        if (str(b, "headImg") != null) a.headImg = str(b, "headImg");
        if (str(b, "nickName") != null) {
            if (str(b, "nickName").isBlank()) throw fail("the nickname must not be empty");
            a.nickName = str(b, "nickName").trim();
        }
        if (str(b, "city") != null) a.city = str(b, "city");
        if (str(b, "country") != null) a.country = str(b, "country");
        if (str(b, "birthday") != null) a.birthday = str(b, "birthday");
        for (String f : new String[]{"weight", "height"}) {
            if (str(b, f) == null) continue;
            int v;
            try {
                v = (int) Double.parseDouble(str(b, f));
            } catch (NumberFormatException e) {
                throw fail(f + " must be a number");
            }
            if (v < 0) throw fail(f + " must not be negative");
            if (f.equals("weight")) a.weight = v;
            else a.height = v;
        }
        return "ok";
    }

    private Object upload(Req r) {
        auth(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Media.Part p : Media.multipart(r.body, r.ex.getRequestHeaders().getFirst("Content-Type"))) {
            if (!"file".equals(p.name())) continue;
            String name = p.filename() == null ? "" : p.filename();
            int dot = name.lastIndexOf('.');
            String suffix = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
            String type = p.contentType() == null || p.contentType().contains("*") ? Media.contentTypeOf(suffix) : p.contentType();
            out.add(map("suffix", suffix, "url", putFile("/files/upload/" + nextId() + suffix, p.data(), type)));
        }
        if (out.isEmpty()) throw fail("no multipart part named \"file\"");
        return out;
    }

    // ------------------------------------------------------------------ messages

    private Object msgHot(Req r) {
        Account a = auth(r);
        long faultsUnread = faults.values().stream().filter(f -> f.userId.equals(a.id) && f.read == 0).count();
        long msgsUnread = messages.values().stream().filter(m -> m.userId.equals(a.id) && !m.read).count();
        return map("bikeErrNum", (int) faultsUnread, "userMsgNum", (int) msgsUnread);
    }

    private Object msgRead(Req r) {
        Account a = auth(r);
        String id = r.q("id"), type = r.q("type") == null ? "" : r.q("type").trim();
        if (type.equals("1")) {
            if (blank(id)) {
                faults.values().stream().filter(f -> f.userId.equals(a.id)).forEach(f -> f.read = 1);
            } else {
                Fault f = faults.get(id);
                if (f == null || !f.userId.equals(a.id)) throw fail(50027, "message not found");
                f.read = 1;
            }
        } else if (type.equals("4")) {
            if (blank(id)) {
                messages.values().stream().filter(m -> m.userId.equals(a.id)).forEach(m -> m.read = true);
            } else {
                SysMsg m = messages.get(id);
                if (m == null || !m.userId.equals(a.id)) throw fail(50027, "message not found");
                m.read = true;
            }
        } else {
            throw fail("unknown message type " + type);
        }
        return "ok";
    }

    private Object msgList(Req r) {
        Account a = auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        messages.values().stream().filter(m -> m.userId.equals(a.id))
                .sorted(Comparator.comparingLong((SysMsg m) -> m.createTime).thenComparing(m -> Long.parseLong(m.id)).reversed())
                .forEach(m -> list.add(map("createTime", m.createTime, "desc", m.desc, "title", m.title, "msg", m.msg,
                        "id", m.id, "type", "4", "readStatus", m.read ? "1" : "0")));
        return page(list, r);
    }

    private Object deleteMessage(Req r, String id) {
        Account a = auth(r);
        SysMsg m = messages.get(id);
        if (m == null || !m.userId.equals(a.id)) throw fail(50027, "message not found");
        messages.remove(id);
        return "ok";
    }

    private Object msgClear(Req r) {
        Account a = auth(r);
        messages.values().stream().filter(m -> m.userId.equals(a.id)).forEach(m -> m.read = true);
        return "ok";
    }

    private Object faultList(Req r) {
        Account a = auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        faults.values().stream().filter(f -> f.userId.equals(a.id))
                .sorted(Comparator.comparingLong((Fault f) -> f.createTime).thenComparing(f -> Long.parseLong(f.id)).reversed())
                .forEach(f -> {
                    Map<String, Object> guide = Catalog.guideFor(f.code);
                    Bike bike = bikes.get(f.bikeId);
                    list.add(map("carName", bike != null ? bike.carName : f.carName, "code", f.code, "showCode", f.code,
                            "enContent", guide.get("descEn"), "chContent", guide.get("desc"),
                            "createTime", f.createTime, "id", f.id, "read", f.read));
                });
        return page(list, r);
    }

    private Object reportFault(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        Bike bike = ownBike(a, str(b, "bikeId"));
        String code = str(b, "code");
        if (blank(code)) throw fail("a fault code is needed");
        String c = code.trim().toUpperCase(Locale.ROOT);
        Fault f = faults.values().stream().filter(x -> x.userId.equals(a.id) && x.bikeId.equals(bike.id) && x.code.equals(c))
                .findFirst().orElse(null);
        if (f == null) {
            f = new Fault();
            f.id = nextId();
            f.userId = a.id;
            f.bikeId = bike.id;
            f.code = c;
            faults.put(f.id, f);
        }
        f.carName = bike.carName;
        f.createTime = System.currentTimeMillis();
        f.read = 0;
        return "ok";
    }

    private Object deleteFault(Req r, String id) {
        Account a = auth(r);
        Fault f = faults.get(id);
        if (f == null || !f.userId.equals(a.id)) throw fail("fault report not found");
        faults.remove(id);
        return "ok";
    }

    // ------------------------------------------------------------------ feedback

    private Object createFeedback(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        String desc = str(b, "desc") == null ? "" : str(b, "desc").trim();
        String imgs = str(b, "imgs") == null ? "" : str(b, "imgs").trim();
        if (desc.isEmpty() && imgs.replace(",", "").isBlank()) throw fail("describe the problem or add a photo");
        Ticket t = new Ticket();
        t.id = nextId();
        t.userId = a.id;
        t.desc = desc;
        t.imgs = imgs;
        try {
            t.type = str(b, "type") == null ? 4 : (int) Double.parseDouble(str(b, "type"));
        } catch (NumberFormatException e) {
            throw fail("bad feedback type");
        }
        t.createTime = System.currentTimeMillis();
        tickets.put(t.id, t);
        return t.id;
    }

    private static String title(Ticket t) {
        String first = t.desc.isEmpty() ? "Photo feedback" : t.desc.lines().findFirst().orElse("");
        return first.length() > 20 ? first.substring(0, 20) + "..." : first;
    }

    private static int replied(Ticket t) {
        return t.msgs.stream().anyMatch(m -> !Integer.valueOf(1).equals(m.get("senderType"))) ? 2 : 1;
    }

    private Ticket ownTicket(Account a, String id) {
        Ticket t = id == null ? null : tickets.get(id.trim());
        if (t == null || !t.userId.equals(a.id)) throw fail(50026, "feedback not found");
        return t;
    }

    private Object feedbackList(Req r) {
        Account a = auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        tickets.values().stream().filter(t -> t.userId.equals(a.id))
                .sorted(Comparator.comparingLong((Ticket t) -> t.createTime).thenComparing(t -> Long.parseLong(t.id)).reversed())
                .forEach(t -> list.add(map("createTime", t.createTime, "desc", t.desc, "id", t.id, "msgType", replied(t),
                        "title", title(t), "type", t.type)));
        return page(list, r);
    }

    private Object feedbackConversation(Req r, String id) {
        Account a = auth(r);
        Ticket t = ownTicket(a, id);
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Map<String, Object> m : t.msgs) {
            msgs.add(map("createTime", m.get("createTime"), "msg", m.get("msg"), "msgType", m.get("msgType"),
                    "senderType", m.get("senderType")));
        }
        return map("createTime", t.createTime, "desc", t.desc, "email", a.email, "id", t.id, "imgs", t.imgs,
                "msgList", msgs, "nickName", a.nickName, "phone", a.phone, "title", title(t), "type", t.type);
    }

    private Object feedbackReply(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        Ticket t = ownTicket(a, str(b, "feedbackId") != null ? str(b, "feedbackId") : str(b, "id"));
        String msg = str(b, "msg");
        if (blank(msg)) throw fail("the reply is empty");
        int msgType;
        try {
            msgType = str(b, "msgType") == null ? 1 : (int) Double.parseDouble(str(b, "msgType"));
        } catch (NumberFormatException e) {
            throw fail("bad msgType");
        }
        if (msgType != 1 && msgType != 2) throw fail("msgType must be 1 (text) or 2 (image)");
        Map<String, Object> m = map("createTime", System.currentTimeMillis(), "feedbackId", t.id,
                "id", t.msgs.size() + 1, "msg", msg, "msgType", msgType, "senderType", 1, "status", 0);
        t.msgs.add(m);
        return m;
    }

    private Object faqList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] f : Catalog.FAQ) list.add(map("id", f[0], "title", f[1]));
        return page(list, r);
    }

    // ------------------------------------------------------------------ models and bikes

    private Object modelList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalog.Model m : models.values()) {
            list.add(map("code", m.code, "modelName", m.name, "brandName", m.brand, "hm", m.hm));
        }
        return list;
    }

    private Object modelPictures(String code) {
        Catalog.Model m = models.get(code);
        return m == null ? null : map("name", m.name, "imgList", new ArrayList<>(m.pictures));
    }

    private Object modelConf(Req r) {
        Catalog.Model m = modelById(r.q("modelId"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (m == null) return list;
        for (int code : m.features) {
            list.add(map("id", m.id + "_" + code, "modelId", m.id, "code", code, "name", Catalog.featureName(code),
                    "gearList", Catalog.gearList(code), "lightList", Catalog.lightList(code),
                    "updateTimeMillis", System.currentTimeMillis()));
        }
        return list;
    }

    private Object instruction(Req r) {
        Catalog.Model m = modelById(r.q("modelId"));
        if (m == null) return null;
        String lang = "0".equals(r.q("language")) ? "zh" : "en";
        return map("bikeModeId", m.id, "bikeModelName", m.name,
                "fileUrl", baseUrl + "files/manual/" + m.code + "-" + lang + ".pdf");
    }

    private Object firmwareVersions(Req r) {
        Catalog.Model m = modelById(r.q("bikeModel"));
        if (m == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object[]> e : firmware.entrySet()) {
            Object[] f = e.getValue();
            out.put(e.getKey(), map("bikeModel", m.id, "computerId", r.q("computerModel"),
                    "desc", "固件 " + f[1], "descEn", "Firmware " + f[1], "downLink", f[2], "forceUpdate", "0",
                    "mdCode", m.code, "versionCode", f[0], "versionName", f[1]));
        }
        return out;
    }

    private static boolean validMac(String mac) {
        return mac != null && mac.trim().matches("[0-9A-Fa-f]{2}([:-][0-9A-Fa-f]{2}){5}");
    }

    private Bike ownBike(Account a, String id) {
        Bike b = id == null ? null : bikes.get(id.trim());
        if (b == null || !b.userId.equals(a.id)) throw fail(50019, "bike not found");
        return b;
    }

    private Object bind(Req r) {
        Account a = auth(r);
        JsonObject b = r.json();
        Catalog.Model m = str(b, "modelCode") == null ? null : models.get(str(b, "modelCode").trim());
        if (m == null) throw fail(50132, "unknown model code " + str(b, "modelCode"));
        String mac = str(b, "bt");
        if (!validMac(mac)) throw fail(50023, "invalid Bluetooth address " + mac);
        String carName = str(b, "carName"), img = str(b, "img");
        Bike bike = bikes.values().stream().filter(x -> x.mac.equalsIgnoreCase(mac.trim())).findFirst().orElse(null);
        if (bike != null && !bike.userId.equals(a.id)) throw fail(50020, "this bike is bound to another account");
        if (bike == null) {
            bike = new Bike();
            bike.id = nextId();
            bike.userId = a.id;
            bike.mac = mac.trim();
            bike.bindTime = System.currentTimeMillis();
            bike.carName = m.name;
            bike.img = m.pictures.get(0);
            bikes.put(bike.id, bike);
            systemMessage(a.id, "Bike bound", "Your bike " + bike.mac + " was bound to your account.");
        }
        bike.modelCode = m.code;
        bike.btTypeId = str(b, "btTypeId");
        if (!blank(carName)) bike.carName = carName.trim();
        if (!blank(img)) bike.img = img.trim();
        return bike.id;
    }

    private Map<String, Object> carJson(Bike b) {
        Catalog.Model m = models.get(b.modelCode);
        List<Map<String, Object>> info = List.of(
                map("cnKey", "轮径", "cnValue", m.wheelSize, "enKey", "Wheel size", "enValue", m.wheelSize),
                map("cnKey", "电池", "cnValue", m.battery, "enKey", "Battery", "enValue", m.battery),
                map("cnKey", "电机", "cnValue", m.motor, "enKey", "Motor", "enValue", m.motor),
                map("cnKey", "最高速度", "cnValue", m.maxSpeed + " km/h", "enKey", "Top speed", "enValue", m.maxSpeed + " km/h"));
        String service = "0000fff0-0000-1000-8000-00805f9b34fb";
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userId", b.userId);
        c.put("battery", m.battery);
        c.put("bindTime", timeText(b.bindTime));
        c.put("bleUUID", map("serverFRxUUID", service, "serverFTxUUID", service,
                "serverRxUUID", "0000fff2-0000-1000-8000-00805f9b34fb", "serverTxUUID", "0000fff1-0000-1000-8000-00805f9b34fb"));
        c.put("bluetooth", b.mac);
        c.put("brandId", "1");
        c.put("brandName", m.brand);
        c.put("carName", b.carName);
        c.put("id", b.id);
        c.put("img", b.img);
        c.put("imgs", String.join(",", m.pictures));
        c.put("isIot", "0");
        c.put("isNavi", 0);
        c.put("lock", m.has(6) ? 1 : 0);
        c.put("maxSpeed", m.maxSpeed);
        c.put("minSpeed", m.minSpeed);
        c.put("modelCode", m.code);
        c.put("modelId", m.id);
        c.put("modelInfoList", info);
        c.put("modelName", m.name);
        c.put("modelType", m.modelType);
        c.put("motor", m.motor);
        c.put("ownership", 1);
        c.put("status", 1);
        c.put("topImg", m.pictures.get(0));
        c.put("unitType", 0);
        c.put("voltage", m.voltage);
        c.put("wheelSize", m.wheelSize);
        c.put("registerTime", b.bindTime);
        c.put("selectTime", 0L);
        return c;
    }

    private Object bikeList(Req r) {
        Account a = auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        bikes.values().stream().filter(b -> b.userId.equals(a.id))
                .sorted(Comparator.comparingLong((Bike b) -> b.bindTime).thenComparing(b -> Long.parseLong(b.id)).reversed())
                .forEach(b -> list.add(carJson(b)));
        return list;
    }

    private Object bikeName(Req r) {
        String ble = r.q("ble");
        if (blank(ble)) return null;
        return bikes.values().stream().filter(b -> b.mac.equalsIgnoreCase(ble.trim())).map(b -> b.carName)
                .findFirst().orElse(null);
    }

    private Object unbind(Req r, String id) {
        Account a = auth(r);
        Bike b = ownBike(a, id);
        bikes.remove(b.id);
        realTime.remove(b.id);
        systemMessage(a.id, "Bike unbound", "Your bike " + b.carName + " (" + b.mac + ") was unbound.");
        return "ok";
    }

    private Object modifyBike(Req r) {
        Account a = auth(r);
        JsonObject body = r.json();
        Bike b = ownBike(a, str(body, "id"));
        String carName = str(body, "carName"), img = str(body, "img");
        if (carName != null) {
            if (carName.isBlank()) throw fail("the bike name must not be empty");
            b.carName = carName.trim();
        }
        if (!blank(img)) b.img = img.trim();
        return "ok";
    }

    private Object uploadRealTime(Req r) {
        Account a = auth(r);
        JsonObject body = r.json();
        Bike b = ownBike(a, str(body, "bikeId"));
        Map<String, Object> totals = new LinkedHashMap<>();
        for (String f : new String[]{"sumMileage", "sumTime", "sumCalorie", "maxSpeed", "avgSeep", "sumCarbonEmission"}) {
            String v = str(body, f);
            try {
                totals.put(f, v == null ? null : Double.parseDouble(v));
            } catch (NumberFormatException e) {
                throw fail(f + " must be a number");
            }
        }
        totals.put("userId", a.id);
        totals.put("bikeId", b.id);
        realTime.put(b.id, totals);
        return "ok";
    }

    private Object getRealTime(Req r, String bikeId) {
        Account a = auth(r);
        Bike b = ownBike(a, bikeId);
        Map<String, Object> t = realTime.get(b.id);
        if (t != null) return t;
        return map("sumMileage", 0.0, "sumTime", 0.0, "sumCalorie", 0.0, "maxSpeed", 0.0, "avgSeep", 0.0,
                "sumCarbonEmission", 0.0, "userId", a.id, "bikeId", b.id);
    }

    // ------------------------------------------------------------------ rides

    private Object uploadHistory(Req r) {
        Account a = auth(r);
        JsonElement root = r.jsonElement();
        if (!root.isJsonArray()) throw new ApiError(CODE_HISTORY_REJECTED, "a list of record lists was expected");
        List<Ride> batch = new ArrayList<>();
        for (JsonElement group : root.getAsJsonArray()) {
            if (!group.isJsonArray()) throw new ApiError(CODE_HISTORY_REJECTED, "a list of record lists was expected");
            for (JsonElement e : (JsonArray) group) {
                if (!e.isJsonObject()) throw new ApiError(CODE_HISTORY_REJECTED, "a record is not an object");
                JsonObject o = e.getAsJsonObject();
                try {
                    long date = Long.parseLong(str(o, "ridingDate").trim());
                    if (date <= 0) throw new NumberFormatException("ridingDate " + date);
                    if (date < 100_000_000_000L) date *= 1000; // seconds (as the meter sends) to ms
                    long time = (long) Double.parseDouble(str(o, "ridingTime").trim());
                    double mileage = Double.parseDouble(str(o, "mileage").trim());
                    double maxSpeed = Double.parseDouble(str(o, "maxSpeed").trim());
                    int period = (int) Double.parseDouble(str(o, "timePeriod").trim());
                    if (time < 0 || mileage < 0 || maxSpeed < 0) throw new NumberFormatException("negative value");
                    String bikeId = str(o, "bikeId") == null ? "" : str(o, "bikeId");
                    batch.add(new Ride(a.id, bikeId, date, time, maxSpeed, period, mileage));
                } catch (RuntimeException ex) {
                    throw new ApiError(CODE_HISTORY_REJECTED, "invalid ride record " + o + ": " + ex.getMessage());
                }
            }
        }
        for (Ride ride : batch) if (!rides.contains(ride)) rides.add(ride);
        return true;
    }

    private static double calorie(double mileage, Account a) {
        // mileage is in tenths of a km (the app's unit); about 0.25 kcal per kg of rider per km
        double km = mileage * 0.1;
        return Math.round(km * (a.weight > 0 ? a.weight : 60) * 0.25 * 10) / 10.0;
    }

    private static long dayStart(LocalDate d, ZoneId zone) {
        return d.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    private static LocalDate dayOf(long ms, ZoneId zone) {
        return Instant.ofEpochMilli(ms).atZone(zone).toLocalDate();
    }

    /** NoTrackResult per day with rides of this user between from (inclusive) and to (exclusive). */
    private List<Map<String, Object>> days(Account a, LocalDate from, LocalDate to, ZoneId zone) {
        TreeMap<LocalDate, double[]> perDay = new TreeMap<>();
        for (Ride ride : rides) {
            if (!ride.userId().equals(a.id)) continue;
            LocalDate d = dayOf(ride.date(), zone);
            if (d.isBefore(from) || !d.isBefore(to)) continue;
            double[] sum = perDay.computeIfAbsent(d, k -> new double[2]);
            sum[0] += ride.mileage();
            sum[1] += ride.ridingTime();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        perDay.forEach((d, sum) -> out.add(map("date", dayStart(d, zone), "mileage", round2(sum[0]), "ridingTime", (long) sum[1])));
        return out;
    }

    private Object monthRides(Req r) {
        Account a = auth(r);
        YearMonth month;
        try {
            month = YearMonth.parse(r.q("date") == null ? "" : r.q("date").trim());
        } catch (DateTimeParseException e) {
            throw fail("date must be yyyy-MM");
        }
        List<Map<String, Object>> list = days(a, month.atDay(1), month.plusMonths(1).atDay(1), ZoneId.systemDefault());
        java.util.Collections.reverse(list); // newest day first
        return page(list, r);
    }

    private static long millis(long v) {
        return v < 100_000_000_000L ? v * 1000 : v; // seconds or milliseconds
    }

    private Object dayRides(Req r) {
        Account a = auth(r);
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = dayOf(millis(r.longQ("date")), zone);
        TreeMap<Integer, List<Ride>> slots = new TreeMap<>();
        for (Ride ride : rides) {
            if (ride.userId().equals(a.id) && dayOf(ride.date(), zone).equals(day)) {
                slots.computeIfAbsent(ride.timePeriod(), k -> new ArrayList<>()).add(ride);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        slots.forEach((period, list) -> {
            double mileage = list.stream().mapToDouble(Ride::mileage).sum();
            out.add(map("ridingTime", list.stream().mapToLong(Ride::ridingTime).sum(), "timePeriod", period,
                    "ridingDate", list.stream().mapToLong(Ride::date).min().orElse(0), "mileage", round2(mileage),
                    "maxSpeed", list.stream().mapToDouble(Ride::maxSpeed).max().orElse(0),
                    "calorie", calorie(mileage, a)));
        });
        return out;
    }

    private Object weekRides(Req r) {
        Account a = auth(r);
        ZoneId zone = ZoneId.systemDefault();
        LocalDate monday = dayOf(millis(r.longQ("timeMillis")), zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return days(a, monday, monday.plusDays(7), zone);
    }

    private Object medal(Req r) {
        Account a = auth(r);
        double mileage = 0;
        long time = 0;
        for (Ride ride : rides) {
            if (ride.userId().equals(a.id)) {
                mileage += ride.mileage();
                time += ride.ridingTime();
            }
        }
        return map("mileage", round2(mileage), "ridingTime", time);
    }

    private Object rank(Req r) {
        Account me = auth(r);
        int sort = r.intQ("sort", 1);
        if (sort < 1 || sort > 4) throw fail("sort must be 1 (day), 2 (week), 3 (month) or 4 (all)");
        int diff = r.intQ("diffNum", 0);
        if (diff < -18 || diff > 18) throw fail("diffNum must be an offset in hours");
        ZoneId zone = ZoneOffset.ofHours(diff);
        LocalDate date;
        try {
            date = LocalDate.parse(r.q("date") == null ? "" : r.q("date").trim());
        } catch (DateTimeParseException e) {
            throw fail("date must be yyyy-MM-dd");
        }
        LocalDate from = switch (sort) {
            case 1 -> date;
            case 2 -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            case 3 -> date.withDayOfMonth(1);
            default -> LocalDate.MIN;
        };
        LocalDate to = switch (sort) {
            case 1 -> date.plusDays(1);
            case 2 -> from.plusDays(7);
            case 3 -> from.plusMonths(1);
            default -> LocalDate.MAX;
        };
        Map<String, Double> perUser = new HashMap<>();
        for (Ride ride : rides) {
            LocalDate d = dayOf(ride.date(), zone);
            if (d.isBefore(from) || !d.isBefore(to) || !accounts.containsKey(ride.userId())) continue;
            perUser.merge(ride.userId(), ride.mileage(), Double::sum);
        }
        List<String> order = new ArrayList<>(perUser.keySet());
        order.removeIf(id -> perUser.get(id) <= 0);
        order.sort(Comparator.comparing((String id) -> -perUser.get(id)).thenComparing(id -> Long.parseLong(id)));
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (String id : order) {
            Account u = accounts.get(id);
            ranks.add(map("headName", u.headImg, "mileage", round2(perUser.get(id)), "nickName", u.nickName));
        }
        int pos = order.indexOf(me.id);
        Map<String, Object> meRank = map("headName", me.headImg, "mileage", round2(perUser.getOrDefault(me.id, 0.0)),
                "nickName", me.nickName, "rank", pos < 0 ? null : pos + 1);
        return map("me", meRank, "rankPage", page(ranks, r));
    }
}
