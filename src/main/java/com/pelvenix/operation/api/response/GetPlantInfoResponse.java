package com.pelvenix.operation.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of plant/getPlantInfoV6: the details of one plant.
 */
public class GetPlantInfoResponse {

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

    public static class DataBean implements Serializable {
        private String plantUid;
        private String plantName;
        /** 0 grid, 1 storage, 2 mixed, 3 AC coupling. */
        private int plantType;
        private String countryCode;
        private String country;
        private String address;
        private String timeZone;
        private String systemPower;
        private String price;
        private String currency;
        private String longitude;
        private String latitude;
        private List<String> deviceSnList;

        public String getPlantUid() {
            return plantUid;
        }

        public String getPlantName() {
            return plantName;
        }

        public int getPlantType() {
            return plantType;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountry() {
            return country;
        }

        public String getAddress() {
            return address;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getSystemPower() {
            return systemPower;
        }

        public String getPrice() {
            return price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public List<String> getDeviceSnList() {
            return deviceSnList;
        }
    }
}
