// Cloud stand-in, warranty and billing area: device warranties and their screen options, warranty
// extension orders, IoT network cards with their prices, card orders, invoice titles and addresses,
// coupons. Payments are never confirmed here: every order stays unpaid.
package stubs.cloud;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Data per user, kept here beside the user: warranty devices, warranty orders, network cards, card
 * orders, invoice titles and addresses, coupons. Orders get numbers from one counter.
 */
class WarrantyCardRoutes {
    static final String NO_DEVICE_MSG = "No device found with serial number %s";
    static final String ORDER_NOT_FOUND_MSG = "Order not found";
    static final String PAID_ORDER_MSG = "A paid order cannot be deleted";
    /** Order pay states: 0 unpaid, 1 paid (only a test may set it). */
    static final int UNPAID = 0;
    static final int MAX_YEARS = 10;

    private final CloudStandIn cloud;
    private final AtomicInteger orderSeq = new AtomicInteger(1);
    final Map<CloudStandIn.User, List<Map<String, Object>>> devices = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> warrantyOrders = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> cards = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> cardOrders = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> titles = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> addrs = new LinkedHashMap<>();
    final Map<CloudStandIn.User, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    /** Cards the platform knows that are in no device yet: binding one gives it to the device's owner. */
    final List<Map<String, Object>> spareCards = new ArrayList<>();

    WarrantyCardRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        for (CloudStandIn.User u : cloud.users.values()) {
            for (Map<CloudStandIn.User, List<Map<String, Object>>> m : List.of(devices, warrantyOrders, cards, cardOrders, titles, addrs, coupons)) {
                m.put(u, new ArrayList<>());
            }
        }
        CloudStandIn.User installer = cloud.users.get(CloudStandIn.ACCOUNT);
        // sn, type (1 inverter, 2 battery, 3 AC-coupled), plant, months, start, end, under warranty
        devices.get(installer).add(device("H2M37T0446Y384956", 1, "Hillside Storage", "60", "2023-07-15", "2028-07-15", true));
        devices.get(installer).add(device("B2P10K2306B000777", 2, "Hillside Storage", "120", "2023-07-15", "2033-07-15", true));
        devices.get(installer).add(device("R5N01L2701P824081", 1, "Riverside Grid", "36", "2021-01-20", "2024-01-20", false));
        devices.get(installer).add(device("A3C38V0646X282584", 3, "Farm AC-Coupled", "60", "2022-05-02", "2027-05-02", true));
        devices.get(installer).get(1).put("batDischarCapStr", "18.4 MWh");
        CloudStandIn.User demo = cloud.users.get(CloudStandIn.DEMO);
        if (demo != null) devices.get(demo).add(device("D1G10K2401E000001", 1, "Demo Grid", "60", "2024-01-10", "2029-01-10", true));

        cloud.routes.put("performancewarranty/getWarrantyList", (q, u) -> {
            String keyword = q.getOrDefault("keyword", "").trim().toUpperCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> d : devices.get(u)) {
                if (!keyword.isEmpty() && !((String) d.get("sn")).contains(keyword)) continue;
                if (q.containsKey("deviceType") && !q.get("deviceType").equals(String.valueOf(d.get("type")))) continue;
                if (!matchesOptions(d, q.get("optionIds"))) continue;
                found.add(d);
            }
            if (found.isEmpty() && !keyword.isEmpty()) return CloudStandIn.error(1, String.format(NO_DEVICE_MSG, keyword));
            return CloudStandIn.ok("data", slice(found, q));
        });
        cloud.routes.put("performancewarranty/getScreenOptions", (q, u) -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            groups.add(group("Warranty status", "", option("status-in", "In warranty"), option("status-out", "Out of warranty")));
            groups.add(group("Extended warranty", "Only devices bought with an extension",
                    option("slave-yes", "With extension"), option("slave-no", "Without extension")));
            return CloudStandIn.ok("data", groups);
        });
        cloud.routes.put("performancewarranty/getWarrantyInfo", (q, u) -> {
            Map<String, Object> d = device(u, q.get("sn"));
            if (d == null) return CloudStandIn.error(1, String.format(NO_DEVICE_MSG, q.get("sn")));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("deviceInfo", List.of(row("Serial number", d.get("sn")), row("Plant", d.get("plantName")),
                    row("Device type", TYPE_NAMES[(Integer) d.get("type")])));
            info.put("deviceWarranty", List.of(row("Period", d.get("deviceWarrantyPeriod") + " months"),
                    row("Start", d.get("deviceWarrantyStartDate")), row("End", d.get("deviceWarrantyEndDate")),
                    row("Status", Integer.valueOf(1).equals(d.get("isDeviceUnderWarranty")) ? "In warranty" : "Out of warranty")));
            List<Map<String, Object>> slave = new ArrayList<>();
            if (Integer.valueOf(1).equals(d.get("isShowSlaveWarranty"))) {
                slave.add(row("Period", d.get("slaveWarrantyPeriod") + " months"));
                slave.add(row("End", d.get("slaveWarrantyEndDate")));
            }
            info.put("slaveWarranty", slave);
            info.put("performanceWarranty", (Integer) d.get("type") == 2
                    ? List.of(row("Total discharge", d.get("batDischarCapStr")), row("Capacity retained", "96 %")) : List.of());
            return CloudStandIn.ok("data", info);
        });

        // warranty extension: the fee of a year per device type, orders made from it
        cloud.routes.put("warrantyExtend/getWarrantyFeeDeviceTypeList", (q, u) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("currency", "EUR");
            info.put("feeList", List.of(fee(1, 39.0), fee(2, 59.0), fee(3, 45.0)));
            info.put("maxYears", MAX_YEARS);
            return CloudStandIn.ok("data", info);
        });
        cloud.routes.put("warrantyExtension/warrantyExtensionOrder", (q, u) -> {
            List<String> sns = new ArrayList<>();
            double yearSum = 0;
            for (String sn : q.getOrDefault("deviceSns", "").split(",")) {
                if (sn.isBlank()) continue;
                Map<String, Object> d = device(u, sn);
                if (d == null) return CloudStandIn.error(1, String.format(NO_DEVICE_MSG, sn));
                sns.add((String) d.get("sn"));
                yearSum += yearFee((Integer) d.get("type"));
            }
            if (sns.isEmpty()) return CloudStandIn.error(1, "Choose the devices to extend");
            int years = CloudStandIn.parse(q.get("years"), 0);
            if (years < 1 || years > MAX_YEARS) return CloudStandIn.error(2, "Years must be 1 to " + MAX_YEARS);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("orderNo", "WE" + String.format("%06d", orderSeq.getAndIncrement()));
            o.put("deviceSns", String.join(",", sns));
            o.put("years", years);
            o.put("orderSum", String.format(Locale.ROOT, "%.2f", yearSum * years));
            o.put("currency", "EUR");
            o.put("payStatus", UNPAID);
            o.put("payType", q.getOrDefault("payType", ""));
            // Each warranty order gets this same fixed creation time, whatever day it is made,
            // where a real order service records the time the order was placed.
            o.put("createTime", "2026-12-17 09:30:00");
            warrantyOrders.get(u).add(0, o);
            return CloudStandIn.ok("data", o.get("orderNo"));
        });
        cloud.routes.put("warrantyExtend/getWarrantyOrderList", (q, u) -> CloudStandIn.ok("data", slice(warrantyOrders.get(u), q)));
        cloud.routes.put("warrantyExtend/getWarrantyOrderInfo", (q, u) -> {
            Map<String, Object> o = find(warrantyOrders.get(u), q.get("orderNo"));
            return o == null ? CloudStandIn.error(1, ORDER_NOT_FOUND_MSG) : CloudStandIn.ok("data", o);
        });
        cloud.routes.put("warrantyExtend/delWarrantyOrder", (q, u) -> {
            Map<String, Object> o = find(warrantyOrders.get(u), q.get("orderNo"));
            if (o == null) return CloudStandIn.error(1, ORDER_NOT_FOUND_MSG);
            if (!Integer.valueOf(UNPAID).equals(o.get("payStatus"))) return CloudStandIn.error(2, PAID_ORDER_MSG);
            warrantyOrders.get(u).remove(o);
            return CloudStandIn.ok("data", null);
        });
        // the payment providers' signs for an unpaid order: the app hands them to the wallet app
        cloud.routes.put("warrantyExtension/getWxSign", (q, u) -> wxSign(find(warrantyOrders.get(u), q.get("orderNo")), q));
        cloud.routes.put("warrantyExtension/getAliSign", (q, u) -> aliSign(find(warrantyOrders.get(u), q.get("orderNo"))));
        cardRoutes(installer);
    }

    // ---- network cards, card orders, invoices, coupons ----

    static final String CARD_PRICE = "12.00";
    static final String UNKNOWN_CARD_MSG = "Card %s is not one of yours";

    /** Pay API endpoints (keyed "pay-api/..."): answered with the pay envelope errorCode / errorMsg. */
    private void cardRoutes(CloudStandIn.User installer) {
        LocalDate today = LocalDate.now();
        cards.get(installer).add(card("89860000000000000011", "H2M37T0446Y384956", "Hillside Storage", today.plusDays(10)));
        cards.get(installer).add(card("89860000000000000012", "R5N01L2701P824081", "Riverside Grid", today.plusDays(200)));
        cards.get(installer).add(card("89860000000000000013", "A3C38V0646X282584", "Farm AC-Coupled", today.minusDays(5)));
        coupons.get(installer).add(coupon("CP-1", "Recharge 5 off", 5, 20, 0));
        coupons.get(installer).add(coupon("CP-2", "Recharge 10 off", 10, 50, 0));
        coupons.get(installer).add(coupon("CP-3", "Welcome 3 off", 3, 10, 1));
        coupons.get(installer).add(coupon("CP-4", "Spring 8 off", 8, 30, 2));
        titles.get(installer).add(title("T-1", "1", "Field Installer GmbH", "DE123456789", "1"));
        spareCards.add(card("89860000000000000099", "", "", today.plusDays(365)));
        for (String path : List.of("getPriceAndYear", "checkSN", "checkCcid", "checkDeviceModule", "saveDeviceModule", "getOrder",
                "deleteOrder", "updatePayType", "weixin/topay", "alipay/sign")) {
            cloud.open.add(CloudStandIn.PAY_KEY + path);
        }
        String pay = CloudStandIn.PAY_KEY;
        cloud.routes.put(pay + "getPriceAndYear", (q, u) -> payOk("data",
                Map.of("price", Double.parseDouble(CARD_PRICE), "currency", "EUR", "years", List.of(1, 2, 3))));
        cloud.routes.put(pay + "expireIot", (q, u) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String from = q.get("beginDate"), to = q.get("endDate");
            for (Map<String, Object> c : cards.get(u)) {
                String exp = (String) c.get("expireDate");
                if (from != null && exp.compareTo(from) < 0 || to != null && exp.compareTo(to) > 0) continue;
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("remainingDays", ChronoUnit.DAYS.between(today, LocalDate.parse(exp)));
                found.add(row);
            }
            Map<String, Object> r = payOk("data", slice(found, q));
            r.put("totalPage", Math.max(1, (found.size() + 9) / 10));
            return r;
        });
        cloud.routes.put("iot/checkSajIotRechargeCoopeExpireDate", (q, u) -> {
            for (String iotNo : q.getOrDefault("iotNos", "").split(",")) {
                if (find(cards.get(u), "iotNo", iotNo) == null) return CloudStandIn.error(1, String.format(UNKNOWN_CARD_MSG, iotNo));
            }
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(pay + "order", (q, u) -> {
            List<String> iotNos = new ArrayList<>();
            for (String iotNo : q.getOrDefault("iotNos", "").split(",")) {
                if (iotNo.isBlank()) continue;
                if (find(cards.get(u), "iotNo", iotNo) == null) return payError(String.format(UNKNOWN_CARD_MSG, iotNo));
                iotNos.add(iotNo);
            }
            int years = CloudStandIn.parse(q.get("years"), 0);
            if (iotNos.isEmpty() || years < 1 || years > 3) return payError("Choose the cards and 1 to 3 years");
            double sum = Double.parseDouble(CARD_PRICE) * years * iotNos.size(), off = 0;
            Map<String, Object> coupon = find(coupons.get(u), "couponId", q.get("couponId"));
            if (coupon != null) {
                if (!Integer.valueOf(0).equals(coupon.get("useStatus")) || (Double) coupon.get("fullSum") > sum) {
                    return payError("The coupon cannot be used for this order");
                }
                off = (Double) coupon.get("couponSum");
            }
            Map<String, Object> title = find(titles.get(u), "id", q.get("invoiceTitleId"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("orderNo", "CO" + String.format("%06d", orderSeq.getAndIncrement()));
            o.put("iotNos", String.join(",", iotNos));
            o.put("years", years);
            o.put("orderSum", money(sum));
            o.put("couponSum", money(off));
            o.put("paySum", money(sum - off));
            o.put("currency", "EUR");
            o.put("payType", "");
            o.put("payStatus", UNPAID);
            // As with warranty orders, each card order gets one fixed creation time here rather
            // than the moment it was made.
            o.put("createTime", "2026-12-17 10:15:00");
            o.put("invoiceTitle", title == null ? "" : title.get("title"));
            cardOrders.get(u).add(0, o);
            return payOk("data", o.get("orderNo"));
        });
        cloud.routes.put(pay + "updatePayType", (q, u) -> {
            Map<String, Object> o = cardOrder(q.get("orderNo"));
            if (o == null) return payError(ORDER_NOT_FOUND_MSG);
            o.put("payType", q.getOrDefault("payType", ""));
            return payOk("data", null);
        });
        cloud.routes.put(pay + "weixin/topay", (q, u) -> wxSign(cardOrder(q.get("orderNo")), q));
        cloud.routes.put(pay + "alipay/sign", (q, u) -> aliSign(cardOrder(q.get("orderNo"))));
        cloud.routes.put(pay + "orderlist", (q, u) -> {
            Map<String, Object> r = payOk("data", slice(cardOrders.get(u), q));
            r.put("totalPage", Math.max(1, (cardOrders.get(u).size() + 9) / 10));
            return r;
        });
        cloud.routes.put(pay + "getOrder", (q, u) -> {
            Map<String, Object> o = cardOrder(q.get("orderNo"));
            return o == null ? payError(ORDER_NOT_FOUND_MSG) : payOk("data", o);
        });
        cloud.routes.put(pay + "deleteOrder", (q, u) -> {
            Map<String, Object> o = cardOrder(q.get("orderNo"));
            if (o == null) return payError(ORDER_NOT_FOUND_MSG);
            if (!Integer.valueOf(UNPAID).equals(o.get("payStatus"))) return payError(PAID_ORDER_MSG);
            for (List<Map<String, Object>> list : cardOrders.values()) list.remove(o);
            return payOk("data", o.get("orderNo"));
        });
        // invoice titles and mailing addresses
        cloud.routes.put(pay + "titleList", (q, u) -> payOk("data", titles.get(u)));
        cloud.routes.put(pay + "saveTitle", (q, u) -> {
            String titleText = q.getOrDefault("title", "").trim();
            if (titleText.isEmpty()) return payError("Enter the invoice title");
            if ("1".equals(q.get("type")) && q.getOrDefault("number", "").isBlank()) return payError("Enter the tax number");
            Map<String, Object> t = title("T-" + (titles.get(u).size() + 1), q.getOrDefault("type", "2"), titleText,
                    q.getOrDefault("number", ""), q.getOrDefault("isDefault", "0"));
            for (String k : new String[]{"address", "phone", "bank", "bankAccount"}) t.put(k, q.getOrDefault(k, ""));
            if ("1".equals(t.get("isDefault"))) for (Map<String, Object> other : titles.get(u)) other.put("isDefault", "0");
            titles.get(u).add(t);
            return payOk("id", t.get("id"));
        });
        cloud.routes.put(pay + "addrList", (q, u) -> payOk("data", addrs.get(u)));
        cloud.routes.put(pay + "saveAddr", (q, u) -> {
            if (q.getOrDefault("userName", "").isBlank() || q.getOrDefault("detailedAddr", "").isBlank()) {
                return payError("Enter the receiver and the address");
            }
            Map<String, Object> a = find(addrs.get(u), "id", q.get("id"));
            if (a == null) {
                a = new LinkedHashMap<>();
                a.put("id", "A-" + (addrs.get(u).size() + 1));
                addrs.get(u).add(a);
            }
            for (String k : new String[]{"userName", "userPhone", "detailedAddr"}) a.put(k, q.getOrDefault(k, ""));
            return payOk("data", a.get("id"));
        });
        // card checks: a device the cloud knows, a card it knows, and binding a card to a device's module
        cloud.routes.put(pay + "checkSN", (q, u) -> ownerOfDevice(q.get("deviceSn")) == null
                ? payError("Unknown serial number") : payOk("data", q.get("deviceSn")));
        cloud.routes.put(pay + "checkCcid", (q, u) -> cardByCcid(q.get("ccid")) == null
                ? payError("Unknown ICCID") : payOk("data", q.get("ccid")));
        cloud.routes.put(pay + "checkDeviceModule", (q, u) -> checkModule(q));
        cloud.routes.put(pay + "saveDeviceModule", (q, u) -> {
            Object check = checkModule(q);
            if (!"0".equals(String.valueOf(((Map<?, ?>) check).get("errorCode")))) return check;
            Map<String, Object> c = cardByCcid(q.get("ccid"));
            String sn = q.get("deviceSn").trim().toUpperCase(Locale.ROOT);
            CloudStandIn.User owner = ownerOfDevice(sn);
            if (spareCards.remove(c)) cards.get(owner).add(c);
            c.put("deviceSn", sn);
            c.put("plantName", device(owner, sn).get("plantName"));
            c.put("moduleSn", q.get("moduleSn"));
            return payOk("data", q.get("ccid"));
        });
        // coupons (main API)
        cloud.routes.put("coupon/userCouponList", (q, u) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : coupons.get(u)) if (String.valueOf(c.get("useStatus")).equals(q.get("useStatus"))) found.add(c);
            return CloudStandIn.ok("data", slice(found, q));
        });
        cloud.routes.put("coupon/rechargeCouponList", (q, u) -> {
            double upTo = q.containsKey("fullSum") ? Double.parseDouble(q.get("fullSum")) : Double.MAX_VALUE;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : coupons.get(u)) {
                if (Integer.valueOf(0).equals(c.get("useStatus")) && String.valueOf(c.get("businessType")).equals(q.get("businessType"))
                        && (Double) c.get("fullSum") <= upTo) found.add(c);
            }
            return CloudStandIn.ok("data", found);
        });
    }

    Object checkModule(Map<String, String> q) {
        Map<String, Object> c = cardByCcid(q.get("ccid"));
        if (c == null) return payError("Unknown ICCID");
        if (ownerOfDevice(q.get("deviceSn")) == null) return payError("Unknown serial number");
        String module = q.getOrDefault("moduleSn", "");
        if (!module.matches("[A-Z0-9]{8,20}")) return payError("Invalid module serial number");
        Object bound = c.get("moduleSn");
        if (bound != null && !bound.equals(module)) return payError("The card is bound to another module");
        return payOk("data", q.get("ccid"));
    }

    CloudStandIn.User ownerOfDevice(String sn) {
        for (CloudStandIn.User u : devices.keySet()) if (device(u, sn) != null) return u;
        return null;
    }

    Map<String, Object> cardByCcid(String ccid) {
        Map<String, Object> spare = find(spareCards, "iotNo", ccid);
        if (spare != null) return spare;
        for (List<Map<String, Object>> list : cards.values()) {
            Map<String, Object> c = find(list, "iotNo", ccid);
            if (c != null) return c;
        }
        return null;
    }

    /** A card order of any user: the pay API names orders by number alone. */
    Map<String, Object> cardOrder(String orderNo) {
        for (List<Map<String, Object>> list : cardOrders.values()) {
            Map<String, Object> o = find(list, "orderNo", orderNo);
            if (o != null) return o;
        }
        return null;
    }

    static Map<String, Object> card(String iotNo, String deviceSn, String plant, LocalDate expires) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("iotNo", iotNo);
        c.put("deviceSn", deviceSn);
        c.put("plantName", plant);
        c.put("expireDate", expires.toString());
        return c;
    }

    static Map<String, Object> coupon(String id, String name, double sum, double fullSum, int useStatus) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("couponId", id);
        c.put("couponName", name);
        c.put("couponSum", sum);
        c.put("fullSum", fullSum);
        c.put("businessType", 1);
        c.put("useStatus", useStatus);
        c.put("startDate", "2026-01-01");
        c.put("endDate", useStatus == 2 ? "2026-06-30" : "2027-12-31");
        return c;
    }

    static Map<String, Object> title(String id, String type, String title, String number, String isDefault) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("type", type);
        t.put("title", title);
        t.put("number", number);
        t.put("isDefault", isDefault);
        return t;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static Map<String, Object> payOk(String key, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("errorCode", "0");
        r.put("errorMsg", "");
        r.put(key, value);
        return r;
    }

    static Map<String, Object> payError(String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("errorCode", "1");
        r.put("errorMsg", msg);
        return r;
    }

    static final String[] TYPE_NAMES = {"", "Inverter", "Battery", "AC-coupled inverter"};

    static Map<String, Object> device(String sn, int type, String plant, String months, String start, String end, boolean under) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sn", sn);
        d.put("type", type);
        d.put("plantName", plant);
        d.put("isShowDeviceWarranty", 1);
        d.put("isDeviceUnderWarranty", under ? 1 : 0);
        d.put("deviceWarrantyPeriod", months);
        d.put("deviceWarrantyStartDate", start);
        d.put("deviceWarrantyEndDate", end);
        d.put("isShowSlaveWarranty", 0);
        d.put("isSlaveUnderWarranty", 0);
        d.put("slaveWarrantyPeriod", "");
        d.put("slaveWarrantyEndDate", "");
        d.put("batDischarCapStr", "");
        d.put("batRedTip", "");
        d.put("isBatPerformanceExceed", 0);
        d.put("isBatDischarCapNormal", type == 2 ? 1 : -1);
        return d;
    }

    Map<String, Object> device(CloudStandIn.User u, String sn) {
        for (Map<String, Object> d : devices.get(u)) {
            if (d.get("sn").equals(sn == null ? "" : sn.trim().toUpperCase(Locale.ROOT))) return d;
        }
        return null;
    }

    /** Option ids: status-in / status-out, slave-yes / slave-no; the device must meet each one chosen. */
    static boolean matchesOptions(Map<String, Object> d, String optionIds) {
        if (optionIds == null || optionIds.isEmpty()) return true;
        for (String id : optionIds.split(",")) {
            boolean under = Integer.valueOf(1).equals(d.get("isDeviceUnderWarranty"));
            boolean slave = Integer.valueOf(1).equals(d.get("isShowSlaveWarranty"));
            if (id.equals("status-in") && !under || id.equals("status-out") && under
                    || id.equals("slave-yes") && !slave || id.equals("slave-no") && slave) return false;
        }
        return true;
    }

    static Map<String, Object> group(String title, String tip, Map<String, Object>... items) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("title", title);
        g.put("redTipMsg", tip);
        g.put("items", List.of(items));
        return g;
    }

    static Map<String, Object> option(String id, String name) {
        return Map.of("optionId", id, "optionName", name);
    }

    static Map<String, Object> row(String name, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", name);
        r.put("value", value == null ? "" : String.valueOf(value));
        return r;
    }

    static Map<String, Object> fee(int type, double yearFee) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("deviceType", type);
        f.put("deviceTypeName", TYPE_NAMES[type]);
        f.put("yearFee", yearFee);
        return f;
    }

    static double yearFee(int type) {
        return type == 2 ? 59.0 : type == 3 ? 45.0 : 39.0;
    }

    static Map<String, Object> find(List<Map<String, Object>> orders, String orderNo) {
        return find(orders, "orderNo", orderNo);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (m.get(key).equals(value)) return m;
        return null;
    }

    /** A page of a list (pageNo from 1, pageSize, 10 when not sent). */
    static List<Map<String, Object>> slice(List<Map<String, Object>> all, Map<String, String> q) {
        int size = CloudStandIn.parse(q.get("pageSize"), 10), from = (CloudStandIn.parse(q.get("pageNo"), 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
    }

    /** WeChat's prepay parameters for an unpaid order, signed over the order number. */
    static Object wxSign(Map<String, Object> o, Map<String, String> q) {
        if (o == null) return CloudStandIn.error(1, ORDER_NOT_FOUND_MSG);
        Map<String, Object> r = CloudStandIn.ok("appid", "wx-stand-in");
        r.put("partnerid", "1900000001");
        r.put("prepayid", "prepay-" + o.get("orderNo"));
        // The nonce here is always the same for an order, taken from the MD5 of its number. In
        // WeChat's app payment the nonce is a fresh random string for each request.
        r.put("noncestr", CloudStandIn.md5(String.valueOf(o.get("orderNo"))).substring(0, 16));
        r.put("package", "Sign=WXPay");
        // The timestamp is the same fixed value on every call. In WeChat's app payment it is the
        // current time in seconds.
        r.put("timestamp", "1797500000");
        // The sign here is an MD5 of the prepay id followed by the order sum. WeChat's app payment
        // signs all of the returned parameters together with the merchant key, so a real wallet
        // would reject this sign.
        r.put("sign", CloudStandIn.md5("prepay-" + o.get("orderNo") + o.get("orderSum")));
        return r;
    }

    static Object aliSign(Map<String, Object> o) {
        if (o == null) return CloudStandIn.error(1, ORDER_NOT_FOUND_MSG);
        return CloudStandIn.ok("sign", "out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("orderSum")
                + "&sign=" + CloudStandIn.md5(o.get("orderNo") + "" + o.get("orderSum")));
    }
}
