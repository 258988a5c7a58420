/*
 * Gson binds the error strings by field name, the "data" array into CompareData entries of time
 * and sum, and a top-level "sum" string.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A plant's energy by year, and their sum.
 */
public class GetTotalData_CompareResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private List<CompareData> data;
    /**
     * Sent as text by the reply. Nothing here adds up the entries, so this sum is not checked
     * against them.
     */
    @SerializedName("sum")
    private String sum;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<CompareData> getData() {
        return data;
    }

    public String getSum() {
        return sum;
    }

    /** One year's energy. */
    public static class CompareData {
        /**
         * Both fields are strings, null when absent.
         */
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
