/*
 * Wraps a plant events result as a PlantEventsData payload plus an error code and message, bound
 * to their JSON keys by @SerializedName. Each setter returns this, so calls can be chained.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.PlantEventsData;
import com.google.gson.annotations.SerializedName;

public class PlantEventsResponse {
    @SerializedName("Respone_error_code")
    String Respone_error_code;
    /**
     * Bound to "error_msg" rather than to a "Respone_" key like the other two fields, so the JSON
     * must use this exact name.
     */
    @SerializedName("error_msg")
    String Respone_error_msg;
    @SerializedName("Respone_data")
    PlantEventsData data;

    public PlantEventsData getData() {
        return data;
    }

    public PlantEventsResponse setData(PlantEventsData data) {
        this.data = data;
        return this;
    }

    public String getRespone_error_code() {
        return Respone_error_code;
    }

    public PlantEventsResponse setRespone_error_code(String respone_error_code) {
        Respone_error_code = respone_error_code;
        return this;
    }

    public String getRespone_error_msg() {
        return Respone_error_msg;
    }

    public PlantEventsResponse setRespone_error_msg(String respone_error_msg) {
        Respone_error_msg = respone_error_msg;
        return this;
    }
}
