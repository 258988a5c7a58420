/*
 * Gson fills the page of receivers from "data" and the page count from totalPage, each matched by
 * field name. Every value, totalPage and the price included, is text, so callers parse numbers
 * themselves.
 */
package com.pelvenix.operation.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of opReceive/getWaitForConfirmedList: the service people who received an order, each with
 * the price and time they offer.
 */
public class WaitForConfirmedResponse {
    private String error_code;
    private String error_msg;
    private String totalPage;
    private List<ComfirmedBean> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<ComfirmedBean> getBeanList() {
        return data;
    }

    /** One receiver: who, at what price and by when, how far away, and status "1" offered, "2" chosen. */
    public static class ComfirmedBean implements Serializable {
        /**
         * Implementing Serializable lets a receiver be written with Java serialization, which
         * needs every field to be serializable; all fields here are Strings, and a field of a
         * non-serializable type would break that.
         */
        private String receiveId;
        private String receiveUserName;
        private String phone;
        private String price;
        private String estimateTime;
        private String distance;
        private String status;
        private String userId;
        /**
         * Latitude and longitude are text as well; a caller must parse both before using them as
         * numbers, and either may be null if its key is missing.
         */
        private String latitude;
        private String longitude;

        public String getReceiveId() {
            return receiveId;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrice() {
            return price;
        }

        public String getEstimateTime() {
            return estimateTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
