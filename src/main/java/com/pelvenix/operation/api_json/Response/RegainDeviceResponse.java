/*
 * Maps a device regain reply, in which the data, status, error code and error message all arrive
 * as plain strings. The setters return this for chaining, and toString prints all four fields for
 * logging.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

public class RegainDeviceResponse {
    /**
     * A plain String, so a JSON object or array under data would fail to parse into this field.
     */
    @SerializedName("data")
    String data;
    @SerializedName("status")
    String status;
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;

    public String getError_code() {
        return error_code;
    }

    public RegainDeviceResponse setError_code(String error_code) {
        this.error_code = error_code;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns this so that a caller can chain status, code and message setters while building a
     * reply.
     */
    public RegainDeviceResponse setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getData() {
        return data;
    }

    public RegainDeviceResponse setData(String data) {
        this.data = data;
        return this;
    }

    public String getError_msg() {
        return error_msg;
    }

    public RegainDeviceResponse setError_msg(String error_msg) {
        this.error_msg = error_msg;
        return this;
    }

    /**
     * Each field is printed in single quotes, so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "RegainDeviceResponse{" +
                "data='" + data + '\'' +
                ", status='" + status + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                '}';
    }
}
