// Cloud stand-in: plays the vendor's platform on 127.0.0.1 for the start command and the tests (in-memory data, no signature check).
package stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

/**
 * The app reaches it through its network-node domain: every API path is {@code <base>sajAppApi/api/<path>}.
 * Requests are form or JSON bodies plus query parameters; replies use the app's wrapper (error_code, error_msg).
 */
public class CloudStandIn {
    /** The user of the stand-in, and the demo account the login screen offers. */
    public static final String ACCOUNT = "installer";
    public static final String PASSWORD = "solar2024";
    public static final String DEMO = "demo";
    public static final String DEMO_PASSWORD = "1234";
    public static final String WRONG_PASSWORD_MSG = "Account or password incorrect";
    /** A new installer: no e-mail bound yet (a phone: AccountRoutes.NEWCOMER_PHONE), no repair orders, a password
     *  without digits. */
    public static final String NEWCOMER = "newcomer";
    public static final String NEWCOMER_PASSWORD = "sunshine";

    static final String API = "/sajAppApi/api/";
    /** The pay API's own base (the app's pay base URL setting points here). */
    static final String PAY_API = "/sajZoneApi-push/api/";
    /** Pay API endpoints are keyed "pay-api/<path>", apart from the main API's. */
    static final String PAY_KEY = "pay-api/";
    static final Gson GSON = new Gson();
    /** Message types: system notice, user message, company message. */
    static final String NOTICE = "1", USER = "2", COMPANY = "3";

    /** One account with its plants, alarms and messages. */
    static class User {
        final String uid, userId, loginName;
        /** Nickname, password hash, bound phone, e-mail (null: the default address, "": none) and head image change
         *  through the account endpoints. */
        String name, md5, phone = "", email, headImg = "";
        final List<Map<String, Object>> plants = new ArrayList<>();
        final List<Map<String, Object>> alarms = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();

        User(String userId, String loginName, String name, String password) {
            this.userId = userId;
            this.uid = "uid-" + userId;
            this.loginName = loginName;
            this.name = name;
            this.md5 = md5(password);
        }
    }

    private final HttpServer server;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Plants shared with visitors: shareId, plantUid, owner and target (users), targetUserName, sharePermission,
     *  shareDate. The owner's visitor lists and the target's shared plants read the same entries. */
    final List<Map<String, Object>> shares = new ArrayList<>();
    /** Endpoints by the path below {@link #API} ("plant/wd/getChartData") or by its last segment. */
    final Map<String, BiFunction<Map<String, String>, User, Object>> routes = new HashMap<>();
    /** Files served as they are (pictures, web pages), by their path below the domain ("img/promotion.png"). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Endpoints answered without a login. */
    final Set<String> open = new HashSet<>(Set.of("getNetworkNodeList", "login4B", "getLoginPageWindowsActivity", "bindingDeviceToken",
            "getData", "countryList", "GetCurrencyList", "getTimeZoneList"));
    // the platform's settings, the same for every caller; isForceCompleteInfo 1: completing the account is forced
    private static final Map<String, Object> SETTINGS = Map.of(
            "customerServicePhone", "+1 555 0100", "companyEmail", "support@example.com", "isForceCompleteInfo", 1);
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger served = new AtomicInteger();

    public CloudStandIn() throws IOException {
        seed();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    public CloudStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The pay API's base URL on this machine (ends in "/"). */
    public String payUrl() {
        return domainUrl() + PAY_API.substring(1);
    }

    /** The network-node domain the app is pointed at (ends in "/"). */
    public String domainUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Requests being answered now, and answered so far: the start command waits on them. */
    public int inFlight() {
        return inFlight.get();
    }

    public int served() {
        return served.get();
    }

    // ---- data ----

    private void seed() {
        User u = new User("1001", ACCOUNT, "Field Installer", PASSWORD);
        String[][] plants = { // name, type, status (1 normal, 2 alarm, 3 offline), kWp, today, month, total kWh
                {"Riverside Grid", "grid", "1", "49.5", "182.4", "4120.0", "356000"},
                {"Hillside Storage", "storage", "1", "12.0", "41.2", "905.5", "61250"},
                {"Farm AC-Coupled", "ac_coupled", "2", "30.0", "96.0", "2210.0", "118400"},
                {"School Mixed", "mixed", "3", "80.0", "0", "3320.0", "402100"},
                {"Depot Grid", "grid", "1", "100.0", "377.7", "8830.0", "1250000"}};
        for (String[] p : plants) u.plants.add(plant(p));
        u.alarms.add(alarm("A-17", "Grid overvoltage", "Farm AC-Coupled", 0));
        u.alarms.add(alarm("A-18", "PV insulation fault", "Farm AC-Coupled", 0));
        u.alarms.add(alarm("A-19", "Battery over temperature", "Hillside Storage", 1));
        u.alarms.add(alarm("A-20", "Communication lost", "School Mixed", 2));
        u.messages.add(message("m1", NOTICE, "Platform maintenance on Sunday", false));
        u.messages.add(message("m2", COMPANY, "New installer guide available", false));
        u.messages.add(message("m3", USER, "Plant Depot Grid shared with you", true));
        users.put(u.loginName, u);

        User d = new User("2001", DEMO, "Demo", DEMO_PASSWORD);
        d.plants.add(plant(new String[]{"Demo Grid", "grid", "1", "10.0", "35.5", "820.0", "15300"}));
        d.plants.add(plant(new String[]{"Demo Storage", "storage", "1", "8.0", "20.1", "410.0", "7600"}));
        d.messages.add(message("d1", NOTICE, "Welcome to the demo account", false));
        users.put(d.loginName, d);

        User n = new User("1002", NEWCOMER, "New Installer", NEWCOMER_PASSWORD);
        n.email = "";
        n.plants.add(plant(new String[]{"First Roof", "grid", "1", "6.0", "18.2", "402.0", "1200"}));
        users.put(n.loginName, n);
    }

    static Map<String, Object> plant(String[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("plantName", p[0]);
        m.put("plantType", p[1]);
        m.put("status", Integer.parseInt(p[2]));
        m.put("capacity", Double.parseDouble(p[3]));
        m.put("todayEnergy", Double.parseDouble(p[4]));
        m.put("monthEnergy", Double.parseDouble(p[5]));
        m.put("totalEnergy", Double.parseDouble(p[6]));
        return m;
    }

    /** state: 0 untreated, 1 processing, 2 done. */
    static Map<String, Object> alarm(String id, String name, String plant, int state) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alarmId", id);
        m.put("alarmName", name);
        m.put("plantName", plant);
        m.put("alarmState", state);
        return m;
    }

    static Map<String, Object> message(String id, String type, String title, boolean read) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", id);
        m.put("messageType", type);
        m.put("messageTitle", title);
        m.put("messageContent", title + ".");
        m.put("ifRead", read ? 1 : 0);
        m.put("contentType", 1);
        m.put("createDate", 1735725600000L);
        m.put("sendTime", 1735725600000L);
        m.put("publisher", "Stand-in Solar Ltd");
        m.put("url", "");
        return m;
    }

    // ---- endpoints, by the last segment of the path (or the whole path below the API) ----

    private void routes() {
        // each area's endpoints stand in a file of their own, registered here
        new PlantRoutes(this);
        new PlantDetailRoutes(this);
        new CloudControlRoutes(this);
        new PlantSetupRoutes(this);
        new RegisterStationRoutes(this);
        WarrantyCardRoutes cards = new WarrantyCardRoutes(this);
        new AccountRoutes(this);
        new AlarmDeviceRoutes(this);
        new OrderRoutes(this);
        new RemoteRoutes(this);
        new MaintenanceRoutes(this);
        new MeasureDeviceRoutes(this);
        new LegacyPlantRoutes(this);
        new SepRoutes(this);
        new BluetoothDeviceRoutes(this);
        new EmsRoutes(this);
        new FirmwareRoutes(this);
        new NetFunRoutes(this);
        new NetDeviceInfoRoutes(this);
        new NetDeviceSetRoutes(this);
        new PolicyRoutes(this);
        new MeterRoutes(this);
        new EmsDieselRoutes(this);
        new DieselRoutes(this);
        new ComSettingRoutes(this);
        new ComSysRoutes(this);
        new G100Routes(this);
        new PromotionRoutes(this, cards);
        routes.put("getNetworkNodeList", (q, u) -> {
            // the sites the app tells apart (CN: the China site; any other: international), each pointing here
            List<Map<String, Object>> sites = new ArrayList<>();
            for (String[] s : new String[][]{{"INTL", "International node", "Servers outside China"},
                    {"CN", "China node", "Servers in China"}}) {
                Map<String, Object> site = new LinkedHashMap<>();
                site.put("site", s[0]);
                site.put("i18nSite", s[1]);
                site.put("siteDesc", s[2]);
                site.put("siteDesc4INTL", s[2]);
                site.put("domainUrl", domainUrl());
                site.put("sitePicUrl", "");
                sites.add(site);
            }
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("siteSwitch", 1);
            node.put("selectNote", "Choose the server node");
            node.put("helpNote", "");
            node.put("reconfigNote", "");
            node.put("reconfigPicUrl", "");
            node.put("siteBeanList", sites);
            return ok("data", node);
        });
        routes.put("login4B", (q, u) -> {
            User found = users.get(q.getOrDefault("loginName", ""));
            if (found == null || !found.md5.equalsIgnoreCase(q.getOrDefault("password", ""))) {
                return error(10001, WRONG_PASSWORD_MSG);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, found);
            Map<String, Object> r = ok("token", token);
            r.put("bean", bean(found));
            return r;
        });
        routes.put("logout", (q, u) -> {
            tokens.values().removeIf(v -> v == u);
            return ok("data", true);
        });
        routes.put("userInfo", (q, u) -> ok("data", bean(u)));
        // platform settings by key: the support contacts and whether completing the account info is forced
        routes.put("getData", (q, u) -> ok("data", SETTINGS.getOrDefault(q.getOrDefault("key", ""), "")));
        routes.put("bindingDeviceToken", (q, u) -> ok("data", ""));
        // common lists the app loads at start (GlobalDataManager)
        routes.put("countryList", (q, u) -> ok("countryList", List.of(country("DE", "Germany", "49"),
                country("AU", "Australia", "61"), country("CN", "China", "86"))));
        routes.put("GetCurrencyList", (q, u) -> ok("currencyList", List.of(Map.of("text", "EUR", "value", "EUR"),
                Map.of("text", "AUD", "value", "AUD"), Map.of("text", "CNY", "value", "CNY"), Map.of("text", "USD", "value", "USD"))));
        routes.put("getTimeZoneList", (q, u) -> ok("data", List.of()));
        routes.put("getIndexPlantNum", (q, u) -> {
            int[] n = new int[4];
            double capacity = 0;
            for (Map<String, Object> p : u.plants) {
                n[(Integer) p.get("status")]++;
                capacity += (Double) p.get("capacity");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("totalPlantNum", u.plants.size());
            d.put("normalPlantNum", n[1]);
            d.put("alarmPlantNum", n[2]);
            d.put("offlinePlantNum", n[3]);
            d.put("totalCapacity", capacity);
            return ok("data", d);
        });
        routes.put("getIndexPlantElec", (q, u) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"todayEnergy", "monthEnergy", "totalEnergy"}) {
                double sum = 0;
                for (Map<String, Object> p : u.plants) sum += (Double) p.get(k);
                d.put(k, Math.round(sum * 100) / 100.0);
            }
            return ok("data", d);
        });
        routes.put("getIndexAlarmNum", (q, u) -> {
            int untreated = count(u.alarms, "alarmState", 0), processing = count(u.alarms, "alarmState", 1);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("untreatedAlarmNum", untreated);
            d.put("processingAlarmNum", processing);
            d.put("totalAlarmNum", u.alarms.size());
            return ok("data", d);
        });
        routes.put("getAppIndexMenuList", (q, u) -> {
            // code: what the home screen opens (1 scan a device to its H5 page, 2-4 H5 tools, 5 network card,
            // 6 warranty, 7 network configuration, 8 visitors, 9 favourites); type 2: second row
            Map<String, Object> scan = menu(1, 1, "Scan device"), tools = menu(2, 2, "Tools");
            scan.put("ref", domainUrl() + "h5/deviceInfo?from=scan");
            tools.put("ref", domainUrl() + "h5/tools");
            List<Map<String, Object>> first = List.of(scan, menu(9, 1, "Favourites"), menu(7, 1, "Network configuration"));
            List<Map<String, Object>> second = List.of(menu(5, 2, "Network card"), menu(6, 2, "Warranty"), menu(8, 2, "Visitors"), tools);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("firstLineMenu", first);
            d.put("secondLineMenu", second);
            return ok("data", d);
        });
        routes.put("getYwAppMenu", (q, u) -> ok("data", List.of("1", "2")));
        routes.put("getMyServiceH5Url", (q, u) -> ok("data", ""));
        routes.put("getNotReadNoticeCount", (q, u) -> ok("count", unread(u, NOTICE)));
        routes.put("getNotReadAlarmMessageCount", (q, u) -> ok("count", count(u.alarms, "alarmState", 0)));
        routes.put("getAppMsgInfo", (q, u) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sysNoticeLastTitle", lastTitle(u, NOTICE));
            d.put("sysNoticeUnread", unreadFlag(u, NOTICE));
            d.put("comMsgLastTitle", lastTitle(u, COMPANY));
            d.put("comMsgUnread", unreadFlag(u, COMPANY));
            d.put("sysPmUnread", unreadFlag(u, USER));
            d.put("comName", "Stand-in Solar Ltd");
            d.put("comIcon", "");
            d.put("showComMsg", 1);
            return ok("data", d);
        });
        routes.put("getSystemMsg", (q, u) -> list(u, NOTICE, q));
        routes.put("getUserSysMsg", (q, u) -> list(u, USER, q));
        routes.put("getUserCompanyMsg", (q, u) -> list(u, COMPANY, q));
        routes.put("setMsgRead", (q, u) -> {
            for (Map<String, Object> m : u.messages) {
                if (m.get("messageId").equals(q.get("messageId"))) m.put("ifRead", 1);
            }
            return ok("data", true);
        });
    }

    static Map<String, Object> country(String code, String name, String zoneCode) {
        return Map.of("code", code, "name", name, "zoneCode", zoneCode);
    }

    static Map<String, Object> menu(int code, int type, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("type", type);
        m.put("name", name);
        m.put("icon", "");
        m.put("ref", "");
        return m;
    }

    static Map<String, Object> bean(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("userId", u.userId);
        b.put("userUid", u.uid);
        b.put("loginName", u.loginName);
        b.put("name", u.name);
        b.put("aliases", u.name);
        b.put("email", u.email == null ? u.loginName + "@example.com" : u.email);
        b.put("phone", u.phone);
        b.put("mobile", "");
        b.put("userType", "1");
        b.put("userTypeEN", "Installer");
        b.put("roleName", "Installer");
        b.put("cloudUserType", "1");
        b.put("userIdentify", "1");
        b.put("country", "");
        b.put("city", "");
        b.put("address", "");
        b.put("fax", "");
        b.put("postcode", "");
        b.put("regTime", "2024-03-01 09:00:00");
        b.put("headImg", u.headImg);
        b.put("deposit", "0");
        b.put("wallet", "0");
        for (String flag : new String[]{"ifComConfig", "ifDeviceMaintenance", "ifExpertMode", "ifGridParameters",
                "ifRemoteSetting", "ifPayDeposit", "ifCanOrder", "ifQQ", "ifWechat", "ifEmail", "ifName", "ifPhone"}) {
            b.put(flag, flag.equals("ifName") || flag.equals("ifRemoteSetting")
                    || flag.equals("ifExpertMode") && u.loginName.equals(ACCOUNT) ? "1" : "0");
        }
        // "1": the account lacks it, and the app asks for it
        b.put("ifEmail", "".equals(u.email) ? "1" : "0");
        b.put("ifPhone", u.phone.isEmpty() ? "1" : "0");
        return b;
    }

    static int count(List<Map<String, Object>> list, String key, Object value) {
        int n = 0;
        for (Map<String, Object> m : list) if (value.equals(m.get(key))) n++;
        return n;
    }

    static int unread(User u, String type) {
        int n = 0;
        for (Map<String, Object> m : u.messages) if (type.equals(m.get("messageType")) && m.get("ifRead").equals(0)) n++;
        return n;
    }

    static String lastTitle(User u, String type) {
        String t = "";
        for (Map<String, Object> m : u.messages) if (type.equals(m.get("messageType"))) t = (String) m.get("messageTitle");
        return t;
    }

    /** 1 when a message of the type is unread (the message tab's flags), else 0. */
    static int unreadFlag(User u, String type) {
        return Math.min(1, unread(u, type));
    }

    /** A page of messages of one type (pageNo from 1, pageSize). */
    static Object list(User u, String type, Map<String, String> q) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : u.messages) if (type.equals(m.get("messageType"))) all.add(m);
        int size = parse(q.get("pageSize"), 20), from = (parse(q.get("pageNo"), 1) - 1) * size;
        List<Map<String, Object>> page = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        return ok("data", Map.of("list", page, "totalCount", all.size()));
    }

    static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", 0);
        r.put("error_msg", "");
        r.put(key, value);
        return r;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error_code", code);
        r.put("error_msg", msg);
        return r;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            byte[] file = files.get(path.substring(1));
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "text/html;charset=UTF-8");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            Map<String, String> q = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), q);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                form(body, q);
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            String below = path.startsWith(API) ? path.substring(API.length())
                    : path.startsWith(PAY_API) ? PAY_KEY + path.substring(PAY_API.length()) : null;
            BiFunction<Map<String, String>, User, Object> route = below == null ? null
                    : routes.containsKey(below) ? routes.get(below) : routes.get(name);
            Object reply;
            byte[] out;
            // One request at a time works on the users' data: the app sends several at once, and the data's maps,
            // filled as they are first read, are not made for two threads.
            synchronized (this) {
                if (route == null) {
                    System.err.println("[cloud] no endpoint for " + ex.getRequestMethod() + " " + path + " " + q.keySet());
                    reply = error(404, "Unknown endpoint " + path);
                } else {
                    User u = user(q);
                    if (u == null && !open.contains(name) && !open.contains(below)) {
                        reply = error(10004, "Login expired, please log in again");
                    } else {
                        reply = route.apply(q, u);
                    }
                }
                if (Boolean.getBoolean("cloud.log")) System.err.println("[cloud] " + path + " " + q + " -> " + GSON.toJson(reply));
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    /** The caller: its token, or else its uid (passKey, userUid or useruid). */
    private User user(Map<String, String> q) {
        String token = q.get("token");
        if (token != null && !token.isEmpty()) return tokens.get(token);
        for (String k : Arrays.asList("passKey", "userUid", "useruid")) {
            for (User u : users.values()) {
                if (u.uid.equals(q.get(k)) && tokens.containsValue(u)) return u;
            }
        }
        return null;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in alone until killed: prints its domain URL. */
    public static void main(String[] args) throws Exception {
        CloudStandIn c = new CloudStandIn().start();
        System.out.println("cloud stand-in at " + c.domainUrl() + "sajAppApi/api/ (account " + ACCOUNT + "/" + PASSWORD + ")");
        Thread.currentThread().join();
    }
}
