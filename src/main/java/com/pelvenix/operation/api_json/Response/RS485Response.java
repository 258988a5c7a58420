/*
 * Maps a reply that carries RS485 settings: an error code and message, plus a data object holding
 * a communication address and a baud rate. All values stay as the strings Gson reads, and each
 * getter and setter just passes a single field through.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

public class RS485Response {

    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * Null when the reply has no data key, so callers check it before reading the address or baud
     * rate.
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
     * Non-static inner class, so each RS485Param instance is tied to an enclosing RS485Response.
     */
    public class RS485Param {

        @SerializedName("commAdd")
        String commAdd;
        /**
         * Kept as a String, so any numeric use of the baud rate requires parsing by the caller.
         */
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
