/*
 * Holds a service company's page from the cloud: the error code and message under annotated keys
 * and a data object with name, phone, address, start date, description, order count and score,
 * read by field name.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of opWarehouse/serviceCompanyDetail: a service company's page.
 */
public class GetServiceCompanyDetailResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Null when the reply has no data key, so check before reading the company.
     */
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

    /** The company: contact, address, since when, what it offers (HTML), orders served and score. */
    public static class Detail {
        private String name;
        private String phone;
        private String address;
        private String createTime;
        /**
         * HTML, per the class comment, so it has to be rendered as markup rather than shown as
         * plain text.
         */
        private String description;
        private String operationNum;
        /**
         * A float read as sent; 0 when the reply omits it, same as a real score of 0.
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
