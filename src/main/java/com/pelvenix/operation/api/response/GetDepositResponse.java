package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of opSettings/deposit: the deposit a service person pays to take orders.
 */
public class GetDepositResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private String deposit;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDeposit() {
        return deposit;
    }
}
