// Cloud stand-in, the generator port of a cloud-linked storage inverter: the diesel generator settings the cloud holds
// for each inverter by its serial, answered from in-memory data; a save changes what later reads return.
package stubs.cloud;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * Each storage inverter's GEN port, made on first use: a diesel generator on it, working in auto mode, rated 8000 W
 * and 35 A, 30 s preheat and 60 s cooling, starting at 30 % battery SOC and stopping at 90 %, charging the battery at
 * 3000 W of the inverter's 6000 W, no timed work and no maintenance; a lithium battery (brand 1).
 */
public class DieselRoutes {
    /** What a save may change: the port and the fields of the generator, smart load and micro-inverter on it. */
    private static final List<String> SETTINGS = Arrays.asList("portConnect", "externalEnable", "workEnable", "workMode",
            "handSwitch", "powerRated", "currRated", "preheatTime", "coolingTime", "startBatVol", "exitBatVol",
            "startBatSOC", "exitBatSOC", "batChargeEnable", "batChargePower", "startWaitTime", "maintainEnable",
            "maintainStartTime", "maintainEndTime", "maintainPeriod", "timedWorkSegmentEnable",
            "workPeriodStartTime1", "workPeriodEndTime1", "workPeriodStartTime2", "workPeriodEndTime2",
            "workPeriodStartTime3", "workPeriodEndTime3", "workPeriodStartTime4", "workPeriodEndTime4",
            "smartLoadHandSwitch", "smartLoadOnGridAlwaysOn", "smartLoadOnOffCtrl", "smartLoadOnBatVolt",
            "smartLoadOffBatVolt", "smartLoadOnBatSoc", "smartLoadOffBatSoc", "smartLoadStartPvPower",
            "microInvWorkEnable", "microInvOnBatVolt", "microInvOffBatVolt", "microInvOnBatSoc", "microInvOffBatSoc",
            "microInvFreHigh");

    DieselRoutes(CloudStandIn cloud) {
        cloud.routes.put("app/remote/paraBaseSettingSolar/readDieselGenerator", (q, u) -> {
            Map<String, Object> g = generator(u, q.get("deviceSn"));
            return g == null ? CloudStandIn.error(1, RemoteRoutes.NOT_LINKED) : CloudStandIn.ok("data", new LinkedHashMap<>(g));
        });
        cloud.routes.put("app/remote/paraBaseSettingSolar/writeDieselGenerator", (q, u) -> {
            Map<String, Object> g = generator(u, q.get("deviceSn"));
            if (g == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            for (String key : SETTINGS) {
                if (q.get(key) != null) g.put(key, q.get(key));
            }
            return CloudStandIn.ok("data", null);
        });
    }

    /** The generator port of a linked storage inverter (null for another device or an unknown serial). */
    static Map<String, Object> generator(User u, String sn) {
        Map<String, Object> d = RemoteRoutes.device(u, sn);
        if (d == null || !"1".equals(d.get("remoteType"))) return null;
        @SuppressWarnings("unchecked")
        Map<String, Object> g = (Map<String, Object>) d.computeIfAbsent("generator", k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("portConnect", "1");
            m.put("externalEnable", "0");
            m.put("workEnable", "1");
            m.put("workMode", "0");
            m.put("handSwitch", "0");
            m.put("powerRated", "8000");
            m.put("currRated", "35.0");
            m.put("preheatTime", "30");
            m.put("coolingTime", "60");
            m.put("startBatVol", "48.0");
            m.put("exitBatVol", "54.0");
            m.put("startBatSOC", "30");
            m.put("exitBatSOC", "90");
            m.put("batChargeEnable", "1");
            m.put("batChargePower", "3000");
            m.put("devicePowerRated", "6000");
            m.put("startWaitTime", "10");
            m.put("maintainEnable", "0");
            m.put("timedWorkSegmentEnable", "0");
            m.put("batteryBrand", "1");
            m.put("smartLoadHandSwitch", "0");
            m.put("smartLoadOnGridAlwaysOn", "0");
            m.put("microInvWorkEnable", "0");
            return m;
        });
        return g;
    }
}
