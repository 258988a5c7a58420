/*
 * Wraps the home plant energy figures. "error_code" and "error_msg" are text, and "data" is bound
 * to an IndexPlantElec object, which is null if the reply leaves it out.
 */
package com.pelvenix.operation.api.response;

import com.pelvenix.operation.model.IndexPlantElec;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of home/getIndexPlantElec.
 */
public class GetIndexPlantElecResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private IndexPlantElec data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public IndexPlantElec getData() {
        return data;
    }
}
