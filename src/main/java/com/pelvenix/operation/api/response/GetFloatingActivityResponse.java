package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of activity/getFloatActivity; the app reads its error code.
 */
public class GetFloatingActivityResponse {

    @SerializedName("error_code")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }
}
