// Cloud stand-in, remote device settings over the cloud's older device API: a linked device's grid standard (with
// the standards the cloud offers), its RS485 port and the server address its module reports to, read and saved.
package stubs.cloud;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * Each cloud-linked device keeps on its map: "gridPara" (country and safety standard, names and codes; the device's
 * clock is now unless a time was set, kept as its offset), "rs485" (address and baud rate) and "comConf" (server IP and
 * port). A save checks the values (a standard the cloud offers, a known baud rate, an address 1 to 247, an IPv4
 * address and a port) and changes what the next read returns; the device's safety standard follows the grid setting.
 */
class NetDeviceSetRoutes {
    /** The standards offered: country name, country code, safety code, standard name. */
    private static final String[][] STANDARDS = {
            {"Germany", "49", "1", "VDE-AR-N 4105"},
            {"Germany", "49", "2", "EN 50549-1"},
            {"Netherlands", "31", "3", "EN 50549-1"},
            {"Australia", "61", "4", "AS/NZS 4777.2"}};
    static final List<String> BAUD_RATES = Arrays.asList("1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200");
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
        cloud.routes.put("deviceMaintenance/getRs485Setting", (q, u) -> {
            Map<String, String> r = part(u, q.get("deviceSN"), "rs485", "commAdd", "1", "baudRate", "9600");
            return r == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", r);
        });
        cloud.routes.put("deviceMaintenance/rs485Setting", (q, u) -> {
            Map<String, String> r = part(u, q.get("deviceSN"), "rs485", "commAdd", "1", "baudRate", "9600");
            if (r == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            if (!BAUD_RATES.contains(q.get("baudRate"))) return CloudStandIn.error(1, "Unknown baud rate");
            int address = CloudStandIn.parse(q.get("commAdd"), 0);
            if (address < 1 || address > 247) return CloudStandIn.error(1, "The RS485 address must be 1 to 247");
            r.put("commAdd", String.valueOf(address));
            r.put("baudRate", q.get("baudRate"));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put("deviceMaintenance/getComConfSetting", (q, u) -> {
            Map<String, String> c = part(u, q.get("deviceSN"), "comConf", "ip", "127.0.0.1", "port", "8080");
            return c == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", c);
        });
        cloud.routes.put("deviceMaintenance/comConfSetting", (q, u) -> {
            Map<String, String> c = part(u, q.get("deviceSN"), "comConf", "ip", "127.0.0.1", "port", "8080");
            if (c == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String ip = String.valueOf(q.get("ip")).trim();
            if (!ip.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
                return CloudStandIn.error(1, "The IP address is not valid");
            }
            int port = CloudStandIn.parse(q.get("port"), 0);
            if (port < 1 || port > 65535) return CloudStandIn.error(1, "The port must be 1 to 65535");
            c.put("ip", ip);
            c.put("port", String.valueOf(port));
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

    @SuppressWarnings("unchecked")
    private static Map<String, String> part(User u, String sn, String key, String k1, String v1, String k2, String v2) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null) return null;
        return (Map<String, String>) d.computeIfAbsent(key, k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put(k1, v1);
            m.put(k2, v2);
            return m;
        });
    }
}
