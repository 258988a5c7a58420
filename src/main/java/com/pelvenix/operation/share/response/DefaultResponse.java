package com.pelvenix.operation.share.response;

/**
 * Common envelope of the signed share/message endpoints: error_code 0 means success.
 */
public class DefaultResponse {

    private int error_code;
    private String error_msg;
    /** Chart replies: whether the plant has a battery and a meter (1 yes). */
    private int hasBattery;
    private int hasMeter;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getHasBattery() {
        return hasBattery;
    }

    public int getHasMeter() {
        return hasMeter;
    }
}
