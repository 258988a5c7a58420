// Cloud stand-in, alarm and O&M device area: the alarm lists and their handling, the alarm push settings, the smart
// O&M ("wisdom") devices on plants and the Yanaco monitors under them, answered from in-memory data.
package stubs.cloud;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.cloud.CloudStandIn.User;

/**
 * Alarm states in requests are 1 waiting, 2 in process, 3 closed (the seed's alarmState 0, 1, 2); levels 1 general,
 * 2 important, 3 emergency. O&M devices and Yanaco monitors can only be bound when their serial was made (see
 * {@link #WISDOM_MADE} and {@link #YANACO_MADE}); a plant holds one O&M device, an O&M device one Yanaco monitor.
 */
class AlarmDeviceRoutes {
    static final String UNKNOWN_WISDOM_SN = "The O&M device serial number does not exist";
    static final String UNKNOWN_YANACO_SN = "The Yanaco device serial number does not exist";
    static final String YANACO_BOUND = "This Yanaco device is already bound";
    /** Serials of the devices made, with their model. */
    static final Set<String> WISDOM_MADE = Set.of("WD24A0001", "WD24A0002", "WD24A0003");
    static final Map<String, String> YANACO_MADE = Map.of("YN24B0001", "YN-M200", "YN24B0002", "YN-M200", "YN24B0003", "YN-M300");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final CloudStandIn cloud;
    /** Per user: the alarm push settings, and the O&M devices by plant uid. */
    private final Map<User, Map<String, Object>> pushSettings = new IdentityHashMap<>();
    private final Map<User, Map<String, Map<String, Object>>> devices = new IdentityHashMap<>();

    AlarmDeviceRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        seed();
        alarms();
        push();
        wisdomDevices();
        yanacoDevices();
    }

    // ---- data ----

    private void seed() {
        for (User u : cloud.users.values()) {
            for (int i = 0; i < u.plants.size(); i++) {
                Map<String, Object> p = u.plants.get(i);
                p.putIfAbsent("plantuid", "P" + u.userId + "-" + (i + 1));
                p.putIfAbsent("isInstallWisdomDevice", "0");
                p.putIfAbsent("wisdomDeviceSn", "");
            }
            devices.put(u, new LinkedHashMap<>());
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("appIsOpen", "1");
            push.put("appOrdinary", "0");
            push.put("appImpoart", "1");
            push.put("appUrgent", "1");
            pushSettings.put(u, push);
        }
        // level, device and time of the seeded alarms
        String[][] extra = {{"A-17", "3", "H2S25K2307A001234", "2026-12-16 10:42:05"},
                {"A-18", "1", "H2S25K2307A001234", "2026-12-16 09:15:40"},
                {"A-19", "2", "B1S12K2306B004321", "2026-12-15 17:03:12"},
                {"A-20", "1", "M3S80K2305C007788", "2026-12-14 08:30:00"}};
        for (User u : cloud.users.values()) {
            for (Map<String, Object> a : u.alarms) {
                for (String[] e : extra) {
                    if (e[0].equals(a.get("alarmId"))) {
                        a.putIfAbsent("alarmLevel", e[1]);
                        a.putIfAbsent("deviceSn", e[2]);
                        a.putIfAbsent("alarmTime", e[3]);
                    }
                }
                a.putIfAbsent("processes", new ArrayList<Map<String, Object>>());
            }
        }
        // the installer's first plant has an O&M device
        User installer = cloud.users.get(CloudStandIn.ACCOUNT);
        bind(installer, installer.plants.get(0), "WD24A0001", "Inverter", "Meter", "Grid");
    }

    private Map<String, Object> bind(User u, Map<String, Object> plant, String sn, String a, String b, String c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("plantUid", plant.get("plantuid"));
        d.put("plantName", plant.get("plantName"));
        d.put("wisdomDeviceSn", sn);
        d.put("wisdomDeviceName", "O&M " + sn.substring(sn.length() - 4));
        d.put("aPointName", a);
        d.put("bPointName", b);
        d.put("cPointName", c);
        d.put("installDate", LocalDate.now().minusYears(1).toString());
        List<Map<String, Object>> alarms = new ArrayList<>();
        d.put("alarms", alarms);
        // the point out of range raises the device's alarm
        Map<String, Object> v = voltages(d);
        String[] points = {"a", "b", "c"};
        Map<String, Object> alarm = new LinkedHashMap<>(v);
        String point = points[Math.abs(sn.hashCode()) % 3];
        alarm.put("alarmName", str(d.get(point + "PointName")) + " " + point.toUpperCase() + " voltage abnormal");
        alarm.put("alarmTime", LocalDateTime.now().withSecond(0).format(TIME));
        alarms.add(alarm);
        devices.get(u).put((String) plant.get("plantuid"), d);
        plant.put("isInstallWisdomDevice", "1");
        plant.put("wisdomDeviceSn", sn);
        return d;
    }

    private static Map<String, Object> plant(User u, String plantUid) {
        for (Map<String, Object> p : u.plants) if (p.get("plantuid").equals(plantUid)) return p;
        return null;
    }

    /** The O&M device of the request (plantUid and wisdomDeviceSn), or null. */
    private Map<String, Object> device(Map<String, String> q, User u) {
        Map<String, Object> d = devices.get(u).get(q.getOrDefault("plantUid", ""));
        return d != null && d.get("wisdomDeviceSn").equals(q.get("wisdomDeviceSn")) ? d : null;
    }

    private static Map<String, Object> alarm(User u, String alarmId) {
        for (Map<String, Object> a : u.alarms) if (a.get("alarmId").equals(alarmId)) return a;
        return null;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static String levelName(Object level) {
        return "3".equals(level) ? "Emergency" : "2".equals(level) ? "Important" : "General";
    }

    /** What a handling step may be described as, for the state it moves the alarm to. */
    private static List<Map<String, Object>> descriptions(String state) {
        String[] names = "3".equals(state) ? new String[]{"Fault repaired", "False alarm", "Recovered by itself"}
                : new String[]{"On-site inspection", "Remote diagnosis", "Waiting for spare parts"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("descriptionId", state + "0" + (i + 1));
            m.put("descriptionName", names[i]);
            list.add(m);
        }
        return list;
    }

    // ---- alarms ----

    private void alarms() {
        cloud.routes.put("alarm/alarmList", (q, u) -> {
            int state = CloudStandIn.parse(q.get("alarmState"), 1) - 1;
            String level = q.getOrDefault("alarmLevel", ""), name = q.getOrDefault("alarmName", "").toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> a : u.alarms) {
                if (!Integer.valueOf(state).equals(a.get("alarmState"))) continue;
                if (!level.isEmpty() && !level.equals(a.get("alarmLevel"))) continue;
                if (!name.isEmpty() && !str(a.get("alarmName")).toLowerCase().contains(name)
                        && !str(a.get("plantName")).toLowerCase().contains(name)) continue;
                all.add(row(a));
            }
            all.sort((x, y) -> str(y.get("alarmTime")).compareTo(str(x.get("alarmTime"))));
            int size = CloudStandIn.parse(q.get("pageSize"), 10), from = (CloudStandIn.parse(q.get("pageNo"), 1) - 1) * size;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("totalCount", all.size());
            d.put("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
            return CloudStandIn.ok("data", d);
        });
        cloud.routes.put("alarm/getAlarmNameList", (q, u) -> {
            String key = q.getOrDefault("key", "").toLowerCase();
            List<String> names = new ArrayList<>();
            for (Map<String, Object> a : u.alarms) {
                String n = str(a.get("alarmName"));
                if (n.toLowerCase().contains(key) && !names.contains(n)) names.add(n);
            }
            return CloudStandIn.ok("data", names);
        });
        cloud.routes.put("alarm/alarmDetail", (q, u) -> {
            Map<String, Object> a = alarm(u, q.get("alarmId"));
            if (a == null) return CloudStandIn.error(30001, "The alarm does not exist");
            Map<String, Object> detail = row(a);
            detail.put("alarmState", (Integer) a.get("alarmState") + 1);
            detail.put("alarmLevelName", levelName(a.get("alarmLevel")));
            List<Map<String, Object>> hints = new ArrayList<>();
            hints.add(Map.of("title", "Device", "content", str(a.get("deviceSn"))));
            hints.add(Map.of("title", "Handling steps", "content", String.valueOf(((List<?>) a.get("processes")).size())));
            Map<String, Object> r = CloudStandIn.ok("detail", detail);
            r.put("list", hints);
            return r;
        });
        cloud.routes.put("alarm/descriptionList", (q, u) -> CloudStandIn.ok("list", descriptions(q.getOrDefault("alarmState", "2"))));
        cloud.open.add("alarm/descriptionList");
        cloud.routes.put("alarm/saveAlarmProcess", (q, u) -> {
            Map<String, Object> a = alarm(u, q.get("alarmId"));
            if (a == null) return CloudStandIn.error(30001, "The alarm does not exist");
            int to = CloudStandIn.parse(q.get("alarmState"), 0);
            int now = (Integer) a.get("alarmState") + 1;
            if (to <= now || to > 3) return CloudStandIn.error(30002, "The alarm cannot be moved to this state");
            if (q.getOrDefault("remark", "").trim().isEmpty()) return CloudStandIn.error(30003, "The remark is required");
            String description = "";
            for (Map<String, Object> d : descriptions(String.valueOf(to))) {
                if (d.get("descriptionId").equals(q.get("descriptionId"))) description = str(d.get("descriptionName"));
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("processTime", LocalDateTime.now().format(TIME));
            p.put("operator", u.name);
            p.put("alarmState", to);
            p.put("description", description);
            p.put("remark", q.get("remark").trim());
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> processes = (List<Map<String, Object>>) a.get("processes");
            processes.add(0, p);
            a.put("alarmState", to - 1);
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("alarm/alarmProcessList", (q, u) -> {
            Map<String, Object> a = alarm(u, q.get("alarmId"));
            if (a == null) return CloudStandIn.error(30001, "The alarm does not exist");
            return CloudStandIn.ok("list", a.get("processes"));
        });
    }

    private static Map<String, Object> row(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"alarmId", "alarmName", "alarmLevel", "plantName", "deviceSn", "alarmTime"}) {
            m.put(k, a.get(k));
        }
        return m;
    }

    // ---- alarm push settings ----

    private void push() {
        cloud.routes.put("personal/getAlarmSetting", (q, u) -> CloudStandIn.ok("bean", pushSettings.get(u)));
        cloud.routes.put("personal/alarmSetting", (q, u) -> {
            Map<String, Object> s = pushSettings.get(u);
            for (String k : new String[]{"appIsOpen", "appOrdinary", "appImpoart", "appUrgent"}) {
                String v = q.getOrDefault(k, "");
                if (!v.equals("0") && !v.equals("1")) return CloudStandIn.error(30010, "Invalid setting " + k);
            }
            for (String k : new String[]{"appIsOpen", "appOrdinary", "appImpoart", "appUrgent"}) s.put(k, q.get(k));
            return CloudStandIn.ok("data", true);
        });
    }

    // ---- O&M devices ----

    private void wisdomDevices() {
        cloud.routes.put("plant/wd/addWisdomDevice", (q, u) -> {
            Map<String, Object> plant = plant(u, q.getOrDefault("plantUid", ""));
            String sn = q.getOrDefault("wisdomDeviceSn", "");
            if (plant == null) return CloudStandIn.error(30020, "The plant does not exist");
            if (!WISDOM_MADE.contains(sn)) return CloudStandIn.error(30021, UNKNOWN_WISDOM_SN);
            for (Map<String, Map<String, Object>> byPlant : devices.values()) {
                for (Map<String, Object> d : byPlant.values()) {
                    if (d.get("wisdomDeviceSn").equals(sn)) return CloudStandIn.error(30022, "This O&M device is already bound");
                }
            }
            if (devices.get(u).containsKey(q.get("plantUid"))) return CloudStandIn.error(30023, "The plant already has an O&M device");
            bind(u, plant, sn, q.get("aPointName"), q.get("bPointName"), q.get("cPointName"));
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/wd/editWisdomDevice", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            for (String k : new String[]{"aPointName", "bPointName", "cPointName"}) d.put(k, q.getOrDefault(k, ""));
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/wd/deleteWisdomDevice", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            devices.get(u).remove(q.get("plantUid"));
            Map<String, Object> plant = plant(u, q.get("plantUid"));
            plant.put("isInstallWisdomDevice", "0");
            plant.put("wisdomDeviceSn", "");
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/wd/getWisdomDeviceInfo", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : new String[]{"plantUid", "wisdomDeviceSn", "wisdomDeviceName", "aPointName", "bPointName", "cPointName"}) {
                info.put(k, d.get(k));
            }
            return CloudStandIn.ok("data", info);
        });
        cloud.routes.put("plant/wd/getHomeData", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("plantUid", d.get("plantUid"));
            home.put("wisdomDeviceSn", d.get("wisdomDeviceSn"));
            home.put("yanacoDeviceSn", d.containsKey("yanaco") ? ((Map<?, ?>) d.get("yanaco")).get("yanacoDeviceSn") : null);
            home.putAll(voltages(d));
            // a point is normal (status 1) within 10 % of 230 V
            for (String[] p : new String[][]{{"a", "t1Status"}, {"b", "t2Status"}, {"c", "t3Status"}}) {
                double v = Double.parseDouble((String) home.get(p[0] + "PointVoltage"));
                home.put(p[1], Math.abs(v - 230) <= 23 ? 1 : 0);
            }
            home.put("householdMeterStatus", 1);
            home.put("updateDate", LocalDateTime.now().withSecond(0).format(TIME));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> alarms = (List<Map<String, Object>>) d.get("alarms");
            String today = LocalDate.now().toString();
            int todays = 0;
            for (Map<String, Object> a : alarms) if (str(a.get("alarmTime")).startsWith(today)) todays++;
            home.put("todayAlarmNum", todays);
            home.put("alarmInfo", alarms.isEmpty() ? "" : alarms.get(0).get("alarmName"));
            return CloudStandIn.ok("data", home);
        });
        cloud.routes.put("plant/wd/getWdDeviceAlarmList", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            return CloudStandIn.ok("data", d.get("alarms"));
        });
        cloud.routes.put("plant/wd/getChartData", (q, u) -> {
            Map<String, Object> d = device(q, u);
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            return CloudStandIn.ok("data", chart(plant(u, (String) d.get("plantUid")), d, q));
        });
        cloud.routes.put("plant/wd/list", (q, u) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> d : devices.get(u).values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("plantUid", d.get("plantUid"));
                m.put("plantName", d.get("plantName"));
                m.put("wisdomDeviceSn", d.get("wisdomDeviceSn"));
                all.add(m);
            }
            int size = CloudStandIn.parse(q.get("pageSize"), 10), from = (CloudStandIn.parse(q.get("pageNo"), 1) - 1) * size;
            return CloudStandIn.ok("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });
    }

    /** The points' voltages: a stable reading per device serial and point (one point of a device out of range). */
    private static Map<String, Object> voltages(Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        int h = Math.abs(str(d.get("wisdomDeviceSn")).hashCode());
        m.put("aPointName", d.get("aPointName"));
        m.put("bPointName", d.get("bPointName"));
        m.put("cPointName", d.get("cPointName"));
        String[] keys = {"aPointVoltage", "bPointVoltage", "cPointVoltage", "dPointVoltage"};
        for (int i = 0; i < keys.length; i++) {
            double v = 226 + ((h >> (i * 3)) % 90) / 10.0;
            m.put(keys[i], String.format(java.util.Locale.ROOT, "%.1f", i == h % 3 ? v - 30 : v));
        }
        return m;
    }

    /**
     * Chart of the plant behind the device, from its capacity: chartDateType 1 a day's power (W, by hour), 2 the month
     * chartMonth's energy by day, 3 the year chartYear's by month, 4 the totals by year since the device was installed
     * (kWh), nothing after now or before the installation. Series: production, consumption, self-consumption, export,
     * import.
     */
    private static Map<String, Object> chart(Map<String, Object> plant, Map<String, Object> d, Map<String, String> q) {
        double kwp = plant == null ? 10 : (Double) plant.get("capacity");
        String type = q.getOrDefault("chartDateType", "1");
        List<String> x = new ArrayList<>();
        List<Double> pv = new ArrayList<>();
        if ("1".equals(type)) {
            for (int h = 0; h < 24; h++) {
                x.add(String.format("%02d:00", h));
                pv.add(h < 6 || h > 19 ? 0 : Math.round(kwp * 1000 * Math.sin(Math.PI * (h - 6) / 14) * 0.8) / 1.0);
            }
        } else if ("2".equals(type)) {
            YearMonth month;
            try {
                month = YearMonth.parse(q.getOrDefault("chartMonth", ""));
            } catch (RuntimeException e) {
                month = YearMonth.now();
            }
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                x.add(String.valueOf(day));
                pv.add(energy(kwp, d, month.atDay(day), month.atDay(day)));
            }
        } else if ("3".equals(type)) {
            int year = CloudStandIn.parse(q.get("chartYear"), LocalDate.now().getYear());
            for (int m = 1; m <= 12; m++) {
                x.add(String.valueOf(m));
                pv.add(energy(kwp, d, YearMonth.of(year, m).atDay(1), YearMonth.of(year, m).atEndOfMonth()));
            }
        } else {
            int from = LocalDate.parse(str(d.get("installDate"))).getYear();
            for (int y = from; y <= LocalDate.now().getYear(); y++) {
                x.add(String.valueOf(y));
                pv.add(energy(kwp, d, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)));
            }
        }
        List<List<Double>> series = new ArrayList<>();
        for (double share : new double[]{1, 0.7, 0.55, 0.45, 0.15}) {
            List<Double> s = new ArrayList<>();
            for (Double v : pv) s.add(Math.round(v * share * 10) / 10.0);
            series.add(s);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xAxis", x);
        data.put("yAxis", series);
        data.put("updateDate", LocalDateTime.now().withSecond(0).format(TIME));
        if (!"1".equals(type)) {
            String[] keys = {"pvElec", "useElec", "pvSelfConsumedElec", "sellElec", "buyElec"};
            Map<String, Object> self = new LinkedHashMap<>();
            double[] sums = new double[5];
            for (int i = 0; i < 5; i++) {
                for (Double v : series.get(i)) sums[i] += v;
                self.put(keys[i], String.format(java.util.Locale.ROOT, "%.1f", sums[i]));
            }
            self.put("loadSelfConsumedElec", String.format(java.util.Locale.ROOT, "%.1f", sums[2]));
            self.put("pvSelfConsumedRate", String.format(java.util.Locale.ROOT, "%.0f", sums[2] * 100 / Math.max(sums[0], 1)));
            self.put("loadSelfConsumedRate", String.format(java.util.Locale.ROOT, "%.0f", sums[2] * 100 / Math.max(sums[1], 1)));
            data.put("selfUseData", self);
        }
        return data;
    }

    /**
     * Production (kWh) from one day to another, both included, counting only the days from the device's installation
     * to today (today up to now): each day the plant's kWp times its season and its own weather, drawn from the date.
     */
    private static double energy(double kwp, Map<String, Object> d, LocalDate from, LocalDate to) {
        LocalDate today = LocalDate.now(), installed = LocalDate.parse(str(d.get("installDate")));
        LocalDateTime now = LocalDateTime.now();
        double sum = 0;
        LocalDate last = to.isAfter(today) ? today : to;
        for (LocalDate day = from.isBefore(installed) ? installed : from; !day.isAfter(last); day = day.plusDays(1)) {
            double weather = 0.3 + 0.7 * (((day.toEpochDay() * 2654435761L) >>> 8) % 1000) / 1000.0;
            double season = 0.65 + 0.35 * Math.cos(2 * Math.PI * (day.getDayOfYear() - 172) / 365.0);
            double passed = day.equals(today) ? Math.max(0, Math.min(1, (now.getHour() + now.getMinute() / 60.0 - 6) / 14)) : 1;
            sum += Math.round(kwp * 5 * weather * season * passed * 10) / 10.0;
        }
        return Math.round(sum * 10) / 10.0;
    }

    // ---- Yanaco monitors ----

    private void yanacoDevices() {
        cloud.routes.put("plant/yd/checkYanacoDeviceSn", (q, u) -> {
            String sn = q.getOrDefault("yanacoDeviceSn", "");
            if (!YANACO_MADE.containsKey(sn)) return CloudStandIn.error(30030, UNKNOWN_YANACO_SN);
            if (boundYanaco(sn) != null) return CloudStandIn.error(30031, YANACO_BOUND);
            return CloudStandIn.ok("data", YANACO_MADE.get(sn));
        });
        cloud.routes.put("plant/yd/addYanacoDevice", (q, u) -> {
            Map<String, Object> d = device(q, u);
            String sn = q.getOrDefault("yanacoDeviceSn", "");
            if (d == null) return CloudStandIn.error(30024, "The O&M device is not bound to this plant");
            if (!YANACO_MADE.containsKey(sn)) return CloudStandIn.error(30030, UNKNOWN_YANACO_SN);
            if (boundYanaco(sn) != null || d.containsKey("yanaco")) return CloudStandIn.error(30031, YANACO_BOUND);
            Map<String, Object> y = new LinkedHashMap<>();
            y.put("wisdomDeviceSn", d.get("wisdomDeviceSn"));
            y.put("yanacoDeviceSn", sn);
            y.put("yanacoDeviceModel", YANACO_MADE.get(sn));
            d.put("yanaco", y);
            yanacoFields(y, q);
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/yd/editYanacoDevice", (q, u) -> {
            Map<String, Object> y = yanaco(q, u);
            if (y == null) return CloudStandIn.error(30032, "The Yanaco device is not bound to this O&M device");
            yanacoFields(y, q);
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/yd/deleteYanacoDevice", (q, u) -> {
            Map<String, Object> y = yanaco(q, u);
            if (y == null) return CloudStandIn.error(30032, "The Yanaco device is not bound to this O&M device");
            device(q, u).remove("yanaco");
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/yd/getYanacoDeviceInfo", (q, u) -> {
            Map<String, Object> y = yanaco(q, u);
            if (y == null) return CloudStandIn.error(30032, "The Yanaco device is not bound to this O&M device");
            return CloudStandIn.ok("data", y);
        });
    }

    private static void yanacoFields(Map<String, Object> y, Map<String, String> q) {
        for (String k : new String[]{"yanacoDeviceName", "alarmThreshold", "monitorRange", "nearbyPlantArea", "postalAddress"}) {
            y.put(k, q.getOrDefault(k, ""));
        }
    }

    private Map<String, Object> yanaco(Map<String, String> q, User u) {
        Map<String, Object> d = device(q, u);
        Object y = d == null ? null : d.get("yanaco");
        return y != null && ((Map<?, ?>) y).get("yanacoDeviceSn").equals(q.get("yanacoDeviceSn")) ? cast(y) : null;
    }

    private Map<String, Object> boundYanaco(String sn) {
        for (Map<String, Map<String, Object>> byPlant : devices.values()) {
            for (Map<String, Object> d : byPlant.values()) {
                Object y = d.get("yanaco");
                if (y != null && ((Map<?, ?>) y).get("yanacoDeviceSn").equals(sn)) return cast(y);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
