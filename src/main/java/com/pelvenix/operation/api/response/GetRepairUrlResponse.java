/*
 * Holds the after-sales page address the cloud returns as a string in data, with the error code
 * and message under annotated keys.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of oppersonal/getRepairUrl: the after-sales page address in data.
 */
public class GetRepairUrlResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Null when the reply carries no data key, so check before loading it.
     */
    @SerializedName("data")
    private String data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getData() {
        return data;
    }
}
