// Cloud stand-in, eManager G100 export limitation: what the cloud holds for each energy manager by its serial,
// answered from in-memory data; a save changes what later reads return.
package stubs.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each manager's G100 setting: on or off, the limit in watts and the most it takes.
 */
public class G100Routes {
    final Map<String, Map<String, Object>> settings = new LinkedHashMap<>();

    G100Routes(CloudStandIn cloud) {
        Map<String, Object> sep = new LinkedHashMap<>();
        sep.put("enable", 0);
        sep.put("anti", "0");
        sep.put("antiMax", "6000");
        settings.put(EmsRoutes.SEP_SN, sep);
        cloud.routes.put("app/remote/ems/getG100Settings", (q, u) -> {
            Map<String, Object> g = settings.get(q.get("emsSn"));
            if (g == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            Map<String, Object> data = new LinkedHashMap<>(g);
            data.put("emsSn", q.get("emsSn"));
            return CloudStandIn.ok("data", data);
        });
        cloud.routes.put("app/remote/ems/saveG100Settings", (q, u) -> {
            Map<String, Object> g = settings.get(q.get("emsSn"));
            if (g == null) return CloudStandIn.error(1, EmsRoutes.UNKNOWN_EMS);
            boolean on = "1".equals(q.get("enable"));
            if (on) {
                int limit = CloudStandIn.parse(q.get("anti"), -1);
                if (limit < 0 || limit > Integer.parseInt((String) g.get("antiMax"))) {
                    return CloudStandIn.error(1, EmsRoutes.BAD_EXPORT_LIMIT);
                }
                g.put("anti", String.valueOf(limit));
            }
            g.put("enable", on ? 1 : 0);
            return CloudStandIn.ok("data", null);
        });
    }
}
