// Cloud stand-in, eManager (SEP) area: the eManager's meter wiring (wiring mode, CT channel, CT ratio), the
// devices on its ports, the servers it reports to and how often, answered from in-memory data; a save changes what later
// reads return.
package stubs.cloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The eManager's meter wiring, by module serial. Wiring "1" is one three-phase four-wire meter and "3" one
 * single-phase meter; CT "0" is an outside CT, whose ratio code is one of the CT models the eManager takes,
 * and "1" the inside CT.
 */
public class SepRoutes {
    public static final String UNKNOWN_SEP = "The eManager is not known to the cloud";
    public static final String BAD_SERVER = "Each server needs a host and a port from 1 to 65535";
    public static final String BAD_CYCLE = "The upload interval must be 5 to 60 minutes";
    public static final String NODE_TIP = "Choose the server node nearest the plant";
    public static final String BAD_WIRING = "The wiring mode or CT is not valid";
    private static final List<String> WIRES = Arrays.asList("1", "3");
    private static final List<String> CTS = Arrays.asList("0", "1");
    private static final List<String> RATIOS = Arrays.asList("10", "25", "50", "12");

    final Map<String, Map<String, Object>> wiring = new LinkedHashMap<>();
    /** The servers each eManager reports to: server, serverPort, backServer, backServerPort. */
    final Map<String, Map<String, Object>> servers = new LinkedHashMap<>();
    /** How often each eManager reports, in seconds. */
    final Map<String, String> reportCycles = new LinkedHashMap<>();
    /** The server nodes the cloud offers, each with its main and backup server. */
    final List<Map<String, Object>> nodes = new ArrayList<>();
    /** The devices on the eManager's ports: added (addedFlag 1), found but not added (0) or locked (2). */
    final Map<String, List<Map<String, Object>>> devices = new LinkedHashMap<>();

    private static Map<String, Object> node(String name, String server, String port, String back, String backPort) {
        Map<String, Object> n = new LinkedHashMap<>();
        if (name != null) n.put("nodeName", name);
        n.put("server", server);
        n.put("serverPort", port);
        n.put("backServer", back);
        n.put("backServerPort", backPort);
        return n;
    }

    private static Map<String, Object> device(int added, String sn, String type, String label, String slave, String ct) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("addedFlag", added);
        d.put("deviceSn", sn);
        d.put("deviceType", type);
        d.put("label", label);
        d.put("slave", slave);
        d.put("ct", ct);
        return d;
    }

    SepRoutes(CloudStandIn cloud) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("wire", "1");
        w.put("ct", "0");
        w.put("ctRatio", "25");
        wiring.put(EmsRoutes.SEP_SN, w);

        List<Map<String, Object>> found = new ArrayList<>();
        found.add(device(1, "CH2S8K2409A00201", "0", "Inverter east", "1", "0"));
        found.add(device(1, "CH2S8K2409A00202", "0", "Inverter west", "2", "0"));
        found.add(device(0, "CH2S8K2409A00203", "0", "", "3", "0"));
        found.add(device(1, "DTSU6662403000091", "1", "Grid meter", "4", "0"));
        found.add(device(2, "SEPIM2409A00031", "1", "", "0", "1"));
        devices.put(EmsRoutes.SEP_SN, found);

        nodes.add(node("Europe", "mqtt-eu.cloud.example", "1883", "mqtt-eu2.cloud.example", "1883"));
        nodes.add(node("Asia", "mqtt-as.cloud.example", "1883", "mqtt-as2.cloud.example", "1883"));
        servers.put(EmsRoutes.SEP_SN, node(null, "mqtt-eu.cloud.example", "1883", "mqtt-eu2.cloud.example", "1883"));

        reportCycles.put(EmsRoutes.SEP_SN, "300");

        String base = "app/remote/ems/";
        cloud.routes.put(base + "getReportCycle", (q, u) -> {
            String cycle = reportCycles.get(q.get("emsSn"));
            if (cycle == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            return CloudStandIn.ok("data", Map.of("reportCycle", cycle));
        });
        // The eManager reports every 5 to 60 minutes, in whole minutes.
        cloud.routes.put(base + "saveReportCycle", (q, u) -> {
            if (!reportCycles.containsKey(q.get("emsSn"))) return CloudStandIn.error(1, UNKNOWN_SEP);
            int cycle;
            try {
                cycle = Integer.parseInt(q.getOrDefault("reportCycle", ""));
            } catch (NumberFormatException e) {
                return CloudStandIn.error(1, BAD_CYCLE);
            }
            if (cycle < 300 || cycle > 3600 || cycle % 60 != 0) return CloudStandIn.error(1, BAD_CYCLE);
            reportCycles.put(q.get("emsSn"), String.valueOf(cycle));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put(base + "getNetworkNodes", (q, u) -> {
            if (!servers.containsKey(q.get("emsSn"))) return CloudStandIn.error(1, UNKNOWN_SEP);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("networkNodesList", nodes);
            data.put("tip", NODE_TIP);
            return CloudStandIn.ok("data", data);
        });
        cloud.routes.put(base + "getCommunicationSettings", (q, u) -> {
            Map<String, Object> held = servers.get(q.get("emsSn"));
            if (held == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            return CloudStandIn.ok("data", new LinkedHashMap<>(held));
        });
        // Each server needs a host and a port from 1 to 65535.
        cloud.routes.put(base + "saveCommunicationSettings", (q, u) -> {
            Map<String, Object> held = servers.get(q.get("emsSn"));
            if (held == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            for (String k : new String[]{"server", "backServer"}) {
                if (q.getOrDefault(k, "").trim().isEmpty()) return CloudStandIn.error(1, BAD_SERVER);
            }
            for (String k : new String[]{"serverPort", "backServerPort"}) {
                try {
                    int port = Integer.parseInt(q.getOrDefault(k, ""));
                    if (port < 1 || port > 65535) return CloudStandIn.error(1, BAD_SERVER);
                } catch (NumberFormatException e) {
                    return CloudStandIn.error(1, BAD_SERVER);
                }
            }
            for (String k : new String[]{"server", "serverPort", "backServer", "backServerPort"}) held.put(k, q.get(k));
            return CloudStandIn.ok("data", null);
        });
        // The devices on the eManager's ports, added or not; the device type is the cloud's code (0 inverter, 1 meter).
        cloud.routes.put(base + "listDeviceByEmsSn", (q, u) -> {
            List<Map<String, Object>> held = devices.get(q.get("emsSn"));
            if (held == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            return CloudStandIn.ok("data", new ArrayList<>(held));
        });
        cloud.routes.put(base + "getSepWiringMode", (q, u) -> {
            Map<String, Object> held = wiring.get(q.get("emsSn"));
            if (held == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            return CloudStandIn.ok("data", new LinkedHashMap<>(held));
        });
        // The ratio comes only with an outside CT; the inside CT keeps the ratio held before.
        cloud.routes.put(base + "saveSepWiringMode", (q, u) -> {
            Map<String, Object> held = wiring.get(q.get("emsSn"));
            if (held == null) return CloudStandIn.error(1, UNKNOWN_SEP);
            String wire = q.getOrDefault("wire", "");
            String ct = q.getOrDefault("ct", "");
            if (!WIRES.contains(wire) || !CTS.contains(ct)) return CloudStandIn.error(1, BAD_WIRING);
            if ("0".equals(ct)) {
                if (!RATIOS.contains(q.getOrDefault("ctRatio", ""))) return CloudStandIn.error(1, BAD_WIRING);
                held.put("ctRatio", q.get("ctRatio"));
            }
            held.put("wire", wire);
            held.put("ct", ct);
            return CloudStandIn.ok("data", null);
        });
    }
}
