package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of opWarehouse/companyOpRecord: one page of the orders a company served.
 */
public class GetCompanyOpRecordResponse {
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    private List<Record> data;
    private int totalPage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<Record> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /** One served order: plant, when it was finished and how it was rated. */
    public static class Record {
        private String orderNo;
        private String plantName;
        private String finishTime;
        private String evaluate;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getEvaluate() {
            return evaluate;
        }
    }
}
