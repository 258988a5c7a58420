// Cloud stand-in, the remote meter and CT check of a linked device: its grid type, meter manufacturer, wiring mode
// (meter count) and CT ratio, read and saved; saves change what later reads return.
package stubs.cloud;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * Each linked device keeps its check state on its map under "measure": the raw grid type, meter manufacturer and
 * wiring mode, the CT ratio and when the grid type and wiring mode were last saved. Storage devices report a CT
 * ratio (deviceType 1); the no-meter-with-CT wiring mode (5) carries it.
 */
class MeasureDeviceRoutes {
    static final List<String> GRID_TYPES = Arrays.asList("L/N", "L1/L2");
    static final List<String> MANUFACTURERS = Arrays.asList("Chint", "Eastron");
    /** Raw wiring mode, name, description; each has one schematic. */
    static final Object[][] WIRING = {
            {0, "No meter", ""},
            {1, "One single-phase meter", "Set the meter's address to 1"},
            {5, "CT", "CT on the grid cable, arrow towards the inverter"}};

    MeasureDeviceRoutes(CloudStandIn cloud) {
        String base = "app/remote/paraBaseSettingSolar/";
        cloud.routes.put(base + "getMeasureDevice", (q, u) -> {
            Map<String, Object> m = state(u, q.get("deviceSn"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("showGridTypeFlag", true);
            d.put("gridTypeUpdateTime", m.get("gridTypeUpdateTime"));
            d.put("gridTypes", choices(GRID_TYPES, (Integer) m.get("gridType")));
            d.put("showMeterManufacturerFlag", true);
            d.put("meterManufacturers", choices(MANUFACTURERS, (Integer) m.get("meterManufacturer")));
            d.put("wiringModeUpdateTime", m.get("wiringModeUpdateTime"));
            List<Map<String, Object>> modes = new ArrayList<>();
            for (Object[] w : WIRING) {
                Map<String, Object> mode = new LinkedHashMap<>();
                mode.put("rawValue", w[0]);
                mode.put("name", w[1]);
                mode.put("description", w[2]);
                mode.put("selected", w[0].equals(m.get("meterCnt")));
                Map<String, Object> diagram = new LinkedHashMap<>();
                diagram.put("description", w[1] + " wiring");
                diagram.put("diagramUrl", cloud.domainUrl() + "diagrams/wiring-" + w[0] + ".png");
                mode.put("wiringDiagrams", Arrays.asList(diagram));
                modes.add(mode);
            }
            d.put("wiringModes", modes);
            d.put("gridType", String.valueOf(m.get("gridType")));
            d.put("meterManufacturer", String.valueOf(m.get("meterManufacturer")));
            d.put("meterCnt", String.valueOf(m.get("meterCnt")));
            d.put("ctRatio", m.get("ctRatio"));
            d.put("deviceType", m.get("deviceType"));
            return CloudStandIn.ok("data", d);
        });
        // A save carries one of grid type, meter manufacturer or meter count (with the CT ratio for mode 5).
        cloud.routes.put(base + "saveMeasureDevice", (q, u) -> {
            Map<String, Object> m = state(u, q.get("deviceSn"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            if (q.containsKey("gridType")) {
                int v = CloudStandIn.parse(q.get("gridType"), -1);
                if (v < 0 || v >= GRID_TYPES.size()) return CloudStandIn.error(1, "Unknown grid type");
                m.put("gridType", v);
                m.put("gridTypeUpdateTime", now);
            }
            if (q.containsKey("meterManufacturer")) {
                int v = CloudStandIn.parse(q.get("meterManufacturer"), -1);
                if (v < 0 || v >= MANUFACTURERS.size()) return CloudStandIn.error(1, "Unknown meter manufacturer");
                m.put("meterManufacturer", v);
            }
            if (q.containsKey("meterCnt")) {
                int v = CloudStandIn.parse(q.get("meterCnt"), -1);
                if (Arrays.stream(WIRING).noneMatch(w -> w[0].equals(v))) return CloudStandIn.error(1, "Unknown wiring mode");
                if (q.containsKey("ctRatio")) {
                    int ratio = CloudStandIn.parse(q.get("ctRatio"), -1);
                    if (ratio < 0 || ratio > 65535) return CloudStandIn.error(1, "CT ratio must be between 0 and 65535");
                    m.put("ctRatio", String.valueOf(ratio));
                }
                m.put("meterCnt", v);
                m.put("wiringModeUpdateTime", now);
            }
            return CloudStandIn.ok("data", null);
        });
    }

    private static List<Map<String, Object>> choices(List<String> names, int selected) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("rawValue", i);
            c.put("name", names.get(i));
            c.put("selected", i == selected);
            out.add(c);
        }
        return out;
    }

    /** The device's check state, made on first use: L/N, Chint, no meter with CT at a custom ratio of 1500. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> state(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null) return null;
        return (Map<String, Object>) d.computeIfAbsent("measure", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gridType", 0);
            m.put("meterManufacturer", 0);
            m.put("meterCnt", 5);
            m.put("ctRatio", "1500");
            m.put("deviceType", "1".equals(d.get("remoteType")) ? 1 : 0);
            m.put("gridTypeUpdateTime", "");
            m.put("wiringModeUpdateTime", "");
            return m;
        });
    }
}
