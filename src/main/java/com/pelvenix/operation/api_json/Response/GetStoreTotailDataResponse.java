package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage plant's energy by year, and the totals of all years.
 */
public class GetStoreTotailDataResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private ArrayList<ChartTotailData> totailDataArrayList;
    @SerializedName("total")
    private Totail totail;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ArrayList<ChartTotailData> getTotailDataArrayList() {
        return totailDataArrayList;
    }

    public Totail getTotail() {
        return totail;
    }

    /** One year's energy. */
    public static class ChartTotailData {
    }

    /** The energy totals of all years. */
    public static class Totail {
    }
}
