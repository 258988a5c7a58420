/*
 * Maps a plant sharing reply, in which Gson puts Respone_data into a ResponseData bean and keeps
 * the error code and message as strings. The setters return this, and toString prints the bean
 * through its own toString.
 */
package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.ResponseData;
import com.google.gson.annotations.SerializedName;

public class SharingPlantResponse {
    /**
     * Null when the reply has no Respone_data key; reading its fields then needs a null check
     * first.
     */
    @SerializedName("Respone_data")
    ResponseData data;

    public ResponseData getData() {
        return data;
    }

    /**
     * Returning this lets the data, code and message setters be chained.
     */
    public SharingPlantResponse setData(ResponseData data) {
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

    @SerializedName("Respone_error_code")
    String Respone_error_code;
    @SerializedName("Respone_error_msg")
    String Respone_error_msg;

    /**
     * Code and message are quoted, while data is printed without quotes by way of
     * ResponseData.toString.
     */
    @Override
    public String toString() {
        return "SharingPlantResponse{" +
                "data=" + data +
                ", Respone_error_code='" + Respone_error_code + '\'' +
                ", Respone_error_msg='" + Respone_error_msg + '\'' +
                '}';
    }
}
