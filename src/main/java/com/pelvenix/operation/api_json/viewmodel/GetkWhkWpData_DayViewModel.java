package com.pelvenix.operation.api_json.viewmodel;

import android.graphics.Color;

import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plant's energy per kWp by day of one month (month "yyyy-MM"), one column series per inverter:
 * the storage inverters' readings when powerType is 2, the grid-tied ones' otherwise. Only the
 * serials in snList are kept (every one when it is null); a day without a reading is 0.
 */
public class GetkWhkWpData_DayViewModel {
    private static final int[] PALETTE = {Color.parseColor("#639BED"), Color.parseColor("#F5A623"),
            Color.parseColor("#7ED321"), Color.parseColor("#D0021B"), Color.parseColor("#9013FE"),
            Color.parseColor("#50E3C2")};

    private final List<String> snArray = new ArrayList<>();
    private final List<Integer> colorArray = new ArrayList<>();
    private final List<String> xTextArray = new ArrayList<>();
    private final List<List<Float>> listY = new ArrayList<>();

    public GetkWhkWpData_DayViewModel(List<GetkWhkWpData_DayResponse.EfficiencyData> storeList,
                                      List<GetkWhkWpData_DayResponse.EfficiencyData> gridList,
                                      int powerType, String month, List<String> snList) {
        int days = 31;
        try {
            days = java.time.YearMonth.parse(month.substring(0, 7)).lengthOfMonth();
        } catch (RuntimeException e) {
            // a month the chart cannot read keeps the longest month
        }
        for (int d = 1; d <= days; d++) xTextArray.add(String.valueOf(d));
        Map<String, float[]> series = new LinkedHashMap<>();
        for (GetkWhkWpData_DayResponse.EfficiencyData data : powerType == 2 ? storeList : gridList) {
            String sn = data.getDeviceSN();
            if (snList != null && !snList.contains(sn)) continue;
            float[] values = series.get(sn);
            if (values == null) {
                values = new float[days];
                series.put(sn, values);
            }
            int day = parse(data.getDay());
            if (day >= 1 && day <= days) values[day - 1] = parse(data.getEToday(), 0f);
        }
        for (Map.Entry<String, float[]> s : series.entrySet()) {
            List<Float> values = new ArrayList<>();
            for (float v : s.getValue()) values.add(v);
            colorArray.add(PALETTE[snArray.size() % PALETTE.length]);
            snArray.add(s.getKey());
            listY.add(values);
        }
    }

    /** The day of a "yyyy-MM-dd" date or a plain day number; 0 when it cannot be read. */
    private static int parse(String day) {
        if (day == null) return 0;
        String d = day.length() > 2 ? day.substring(day.lastIndexOf('-') + 1) : day;
        try {
            return Integer.parseInt(d.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float parse(String value, float empty) {
        try {
            return value == null || value.isEmpty() ? empty : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return empty;
        }
    }

    public List<String> getSnArray() {
        return snArray;
    }

    public List<Integer> getColorArray() {
        return colorArray;
    }

    public List<String> getxTextArray() {
        return xTextArray;
    }

    public List<List<Float>> getListY() {
        return listY;
    }
}
