/*
 * A serializable record of one error entry. Its four string fields are bound by Gson
 * SerializedName annotations to the JSON keys errName, errorDescription, platformErrCode and
 * eventTimeStr. The accessor names do not match those keys: getErrName_en and setErrName_en use
 * errName, getErrName_zh and setErrName_zh read and write errorDescription, and getErrCode returns
 * the value bound to platformErrCode.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorDataList implements Serializable {

    private static final long serialVersionUID = 7247714666746213254L;
    @SerializedName("errName")
    String errName;
    @SerializedName("errorDescription")
    String errorDescription;
    @SerializedName("platformErrCode")
    String errCode;
    @SerializedName("eventTimeStr")
    String errorTime;

    public String getErrName_en() {
        return errName;
    }

    public void setErrName_en(String errName) {
        this.errName = errName;
    }

    public String getErrName_zh() {
        return errorDescription;
    }

    public void setErrName_zh(String errName) {
        this.errorDescription = errName;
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
