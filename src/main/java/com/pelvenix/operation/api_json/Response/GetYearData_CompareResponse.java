package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy by month for each year, to compare the years month by month.
 */
public class GetYearData_CompareResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private List<CompareData> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CompareData> getData() {
        return data;
    }

    /** One month's energy; time is year-month. */
    public static class CompareData {
        @SerializedName("time")
        private String time;
        @SerializedName("sum")
        private String sum;

        public String getTime() {
            return time;
        }

        public String getSum() {
            return sum;
        }
    }
}
