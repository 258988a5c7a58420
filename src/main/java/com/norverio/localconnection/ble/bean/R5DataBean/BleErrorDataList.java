/*
 * Gson-mapped fault entry whose Java field names differ from its JSON keys: errCode is written as
 * platformErrCode and errorTime as eventTimeStr.
 */
package com.norverio.localconnection.ble.bean.R5DataBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BleErrorDataList implements Serializable {
    private static final long serialVersionUID = 7247714666746213254L;
    @SerializedName("errName")
    String errName;
    @SerializedName("errorDescription")
    String errorDescription;
    @SerializedName("platformErrCode")
    String errCode;
    @SerializedName("eventTimeStr")
    String errorTime;

    /**
     * The _en accessors read and write errName, while the _zh accessors below read and write
     * errorDescription.
     */
    public String getErrName_en() {
        return errName;
    }

    public void setErrName_en(String errName) {
        this.errName = errName;
    }


    public String getErrName_zh() {
        return errorDescription;
    }

    public void setErrName_zh(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }
}
