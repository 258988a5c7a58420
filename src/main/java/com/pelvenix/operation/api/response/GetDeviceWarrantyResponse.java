/*
 * Binds "error_code", "error_msg" and a "bean" object, which Gson fills as a WarrantyDetail. The
 * bean field is null when the reply has no such key.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;
import com.pelvenix.operation.model.WarrantyDetail;

/**
 * Reply with one device's warranty.
 */
public class GetDeviceWarrantyResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private WarrantyDetail bean;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public WarrantyDetail getBean() {
        return bean;
    }
}
