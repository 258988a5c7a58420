package com.pelvenix.operation.widget;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A reply whose data is kept as JSON: the error code, the enable status and the data object
 * (findDeviceParam holds its parameter list under "param").
 */
public class JsonData {
    private JsonElement error_code;
    private String error_msg;
    private String status;
    private JsonObject data;

    public JsonElement getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getStatus() {
        return status;
    }

    public JsonObject getData() {
        return data;
    }
}
