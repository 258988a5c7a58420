package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of opOrderDetail/getMaintainPlantList: one page of the orders open for service near a place,
 * and the number of pages.
 */
public class GetMaintainPlantListResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private List<DataBean> data;
    private int totalPage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One open order: where, how far, what is asked for at what price and by when. status 6 is a
     * finished order; offerType 2 leaves the price to be agreed.
     */
    public static class DataBean {

        private String orderNo;
        private String plantName;
        private int status;
        private double latitude;
        private double longitude;
        private String distance;
        private String finishTime;
        private String offerPrice;
        private int offerType;
        private String perationTypeName;
        private String questionTypeNames;
        private String remainingTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPlantName() {
            return plantName;
        }

        public int getStatus() {
            return status;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getDistance() {
            return distance;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public int getOfferType() {
            return offerType;
        }

        public String getPerationTypeName() {
            return perationTypeName;
        }

        public String getQuestionTypeNames() {
            return questionTypeNames;
        }

        public String getRemainingTime() {
            return remainingTime;
        }
    }
}
