package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Alipay orders for wallet and deposit payments: the signed order string.
 */
public class WalletPayResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private String sign;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getSign() {
        return sign;
    }
}
