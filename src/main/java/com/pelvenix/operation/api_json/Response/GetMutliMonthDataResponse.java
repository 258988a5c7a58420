package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy by day of a month by source.
 */
public class GetMutliMonthDataResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private ArrayList<ChartMonthData> chartMonthDataArrayList;
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartMonthData> getChartMonthDataArrayList() {
        return chartMonthDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One day's energy. */
    public static class ChartMonthData {
    }

    /** The month's energy totals. */
    public static class Totail {
    }
}
