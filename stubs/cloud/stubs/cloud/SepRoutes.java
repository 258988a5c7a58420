// Cloud stand-in, eManager (SEP) area: the servers the eManager reports to and how often, answered from in-memory
// data; a save changes what later reads return.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The eManager's communication, by module serial: the server nodes the cloud offers, the main and backup server
 * it reports to, and its upload interval in seconds.
 */
public class SepRoutes {
    public static final String UNKNOWN_SEP = "The eManager is not known to the cloud";
    public static final String BAD_SERVER = "Each server needs a host and a port from 1 to 65535";
    public static final String BAD_CYCLE = "The upload interval must be 5 to 60 minutes";
    public static final String NODE_TIP = "Choose the server node nearest the plant";

    /** The servers each eManager reports to: server, serverPort, backServer, backServerPort. */
    final Map<String, Map<String, Object>> servers = new LinkedHashMap<>();
    /** How often each eManager reports, in seconds. */
    final Map<String, String> reportCycles = new LinkedHashMap<>();
    /** The server nodes the cloud offers, each with its main and backup server. */
    final List<Map<String, Object>> nodes = new ArrayList<>();

    private static Map<String, Object> node(String name, String server, String port, String back, String backPort) {
        Map<String, Object> n = new LinkedHashMap<>();
        if (name != null) n.put("nodeName", name);
        n.put("server", server);
        n.put("serverPort", port);
        n.put("backServer", back);
        n.put("backServerPort", backPort);
        return n;
    }

    SepRoutes(CloudStandIn cloud) {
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
    }
}
