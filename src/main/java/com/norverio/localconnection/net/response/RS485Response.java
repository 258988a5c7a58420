/*
 * Gson maps a reply envelope onto this class: an error code, an error message and a "data" object
 * that becomes RS485Param. RS485Param holds a communication address and a baud rate, both kept as
 * unparsed strings.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

public class RS485Response {
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * This is null when the reply carries no "data" object.
     */
    @SerializedName("data")
    RS485Param rs485Param;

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

    /**
     * Both values stay text, so callers must parse the baud rate and address into numbers.
     */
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
}
