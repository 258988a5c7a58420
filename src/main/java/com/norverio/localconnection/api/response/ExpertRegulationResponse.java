/*
 * Maps a JSON response onto plain fields through Gson: an error code, an error message and a
 * "data" object that Gson turns into the nested RegulationParam. RegulationParam holds two
 * parallel groups of settings, one under PFVALUE keys and one under powerLimited keys, each with
 * min, max, actual value, add, task and a list. Every value is kept as a String, so callers parse
 * numbers themselves. Getters and setters only read and write the fields and do no checks.
 */
package com.norverio.localconnection.api.response;

import com.google.gson.annotations.SerializedName;

public class ExpertRegulationResponse {
    // 错误代码
    @SerializedName("error_code")
    String error_code;
    // 错误消息
    @SerializedName("error_msg")
    String error_msg;
    /**
     * Gson leaves this null when the JSON has no "data" key, so callers must null-check it before
     * reading any parameter.
     */
    @SerializedName("data")
    RegulationParam regulationParam;

    /**
     * Declared static so Gson can build it without an enclosing ExpertRegulationResponse instance.
     */
    public static class RegulationParam {

        @SerializedName("PFVALUEMin")
        String PFVALUEMin;
        @SerializedName("PFVALUEMax")
        String PFVALUEMax;
        @SerializedName("PFVALUEActuralvalue")
        String PFVALUEActuralvalue;
        @SerializedName("PFVALUEAdd")
        String PFVALUEAdd;
        @SerializedName("PFVALUETask")
        String PFVALUETask;
        /**
         * Filled from a JSON array of strings; it stays null when the key is absent, not an empty
         * array.
         */
        @SerializedName("PFVALUELists")
        String[] PFVALUELists;

        //有功功率
        @SerializedName("powerLimitedMin")
        String powerLimitedMin;
        @SerializedName("powerLimitedMax")
        String powerLimitedMax;
        @SerializedName("powerLimitedActuralvalue")
        String powerLimitedActuralvalue;
        @SerializedName("powerLimitedAdd")
        String powerLimitedAdd;
        @SerializedName("powerLimitedTask")
        String powerLimitedTask;
        /**
         * Same shape as PFVALUELists; null when the key is missing.
         */
        @SerializedName("powerLimitedLists")
        String[] powerLimitedLists;

        public String getReactiveMode() {
            return ReactiveMode;
        }

        public void setReactiveMode(String reactiveMode) {
            ReactiveMode = reactiveMode;
        }

        String ReactiveMode;
        @SerializedName("createTime")
        String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPowerLimitedAdd() {
            return powerLimitedAdd;
        }

        public void setPowerLimitedAdd(String powerLimitedAdd) {
            this.powerLimitedAdd = powerLimitedAdd;
        }

        public String getPowerLimitedTask() {
            return powerLimitedTask;
        }

        public void setPowerLimitedTask(String powerLimitedTask) {
            this.powerLimitedTask = powerLimitedTask;
        }

        public String[] getPowerLimitedLists() {
            return powerLimitedLists;
        }

        public void setPowerLimitedLists(String[] powerLimitedLists) {
            this.powerLimitedLists = powerLimitedLists;
        }

        public String getPFVALUEAdd() {
            return PFVALUEAdd;
        }

        public void setPFVALUEAdd(String PFVALUEAdd) {
            this.PFVALUEAdd = PFVALUEAdd;
        }

        public String getPFVALUETask() {
            return PFVALUETask;
        }

        public void setPFVALUETask(String PFVALUETask) {
            this.PFVALUETask = PFVALUETask;
        }

        public String getPFVALUEActuralvalue() {
            return PFVALUEActuralvalue;
        }

        public void setPFVALUEActuralvalue(String PFVALUEActuralvalue) {
            this.PFVALUEActuralvalue = PFVALUEActuralvalue;
        }

        public String[] getPFVALUELists() {
            return PFVALUELists;
        }

        public void setPFVALUELists(String[] PFVALUELists) {
            this.PFVALUELists = PFVALUELists;
        }

        public String getPFVALUEMin() {
            return PFVALUEMin;
        }

        public void setPFVALUEMin(String PFVALUEMin) {
            this.PFVALUEMin = PFVALUEMin;
        }

        public String getPowerLimitedActuralvalue() {
            return powerLimitedActuralvalue;
        }

        public void setPowerLimitedActuralvalue(String powerLimitedActuralvalue) {
            this.powerLimitedActuralvalue = powerLimitedActuralvalue;
        }

        public String getPowerLimitedMin() {
            return powerLimitedMin;
        }

        public void setPowerLimitedMin(String powerLimitedMin) {
            this.powerLimitedMin = powerLimitedMin;
        }


        public String getPFVALUEMax() {
            return PFVALUEMax;
        }

        public void setPFVALUEMax(String PFVALUEMax) {
            this.PFVALUEMax = PFVALUEMax;
        }


        public String getPowerLimitedMax() {
            return powerLimitedMax;
        }

        public void setPowerLimitedMax(String powerLimitedMax) {
            this.powerLimitedMax = powerLimitedMax;
        }
    }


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

    public RegulationParam getRegulationParam() {
        return regulationParam;
    }

    public void setRegulationParam(RegulationParam regulationParam) {
        this.regulationParam = regulationParam;
    }
}
