package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * A plant's energy by quarter for each year: data maps year-quarter to energy.
 */
public class GetQuarterData_CompareResponse {
    private String error_code;
    private String error_msg;
    @SerializedName("data")
    private Object data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Object getData() {
        return data;
    }
}
