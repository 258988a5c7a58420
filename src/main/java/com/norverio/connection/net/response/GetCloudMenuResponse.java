package com.norverio.connection.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCloudMenu: one row of 0/1 flags per device family (grid, storage, AC-coupled), each
 * flag saying whether that remote menu entry is offered.
 */
public class GetCloudMenuResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private List<List<Integer>> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<List<Integer>> getData() {
        return data;
    }
}
