// Cloud stand-in, the communication settings of a cloud-linked device over the cloud's older device API: its RS485
// baud rate and communication address, and the server it uploads its data to; read and written.
package stubs.cloud;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each linked device keeps its RS485 settings on its map under "rs485" (9600 bps at address 1 until written) and its
 * upload server under "server" (server.example.com:1883 until written).
 */
class ComSettingRoutes {
    /** The baud rates the device's port runs at. */
    static final List<String> BAUD_RATES = Arrays.asList("1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200");

    ComSettingRoutes(CloudStandIn cloud) {
        cloud.routes.put("deviceMaintenance/getRs485Setting", (q, u) -> {
            Map<String, String> m = settings(RemoteRoutes.device(u, q.get("deviceSN")));
            return m == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", m);
        });
        cloud.routes.put("deviceMaintenance/rs485Setting", (q, u) -> {
            Map<String, String> m = settings(RemoteRoutes.device(u, q.get("deviceSN")));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String baud = q.get("baudRate");
            String address = q.get("commAdd");
            if (!BAUD_RATES.contains(baud)) return CloudStandIn.error(1, "Unknown baud rate");
            int a;
            try {
                a = Integer.parseInt(address);
            } catch (NumberFormatException | NullPointerException e) {
                return CloudStandIn.error(1, "Unknown address");
            }
            if (a < 1 || a > 247) return CloudStandIn.error(1, "Unknown address");
            m.put("baudRate", baud);
            m.put("commAdd", String.valueOf(a));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put("deviceMaintenance/getComConfSetting", (q, u) -> {
            Map<String, String> m = server(RemoteRoutes.device(u, q.get("deviceSN")));
            return m == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", m);
        });
        cloud.routes.put("deviceMaintenance/comConfSetting", (q, u) -> {
            Map<String, String> m = server(RemoteRoutes.device(u, q.get("deviceSN")));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String ip = q.get("ip");
            if (ip == null || ip.trim().isEmpty()) return CloudStandIn.error(1, "Unknown server address");
            int port;
            try {
                port = Integer.parseInt(q.get("port"));
            } catch (NumberFormatException e) {
                return CloudStandIn.error(1, "The port is not a number");
            }
            if (port < 1 || port > 65535) return CloudStandIn.error(1, "The port is out of range");
            m.put("ip", ip.trim());
            m.put("port", String.valueOf(port));
            return CloudStandIn.ok("data", null);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> server(Map<String, Object> device) {
        if (device == null) return null;
        return (Map<String, String>) device.computeIfAbsent("server", k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("ip", "server.example.com");
            m.put("port", "1883");
            return m;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> settings(Map<String, Object> device) {
        if (device == null) return null;
        return (Map<String, String>) device.computeIfAbsent("rs485", k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("baudRate", "9600");
            m.put("commAdd", "1");
            return m;
        });
    }
}
