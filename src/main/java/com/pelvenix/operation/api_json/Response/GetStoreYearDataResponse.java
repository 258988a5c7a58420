package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's energy by month of a year, and the year's totals.
 */
public class GetStoreYearDataResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private ArrayList<ChartYearData> yearDataArrayList;
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartYearData> getYearDataArrayList() {
        return yearDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One month's energy. */
    public static class ChartYearData {
    }

    /** The year's energy totals. */
    public static class Totail {
    }
}
