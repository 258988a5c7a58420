/*
 * Holds an upload result with a data string, a data URL and two spellings of the error code and
 * message. getErrCode and getErrMsg merge the two spellings, preferring the underscore fields when
 * they are set, while the other getters return each field alone.
 */
package com.pelvenix.operation.api.response;

public class UpLoadResponse {

    private String data;
    private String dataUrl;
    private String errCode;
    private String errMsg;
    private String error_code;
    private String error_msg;


    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrCode() {
        // error_code wins whenever it is non-null: with error_code "1" and errCode "0" this
        // returns "1"; with error_code null it falls back to errCode, which may itself be null.
        if (getError_code() != null) {
            return getError_code();
        }
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        // Same fallback as getErrCode, applied to the message pair.
        if (getError_msg() != null) {
            return getError_msg();
        }
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the merged getErrCode/getErrMsg values, so both
        // spellings show.
        return "UpLoadResponse{" +
                "dataUrl='" + dataUrl + '\'' +
                ", data='" + data + '\'' +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", error_code='" + error_code + '\'' +
                '}';
    }
}
