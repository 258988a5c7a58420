/*
 * Maps the reply to sending pictures, in which Respone_data is a single integer next to the usual
 * Respone_error_code and Respone_error_msg keys.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

public class SendPicsResponse {

    /**
     * A primitive int, so a missing Respone_data key reads as 0 and cannot be told apart from a
     * sent 0.
     */
    @SerializedName("Respone_data")
    private int ResponeData;

    @SerializedName("Respone_error_code")
    private int ResponeErrorCode;

    @SerializedName("Respone_error_msg")
    private String ResponeErrorMsg;

    public int getResponeData() {
        return ResponeData;
    }

    public void setResponeData(int responeData) {
        ResponeData = responeData;
    }

    public int getResponeErrorCode() {
        return ResponeErrorCode;
    }

    public void setResponeErrorCode(int responeErrorCode) {
        ResponeErrorCode = responeErrorCode;
    }

    public String getResponeErrorMsg() {
        return ResponeErrorMsg;
    }

    public void setResponeErrorMsg(String responeErrorMsg) {
        ResponeErrorMsg = responeErrorMsg;
    }
}
