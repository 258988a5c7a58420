// Cloud stand-in, the communication system setting of a cloud-linked device: its module's SN, the network node the module
// uploads its data to, and when that setting was last sent; read and written.
package stubs.cloud;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each linked device keeps its module's setting on its map under "comSys": module SN "M" + the device SN, node "1"
 * (European) and a setting sent long ago until written. A save takes node "1" (European) or "2" (international) and
 * stamps the time it was sent.
 */
public class ComSysRoutes {
    public static final String UNKNOWN_NODE = "Unknown network node";
    /** When the stand-in's modules last had their node sent, before any save. */
    public static final String FIRST_SENT = "2024-03-01 08:00:00";

    ComSysRoutes(CloudStandIn cloud) {
        cloud.routes.put("deviceSetting/getCommunicationSysConfig", (q, u) -> {
            Map<String, String> m = comSys(RemoteRoutes.device(u, q.get("deviceSn")));
            return m == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", m);
        });
        cloud.routes.put("deviceSetting/saveCommunicationSysConfig", (q, u) -> {
            Map<String, String> m = comSys(RemoteRoutes.device(u, q.get("deviceSn")));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String node = q.get("value");
            if (!"1".equals(node) && !"2".equals(node)) return CloudStandIn.error(1, UNKNOWN_NODE);
            m.put("value", node);
            m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            return CloudStandIn.ok("data", null);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> comSys(Map<String, Object> device) {
        if (device == null) return null;
        return (Map<String, String>) device.computeIfAbsent("comSys", k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("moduleSn", "M" + device.get("deviceSN"));
            m.put("value", "1");
            m.put("createTime", FIRST_SENT);
            return m;
        });
    }
}
