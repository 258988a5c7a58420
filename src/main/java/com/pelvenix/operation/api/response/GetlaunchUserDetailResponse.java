/*
 * Gson maps the error keys by annotation and reads "data" by field name into a Detail, whose
 * fields are matched to keys of the same names. Every Detail value except the score is kept as the
 * server's text, so callers parse any numbers themselves.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of opWarehouse/launchUserDetail: the page of a user who asks for repairs.
 */
public class GetlaunchUserDetailResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private Detail data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Detail getData() {
        return data;
    }

    /** The user: contact, address, since when, orders asked for. */
    public static class Detail {
        private String name;
        private String phone;
        private String address;
        private String createTime;
        private String description;
        private String operationNum;
        /**
         * A float, so a JSON number or a numeric string fills it; it stays 0.0 when the key is
         * missing, which looks the same as a real score of zero.
         */
        private float synthesizeScore;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getOperationNum() {
            return operationNum;
        }

        public float getSynthesizeScore() {
            return synthesizeScore;
        }
    }
}
