// Cloud stand-in, warranty and billing area: device warranties and their screen options, warranty
// extension orders, IoT network cards with their prices, card orders, invoice titles and addresses,
// coupons. Payments are never confirmed here: every order stays unpaid.
package stubs.cloud;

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

    WarrantyCardRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        for (CloudStandIn.User u : cloud.users.values()) {
            devices.put(u, new ArrayList<>());
            warrantyOrders.put(u, new ArrayList<>());
        }
        CloudStandIn.User installer = cloud.users.get(CloudStandIn.ACCOUNT);
        // sn, type (1 inverter, 2 battery, 3 AC-coupled), plant, months, start, end, under warranty
        devices.get(installer).add(device("H2S25K2307A001234", 1, "Hillside Storage", "60", "2023-07-15", "2028-07-15", true));
        devices.get(installer).add(device("B2P10K2306B000777", 2, "Hillside Storage", "120", "2023-07-15", "2033-07-15", true));
        devices.get(installer).add(device("R5G50K2101C004321", 1, "Riverside Grid", "36", "2021-01-20", "2024-01-20", false));
        devices.get(installer).add(device("A3C30K2205D000042", 3, "Farm AC-Coupled", "60", "2022-05-02", "2027-05-02", true));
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
        for (Map<String, Object> o : orders) if (o.get("orderNo").equals(orderNo)) return o;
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
        r.put("noncestr", CloudStandIn.md5(String.valueOf(o.get("orderNo"))).substring(0, 16));
        r.put("package", "Sign=WXPay");
        r.put("timestamp", "1797500000");
        r.put("sign", CloudStandIn.md5("prepay-" + o.get("orderNo") + o.get("orderSum")));
        return r;
    }

    static Object aliSign(Map<String, Object> o) {
        if (o == null) return CloudStandIn.error(1, ORDER_NOT_FOUND_MSG);
        return CloudStandIn.ok("sign", "out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("orderSum")
                + "&sign=" + CloudStandIn.md5(o.get("orderNo") + "" + o.get("orderSum")));
    }
}
