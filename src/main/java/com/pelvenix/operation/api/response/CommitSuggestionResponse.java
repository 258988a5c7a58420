/*
 * Holds a response parsed by Gson: the JSON keys named in each SerializedName annotation fill the
 * three private fields, which the getters and setters then read and write.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

public class CommitSuggestionResponse {

    /**
     * Gson matches the JSON key Respone_data here, not the field name; if the key is absent, the
     * int keeps its default of zero.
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

    public void setResponeData(int ResponeData) {
        this.ResponeData = ResponeData;
    }

    public int getResponeErrorCode() {
        return ResponeErrorCode;
    }

    public void setResponeErrorCode(int ResponeErrorCode) {
        this.ResponeErrorCode = ResponeErrorCode;
    }

    public String getResponeErrorMsg() {
        return ResponeErrorMsg;
    }

    public void setResponeErrorMsg(String ResponeErrorMsg) {
        this.ResponeErrorMsg = ResponeErrorMsg;
    }
}
