/*
 * Carries charge-pile work settings exchanged with the cloud: a default charge power with its unit
 * and limits, the work mode, and a list of timed plans. Each plan stores its days both as an int
 * dayOfWeek and as dayOfWeeks, a comma-separated string of 1-based day numbers. getDayOfWeeksValue
 * and setDayOfWeeks(int) convert that string to and from a seven-bit mask in which bit i stands
 * for day i + 1.
 */
package com.norverio.connection.chargepile.data;

import com.norverio.connection.utils.Utils;

import java.util.List;

public class ChargePileCloudParam {

    private String chargePower;
    private String chargePowerUnit;
    private String maxChargePower;
    private String minChargePower;
    private int workMode;
    private List<ChargerV2PlanVoListBean> chargerV2PlanVoList;

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public String getChargePowerUnit() {
        return chargePowerUnit;
    }

    public void setChargePowerUnit(String chargePowerUnit) {
        this.chargePowerUnit = chargePowerUnit;
    }

    public List<ChargerV2PlanVoListBean> getChargerV2PlanVoList() {
        return chargerV2PlanVoList;
    }

    public void setChargerV2PlanVoList(List<ChargerV2PlanVoListBean> chargerV2PlanVoList) {
        this.chargerV2PlanVoList = chargerV2PlanVoList;
    }

    public String getMaxChargePower() {
        return maxChargePower;
    }

    public void setMaxChargePower(String maxChargePower) {
        this.maxChargePower = maxChargePower;
    }

    public String getMinChargePower() {
        return minChargePower;
    }

    public void setMinChargePower(String minChargePower) {
        this.minChargePower = minChargePower;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    /**
     * One timed plan; its power and time fields are kept as the strings received, with no range or
     * format checks.
     */
    public static class ChargerV2PlanVoListBean {

        private int chargeMode;
        private String chargePower;
        private String chargePowerUnit;
        private int dayOfWeek;
        private String endTime;
        private String maxChargePower;
        private String minChargePower;
        private String startTime;
        /**
         * Comma-separated 1-based day numbers such as "1,3", held apart from the int dayOfWeek.
         */
        private String dayOfWeeks;

        public int getChargeMode() {
            return chargeMode;
        }

        public void setChargeMode(int chargeMode) {
            this.chargeMode = chargeMode;
        }

        public String getChargePower() {
            return chargePower;
        }

        public void setChargePower(String chargePower) {
            this.chargePower = chargePower;
        }

        public String getChargePowerUnit() {
            return chargePowerUnit;
        }

        public void setChargePowerUnit(String chargePowerUnit) {
            this.chargePowerUnit = chargePowerUnit;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(int dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMaxChargePower() {
            return maxChargePower;
        }

        public void setMaxChargePower(String maxChargePower) {
            this.maxChargePower = maxChargePower;
        }

        public String getMinChargePower() {
            return minChargePower;
        }

        public void setMinChargePower(String minChargePower) {
            this.minChargePower = minChargePower;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDayOfWeeks() {
            return dayOfWeeks;
        }

        public void setDayOfWeeks(String dayOfWeeks) {
            this.dayOfWeeks = dayOfWeeks;
        }

        /**
         * Builds the mask from dayOfWeeks: "1,3" sets bits 0 and 2 and gives 5. Entries that
         * Utils.isNumeric rejects are skipped. A null string throws inside the try, so the result
         * is 0.
         */
        public int getDayOfWeeksValue() {
            int value = 0;
            try {
                String[] str = dayOfWeeks.split(",");
                for (String s : str) {
                    if (Utils.isNumeric(s)) {
                        value = Utils.setBitOne(value, Integer.parseInt(s) - 1);
                    }
                }
            } catch (Exception e) {
                // keep the days parsed so far
            }
            return value;
        }

        /**
         * Inverse of getDayOfWeeksValue over bits 0 to 6 only: 5 becomes "1,3", 0 becomes an empty
         * string, and higher bits are ignored.
         */
        public void setDayOfWeeks(int value) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (Utils.isBitOne(value, i)) {
                    // Commas go only between entries, never at the start or the end.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(i + 1);
                }
            }
            this.dayOfWeeks = stringBuilder.toString();
        }
    }
}
