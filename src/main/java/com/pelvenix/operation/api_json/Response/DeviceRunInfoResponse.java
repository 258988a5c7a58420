package com.pelvenix.operation.api_json.Response;

/**
 * Answer of device/getDeviceRunInfo: the inverter's grid, output and battery figures now.
 */
public class DeviceRunInfoResponse {
    private String error_code;
    private String error_msg;
    private DeviceRunInfo data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public DeviceRunInfo getDeviceRunInfo() {
        return data;
    }

    public static class DeviceRunInfo {
        /** Phases of the inverter: 1 or 3 (the rows of grid and output figures). */
        private int type;
        private String updateDateStr;
        private String batType;
        private String batCapicity;
        private String batVolt;
        private String batCurr;
        private String batPower;
        private String rGridVolt;
        private String rGridCurr;
        private String rGridFreq;
        private String rGridPowerWatt;
        private String rOutVolt;
        private String rOutCurr;
        private String rOutFreq;
        private String rOutPowerVA;
        private String rOutPowerWatt;

        public int getType() {
            return type;
        }

        public String getUpdateDateStr() {
            return updateDateStr;
        }

        public String getBatType() {
            return batType;
        }

        public String getBatCapicity() {
            return batCapicity;
        }

        public String getBatVolt() {
            return batVolt;
        }

        public String getBatCurr() {
            return batCurr;
        }

        public String getBatPower() {
            return batPower;
        }

        public String getrGridVolt() {
            return rGridVolt;
        }

        public String getrGridCurr() {
            return rGridCurr;
        }

        public String getrGridFreq() {
            return rGridFreq;
        }

        public String getrGridPowerWatt() {
            return rGridPowerWatt;
        }

        public String getrOutVolt() {
            return rOutVolt;
        }

        public String getrOutCurr() {
            return rOutCurr;
        }

        public String getrOutFreq() {
            return rOutFreq;
        }

        public String getrOutPowerVA() {
            return rOutPowerVA;
        }

        public String getrOutPowerWatt() {
            return rOutPowerWatt;
        }
    }
}
