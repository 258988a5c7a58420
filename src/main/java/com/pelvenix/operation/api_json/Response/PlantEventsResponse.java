/*
 * Maps a plant events reply, in which Gson fills a PlantEventsData bean from Respone_data and
 * keeps the error code and message as strings. The setters return this so they can be chained.
 */
package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.PlantEventsData;
import com.google.gson.annotations.SerializedName;

public class PlantEventsResponse {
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

    /**
     * The code is read from Respone_error_code, like the other Respone_* replies.
     */
    @SerializedName("Respone_error_code")
    String Respone_error_code;
    /**
     * The message is read from the plain error_msg key, not from Respone_error_msg, so a reply
     * that sends only Respone_error_msg leaves this field null.
     */
    @SerializedName("error_msg")
    String Respone_error_msg;
}
