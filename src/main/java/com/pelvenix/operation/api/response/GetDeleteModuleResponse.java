/*
 * Carries only the status of a module deletion. The two fields bind "error_code" and "error_msg",
 * and both stay null if the keys are missing.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of plant/loadMonitor/deleteModule.
 */
public class GetDeleteModuleResponse {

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
