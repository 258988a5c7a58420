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
        managers.put(EMS_SN, ems);
        Map<String, Object> sep = new LinkedHashMap<>();
        sep.put("emsSn", SEP_SN);
        sep.put("type", TYPE_SEP);
        sep.put("emsType", "eManager-R");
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
        for (String[] d : found) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("deviceType", d[0]);
            device.put("deviceSn", d[1]);
            device.put("label", d[2]);
            device.put("addedFlag", Integer.parseInt(d[3]));
            device.put("slave", d[4]);
            device.put("ct", d[5]);
            devices.add(device);
        }
        sep.put("devices", devices);
        // its meter: three-phase four-wire, outer CT of 100A/50mA
        sep.put("wire", "1");
        sep.put("ct", "0");
        sep.put("ctRatio", "10");
        sep.put("countryCode", "4");
        sep.put("safetyCode", "1");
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
            info.put("emsType", m.get("emsType"));
            info.put("emsSn", m.get("emsSn"));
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
