package com.pelvenix.operation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of plantShare/sharePlantList: one page of the plants shared with the user.
 */
public class SharePlantListBean {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private List<Plant> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Plant> getData() {
        return data;
    }
}
