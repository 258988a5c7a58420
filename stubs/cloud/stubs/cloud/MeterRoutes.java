// Cloud stand-in, energy-manager meters: the last readings the cloud holds for the meters behind the eManager,
// by meter serial, answered from in-memory data.
package stubs.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each meter's readings under the module's data point ids: 4 to 6 the phase voltages, 7 to 9 the phase
 * currents, 11 to 13 the phase powers and 10 their sum.
 */
public class MeterRoutes {
    public static final String UNKNOWN_METER = "The meter is not known to the cloud";

    final Map<String, Map<String, String>> readings = new LinkedHashMap<>();

    MeterRoutes(CloudStandIn cloud) {
        readings.put(EmsRoutes.SEP_SN, phases(new int[]{1210, 980, 1060}, new String[]{"230.4", "229.8", "231.1"}));
        readings.put("DTSU6662403000088", phases(new int[]{420, 385, 410}, new String[]{"230.2", "229.6", "230.9"}));
        cloud.routes.put("app/remote/ems/getMeterData", (q, u) -> {
            Map<String, String> data = readings.get(q.get("meterSn"));
            if (data == null) return CloudStandIn.error(1, UNKNOWN_METER);
            Map<String, Object> meter = new LinkedHashMap<>();
            meter.put("meterSn", q.get("meterSn"));
            meter.put("dataMap", data);
            return CloudStandIn.ok("data", meter);
        });
    }

    /** The phase readings and their sum; each phase's current is its power over its voltage. */
    private static Map<String, String> phases(int[] power, String[] volt) {
        Map<String, String> data = new LinkedHashMap<>();
        int total = 0;
        for (int i = 0; i < 3; i++) {
            data.put(String.valueOf(4 + i), volt[i]);
            data.put(String.valueOf(7 + i), String.format(java.util.Locale.ROOT, "%.2f", power[i] / Double.parseDouble(volt[i])));
            data.put(String.valueOf(11 + i), String.valueOf(power[i]));
            total += power[i];
        }
        data.put("10", String.valueOf(total));
        return data;
    }
}
