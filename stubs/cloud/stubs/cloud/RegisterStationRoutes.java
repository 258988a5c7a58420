// Cloud stand-in, the older register-station form: AddPlant (a new plant, or the plant its
// plantuid names saved) answered in the older wrapper (Respone_error_code, Respone_error_msg), by
// the same checks and data as the current plant form; and the time zones the form lists.
package stubs.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

class RegisterStationRoutes {

    private final CloudStandIn cloud;

    RegisterStationRoutes(CloudStandIn cloud) {
        this.cloud = cloud;
        cloud.routes.put("AddPlant", this::addPlant);
        // the older form asks for the province and area lists without its login
        cloud.open.add("common/loadProvinces");
        cloud.open.add("common/loadAreas");
        cloud.routes.put("common/getTimeZoneList", (q, u) -> {
            List<Map<String, Object>> zones = new ArrayList<>();
            String[][] all = {{"W. Europe Standard Time", "(UTC+01:00) Berlin, Vienna"},
                    {"AUS Eastern Standard Time", "(UTC+10:00) Canberra, Melbourne, Sydney"},
                    {"W. Australia Standard Time", "(UTC+08:00) Perth"},
                    {"China Standard Time", "(UTC+08:00) Beijing, Shanghai"}};
            for (String[] z : all) zones.add(Map.of("windowsId", z[0], "name", z[1]));
            return CloudStandIn.ok("zoneList", zones);
        });
    }

    /** The older form's fields in the current form's names, then that form's add or edit. */
    private Object addPlant(Map<String, String> q, CloudStandIn.User u) {
        Map<String, String> form = new HashMap<>();
        form.put("plantName", q.getOrDefault("plantname", ""));
        form.put("plantType", q.getOrDefault("type", "0"));
        form.put("systemPower", q.getOrDefault("systempower", ""));
        form.put("countryCode", q.getOrDefault("countryCode", ""));
        form.put("areaCode", q.getOrDefault("countyCode", ""));
        form.put("address", q.getOrDefault("address", ""));
        form.put("timeZone", q.getOrDefault("tzoneid", ""));
        form.put("latitude", q.getOrDefault("latitude", ""));
        form.put("longitude", q.getOrDefault("longitude", ""));
        form.put("price", q.getOrDefault("exchangerateformoney", ""));
        form.put("currency", q.getOrDefault("currencyName", ""));
        // the device of step two, and for an AC-coupled plant the inverter bound in step three
        List<String> sns = new ArrayList<>();
        for (String k : new String[]{"deviceSn", "bindSn"}) {
            String sn = q.getOrDefault(k, "").trim();
            if (!sn.isEmpty()) sns.add(sn);
        }
        form.put("deviceSnList", String.join(",", sns));
        String plantUid = q.getOrDefault("plantuid", "");
        boolean edit = !plantUid.isEmpty();
        if (edit) form.put("plantUid", plantUid);
        BiFunction<Map<String, String>, CloudStandIn.User, Object> route =
                cloud.routes.get(edit ? "plant/editPlantV6" : "plant/addPlantV6");
        @SuppressWarnings("unchecked")
        Map<String, Object> reply = (Map<String, Object>) route.apply(form, u);
        Map<String, Object> older = new LinkedHashMap<>();
        older.put("Respone_error_code", String.valueOf(reply.get("error_code")));
        older.put("Respone_error_msg", reply.get("error_msg"));
        if (Integer.valueOf(0).equals(reply.get("error_code"))) {
            // the older form's own keys, kept on the plant for the older list
            Map<String, Object> p = PlantSetupRoutes.plant(u, edit ? plantUid : String.valueOf(reply.get("plantUid")));
            if (p != null) {
                p.put("foreignRemark", q.getOrDefault("foreignRemark", ""));
                p.put("tzoneid", q.getOrDefault("tzoneid", ""));
                p.put("city", q.getOrDefault("foreignRemark", ""));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("I_result", 0);
            data.put("G_UID", p == null ? "" : p.get("plantUid"));
            older.put("Respone_data", data);
        }
        return older;
    }
}
