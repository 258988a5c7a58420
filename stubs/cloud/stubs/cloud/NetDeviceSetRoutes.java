// Cloud stand-in, remote device settings over the cloud's older device API: a linked device's grid standard (with
// the standards the cloud offers), its RS485 port and the server address its module reports to, read and saved.
package stubs.cloud;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * Each cloud-linked device keeps on its map "gridPara" (country and safety standard, names and codes; the device's
 * clock is now unless a time was set, kept as its offset). A save checks the standard is one the cloud offers and
 * changes what the next read returns; the device's safety standard follows the grid setting. Its RS485 and server
 * settings are ComSettingRoutes'.
 */
class NetDeviceSetRoutes {
    /** The standards offered: country name, country code, safety code, standard name. */
    private static final String[][] STANDARDS = {
            {"Germany", "49", "1", "VDE-AR-N 4105"},
            {"Germany", "49", "2", "EN 50549-1"},
            {"Netherlands", "31", "3", "EN 50549-1"},
            {"Australia", "61", "4", "AS/NZS 4777.2"}};
    static final String UNKNOWN_STANDARD = "The device does not offer this safety standard";
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    NetDeviceSetRoutes(CloudStandIn cloud) {
        cloud.routes.put("deviceSetting/getSafetyList", (q, u) -> {
            if (RemoteRoutes.device(u, q.get("deviceSN")) == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, List<Map<String, String>>> byCountry = new LinkedHashMap<>();
            for (String[] s : STANDARDS) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("safetyCode", s[2]);
                m.put("model", "ALL");
                m.put("countryEn", s[0]);
                m.put("countryCode", s[1]);
                m.put("countryCn", s[0]);
                m.put("safetyName", s[3]);
                byCountry.computeIfAbsent(s[0], k -> new ArrayList<>()).add(m);
            }
            return CloudStandIn.ok("data", byCountry);
        });
        cloud.routes.put("deviceMaintenance/getGridPara", (q, u) -> {
            Map<String, String> g = gridPara(u, q.get("deviceSN"));
            if (g == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, String> out = new LinkedHashMap<>(g);
            out.remove("clockOffset");
            out.put("timeStr", LocalDateTime.now().plusMinutes(Long.parseLong(g.get("clockOffset"))).format(CLOCK));
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put("deviceMaintenance/gridParaSetting", (q, u) -> {
            Map<String, String> g = gridPara(u, q.get("deviceSN"));
            if (g == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String[] standard = standard(q.get("countyCode"), q.get("safetyCode"));
            if (standard == null) return CloudStandIn.error(1, UNKNOWN_STANDARD);
            LocalDateTime clock;
            try {
                // the app sends the clock to the minute with ":00" added
                clock = LocalDateTime.parse(String.valueOf(q.get("timeStr")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            } catch (DateTimeParseException e) {
                return CloudStandIn.error(1, "The time is not valid");
            }
            put(g, standard);
            g.put("clockOffset", String.valueOf(java.time.Duration.between(LocalDateTime.now(), clock).toMinutes()));
            RemoteRoutes.device(u, q.get("deviceSN")).put("safetyType", standard[3]);
            return CloudStandIn.ok("data", null);
        });
    }

    private static String[] standard(String countryCode, String safetyCode) {
        for (String[] s : STANDARDS) if (s[1].equals(countryCode) && s[2].equals(safetyCode)) return s;
        return null;
    }

    private static void put(Map<String, String> g, String[] standard) {
        g.put("county", standard[0]);
        g.put("countyCode", standard[1]);
        g.put("safetyCode", standard[2]);
        g.put("safetyType", standard[3]);
    }

    /** The device's grid setting, at first the offered standard named like the device's safety type. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> gridPara(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null) return null;
        return (Map<String, String>) d.computeIfAbsent("gridPara", k -> {
            Map<String, String> g = new LinkedHashMap<>();
            String[] first = STANDARDS[0];
            for (String[] s : STANDARDS) {
                if (s[3].equals(d.get("safetyType"))) {
                    first = s;
                    break;
                }
            }
            put(g, first);
            g.put("clockOffset", "0");
            return g;
        });
    }
}
