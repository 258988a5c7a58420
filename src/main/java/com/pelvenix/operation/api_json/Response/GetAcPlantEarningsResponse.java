/*
 * Holds the parsed reply of an AC-coupled plant's earnings query. Gson fills the two error strings
 * and nests the "data" object into a DateBean, whose 24 string values give energy per period,
 * income, battery charge, usage rate and savings. Nothing here computes or checks a value: callers
 * read the error fields first, then parse the strings they need.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of coupling/getPlantEarnings: the energy of an AC-coupled plant by period, its income,
 * the self-use rate ("85.5%") and what it saved.
 */
public class GetAcPlantEarningsResponse {
    /**
     * Kept as text, so a success test must compare strings. It stays null when the reply lacks the
     * key.
     */
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * The JSON key is "data" while the field and getter say date. The annotation, not the field
     * name, decides the binding, so renaming the field is harmless but editing the annotation is
     * not. Null when the key is missing.
     */
    @SerializedName("data")
    private DateBean date;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DateBean getDate() {
        return date;
    }

    /**
     * Static, so Gson can create it without an outer instance. Every value is a String, even
     * numeric ones, so a missing key gives null and each caller parses on its own.
     */
    public static class DateBean {
        /**
         * The same four energies repeat for each period (today, month, year and total): PV,
         * self-consumed, fed in and sold.
         */
        @SerializedName("todayPVEnergy")
        private String todayPVEnergy;
        @SerializedName("todaySelfConsumpEnergy")
        private String todaySelfConsumpEnergy;
        @SerializedName("todayFeedInEnergy")
        private String todayFeedInEnergy;
        @SerializedName("todaySellEnergy")
        private String todaySellEnergy;
        @SerializedName("monthPVEnergy")
        private String monthPVEnergy;
        @SerializedName("monthSelfConsumpEnergy")
        private String monthSelfConsumpEnergy;
        @SerializedName("monthFeedInEnergy")
        private String monthFeedInEnergy;
        @SerializedName("monthSellEnergy")
        private String monthSellEnergy;
        @SerializedName("yearPVEnergy")
        private String yearPVEnergy;
        @SerializedName("yearSelfConsumpEnergy")
        private String yearSelfConsumpEnergy;
        @SerializedName("yearFeedInEnergy")
        private String yearFeedInEnergy;
        @SerializedName("yearSellEnergy")
        private String yearSellEnergy;
        @SerializedName("totalPVEnergy")
        private String totalPVEnergy;
        @SerializedName("totalSelfConsumpEnergy")
        private String totalSelfConsumpEnergy;
        @SerializedName("totalFeedInEnergy")
        private String totalFeedInEnergy;
        @SerializedName("totalSellEnergy")
        private String totalSellEnergy;
        /**
         * Income figures arrive as text, with no currency given in the code.
         */
        @SerializedName("todayIncome")
        private String todayIncome;
        @SerializedName("totalIncome")
        private String totalIncome;
        /**
         * Battery charge energy, for today and in total.
         */
        @SerializedName("todayAccBatChgEnergy")
        private String todayAccBatChgEnergy;
        @SerializedName("totalAccBatChgEnergy")
        private String totalAccBatChgEnergy;
        /**
         * Usage rates may carry a percent sign, and Float.parseFloat("85.5%") throws
         * NumberFormatException, so strip the sign before parsing.
         */
        @SerializedName("todayUsageRate")
        private String todayUsageRate;
        @SerializedName("totalUsageRate")
        private String totalUsageRate;
        @SerializedName("totalTree")
        private String totalTree;
        @SerializedName("totalReduction")
        private String totalReduction;

        /**
         * Getters hand back the raw field without defaults, so any of them can return null.
         */
        public String getTodayPVEnergy() {
            return todayPVEnergy;
        }

        public String getTodaySelfConsumpEnergy() {
            return todaySelfConsumpEnergy;
        }

        public String getTodayFeedInEnergy() {
            return todayFeedInEnergy;
        }

        public String getTodaySellEnergy() {
            return todaySellEnergy;
        }

        public String getMonthPVEnergy() {
            return monthPVEnergy;
        }

        public String getMonthSelfConsumpEnergy() {
            return monthSelfConsumpEnergy;
        }

        public String getMonthFeedInEnergy() {
            return monthFeedInEnergy;
        }

        public String getMonthSellEnergy() {
            return monthSellEnergy;
        }

        public String getYearPVEnergy() {
            return yearPVEnergy;
        }

        public String getYearSelfConsumpEnergy() {
            return yearSelfConsumpEnergy;
        }

        public String getYearFeedInEnergy() {
            return yearFeedInEnergy;
        }

        public String getYearSellEnergy() {
            return yearSellEnergy;
        }

        public String getTotalPVEnergy() {
            return totalPVEnergy;
        }

        public String getTotalSelfConsumpEnergy() {
            return totalSelfConsumpEnergy;
        }

        public String getTotalFeedInEnergy() {
            return totalFeedInEnergy;
        }

        public String getTotalSellEnergy() {
            return totalSellEnergy;
        }

        public String getTodayIncome() {
            return todayIncome;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTodayAccBatChgEnergy() {
            return todayAccBatChgEnergy;
        }

        public String getTotalAccBatChgEnergy() {
            return totalAccBatChgEnergy;
        }

        public String getTodayUsageRate() {
            return todayUsageRate;
        }

        public String getTotalUsageRate() {
            return totalUsageRate;
        }

        public String getTotalTree() {
            return totalTree;
        }

        public String getTotalReduction() {
            return totalReduction;
        }
    }
}
