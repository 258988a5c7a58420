/*
 * Gson reads the error pair by field name and the flow figures from capitalised keys such as
 * "BatPower" through annotations; every flow value stays as text. Only the PV and battery
 * directions have setters, so a caller can overwrite them after parsing, and later getters return
 * the new value.
 */
package com.pelvenix.operation.api_json.Response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of jing/getDevicePowerFlow (and coupling/getDevicePowerFlow): the power of the PV, grid,
 * battery and load now (W) and which way each flows ("1" out of the part, "-1" into it, "0" none).
 */
public class DevicePowerFlowResponse {
    private String error_code;
    private String error_msg;
    private PowerFlow data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public PowerFlow getData() {
        return data;
    }

    public static class PowerFlow {
        @SerializedName("Power")
        private String power;
        /**
         * The field rGridPowerWatt takes the key "RGridPowerWatt"; without the annotation the
         * difference in the first letter's case would leave it null.
         */
        @SerializedName("RGridPowerWatt")
        private String rGridPowerWatt;
        @SerializedName("BatPower")
        private String batPower;
        @SerializedName("ROutPowerVA")
        private String rOutPowerVA;
        @SerializedName("PVDirection")
        private String pvDirection;
        @SerializedName("GridDirection")
        private String gridDirection;
        /**
         * Worked case: BatteryDirection "-1" with BatPower "500" reads as 500 W going into the
         * battery.
         */
        @SerializedName("BatteryDirection")
        private String batteryDirection;
        @SerializedName("OutPutDirection")
        private String outPutDirection;

        public String getPower() {
            return power;
        }

        public String getRGridPowerWatt() {
            return rGridPowerWatt;
        }

        public String getBatPower() {
            return batPower;
        }

        public String getROutPowerVA() {
            return rOutPowerVA;
        }

        public String getPVDirection() {
            return pvDirection;
        }

        public String getGridDirection() {
            return gridDirection;
        }

        public String getBatteryDirection() {
            return batteryDirection;
        }

        public String getOutPutDirection() {
            return outPutDirection;
        }

        public void setPVDirection(String pvDirection) {
            this.pvDirection = pvDirection;
        }

        public void setBatteryDirection(String batteryDirection) {
            this.batteryDirection = batteryDirection;
        }
    }
}
