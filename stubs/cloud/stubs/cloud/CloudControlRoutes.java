// Cloud stand-in, cloud control of an inverter: its expert setting groups read and written, the control password checked.
package stubs.cloud;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each inverter holds five setting groups (work mode, power regulation, protection, characteristics,
 * battery), made once when first read and kept on the device's map under "settings". A find answers
 * a group as the app reads it: each value under its name + "Acturalvalue" (a few mode settings under
 * their plain name) with its name + "Min" and "Max" where it has a range. A save takes the form's
 * values by the settings' names, refuses a value out of range or not a number, and keeps the rest, so the next
 * find returns them. The control password (six digits per user) is checked by "comparepassword".
 */
class CloudControlRoutes {
    /** Settings the device reports under their plain name. */
    private static final Set<String> BARE = Set.of("aCC_UserMode", "aCC_EPSEn", "buzzer_on_off", "ReactiveMode");
    /** The user's control password, by uid. */
    private final Map<String, String> controlPasswords = new ConcurrentHashMap<>();

    CloudControlRoutes(CloudStandIn cloud) {
        group(cloud, "Model", "mode");
        group(cloud, "PowerRegulation", "regulation");
        group(cloud, "Protection", "protection");
        group(cloud, "Character", "character");
        group(cloud, "PowerBattery", "battery");
        cloud.routes.put("comparepassword", (q, u) -> {
            if (u == null) return CloudStandIn.error(10002, "Please log in again");
            String password = q.getOrDefault("password", "");
            if (!password.equals(controlPasswords.computeIfAbsent(u.uid, k -> "246810"))) {
                return CloudStandIn.error(1, "The control password is wrong");
            }
            return CloudStandIn.ok("data", "1");
        });
    }

    /** deviceSetting/find{name}Task and deviceSetting/save{name} for one group. */
    private static void group(CloudStandIn cloud, String name, String group) {
        cloud.routes.put("deviceSetting/find" + name + "Task", (q, u) -> {
            Map<String, Object> d = PlantDetailRoutes.device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, "Device not found");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            for (Map.Entry<String, String[]> e : settings(d, group).entrySet()) {
                String[] v = e.getValue();
                data.put(BARE.contains(e.getKey()) ? e.getKey() : e.getKey() + "Acturalvalue", v[0]);
                if (v[1] != null) {
                    data.put(e.getKey() + "Min", v[1]);
                    data.put(e.getKey() + "Max", v[2]);
                }
            }
            return CloudStandIn.ok("data", data);
        });
        cloud.routes.put("deviceSetting/save" + name, (q, u) -> {
            Map<String, Object> d = PlantDetailRoutes.device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, "Device not found");
            Map<String, String[]> held = settings(d, group);
            Map<String, String> changes = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : q.entrySet()) {
                // the request's other fields (user, device, app and language) are no settings
                String[] v = held.get(e.getKey());
                if (v == null) continue;
                if (v[1] != null) {
                    double value;
                    try {
                        value = Double.parseDouble(e.getValue());
                    } catch (NumberFormatException ex) {
                        return CloudStandIn.error(1, e.getKey() + " must be a number");
                    }
                    if (value < Double.parseDouble(v[1]) || value > Double.parseDouble(v[2])) {
                        return CloudStandIn.error(1, e.getKey() + " is out of range [" + v[1] + " - " + v[2] + "]");
                    }
                }
                changes.put(e.getKey(), e.getValue());
            }
            if (changes.isEmpty()) return CloudStandIn.error(1, "No parameter to set");
            for (Map.Entry<String, String> e : changes.entrySet()) held.get(e.getKey())[0] = e.getValue();
            return CloudStandIn.ok("data", changes.size());
        });
    }

    /** The device's group: name to {value, min, max} (no range: min and max null). */
    @SuppressWarnings("unchecked")
    private static Map<String, String[]> settings(Map<String, Object> d, String group) {
        Map<String, Map<String, String[]>> all = (Map<String, Map<String, String[]>>) d.computeIfAbsent("settings", k -> new ConcurrentHashMap<>());
        return all.computeIfAbsent(group, g -> {
            Map<String, String[]> s = new LinkedHashMap<>();
            boolean threePhase = String.valueOf(d.get("deviceModel")).startsWith("R6");
            switch (g) {
                case "regulation":
                    s.put("powerLimited", new String[]{"100.0", "0", "110"});
                    s.put("PFVALUE", new String[]{"1.000", "-1", "1"});
                    s.put("ReactiveMode", new String[]{"0", null, null});
                    break;
                case "mode":
                    s.put("aCC_UserMode", new String[]{"0", null, null});
                    s.put("aCC_EPSEn", new String[]{"1", null, null});
                    s.put("chargStartTimeRecord1", new String[]{"02:00", null, null});
                    s.put("chargEndTimeRecord1", new String[]{"05:00", null, null});
                    s.put("chargBuyPowerRecord1", new String[]{"2000", null, null});
                    s.put("buzzer_on_off", new String[]{"1", null, null});
                    break;
                case "protection":
                    s.put("voltHigh", new String[]{threePhase ? "264.5" : "253.0", "230", "280"});
                    s.put("voltLow", new String[]{"184.0", "150", "230"});
                    s.put("freqHigh", new String[]{"51.50", "50", "55"});
                    s.put("freqLow", new String[]{"47.50", "45", "50"});
                    s.put("gridVoltHighTripTime", new String[]{"100", "20", "5000"});
                    break;
                case "character":
                    s.put("reConnTime", new String[]{"60", "10", "600"});
                    s.put("startVolt", new String[]{"150", "100", "500"});
                    s.put("dCIMax", new String[]{"0.5", "0.1", "1"});
                    break;
                default:
                    s.put("batCapcity", new String[]{"100", null, null});
                    s.put("batFloatVolt", new String[]{"54.0", "48", "58"});
                    s.put("batChgCurrLimit", new String[]{"50", "0", "100"});
                    s.put("batDisDepth", new String[]{"80", "10", "95"});
                    break;
            }
            return s;
        });
    }
}
