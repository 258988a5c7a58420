// Cloud stand-in, energy-manager diesel generators: the generator settings the cloud holds for each EMS by its
// serial, answered from in-memory data; a save changes what later reads return.
package stubs.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each EMS's generator: on or off, the battery charge it starts and stops at, its rated power in kW.
 */
public class EmsDieselRoutes {
    public static final String BAD_SOC = "The stop SOC must be above the start SOC";

    final Map<String, Map<String, Object>> generators = new LinkedHashMap<>();

    EmsDieselRoutes(CloudStandIn cloud) {
        Map<String, Object> ems = new LinkedHashMap<>();
        ems.put("enable", true);
        ems.put("ratedPower", 60);
        ems.put("startSoc", 25);
        ems.put("stopSoc", 85);
        generators.put(EmsRoutes.EMS_SN, ems);
        cloud.routes.put("app/remote/ems/getEmsDieselSetting", (q, u) -> {
            Map<String, Object> g = generators.get(q.get("emsSn"));
            if (g == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            return CloudStandIn.ok("data", new LinkedHashMap<>(g));
        });
        cloud.routes.put("app/remote/ems/saveEmsDieselSetting", (q, u) -> {
            Map<String, Object> g = generators.get(q.get("emsSn"));
            if (g == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            int start = CloudStandIn.parse(q.get("startSoc"), -1), stop = CloudStandIn.parse(q.get("stopSoc"), -1);
            int power = CloudStandIn.parse(q.get("ratedPower"), -1);
            if (start < 0 || stop > 100 || stop <= start || power < 0) return CloudStandIn.error(1, BAD_SOC);
            g.put("enable", "1".equals(q.get("enable")));
            g.put("ratedPower", power);
            g.put("startSoc", start);
            g.put("stopSoc", stop);
            return CloudStandIn.ok("data", null);
        });
    }
}
