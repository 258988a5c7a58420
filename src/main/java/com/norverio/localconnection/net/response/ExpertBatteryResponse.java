package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the expert battery query. error_code and error_msg sit beside a "data"
 * object bound to powerBattery; the Wi-Fi beans fill the battery parameters with
 * the values read from the device, each kept as a string.
 */
public class ExpertBatteryResponse {
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    @SerializedName("data")
    PowerBattery powerBattery;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public PowerBattery getPowerBattery() {
        return powerBattery;
    }

    public void setPowerBattery(PowerBattery powerBattery) {
        this.powerBattery = powerBattery;
    }

    public static class PowerBattery {
        /** Values pending for the device (task), the time they were set, and the rest read from it. */
        private String batAutoWakeEnActuralvalue;
        private String batCapcityTask;
        private String batChgCurrLimitTask;
        private String batDisDepthTask;
        private String batFloatVoltTask;
        private String batLowVoltTask;
        private String batProtHighActuralvalue;
        private String batProtHighMax;
        private String batProtHighMin;
        private String batProtHighTask;
        private String batProtLowTask;
        private String batTypeTask;
        private String createTime;
        private String powerAdjCoff1Task;
        private String powerAdjCoff2Task;

        public String getBatAutoWakeEnActuralvalue() {
            return batAutoWakeEnActuralvalue;
        }

        public String getBatCapcityTask() {
            return batCapcityTask;
        }

        public String getBatChgCurrLimitTask() {
            return batChgCurrLimitTask;
        }

        public String getBatDisDepthTask() {
            return batDisDepthTask;
        }

        public String getBatFloatVoltTask() {
            return batFloatVoltTask;
        }

        public String getBatLowVoltTask() {
            return batLowVoltTask;
        }

        public String getBatProtHighActuralvalue() {
            return batProtHighActuralvalue;
        }

        public String getBatProtHighMax() {
            return batProtHighMax;
        }

        public String getBatProtHighMin() {
            return batProtHighMin;
        }

        public String getBatProtHighTask() {
            return batProtHighTask;
        }

        public String getBatProtLowTask() {
            return batProtLowTask;
        }

        public String getBatTypeTask() {
            return batTypeTask;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPowerAdjCoff1Task() {
            return powerAdjCoff1Task;
        }

        public String getPowerAdjCoff2Task() {
            return powerAdjCoff2Task;
        }

        private String batTypeActuralvalue;
        private String batCapcityActuralvalue;
        private String batFloatVoltActuralvalue;
        private String batFloatVoltMin;
        private String batFloatVoltMax;
        private String batFloatTimeActuralvalue;
        private String batFloatTimeMin;
        private String batFloatTimeMax;
        private String batChgCurrLimitActuralvalue;
        private String batChgCurrLimitMin;
        private String batChgCurrLimitMax;
        private String batDisCurrLimitActuralvalue;
        private String batDisCurrLimitMin;
        private String batDisCurrLimitMax;
        private String batLowVoltActuralvalue;
        private String batLowVoltMin;
        private String batLowVoltMax;
        private String batProtLowActuralvalue;
        private String batProtLowMin;
        private String batProtLowMax;
        private String batDisDepthActuralvalue;
        private String batDisDepthMin;
        private String batDisDepthMax;
        private String aCC_BatSetSOC_H;
        private String aCC_BatSetSOC_H_Min;
        private String aCC_BatSetSOC_H_Max;
        private String aCC_BatSetSOC_L;
        private String aCC_BatSetSOC_L_Min;
        private String aCC_BatSetSOC_L_Max;
        private String powerAdjCoff1Acturalvalue;
        private String powerAdjCoff2Acturalvalue;
        private String powerAdjCoff1Min;
        private String powerAdjCoff1Max;
        private String powerAdjCoff2Min;
        private String powerAdjCoff2Max;

        public String getBatTypeActuralvalue() {
            return batTypeActuralvalue;
        }

        public void setBatTypeActuralvalue(String batTypeActuralvalue) {
            this.batTypeActuralvalue = batTypeActuralvalue;
        }

        public String getBatCapcityActuralvalue() {
            return batCapcityActuralvalue;
        }

        public void setBatCapcityActuralvalue(String batCapcityActuralvalue) {
            this.batCapcityActuralvalue = batCapcityActuralvalue;
        }

        public String getBatFloatVoltActuralvalue() {
            return batFloatVoltActuralvalue;
        }

        public void setBatFloatVoltActuralvalue(String batFloatVoltActuralvalue) {
            this.batFloatVoltActuralvalue = batFloatVoltActuralvalue;
        }

        public String getBatFloatVoltMin() {
            return batFloatVoltMin;
        }

        public void setBatFloatVoltMin(String batFloatVoltMin) {
            this.batFloatVoltMin = batFloatVoltMin;
        }

        public String getBatFloatVoltMax() {
            return batFloatVoltMax;
        }

        public void setBatFloatVoltMax(String batFloatVoltMax) {
            this.batFloatVoltMax = batFloatVoltMax;
        }

        public String getBatFloatTimeActuralvalue() {
            return batFloatTimeActuralvalue;
        }

        public void setBatFloatTimeActuralvalue(String batFloatTimeActuralvalue) {
            this.batFloatTimeActuralvalue = batFloatTimeActuralvalue;
        }

        public String getBatFloatTimeMin() {
            return batFloatTimeMin;
        }

        public void setBatFloatTimeMin(String batFloatTimeMin) {
            this.batFloatTimeMin = batFloatTimeMin;
        }

        public String getBatFloatTimeMax() {
            return batFloatTimeMax;
        }

        public void setBatFloatTimeMax(String batFloatTimeMax) {
            this.batFloatTimeMax = batFloatTimeMax;
        }

        public String getBatChgCurrLimitActuralvalue() {
            return batChgCurrLimitActuralvalue;
        }

        public void setBatChgCurrLimitActuralvalue(String batChgCurrLimitActuralvalue) {
            this.batChgCurrLimitActuralvalue = batChgCurrLimitActuralvalue;
        }

        public String getBatChgCurrLimitMin() {
            return batChgCurrLimitMin;
        }

        public void setBatChgCurrLimitMin(String batChgCurrLimitMin) {
            this.batChgCurrLimitMin = batChgCurrLimitMin;
        }

        public String getBatChgCurrLimitMax() {
            return batChgCurrLimitMax;
        }

        public void setBatChgCurrLimitMax(String batChgCurrLimitMax) {
            this.batChgCurrLimitMax = batChgCurrLimitMax;
        }

        public String getBatDisCurrLimitActuralvalue() {
            return batDisCurrLimitActuralvalue;
        }

        public void setBatDisCurrLimitActuralvalue(String batDisCurrLimitActuralvalue) {
            this.batDisCurrLimitActuralvalue = batDisCurrLimitActuralvalue;
        }

        public String getBatDisCurrLimitMin() {
            return batDisCurrLimitMin;
        }

        public void setBatDisCurrLimitMin(String batDisCurrLimitMin) {
            this.batDisCurrLimitMin = batDisCurrLimitMin;
        }

        public String getBatDisCurrLimitMax() {
            return batDisCurrLimitMax;
        }

        public void setBatDisCurrLimitMax(String batDisCurrLimitMax) {
            this.batDisCurrLimitMax = batDisCurrLimitMax;
        }

        public String getBatLowVoltActuralvalue() {
            return batLowVoltActuralvalue;
        }

        public void setBatLowVoltActuralvalue(String batLowVoltActuralvalue) {
            this.batLowVoltActuralvalue = batLowVoltActuralvalue;
        }

        public String getBatLowVoltMin() {
            return batLowVoltMin;
        }

        public void setBatLowVoltMin(String batLowVoltMin) {
            this.batLowVoltMin = batLowVoltMin;
        }

        public String getBatLowVoltMax() {
            return batLowVoltMax;
        }

        public void setBatLowVoltMax(String batLowVoltMax) {
            this.batLowVoltMax = batLowVoltMax;
        }

        public String getBatProtLowActuralvalue() {
            return batProtLowActuralvalue;
        }

        public void setBatProtLowActuralvalue(String batProtLowActuralvalue) {
            this.batProtLowActuralvalue = batProtLowActuralvalue;
        }

        public String getBatProtLowMin() {
            return batProtLowMin;
        }

        public void setBatProtLowMin(String batProtLowMin) {
            this.batProtLowMin = batProtLowMin;
        }

        public String getBatProtLowMax() {
            return batProtLowMax;
        }

        public void setBatProtLowMax(String batProtLowMax) {
            this.batProtLowMax = batProtLowMax;
        }

        public String getBatDisDepthActuralvalue() {
            return batDisDepthActuralvalue;
        }

        public void setBatDisDepthActuralvalue(String batDisDepthActuralvalue) {
            this.batDisDepthActuralvalue = batDisDepthActuralvalue;
        }

        public String getBatDisDepthMin() {
            return batDisDepthMin;
        }

        public void setBatDisDepthMin(String batDisDepthMin) {
            this.batDisDepthMin = batDisDepthMin;
        }

        public String getBatDisDepthMax() {
            return batDisDepthMax;
        }

        public void setBatDisDepthMax(String batDisDepthMax) {
            this.batDisDepthMax = batDisDepthMax;
        }

        public String getACC_BatSetSOC_H() {
            return aCC_BatSetSOC_H;
        }

        public void setACC_BatSetSOC_H(String aCC_BatSetSOC_H) {
            this.aCC_BatSetSOC_H = aCC_BatSetSOC_H;
        }

        public String getACC_BatSetSOC_H_Min() {
            return aCC_BatSetSOC_H_Min;
        }

        public void setACC_BatSetSOC_H_Min(String aCC_BatSetSOC_H_Min) {
            this.aCC_BatSetSOC_H_Min = aCC_BatSetSOC_H_Min;
        }

        public String getACC_BatSetSOC_H_Max() {
            return aCC_BatSetSOC_H_Max;
        }

        public void setACC_BatSetSOC_H_Max(String aCC_BatSetSOC_H_Max) {
            this.aCC_BatSetSOC_H_Max = aCC_BatSetSOC_H_Max;
        }

        public String getACC_BatSetSOC_L() {
            return aCC_BatSetSOC_L;
        }

        public void setACC_BatSetSOC_L(String aCC_BatSetSOC_L) {
            this.aCC_BatSetSOC_L = aCC_BatSetSOC_L;
        }

        public String getACC_BatSetSOC_L_Min() {
            return aCC_BatSetSOC_L_Min;
        }

        public void setACC_BatSetSOC_L_Min(String aCC_BatSetSOC_L_Min) {
            this.aCC_BatSetSOC_L_Min = aCC_BatSetSOC_L_Min;
        }

        public String getACC_BatSetSOC_L_Max() {
            return aCC_BatSetSOC_L_Max;
        }

        public void setACC_BatSetSOC_L_Max(String aCC_BatSetSOC_L_Max) {
            this.aCC_BatSetSOC_L_Max = aCC_BatSetSOC_L_Max;
        }

        public String getPowerAdjCoff1Acturalvalue() {
            return powerAdjCoff1Acturalvalue;
        }

        public void setPowerAdjCoff1Acturalvalue(String powerAdjCoff1Acturalvalue) {
            this.powerAdjCoff1Acturalvalue = powerAdjCoff1Acturalvalue;
        }

        public String getPowerAdjCoff2Acturalvalue() {
            return powerAdjCoff2Acturalvalue;
        }

        public void setPowerAdjCoff2Acturalvalue(String powerAdjCoff2Acturalvalue) {
            this.powerAdjCoff2Acturalvalue = powerAdjCoff2Acturalvalue;
        }

        public String getPowerAdjCoff1Min() {
            return powerAdjCoff1Min;
        }

        public void setPowerAdjCoff1Min(String powerAdjCoff1Min) {
            this.powerAdjCoff1Min = powerAdjCoff1Min;
        }

        public String getPowerAdjCoff1Max() {
            return powerAdjCoff1Max;
        }

        public void setPowerAdjCoff1Max(String powerAdjCoff1Max) {
            this.powerAdjCoff1Max = powerAdjCoff1Max;
        }

        public String getPowerAdjCoff2Min() {
            return powerAdjCoff2Min;
        }

        public void setPowerAdjCoff2Min(String powerAdjCoff2Min) {
            this.powerAdjCoff2Min = powerAdjCoff2Min;
        }

        public String getPowerAdjCoff2Max() {
            return powerAdjCoff2Max;
        }

        public void setPowerAdjCoff2Max(String powerAdjCoff2Max) {
            this.powerAdjCoff2Max = powerAdjCoff2Max;
        }
    }
}
