/*
 * Maps a reply whose data key holds a single JSON value, kept as a Gson JsonPrimitive next to
 * plain error_code and error_msg strings.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

public class SimleJPrimitiveResponse {
    public JsonPrimitive getData() {
        return data;
    }

    public SimleJPrimitiveResponse setData(JsonPrimitive data) {
        this.data = data;
        return this;
    }

    /**
     * A JsonPrimitive holds a string, number or boolean, and callers pick the matching accessor,
     * such as getAsString or getAsInt.
     */
    @SerializedName("data")
    JsonPrimitive data;


    public String getError_code() {
        return error_code;
    }

    public SimleJPrimitiveResponse setError_code(String error_code) {
        this.error_code = error_code;
        return this;
    }

    public String getError_msg() {
        return error_msg;
    }

    public SimleJPrimitiveResponse setError_msg(String error_msg) {
        this.error_msg = error_msg;
        return this;
    }

    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;

    /**
     * The printed label reads SimleJsonResponse, which differs from the class name.
     */
    @Override
    public String toString() {
        return "SimleJsonResponse{" +
                "data=" + data +
                ", error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }
}
