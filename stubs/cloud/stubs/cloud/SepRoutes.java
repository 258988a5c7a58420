// Cloud stand-in, eManager (SEP) area: the eManager's meter wiring (wiring mode, CT channel, CT ratio), answered
// from in-memory data; a save changes what later reads return.
package stubs.cloud;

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
    public static final String BAD_WIRING = "The wiring mode or CT is not valid";
    private static final List<String> WIRES = Arrays.asList("1", "3");
    private static final List<String> CTS = Arrays.asList("0", "1");
    private static final List<String> RATIOS = Arrays.asList("10", "25", "50", "12");

    final Map<String, Map<String, Object>> wiring = new LinkedHashMap<>();

    SepRoutes(CloudStandIn cloud) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("wire", "1");
        w.put("ct", "0");
        w.put("ctRatio", "25");
        wiring.put(EmsRoutes.SEP_SN, w);

        String base = "app/remote/ems/";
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
