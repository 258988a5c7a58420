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
