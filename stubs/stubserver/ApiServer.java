// Stand-in for the app's API server: answers every Api/ path the Java code calls with the status/message/data
// envelope, computed from in-memory state seeded below; loopback only, logs each request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Run: {@code java stubserver.ApiServer <port>} (0 picks a free one). Tests: {@link #start(int)}, then point the
 * system property zzapi.base at {@link #apiBase()}. Seed users (password 123456 for each): 13800138000 verified with
 * trade account, 13700137000 verified without trade account and with the transfer entry hidden, 13900139000 not
 * verified.
 */
public class ApiServer {
    static final Gson GSON = new Gson();
    static final String OK = "请求成功";
    /** A 1x1 PNG, served for every seeded picture. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** Field names are the app's JSON names (UserBean); transient fields stay on the server. */
    static class User {
        int userId, auditStatus, isSubmitTradeInfo, hasBuyTrade, hasSellTrade;
        String mobile, token, avatar, realname, idCard, recommendCode, country = "中国", wxAccount, wxPicture,
                alipayAccount, alipayPicture, bankName, branchBankName, bankNo;
        double balance, transMoney;
        transient String password, tradePassword;
        /** Setting/isShowTransferCurrency's answer for this user: 1 shows the transfer entry, 0 hides it. */
        transient int showTransfer = 1;
        transient List<Mined> mined = new ArrayList<>();
    }

    static class Mined { double miningAmount; String minedTime; }
    static class Ship { int shipId, lifeCycle, inventory; String name, logo; double price, rate, dailyProduction; }
    static class ShipOrder {
        int shipId, number; String shipOrderNo, logTime, name, logo; double price, totalPrice; transient int userId;
    }
    static class Trade { int tradeId, type, number; String mobile; double price; }
    static class TradeOrder { int tradeOrderId, type, number; String mobile, logTime; double price; }
    static class Notice { int noticeId; String title, summary, content, logTime; }
    static class Advert { String title, link, logo; }
    static class Dot { float value; transient String day; }
    static class Version { int versionCode; String versionName, url, content; }

    /** A refused call: status 201 (refused, with message) or 401 (login needed). */
    static class Refused extends RuntimeException {
        final int status;
        Refused(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer http;
    private final String base;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Ship> ships = new ArrayList<>();
    private final List<ShipOrder> shipOrders = new ArrayList<>();
    private final List<Trade> trades = new ArrayList<>();
    private final List<TradeOrder> tradeOrders = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Advert> adverts = new ArrayList<>();
    private final List<Dot> dots = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Version version = new Version();
    private int uploads, orderSeq;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seed(System.currentTimeMillis());
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer listening on " + server.port());
    }

    // ---- embedding API for tests ----

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for ZZApi's zzapi.base property, e.g. http://127.0.0.1:PORT/Api/. */
    public String apiBase() {
        return base + "/Api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The stored user as the app sees it, plus tradePassword and the uncollected "mined" list; null if unknown. */
    public synchronized JsonObject user(String mobile) {
        User u = users.get(mobile);
        if (u == null) return null;
        JsonObject o = GSON.toJsonTree(fresh(u)).getAsJsonObject();
        o.addProperty("tradePassword", u.tradePassword);
        o.add("mined", GSON.toJsonTree(u.mined));
        return o;
    }

    /** The stored boat (inventory etc.); null if unknown. */
    public synchronized JsonObject ship(int shipId) {
        for (Ship s : ships) if (s.shipId == shipId) return GSON.toJsonTree(s).getAsJsonObject();
        return null;
    }

    /** Every request so far, as logged: "User/login {mobile=..., ...}" (files: their path). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    /** Parameters of the latest request to a path such as "User/login" (uploaded files: their URL); null if none. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** Bytes of a served or uploaded file, by URL or path; null if none. */
    public synchronized byte[] file(String url) {
        return files.get(url.startsWith(base) ? url.substring(base.length()) : url);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            boolean api = path.startsWith("/Api/");
            String key = api ? path.substring(5) : path;
            String line = key + " " + p;
            System.out.println(line);
            log.add(line);
            lastParams.put(key, p);
            if (!api) {
                byte[] f = files.get(path);
                send(ex, f == null ? 404 : 200, contentType(path), f == null ? "not found".getBytes() : f);
                return;
            }
            JsonObject out;
            try {
                out = call(key, p);
            } catch (Refused r) {
                out = envelope(r.status, r.getMessage(), new JsonObject());
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** Query string, then the body: form-encoded or multipart (files are stored and their URL becomes the value). */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(buf.toByteArray(), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else {
            form(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) continue;
            if (fileName == null) {
                p.put(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                String path = "/upload/" + (++uploads) + "-" + fileName.replaceAll("[^\\w.-]", "_");
                files.put(path, bytes);
                p.put(name, base + path);
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- the API ----

    private JsonObject call(String api, Map<String, String> p) {
        if (api.equals("User/login")) return login(p);
        if (api.equals("Setting/getVersion")) return envelope(200, OK, GSON.toJsonTree(version));
        User u = auth(p);
        switch (api) {
            case "User/userInfo":
                return ok(OK, "user", fresh(u));
            case "Advert/getByName":
                return ok(OK, "advertList", adverts);
            case "Notice/getNoticeList":
                return ok(OK, "noticeList", page(notices, p), "total", notices.size());
            case "Setting/isShowTransferCurrency":
                return ok(OK, "isShowTransferCurrency", u.showTransfer);
            case "Ship/shipList":
                return ok(OK, "shipList", page(ships, p), "total", ships.size());
            case "Ship/shipInfo":
                return envelope(200, OK, GSON.toJsonTree(ship(p)));
            case "Ship/buyShip":
                return buyShip(u, p);
            case "User/myShipMined":
                return ok(OK, "list", u.mined, "totalMiningRate", miningRate(u));
            case "User/getMinedCurrency":
                return collect(u, p);
            case "Line/lineInfo":
                return lineInfo();
            case "Trade/tradeList":
                return tradeList(p);
            case "Trade/tradeOrderList":
                return ok(OK, "tradeOrderList", page(tradeOrders, p), "total", tradeOrders.size());
            case "User/updateTradeInfo":
                return updateTradeInfo(u, p);
            case "User/updateAvatar":
                if (empty(p.get("avatar"))) throw new Refused(201, "请上传照片");
                u.avatar = p.get("avatar");
                u.auditStatus = 0;
                return ok("提交成功，等待审核", "user", fresh(u));
            default:
                throw new Refused(404, "未知接口 " + api);
        }
    }

    /** password is the MD5 hex when encode=1, else plain text. */
    private JsonObject login(Map<String, String> p) {
        User u = users.get(p.get("mobile"));
        String password = String.valueOf(p.get("password"));
        if (!"1".equals(p.get("encode"))) password = md5(password);
        if (u == null || !u.password.equalsIgnoreCase(password)) throw new Refused(201, "账号或密码错误");
        u.token = UUID.randomUUID().toString().replace("-", "");
        return ok("登录成功", "user", fresh(u));
    }

    private User auth(Map<String, String> p) {
        String token = p.get("token");
        if (empty(token)) throw new Refused(401, "请先登录");
        for (User u : users.values()) if (token.equals(u.token)) return u;
        throw new Refused(401, "登录已失效，请重新登录");
    }

    private Ship ship(Map<String, String> p) {
        int id = num(p.get("shipId"), -1);
        for (Ship s : ships) if (s.shipId == id) return s;
        throw new Refused(201, "矿艇不存在");
    }

    private JsonObject buyShip(User u, Map<String, String> p) {
        Ship s = ship(p);
        int number = num(p.get("number"), 0);
        if (number <= 0) throw new Refused(201, "请输入有效的购买数量");
        if (s.inventory < number) throw new Refused(201, "库存不足，仅剩" + s.inventory + "台");
        double total = round3(s.price * number);
        if (u.balance < total) throw new Refused(201, "余额不足");
        s.inventory -= number;
        u.balance = round3(u.balance - total);
        ShipOrder order = order(u, s, number, System.currentTimeMillis());
        return ok("购买成功", "user", fresh(u), "shipOrder", order);
    }

    private ShipOrder order(User u, Ship s, int number, long when) {
        ShipOrder o = new ShipOrder();
        o.userId = u.userId;
        o.shipId = s.shipId;
        o.name = s.name;
        o.logo = s.logo;
        o.number = number;
        o.price = s.price;
        o.totalPrice = round3(s.price * number);
        o.logTime = time(when);
        o.shipOrderNo = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(when)) + String.format("%04d", ++orderSeq);
        shipOrders.add(o);
        return o;
    }

    /** Sum of rate x number over the user's boats. */
    private double miningRate(User u) {
        double rate = 0;
        for (ShipOrder o : shipOrders) {
            if (o.userId != u.userId) continue;
            for (Ship s : ships) if (s.shipId == o.shipId) rate += s.rate * o.number;
        }
        return round3(rate);
    }

    private JsonObject collect(User u, Map<String, String> p) {
        for (Iterator<Mined> it = u.mined.iterator(); it.hasNext(); ) {
            Mined m = it.next();
            if (m.minedTime.equals(p.get("minedTime"))) {
                it.remove();
                u.balance = round3(u.balance + m.miningAmount);
                return ok("领取成功", "user", fresh(u), "miningAmount", m.miningAmount);
            }
        }
        throw new Refused(201, "该矿产不存在或已领取");
    }

    /** Today is the day of the newest point; yesterday's end is the last point before it. */
    private JsonObject lineInfo() {
        String today = dots.get(dots.size() - 1).day;
        List<Dot> todays = new ArrayList<>();
        Dot yesterdayEnd = null;
        float high = -Float.MAX_VALUE, low = Float.MAX_VALUE;
        for (Dot d : dots) {
            if (!d.day.equals(today)) {
                yesterdayEnd = d;
                continue;
            }
            todays.add(d);
            high = Math.max(high, d.value);
            low = Math.min(low, d.value);
        }
        JsonObject line = new JsonObject();
        line.addProperty("lineId", 1);
        line.addProperty("lineDate", today);
        line.addProperty("logTime", time(System.currentTimeMillis()));
        line.add("data", GSON.toJsonTree(todays));
        return ok(OK, "line", line, "todayStart", todays.get(0).value,
                "yesterdayEnd", yesterdayEnd == null ? 0 : yesterdayEnd.value, "todayHighest", high, "todayLowest", low);
    }

    /** type 0 is every side; keyword matches part of the mobile or the whole trade id. */
    private JsonObject tradeList(Map<String, String> p) {
        int type = num(p.get("type"), 0);
        String keyword = p.containsKey("keyword") ? p.get("keyword").trim() : "";
        List<Trade> hits = new ArrayList<>();
        for (Trade t : trades) {
            if ((type == 0 || t.type == type)
                    && (keyword.isEmpty() || t.mobile.contains(keyword) || String.valueOf(t.tradeId).equals(keyword))) {
                hits.add(t);
            }
        }
        return ok(OK, "tradeList", page(hits, p), "total", hits.size());
    }

    private JsonObject updateTradeInfo(User u, Map<String, String> p) {
        if (empty(p.get("wxPicture"))) throw new Refused(201, "请上传微信收款码");
        u.wxAccount = p.get("wxAccount");
        u.wxPicture = p.get("wxPicture");
        u.alipayAccount = p.get("alipayAccount");
        if (!empty(p.get("alipayPicture"))) u.alipayPicture = p.get("alipayPicture");
        u.bankName = p.get("bankName");
        u.bankNo = p.get("bankNo");
        u.branchBankName = p.get("branchBankName");
        u.tradePassword = p.get("tradePassword");
        u.isSubmitTradeInfo = 1;
        return ok("提交成功", "user", fresh(u));
    }

    /** Fills the fields computed from the rest of the state: own trades by side, and the balance's worth. */
    private User fresh(User u) {
        u.hasBuyTrade = 0;
        u.hasSellTrade = 0;
        for (Trade t : trades) {
            if (!t.mobile.equals(u.mobile)) continue;
            if (t.type == 1) u.hasBuyTrade = 1;
            else u.hasSellTrade = 1;
        }
        u.transMoney = round3(u.balance * dots.get(dots.size() - 1).value);
        return u;
    }

    // ---- helpers ----

    private static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** Status 200 with data built from key, value pairs. */
    private static JsonObject ok(String message, Object... kv) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) data.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return envelope(200, message, data);
    }

    /** pageNo from 1, pageSize 30 when not given. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int no = Math.max(1, num(p.get("pageNo"), 1)), size = Math.max(1, num(p.get("pageSize"), 30));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double round3(double d) {
        return Math.round(d * 1000) / 1000.0;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String picture(String name) {
        files.put("/upload/" + name, PNG);
        return base + "/upload/" + name;
    }

    // ---- seed ----

    private User addUser(int id, String mobile, String password, int audit, int account, double balance) {
        User u = new User();
        u.userId = id;
        u.mobile = mobile;
        u.password = md5(password);
        u.auditStatus = audit;
        u.isSubmitTradeInfo = account;
        u.balance = balance;
        u.recommendCode = "CM" + (100000 + id);
        users.put(mobile, u);
        return u;
    }

    private void seed(long now) {
        long hour = 3600_000L, day = 24 * hour;
        User a = addUser(1, "13800138000", "123456", 1, 1, 1000);
        a.realname = "张三";
        a.idCard = "110101199001011234";
        a.avatar = picture("avatar1.png");
        a.wxAccount = "zhangsan_wx";
        a.wxPicture = picture("wx1.png");
        a.bankName = "招商银行";
        a.bankNo = "6225880112345678";
        a.branchBankName = "北京分行";
        a.tradePassword = "123456";
        User b = addUser(2, "13700137000", "123456", 1, 0, 200);
        b.realname = "李四";
        b.idCard = "310101199202022345";
        b.avatar = picture("avatar2.png");
        b.showTransfer = 0;
        addUser(3, "13900139000", "123456", -1, 0, 50);
        for (int i = 0; i < 15; i++) addMined(a, round3(0.05 + 0.013 * i), now - (i + 1) * hour);
        for (int i = 0; i < 3; i++) addMined(b, round3(0.02 + 0.01 * i), now - (i + 1) * hour);

        String[] names = {"小型矿艇", "中型矿艇", "大型矿艇"};
        double[] prices = {10, 100, 1000}, rates = {0.005, 0.055, 0.6};
        int[] lives = {30, 60, 90}, stock = {100, 20, 2};
        for (int i = 0; i < names.length; i++) {
            Ship s = new Ship();
            s.shipId = i + 1;
            s.name = names[i];
            s.logo = picture("ship" + s.shipId + ".png");
            s.price = prices[i];
            s.rate = rates[i];
            s.dailyProduction = round3(rates[i] * 24);
            s.lifeCycle = lives[i];
            s.inventory = stock[i];
            ships.add(s);
        }
        order(a, ships.get(0), 2, now - 3 * day);

        Object[][] seedTrades = {{2, "13800138000", 50, 1.25}, {1, "13512345678", 100, 1.20}, {1, "13612345678", 30, 1.22},
                {2, "13712345678", 80, 1.30}, {1, "15012345678", 20, 1.18}, {2, "15112345678", 10, 1.35},
                {1, "18812345678", 60, 1.21}, {2, "18912345678", 40, 1.28}, {1, "13512349999", 15, 1.19}};
        for (Object[] r : seedTrades) {
            Trade t = new Trade();
            t.tradeId = trades.size() + 1;
            t.type = (Integer) r[0];
            t.mobile = (String) r[1];
            t.number = (Integer) r[2];
            t.price = (Double) r[3];
            trades.add(t);
        }
        String[] dealers = {"13512345678", "13712345678", "15012345678", "18912345678", "13612345678", "15112345678",
                "18812345678", "13800138000"};
        for (int i = 0; i < dealers.length; i++) {
            TradeOrder o = new TradeOrder();
            o.tradeOrderId = i + 1;
            o.type = i % 2 + 1;
            o.mobile = dealers[i];
            o.number = 10 + 5 * i;
            o.price = round3(1.2 + 0.01 * i);
            o.logTime = time(now - i * 7 * 60_000L);
            tradeOrders.add(o);
        }

        String[][] seedNotices = {{"系统升级公告", "本周六凌晨系统升级，暂停交易两小时"},
                {"新矿艇上线", "大型矿艇今日上线，数量有限"}, {"交易规则调整", "挂单单价调整为三位小数"}};
        for (int i = 0; i < seedNotices.length; i++) {
            Notice n = new Notice();
            n.noticeId = i + 1;
            n.title = seedNotices[i][0];
            n.summary = seedNotices[i][1];
            n.content = "<h3>" + n.title + "</h3><p>" + n.summary + "。</p>";
            n.logTime = time(now - i * day);
            notices.add(n);
        }
        files.put("/upload/guide.html", "<html><body><h3>新手指南</h3></body></html>".getBytes(StandardCharsets.UTF_8));
        String[][] seedAdverts = {{"新手指南", base + "/upload/guide.html"}, {"矿艇上新", ""}};
        for (int i = 0; i < seedAdverts.length; i++) {
            Advert ad = new Advert();
            ad.title = seedAdverts[i][0];
            ad.link = seedAdverts[i][1];
            ad.logo = picture("banner" + (i + 1) + ".png");
            adverts.add(ad);
        }

        float[] yesterday = {1.10f, 1.12f, 1.15f, 1.13f, 1.18f, 1.20f, 1.17f, 1.16f};
        float[] today = {1.19f, 1.22f, 1.25f, 1.21f, 1.27f, 1.24f};
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (float v : yesterday) addDot(dayFormat.format(new Date(now - day)), v);
        for (float v : today) addDot(dayFormat.format(new Date(now)), v);

        version.versionCode = 2;
        version.versionName = "1.1.0";
        version.url = base + "/download/app.apk";
        version.content = "1. 修复已知问题\n2. 优化交易体验";
        // An empty zip archive, the smallest valid APK container.
        byte[] apk = new byte[22];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 5;
        apk[3] = 6;
        files.put("/download/app.apk", apk);
    }

    private void addMined(User u, double amount, long when) {
        Mined m = new Mined();
        m.miningAmount = amount;
        m.minedTime = time(when);
        u.mined.add(m);
    }

    private void addDot(String day, float value) {
        Dot d = new Dot();
        d.day = day;
        d.value = value;
        dots.add(d);
    }
}
