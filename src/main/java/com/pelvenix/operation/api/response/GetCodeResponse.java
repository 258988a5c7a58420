package com.pelvenix.operation.api.response;

/**
 * Reply of sms/getCode: error_code "0" when the code was sent.
 */
public class GetCodeResponse {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
