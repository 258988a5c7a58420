/*
 * Maps a registration reply, in which Gson puts Respone_data into a RegisterData bean and keeps
 * the error code and message as strings. The setters return this, and toString prints the bean
 * through its own toString.
 */
package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.RegisterData;
import com.google.gson.annotations.SerializedName;

public class SimpleJsonObject {
    /**
     * The field carries the JSON key's own name, and Gson still reads it through the
     * SerializedName; it is null when the key is missing.
     */
    @SerializedName("Respone_data")
    RegisterData Respone_data;

    public RegisterData getRespone_data() {
        return Respone_data;
    }

    /**
     * Returns this so the three setters can be called in one chain.
     */
    public SimpleJsonObject setRespone_data(RegisterData respone_data) {
        Respone_data = respone_data;
        return this;
    }

    public String getRespone_error_code() {
        return Respone_error_code;
    }

    public SimpleJsonObject setRespone_error_code(String respone_error_code) {
        Respone_error_code = respone_error_code;
        return this;
    }

    public String getRespone_error_msg() {
        return Respone_error_msg;
    }

    public SimpleJsonObject setRespone_error_msg(String respone_error_msg) {
        Respone_error_msg = respone_error_msg;
        return this;
    }

    @SerializedName("Respone_error_code")
    String Respone_error_code;
    @SerializedName("Respone_error_msg")
    String Respone_error_msg;

    /**
     * Data is printed without quotes through RegisterData.toString, while code and message appear
     * in single quotes.
     */
    @Override
    public String toString() {
        return "SimpleJsonObject{" +
                "Respone_data=" + Respone_data +
                ", Respone_error_code='" + Respone_error_code + '\'' +
                ", Respone_error_msg='" + Respone_error_msg + '\'' +
                '}';
    }
}
