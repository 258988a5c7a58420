package com.pelvenix.operation.api.response;

/**
 * Reply of the Alipay signature endpoints: the signed order string the Alipay SDK is handed.
 */
public class AlipaySignResponse {
    private int error_code;
    private String error_msg;
    private String sign;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getSign() {
        return sign;
    }
}
