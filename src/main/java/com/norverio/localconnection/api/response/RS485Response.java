/*
 * Gson response holding an error code, an error message and a "data" object with two RS485
 * settings, commAdd and baudRate, both kept as strings for callers to parse.
 */
package com.norverio.localconnection.api.response;

import com.google.gson.annotations.SerializedName;

public class RS485Response {
    // 错误代码
    @SerializedName("error_code")
    String error_code;
    // 错误消息
    @SerializedName("error_msg")
    String error_msg;

    /**
     * Left null by Gson when the response has no "data" key.
     */
    @SerializedName("data")
    RS485Param rs485Param;

    public class RS485Param {
        @SerializedName("commAdd")
        String commAdd;

        @SerializedName("baudRate")
        String baudRate;

        public String getCommAdd() {
            return commAdd;
        }

        public void setCommAdd(String commAdd) {
            this.commAdd = commAdd;
        }

        public String getBaudRate() {
            return baudRate;
        }

        public void setBaudRate(String baudRate) {
            this.baudRate = baudRate;
        }
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public RS485Param getRs485Param() {
        return rs485Param;
    }

    public void setRs485Param(RS485Param rs485Param) {
        this.rs485Param = rs485Param;
    }
}
