// Cloud stand-in, plant area: plant lists with filters and pages, cities, favourites, delete, shares,
// the repair page and the load-monitor modules, answered from the stand-in's users and their plants.
package stubs.cloud;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keys added to each plant map: plantUid, type (0 grid, 1 storage, 2 mixed, 3 AC-coupled), runningState,
 * nowPower, systemPower, createDate, address, cityCode/city, deviceSn, isFavorite and loadModules.
 * Shares: a plant of one user shown to another (shareId, plantUid, owner, target).
 */
class PlantRoutes {
    static final String CITY_CODES = "DE-BE,DE-HH,DE-MU";
    static final String[] CITIES = {"Berlin", "Hamburg", "Munich"};
    /** Where each city's plants stand. */
    static final String[] LATITUDES = {"52.5200", "53.5511", "48.1351"}, LONGITUDES = {"13.4050", "9.9937", "11.5820"};
    static final String DELETE_PASSWORD_MSG = "Password incorrect";
    static final String MODULE_SN_MSG = "Invalid module serial number";
    static final String MODULE_EXISTS_MSG = "Module already added";
    static final String MODULE_IS_INVERTER_MSG = "This serial number is an inverter, not a load-monitor module";
    private static final Pattern MODULE_SN = Pattern.compile("[A-Z0-9]{10,20}");

    private final CloudStandIn cloud;
    final List<Map<String, Object>> shares;

    PlantRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        this.shares = cloud.shares;
        for (CloudStandIn.User u : cloud.users.values()) {
            for (int i = 0; i < u.plants.size(); i++) describe(u, u.plants.get(i), i);
        }
        // the demo account's storage plant is shared with the installer
        CloudStandIn.User demo = cloud.users.get(CloudStandIn.DEMO);
        if (demo != null && demo.plants.size() > 1) share("S-1", demo.plants.get(1), demo, cloud.users.get(CloudStandIn.ACCOUNT));
        // a grid plant with one load-monitor module, the other grid plants with none
        modules(cloud.users.get(CloudStandIn.ACCOUNT).plants.get(0)).add(module("LM2401A00001", "Kitchen"));

        cloud.routes.put("plant/plantListV5", (q, u) -> page(visible(u), q, u));
        cloud.routes.put("plantShare/sharePlantList", (q, u) -> {
            List<Map<String, Object>> shared = filter(sharedWith(u), q);
            return CloudStandIn.ok("data", asPlants(slice(shared, q), u));
        });
        cloud.routes.put("4.0/plant/getPlantCityList", (q, u) -> CloudStandIn.ok("data", cities(u.plants)));
        cloud.routes.put("plantShare/getPlantCityList", (q, u) -> CloudStandIn.ok("data", cities(sharedWith(u))));
        cloud.routes.put("plant/favoriteManager", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantuid"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            p.put("isFavorite", "1".equals(q.get("isFavorite")) ? 1 : 0);
            return CloudStandIn.ok("data", "1".equals(q.get("isFavorite")));
        });
        cloud.routes.put("plant/getFavoritePlants", (q, u) -> {
            List<Map<String, Object>> fav = new ArrayList<>();
            for (Map<String, Object> p : visible(u)) if (Integer.valueOf(1).equals(p.get("isFavorite"))) fav.add(p);
            return page(fav, q, u);
        });
        cloud.routes.put("DelPlant", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            u.plants.remove(p);
            shares.removeIf(s -> s.get("plantUid").equals(p.get("plantUid")));
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plantShare/deletePlantShareV2", (q, u) -> {
            boolean removed = shares.removeIf(s -> s.get("target") == u && s.get("plantUid").equals(q.get("plantUid")));
            return removed ? CloudStandIn.ok("data", true) : CloudStandIn.error(1, "Plant is not shared with you");
        });
        cloud.routes.put("plantShare/deletePlantShare", (q, u) -> {
            boolean removed = shares.removeIf(s -> s.get("target") == u && s.get("shareId").equals(q.get("shareId")));
            return removed ? CloudStandIn.ok("data", true) : CloudStandIn.error(1, "Plant is not shared with you");
        });
        cloud.routes.put("oppersonal/getRepairUrl", (q, u) -> CloudStandIn.ok("data", cloud.domainUrl()
                + "h5/afterSales/index.html?userUid=" + u.uid + "&deviceSn=" + q.getOrDefault("deviceSn", "")
                + "&alarmReason=" + q.getOrDefault("alarmReason", "") + "&navigationColor=" + q.getOrDefault("navigationColor", "")));

        // load monitoring
        cloud.routes.put("plant/loadMonitor/moduleList", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            return p == null ? CloudStandIn.error(1, "Plant not found") : CloudStandIn.ok("data", modules(p));
        });
        cloud.routes.put("plant/loadMonitor/addModule", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            String sn = q.getOrDefault("moduleSn", "").trim().toUpperCase(Locale.ROOT);
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            if (!MODULE_SN.matcher(sn).matches()) return CloudStandIn.error(1, MODULE_SN_MSG);
            if (inverter(sn, u)) return CloudStandIn.error(1, MODULE_IS_INVERTER_MSG);
            for (CloudStandIn.User other : cloud.users.values()) {
                for (Map<String, Object> op : other.plants) {
                    if (op.containsKey("loadModules") && find(modules(op), sn) != null) return CloudStandIn.error(1, MODULE_EXISTS_MSG);
                }
            }
            Map<String, Object> added = module(sn, "Module " + sn.substring(sn.length() - 4));
            // each module measures a circuit of its own: the later added, the smaller its share of the house's load
            added.put("loadShare", 1.0 / (1 + 0.6 * modules(p).size()));
            modules(p).add(added);
            return CloudStandIn.ok("data", sn);
        });
        cloud.routes.put("plant/loadMonitor/deleteModule", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            String pw = q.getOrDefault("password", "");
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            if (!u.md5.equals(pw) && !u.md5.equals(CloudStandIn.md5(pw))) return CloudStandIn.error(1, DELETE_PASSWORD_MSG);
            Map<String, Object> m = find(modules(p), q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, "Module not found");
            modules(p).remove(m);
            return CloudStandIn.ok("data", true);
        });
        cloud.routes.put("plant/loadMonitor/getChartData", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            Map<String, Object> m = p == null ? null : find(modules(p), q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, "Module not found");
            return CloudStandIn.ok("data", chart(p, m, q));
        });
        cloud.routes.put("plant/loadMonitor/getEnergyPreviewInfo", (q, u) -> {
            Map<String, Object> p = own(u, q.get("plantUid"));
            Map<String, Object> m = p == null ? null : find(modules(p), q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, "Module not found");
            return CloudStandIn.ok("data", preview(p, m));
        });
    }

    // ---- plants ----

    private static void describe(CloudStandIn.User u, Map<String, Object> p, int i) {
        String type = String.valueOf(p.get("plantType"));
        int code = type.equals("storage") ? 1 : type.equals("mixed") ? 2 : type.equals("ac_coupled") ? 3 : 0;
        int status = (Integer) p.get("status");
        double capacity = (Double) p.get("capacity");
        p.putIfAbsent("plantUid", "P" + u.userId + "-" + (i + 1));
        p.putIfAbsent("type", code);
        p.putIfAbsent("runningState", status);
        p.putIfAbsent("systemPower", capacity);
        // offline plants produce nothing; the others run at a share of their peak that the index varies
        p.putIfAbsent("nowPower", status == 3 ? 0.0 : Math.round(capacity * (0.35 + 0.1 * (i % 3)) * 100) / 100.0);
        p.putIfAbsent("createDate", String.format(Locale.ROOT, "2024-%02d-%02d 10:00:00", 1 + 2 * i, 5 + i));
        p.putIfAbsent("cityCode", CITY_CODES.split(",")[i % 3]);
        p.putIfAbsent("city", CITIES[i % 3]);
        // the fourth plant was registered without a location
        p.putIfAbsent("latitude", i == 3 ? "" : LATITUDES[i % 3]);
        p.putIfAbsent("longitude", i == 3 ? "" : LONGITUDES[i % 3]);
        p.putIfAbsent("address", CITIES[i % 3] + ", " + (10 + i) + " Solar Street");
        p.putIfAbsent("deviceSn", String.format(Locale.ROOT, "H2S%s%02dA%06d", u.userId, i + 1, 1000 + i));
        p.putIfAbsent("isFavorite", 0);
        p.putIfAbsent("owner", u.name);
    }

    private void share(String id, Map<String, Object> plant, CloudStandIn.User owner, CloudStandIn.User target) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("shareId", id);
        s.put("plantUid", plant.get("plantUid"));
        s.put("owner", owner);
        s.put("target", target);
        s.put("targetUserName", target.loginName);
        s.put("sharePermission", 1);
        s.put("shareDate", java.time.LocalDate.now().toString());
        shares.add(s);
    }

    /** The user's own plants, then those shared with the user. */
    private List<Map<String, Object>> visible(CloudStandIn.User u) {
        List<Map<String, Object>> all = new ArrayList<>(u.plants);
        all.addAll(sharedWith(u));
        return all;
    }

    private List<Map<String, Object>> sharedWith(CloudStandIn.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : shares) {
            if (s.get("target") != u) continue;
            Map<String, Object> p = own((CloudStandIn.User) s.get("owner"), (String) s.get("plantUid"));
            if (p != null) list.add(p);
        }
        return list;
    }

    private static Map<String, Object> own(CloudStandIn.User u, String plantUid) {
        for (Map<String, Object> p : u.plants) if (p.get("plantUid").equals(plantUid)) return p;
        return null;
    }

    /** Name, device serial, capacity range, city, type and state filters, then the sort. */
    static List<Map<String, Object>> filter(List<Map<String, Object>> plants, Map<String, String> q) {
        String name = q.getOrDefault("plantName", "").trim().toLowerCase(Locale.ROOT);
        String sn = q.getOrDefault("deviceSn", q.getOrDefault("snCode", "")).trim().toUpperCase(Locale.ROOT);
        double least = number(q.get("systemPowerLeast"), -1), most = number(q.get("systemPowerMost"), Double.MAX_VALUE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : plants) {
            double capacity = (Double) p.get("systemPower");
            if (!name.isEmpty() && !String.valueOf(p.get("plantName")).toLowerCase(Locale.ROOT).contains(name)) continue;
            if (!sn.isEmpty() && !String.valueOf(p.get("deviceSn")).contains(sn)) continue;
            if (capacity < least || capacity > most) continue;
            if (!empty(q.get("cityCode")) && !q.get("cityCode").equals(p.get("cityCode"))) continue;
            if (!empty(q.get("type")) && !q.get("type").equals(String.valueOf(p.get("type")))) continue;
            if (!empty(q.get("runningState")) && !q.get("runningState").equals(String.valueOf(p.get("runningState")))) continue;
            out.add(p);
        }
        Comparator<Map<String, Object>> order;
        switch (CloudStandIn.parse(q.get("orderByIndex"), 0)) {
            case 1: order = Comparator.comparing(p -> (String) p.get("createDate")); break;
            case 2: order = Comparator.comparing((Map<String, Object> p) -> (String) p.get("createDate")).reversed(); break;
            case 5: order = Comparator.comparing(p -> (Double) p.get("systemPower")); break;
            case 6: order = Comparator.comparing((Map<String, Object> p) -> (Double) p.get("systemPower")).reversed(); break;
            case 7: order = Comparator.comparing(PlantRoutes::efficiency); break;
            case 8: order = Comparator.comparing(PlantRoutes::efficiency).reversed(); break;
            default: order = null;
        }
        if (order != null) out.sort(order);
        return out;
    }

    /** A page of plants in the plant-list answer (pageNo from 1). */
    private static Object page(List<Map<String, Object>> plants, Map<String, String> q, CloudStandIn.User u) {
        List<Map<String, Object>> all = filter(plants, q);
        int size = CloudStandIn.parse(q.get("pageSize"), 10);
        Map<String, Object> r = CloudStandIn.ok("data", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : slice(all, q)) rows.add(row(p, u));
        r.put("data", rows);
        r.put("pageNo", Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1)));
        r.put("pageSize", size);
        r.put("totalPage", (all.size() + size - 1) / size);
        return r;
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> all, Map<String, String> q) {
        int size = Math.max(1, CloudStandIn.parse(q.get("pageSize"), 10));
        int from = (Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1)) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** One row of plant/plantListV5 and plant/getFavoritePlants. */
    private static Map<String, Object> row(Map<String, Object> p, CloudStandIn.User u) {
        boolean shared = !u.plants.contains(p);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("plantUid", p.get("plantUid"));
        r.put("plantName", p.get("plantName"));
        r.put("owner", p.get("owner"));
        r.put("runningState", p.get("runningState"));
        r.put("type", p.get("type"));
        r.put("createDate", p.get("createDate"));
        r.put("address", p.get("address"));
        r.put("latitude", p.get("latitude"));
        r.put("longitude", p.get("longitude"));
        r.put("plantCover", p.getOrDefault("projectpic", ""));
        r.put("nowPower", p.get("nowPower"));
        r.put("todayEnergy", p.get("todayEnergy"));
        r.put("totalEnergy", p.get("totalEnergy"));
        r.put("systemPower", p.get("systemPower"));
        r.put("isFavorite", shared ? 0 : p.get("isFavorite"));
        r.put("isShared", shared ? 1 : 0);
        r.put("enableEdit", shared ? 0 : 1);
        r.put("enableRemote", shared ? 0 : 1);
        r.put("isInstallMeter", 0);
        r.put("currencyName", currency(p));
        return r;
    }

    /** Shared plants in the app's plant bean (plantuid, plantname, isShare ...). */
    private List<Map<String, Object>> asPlants(List<Map<String, Object>> plants, CloudStandIn.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : plants) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("plantuid", p.get("plantUid"));
            b.put("plantname", p.get("plantName"));
            b.put("owner", p.get("owner"));
            b.put("type", String.valueOf(p.get("type")));
            b.put("runningState", String.valueOf(p.get("runningState")));
            b.put("systempower", String.valueOf(p.get("systemPower")));
            b.put("nowPower", p.get("nowPower"));
            b.put("todayElectricity", p.get("todayEnergy"));
            b.put("totalElectricity", p.get("totalEnergy"));
            b.put("createDateStr", p.get("createDate"));
            b.put("address", p.get("address"));
            b.put("city", p.get("city"));
            b.put("cityCode", p.get("cityCode"));
            b.put("isFavorite", "0");
            b.put("isShare", true);
            b.put("projectpic", p.getOrDefault("projectpic", ""));
            for (Map<String, Object> s : shares) if (s.get("target") == u && s.get("plantUid").equals(p.get("plantUid"))) b.put("shareId", s.get("shareId"));
            out.add(b);
        }
        return out;
    }

    /** The currency the plant's form set, else its country's: the plants stand in Germany. */
    private static String currency(Map<String, Object> p) {
        Object c = p.get("currency");
        return c == null || c.toString().isEmpty() ? "EUR" : c.toString();
    }

    private static List<Map<String, Object>> cities(List<Map<String, Object>> plants) {
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : plants) {
            if (seen.add((String) p.get("cityCode"))) out.add(Map.of("code", p.get("cityCode"), "name", p.get("city")));
        }
        return out;
    }

    private static double efficiency(Map<String, Object> p) {
        return (Double) p.get("todayEnergy") / (Double) p.get("systemPower");
    }

    // ---- load monitoring ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> modules(Map<String, Object> plant) {
        return (List<Map<String, Object>>) plant.computeIfAbsent("loadModules", k -> new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> module(String sn, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("moduleSn", sn);
        m.put("moduleName", name);
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> modules, String sn) {
        for (Map<String, Object> m : modules) if (m.get("moduleSn").equals(sn)) return m;
        return null;
    }

    /** Whether the serial is an inverter's: one the cloud knows by serial, or one of a plant's inverters. */
    private boolean inverter(String sn, CloudStandIn.User u) {
        java.util.function.BiFunction<Map<String, String>, CloudStandIn.User, Object> check = cloud.routes.get("device/checkDeviceSn");
        if (check != null && Integer.valueOf(0).equals(((Map<?, ?>) check.apply(Map.of("deviceSn", sn), u)).get("error_code"))) return true;
        for (CloudStandIn.User x : cloud.users.values()) {
            for (Map<String, Object> p : x.plants) {
                if (!p.containsKey("devices")) continue;
                for (Map<String, Object> d : PlantDetailRoutes.devices(x, p)) if (sn.equals(d.get("deviceSN"))) return true;
            }
        }
        return false;
    }

    /**
     * Production and consumption series of a module: chartDateType 1 the day chartDay by hour (W), 2 the month
     * chartMonth by day, 3 the year chartYear by month and 4 the years since the plant was built (kWh), each made of
     * the module's hours up to now (later hours are 0). Series: production, consumption, self-consumption, export,
     * import.
     */
    static Map<String, Object> chart(Map<String, Object> plant, Map<String, Object> module, Map<String, String> q) {
        int type = CloudStandIn.parse(q.get("chartDateType"), 1);
        LocalDate today = LocalDate.now(), day = date(q.get("chartDay"), today);
        YearMonth month = YearMonth.from(date(q.get("chartMonth") + "-01", today));
        int year = CloudStandIn.parse(q.get("chartYear"), today.getYear()), built = built(plant);
        List<String> x = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        if (type == 1) {
            double[][] h = hours(plant, module, day);
            for (int i = 0; i < 24; i++) {
                x.add(String.format(Locale.ROOT, "%02d:00", i));
                points.add(h[i]);
            }
        } else if (type == 2) {
            for (int i = 1; i <= month.lengthOfMonth(); i++) {
                x.add(String.valueOf(i));
                points.add(energy(plant, module, month.atDay(i), month.atDay(i)));
            }
        } else if (type == 3) {
            for (int i = 1; i <= 12; i++) {
                x.add(String.valueOf(i));
                points.add(energy(plant, module, YearMonth.of(year, i).atDay(1), YearMonth.of(year, i).atEndOfMonth()));
            }
        } else {
            for (int y = built; y <= today.getYear(); y++) {
                x.add(String.valueOf(y));
                points.add(energy(plant, module, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)));
            }
        }
        List<List<Float>> y = new ArrayList<>();
        for (int s = 0; s < 5; s++) y.add(new ArrayList<>());
        double[] sum = new double[5];
        for (double[] point : points) {
            double pv = point[0], load = point[1], self = Math.min(pv, load);
            double[] v = {pv, load, self, pv - self, load - self};
            for (int s = 0; s < 5; s++) {
                // the day's series are power in W; the sums are energy in kWh (an hour at a time)
                y.get(s).add((float) (Math.round(v[s] * (type == 1 ? 1000 : 1) * 100) / 100.0));
                sum[s] += v[s];
            }
        }
        Map<String, Object> selfUse = new LinkedHashMap<>();
        selfUse.put("pvElec", fmt(sum[0]));
        selfUse.put("useElec", fmt(sum[1]));
        selfUse.put("pvSelfConsumedElec", fmt(sum[2]));
        selfUse.put("loadSelfConsumedElec", fmt(sum[2]));
        selfUse.put("sellElec", fmt(sum[3]));
        selfUse.put("buyElec", fmt(sum[4]));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("selfUseData", selfUse);
        data.put("xAxis", x);
        data.put("yAxis", y);
        return data;
    }

    /** Today's, this month's and the total production and consumption the module measured (kWh). */
    static Map<String, Object> preview(Map<String, Object> plant, Map<String, Object> module) {
        LocalDate today = LocalDate.now();
        double[] d = energy(plant, module, today, today), m = energy(plant, module, today.withDayOfMonth(1), today);
        double[] t = energy(plant, module, LocalDate.of(built(plant), 1, 1), today);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("todayPvElec", fmt(d[0]));
        r.put("todayUseElec", fmt(d[1]));
        r.put("monthPvElec", fmt(m[0]));
        r.put("monthUseElec", fmt(m[1]));
        r.put("totalPvElec", fmt(t[0]));
        r.put("totalUseElec", fmt(t[1]));
        r.put("selfUseRate", fmt(d[0] <= 0 ? 0 : Math.min(d[0], d[1]) / d[0] * 100));
        return r;
    }

    /**
     * A module's PV (the plant's capacity in the day's weather) and load (a house's profile, more at weekends, times
     * the module's share) in kWh for each hour of a day; hours after now are 0.
     */
    private static double[][] hours(Map<String, Object> plant, Map<String, Object> module, LocalDate day) {
        double capacity = (Double) plant.get("systemPower"), share = ((Number) module.getOrDefault("loadShare", 1.0)).doubleValue();
        double weather = 0.3 + 0.7 * (((day.toEpochDay() * 2654435761L) >>> 8) % 1000) / 1000.0;
        boolean weekend = day.getDayOfWeek().getValue() >= 6;
        LocalDateTime now = LocalDateTime.now();
        double[][] h = new double[24][2];
        for (int i = 0; i < 24; i++) {
            if (day.atTime(i, 0).isAfter(now)) break;
            h[i][0] = i < 6 || i > 19 ? 0 : capacity * 0.7 * weather * Math.sin(Math.PI * (i - 6) / 14.0);
            h[i][1] = share * (0.6 + (i >= 7 && i <= 9 || i >= 18 && i <= 22 ? 2.4 : 0.8) + (weekend && i >= 10 && i <= 17 ? 0.9 : 0));
        }
        return h;
    }

    /** PV and load (kWh) from one day to another, both included. */
    private static double[] energy(Map<String, Object> plant, Map<String, Object> module, LocalDate from, LocalDate to) {
        double[] e = new double[2];
        LocalDate today = LocalDate.now();
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            for (double[] h : hours(plant, module, d)) {
                e[0] += h[0];
                e[1] += h[1];
            }
        }
        return e;
    }

    private static int built(Map<String, Object> plant) {
        return CloudStandIn.parse(String.valueOf(plant.get("createDate")).substring(0, 4), LocalDate.now().getYear());
    }

    private static LocalDate date(String s, LocalDate dflt) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double number(String s, double dflt) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
