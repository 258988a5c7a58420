package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of home/getFloadWindowInfo: the float window on the home tab.
 */
public class GetFloatWindowResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private DataBean data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * ifShow 1 shows the window; logo is its picture, url the page it opens.
     */
    public static class DataBean {
        private int ifShow;
        private String logo;
        private String url;

        public int getIfShow() {
            return ifShow;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
