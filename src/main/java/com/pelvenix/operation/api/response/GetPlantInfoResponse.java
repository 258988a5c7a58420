/*
 * Models the details of one plant as Gson reads them: an error code and message and a data object
 * with the plant's identity, type, location, time zone, power, price and devices, plus Australian
 * address and grid-server fields. Only DataBean implements Serializable, so the plant details can
 * be passed on by Java serialization while the outer reply cannot.
 */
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

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field changes that id and copies serialized before no longer read back.
     */
    public static class DataBean implements Serializable {
        private String plantUid;
        private String plantName;
        /** 0 grid, 1 storage, 2 mixed, 3 AC coupling. */
        private int plantType;
        private String countryCode;
        private String country;
        private String address;
        private String timeZone;
        /**
         * System power, price, longitude and latitude arrive as strings and are returned unparsed,
         * so callers convert them and must handle text that is not a number.
         */
        private String systemPower;
        private String price;
        private String currency;
        private String longitude;
        private String latitude;
        /**
         * Serial numbers of the plant's devices; null when the key is absent.
         */
        private List<String> deviceSnList;
        /** Australia: the area (its id and names), street, house number and meter. */
        private String ausCityId;
        private String state;
        private String region;
        private String subRegion;
        private String streetType;
        private String street;
        private String houseNo;
        private String nmi;
        /** Australia: the CSIP server the plant is connected to (empty before), its LFDI and access type. */
        private String serverIp;
        private String lfdi;
        /**
         * A primitive int, so a reply that leaves it out reads as 0, which can't be told apart
         * from a 0 that was sent.
         */
        private int accessType;
        /**
         * Spelled exactly as the JSON key; renaming the field stops Gson filling it.
         */
        private String auModeSetingTip;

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

        public String getAusCityId() {
            return ausCityId;
        }

        public String getState() {
            return state;
        }

        public String getRegion() {
            return region;
        }

        public String getSubRegion() {
            return subRegion;
        }

        public String getStreetType() {
            return streetType;
        }

        public String getStreet() {
            return street;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public String getNmi() {
            return nmi;
        }

        public String getServerIp() {
            return serverIp;
        }

        public String getLfdi() {
            return lfdi;
        }

        public int getAccessType() {
            return accessType;
        }

        public String getAuModeSetingTip() {
            return auModeSetingTip;
        }
    }
}
