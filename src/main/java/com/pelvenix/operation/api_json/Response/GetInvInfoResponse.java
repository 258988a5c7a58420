/*
 * Describes one inverter's identity, rated power and location as plain strings in InverterInfo;
 * the outer class holds no fields of its own.
 */
package com.pelvenix.operation.api_json.Response;

/**
 * Answer of GetDeviceInfo: an inverter's name, rated power and place (under "Respone_data").
 */
public class GetInvInfoResponse {

    /**
     * Fields can only be filled reflectively and, lacking annotations, by their exact names.
     * Power, latitude and longitude stay text for the caller to parse.
     */
    public static class InverterInfo {
        private String deviceSN;
        private String aliases;
        private String power;
        private String latitude;
        private String longitude;
        private String address;

        public String getDeviceSN() {
            return deviceSN;
        }

        public String getAliases() {
            return aliases;
        }

        public String getPower() {
            return power;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }
}
