// Cloud stand-in, cloud control of an inverter: its expert setting groups read and written (also by the remote settings
// pages), the control password checked.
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
    private static final Set<String> BARE = Set.of("aCC_UserMode", "aCC_EPSEn", "buzzer_on_off", "ReactiveMode", "phase");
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
            Map<String, String[]> held = settings(d, group);
            data.put("createTime", savedAt(d, group));
            for (Map.Entry<String, String[]> e : held.entrySet()) {
                String[] v = e.getValue();
                data.put(BARE.contains(e.getKey()) ? e.getKey() : e.getKey() + "Acturalvalue", v[0]);
                data.put(e.getKey() + "Task", v[0]);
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
                String setting = nameOf(held, e.getKey());
                String[] v = setting == null ? null : held.get(setting);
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
                changes.put(setting, e.getValue());
            }
            if (changes.isEmpty()) return CloudStandIn.error(1, "No parameter to set");
            for (Map.Entry<String, String> e : changes.entrySet()) held.get(e.getKey())[0] = e.getValue();
            savedAt(d).put(group, LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return CloudStandIn.ok("data", changes.size());
        });
    }

    /** A save may name a setting with its first letter in the other case ("ISOLimit" for "iSOLimit"). */
    private static String nameOf(Map<String, String[]> held, String key) {
        if (held.containsKey(key)) return key;
        for (String name : held.keySet()) {
            if (name.length() == key.length() && name.substring(1).equals(key.substring(1))
                    && name.substring(0, 1).equalsIgnoreCase(key.substring(0, 1))) return name;
        }
        return null;
    }

    /** When the group was last saved ("yyyy-MM-dd HH:mm:ss"); a group never saved dates from the day before. */
    private static String savedAt(Map<String, Object> d, String group) {
        return savedAt(d).computeIfAbsent(group,
                g -> LocalDateTime.now().minusDays(1).withNano(0).toString().replace('T', ' '));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> savedAt(Map<String, Object> d) {
        return (Map<String, String>) d.computeIfAbsent("settingsSaved", k -> new ConcurrentHashMap<>());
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
                    // timed charge and discharge periods (days: bit 0 Sunday .. bit 6 Saturday), load and meter
                    s.put("chargWorkDayRecord1", new String[]{"62", null, null});
                    for (int i = 2; i <= 3; i++) {
                        s.put("chargStartTimeRecord" + i, new String[]{"00:00", null, null});
                        s.put("chargEndTimeRecord" + i, new String[]{"00:00", null, null});
                        s.put("chargBuyPowerRecord" + i, new String[]{"100", null, null});
                        s.put("chargWorkDayRecord" + i, new String[]{"0", null, null});
                    }
                    s.put("disChargStartTimeRecord1", new String[]{"18:00", null, null});
                    s.put("disChargEndTimeRecord1", new String[]{"22:00", null, null});
                    s.put("disChargWorkDayRecord1", new String[]{"127", null, null});
                    for (int i = 2; i <= 3; i++) {
                        s.put("disChargStartTimeRecord" + i, new String[]{"00:00", null, null});
                        s.put("disChargEndTimeRecord" + i, new String[]{"00:00", null, null});
                        s.put("disChargWorkDayRecord" + i, new String[]{"0", null, null});
                    }
                    s.put("gridChargEnable", new String[]{"1", null, null});
                    s.put("disChargEnable", new String[]{"1", null, null});
                    s.put("onOffLoader", new String[]{"0", null, null});
                    s.put("excSellEnergy", new String[]{"1", null, null});
                    s.put("preventReverseFlow", new String[]{"0", null, null});
                    s.put("meterAddr", new String[]{"001", null, null});
                    break;
                case "protection":
                    s.put("voltHigh", new String[]{threePhase ? "264.5" : "253.0", "230", "280"});
                    s.put("voltLow", new String[]{"184.0", "150", "230"});
                    s.put("freqHigh", new String[]{"51.50", "50", "55"});
                    s.put("freqLow", new String[]{"47.50", "45", "50"});
                    s.put("gridVoltHighTripTime", new String[]{"100", "20", "5000"});
                    s.put("gridVolt10mHigh", new String[]{"253.0", "230", "280"});
                    s.put("busVoltHigh", new String[]{"550", "400", "600"});
                    s.put("iSOLimit", new String[]{"100", "20", "1000"});
                    s.put("voltHigh2", new String[]{"264.5", "230", "300"});
                    s.put("voltLow2", new String[]{"103.5", "80", "230"});
                    s.put("freqHigh2", new String[]{"52.00", "50", "55"});
                    s.put("freqLow2", new String[]{"47.00", "45", "50"});
                    s.put("gridVoltLowTripTime", new String[]{"100", "20", "5000"});
                    s.put("gridVoltHighTripTime2", new String[]{"200", "20", "5000"});
                    s.put("gridVoltLowTripTime2", new String[]{"200", "20", "5000"});
                    s.put("gridFreqHighTripTime", new String[]{"100", "20", "5000"});
                    s.put("gridFreqLowTripTime", new String[]{"100", "20", "5000"});
                    s.put("gridFreqHighTripTime2", new String[]{"200", "20", "5000"});
                    s.put("gridFreqLowTripTime2", new String[]{"200", "20", "5000"});
                    break;
                case "character":
                    s.put("reConnTime", new String[]{"60", "10", "600"});
                    s.put("startVolt", new String[]{"150", "100", "500"});
                    s.put("dCIMax", new String[]{"0.5", "0.1", "1"});
                    s.put("mpptVoltHigh", new String[]{"550", "200", "600"});
                    s.put("mpptVoltLow", new String[]{"120", "80", "200"});
                    s.put("gFCIMax", new String[]{"300", "30", "500"});
                    s.put("errClrTime", new String[]{"60", "10", "600"});
                    s.put("shutDownVolt", new String[]{"100", "80", "300"});
                    s.put("powerAdjCoff4", new String[]{"1.00", "0.8", "1.2"});
                    s.put("pVInputMode", new String[]{"0", null, null});
                    s.put("funMask", new String[]{"1010", null, null});
                    s.put("phase", new String[]{threePhase ? "3" : "1", null, null});
                    break;
                default:
                    s.put("batCapcity", new String[]{"100", null, null});
                    s.put("batFloatVolt", new String[]{"54.0", "48", "58"});
                    s.put("batChgCurrLimit", new String[]{"50", "0", "100"});
                    s.put("batDisDepth", new String[]{"80", "10", "95"});
                    s.put("batType", new String[]{"0", null, null});
                    s.put("batAutoWakeEn", new String[]{"1", null, null});
                    s.put("batLowVolt", new String[]{"44.0", "40", "48"});
                    s.put("batProtHigh", new String[]{"58.0", "54", "60"});
                    s.put("batProtLow", new String[]{"42.0", "40", "46"});
                    s.put("powerAdjCoff1", new String[]{"100.0", "0", "110"});
                    s.put("powerAdjCoff2", new String[]{"100.0", "0", "110"});
                    break;
            }
            return s;
        });
    }
}
