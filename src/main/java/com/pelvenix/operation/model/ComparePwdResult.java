package com.pelvenix.operation.model;

/**
 * The cloud's answer to a control-password check: error_code "0" when the password matches,
 * with data holding the check's status; otherwise error_msg says why it was refused.
 */
public class ComparePwdResult {
    private String error_code;
    private String error_msg;
    private String data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ComparePwdResult{error_code=" + error_code + ", error_msg=" + error_msg + ", data=" + data + "}";
    }
}
