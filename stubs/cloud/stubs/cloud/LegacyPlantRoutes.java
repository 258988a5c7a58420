// Cloud stand-in, older plant list: the searchable plant list (plant/getPlants) in the older plant
// bean, answered from the user's own plants with the same filters as the newer list, plus its place filter
// (countryCode, and foreignRemark: the city outside China) and its own sort codes (1/2 creation date, 3/4
// capacity, 5/6 total energy, rising then falling).
package stubs.cloud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LegacyPlantRoutes {

    LegacyPlantRoutes(CloudStandIn cloud) {
        cloud.routes.put("plant/getPlants", (q, u) -> {
            // the older list names the filters plantname, plantType and pageCount
            Map<String, String> query = new HashMap<>(q);
            query.put("plantName", q.getOrDefault("plantname", ""));
            query.putIfAbsent("type", q.getOrDefault("plantType", ""));
            query.put("pageSize", q.getOrDefault("pageCount", "10"));
            query.remove("orderByIndex");
            List<Map<String, Object>> all = PlantRoutes.filter(u.plants, query);
            String country = q.getOrDefault("countryCode", "").trim(), place = q.getOrDefault("foreignRemark", "").trim();
            all.removeIf(p -> !country.isEmpty() && !country.equalsIgnoreCase(String.valueOf(p.getOrDefault("countryCode", "DE")))
                    || !place.isEmpty() && !place.equalsIgnoreCase(String.valueOf(p.getOrDefault("foreignRemark", p.get("city")))));
            int code = CloudStandIn.parse(q.get("orderByIndex"), 0);
            String key = code == 1 || code == 2 ? "createDate" : code == 3 || code == 4 ? "systemPower" : code == 5 || code == 6 ? "totalEnergy" : null;
            if (key != null) {
                Comparator<Map<String, Object>> order = Comparator.comparing(p -> String.valueOf(p.get(key)));
                if (!key.equals("createDate")) order = Comparator.comparingDouble(p -> ((Number) p.get(key)).doubleValue());
                all.sort(code % 2 == 1 ? order : order.reversed());
            }
            int size = Math.max(1, CloudStandIn.parse(query.get("pageSize"), 10));
            int pageNo = Math.max(1, CloudStandIn.parse(q.get("pageNo"), 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (pageNo - 1) * size; i < Math.min(pageNo * size, all.size()); i++) rows.add(bean(all.get(i)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalPage", (all.size() + size - 1) / size);
            data.put("count", all.size());
            data.put("plantList", rows);
            return CloudStandIn.ok("data", data);
        });
    }

    /** Country names by code, as the cloud's country list gives them. */
    private static final Map<String, String> COUNTRIES = Map.of("DE", "Germany", "AU", "Australia", "CN", "China");

    /** A plant in the older plant bean (plantuid, plantname, systempower ...). */
    private static Map<String, Object> bean(Map<String, Object> p) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("plantuid", p.get("plantUid"));
        b.put("plantname", p.get("plantName"));
        b.put("owner", p.get("owner"));
        b.put("type", String.valueOf(p.get("type")));
        b.put("runningState", String.valueOf(p.get("runningState")));
        b.put("systempower", String.valueOf(p.get("systemPower")));
        // the older bean carries the power now in W (the newer list in kW)
        b.put("nowPower", Math.round(((Number) p.get("nowPower")).doubleValue() * 1000 * 100) / 100.0);
        b.put("todayElectricity", p.get("todayEnergy"));
        b.put("totalElectricity", p.get("totalEnergy"));
        b.put("createDateStr", p.get("createDate"));
        b.put("address", p.get("address"));
        b.put("city", p.get("city"));
        b.put("cityCode", p.get("cityCode"));
        b.put("isFavorite", String.valueOf(p.get("isFavorite")));
        b.put("isShare", false);
        b.put("projectpic", p.getOrDefault("projectpic", ""));
        // what the older edit form reads back: country, time zone, position, region, price
        String country = String.valueOf(p.getOrDefault("countryCode", "DE"));
        b.put("countryCode", country);
        b.put("country", COUNTRIES.getOrDefault(country, country));
        b.put("tzoneid", p.getOrDefault("tzoneid", p.getOrDefault("timeZone", "W. Europe Standard Time")));
        b.put("latitude", p.get("latitude"));
        b.put("longitude", p.get("longitude"));
        b.put("foreignRemark", p.getOrDefault("foreignRemark", p.get("city")));
        b.put("exchangerateformoney", p.getOrDefault("price", ""));
        b.put("currencyName", p.getOrDefault("currency", ""));
        return b;
    }
}
