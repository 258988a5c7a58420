package com.pelvenix.operation.ui.operation_device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the list of the user's smart O&M devices.
 */
public class GetOpDeviceListResponse {

    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("data")
    private List<DataBean> data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One smart O&M device and the plant it is installed in.
     */
    public static class DataBean {
        private String plantUid;
        private String plantName;
        private String wisdomDeviceSn;

        public String getPlantUid() {
            return plantUid;
        }

        public String getPlantName() {
            return plantName;
        }

        public String getWisdomDeviceSn() {
            return wisdomDeviceSn;
        }
    }
}
