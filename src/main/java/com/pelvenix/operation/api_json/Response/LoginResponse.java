/*
 * Maps a login reply, where Gson puts the Respone_data object into a LoginData bean and keeps the
 * error code and message as strings. Each setter returns this, so calls can be chained when a
 * response is built by hand.
 */
package com.pelvenix.operation.api_json.Response;

import com.pelvenix.operation.api_json.bean.LoginData;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {


    /**
     * Package-private field, filled by Gson through the Respone_data key; it is null when that key
     * is missing.
     */
    @SerializedName("Respone_data")
    LoginData data;
    @SerializedName("Respone_error_code")
    String Respone_error_code;
    @SerializedName("Respone_error_msg")
    String Respone_error_msg;

    public LoginData getData() {
        return data;
    }

    /**
     * Returning this lets a caller chain the three setters in one expression.
     */
    public LoginResponse setData(LoginData data) {
        this.data = data;
        return this;
    }

    public String getRespone_error_code() {
        return Respone_error_code;
    }

    public LoginResponse setRespone_error_code(String respone_error_code) {
        Respone_error_code = respone_error_code;
        return this;
    }

    public String getRespone_error_msg() {
        return Respone_error_msg;
    }

    public LoginResponse setRespone_error_msg(String respone_error_msg) {
        Respone_error_msg = respone_error_msg;
        return this;
    }

    /**
     * The nested data is printed through LoginData's own toString, and the error code and message
     * are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "data=" + data +
                ", Respone_error_code='" + Respone_error_code + '\'' +
                ", Respone_error_msg='" + Respone_error_msg + '\'' +
                '}';
    }
}
