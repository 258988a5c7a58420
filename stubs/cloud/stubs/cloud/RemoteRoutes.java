// Cloud stand-in, remote settings area: the devices the cloud links by serial number, the remote menu flags and the
// newest firmware versions of the devices' modules, answered from in-memory data.
package stubs.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.cloud.CloudStandIn.User;

/**
 * A user's cloud-linked devices are the inverters of the user's plants; their remote type follows the plant type
 * (grid "0", storage "1", AC-coupled "3"). Besides them the cloud links the user's SEC module ({@link #SEC_SN}, type "7")
 * with a menu of its own, and the AIO3 module of {@link NetFunRoutes} (type "4"). Each inverter runs three modules (key "modules": moduleName,
 * currentVersion); {@link #NEWEST} holds the version the cloud offers for each module.
 */
public class RemoteRoutes {
    public static final String NOT_LINKED = "The device is not linked to the cloud";
    public static final String NO_CHARGER = "No charger is connected to the device";
    public static final String WRONG_MENU_PASSWORD = "The menu password is wrong";
    static final Map<String, String> NEWEST = Map.of(
            "Display board", "V1.106",
            "Control board", "V2.105",
            "Communication module", "V1.026");
    /** The inverter of the first plant of the installer, running older display and module firmware. */
    public static final String OLDER_SN = "H2S100101A001000";
    /** The user's SEC module (energy controller) that the cloud links next to the inverters. */
    public static final String SEC_SN = "M537100102A00101";
    private static final Map<User, Map<String, Object>> SEC_MODULES = new WeakHashMap<>();
    static final Map<String, String> REMOTE_TYPE = Map.of("grid", "0", "storage", "1", "ac_coupled", "3", "mixed", "1");

    RemoteRoutes(CloudStandIn cloud) {
        String base = "app/remote/paraBaseSettingSolar/";
        cloud.routes.put(base + "cloudLinkDevice", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, NOT_LINKED);
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("deviceSn", d.get("deviceSN"));
            link.put("type", d.get("remoteType"));
            // The storage family is served through the newer menu API (its menu tree below).
            link.put("isNewAPI", "1".equals(d.get("remoteType")) ? 1 : 0);
            link.put("parallelBatchSetting", false);
            link.put("showDisclaimer", 0);
            link.put("disclaimerUrl", "");
            return CloudStandIn.ok("linkDevices", link);
        });
        // The user's remote permission on a device the cloud links for the user (the link route decides, energy managers
        // included): full (1) on the user's own devices; a plant named that is the user's own but does not hold the
        // inverter is refused, as is a time stamp more than an hour off the cloud's clock.
        cloud.routes.put("plantShare/checkRemotePermission", (q, u) -> {
            long sent;
            try {
                sent = Long.parseLong(String.valueOf(q.get("timeStamp")));
            } catch (NumberFormatException e) {
                return CloudStandIn.error(1, "The request time is wrong");
            }
            if (Math.abs(System.currentTimeMillis() - sent) > 60 * 60 * 1000L) return CloudStandIn.error(1, "The request time is wrong");
            Map<String, String> ask = new LinkedHashMap<>();
            ask.put("deviceSN", q.get("deviceSn"));
            @SuppressWarnings("unchecked")
            Map<String, Object> linked = (Map<String, Object>) cloud.routes.get(base + "cloudLinkDevice").apply(ask, u);
            if (!Integer.valueOf(0).equals(linked.get("error_code"))) return linked;
            String plantUid = q.get("plantUid") == null ? "" : q.get("plantUid");
            Map<String, Object> d = device(u, q.get("deviceSn"));
            Map<String, Object> plant = d == null ? null : plantOf(u, d);
            for (Map<String, Object> p : u.plants) {
                if (plant != null && plantUid.equals(p.get("plantUid")) && p != plant) {
                    return CloudStandIn.error(1, "The device is not in the plant " + p.get("plantName"));
                }
            }
            return CloudStandIn.ok("data", Map.of("remotePermission", 1));
        });
        // One row of ten entry flags per device family: grid, storage, AC-coupled.
        cloud.routes.put(base + "getCloudMenu", (q, u) -> CloudStandIn.ok("data", Arrays.asList(
                Arrays.asList(1, 1, 1, 1, 0, 1, 1, 1, 0, 1),
                Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1, 1, 1),
                Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1, 1, 1))));
        // The device's error records are the alarms of its plant, newest first, ten a page.
        cloud.routes.put(base + "getDeviceEventInfo", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, NOT_LINKED);
            Map<String, Object> plant = plantOf(u, d);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> a : u.alarms) {
                if (!plant.get("plantName").equals(a.get("plantName"))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("errName", a.get("alarmName"));
                r.put("platformErrCode", a.get("alarmId"));
                r.put("eventTimeStr", a.get("alarmTime"));
                records.add(r);
            }
            records.sort((x, y) -> String.valueOf(y.get("eventTimeStr")).compareTo(String.valueOf(x.get("eventTimeStr"))));
            int page = Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1));
            int from = Math.min(records.size(), (page - 1) * 10);
            return CloudStandIn.ok("list", new ArrayList<>(records.subList(from, Math.min(records.size(), from + 10))));
        });
        // The parameters of a setting menu, per device and menu; a save checks the value against the parameter's range.
        cloud.routes.put(base + "getLeafMenu", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSn"));
            if (d == null) return CloudStandIn.error(1, NOT_LINKED);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : leafParas(d, q.get("parentId"))) {
                Map<String, Object> r = new LinkedHashMap<>(p);
                r.remove("min");
                r.remove("max");
                out.add(r);
            }
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put(base + "saveCommonParaRemoteSetting", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSn"));
            if (d == null) return CloudStandIn.error(1, NOT_LINKED);
            for (Map<String, Object> p : leafParas(d, q.get("transferId"))) {
                if (!p.get("commAddress").equals(q.get("commAddress"))) continue;
                double v;
                try {
                    v = Double.parseDouble(String.valueOf(q.get("value")));
                } catch (NumberFormatException e) {
                    return CloudStandIn.error(1, "The value must be a number");
                }
                double min = (Double) p.get("min"), max = (Double) p.get("max");
                if (v < min || v > max) {
                    return CloudStandIn.error(1, String.format(Locale.ROOT, "%s must be between %s and %s",
                            p.get("name"), plain(min), plain(max)));
                }
                p.put("value", q.get("value"));
                return CloudStandIn.ok("data", null);
            }
            return CloudStandIn.error(1, "Unknown parameter " + q.get("commAddress"));
        });
        cloud.routes.put("app/monitor/device/getOneDeviceInfo", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSn"));
            return d == null ? CloudStandIn.error(1, NOT_LINKED) : CloudStandIn.ok("data", liveInfo(u, d));
        });
        // The remote setting menu tree: the top menu (no parent) and the expert menu behind the menu password.
        cloud.routes.put(base + "getNonLeafMenu", (q, u) -> {
            if (device(u, q.get("deviceSn")) == null) return CloudStandIn.error(1, NOT_LINKED);
            String parent = q.get("parentId") == null ? "" : q.get("parentId");
            boolean sec = "7".equals(device(u, q.get("deviceSn")).get("remoteType"));
            List<Map<String, Object>> menu = sec && parent.isEmpty() ? SEC_MENU : MENU.get(parent);
            return menu == null ? CloudStandIn.error(1, "Unknown menu") : CloudStandIn.ok("data", menu);
        });
        cloud.routes.put(base + "checkMenuPwd", (q, u) -> {
            String pwd = MENU_PASSWORD.get(String.valueOf(q.get("parentId")));
            if (pwd == null) return CloudStandIn.error(1, "Unknown menu");
            return pwd.equals(q.get("pwd")) ? CloudStandIn.ok("data", null) : CloudStandIn.error(1, WRONG_MENU_PASSWORD);
        });
        // The SEC module's own data: its module information and its export (reverse) limit, read and saved within range.
        cloud.routes.put(base + "getRemoteModuleBean", (q, u) -> {
            Map<String, Object> m = secModuleBySn(u, q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, NOT_LINKED);
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : Arrays.asList("moduleSn", "moduleModel", "moduleVersion", "linkDeviceSn", "onlineStatus")) {
                info.put(k, m.get(k));
            }
            return CloudStandIn.ok("data", info);
        });
        cloud.routes.put(base + "getRemoteReverseBean", (q, u) -> {
            Map<String, Object> m = secModuleBySn(u, q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, NOT_LINKED);
            Map<String, Object> reverse = new LinkedHashMap<>();
            for (String k : Arrays.asList("reverseStatus", "reverseMode", "reverseValue", "maxReverseValue")) {
                reverse.put(k, m.get(k));
            }
            return CloudStandIn.ok("data", reverse);
        });
        cloud.routes.put(base + "saveRemoteReverse", (q, u) -> {
            Map<String, Object> m = secModuleBySn(u, q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, NOT_LINKED);
            String status = q.get("reverseStatus"), mode = q.get("reverseMode");
            if (status != null && !"0".equals(status) && !"1".equals(status)) return CloudStandIn.error(1, "Unknown export limit state");
            if (mode != null && !"0".equals(mode) && !"1".equals(mode)) return CloudStandIn.error(1, "Unknown export limit mode");
            String value = q.get("reverseValue");
            if (value != null) {
                double v;
                try {
                    v = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return CloudStandIn.error(1, "The export limit must be a number");
                }
                double max = Double.parseDouble(String.valueOf(m.get("maxReverseValue")));
                if (v < 0 || v > max) {
                    return CloudStandIn.error(1, "The export limit must be between 0 and " + plain(max) + " W");
                }
                m.put("reverseValue", value);
            }
            if (status != null) m.put("reverseStatus", status);
            if (mode != null) m.put("reverseMode", mode);
            return CloudStandIn.ok("data", null);
        });
        // The charger (charge pile) behind a storage inverter: enable state, work mode and charge power within its range.
        String charger = "api/v1/remote/param/charger/v2/";
        cloud.routes.put(charger + "getCloudParam", (q, u) -> {
            Map<String, Object> c = charger(u, q.get("deviceSn"));
            if (c == null) return CloudStandIn.error(1, NO_CHARGER);
            Map<String, Object> out = new LinkedHashMap<>(c);
            out.remove("enable");
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put(charger + "setCloudParam", (q, u) -> {
            Map<String, Object> c = charger(u, q.get("deviceSn"));
            if (c == null) return CloudStandIn.error(1, NO_CHARGER);
            int mode = CloudStandIn.parse(q.get("workMode"), -1);
            if (mode != 0 && mode != 1) return CloudStandIn.error(1, "Unknown work mode");
            double p;
            try {
                p = Double.parseDouble(String.valueOf(q.get("chargePower")));
            } catch (NumberFormatException e) {
                return CloudStandIn.error(1, "The charge power must be a number");
            }
            if (p < Double.parseDouble((String) c.get("minChargePower")) || p > Double.parseDouble((String) c.get("maxChargePower"))) {
                return CloudStandIn.error(1, "The charge power must be between " + c.get("minChargePower") + " and " + c.get("maxChargePower"));
            }
            // A plan list, when sent, replaces the charger's plans; each power within the charger's range.
            List<Map<String, Object>> plans = null;
            if (q.get("chargerV2PlanVoList") != null) {
                plans = new ArrayList<>();
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(q.get("chargerV2PlanVoList")).getAsJsonArray()) {
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    double pp;
                    try {
                        pp = Double.parseDouble(o.get("chargePower").getAsString());
                    } catch (RuntimeException ex) {
                        return CloudStandIn.error(1, "The plan's charge power must be a number");
                    }
                    if (pp < Double.parseDouble((String) c.get("minChargePower")) || pp > Double.parseDouble((String) c.get("maxChargePower"))) {
                        return CloudStandIn.error(1, "The plan's charge power must be between " + c.get("minChargePower") + " and " + c.get("maxChargePower"));
                    }
                    plans.add(plan(o.get("startTime").getAsString(), o.get("endTime").getAsString(), o.get("chargeMode").getAsInt(),
                            o.get("chargePower").getAsString(), o.get("dayOfWeeks").getAsString()));
                }
            }
            c.put("workMode", mode);
            c.put("chargePower", q.get("chargePower"));
            if (plans != null) c.put("chargerV2PlanVoList", plans);
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(charger + "getChargerEnable", (q, u) -> {
            Map<String, Object> c = charger(u, q.get("deviceSn"));
            return c == null ? CloudStandIn.error(1, NO_CHARGER) : CloudStandIn.ok("data", c.get("enable"));
        });
        cloud.routes.put(charger + "setChargerEnable", (q, u) -> {
            Map<String, Object> c = charger(u, q.get("deviceSn"));
            if (c == null) return CloudStandIn.error(1, NO_CHARGER);
            c.put("enable", "1".equals(q.get("enable")));
            return CloudStandIn.ok("data", null);
        });
        // A finished upgrade: done (4) brings the device's modules to the newest versions, failed (5) leaves them.
        cloud.routes.put("api/v1/remote/upgrade/deviceUpgrade/updateUpgradeStatus", (q, u) -> {
            Map<String, Object> d = device(u, q.get("deviceSn"));
            if (d == null) return CloudStandIn.error(1, NOT_LINKED);
            int status = CloudStandIn.parse(q.get("upgradeStatus"), -1);
            if (status != 4 && status != 5) return CloudStandIn.error(1, "Unknown upgrade status");
            d.put("upgradeResult", q.get("upgradeResult"));
            if (status == 4) {
                for (Map<String, Object> m : modules(d)) m.put("currentVersion", NEWEST.get(m.get("moduleName")));
            }
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put("api/v1/remote/upgrade/deviceUpgrade/getDeviceModuleLastVersion", (q, u) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : devices(u)) {
                for (Map<String, Object> m : modules(d)) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("taskId", "T-" + d.get("deviceSN"));
                    v.put("deviceSn", d.get("deviceSN"));
                    v.put("moduleName", m.get("moduleName"));
                    v.put("currentVersion", m.get("currentVersion"));
                    v.put("lastVersion", NEWEST.get(m.get("moduleName")));
                    out.add(v);
                }
            }
            return CloudStandIn.ok("data", out);
        });
    }

    static final Map<String, String> MENU_PASSWORD = Map.of("M-EXPERT", "201561");
    static final Map<String, List<Map<String, Object>>> MENU = Map.of(
            "", Arrays.asList(
                    entry("M-RT", "Real-time information", "REMOTE_NLM_REAL_TIME_INFO", 1, 0, ""),
                    entry("M-ERR", "Error records", "REMOTE_NLM_ERROR_DATA", 1, 23, ""),
                    entry("M-POWER", "Power settings", "REMOTE_NLM_POWER_SETTINGS", 1, 1, ""),
                    entry("M-EXPERT", "Expert settings", "REMOTE_NLM_EXPERT_SETTINGS", 0, 0, "1"),
                    entry("M-MEASURE", "Meter and CT check", "REMOTE_NLM_MEASUREING_DEVICE", 1, 1, ""),
                    entry("577F8B7D-48C8-43A2-ADE0-9F4740FC26D9", "MPPT global scan", "REMOTE_NLM_MPPT_SCAN", 1, 1, ""),
                    entry("M-COMSYS", "Communication system setting", "REMOTE_LM_COMMUNICATION_SYS_SETTING", 1, 1, ""),
                    // the chargers behind the inverter: the menu id the app opens its charger list for
                    entry("d15b3c01ee323f54d8dea32d4642959c", "Charger settings", "REMOTE_NLM_CHARGE_PILE_SETTING", 1, 1, ""),
                    // the generator port of a US low-voltage storage inverter: the menu id the app opens its GEN port page for
                    entry("252C13B6-C9BB-4EBA-89E3-01DD83703339", "GEN port setting", "REMOTE_NLM_GEN_PORT_SETTING", 1, 1, "")),
            "M-EXPERT", Arrays.asList(
                    entry("M-PROTECT", "Protection parameters", "REMOTE_NLM_PROTECTION", 1, 1, "")));

    /** The SEC module's top menu: its own pages (isLeaf -1: device information, export limit) and the expert menu. */
    static final List<Map<String, Object>> SEC_MENU = Arrays.asList(
            entry("S-INFO", "Device information", "REMOTE_SEC_DEVICE_INFO", -1, 0, ""),
            entry("S-EXPORT", "Export limit", "REMOTE_SEC_EXPORT_LIMIT", -1, 1, ""),
            entry("M-EXPERT", "Expert settings", "REMOTE_NLM_EXPERT_SETTINGS", 0, 0, "1"));

    private static Map<String, Object> entry(String id, String name, String key, int isLeaf, int operType, String isPwd) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("menuId", id);
        e.put("name", name);
        e.put("nameTranslationKey", key);
        e.put("isLeaf", isLeaf);
        e.put("operType", operType);
        e.put("isPwd", isPwd);
        e.put("isUseNewApi", 1);
        return e;
    }

    /** The charger behind a storage inverter, made on first use: enabled, charging at once with 7.0 of 1.4 to 11.0 kW, one weekday plan. */
    static Map<String, Object> charger(User u, String sn) {
        Map<String, Object> d = device(u, sn);
        if (d == null || !"1".equals(d.get("remoteType"))) return null;
        @SuppressWarnings("unchecked")
        Map<String, Object> c = (Map<String, Object>) d.computeIfAbsent("charger", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("enable", true);
            m.put("workMode", 0);
            m.put("chargePower", "7.0");
            m.put("chargePowerUnit", "kW");
            m.put("minChargePower", "1.4");
            m.put("maxChargePower", "11.0");
            m.put("chargerV2PlanVoList", new ArrayList<>(Arrays.asList(plan("08:00", "16:00", 0, "3.5", "1,2,3,4,5"))));
            return m;
        });
        return c;
    }

    /** One charge plan: from, to (HH:mm), mode (0 at its power, 1 from solar surplus), power in kW, days (1 Monday). */
    private static Map<String, Object> plan(String start, String end, int mode, String power, String days) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("startTime", start);
        p.put("endTime", end);
        p.put("chargeMode", mode);
        p.put("chargePower", power);
        p.put("chargePowerUnit", "kW");
        p.put("dayOfWeeks", days);
        return p;
    }

    /** The user's inverters over all plants, each with its remote type. */
    static List<Map<String, Object>> devices(User u) {
        List<Map<String, Object>> all = new ArrayList<>();
        PlantDetailRoutes.plant(u, "");
        for (Map<String, Object> p : u.plants) {
            for (Map<String, Object> d : PlantDetailRoutes.devices(u, p)) {
                d.putIfAbsent("remoteType", REMOTE_TYPE.getOrDefault(String.valueOf(p.get("plantType")), "0"));
                all.add(d);
            }
        }
        return all;
    }

    static Map<String, Object> device(User u, String sn) {
        if (sn == null) return null;
        String wanted = sn.trim().toUpperCase(Locale.ROOT);
        for (Map<String, Object> d : devices(u)) {
            if (wanted.equals(d.get("deviceSN"))) return d;
        }
        return SEC_SN.equals(wanted) ? secModule(u) : NetFunRoutes.aio3(u, wanted);
    }

    static Map<String, Object> secModuleBySn(User u, String sn) {
        Map<String, Object> d = device(u, sn);
        return d != null && "7".equals(d.get("remoteType")) ? d : null;
    }

    /** The user's SEC module, made on first use. */
    static Map<String, Object> secModule(User u) {
        synchronized (SEC_MODULES) {
            return SEC_MODULES.computeIfAbsent(u, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deviceSN", SEC_SN);
                m.put("deviceModel", "SEC-100");
                m.put("remoteType", "7");
                m.put("moduleSn", SEC_SN);
                m.put("moduleModel", "SEC-100");
                m.put("moduleVersion", "V1.012");
                m.put("linkDeviceSn", "H2S100102A001001");
                m.put("onlineStatus", "1");
                // Export limit on, over the total power, 3000 W of at most 10000 W.
                m.put("reverseStatus", "1");
                m.put("reverseMode", "0");
                m.put("reverseValue", "3000");
                m.put("maxReverseValue", "10000");
                return m;
            });
        }
    }

    /**
     * The inverter's live readings: its share of the plant's present power split over two PV strings, a load of 40 % of
     * it, a battery (storage types) charging with a fifth and the rest exported over the grid phases.
     */
    static Map<String, Object> liveInfo(User u, Map<String, Object> d) {
        Map<String, Object> plant = plantOf(u, d);
        int count = PlantDetailRoutes.devices(u, plant).size();
        long pv = Math.round(((Number) plant.get("nowPower")).doubleValue() * 1000 / count);
        long load = Math.round(pv * 0.4);
        boolean storage = !"0".equals(d.get("remoteType"));
        long battery = storage ? Math.round(pv * 0.2) : 0;
        long grid = pv - load - battery;
        boolean threePhase = String.valueOf(d.get("deviceModel")).startsWith("R6");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isParallel", 0);
        data.put("parallelId", 0);
        data.put("enableSingleMachineEnergy", 1);
        data.put("powerNow", String.valueOf(pv));
        data.put("totalLoadPowerwatt", String.valueOf(load));
        data.put("batStatusName", storage ? "Charging" : "--");
        data.put("batPower", String.valueOf(battery));
        data.put("batEnergyPercent", storage ? "76" : "--");
        data.put("gridStatusName", grid >= 0 ? "Exporting" : "Importing");
        data.put("sysGridPowerwatt", String.valueOf(Math.abs(grid)));
        List<Map<String, Object>> pvList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            long power = i == 1 ? pv / 2 : pv - pv / 2;
            pvList.add(Map.of("pvNo", String.valueOf(i), "pvvolt", "380.5",
                    "pvcurr", String.format(Locale.ROOT, "%.2f", power / 380.5), "pvpower", String.valueOf(power)));
        }
        data.put("pvList", pvList);
        if (storage) {
            data.put("batteryList", List.of(Map.of("batType", 2, "batCapacity", "100", "unitOfCapacity", "Ah",
                    "batVoltage", "51.2", "batCurrent", String.format(Locale.ROOT, "%.2f", battery / 51.2),
                    "batPower", String.valueOf(battery), "batEnergyPercent", "76")));
        }
        data.put("loadList", List.of(Map.of("outVolt", "230.0", "outCurr", String.format(Locale.ROOT, "%.2f", load / 230.0),
                "outFreq", "50.00", "outPowerWatt", String.valueOf(load), "outPowerVA", String.valueOf(load))));
        List<Map<String, Object>> gridList = new ArrayList<>();
        int phases = threePhase ? 3 : 1;
        for (int i = 1; i <= phases; i++) {
            long share = grid / phases;
            gridList.add(Map.of("gridNo", String.valueOf(i), "gridName", phases == 1 ? "AC" : "L" + i, "gridVolt", "230.0",
                    "gridCurr", String.format(Locale.ROOT, "%.2f", Math.abs(share) / 230.0), "gridPowerwatt", String.valueOf(share),
                    "gridFreq", "50.00"));
        }
        data.put("gridList", gridList);

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("enablePvInfo", 1);
        info.put("enableBatteryInfo", storage ? 1 : 0);
        info.put("enableLoadInfo", 1);
        info.put("enableGridInfo", 1);
        info.put("deviceStatisticsData", data);
        return info;
    }

    /** The device's parameters of one setting menu, kept on the device; each menu starts from the same three. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> leafParas(Map<String, Object> d, String menuId) {
        Map<String, List<Map<String, Object>>> menus =
                (Map<String, List<Map<String, Object>>>) d.computeIfAbsent("leafParas", k -> new LinkedHashMap<>());
        String menu = menuId == null ? "" : menuId;
        return menus.computeIfAbsent(menu, k -> new ArrayList<>(Arrays.asList(
                para(menu, "Active power limit", "ACTIVE_POWER_LIMIT", "100", "%", 0, 100),
                para(menu, "Reactive power", "REACTIVE_POWER_PERCENT", "0", "%", -60, 60),
                para(menu, "Grid overvoltage", "GRID_VOLT_HIGH", "253.0", "V", 230, 280))));
    }

    private static Map<String, Object> para(String menu, String name, String address, String value, String unit,
                                            double min, double max) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("commAddress", address);
        p.put("value", value);
        p.put("unit", unit);
        p.put("transferId", menu);
        p.put("componentId", address);
        p.put("min", min);
        p.put("max", max);
        return p;
    }

    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static Map<String, Object> plantOf(User u, Map<String, Object> d) {
        for (Map<String, Object> p : u.plants) if (PlantDetailRoutes.devices(u, p).contains(d)) return p;
        return null;
    }

    /** The modules the inverter runs; the first inverter of the first plant runs older display and module firmware. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> modules(Map<String, Object> d) {
        return (List<Map<String, Object>>) d.computeIfAbsent("modules", k -> {
            boolean older = String.valueOf(d.get("deviceSN")).endsWith(OLDER_SN.substring(OLDER_SN.length() - 9));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(module("Display board", older ? "V1.104" : "V1.106"));
            list.add(module("Control board", "V2.105"));
            list.add(module("Communication module", older ? "V1.025" : "V1.026"));
            return list;
        });
    }

    private static Map<String, Object> module(String name, String version) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("moduleName", name);
        m.put("currentVersion", version);
        return m;
    }
}
