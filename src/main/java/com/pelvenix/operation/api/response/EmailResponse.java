package com.pelvenix.operation.api.response;

/**
 * Reply of the e-mail code endpoints: error_code "0" on success.
 */
public class EmailResponse {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
