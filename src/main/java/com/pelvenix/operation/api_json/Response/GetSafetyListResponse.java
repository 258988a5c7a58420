package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with the safety standards the device offers; the app reads its error fields.
 */
public class GetSafetyListResponse {

    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
