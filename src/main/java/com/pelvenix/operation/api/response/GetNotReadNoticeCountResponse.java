/*
 * Carries the count of notices the user has not read, with the error code and message; Gson fills
 * each field from the JSON key named in its annotation.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of sysNotice/getNotReadNoticeCount.
 */
public class GetNotReadNoticeCountResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Stays 0 when the reply omits the key.
     */
    @SerializedName("count")
    private int count;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getCount() {
        return count;
    }
}
