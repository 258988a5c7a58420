package com.pelvenix.operation.api.response;

/**
 * Reply of setting an order's pay type (updatePayType): errorCode 0 means set.
 */
public class GetUpdatePayTypeResponse {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
