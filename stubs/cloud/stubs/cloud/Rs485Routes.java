// Cloud stand-in, the RS485 port of a cloud-linked device over the cloud's older device API: its baud rate and
// communication address, read and written.
package stubs.cloud;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each linked device keeps its RS485 settings on its map under "rs485": 9600 bps at address 1 until written. */
class Rs485Routes {
    /** The baud rates the device's port runs at. */
    static final List<String> BAUD_RATES = Arrays.asList("1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200");

    Rs485Routes(CloudStandIn cloud) {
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
