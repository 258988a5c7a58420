// Cloud stand-in, energy-manager area: the energy managers the cloud knows, the menus it grants for them, their
// information, standard, reporting and dry-contact settings, answered from in-memory data.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import stubs.cloud.CloudStandIn.User;

/**
 * The energy managers by module serial. Each has its menu tree: entries keyed by the menu's translation key,
 * the more-settings entry holding the system functions under it.
 */
public class EmsRoutes {
    public static final String UNKNOWN_EMS = "The energy manager is not known to the cloud";
    public static final String BAD_TASKS = "The dry-contact tasks are not valid";
    public static final String BAD_EXPORT_LIMIT = "The export limit is out of range";
    public static final String BAD_RCR_LEVELS = "The RCR levels are not valid";
    public static final String BAD_WIRING = "The wiring is not valid";
    public static final String BAD_SAFETY = "The safety standard is not valid for the country";
    public static final String BAD_BAUD_RATE = "The baud rate is not supported";
    public static final String BAD_SELF_TEST = "The self-test is not allowed on this device";
    public static final String UNKNOWN_DEVICE = "The device is not known to the cloud";
    /** The baud rates the EMS's RS485 ports support. */
    static final List<String> BAUD_RATES = List.of("1200", "2400", "4800", "9600", "19200", "115200");
    /** The safety table: country number and standard number, two digits each. */
    static final List<String> SAFETY_CODES = List.of(("0005 0056 0057 0055 0062 0111 0207 0254 0317 0408 0452 0458 0516 0632 0701 "
            + "0810 0853 0918 1044 1115 1161 1213 1306 1326 1419 1460 1463 1512 1604 1721 1722 1813 1949 2028 2123 2240 2305 2424 "
            + "2546 2605 2714 2813 2929 3013 3123 3220 3330 3413 3535 3636 3737 3838 3917 4039 4137 4242 4343 4445 4437 4451 4547 "
            + "4648 4718 4816 4916 5050").split(" "));
    /** The EMS (model prefix M553) of the energy-manager device stand-in. */
    public static final String EMS_SN = "M553EMS2409A00123";
    /** An eManager (SEP, model prefix M557) the cloud links by its serial, with a load on its dry contact. */
    public static final String SEP_SN = "M557SEP2409A00031";
    /** The cloud's remote types of the two kinds of energy manager. */
    static final String TYPE_EMS = "5", TYPE_SEP = "6";

    final Map<String, Map<String, Object>> managers = new LinkedHashMap<>();

    EmsRoutes(CloudStandIn cloud) {
        Map<String, Object> ems = new LinkedHashMap<>();
        ems.put("emsSn", EMS_SN);
        ems.put("menu", menu(new String[]{"REMOTE_NLM_DEVICE_INFO", "REMOTE_NLM_NETWORK_SETTINGS", "REMOTE_NLM_DEVICE_LIST",
                        "REMOTE_NLM_WIRING_MODE", "REMOTE_NLM_SAFETY_SETTINGS", "REMOTE_NLM_STRATEGY_SETTINGS",
                        "REMOTE_NLM_DIESEL_SETTINGS", "REMOTE_NLM_TEST", "REMOTE_NLM_MORE_SETTINGS"},
                new String[]{"REMOTE_NLM_RESTORE_SETTINGS", "REMOTE_NLM_DEVICE_RESTART", "REMOTE_NLM_EMS_RESTART",
                        "REMOTE_NLM_485_SETTINGS"}));
        ems.put("type", TYPE_EMS);
        ems.put("emsType", "EMS-100K");
        ems.put("wiringMode", String.valueOf((1 << 1) | (1 << 2)));
        // its identity and links, its standard (Italy, CEI 0-21:2019) and its four RS485 ports
        identity(ems, "EMS100K-M553", "V1.208", "V2.001", "A4:C1:38:5E:20:11", "192.168.1.61", true);
        ems.put("countryCode", "14");
        ems.put("safetyCode", "60");
        ems.put("rs485", new String[]{"9600", "9600", "19200", "115200"});
        // the inverters on its ports (two added, one found) and its grid meter; each inverter's
        // self-test: allowed or not, its state (0 idle, 1 running, 2 passed) and when it ends
        List<Map<String, Object>> emsDevices = new ArrayList<>();
        String[][] behind = {{"0", "CH2S5K2409A00101", "H2S-5K", "1", "1", ""}, {"0", "CH2S5K2409A00102", "H2S-5K", "1", "2", ""},
                {"0", "CH2S5K2409A00103", "H2S-5K", "0", "3", ""}, {"1", "DTSU6662403000077", "DTSU666", "1", "1", "0"}};
        Map<String, Map<String, Object>> selfTests = new LinkedHashMap<>();
        for (String[] d : behind) {
            emsDevices.add(device(d));
            if ("0".equals(d[0])) {
                Map<String, Object> test = new LinkedHashMap<>();
                test.put("enable", d[1].endsWith("01") ? "1" : "0");
                test.put("state", "0");
                selfTests.put(d[1], test);
            }
        }
        ems.put("devices", emsDevices);
        ems.put("selfTests", selfTests);
        managers.put(EMS_SN, ems);
        Map<String, Object> sep = new LinkedHashMap<>();
        sep.put("emsSn", SEP_SN);
        sep.put("type", TYPE_SEP);
        sep.put("emsType", "eManager-R");
        identity(sep, "SEP-R-M557", "V1.106", "V1.002", "A4:C1:38:5E:31:07", "192.168.1.62", false);
        List<Map<String, Object>> sepMenu = menu(new String[]{"REMOTE_NLM_DEVICE_INFO_1", "REMOTE_NLM_DEVICE_LIST",
                        "REMOTE_NLM_WIRING_MODE", "REMOTE_NLM_BATCH_SETTINGS", "REMOTE_NLM_MORE_SETTINGS"},
                new String[]{"REMOTE_NLM_DEVICE_RESTART"});
        // multi-device control holds the plant-wide functions; the dry contact drives a load
        List<Map<String, Object>> batch = new ArrayList<>();
        String[] batchKeys = {"REMOTE_NLM_SAFETY_SETTINGS", "REMOTE_NLM_STRATEGY_SETTINGS", "REMOTE_NLM_DRY_CONTACT_SETTINGS",
                "REMOTE_NLM_ANTI_SETTINGS"};
        for (int i = 0; i < batchKeys.length; i++) batch.add(entry(batchKeys[i], 200 + i));
        batch.get(2).put("loadFlag", 1);
        // the module's information holds its alarm history
        List<Map<String, Object>> moduleInfo = new ArrayList<>();
        moduleInfo.add(entry("REMOTE_NLM_MODULE_ALARM", 300));
        // and its settings: communication and upload interval
        moduleInfo.add(entry("REMOTE_NLM_MODULE_SETTING", 301));
        moduleInfo.get(1).put("isLeaf", 0);
        moduleInfo.get(1).put("emsMenuList", List.of(entry("REMOTE_NLM_COMMUNICATION_SETTING", 310), entry("REMOTE_NLM_REPORTCYCLE_SETTING", 311)));
        sepMenu.get(0).put("isLeaf", 0);
        sepMenu.get(0).put("emsMenuList", moduleInfo);
        sepMenu.get(3).put("isLeaf", 0);
        sepMenu.get(3).put("emsMenuList", batch);
        sep.put("menu", sepMenu);
        // its standard: country 4, standard 1
        // the devices on its ports: two inverters added, one found; its inner meter and a load meter
        List<Map<String, Object>> devices = new ArrayList<>();
        String[][] found = {{"0", "CH2S5K2409A00201", "H2S-5K", "1", "1", ""}, {"0", "CH2S5K2409A00202", "H2S-5K", "1", "2", ""},
                {"0", "CH2S5K2409A00203", "H2S-5K", "0", "3", ""}, {"1", "M557SEP2409A00031", "eManager meter", "1", "0", "1"},
                {"1", "DTSU6662403000088", "DTSU666", "1", "4", "0"}};
        for (String[] d : found) devices.add(device(d));
        sep.put("devices", devices);
        // its meter: three-phase four-wire, outer CT of 100A/50mA
        sep.put("wire", "1");
        sep.put("ct", "0");
        sep.put("ctRatio", "10");
        sep.put("countryCode", "4");
        sep.put("safetyCode", "8");
        Map<String, Object> dry = new LinkedHashMap<>();
        dry.put("enable", 1);
        dry.put("hadAntiEnable", 0);
        dry.put("hadDrmEnable", 0);
        dry.put("hadRcrEnable", 0);
        dry.put("port", 1);
        dry.put("keepOn", 300);
        dry.put("keepOff", 300);
        dry.put("scheduleList", new ArrayList<>());
        sep.put("dryContact", dry);
        // export limit, DRM and RCR: one of them on at a time
        sep.put("antiEnable", 1);
        sep.put("anti", "2000");
        sep.put("antiMax", "6000");
        sep.put("drmEnable", 0);
        sep.put("rcrEnable", 0);
        sep.put("rcrLevels", new String[]{"0", "30", "60", "100"});
        // its alarm history, newest first
        List<Map<String, Object>> events = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("eventNo", String.valueOf(i % 2 == 0 ? 3 : 7));
            e.put("eventTime", String.format("2026-12-%02d 08:%02d:00", 16 - i, 10 + i));
            e.put("eventInfo", i % 2 == 0 ? "Meter communication lost" : "Grid voltage out of range");
            events.add(e);
        }
        sep.put("events", events);
        managers.put(SEP_SN, sep);

        String base = "app/remote/ems/";
        // The menus the cloud grants for the energy manager, as a tree.
        cloud.routes.put(base + "getEmsMenuList", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", m.get("menu"));
        });
        cloud.routes.put(base + "getEmsInfo", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : new String[]{"emsType", "emsSn", "emsPc", "emsFw", "emsHw", "macAddress", "ip", "netMask",
                    "gatewayAddress", "dns", "status", "ssid", "rssi", "is4G", "isEth", "isWifi"}) {
                info.put(k, m.get(k));
            }
            // the devices on its ports, added or not
            int added = 0, total = 0;
            for (Object d : (List<?>) m.getOrDefault("devices", List.of())) {
                total++;
                if (!Integer.valueOf(0).equals(((Map<?, ?>) d).get("addedFlag"))) added++;
            }
            info.put("directDeviceAdded", added);
            info.put("directDeviceNotAdded", total - added);
            info.put("directDeviceTotal", total);
            return CloudStandIn.ok("data", info);
        });
        // The EMS's wiring: a bit a meter point; the export-limit meter (bit 1) is always wired.
        cloud.routes.put(base + "getEmsWiringMode", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("wiringMode") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", Map.of("type", m.get("wiringMode")));
        });
        cloud.routes.put(base + "saveEmsWiringMode", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("wiringMode") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            int type = CloudStandIn.parse(q.get("type"), 0);
            if ((type & (1 << 1)) == 0) return CloudStandIn.error(1, BAD_WIRING);
            m.put("wiringMode", String.valueOf(type));
            return CloudStandIn.ok("data", null);
        });
        // The devices on an energy manager's ports, added or found.
        cloud.routes.put(base + "listDeviceByEmsSn", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("devices") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", m.get("devices"));
        });
        // The devices' states as the app sends them all (0 not added, 1 added, 2 locked): each must be on the manager's ports.
        cloud.routes.put(base + "saveEmsDevices", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("devices") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Map<String, Integer> flags = new LinkedHashMap<>();
            try {
                for (Object o : new com.google.gson.Gson().fromJson(q.getOrDefault("emsDeviceList", "[]"), List.class)) {
                    Map<?, ?> d = (Map<?, ?>) o;
                    flags.put(String.valueOf(d.get("deviceSn")), ((Number) d.get("addedFlag")).intValue());
                }
            } catch (RuntimeException e) {
                return CloudStandIn.error(1, UNKNOWN_DEVICE);
            }
            List<?> onPorts = (List<?>) m.get("devices");
            for (Map.Entry<String, Integer> f : flags.entrySet()) {
                if (f.getValue() < 0 || f.getValue() > 2
                        || onPorts.stream().noneMatch(d -> f.getKey().equals(((Map<?, ?>) d).get("deviceSn")))) {
                    return CloudStandIn.error(1, UNKNOWN_DEVICE);
                }
            }
            for (Object d : onPorts) {
                @SuppressWarnings("unchecked") Map<String, Object> device = (Map<String, Object>) d;
                Integer flag = flags.get(String.valueOf(device.get("deviceSn")));
                if (flag != null) device.put("addedFlag", flag);
            }
            return CloudStandIn.ok("data", null);
        });
        // The eManager's meter: wiring 1 or 3, CT channel 0 (outer, with its ratio) or 1 (inner).
        cloud.routes.put(base + "getSepWiringMode", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("wire") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", Map.of("wire", m.get("wire"), "ct", m.get("ct"), "ctRatio", m.get("ctRatio")));
        });
        cloud.routes.put(base + "saveSepWiringMode", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("wire") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String wire = q.getOrDefault("wire", ""), ct = q.getOrDefault("ct", "");
            if (!List.of("1", "3").contains(wire) || !List.of("0", "1").contains(ct)
                    || ("0".equals(ct) && !List.of("10", "25", "50", "12").contains(q.getOrDefault("ctRatio", "")))) {
                return CloudStandIn.error(1, BAD_WIRING);
            }
            m.put("wire", wire);
            m.put("ct", ct);
            if ("0".equals(ct)) m.put("ctRatio", q.get("ctRatio"));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(base + "getEmsSafety", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Map<String, Object> safety = new LinkedHashMap<>();
            safety.put("countryCode", m.get("countryCode"));
            safety.put("safetyCode", m.get("safetyCode"));
            return CloudStandIn.ok("data", safety);
        });
        cloud.routes.put(base + "getDryContactSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("dryContact") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            return CloudStandIn.ok("data", m.get("dryContact"));
        });
        // The app posts the setting's fields; its task list comes as the text of a list of maps.
        cloud.routes.put(base + "saveDryContactSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("dryContact") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Object tasks;
            try {
                tasks = new FormValue(q.getOrDefault("scheduleList", "[]")).value();
            } catch (RuntimeException e) {
                return CloudStandIn.error(1, BAD_TASKS);
            }
            if (!(tasks instanceof List) || ((List<?>) tasks).size() > 12) return CloudStandIn.error(1, BAD_TASKS);
            Map<String, Object> saved = new LinkedHashMap<>();
            for (String k : new String[]{"enable", "hadAntiEnable", "hadDrmEnable", "hadRcrEnable", "port", "keepOn", "keepOff"}) {
                saved.put(k, FormValue.number(q.getOrDefault(k, "0")));
            }
            saved.put("scheduleList", tasks);
            m.put("dryContact", saved);
            return CloudStandIn.ok("data", null);
        });
        // Export limit: the limit must lie within 0 and the most the manager takes; switching it on turns DRM and RCR off.
        cloud.routes.put(base + "getEmsAntiControl", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("anti") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Map<String, Object> anti = new LinkedHashMap<>();
            anti.put("emsSn", m.get("emsSn"));
            anti.put("enable", m.get("antiEnable"));
            anti.put("anti", m.get("anti"));
            anti.put("antiMax", m.get("antiMax"));
            anti.put("hadDrmEnable", m.get("drmEnable"));
            anti.put("hadRcrEnable", m.get("rcrEnable"));
            return CloudStandIn.ok("data", anti);
        });
        cloud.routes.put(base + "saveEmsAntiControl", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("anti") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            boolean on = "1".equals(q.get("enable"));
            if (on) {
                double limit;
                try {
                    limit = Double.parseDouble(q.getOrDefault("anti", ""));
                } catch (NumberFormatException e) {
                    return CloudStandIn.error(1, BAD_EXPORT_LIMIT);
                }
                if (limit < 0 || limit > Double.parseDouble((String) m.get("antiMax"))) {
                    return CloudStandIn.error(1, BAD_EXPORT_LIMIT);
                }
                m.put("anti", q.get("anti"));
                m.put("drmEnable", 0);
                m.put("rcrEnable", 0);
            }
            m.put("antiEnable", on ? 1 : 0);
            return CloudStandIn.ok("data", null);
        });
        // DRM: switching it on turns the export limit off.
        cloud.routes.put(base + "getDrmSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("drmEnable") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            Map<String, Object> drm = new LinkedHashMap<>();
            drm.put("enable", m.get("drmEnable"));
            drm.put("hadAntiEnable", m.get("antiEnable"));
            return CloudStandIn.ok("data", drm);
        });
        cloud.routes.put(base + "saveDrmSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("drmEnable") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            boolean on = "1".equals(q.get("enable"));
            m.put("drmEnable", on ? 1 : 0);
            if (on) m.put("antiEnable", 0);
            return CloudStandIn.ok("data", null);
        });
        // RCR: four levels in percent, rising; switching it on turns the export limit off.
        cloud.routes.put(base + "getRcrSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("rcrEnable") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String[] levels = (String[]) m.get("rcrLevels");
            Map<String, Object> rcr = new LinkedHashMap<>();
            rcr.put("enable", m.get("rcrEnable"));
            rcr.put("hadAntiEnable", m.get("antiEnable"));
            for (int i = 0; i < 4; i++) rcr.put("level" + (i + 1), levels[i]);
            return CloudStandIn.ok("data", rcr);
        });
        cloud.routes.put(base + "saveRcrSettings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("rcrEnable") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            boolean on = "1".equals(q.get("enable"));
            if (on) {
                String[] levels = new String[4];
                double last = -1;
                for (int i = 0; i < 4; i++) {
                    levels[i] = q.getOrDefault("level" + (i + 1), "");
                    double level;
                    try {
                        level = Double.parseDouble(levels[i]);
                    } catch (NumberFormatException e) {
                        return CloudStandIn.error(1, BAD_RCR_LEVELS);
                    }
                    if (level <= last || level > 100) return CloudStandIn.error(1, BAD_RCR_LEVELS);
                    last = level;
                }
                m.put("rcrLevels", levels);
                m.put("antiEnable", 0);
            }
            m.put("rcrEnable", on ? 1 : 0);
            return CloudStandIn.ok("data", null);
        });
        // The standard: a country and one of its standards from the table of safety codes.
        cloud.routes.put(base + "saveEmsSafety", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String country = q.getOrDefault("countryCode", ""), safety = q.getOrDefault("safetyCode", "");
            if (!country.matches("\\d{1,2}") || !safety.matches("\\d{1,2}")
                    || !SAFETY_CODES.contains(String.format("%02d%02d", Integer.parseInt(country), Integer.parseInt(safety)))) {
                return CloudStandIn.error(1, BAD_SAFETY);
            }
            m.put("countryCode", country);
            m.put("safetyCode", safety);
            return CloudStandIn.ok("data", null);
        });
        // The manager's clock set to the cloud's time; the time it was set to is answered.
        cloud.routes.put(base + "emsAutoTimeSync", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
            m.put("clock", now);
            return CloudStandIn.ok("data", now);
        });
        // The EMS's four RS485 ports: a baud rate the ports do not support is refused, nothing saved.
        cloud.routes.put(base + "getEmsRs485Settings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("rs485") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String[] rates = (String[]) m.get("rs485");
            Map<String, Object> r = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) r.put("baudRate" + (i + 1), rates[i]);
            return CloudStandIn.ok("data", r);
        });
        cloud.routes.put(base + "saveEmsRs485Settings", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("rs485") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String[] rates = ((String[]) m.get("rs485")).clone();
            for (int i = 0; i < 4; i++) {
                String rate = q.get("baudRate" + (i + 1));
                if (rate == null) continue;
                if (!BAUD_RATES.contains(rate)) return CloudStandIn.error(1, BAD_BAUD_RATE + ": " + rate);
                rates[i] = rate;
            }
            m.put("rs485", rates);
            return CloudStandIn.ok("data", null);
        });
        // Restart (restartType 0: the module, 1: the whole EMS), counted per manager.
        cloud.routes.put(base + "emsRestart", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            String key = "1".equals(q.get("restartType")) ? "systemRestarts" : "restarts";
            m.put(key, (Integer) m.getOrDefault(key, 0) + 1);
            return CloudStandIn.ok("data", null);
        });
        // The inverters behind the EMS that can run the grid self-test, whether each may, and their test state.
        cloud.routes.put(base + "listSelfCheckDeviceByEmsSn", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("emsSn"));
            if (m == null || m.get("selfTests") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : selfTests(m).entrySet()) {
                list.add(Map.of("deviceSn", e.getKey(), "enable", e.getValue().get("enable")));
            }
            return CloudStandIn.ok("data", list);
        });
        cloud.routes.put(base + "saveDeviceSelfCheckEnable", (q, u) -> {
            Map<String, Object> test = selfTest(q.get("deviceSn"));
            if (test == null) return CloudStandIn.error(1, UNKNOWN_DEVICE);
            if (!List.of("0", "1").contains(q.get("enable"))) return CloudStandIn.error(1, BAD_SELF_TEST);
            test.put("enable", q.get("enable"));
            return CloudStandIn.ok("data", null);
        });
        // A test code 1 to 9 (9: all eight tests) starts it on an inverter that may run it.
        cloud.routes.put(base + "saveDeviceSelfCheck", (q, u) -> {
            Map<String, Object> test = selfTest(q.get("deviceSn"));
            if (test == null) return CloudStandIn.error(1, UNKNOWN_DEVICE);
            int code = CloudStandIn.parse(q.get("selfCheckType"), 0);
            if (!"1".equals(test.get("enable")) || code < 1 || code > 9) return CloudStandIn.error(1, BAD_SELF_TEST);
            test.put("code", code);
            test.put("reads", 0);
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(base + "listSelfCheckDeviceStatus", (q, u) -> {
            Object sns;
            try {
                sns = new com.google.gson.Gson().fromJson(q.getOrDefault("deviceSnList", "[]"), List.class);
            } catch (RuntimeException e) {
                return CloudStandIn.error(1, UNKNOWN_DEVICE);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object sn : (List<?>) sns) {
                Map<String, Object> test = selfTest(String.valueOf(sn));
                if (test == null) continue;
                // a started test runs while the inverter reports back: two status reads, then it has passed
                Object reads = test.get("reads");
                String state = reads == null ? "0" : (Integer) reads < 2 ? "1" : "2";
                if (reads != null) test.put("reads", (Integer) reads + 1);
                list.add(Map.of("deviceSn", String.valueOf(sn), "state", state));
            }
            return CloudStandIn.ok("data", list);
        });
        // A module's alarm history, a page at a time (pageNo from 1).
        cloud.routes.put("api/v1/alarm/device/getModuleAlarmEventList", (q, u) -> {
            Map<String, Object> m = managers.get(q.get("moduleSn"));
            if (m == null || m.get("events") == null) return CloudStandIn.error(1, UNKNOWN_EMS);
            List<?> history = (List<?>) m.get("events");
            int size = CloudStandIn.parse(q.get("pageSize"), 10), from = (CloudStandIn.parse(q.get("pageNo"), 1) - 1) * size;
            return CloudStandIn.ok("data", new ArrayList<>(history.subList(Math.min(from, history.size()), Math.min(from + size, history.size()))));
        });
        // An energy manager's serial links to it (its remote type); other serials go to the inverters.
        String link = "app/remote/paraBaseSettingSolar/cloudLinkDevice";
        BiFunction<Map<String, String>, User, Object> inverters = cloud.routes.get(link);
        cloud.routes.put(link, (q, u) -> {
            Map<String, Object> m = q.get("deviceSN") == null ? null : managers.get(q.get("deviceSN").trim());
            if (m == null) return inverters.apply(q, u);
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("deviceSn", m.get("emsSn"));
            l.put("type", m.get("type"));
            l.put("isNewAPI", 0);
            l.put("parallelBatchSetting", false);
            l.put("showDisclaimer", 0);
            l.put("disclaimerUrl", "");
            return CloudStandIn.ok("linkDevices", l);
        });
    }

    /** The self-test of an inverter behind one of the energy managers, or null. */
    private Map<String, Object> selfTest(String deviceSn) {
        for (Map<String, Object> m : managers.values()) {
            if (m.get("selfTests") != null && selfTests(m).containsKey(deviceSn)) return selfTests(m).get(deviceSn);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> selfTests(Map<String, Object> m) {
        return (Map<String, Map<String, Object>>) m.get("selfTests");
    }

    /** A device on a manager's port: kind (0 inverter, 1 meter), serial, label, added flag, address, CT. */
    private static Map<String, Object> device(String[] d) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceType", d[0]);
        device.put("deviceSn", d[1]);
        device.put("label", d[2]);
        device.put("addedFlag", Integer.parseInt(d[3]));
        device.put("slave", d[4]);
        device.put("ct", d[5]);
        return device;
    }

    /** A manager's identity (PC code, firmware and hardware versions) and its links. */
    private static void identity(Map<String, Object> m, String pc, String fw, String hw, String mac, String ip, boolean with4G) {
        m.put("emsPc", pc);
        m.put("emsFw", fw);
        m.put("emsHw", hw);
        m.put("macAddress", mac);
        m.put("ip", ip);
        m.put("netMask", "255.255.255.0");
        m.put("gatewayAddress", "192.168.1.1");
        m.put("dns", "192.168.1.1");
        m.put("status", "Connected");
        m.put("ssid", "Office-2G");
        m.put("rssi", "-58");
        m.put("is4G", with4G);
        m.put("isEth", true);
        m.put("isWifi", true);
    }

    /** Top entries; the last one (more settings) holds the system functions. */
    private static List<Map<String, Object>> menu(String[] top, String[] more) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < top.length; i++) {
            Map<String, Object> entry = entry(top[i], i + 1);
            List<Map<String, Object>> children = new ArrayList<>();
            if (i == top.length - 1) {
                for (int j = 0; j < more.length; j++) children.add(entry(more[j], 100 + j));
            }
            entry.put("isLeaf", children.isEmpty() ? 1 : 0);
            entry.put("emsMenuList", children);
            list.add(entry);
        }
        return list;
    }

    private static Map<String, Object> entry(String key, int id) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("menuId", String.valueOf(id));
        e.put("name", key);
        e.put("nameTranslationKey", key);
        e.put("isPwd", 0);
        e.put("loadFlag", 0);
        e.put("isLeaf", 1);
        e.put("emsMenuList", new ArrayList<>());
        return e;
    }

    /**
     * A posted form value as the app writes a list or map (Java's text of them, "[{a=1.0, b=x}]"): read back
     * into lists, maps, whole numbers and text.
     */
    static final class FormValue {
        private final String text;
        private int at;

        FormValue(String text) {
            this.text = text;
        }

        Object value() {
            Object v = read();
            if (at != text.length()) throw new IllegalArgumentException("trailing text");
            return v;
        }

        private Object read() {
            if (at < text.length() && text.charAt(at) == '[') {
                at++;
                List<Object> list = new ArrayList<>();
                while (text.charAt(at) != ']') {
                    list.add(read());
                    if (text.startsWith(", ", at)) at += 2;
                }
                at++;
                return list;
            }
            if (at < text.length() && text.charAt(at) == '{') {
                at++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (text.charAt(at) != '}') {
                    int eq = text.indexOf('=', at);
                    String key = text.substring(at, eq);
                    at = eq + 1;
                    map.put(key, read());
                    if (text.startsWith(", ", at)) at += 2;
                }
                at++;
                return map;
            }
            int end = at;
            while (end < text.length() && ",]}".indexOf(text.charAt(end)) < 0) end++;
            String plain = text.substring(at, end);
            at = end;
            return number(plain);
        }

        /** "2.0" is 2; other numbers and text stay as they are. */
        static Object number(String plain) {
            if (plain.matches("-?\\d+(\\.0)?")) return Long.parseLong(plain.replace(".0", ""));
            if (plain.matches("-?\\d+\\.\\d+")) return Double.parseDouble(plain);
            if ("true".equals(plain) || "false".equals(plain)) return Boolean.parseBoolean(plain);
            return plain;
        }
    }
}
