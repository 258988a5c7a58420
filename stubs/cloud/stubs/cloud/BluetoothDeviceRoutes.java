// Cloud stand-in, Bluetooth devices area: what the local-connection module reports about the devices it set up on
// site (first connection, distribution and init times, the safety standard written, a module's Bluetooth password).
package stubs.cloud;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One record a device serial number. An operation time is kept the first time it is reported ("first init
 * time"); a safety standard and a password are replaced by each report. The module sends these reports without the
 * account's token (its form requests carry only the project and platform), so they are answered without a login.
 */
public class BluetoothDeviceRoutes {
    private static final Map<CloudStandIn, BluetoothDeviceRoutes> OF_CLOUD = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();

    BluetoothDeviceRoutes(CloudStandIn cloud) {
        OF_CLOUD.put(cloud, this);
        cloud.open.addAll(java.util.List.of("plant/saveDeviceBuletoothOperateTime", "api/v1/monitor/device/saveDeviceOperateTime",
                "app/remote/paraBaseSettingSolar/saveOrUpdateBlueDeviceSafety", "app/monitor/device/updateModuleBluePassword"));
        for (String path : new String[]{"plant/saveDeviceBuletoothOperateTime", "api/v1/monitor/device/saveDeviceOperateTime"}) {
            cloud.routes.put(path, (q, u) -> {
                String sns = q.get("deviceSnArr");
                if (sns == null || sns.trim().isEmpty()) return CloudStandIn.error(1, "deviceSnArr is required");
                for (String sn : sns.split(",")) {
                    for (String key : new String[]{"firstConnectTime", "firstDistributionTime", "firstInitTime"}) {
                        if (q.get(key) != null) device(sn.trim()).putIfAbsent(key, q.get(key));
                    }
                }
                return CloudStandIn.ok("data", null);
            });
        }
        cloud.routes.put("app/remote/paraBaseSettingSolar/saveOrUpdateBlueDeviceSafety", (q, u) -> {
            if (q.get("deviceSn") == null || q.get("countryCode") == null || q.get("safetyCode") == null) {
                return CloudStandIn.error(1, "deviceSn, countryCode and safetyCode are required");
            }
            device(q.get("deviceSn")).put("countryCode", q.get("countryCode"));
            device(q.get("deviceSn")).put("safetyCode", q.get("safetyCode"));
            return CloudStandIn.ok("data", null);
        });
        cloud.routes.put("app/monitor/device/updateModuleBluePassword", (q, u) -> {
            if (q.get("moduleSn") == null || q.get("bluePassword") == null) {
                return CloudStandIn.error(1, "moduleSn and bluePassword are required");
            }
            device(q.get("moduleSn")).put("bluePassword", q.get("bluePassword"));
            if (q.get("deviceSnList") != null) device(q.get("moduleSn")).put("deviceSnList", q.get("deviceSnList"));
            return CloudStandIn.ok("data", null);
        });
    }

    private Map<String, Object> device(String sn) {
        return devices.computeIfAbsent(sn, k -> new ConcurrentHashMap<>());
    }

    /** What the given cloud holds for the device (empty when nothing was reported). */
    public static Map<String, Object> of(CloudStandIn cloud, String sn) {
        BluetoothDeviceRoutes routes = OF_CLOUD.get(cloud);
        Map<String, Object> d = routes == null ? null : routes.devices.get(sn);
        return d == null ? new LinkedHashMap<>() : new LinkedHashMap<>(d);
    }
}
