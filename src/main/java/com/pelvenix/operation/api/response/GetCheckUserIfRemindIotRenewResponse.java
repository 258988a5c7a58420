/*
 * Gson fills errorCode and errorMsg from the snake-case keys and data from the nested object,
 * whose three fields decide whether and how a renewal reminder is shown.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of iot/checkUserIfRemindIotRenew.
 */
public class GetCheckUserIfRemindIotRenewResponse {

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
     * status 1 shows the reminder page at url; isAllowedClose 1 lets the user close it.
     */
    public static class DataBean {
        /**
         * An int field, so a reply that lacks the key leaves it at 0 rather than the showing value
         * 1.
         */
        private int status;
        private String url;
        /**
         * Also 0 when absent, which means the user may not close the reminder.
         */
        private int isAllowedClose;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public int getIsAllowedClose() {
            return isAllowedClose;
        }
    }
}
