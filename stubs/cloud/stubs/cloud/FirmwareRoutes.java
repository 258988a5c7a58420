// Cloud stand-in, firmware area: the firmware the platform holds for BluFi modules and inverters, and the
// firmware files, answered from in-memory data.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Firmware by device type: its name, newest version per part code (0xF2 module app, 0x03 display,
 * 0x01 master, 0x00 slave control board) and file. A request lists the versions a device runs;
 * the answer lists the firmware only when one of its parts is newer. The file is fetched without a
 * login, as the phone downloads it.
 */
public class FirmwareRoutes {
    /** The Wi-Fi module's firmware (type 0xF0): module app V1.300. */
    public static final String MODULE_FIRMWARE = "BL-WIFI-V1.300";

    /** type: name, part code, newest version, file name, image. */
    final Map<String, String[]> firmware = new LinkedHashMap<>();

    FirmwareRoutes(CloudStandIn cloud) {
        firmware.put("0xF0", new String[]{"BL-WIFI", "0xF2", "V1.300", MODULE_FIRMWARE, image(MODULE_FIRMWARE, 3000)});
        // The EMS (filed under its model code M553): its firmware V1.210.
        firmware.put("M553", new String[]{"EMS-100K", "0xF2", "V1.210", "EMS-V1.210", image("EMS-V1.210", 3000)});

        String base = "firmware/paraFirmware/";
        cloud.routes.put(base + "firmwave", (q, u) -> {
            String[] f = firmware.get(q.get("deviceType"));
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            data.put("name", f == null ? q.get("deviceType") : f[0]);
            data.put("uploadDate", 1765929600000L);
            if (f != null && newer(f[2], q.get(f[1]))) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put(part(f[1]), f[2]);
                entry.put("downloadUrl", cloud.domainUrl() + CloudStandIn.API.substring(1) + base + "file?name=" + f[3]);
                list.add(entry);
            }
            data.put("firmwareList", list);
            Map<String, Object> r = CloudStandIn.ok("data", data);
            r.put("error_code", "0");
            return r;
        });
        // The file: the image's text (its bytes are what the phone sends to the device).
        cloud.routes.put(base + "file", (q, u) -> {
            for (String[] f : firmware.values()) {
                if (f[3].equals(q.get("name"))) return f[4];
            }
            return CloudStandIn.error(404, "No such firmware");
        });
        cloud.open.add(base + "file");
    }

    /** The field of a firmware entry that carries a part code's version. */
    private static String part(String code) {
        switch (code) {
            case "0xF2": return "moduleApp";
            case "0xF1": return "modulePartionTable";
            case "0x03": return "displayPanelApp";
            case "0x01": return "masterControlPanel";
            case "0x04": return "bmsPanel";
            default: return "slaveControlPanel";
        }
    }

    /** "V1.300" is newer than "V1.203"; a device that reports no version gets the firmware. */
    static boolean newer(String offered, String running) {
        if (running == null || running.isEmpty()) return true;
        return digits(offered) > digits(running);
    }

    private static long digits(String v) {
        String d = v.replaceAll("[^0-9]", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    /** A firmware image of the given size: its name repeated. */
    private static String image(String name, int size) {
        StringBuilder b = new StringBuilder();
        while (b.length() < size) b.append(name).append(';');
        return b.substring(0, size);
    }
}
