package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply with one notice.
 */
public class GetNoticeInfoResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
