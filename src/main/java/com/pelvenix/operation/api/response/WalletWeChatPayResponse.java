/*
 * Gson fills the error pair and the payment request fields from the reply's keys; every value is
 * text, and the getters return each one unchanged.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat Pay orders for wallet and deposit payments: the prepaid order for the WeChat app.
 */
public class WalletWeChatPayResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * package is a Java keyword, so the field is named packageX and the annotation maps the JSON
     * key "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String timestamp;
    private String sign;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
