/*
 * Gson fills this from the reply JSON: error_code and error_msg by their annotated keys, and page
 * by its field name, and each field stays null when its key is missing.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;
import com.pelvenix.operation.model.WarrantyListData;

/**
 * Reply with one page of warranties.
 */
public class GetWarrantyListResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private WarrantyListData page;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public WarrantyListData getPage() {
        return page;
    }
}
