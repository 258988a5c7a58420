package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's power through one day: one entry a reading time, and the day's totals.
 */
public class GetStorePlantDayDataResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private ArrayList<StoreChartPower> storeChartPowerArrayList;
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

    /** The powers read at one time of the day. */
    public static class StoreChartPower {
    }

    /** The day's energy totals. */
    public static class Totail {
    }
}
