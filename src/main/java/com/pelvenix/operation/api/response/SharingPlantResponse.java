/*
 * Wraps a shared plant result: an AlarmDetailPlanlistResponseData payload with an error code and
 * message, each bound to its "Respone_" JSON key by @SerializedName. The setters return this for
 * chaining, and toString joins all three fields into one line.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.AlarmDetailPlanlistResponseData;
import com.google.gson.annotations.SerializedName;

public class SharingPlantResponse {

    @SerializedName("Respone_data")
    AlarmDetailPlanlistResponseData data;
    @SerializedName("Respone_error_code")
    String Respone_error_code;
    @SerializedName("Respone_error_msg")
    String Respone_error_msg;


    public AlarmDetailPlanlistResponseData getData() {
        return data;
    }

    public SharingPlantResponse setData(AlarmDetailPlanlistResponseData data) {
        this.data = data;
        return this;
    }

    public String getRespone_error_code() {
        return Respone_error_code;
    }

    public SharingPlantResponse setRespone_error_code(String respone_error_code) {
        Respone_error_code = respone_error_code;
        return this;
    }

    public String getRespone_error_msg() {
        return Respone_error_msg;
    }

    public SharingPlantResponse setRespone_error_msg(String respone_error_msg) {
        Respone_error_msg = respone_error_msg;
        return this;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, and a null field appears as the text null, for
        // example data=null.
        return "SharingPlantResponse{" +
                "data=" + data +
                ", Respone_error_code='" + Respone_error_code + '\'' +
                ", Respone_error_msg='" + Respone_error_msg + '\'' +
                '}';
    }
}
