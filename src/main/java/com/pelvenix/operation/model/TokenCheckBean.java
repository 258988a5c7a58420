package com.pelvenix.operation.model;

/**
 * Error code and message read from any reply, to spot an expired login.
 */
public class TokenCheckBean {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
