package com.pelvenix.operation.api.response;

/**
 * Envelope of the pay API's replies: errorCode "0" means success, errorMsg says why not.
 */
public class PayBaseResponse {
    private String errorCode;
    private String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
