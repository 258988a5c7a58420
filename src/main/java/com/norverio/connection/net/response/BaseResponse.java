package com.norverio.connection.net.response;

/**
 * Reply envelope of the module's cloud calls: error_code "0" means success, data carries the
 * payload of the type the call names.
 */
public class BaseResponse<T> {
    private String error_code;
    private String error_msg;
    private T data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public T getData() {
        return data;
    }
}
