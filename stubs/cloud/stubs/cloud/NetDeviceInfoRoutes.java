// Cloud stand-in, an inverter's generation on the older device API: its power now and its energy today, this month,
// this year and in total, and the energy of each day, month or year, answered from its plant's in-memory data.
package stubs.cloud;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.cloud.CloudStandIn.User;

/**
 * An inverter's share of its plant is the plant's figure divided by the plant's inverters; this month's energy is spread
 * evenly over its days so far, and this year's over its months so far.
 */
public class NetDeviceInfoRoutes {

    NetDeviceInfoRoutes(CloudStandIn cloud) {
        cloud.routes.put("device/getDevicePowerInfo", (q, u) -> {
            Map<String, Object> d = RemoteRoutes.device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            double[] e = energy(u, d);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("pac", String.valueOf(Math.round(e[0])));
            out.put("todayPVEnergy", kwh(e[1]));
            out.put("monthPVEnergy", kwh(e[2]));
            out.put("yearPVEnergy", kwh(e[3]));
            out.put("totalPVEnergy", kwh(e[4]));
            out.put("updateDateStr", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return CloudStandIn.ok("data", out);
        });
        // type "1" the days of this month, "2" the months of this year, "3" the years.
        cloud.routes.put("device/getDevicePowerDetailList", (q, u) -> {
            Map<String, Object> d = RemoteRoutes.device(u, q.get("deviceSN"));
            if (d == null) return CloudStandIn.error(1, RemoteRoutes.NOT_LINKED);
            double[] e = energy(u, d);
            LocalDate today = LocalDate.now();
            List<String> dates = new ArrayList<>(), values = new ArrayList<>();
            String type = q.get("type");
            if ("1".equals(type)) {
                for (int i = 1; i <= today.getDayOfMonth(); i++) {
                    dates.add(String.format(Locale.ROOT, "%02d", i));
                    values.add(kwh(i == today.getDayOfMonth() ? e[1] : (e[2] - e[1]) / Math.max(1, today.getDayOfMonth() - 1)));
                }
            } else if ("2".equals(type)) {
                for (int i = 1; i <= today.getMonthValue(); i++) {
                    dates.add(String.format(Locale.ROOT, "%02d", i));
                    values.add(kwh(i == today.getMonthValue() ? e[2] : (e[3] - e[2]) / Math.max(1, today.getMonthValue() - 1)));
                }
            } else if ("3".equals(type)) {
                dates.add(String.valueOf(today.getYear() - 1));
                values.add(kwh(e[4] - e[3]));
                dates.add(String.valueOf(today.getYear()));
                values.add(kwh(e[3]));
            } else {
                return CloudStandIn.error(1, "Unknown period type");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("dates", dates);
            out.put("pvEnergys", values);
            return CloudStandIn.ok("data", out);
        });
    }

    /** Power now (W), energy today, this month, this year and in total (kWh) of the inverter's share of its plant. */
    private static double[] energy(User u, Map<String, Object> d) {
        Map<String, Object> plant = RemoteRoutes.plantOf(u, d);
        if (plant == null) return new double[5];
        int count = Math.max(1, PlantDetailRoutes.devices(u, plant).size());
        double now = num(plant.get("nowPower")) * 1000 / count, day = num(plant.get("todayEnergy")) / count;
        double month = num(plant.get("monthEnergy")) / count, total = num(plant.get("totalEnergy")) / count;
        double year = Math.min(total, month * LocalDate.now().getMonthValue());
        return new double[]{now, day, month, year, total};
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static String kwh(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }
}
