/*
 * Gson binds error_code and error_msg by field name, the "data" array into a list of
 * StoreChartPower readings and "total" into a Totail. Readings carry powers as strings while
 * totals are floats, so the two parts need different handling when drawn.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's powers through one day by source (the day series of the newer storage and AC-coupled API).
 */
public class GetMutliDayDataResponse {
    private String error_code;
    private String error_msg;
    /**
     * Null when "data" is missing, empty for an empty array; the order is the reply's order.
     */
    @SerializedName("data")
    private ArrayList<StoreChartPower> storeChartPowerArrayList;
    /**
     * Null when "total" is absent, so getTotail() must be checked before use.
     */
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<StoreChartPower> getStoreChartPowerArrayList() {
        return storeChartPowerArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** The powers read at one time of the day (kW). */
    public static class StoreChartPower {
        /**
         * dateTime is a plain string; nothing here parses or orders it.
         */
        @SerializedName("dateTime")
        private String dateTime;
        /**
         * Each power is text, parsed by the caller point by point; a missing key gives null.
         */
        @SerializedName("PVPower")
        private String PVPower;
        @SerializedName("buyElectricity")
        private String buyElectricity;
        @SerializedName("sellElectricity")
        private String sellElectricity;
        @SerializedName("outPower")
        private String outPower;

        public String getDateTime() {
            return dateTime;
        }

        public String getPVPower() {
            return PVPower;
        }

        public String getBuyElectricity() {
            return buyElectricity;
        }

        public String getSellElectricity() {
            return sellElectricity;
        }

        public String getOutPower() {
            return outPower;
        }
    }

    /** The day's energy totals (kWh): PV, load, bought and sold. */
    public static class Totail {
        /**
         * Floats read 0 when a key is absent and hold about seven significant digits, so 16777217
         * is stored as 16777216.
         */
        @SerializedName("PV")
        private float PV;
        @SerializedName("consumpEnergy")
        private float consumpEnergy;
        @SerializedName("inEnergy")
        private float inEnergy;
        @SerializedName("energy")
        private float energy;

        public float getPV() {
            return PV;
        }

        public float getConsumpEnergy() {
            return consumpEnergy;
        }

        public float getInEnergy() {
            return inEnergy;
        }

        public float getEnergy() {
            return energy;
        }
    }
}
