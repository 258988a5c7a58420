/*
 * Holds one page of service companies from the cloud, each with its location, distance, order
 * count, status, score and contact details. The error fields use annotated keys. The list and page
 * count are read under their own field names, so those names must stay in step with the JSON.
 */
package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of opOffice/list: one page of the O&M service companies and the number of pages.
 */
public class GetOpOfficeListResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Null, not empty, when the reply has no list key, so check it before iterating.
     */
    private List<ListBean> list;
    private int totalPage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One service company: where it is, how far in metres, how many orders it served and its score
     * (0 to 5).
     */
    public static class ListBean {

        private String userId;
        private String name;
        private double latitude;
        private double longitude;
        /**
         * Metres, per the class comment; 0 when the reply leaves it out.
         */
        private double distance;
        /**
         * Kept as the text received; nothing here parses it as a number.
         */
        private String operationNum;
        private String status;
        /**
         * Score from 0 to 5 per the class comment; a float, so fractional ratings such as 4.5 keep
         * their half.
         */
        private float synthesizeScore;
        private String address;
        private String phone;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getDistance() {
            return distance;
        }

        public String getOperationNum() {
            return operationNum;
        }

        public String getStatus() {
            return status;
        }

        public float getSynthesizeScore() {
            return synthesizeScore;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }
    }
}
