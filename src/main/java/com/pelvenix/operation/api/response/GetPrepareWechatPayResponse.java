/*
 * Carries the signed parameters for a WeChat Pay request, app id, partner id, prepay id, nonce,
 * package, timestamp and signature, next to the error code and message; all are strings handed
 * back unchanged.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat Pay signature endpoints: the prepaid order the WeChat app is asked to pay.
 */
public class GetPrepareWechatPayResponse {
    private String error_code;
    private String error_msg;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * package is a Java keyword, so the field has another name and the annotation maps it to the
     * JSON key.
     */
    @SerializedName("package")
    private String packageX;
    private String timestamp;
    private String sign;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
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
