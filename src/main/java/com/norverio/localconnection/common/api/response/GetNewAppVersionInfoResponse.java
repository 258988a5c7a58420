/*
 * Bean for a new app version reply: an UpdateContent payload plus an integer error code and
 * message, mapped from JSON keys spelled "Respone_".
 */
package com.norverio.localconnection.common.api.response;

import com.google.gson.annotations.SerializedName;
import com.norverio.localconnection.common.update.UpdateContent;

public class GetNewAppVersionInfoResponse {

    /**
     * The annotation string, not the field name, is the JSON key, so changing that string breaks
     * the mapping even if the field keeps its name.
     */
    @SerializedName("Respone_data")
    private UpdateContent ResponeData;
    @SerializedName("Respone_error_code")
    private int ResponeErrorCode;
    @SerializedName("Respone_error_msg")
    private String ResponeErrorMsg;

    public GetNewAppVersionInfoResponse() {
    }

    public UpdateContent getResponeData() {
        return ResponeData;
    }

    public void setResponeData(UpdateContent ResponeData) {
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
