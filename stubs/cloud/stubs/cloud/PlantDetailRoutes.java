// Cloud stand-in, plant details: inverters of a plant, chart series computed from stored readings, plant pictures.
package stubs.cloud;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

/**
 * Each plant gets its inverters (key "devices": deviceSN, aliases, power in kWp) and a log of hourly
 * readings per inverter and day, made once from the inverter's size and the day's weather and kept.
 * The chart endpoints (the older "Respone_*" answers) add those readings up by day, month, year and
 * inverter. The chart endpoints take the user's uid as "passkey", so they check it here; the app sends some of them
 * (efficiency by month of storage and AC-coupled plants) with the passkey empty and only the plant, and those are
 * answered for the plant's user among those logged in, as flow() answers. A plant shared with the user answers
 * the detail requests as the user's own. A picture sent is kept and given back as the plant's picture (projectpic).
 */
class PlantDetailRoutes {
    private final CloudStandIn cloud;
    /** Hourly energy (kWh) of one inverter on one day, by "sn|yyyy-MM-dd". */
    private final Map<String, double[]> readings = new ConcurrentHashMap<>();

    PlantDetailRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        gridCharts();
        cloud.routes.put("getInverters3", (q, u) -> {
            Map<String, Object> p = seen(u, q.get("plantUid"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            List<Map<String, Object>> devices = devices(u, p);
            return CloudStandIn.ok("data", Map.of("totalCount", devices.size(), "inverterList", devices));
        });
        chart("GetReadtimeData", (q, p) -> {
            LocalDate day = day(q.get("valueDate"));
            double[] hours = new double[24];
            for (Map<String, Object> d : chosen(p, q.get("sn"))) add(hours, hourly(d, day));
            Map<String, Double> series = new LinkedHashMap<>();
            for (int h = 0; h < hoursSoFar(day); h++) series.put(String.format(Locale.ROOT, "%02d:00", h), round(hours[h]));
            return answer(p, day.toString(), series, sum(series));
        });
        chart("GetMonthData", (q, p) -> {
            YearMonth month = month(q.get("valueDate"));
            Map<String, Double> series = new LinkedHashMap<>();
            for (int i = 1; i <= month.lengthOfMonth(); i++) {
                series.put(String.valueOf(i), round(energy(chosen(p, q.get("sn")), month.atDay(i), month.atDay(i))));
            }
            return answer(p, month.toString(), series, sum(series));
        });
        chart("GetYearData", (q, p) -> {
            int year = year(q.get("valueDate"));
            Map<String, Double> series = months(chosen(p, q.get("sn")), year);
            return answer(p, String.valueOf(year), series, sum(series));
        });
        // the older single-plant read (a grid plant's overview): energy by period with its income and CO2 factors
        chart("getSiglePlants2", (q, p) -> {
            double[] pv = periods(p);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("plantuid", p.get("plantUid"));
            b.put("plantname", p.get("plantName"));
            b.put("eToday", Math.round(pv[0] * 100) / 100.0);
            b.put("eMonth", Math.round(pv[1] * 100) / 100.0);
            b.put("eYear", Math.round(pv[2] * 100) / 100.0);
            b.put("eTotal", Math.round(pv[3] * 100) / 100.0);
            b.put("coefficientOfIncome", PRICE);
            b.put("coefficientOfCo2", 0.997);
            return respone(0, "", Map.of("plantList", List.of(b)));
        });
        BiFunction<Map<String, String>, CloudStandIn.User, Object> single = cloud.routes.get("getSiglePlants2");
        cloud.routes.put("getSiglePlants2", (q, u) -> {
            Map<String, String> named = new HashMap<>(q);
            named.putIfAbsent("passkey", q.get("passKey"));
            return single.apply(named, u);
        });
        chart("GetTotalData", (q, p) -> {
            Map<String, Double> series = years(p, chosen(p, q.get("sn")));
            return answer(p, "", series, sum(series));
        });
        // efficiency: each inverter's energy per installed kWp
        chart("GetkWhkWpReadtimeData", (q, p) -> {
            LocalDate day = day(q.get("valueDate"));
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (Map<String, Object> d : devices(null, p)) {
                double[] hours = hourly(d, day);
                Map<String, Double> series = new LinkedHashMap<>();
                for (int h = 0; h < hoursSoFar(day); h++) series.put(String.format(Locale.ROOT, "%02d:00", h), round(hours[h] / kwp(d)));
                all.put((String) d.get("deviceSN"), series);
            }
            return answer(p, day.toString(), all, 0);
        });
        chart("GetkWhkWpData_Day", (q, p) -> {
            YearMonth month = month(q.get("valueDate"));
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (Map<String, Object> d : devices(null, p)) {
                Map<String, Double> series = new LinkedHashMap<>();
                for (int i = 1; i <= month.lengthOfMonth(); i++) {
                    series.put(String.valueOf(i), round(energy(List.of(d), month.atDay(i), month.atDay(i)) / kwp(d)));
                }
                all.put((String) d.get("deviceSN"), series);
            }
            return answer(p, month.toString(), all, 0);
        });
        chart("GetkWhkWpData_Month", (q, p) -> {
            int year = year(q.get("valueDate"));
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (Map<String, Object> d : devices(null, p)) all.put((String) d.get("deviceSN"), perKwp(months(List.of(d), year), d));
            return answer(p, String.valueOf(year), all, 0);
        });
        chart("GetkWhkWpData_Year", (q, p) -> {
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (Map<String, Object> d : devices(null, p)) all.put((String) d.get("deviceSN"), perKwp(years(p, List.of(d)), d));
            return answer(p, "", all, 0);
        });
        // comparisons: the same months or quarters of each year since the plant was built
        chart("GetYearData_Compare", (q, p) -> {
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (String y : years(p, devices(null, p)).keySet()) all.put(y, months(devices(null, p), Integer.parseInt(y)));
            return answer(p, "", all, 0);
        });
        chart("GetQuarterData_Compare", (q, p) -> {
            Map<String, Map<String, Double>> all = new LinkedHashMap<>();
            for (String y : years(p, devices(null, p)).keySet()) {
                Map<String, Double> months = months(devices(null, p), Integer.parseInt(y)), quarters = new LinkedHashMap<>();
                for (int m = 1; m <= 12; m++) quarters.merge(String.valueOf((m + 2) / 3), months.get(String.valueOf(m)), Double::sum);
                quarters.replaceAll((k, v) -> round(v));
                all.put(y, quarters);
            }
            return answer(p, "", all, 0);
        });
        chart("GetTotalData_Compare", (q, p) -> {
            Map<String, Double> series = years(p, devices(null, p));
            return answer(p, "", series, (int) Math.round(sum(series)));
        });
        chart("SendPics", (q, p) -> {
            String picture = q.getOrDefault("lstB", "");
            if (picture.isEmpty()) return respone(1, "No picture sent", null);
            @SuppressWarnings("unchecked")
            List<String> pictures = (List<String>) p.computeIfAbsent("pictures", k -> new ArrayList<String>());
            pictures.add(picture);
            p.put("projectpic", "data:image/png;base64," + picture);
            return respone(0, "", pictures.size());
        });
        // storage (jing/) and AC-coupled (coupling/) plants: earnings from the readings, power flow now
        flow("jing/getPlantEarnings", (q, p) -> CloudStandIn.ok("data", storeEarnings(p)));
        flow("coupling/getPlantEarnings", (q, p) -> CloudStandIn.ok("data", acEarnings(p)));
        storeCharts();
        // a storage plant's record of the day (store time): kept only while its devices report, so an offline
        // plant, or a serial that is not one of its devices, has none (code 1)
        flow("store/getStoreTime", (q, p) -> {
            String sn = q.getOrDefault("DeviceSN", "");
            boolean known = sn.isEmpty() || devices(null, p).stream().anyMatch(d -> sn.equals(d.get("deviceSN")));
            if (Integer.valueOf(3).equals(p.get("status")) || !known) return CloudStandIn.error(1, "No data");
            return CloudStandIn.ok("data", List.of(storeEarnings(p)));
        });
        flow("jing/getDevicePowerFlow", (q, p) -> powerFlow(p, q.get("DeviceSN")));
        flow("coupling/getDevicePowerFlow", (q, p) -> powerFlow(p, q.get("DeviceSN")));
        // an inverter's data: base information, run data now, recorded events
        cloud.routes.put("device/getDeviceBaseInfo", (q, u) -> {
            Map<String, Object> d = seenDevice(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, "Device not found");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("deviceType", d.get("deviceModel"));
            info.put("aliases", d.get("aliases"));
            info.put("kitSN", "M" + d.get("deviceSN"));
            for (String k : new String[]{"kitType", "DV", "mastermcufw", "slavemcufw", "displayfw"}) info.put(k, d.get(k));
            info.put("address", d.get("address"));
            info.put("safetyType", d.get("safetyType"));
            return CloudStandIn.ok("data", info);
        });
        cloud.routes.put("device/getDeviceRunInfo", (q, u) -> {
            Map<String, Object> d = seenDevice(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, "Device not found");
            double[] f = flowValues(List.of(d));
            if ("0".equals(d.get("type"))) f = new double[]{f[0], f[1], 0, f[3] + f[2]};
            int phases = String.valueOf(d.get("deviceModel")).startsWith("R6") ? 3 : 1;
            double volt = 230.4, grid = f[3] / phases, out = f[1] / phases;
            Map<String, Object> run = new LinkedHashMap<>();
            run.put("type", phases);
            run.put("updateDateStr", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            run.put("rGridVolt", f(volt));
            run.put("rGridCurr", f(Math.abs(grid) / volt));
            run.put("rGridFreq", "50.00");
            run.put("rGridPowerWatt", f(grid));
            run.put("rOutVolt", f(volt));
            run.put("rOutCurr", f(out / volt));
            run.put("rOutFreq", "50.00");
            run.put("rOutPowerVA", f(out * 1.02));
            run.put("rOutPowerWatt", f(out));
            // a grid-tied inverter (type 0) has no battery (no type, nothing measured): its surplus all goes to the grid
            boolean battery = !"0".equals(d.get("type"));
            if (battery) run.put("batType", "1");
            run.put("batCapicity", battery ? "100" : "0");
            run.put("batVolt", f(battery ? 51.2 : 0));
            run.put("batCurr", f(battery ? f[2] / 51.2 : 0));
            run.put("batPower", f(f[2]));
            // PV inputs: the array's power shared by inputs 1 and 2 (two strings each), input 3 unused
            double pv = f[0] / 2, pvVolt = 380.5;
            for (int i = 1; i <= 3; i++) {
                boolean used = i < 3;
                run.put("pV" + i + "Volt", f(used ? pvVolt : 0));
                run.put("pV" + i + "Curr", f(used ? pv / pvVolt : 0));
                run.put("pV" + i + "Power", f(used ? pv : 0));
                for (int s = 1; s <= 4; s++) run.put("pV" + i + "StrCurr" + s, f(used && s <= 2 ? pv / pvVolt / 2 : 0));
            }
            return CloudStandIn.ok("data", run);
        });
        cloud.routes.put("device/getDeviceEventInfo", (q, u) -> {
            Map<String, Object> d = seenDevice(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, "Device not found");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> events = (List<Map<String, Object>>) d.get("events");
            int size = 20, from = (Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1)) - 1) * size;
            return CloudStandIn.ok("data", events.subList(Math.min(from, events.size()), Math.min(from + size, events.size())));
        });
    }

    /** The user's inverter with that serial number, or null. */
    static Map<String, Object> device(CloudStandIn.User u, String sn) {
        if (u == null || sn == null) return null;
        plant(u, "");
        for (Map<String, Object> p : u.plants) {
            for (Map<String, Object> d : devices(u, p)) if (sn.equals(d.get("deviceSN"))) return d;
        }
        return null;
    }

    // ---- storage and AC-coupled plants ----

    /** Self-use share of the PV energy, share of it that went through the battery, price per kWh. */
    private static final double SELF_USE = 0.65, VIA_BATTERY = 0.3, PRICE = 0.25, PEAK_VALLEY = 0.08;

    /** These endpoints carry only the plant (and device): the plant is looked up among the users logged in. */
    private void flow(String path, BiFunction<Map<String, String>, Map<String, Object>, Object> answer) {
        cloud.open.add(path);
        cloud.routes.put(path, (q, ignored) -> {
            for (CloudStandIn.User u : cloud.users.values()) {
                Map<String, Object> p = cloud.tokens.containsValue(u) ? seen(u, q.get("plantUid")) : null;
                if (p != null) return answer.apply(q, p);
            }
            return CloudStandIn.error(1, "Plant not found");
        });
    }

    /** PV energy of the plant today, this month, this year and in all. */
    private double[] periods(Map<String, Object> p) {
        List<Map<String, Object>> all = devices(null, p);
        LocalDate today = LocalDate.now();
        return new double[]{energy(all, today, today), energy(all, today.withDayOfMonth(1), today),
                energy(all, today.withDayOfYear(1), today), energy(all, LocalDate.of(built(p), 1, 1), today)};
    }

    private static String f(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private Map<String, Object> storeEarnings(Map<String, Object> p) {
        double[] pv = periods(p);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("todayPVEnergy", f(pv[0]));
        d.put("todaySelfConsumpEnergy", f(pv[0] * SELF_USE));
        d.put("todayFeedInEnergy", f(pv[0] * (1 - SELF_USE)));
        d.put("todaySellEnergy", f(pv[0] * (1 - SELF_USE)));
        d.put("EPVMonth", f(pv[1]));
        d.put("EMonth", f(pv[1]));
        d.put("ESelfConsumpMonth", f(pv[1] * SELF_USE));
        d.put("EFeedinMonth", f(pv[1] * (1 - SELF_USE)));
        d.put("EPVYear", f(pv[2]));
        d.put("EYear", f(pv[2]));
        d.put("ESelfConsumpYear", f(pv[2] * SELF_USE));
        d.put("EFeedinYear", f(pv[2] * (1 - SELF_USE)));
        d.put("totalPVEnergy", f(pv[3]));
        d.put("totalSelfConsumpEnergy", f(pv[3] * SELF_USE));
        d.put("totalFeedInEnergy", f(pv[3] * (1 - SELF_USE)));
        d.put("totalSellEnergy", f(pv[3] * (1 - SELF_USE)));
        d.put("todayIncome", f(pv[0] * PRICE));
        d.put("totalIncome", f(pv[3] * PRICE));
        d.put("todayEarnings", f(pv[0] * VIA_BATTERY * PRICE));
        d.put("totalEarnings", f(pv[3] * VIA_BATTERY * PRICE));
        d.put("todayPeakValleyEarnings", f(pv[0] * VIA_BATTERY * PEAK_VALLEY));
        d.put("totalPeakValleyEarnings", f(pv[3] * VIA_BATTERY * PEAK_VALLEY));
        d.put("totalTree", f(pv[3] / 564));
        d.put("totalReduction", f(pv[3] * 0.997 / 1000));
        return d;
    }

    private Map<String, Object> acEarnings(Map<String, Object> p) {
        double[] pv = periods(p);
        String[] names = {"today", "month", "year", "total"};
        Map<String, Object> d = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            d.put(names[i] + "PVEnergy", f(pv[i]));
            d.put(names[i] + "SelfConsumpEnergy", f(pv[i] * SELF_USE));
            d.put(names[i] + "FeedInEnergy", f(pv[i] * (1 - SELF_USE)));
            d.put(names[i] + "SellEnergy", f(pv[i] * (1 - SELF_USE)));
        }
        d.put("todayIncome", f(pv[0] * PRICE));
        d.put("totalIncome", f(pv[3] * PRICE));
        d.put("todayAccBatChgEnergy", f(pv[0] * VIA_BATTERY));
        d.put("totalAccBatChgEnergy", f(pv[3] * VIA_BATTERY));
        d.put("todayUsageRate", f(SELF_USE * 100) + "%");
        d.put("totalUsageRate", f(SELF_USE * 100) + "%");
        d.put("totalTree", f(pv[3] / 564));
        d.put("totalReduction", f(pv[3] * 0.997 / 1000));
        return d;
    }

    /**
     * Power now (W) of one inverter (every inverter when none is named): the PV of this hour's
     * reading, a house load of 150 W per kWp, the battery taking up to 3 kW of the surplus or
     * covering the deficit, the grid the rest.
     */
    private Object powerFlow(Map<String, Object> p, String sn) {
        List<Map<String, Object>> chosen = chosen(p, sn);
        if (chosen.isEmpty()) return CloudStandIn.error(1, "Device not found");
        double[] f = flowValues(chosen);
        double pv = f[0], load = f[1], battery = f[2], grid = f[3];
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Power", String.valueOf(Math.round(pv)));
        d.put("BatPower", String.valueOf(Math.round(Math.abs(battery))));
        d.put("RGridPowerWatt", String.valueOf(Math.round(Math.abs(grid))));
        d.put("ROutPowerVA", String.valueOf(Math.round(load)));
        d.put("PVDirection", pv > 0 ? "1" : "0");
        d.put("BatteryDirection", battery > 0 ? "1" : battery < 0 ? "-1" : "0");
        d.put("GridDirection", grid > 0 ? "1" : grid < 0 ? "-1" : "0");
        d.put("OutPutDirection", load > 0 ? "1" : "0");
        return CloudStandIn.ok("data", d);
    }

    // ---- endpoints in the "Respone_*" form, checked by passkey ----

    private void chart(String name, BiFunction<Map<String, String>, Map<String, Object>, Object> answer) {
        cloud.open.add(name);
        cloud.routes.put(name, (q, ignored) -> {
            String plantUid = q.getOrDefault("itemId", q.get("plantUid"));
            CloudStandIn.User u = caller(q, plantUid);
            if (u == null) return respone(10004, "Login expired, please log in again", null);
            Map<String, Object> p = seen(u, plantUid);
            if (p == null) return respone(1, "Plant not found", null);
            return answer.apply(q, p);
        });
    }

    /**
     * The caller of a passkey endpoint: the logged-in user whose uid the passkey is; for the app's requests with the
     * passkey sent empty, the logged-in user who owns or was shared the plant they name (no plant, no caller).
     */
    private CloudStandIn.User caller(Map<String, String> q, String plantUid) {
        String key = q.get("passkey");
        for (CloudStandIn.User c : cloud.users.values()) {
            if (!cloud.tokens.containsValue(c)) continue;
            if ("".equals(key) ? seen(c, plantUid) != null : c.uid.equals(key)) return c;
        }
        return null;
    }

    /** The plant by its uid among the user's own and those shared with the user. */
    private Map<String, Object> seen(CloudStandIn.User u, String plantUid) {
        Map<String, Object> p = plant(u, plantUid);
        if (p != null || u == null || plantUid == null) return p;
        for (Map<String, Object> s : cloud.shares) {
            if (s.get("target") == u && plantUid.equals(s.get("plantUid"))) return plant((CloudStandIn.User) s.get("owner"), plantUid);
        }
        return null;
    }

    /** The inverter by its serial among the user's plants and those shared with the user. */
    private Map<String, Object> seenDevice(CloudStandIn.User u, String sn) {
        Map<String, Object> d = device(u, sn);
        if (d != null || u == null || sn == null) return d;
        for (Map<String, Object> s : cloud.shares) {
            Map<String, Object> p = s.get("target") == u ? seen(u, (String) s.get("plantUid")) : null;
            if (p != null) for (Map<String, Object> x : devices(u, p)) if (sn.equals(x.get("deviceSN"))) return x;
        }
        return null;
    }

    static Map<String, Object> respone(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Respone_error_code", code);
        r.put("Respone_error_msg", msg);
        r.put("Respone_data", data);
        return r;
    }

    /** One row of Keys and of Values per series; SEQ names the series. */
    @SuppressWarnings("unchecked")
    private static Object answer(Map<String, Object> p, String date, Map<String, ?> series, Number sum) {
        List<List<Object>> keys = new ArrayList<>(), values = new ArrayList<>();
        List<String> names = new ArrayList<>();
        boolean single = series.isEmpty() || !(series.values().iterator().next() instanceof Map);
        Map<String, Map<String, Double>> all = new LinkedHashMap<>();
        if (single) all.put(String.valueOf(p.get("plantUid")), (Map<String, Double>) series);
        else all.putAll((Map<String, Map<String, Double>>) series);
        for (Map.Entry<String, Map<String, Double>> s : all.entrySet()) {
            names.add(s.getKey());
            keys.add(new ArrayList<>(s.getValue().keySet()));
            values.add(new ArrayList<>(s.getValue().values()));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("DateStr", date);
        d.put("SUM", sum);
        d.put("ItemId", p.get("plantUid"));
        d.put("ValueStr", "");
        d.put("SEQ", String.join(",", names));
        d.put("Keys", keys);
        d.put("Values", values);
        return respone(0, "", d);
    }

    // ---- plants and their inverters ----

    /** The plant of the user by its uid; plants get the uid the plant list gives them. */
    static Map<String, Object> plant(CloudStandIn.User u, String plantUid) {
        if (u == null || plantUid == null) return null;
        for (int i = 0; i < u.plants.size(); i++) {
            Map<String, Object> p = u.plants.get(i);
            p.putIfAbsent("plantUid", "P" + u.userId + "-" + (i + 1));
            p.putIfAbsent("deviceSn", String.format(Locale.ROOT, "H2S%s%02dA%06d", u.userId, i + 1, 1000 + i));
        }
        for (Map<String, Object> p : u.plants) if (plantUid.equals(p.get("plantUid"))) return p;
        return null;
    }

    /** The plant's inverters: up to 20 kWp one, else two sharing the capacity. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> devices(CloudStandIn.User u, Map<String, Object> p) {
        return (List<Map<String, Object>>) p.computeIfAbsent("devices", k -> {
            double capacity = (Double) p.get("capacity");
            String sn = (String) p.get("deviceSn");
            int count = capacity > 20 ? 2 : 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("deviceSN", i == 0 ? sn : sn.substring(0, sn.length() - 1) + (char) (sn.charAt(sn.length() - 1) + 1));
                d.put("aliases", p.get("plantName") + " inverter " + (i + 1));
                d.put("type", String.valueOf(p.getOrDefault("type", "0")));
                d.put("deviceModel", capacity / count >= 10 ? "R6-" + (int) Math.ceil(capacity / count) + "K-T2" : "H2-" + (int) Math.ceil(capacity / count) + "K-S2");
                d.put("runningState", String.valueOf(p.get("status")));
                d.put("power", String.valueOf(round(capacity / count)));
                d.put("plantUid", p.get("plantUid"));
                d.put("address", p.getOrDefault("address", ""));
                // firmware: module, display board, master and slave control
                d.put("kitType", "V1.025");
                d.put("DV", "V1.104");
                d.put("mastermcufw", "V2.105");
                d.put("slavemcufw", "V2.006");
                d.put("displayfw", "V1.104");
                d.put("safetyType", "EN 50549-1");
                d.put("events", events((Integer) p.get("status"), i));
                list.add(d);
            }
            return list;
        });
    }

    /** What an inverter recorded: an alarm plant's grid faults, a start-up for every inverter. */
    private static List<Map<String, Object>> events(int status, int index) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (status == 2) {
            list.add(event("E017", "Grid overvoltage", "The grid voltage rose above the limit", 2, 10 + index));
            list.add(event("E023", "PV insulation fault", "The PV array's insulation resistance is low", 5, 14));
        }
        list.add(event("I001", "Start-up", "The inverter started and connected to the grid", 30, 7));
        return list;
    }

    private static Map<String, Object> event(String code, String name, String text, int daysAgo, int hour) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("platformErrCode", code);
        e.put("errName", name);
        e.put("errorDescription", text);
        e.put("eventTimeStr", LocalDate.now().minusDays(daysAgo) + String.format(Locale.ROOT, " %02d:15:00", hour));
        return e;
    }

    /** The inverters named in sn (comma-separated), every one when sn is empty. */
    private static List<Map<String, Object>> chosen(Map<String, Object> p, String sn) {
        List<Map<String, Object>> all = devices(null, p);
        if (sn == null || sn.trim().isEmpty()) return all;
        List<String> wanted = Arrays.asList(sn.replace(" ", "").split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : all) if (wanted.contains(d.get("deviceSN"))) out.add(d);
        return out;
    }

    private static double kwp(Map<String, Object> d) {
        return Double.parseDouble((String) d.get("power"));
    }

    /** PV, load, battery (+ charging) and grid (+ export) power now, in W. */
    private double[] flowValues(List<Map<String, Object>> chosen) {
        LocalDateTime now = LocalDateTime.now();
        double pv = 0, kwp = 0;
        for (Map<String, Object> d : chosen) {
            pv += hourly(d, now.toLocalDate())[now.getHour()] * 1000;
            kwp += kwp(d);
        }
        double load = kwp * 150, surplus = pv - load;
        double battery = Math.max(-3000, Math.min(3000, surplus));
        return new double[]{pv, load, battery, surplus - battery};
    }

    // ---- the newer grid chart API (plant/getChartData): the plant or one device, by period or compared ----

    private void gridCharts() {
        cloud.routes.put("plant/getChartDeviceAndYearInfo", (q, u) -> {
            Map<String, Object> p = seen(u, q.get("plantUid"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : devices(u, p)) {
                list.add(Map.of("deviceSn", d.get("deviceSN"), "deviceName", d.get("deviceSN") + " (" + d.get("power") + " kWp)"));
            }
            List<String> years = new ArrayList<>();
            for (int y = built(p); y <= LocalDate.now().getYear(); y++) years.add(String.valueOf(y));
            return CloudStandIn.ok("data", Map.of("deviceList", list, "yearList", years));
        });
        cloud.routes.put("plant/getChartData", (q, u) -> {
            Map<String, Object> p = seen(u, q.get("plantUid"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            List<Map<String, Object>> devices = chosen(p, q.get("deviceSn"));
            if (devices.isEmpty()) return CloudStandIn.error(1, "Device not found");
            Map<String, Object> r = CloudStandIn.ok("userType", 1);
            r.put("pvType", 0);
            if ("2".equals(q.get("chartType"))) return compared(r, p, devices, q);
            Map<String, Double> series;
            switch (CloudStandIn.parse(q.get("chartDateType"), 1)) {
                case 1: {
                    // the day: power (kW, the hour's energy) and the energy so far (kWh), hour by hour
                    LocalDate day = day(q.get("chartDay"));
                    double[] hours = new double[24];
                    for (Map<String, Object> d : devices) add(hours, hourly(d, day));
                    List<String> x = new ArrayList<>();
                    List<Double> power = new ArrayList<>(), energy = new ArrayList<>();
                    double sum = 0;
                    for (int h = 0; h < hoursSoFar(day); h++) {
                        sum += hours[h];
                        x.add(String.format(Locale.ROOT, "%02d:00", h));
                        power.add(round(hours[h]));
                        energy.add(round(sum));
                    }
                    r.put("xAxis", x);
                    r.put("yAxis", List.of(power, energy));
                    r.put("sumEnergy", String.format(Locale.ROOT, "%.2f kWh", round(sum)));
                    return r;
                }
                case 2: {
                    YearMonth month = month(q.get("chartMonth"));
                    series = new LinkedHashMap<>();
                    for (int i = 1; i <= month.lengthOfMonth(); i++) {
                        series.put(String.valueOf(i), round(energy(devices, month.atDay(i), month.atDay(i))));
                    }
                    break;
                }
                case 3:
                    series = months(devices, year(q.get("chartYear")));
                    break;
                default:
                    series = years(p, devices);
            }
            r.put("xAxis", new ArrayList<>(series.keySet()));
            // a storage or mixed plant's reply holds a list of series (here its PV)
            r.put("yAxis", storage(p) ? List.of(new ArrayList<>(series.values())) : new ArrayList<>(series.values()));
            r.put("sumEnergy", String.format(Locale.ROOT, "%.2f kWh", sum(series)));
            return r;
        });
    }

    /**
     * chartCompareType 1: the energy by month of the chosen year and the year before; 2: the same by quarter;
     * 3: the energy of each year.
     */
    private Map<String, Object> compared(Map<String, Object> r, Map<String, Object> p, List<Map<String, Object>> devices,
                                         Map<String, String> q) {
        int type = CloudStandIn.parse(q.get("chartCompareType"), 1);
        if (type == 3) {
            Map<String, Double> series = years(p, devices);
            r.put("xAxis", new ArrayList<>(series.keySet()));
            List<Object> values = new ArrayList<>(series.values());
            if (storage(p)) values.replaceAll(List::of);
            r.put("yAxis", values);
            return r;
        }
        int year = year(q.get("chartYear"));
        List<String> x = new ArrayList<>();
        for (int i = 1; i <= (type == 2 ? 4 : 12); i++) x.add(type == 2 ? "Q" + i : String.valueOf(i));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int y = year - 1; y <= year; y++) {
            if (storage(p)) {
                rows.add(Map.of("year", String.valueOf(y), "dataList", storeCompared(devices, y, type == 2 ? 3 : 1)));
                continue;
            }
            List<Double> values = new ArrayList<>();
            Map<String, Double> months = months(devices, y);
            for (int i = 0; i < x.size(); i++) {
                double v = 0;
                for (int m = 1; m <= 12; m++) if (type == 1 ? m == i + 1 : (m - 1) / 3 == i) v += months.get(String.valueOf(m));
                values.add(round(v));
            }
            rows.add(Map.of("year", String.valueOf(y), "dataList", values));
        }
        r.put("xAxis", x);
        r.put("yAxis", rows);
        return r;
    }

    /** A storage (type 1) or mixed (type 2) plant: the newer chart API answers it in the store shape. */
    private static boolean storage(Map<String, Object> p) {
        String type = String.valueOf(p.get("type"));
        return "1".equals(type) || "2".equals(type);
    }

    /** PV, load, export (sold) and import (bought) of a year, by month (span 1) or quarter (span 3). */
    private List<List<Double>> storeCompared(List<Map<String, Object>> devices, int year, int span) {
        List<List<Double>> series = new ArrayList<>();
        for (int k = 0; k < 4; k++) series.add(new ArrayList<>());
        for (int m = 1; m <= 12; m += span) {
            double[] e = split(devices, LocalDate.of(year, m, 1), YearMonth.of(year, m + span - 1).atEndOfMonth());
            int[] order = {0, 1, 3, 2};
            for (int k = 0; k < 4; k++) series.get(k).add(round(e[order[k]]));
        }
        return series;
    }

    // ---- readings ----

    /** The day's log of one inverter, made on first use and kept; hours still to come are 0. */
    double[] hourly(Map<String, Object> d, LocalDate day) {
        return readings.computeIfAbsent(d.get("deviceSN") + "|" + day, k -> {
            double[] hours = new double[24];
            if (day.isAfter(LocalDate.now())) return hours;
            // the day's weather: 0.3 (overcast) to 1.0 (clear), the same for every inverter of a place
            double weather = 0.3 + 0.7 * (((day.toEpochDay() * 2654435761L) >>> 8) % 1000) / 1000.0;
            for (int h = 6; h < 19; h++) hours[h] = kwp(d) * 0.8 * weather * Math.sin(Math.PI * (h - 6 + 0.5) / 13);
            return hours;
        });
    }

    private int hoursSoFar(LocalDate day) {
        return day.equals(LocalDate.now()) ? LocalDateTime.now().getHour() + 1 : day.isAfter(LocalDate.now()) ? 0 : 24;
    }

    /** Energy of the inverters from one day to another, both included, up to the present hour. */
    private double energy(List<Map<String, Object>> devices, LocalDate from, LocalDate to) {
        double sum = 0;
        LocalDate today = LocalDate.now();
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(today); day = day.plusDays(1)) {
            int hours = hoursSoFar(day);
            for (Map<String, Object> d : devices) {
                double[] log = hourly(d, day);
                for (int h = 0; h < hours; h++) sum += log[h];
            }
        }
        return sum;
    }

    private Map<String, Double> months(List<Map<String, Object>> devices, int year) {
        Map<String, Double> series = new LinkedHashMap<>();
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(year, m);
            series.put(String.valueOf(m), round(energy(devices, month.atDay(1), month.atEndOfMonth())));
        }
        return series;
    }

    /** Energy of each year from the year the plant was built up to this one. */
    private Map<String, Double> years(Map<String, Object> p, List<Map<String, Object>> devices) {
        int first = built(p), last = LocalDate.now().getYear();
        Map<String, Double> series = new LinkedHashMap<>();
        for (int y = first; y <= last; y++) {
            series.put(String.valueOf(y), round(energy(devices, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31))));
        }
        return series;
    }

    private static int built(Map<String, Object> p) {
        Object created = p.get("createDate");
        if (created != null && created.toString().length() >= 4) return Integer.parseInt(created.toString().substring(0, 4));
        return LocalDate.now().getYear() - 1;
    }

    private static Map<String, Double> perKwp(Map<String, Double> energy, Map<String, Object> d) {
        Map<String, Double> out = new LinkedHashMap<>();
        energy.forEach((k, v) -> out.put(k, round(v / kwp(d))));
        return out;
    }

    private static void add(double[] into, double[] values) {
        for (int i = 0; i < into.length; i++) into[i] += values[i];
    }

    private static double sum(Map<String, Double> series) {
        double s = 0;
        for (double v : series.values()) s += v;
        return round(s);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static YearMonth month(String s) {
        try {
            return YearMonth.parse(s.substring(0, 7));
        } catch (RuntimeException e) {
            return YearMonth.now();
        }
    }

    private static int year(String s) {
        try {
            return Integer.parseInt(s.substring(0, 4));
        } catch (RuntimeException e) {
            return LocalDate.now().getYear();
        }
    }

    // ---- storage plant charts (store/ API): the same readings split into PV, load, bought and sold ----

    /** Load of an inverter's site, kW per kWp, the whole day. */
    private static final double LOAD_PER_KWP = 0.15;

    /** Like chart(), on the full path and with the store API's error answer (error_code). */
    private void store(String path, BiFunction<Map<String, String>, Map<String, Object>, Object> answer) {
        cloud.open.add(path);
        cloud.routes.put(path, (q, ignored) -> {
            CloudStandIn.User u = caller(q, q.get("itemId"));
            if (u == null) return CloudStandIn.error(10004, "Login expired, please log in again");
            Map<String, Object> p = seen(u, q.get("itemId"));
            if (p == null) return CloudStandIn.error(1, "Plant not found");
            return answer.apply(q, p);
        });
    }

    /** The store/ endpoint and its AC-coupled twin, coupling/<name>_operation, which answers the same. */
    private void storeAndOperation(String name, BiFunction<Map<String, String>, Map<String, Object>, Object> answer) {
        store("store/" + name, answer);
        store("coupling/" + name + "_operation", answer);
    }

    /** PV, load, bought and sold energy (kWh) of the inverters in each hour of a day so far. */
    private double[][] split(List<Map<String, Object>> devices, LocalDate day) {
        double[][] h = new double[hoursSoFar(day)][4];
        for (Map<String, Object> d : devices) {
            double[] log = hourly(d, day);
            for (int i = 0; i < h.length; i++) {
                double pv = log[i], load = kwp(d) * LOAD_PER_KWP, self = Math.min(pv, load);
                h[i][0] += pv;
                h[i][1] += load;
                h[i][2] += load - self;
                h[i][3] += pv - self;
            }
        }
        return h;
    }

    /** The four energies summed from one day to another (both included). */
    private double[] split(List<Map<String, Object>> devices, LocalDate from, LocalDate to) {
        double[] sum = new double[4];
        for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            for (double[] h : split(devices, day)) for (int i = 0; i < 4; i++) sum[i] += h[i];
        }
        return sum;
    }

    /** One bar or total: PV, load (self-use), bought (feed-in from the grid) and sold, under the keys asked for. */
    private static Map<String, Object> energies(String date, double[] e, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (date != null) m.put("dateTime", date);
        for (int i = 0; i < 4; i++) m.put(keys[i], round(e[i]));
        return m;
    }

    private static Map<String, Object> series(List<?> data, Map<String, Object> total) {
        Map<String, Object> r = CloudStandIn.ok("data", data);
        r.put("total", total);
        return r;
    }

    /**
     * Whether the plant's inverters are storage ones (a storage or an AC-coupled plant, types 1 and 3): their per-kWp
     * series go under storeData, else gridData. The app reads an AC-coupled plant's rows from storeData whatever
     * deviceType it sends (its efficiency by month sends 0).
     */
    private static Map<String, Object> perInverter(Map<String, Object> p, List<Map<String, Object>> rows) {
        String type = String.valueOf(p.get("type"));
        boolean storage = "1".equals(type) || "3".equals(type);
        Map<String, Object> r = CloudStandIn.ok("storeData", storage ? rows : new ArrayList<>());
        r.put("gridData", storage ? new ArrayList<>() : rows);
        return r;
    }

    private void storeCharts() {
        BiFunction<Map<String, String>, Map<String, Object>, Object> dayAnswer = (q, p) -> {
            LocalDate day = day(q.get("valueDate"));
            double[][] h = split(chosen(p, q.get("sn")), day);
            List<Map<String, Object>> data = new ArrayList<>();
            double[] total = new double[4];
            for (int i = 0; i < h.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dateTime", String.format(Locale.ROOT, "%02d:00", i));
                m.put("PVPower", round(h[i][0]));
                m.put("buyElectricity", round(h[i][2]));
                m.put("sellElectricity", round(h[i][3]));
                m.put("outPower", round(h[i][1]));
                data.add(m);
                for (int k = 0; k < 4; k++) total[k] += h[i][k];
            }
            return series(data, energies(null, total, "PV", "consumpEnergy", "inEnergy", "energy"));
        };
        BiFunction<Map<String, String>, Map<String, Object>, Object> monthAnswer = (q, p) -> {
            YearMonth month = month(q.get("valueDate"));
            List<Map<String, Object>> devices = chosen(p, q.get("sn"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                data.add(energies(String.valueOf(d.getDayOfMonth()), split(devices, d, d), "EPVToday", "selfConsump", "feedin", "EToday"));
            }
            return series(data, energies(null, split(devices, month.atDay(1), month.atEndOfMonth()),
                    "EPVMonth", "selfConsump", "feedin", "EMonth"));
        };
        BiFunction<Map<String, String>, Map<String, Object>, Object> yearAnswer = (q, p) -> {
            int year = year(q.get("valueDate"));
            List<Map<String, Object>> devices = chosen(p, q.get("sn"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (int m = 1; m <= 12 && !YearMonth.of(year, m).atDay(1).isAfter(LocalDate.now()); m++) {
                YearMonth ym = YearMonth.of(year, m);
                data.add(energies(String.valueOf(m), split(devices, ym.atDay(1), ym.atEndOfMonth()), "EPVMonth", "selfConsump", "feedin", "EMonth"));
            }
            return series(data, energies(null, split(devices, LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31)),
                    "EPVYear", "selfConsump", "feedin", "EYear"));
        };
        BiFunction<Map<String, String>, Map<String, Object>, Object> totalAnswer = (q, p) -> {
            List<Map<String, Object>> devices = chosen(p, q.get("sn"));
            List<Map<String, Object>> data = new ArrayList<>();
            double[] total = new double[4];
            for (int y = built(p); y <= LocalDate.now().getYear(); y++) {
                double[] e = split(devices, LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31));
                data.add(energies(String.valueOf(y), e, "EPVYear", "selfConsump", "feedin", "EYear"));
                for (int k = 0; k < 4; k++) total[k] += e[k];
            }
            return series(data, energies(null, total, "PV", "consumpEnergy", "inEnergy", "energy"));
        };
        store("store/GetStorePlantDayData", dayAnswer);
        // the newer API answers storage and mixed plants (jing/) and AC-coupled ones (coupling/) in the same shape
        for (String api : new String[]{"store/", "jing/", "coupling/"}) {
            if (!api.equals("store/")) store(api + "GetStoreReadtimeData", dayAnswer);
            store(api + "GetStoreMonthData", monthAnswer);
            store(api + "GetStoreYearData", yearAnswer);
            store(api + "GetStoreTotalData", totalAnswer);
        }
        // per kWp of each inverter: power through the day, energy by day, month and year
        storeAndOperation("GetkWhkWpReadtimeData", (q, p) -> {
            LocalDate day = day(q.get("valueDate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : chosen(p, q.get("sn"))) {
                double[] log = hourly(d, day);
                for (int h = 0; h < hoursSoFar(day); h++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("deviceSN", d.get("deviceSN"));
                    m.put("dateTime", Map.of("hours", String.valueOf(h), "minutes", "0"));
                    m.put("pac", String.valueOf(round(log[h] / kwp(d))));
                    rows.add(m);
                }
            }
            return perInverter(p, rows);
        });
        storeAndOperation("GetkWhkWpData_Day", (q, p) -> {
            YearMonth month = month(q.get("valueDate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : chosen(p, q.get("sn"))) {
                for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
                    rows.add(Map.of("deviceSN", d.get("deviceSN"), "day", day.toString(),
                            "EToday", String.valueOf(round(energy(List.of(d), day, day) / kwp(d)))));
                }
            }
            return perInverter(p, rows);
        });
        storeAndOperation("GetkWhkWpData_Month", (q, p) -> {
            int year = year(q.get("valueDate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : chosen(p, q.get("sn"))) {
                perKwp(months(List.of(d), year), d).forEach((m, v) ->
                        rows.add(Map.of("deviceSN", d.get("deviceSN"), "month", m, "EMonth", String.valueOf(v))));
            }
            return perInverter(p, rows);
        });
        storeAndOperation("GetkWhkWpData_Year", (q, p) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : chosen(p, q.get("sn"))) {
                perKwp(years(p, List.of(d)), d).forEach((y, v) ->
                        rows.add(Map.of("deviceSN", d.get("deviceSN"), "yearTime", y, "EYear", String.valueOf(v))));
            }
            return perInverter(p, rows);
        });
        // comparisons: each year's months and quarters, and the years
        storeAndOperation("GetYearData_Compare", (q, p) -> {
            List<Map<String, Object>> data = new ArrayList<>();
            List<Map<String, Object>> devices = devices(null, p);
            for (int y = built(p); y <= LocalDate.now().getYear(); y++) {
                final int year = y;
                months(devices, y).forEach((m, v) -> data.add(Map.of("time", String.format(Locale.ROOT, "%d-%02d", year, Integer.parseInt(m)),
                        "sum", String.valueOf(v))));
            }
            return CloudStandIn.ok("data", data);
        });
        storeAndOperation("GetQuarterData_Compare", (q, p) -> {
            // the app reads this answer's data as text ("year-quarter":value pairs)
            StringBuilder text = new StringBuilder("{");
            List<Map<String, Object>> devices = devices(null, p);
            for (int y = built(p); y <= LocalDate.now().getYear(); y++) {
                for (int quarter = 1; quarter <= 4; quarter++) {
                    double e = energy(devices, LocalDate.of(y, quarter * 3 - 2, 1), YearMonth.of(y, quarter * 3).atEndOfMonth());
                    if (text.length() > 1) text.append(',');
                    text.append('"').append(y).append('-').append(quarter).append("\":").append(round(e));
                }
            }
            return CloudStandIn.ok("data", text.append('}').toString());
        });
        storeAndOperation("GetTotalData_Compare", (q, p) -> {
            Map<String, Double> years = years(p, chosen(p, q.get("sn")));
            List<Map<String, Object>> data = new ArrayList<>();
            years.forEach((y, v) -> data.add(Map.of("time", y, "sum", String.valueOf(v))));
            Map<String, Object> r = CloudStandIn.ok("data", data);
            r.put("sum", String.valueOf(sum(years)));
            return r;
        });
    }
}
