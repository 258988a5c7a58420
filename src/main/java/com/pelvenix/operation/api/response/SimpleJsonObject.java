/*
 * Holds a RegisterData payload with an error code and message under the "Respone_data",
 * "Respone_error_code" and "Respone_error_msg" keys. The fields are package-private, so classes in
 * the same package can set them without the chained setters, each of which returns this.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.RegisterData;
import com.google.gson.annotations.SerializedName;

public class SimpleJsonObject {

    @SerializedName("Respone_data")
    RegisterData Respone_data;
    @SerializedName("Respone_error_code")
    String Respone_error_code;
    @SerializedName("Respone_error_msg")
    String Respone_error_msg;

    public RegisterData getRespone_data() {
        return Respone_data;
    }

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

    @Override
    public String toString() {
        // Error fields are quoted in the output and the payload is not, for example
        // Respone_error_code='0' next to Respone_data=null.
        return "SimpleJsonObject{" +
                "Respone_data=" + Respone_data +
                ", Respone_error_code='" + Respone_error_code + '\'' +
                ", Respone_error_msg='" + Respone_error_msg + '\'' +
                '}';
    }
}
