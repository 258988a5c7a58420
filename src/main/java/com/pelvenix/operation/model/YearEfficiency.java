package com.pelvenix.operation.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Yield per installed kWp over one year of each inverter: by serial number, the value of each point (key: month).
 */
public class YearEfficiency {
    private Map<String, Map<String, String>> data = new LinkedHashMap<>();

    public Map<String, Map<String, String>> getData() {
        return data;
    }

    /** Fills the points from a list of readings: each under its inverter's serial and its month. */
    public void setData(List<Item> items) {
        data.clear();
        for (Item item : items) {
            Map<String, String> points = data.get(item.getName());
            if (points == null) {
                points = new LinkedHashMap<>();
                data.put(item.getName(), points);
            }
            points.put(item.getDay(), String.valueOf(item.getValue()));
        }
    }

    /** One inverter's value at one point; readings sort by their point. */
    public static class Item implements Comparable<Item> {
        private String day;
        private String name;
        private float value;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        @Override
        public int compareTo(Item other) {
            return String.valueOf(day).compareTo(String.valueOf(other.day));
        }
    }
}
