/*
 * Unchecked exception that holds the numeric error code and the message of a failed response, both
 * fixed when it is built.
 */
package com.pelvenix.operation.share.exception;

/**
 * Thrown by ShareNetUtil.filterStatus when a response carries a non-zero error_code.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;
    private final String errorMsg;

    public ApiException(int errorCode, String errorMsg) {
        // Passing errorMsg to super makes getMessage() return the same text as getErrorMsg().
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
