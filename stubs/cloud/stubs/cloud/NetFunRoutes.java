// Cloud stand-in, remote function pages: the user's AIO3 module with its data-upload setting and the chargers behind
// an inverter, answered from in-memory data.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.cloud.CloudStandIn.User;

/**
 * Each user has one AIO3 module ({@link #AIO3_SN}, remote type "4") that uploads its data until told not to; a storage
 * inverter's charger is listed by its own SN (the inverter's with a "CP" prefix); a storage inverter keeps its parallel
 * settings with its meter connection and its work mode; an inverter keeps its MPPT global scan.
 */
public class NetFunRoutes {
    public static final String AIO3_SN = "A3M100102A00103";
    public static final String UNKNOWN_UPLOAD = "Unknown data upload setting";
    public static final String PARALLEL_ID_OUT = "The parallel ID must be below the number of inverters";
    private static final Map<User, Map<String, Object>> AIO3 = new WeakHashMap<>();
    static final List<String> METER_TYPES = java.util.Arrays.asList("No meter", "Meter at the grid point", "CT");
    public static final String PARALLEL_NEEDS_METER = "A parallel system needs a meter or CT";
    public static final String SCAN_INTERVAL_OUT = "The scan interval must be between 10 and 480 min";
    static final List<String> WORK_MODES = java.util.Arrays.asList("Self-consumption", "Time of use", "Backup");

    NetFunRoutes(CloudStandIn cloud) {
        String base = "app/remote/paraBaseSettingSolar/";
        cloud.routes.put(base + "getAio3DataReportSettings", (q, u) -> {
            Map<String, Object> m = aio3(u, q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("dataReportEnable", m.get("dataReportEnable"));
            out.put("updateTime", m.get("updateTime"));
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put(base + "saveAio3DataReportSettings", (q, u) -> {
            Map<String, Object> m = aio3(u, q.get("moduleSn"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String enable = q.get("dataReportEnable");
            if (!"0".equals(enable) && !"1".equals(enable)) return CloudStandIn.error(1, UNKNOWN_UPLOAD);
            m.put("dataReportEnable", enable);
            m.put("updateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return CloudStandIn.ok("data", null);
        });
        // The chargers connected to an inverter: none for an inverter without one.
        cloud.routes.put("api/v1/monitor/charger/getInverterChargerSnList", (q, u) -> {
            if (RemoteRoutes.device(u, q.get("deviceSn")) == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            List<String> sns = new ArrayList<>();
            if (RemoteRoutes.charger(u, q.get("deviceSn")) != null) {
                sns.add("CP" + q.get("deviceSn").trim().toUpperCase(Locale.ROOT).substring(3));
            }
            return CloudStandIn.ok("data", sns);
        });
        // A storage inverter's parallel settings: single, or one of 1 to 10 inverters with an ID below their number.
        cloud.routes.put(base + "getParallelSettings", (q, u) -> {
            Map<String, Object> p = parallel(u, q.get("deviceSn"));
            return p == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", new LinkedHashMap<>(p));
        });
        cloud.routes.put(base + "saveParallelSettings", (q, u) -> {
            Map<String, Object> p = parallel(u, q.get("deviceSn"));
            if (p == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String mode = q.get("parallelMode");
            if ("0".equals(mode)) {
                p.put("parallelMode", "0");
                p.put("parallelNumber", 1);
                p.put("parallelId", "0");
                return CloudStandIn.ok("data", null);
            }
            if (!"1".equals(mode)) return CloudStandIn.error(1, "Unknown parallel mode");
            int number = CloudStandIn.parse(q.get("parallelNumber"), -1);
            if (number < 1 || number > 10) return CloudStandIn.error(1, "The number of inverters must be between 1 and 10");
            int id = CloudStandIn.parse(q.get("parallelId"), -1);
            if (id < 0 || id >= number) return CloudStandIn.error(1, PARALLEL_ID_OUT);
            p.put("parallelMode", "1");
            p.put("parallelNumber", number);
            p.put("parallelId", String.valueOf(id));
            return CloudStandIn.ok("data", null);
        });
        // The parallel mode (shared with the parallel settings) and the meter connection of a storage inverter; a
        // parallel system needs a meter or CT.
        cloud.routes.put(base + "getParallelAndMeterSettings", (q, u) -> {
            Map<String, Object> p = parallel(u, q.get("deviceSn"));
            if (p == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("parallelMode", p.get("parallelMode"));
            out.put("meterType", p.getOrDefault("meterType", "1"));
            List<Map<String, Object>> types = new ArrayList<>();
            for (int i = 0; i < METER_TYPES.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rawValue", String.valueOf(i));
                m.put("name", METER_TYPES.get(i));
                types.add(m);
            }
            out.put("meterTypes", types);
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put(base + "saveParallelAndMeterSettings", (q, u) -> {
            Map<String, Object> p = parallel(u, q.get("deviceSn"));
            if (p == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String mode = q.get("parallelMode");
            if (!"0".equals(mode) && !"1".equals(mode)) return CloudStandIn.error(1, "Unknown parallel mode");
            int meter = CloudStandIn.parse(q.get("meterType"), -1);
            if (meter < 0 || meter >= METER_TYPES.size()) return CloudStandIn.error(1, "Unknown meter connection");
            if ("1".equals(mode) && meter == 0) return CloudStandIn.error(1, PARALLEL_NEEDS_METER);
            p.put("parallelMode", mode);
            p.put("meterType", String.valueOf(meter));
            return CloudStandIn.ok("data", null);
        });
        // An inverter's MPPT global scan: off at first, a scan every 10 to 480 minutes when on.
        cloud.routes.put(base + "getMpptScan", (q, u) -> {
            Map<String, Object> m = mpptScan(u, q.get("deviceSn"));
            return m == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", new LinkedHashMap<>(m));
        });
        cloud.routes.put(base + "saveMpptScan", (q, u) -> {
            Map<String, Object> m = mpptScan(u, q.get("deviceSn"));
            if (m == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            String enable = q.get("globalScanEnable");
            if ("0".equals(enable)) {
                m.put("globalScanEnable", "0");
                return CloudStandIn.ok("data", null);
            }
            if (!"1".equals(enable)) return CloudStandIn.error(1, "Unknown scan setting");
            int interval = CloudStandIn.parse(q.get("scanIntervalTime"), -1);
            if (interval < 10 || interval > 480) return CloudStandIn.error(1, SCAN_INTERVAL_OUT);
            m.put("globalScanEnable", "1");
            m.put("scanIntervalTime", String.valueOf(interval));
            return CloudStandIn.ok("data", null);
        });
        // A storage inverter's work mode: one of its modes and a reserve SOC between 10 and 100 %.
        cloud.routes.put(base + "getWorkingMode", (q, u) -> {
            Map<String, Object> w = workMode(u, q.get("deviceSn"));
            if (w == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            Map<String, Object> out = new LinkedHashMap<>(w);
            List<Map<String, Object>> modes = new ArrayList<>();
            for (int i = 0; i < WORK_MODES.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("rawValue", String.valueOf(i));
                m.put("name", WORK_MODES.get(i));
                modes.add(m);
            }
            out.put("workModes", modes);
            out.put("minReserveSoc", "10");
            out.put("maxReserveSoc", "100");
            return CloudStandIn.ok("data", out);
        });
        cloud.routes.put(base + "partiallyUpdateWorkingMode", (q, u) -> {
            Map<String, Object> w = workMode(u, q.get("deviceSn"));
            if (w == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            int mode = CloudStandIn.parse(q.get("workMode"), -1);
            if (mode < 0 || mode >= WORK_MODES.size()) return CloudStandIn.error(1, "Unknown work mode");
            int soc = CloudStandIn.parse(q.get("reserveSoc"), -1);
            if (soc < 10 || soc > 100) return CloudStandIn.error(1, "The reserve SOC must be between 10 and 100 %");
            w.put("workMode", String.valueOf(mode));
            w.put("reserveSoc", String.valueOf(soc));
            return CloudStandIn.ok("data", null);
        });
    }

    /** A storage inverter's work mode, self-consumption with 20 % reserve at first; null for another device. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> workMode(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null || !"1".equals(d.get("remoteType"))) return null;
        return (Map<String, Object>) d.computeIfAbsent("workMode", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("workMode", "0");
            m.put("reserveSoc", "20");
            return m;
        });
    }

    /** A storage inverter's parallel settings, single at first; null for another device. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> parallel(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null || !"1".equals(d.get("remoteType"))) return null;
        return (Map<String, Object>) d.computeIfAbsent("parallel", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("parallelMode", "0");
            m.put("parallelNumber", 1);
            m.put("parallelId", "0");
            return m;
        });
    }

    /** The user's AIO3 module, made on first use; null for another SN. */
    static Map<String, Object> aio3(User u, String sn) {
        if (sn == null || !AIO3_SN.equals(sn.trim().toUpperCase(Locale.ROOT))) return null;
        synchronized (AIO3) {
            return AIO3.computeIfAbsent(u, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deviceSN", AIO3_SN);
                m.put("remoteType", "4");
                m.put("dataReportEnable", "1");
                m.put("updateTime", "2026-12-01 09:30:00");
                return m;
            });
        }
    }

    /** An inverter's MPPT global scan, off with a 60 minute interval at first; null for an unknown device. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> mpptScan(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null) return null;
        return (Map<String, Object>) d.computeIfAbsent("mpptScan", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("globalScanEnable", "0");
            m.put("scanIntervalTime", "60");
            return m;
        });
    }
}
