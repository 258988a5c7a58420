// Cloud stand-in, device maintenance over the cloud's older device API: a linked device's maintenance state, the
// timed-shutdown delays, and the commands (on/off, timed shutdown, restart, clear energy, clear faults, factory reset)
// that change the state later reads return.
package stubs.cloud;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * Each cloud-linked device keeps its maintenance state on its map under "maintenance": per operation the state of its
 * last command ("0" none, "1" done, "3" failed), the on/off position ("1" on) and when a timed shutdown falls due.
 */
class MaintenanceRoutes {
    /** The delays in minutes a timed shutdown can be set to. */
    static final List<String> DELAYS = Arrays.asList("30", "60", "120");
    private static final String[] OPERATIONS = {"deviceSwitch", "deviceTimeSwitch", "deviceReStart", "deviceClearPower",
            "deviceClearFault", "deviceRestore"};

    MaintenanceRoutes(CloudStandIn cloud) {
        cloud.routes.put("deviceAssert/getTimeInterval", (q, u) -> CloudStandIn.ok("data", DELAYS));
        cloud.routes.put("deviceAssert/findAssertInfo", (q, u) -> {
            Map<String, Map<String, String>> m = state(u, q.get("deviceSN"));
            return m == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", m);
        });
        cloud.routes.put("deviceMaintenance/deviceOnOff", (q, u) -> {
            Map<String, Map<String, String>> m = state(u, q.get("deviceSN"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String onOff = q.get("onOff");
            if (!"0".equals(onOff) && !"1".equals(onOff)) return CloudStandIn.error(1, "Unknown on/off command");
            m.get("deviceSwitch").put("onOff", onOff);
            m.get("deviceSwitch").put("status", "1");
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put("deviceMaintenance/deviceTimingShutdown", (q, u) -> {
            Map<String, Map<String, String>> m = state(u, q.get("deviceSN"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String minute = q.get("minute");
            if (!DELAYS.contains(minute)) return CloudStandIn.error(1, "Unknown shutdown delay");
            m.get("deviceTimeSwitch").put("status", "1");
            m.get("deviceTimeSwitch").put("createTime", LocalDateTime.now().plusMinutes(Long.parseLong(minute))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return CloudStandIn.ok("data", null);
        });
        command(cloud, "deviceReset", "deviceReStart");
        command(cloud, "cleanPower", "deviceClearPower");
        command(cloud, "cleanData", "deviceRestore");
        cloud.routes.put("deviceMaintenance/clearHistoryRecord", (q, u) -> {
            Map<String, Object> d = RemoteRoutes.device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            // Storage and AC-coupled inverters keep their fault records.
            if (!"0".equals(d.get("remoteType"))) return CloudStandIn.error(1, "The device cannot clear its fault records");
            state(u, q.get("deviceSN")).get("deviceClearFault").put("status", "1");
            return CloudStandIn.ok("data", null);
        });
    }

    /** A command that only marks its operation done. */
    private static void command(CloudStandIn cloud, String path, String operation) {
        cloud.routes.put("deviceMaintenance/" + path, (q, u) -> {
            Map<String, Map<String, String>> m = state(u, q.get("deviceSN"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            m.get(operation).put("status", "1");
            return CloudStandIn.ok("data", null);
        });
    }

    /** The device's maintenance state, made on first use: switched on, no command sent yet. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, String>> state(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null) return null;
        return (Map<String, Map<String, String>>) d.computeIfAbsent("maintenance", k -> {
            Map<String, Map<String, String>> m = new LinkedHashMap<>();
            for (String op : OPERATIONS) {
                Map<String, String> o = new LinkedHashMap<>();
                o.put("status", "0");
                m.put(op, o);
            }
            m.get("deviceSwitch").put("onOff", "1");
            m.get("deviceTimeSwitch").put("createTime", "");
            return m;
        });
    }
}
