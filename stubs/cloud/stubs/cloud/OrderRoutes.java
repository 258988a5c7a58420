// Cloud stand-in, O&M area: repair orders (create, receive, confirm and pay, repair, acceptance, remarks,
// cancel, refund, evaluation), the orders open to service people nearby, and the "My service" web page.
package stubs.cloud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Orders live here with their receivers (the service people who offered a price), remarks and payments.
 * status: 1 waiting to be received, 2 received and waiting for the launcher to choose and pay, 3 being
 * repaired, 4 waiting for acceptance, 6 waiting for evaluation; currentStatus 7 cancelled, 11 refund
 * applied for. Payments are signed but never paid: the pay stand-ins answer unpaid, so an order waits at
 * status 2 until a test marks its payment paid.
 */
public class OrderRoutes {
    /** The other parties of the seeded orders: a plant owner and a service company. */
    static final String OWNER_UID = "uid-3001", OWNER_NAME = "Grace Owner";
    static final String SERVICE_UID = "uid-4001", SERVICE_NAME = "Sunfix Service", SERVICE_PHONE = "+1 555 0142";
    /** The service company's own login: it receives orders and reports repairs. */
    public static final String SERVICE_ACCOUNT = "sunfix", SERVICE_PASSWORD = "service2024";
    public static final String OWN_ORDER_MSG = "You cannot receive your own order";

    private final CloudStandIn cloud;
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Service companies of the O&M library, with the orders each served. */
    final List<Map<String, Object>> companies = new ArrayList<>();
    /** O&M deposits by user uid: amount paid, and whether its refund was applied for. */
    final Map<String, Map<String, Object>> deposits = new LinkedHashMap<>();
    /** Wallet payment passwords (MD5) by user uid. */
    final Map<String, String> payPasswords = new LinkedHashMap<>();
    /** The deposit a service person pays to take orders. */
    static final String DEPOSIT = "500";
    /** Signed payments by their prepay id: orderNo, receiveId, price, paid. */
    final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    private int seq = 3;
    /** The O&M area of each running stand-in, for the payment provider's notices. */
    private static final Map<CloudStandIn, OrderRoutes> AREAS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    OrderRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        AREAS.put(cloud, this);
        seed();
        Map<String, BiFunction<Map<String, String>, CloudStandIn.User, Object>> r = cloud.routes;
        r.put("opOrder/getOperationList", this::list);
        r.put("opOrder/getOrderByNo", (q, u) -> {
            Map<String, Object> o = find(q.get("orderNo"));
            return o == null ? CloudStandIn.error(20001, "No such order") : CloudStandIn.ok("data", view(o, u));
        });
        r.put("opOrder/getOrderDetailLaunch", (q, u) -> detail(q, u));
        r.put("opOrder/getOrderDetailReceive", (q, u) -> detail(q, u));
        r.put("opReceive/getWaitForConfirmedList", this::receivers);
        r.put("opOrder/getDeviceBrandList", (q, u) -> CloudStandIn.ok("data", List.of(brand("1", "Stand-in Inverters"),
                brand("2", "Other brand"))));
        r.put("opOrder/createOrder", this::create);
        r.put("opReceive/receiveOrder", this::receive);
        r.put("opOrder/cancelOrderReceive", this::cancelReceive);
        r.put("opOrder/cancelOrder", (q, u) -> launcherAction(q, u, o -> {
            if (status(o) > 2) return CloudStandIn.error(20010, "The order is being repaired: apply for a refund");
            o.put("currentStatus", "7");
            o.put("cancelReason", q.getOrDefault("cancelReason", ""));
            o.put("cancelTime", "2027-01-02 10:00");
            return withOrderNo(o);
        }));
        r.put("opOrder/applicationDrawback", (q, u) -> launcherAction(q, u, o -> {
            if (status(o) < 3) return CloudStandIn.error(20011, "Nothing was paid for this order");
            o.put("currentStatus", "11");
            o.put("refundReason", q.getOrDefault("cancelReason", ""));
            o.put("refundAmount", o.get("price"));
            return withOrderNo(o);
        }));
        r.put("opOrder/createRemarks", (q, u) -> launcherAction(q, u, o -> {
            String text = q.getOrDefault("desComment", "").trim(), photos = q.getOrDefault("desPhotos", "");
            if (text.isEmpty() && photos.isEmpty()) return CloudStandIn.error(20012, "The remark is empty");
            @SuppressWarnings("unchecked") List<String> remarks = (List<String>) o.get("remarks");
            if (!text.isEmpty()) remarks.add(text);
            if (!photos.isEmpty()) o.put("remarkPhotos", photos);
            return withOrderNo(o);
        }));
        r.put("opOrder/createOperationResult", (q, u) -> {
            Map<String, Object> o = find(q.get("orderNo"));
            if (o == null) return CloudStandIn.error(20001, "No such order");
            if (u == null || !u.uid.equals(o.get("receiveId"))) return CloudStandIn.error(20013, "Only the chosen service person reports the repair");
            if (status(o) != 3) return CloudStandIn.error(20014, "The order is not being repaired");
            o.put("repairResult", q.getOrDefault("repairResult", ""));
            o.put("status", "4");
            return withOrderNo(o);
        });
        r.put("opOrder/createCheckOpinion", (q, u) -> launcherAction(q, u, o -> {
            if (status(o) != 4) return CloudStandIn.error(20015, "The order is not waiting for acceptance");
            o.put("checkOpinion", q.getOrDefault("checkOpinion", ""));
            o.put("status", "1".equals(q.get("checkStatus")) ? "6" : "3");
            return withOrderNo(o);
        }));
        r.put("opOrder/launchUserEvaluate", (q, u) -> launcherAction(q, u, o -> {
            if (status(o) != 6) return CloudStandIn.error(20016, "The order is not waiting for evaluation");
            o.put("isEvaluate", "1");
            o.put("serviceLevel", q.getOrDefault("bSatisfiedLevel", "5"));
            return withOrderNo(o);
        }));
        r.put("opOrder/getWxSign", (q, u) -> sign(q, u, true));
        r.put("opOrder/getAliSign", (q, u) -> sign(q, u, false));
        r.put("opOrder/getDistance", (q, u) -> {
            double km = km(num(q.get("originLatitude")), num(q.get("originLongitude")),
                    num(q.get("destinationLatitude")), num(q.get("destinationLongitude")));
            Map<String, Object> m = CloudStandIn.ok("distance", String.format("%.1f", km));
            m.put("duration", String.valueOf(Math.round(km * 2 + 5)));
            return m;
        });
        r.put("opOrderDetail/getMaintainPlantList", this::maintainable);
        // the login answers with the user's O&M state (wraps the login, which is keyed by its last segment)
        r.put("oppersonal/login4B", (q, u) -> withDeposit(cloud.routes.get("login4B").apply(q, u)));
        r.put("opOffice/list", this::offices);
        r.put("opWarehouse/serviceCompanyDetail", (q, u) -> {
            Map<String, Object> c = companyOf(q.get("companyUserId"));
            return c == null ? CloudStandIn.error(20020, "No such company") : CloudStandIn.ok("data", detailOf(c));
        });
        r.put("opWarehouse/companyOpRecord", (q, u) -> {
            Map<String, Object> c = companyOf(q.get("companyUserId"));
            if (c == null) return CloudStandIn.error(20020, "No such company");
            @SuppressWarnings("unchecked") List<Map<String, Object>> all = (List<Map<String, Object>>) c.get("records");
            Map<String, Object> m = CloudStandIn.ok("data", page(all, q));
            m.put("totalPage", (all.size() + 9) / 10);
            return m;
        });
        // the deposit asked for is the same for everyone: the app asks without a login
        r.put("opSettings/deposit", (q, u) -> CloudStandIn.ok("deposit", DEPOSIT));
        cloud.open.add("opSettings/deposit");
        r.put("pay/wxPay4Bond", (q, u) -> payment("deposit", u.uid, "platform", q.getOrDefault("totalFee", DEPOSIT), true));
        r.put("pay/aliPay4Bond", (q, u) -> payment("deposit", u.uid, "platform", q.getOrDefault("totalFee", DEPOSIT), false));
        r.put("opWithdrawal/apply", (q, u) -> {
            // the deposit back: only a paid one, only once
            Map<String, Object> d = deposits.get(u.uid);
            if (d == null || (Double) d.get("amount") <= 0) return CloudStandIn.error(20021, "No deposit was paid");
            if ((Boolean) d.get("refundApplied")) return CloudStandIn.error(20022, "The deposit refund was applied for already");
            if (Math.abs(num(q.get("price")) - (Double) d.get("amount")) > 0.001) return CloudStandIn.error(20023, "The amount is not the deposit paid");
            d.put("refundApplied", true);
            return CloudStandIn.ok("data", true);
        });
        r.put("wallet/modifyPassword", (q, u) -> {
            String md5 = q.getOrDefault("password", "");
            if (!md5.matches("[0-9a-fA-F]{32}")) return CloudStandIn.error(20024, "The payment password is not valid");
            payPasswords.put(u.uid, md5.toLowerCase());
            return CloudStandIn.ok("data", true);
        });
        // "My installation service" (entrance 1) and "Service management" (entrance 2): the web page of each
        r.put("oppersonal/getMyServiceH5Url", (q, u) -> CloudStandIn.ok("data", cloud.domainUrl() + "h5/myService/index.html?module="
                + q.getOrDefault("appEntranceType", "1") + "&userUid=" + u.uid));
    }

    /** The repair orders the user launched or repairs that are neither finished (status 1 to 4) nor cancelled. */
    static List<Map<String, Object>> openOrders(CloudStandIn cloud, CloudStandIn.User u) {
        List<Map<String, Object>> open = new ArrayList<>();
        OrderRoutes area = AREAS.get(cloud);
        if (area == null || u == null) return open;
        for (Map<String, Object> o : area.orders) {
            boolean mine = u.uid.equals(o.get("launchUserId")) || u.uid.equals(o.get("receiveId"));
            int status = area.status(o);
            if (mine && status >= 1 && status <= 4 && !"7".equals(o.get("currentStatus"))) open.add(o);
        }
        return open;
    }

    private void seed() {
        String me = cloud.users.get(CloudStandIn.ACCOUNT).uid;
        CloudStandIn.User service = new CloudStandIn.User(SERVICE_UID.substring(4), SERVICE_ACCOUNT, SERVICE_NAME, SERVICE_PASSWORD);
        service.phone = SERVICE_PHONE;
        cloud.users.put(service.loginName, service);
        deposits.put(service.uid, deposit(500));
        // the installer paid his deposit; the demo user paid none
        deposits.put(me, deposit(500));
        deposits.put(cloud.users.get(CloudStandIn.DEMO).uid, deposit(0));
        company(SERVICE_UID, SERVICE_NAME, SERVICE_PHONE, "8 Trade Street, Springfield", 39.92, 116.41, 4.6f, "2019-04-01",
                "<p>Inverter and battery repairs, panel cleaning.</p>", record("OP202612010007", "Riverside Grid", "2026-12-03", "5"),
                record("OP202611200003", "Depot Grid", "2026-11-22", "4"));
        company("uid-4002", "BrightVolt O&M", "+1 555 0177", "21 Mill Lane, Springfield", 39.97, 116.47, 4.1f, "2021-09-15",
                "<p>Grid inverters and monitoring.</p>", record("OP202610050001", "Hillside Storage", "2026-10-07", "4"));
        company("uid-4003", "GreenFix Solar", "+1 555 0199", "2 Harbour Road, Shelbyville", 40.10, 116.70, 3.8f, "2023-02-20",
                "<p>Cleaning and inspections.</p>");
        Map<String, Object> o1 = order("OP202701010001", "Farm AC-Coupled", "12 Farm Road, Springfield", me, "Field Installer",
                "2", "Inverter reports grid overvoltage every afternoon", "2027-01-01 09:30", 39.91, 116.40);
        receiver(o1, SERVICE_UID, SERVICE_NAME, SERVICE_PHONE, "350", "2027-01-05", "3.2");
        Map<String, Object> o2 = order("OP202701010002", "School Mixed", "3 School Lane, Springfield", me, "Field Installer",
                "3", "Plant offline since the storm", "2027-01-01 11:00", 39.93, 116.45);
        receiver(o2, SERVICE_UID, SERVICE_NAME, SERVICE_PHONE, "420", "2027-01-04", "5.8");
        o2.put("receiveId", SERVICE_UID);
        order("OP202701010003", "Lakeside Home", "7 Lake View, Springfield", OWNER_UID, OWNER_NAME,
                "1", "Panels produce 30% less than last month", "2027-01-02 08:15", 39.95, 116.42).put("offerPrice", "280");
    }

    private Map<String, Object> order(String no, String plant, String address, String launcher, String launcherName, String status,
                                      String description, String created, double lat, double lon) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", no);
        o.put("plantName", plant);
        o.put("address", address);
        o.put("latitude", lat);
        o.put("longitude", lon);
        o.put("contactName", launcherName);
        o.put("contactPhone", "+1 555 0100");
        o.put("deviceBrand", "1");
        o.put("desComment", description);
        o.put("perationTypeName", "Repair");
        o.put("questionTypeNames", description);
        o.put("desPhotos", "");
        o.put("status", status);
        o.put("currentStatus", "");
        o.put("isEvaluate", "0");
        o.put("launchUserId", launcher);
        o.put("launchUserName", launcherName);
        o.put("receiveId", "");
        o.put("createDate", created);
        o.put("overDate", "2027-01-10");
        o.put("offerPrice", "");
        o.put("receivers", new ArrayList<Map<String, Object>>());
        o.put("remarks", new ArrayList<String>());
        orders.add(o);
        return o;
    }

    private static void receiver(Map<String, Object> o, String uid, String name, String phone, String price, String by, String km) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("receiveId", uid);
        r.put("receiveUserName", name);
        r.put("phone", phone);
        r.put("price", price);
        r.put("estimateTime", by);
        r.put("distance", km);
        r.put("status", "1");
        receivers(o).add(r);
    }

    private static Map<String, Object> deposit(double amount) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", amount);
        d.put("refundApplied", false);
        return d;
    }

    @SafeVarargs
    private final void company(String uid, String name, String phone, String address, double lat, double lon, float score,
                               String since, String description, Map<String, Object>... records) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userId", uid);
        c.put("name", name);
        c.put("phone", phone);
        c.put("address", address);
        c.put("latitude", lat);
        c.put("longitude", lon);
        c.put("synthesizeScore", score);
        c.put("createTime", since);
        c.put("description", description);
        c.put("records", new ArrayList<>(List.of(records)));
        companies.add(c);
    }

    private static Map<String, Object> record(String orderNo, String plant, String finished, String evaluate) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderNo", orderNo);
        r.put("plantName", plant);
        r.put("finishTime", finished);
        r.put("evaluate", evaluate);
        return r;
    }

    private Map<String, Object> companyOf(String uid) {
        for (Map<String, Object> c : companies) if (c.get("userId").equals(uid)) return c;
        return null;
    }

    /** The login's user bean with the O&M state: the deposit and whether orders may be taken. */
    @SuppressWarnings("unchecked")
    private Object withDeposit(Object reply) {
        if (!(reply instanceof Map) || !(((Map<String, Object>) reply).get("bean") instanceof Map)) return reply;
        Map<String, Object> bean = (Map<String, Object>) ((Map<String, Object>) reply).get("bean");
        Map<String, Object> d = deposits.get((String) bean.get("userUid"));
        if (d == null) return reply;
        boolean paid = (Double) d.get("amount") > 0;
        bean.put("deposit", d.get("amount"));
        bean.put("ifPayDeposit", paid ? "1" : "0");
        bean.put("ifCanOrder", paid ? "1" : "0");
        return reply;
    }

    private static Map<String, Object> brand(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> receivers(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("receivers");
    }

    Map<String, Object> find(String orderNo) {
        for (Map<String, Object> o : orders) if (o.get("orderNo").equals(orderNo)) return o;
        return null;
    }

    static int status(Map<String, Object> o) {
        return CloudStandIn.parse((String) o.get("status"), 0);
    }

    private static Map<String, Object> offerOf(Map<String, Object> o, String uid) {
        for (Map<String, Object> r : receivers(o)) if (r.get("receiveId").equals(uid)) return r;
        return null;
    }

    /** The order as the caller sees it: its own offer when it received the order, else the chosen one. */
    private Map<String, Object> view(Map<String, Object> o, CloudStandIn.User u) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("receivers");
        v.remove("remarks");
        v.put("latitude", String.valueOf(o.get("latitude")));
        v.put("longitude", String.valueOf(o.get("longitude")));
        String chosen = (String) o.get("receiveId");
        Map<String, Object> offer = !chosen.isEmpty() ? offerOf(o, chosen) : u == null ? null : offerOf(o, u.uid);
        if (offer != null) {
            v.put("receiveId", offer.get("receiveId"));
            v.put("receiveUserName", offer.get("receiveUserName"));
            v.put("price", offer.get("price"));
        } else {
            v.put("price", o.get("offerPrice"));
        }
        return v;
    }

    private Object list(Map<String, String> q, CloudStandIn.User u) {
        String status = q.getOrDefault("status", ""), name = q.getOrDefault("plantName", "").toLowerCase();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            boolean involved = u.uid.equals(o.get("launchUserId")) || offerOf(o, u.uid) != null;
            if (!involved || (!status.isEmpty() && !status.equals(o.get("status")))) continue;
            if (!name.isEmpty() && !((String) o.get("plantName")).toLowerCase().contains(name)) continue;
            mine.add(view(o, u));
        }
        mine.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createDate")).reversed());
        Map<String, Object> r = CloudStandIn.ok("data", page(mine, q));
        r.put("count", String.valueOf(mine.size()));
        return r;
    }

    static <T> List<T> page(List<T> all, Map<String, String> q) {
        int no = Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1)), size = Math.max(1, CloudStandIn.parse(q.get("pageSize"), 10));
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Object detail(Map<String, String> q, CloudStandIn.User u) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        Map<String, Object> d = new LinkedHashMap<>();
        @SuppressWarnings("unchecked") List<String> remarks = (List<String>) o.get("remarks");
        d.put("desComment", String.join("\n", remarks));
        d.put("desPhotos", o.getOrDefault("remarkPhotos", ""));
        d.put("desVoice", "");
        d.put("desVoiceLen", "0");
        Map<String, Object> chosen = offerOf(o, (String) o.get("receiveId"));
        d.put("receiveUserName", chosen == null ? "" : chosen.get("receiveUserName"));
        d.put("receivePhone", chosen == null ? "" : chosen.get("phone"));
        d.put("distance", chosen == null ? "" : chosen.get("distance"));
        d.put("estimateTime", chosen == null ? "" : chosen.get("estimateTime"));
        d.put("serviceLevel", o.getOrDefault("serviceLevel", "4"));
        d.put("repairResult", o.getOrDefault("repairResult", ""));
        d.put("checkOpinion", o.getOrDefault("checkOpinion", ""));
        d.put("refundAmount", o.getOrDefault("refundAmount", ""));
        d.put("refundReason", o.getOrDefault("refundReason", ""));
        return CloudStandIn.ok("data", d);
    }

    private Object receivers(Map<String, String> q, CloudStandIn.User u) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        List<Map<String, Object>> all = receivers(o);
        int size = Math.max(1, CloudStandIn.parse(q.get("pageSize"), 10));
        Map<String, Object> r = CloudStandIn.ok("data", page(all, q));
        r.put("totalPage", String.valueOf((all.size() + size - 1) / size));
        return r;
    }

    private Object create(Map<String, String> q, CloudStandIn.User u) {
        String plant = q.getOrDefault("plantName", "").trim(), description = q.getOrDefault("desComment", "").trim();
        if (plant.isEmpty() || description.isEmpty()) return CloudStandIn.error(20002, "Plant and fault description are required");
        String no = String.format("OP20270102%04d", ++seq);
        Map<String, Object> o = order(no, plant, q.getOrDefault("address", ""), u.uid, u.name, "1", description,
                "2027-01-02 12:" + String.format("%02d", seq % 60), num(q.get("latitude")), num(q.get("longitude")));
        o.put("contactName", q.getOrDefault("contactName", ""));
        o.put("contactPhone", q.getOrDefault("contactPhone", ""));
        o.put("deviceBrand", q.getOrDefault("deviceBrand", ""));
        o.put("desPhotos", q.getOrDefault("desPhotos", ""));
        return withOrderNo(o);
    }

    private Object receive(Map<String, String> q, CloudStandIn.User u) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        if (u.uid.equals(o.get("launchUserId"))) return CloudStandIn.error(20003, OWN_ORDER_MSG);
        if (status(o) > 2 || !"".equals(o.get("currentStatus"))) return CloudStandIn.error(20004, "The order is no longer open");
        if (offerOf(o, u.uid) != null) return CloudStandIn.error(20005, "You have received this order already");
        if (num(q.get("price")) <= 0) return CloudStandIn.error(20006, "Please offer a price");
        // the distance from the service person's base (the stand-in's town centre) to the plant
        receiver(o, u.uid, u.name, u.phone, q.get("price"), q.getOrDefault("estimateTime", ""), !located(o) ? ""
                : String.format("%.1f", km(39.90, 116.39, (Double) o.get("latitude"), (Double) o.get("longitude"))));
        o.put("status", "2");
        return withOrderNo(o);
    }

    private Object cancelReceive(Map<String, String> q, CloudStandIn.User u) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        if (status(o) > 2) return CloudStandIn.error(20007, "The order was confirmed already");
        if (!receivers(o).removeIf(r -> r.get("receiveId").equals(u.uid))) return CloudStandIn.error(20008, "You have not received this order");
        if (receivers(o).isEmpty()) o.put("status", "1");
        return withOrderNo(o);
    }

    private Object launcherAction(Map<String, String> q, CloudStandIn.User u,
                                  java.util.function.Function<Map<String, Object>, Object> action) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        if (!u.uid.equals(o.get("launchUserId"))) return CloudStandIn.error(20009, "Only the launcher of the order can do this");
        return action.apply(o);
    }

    private static Map<String, Object> withOrderNo(Map<String, Object> o) {
        return CloudStandIn.ok("orderNo", o.get("orderNo"));
    }

    /**
     * Signs the payment of a receiver's price; the payment stays unpaid until it is marked paid. Wrong
     * receiver or price is refused.
     */
    private Object sign(Map<String, String> q, CloudStandIn.User u, boolean wechat) {
        Map<String, Object> o = find(q.get("orderNo"));
        if (o == null) return CloudStandIn.error(20001, "No such order");
        if (!u.uid.equals(o.get("launchUserId"))) return CloudStandIn.error(20009, "Only the launcher of the order can pay it");
        if (status(o) != 2) return CloudStandIn.error(20017, "The order is not waiting for payment");
        Map<String, Object> offer = offerOf(o, q.getOrDefault("receiveId", ""));
        if (offer == null) return CloudStandIn.error(20018, "No such receiver");
        if (Math.abs(num(q.get("payPrice")) - num((String) offer.get("price"))) > 0.001) return CloudStandIn.error(20019, "The price does not match the offer");
        return payment("order", (String) o.get("orderNo"), (String) offer.get("receiveId"), (String) offer.get("price"), wechat);
    }

    /**
     * The payment provider's notice that the newest signed payment for an order (or a user's deposit)
     * went through. The pay stand-ins never pay, so only a test sends it. A paid order is being repaired
     * by the receiver whose price was paid; a paid deposit lets its user take orders.
     */
    public static boolean paymentReceived(CloudStandIn cloud, String ref) {
        OrderRoutes area = AREAS.get(cloud);
        if (area == null) return false;
        Map<String, Object> last = null;
        for (Map<String, Object> p : area.payments.values()) if (p.get("ref").equals(ref) && !(Boolean) p.get("paid")) last = p;
        if (last == null) return false;
        last.put("paid", true);
        if ("deposit".equals(last.get("kind"))) {
            area.deposits.put(ref, deposit(num((String) last.get("price"))));
            return true;
        }
        Map<String, Object> o = area.find(ref);
        if (o == null || status(o) != 2) return false;
        o.put("receiveId", last.get("payee"));
        o.put("status", "3");
        return true;
    }

    /** A signed, unpaid payment in WeChat's (prepay fields) or Alipay's (order string) form. */
    Map<String, Object> payment(String kind, String ref, String payee, String price, boolean wechat) {
        String id = "prepay-" + kind + "-" + (payments.size() + 1);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("kind", kind);
        p.put("ref", ref);
        p.put("payee", payee);
        p.put("price", price);
        p.put("paid", false);
        payments.put(id, p);
        String nonce = CloudStandIn.md5(id).substring(0, 16), time = "1798761600";
        if (wechat) {
            Map<String, Object> m = CloudStandIn.ok("appid", "wx-stand-in");
            m.put("partnerid", "1900000001");
            m.put("prepayid", id);
            m.put("noncestr", nonce);
            m.put("package", "Sign=WXPay");
            m.put("timestamp", time);
            // The sign here is an MD5 of only the prepay id, nonce and timestamp, with no merchant
            // key, and the timestamp is fixed rather than the current time. WeChat Pay instead
            // checks a sign made over all the payment fields with the merchant's key, so it would
            // not accept this payment.
            m.put("sign", CloudStandIn.md5(id + nonce + time).toUpperCase());
            return m;
        }
        // Alipay's app payment expects an order string signed with the merchant's RSA key and
        // naming its sign type. This string instead carries an MD5 of its own fields and no sign
        // type, so Alipay itself would reject it.
        String order = "app_id=2021000000000001&out_trade_no=" + id + "&total_amount=" + price + "&subject=" + kind + "+" + ref;
        return CloudStandIn.ok("sign", order + "&sign=" + CloudStandIn.md5(order));
    }

    /** Orders of others waiting to be received, with their distance from the caller's place. */
    private Object maintainable(Map<String, String> q, CloudStandIn.User u) {
        double lat = num(q.get("latitude")), lon = num(q.get("longitude"));
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (u.uid.equals(o.get("launchUserId")) || status(o) > 2 || !"".equals(o.get("currentStatus"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderNo", o.get("orderNo"));
            m.put("plantName", o.get("plantName"));
            m.put("address", o.get("address"));
            m.put("latitude", o.get("latitude"));
            m.put("longitude", o.get("longitude"));
            m.put("status", status(o));
            m.put("offerPrice", o.get("offerPrice"));
            m.put("offerType", 1);
            m.put("perationTypeName", "Repair");
            m.put("questionTypeNames", o.get("desComment"));
            m.put("finishTime", o.get("overDate"));
            m.put("remainingTime", "8 days");
            m.put("createDate", o.get("createDate"));
            m.put("distance", lat == 0 && lon == 0 || !located(o) ? "" : String.format("%.1f", km(lat, lon, (Double) o.get("latitude"), (Double) o.get("longitude"))));
            open.add(m);
        }
        switch (CloudStandIn.parse(q.get("orderByIndex"), 1)) {
            case 3: open.sort(Comparator.comparingDouble(m -> num((String) m.get("offerPrice")))); break;
            case 4: open.sort(Comparator.comparingDouble((Map<String, Object> m) -> num((String) m.get("offerPrice"))).reversed()); break;
            case 5: open.sort(Comparator.comparing(m -> (String) m.get("createDate"))); break;
            case 6: open.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createDate")).reversed()); break;
            // an order without a place comes last
            default: open.sort(Comparator.comparingDouble(m -> "".equals(m.get("distance")) ? Double.MAX_VALUE : num((String) m.get("distance"))));
        }
        int size = Math.max(1, CloudStandIn.parse(q.get("pageSize"), 10));
        Map<String, Object> r = CloudStandIn.ok("data", page(open, q));
        r.put("totalPage", (open.size() + size - 1) / size);
        return r;
    }

    /** The service companies, nearest first (orderBy 2), by orders served (1) or by score (3); type 1 ascending. */
    private Object offices(Map<String, String> q, CloudStandIn.User u) {
        double lat = num(q.get("latitude")), lon = num(q.get("longitude"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : companies) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.remove("records");
            m.remove("description");
            m.put("operationNum", String.valueOf(((List<?>) c.get("records")).size()));
            m.put("distance", Math.round(km(lat, lon, (Double) c.get("latitude"), (Double) c.get("longitude")) * 1000));
            m.put("status", "1");
            all.add(m);
        }
        Comparator<Map<String, Object>> by;
        switch (CloudStandIn.parse(q.get("orderBy"), 2)) {
            case 1: by = Comparator.comparingInt(m -> Integer.parseInt((String) m.get("operationNum"))); break;
            case 3: by = Comparator.comparingDouble(m -> (Float) m.get("synthesizeScore")); break;
            default: by = Comparator.comparingLong(m -> (Long) m.get("distance"));
        }
        boolean nearestFirst = CloudStandIn.parse(q.get("orderBy"), 2) == 2;
        all.sort("1".equals(q.get("type")) || nearestFirst ? by : by.reversed());
        int size = Math.max(1, CloudStandIn.parse(q.get("pageSize"), 10));
        Map<String, Object> r = CloudStandIn.ok("list", page(all, q));
        r.put("totalPage", (all.size() + size - 1) / size);
        return r;
    }

    private static Map<String, Object> detailOf(Map<String, Object> c) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"name", "phone", "address", "createTime", "description", "synthesizeScore"}) d.put(k, c.get(k));
        d.put("operationNum", String.valueOf(((List<?>) c.get("records")).size()));
        return d;
    }

    /** An order created without a place has none (0, 0). */
    private static boolean located(Map<String, Object> o) {
        return (Double) o.get("latitude") != 0 || (Double) o.get("longitude") != 0;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lon2 - lon1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }
}
