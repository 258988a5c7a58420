/*
 * Gson maps a JSON reply envelope onto this class. The envelope holds an error code, an error
 * message and a "data" object, which becomes the nested RegulationParam. RegulationParam has two
 * groups of values, power limit and PF. Each group has Add, Task, Acturalvalue, Min and Max
 * strings plus a string array of list entries, and the class also has a reactive mode string.
 * Every value stays a string as received, and no accessor parses, checks or converts anything, so
 * callers must convert the text to numbers themselves.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

public class ExpertRegulationResponse {
    /**
     * Both envelope fields are kept as raw strings, so callers compare the error code as text, not
     * as a number.
     */
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * The "data" key fills regulationParam, and the field stays null when a reply has no "data"
     * object, so callers should check it before reading values.
     */
    @SerializedName("data")
    RegulationParam regulationParam;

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

    /**
     * It is static, so Gson can create it on its own without an enclosing ExpertRegulationResponse
     * instance.
     */
    public static class RegulationParam {
        @SerializedName("createTime")
        String createTime;
        @SerializedName("powerLimitedAdd")
        String powerLimitedAdd;
        @SerializedName("powerLimitedTask")
        String powerLimitedTask;
        @SerializedName("powerLimitedActuralvalue")
        String powerLimitedActuralvalue;
        @SerializedName("powerLimitedMin")
        String powerLimitedMin;
        @SerializedName("powerLimitedMax")
        String powerLimitedMax;
        /**
         * Gson fills the array from a JSON array of strings, and it is null when the key is
         * missing.
         */
        @SerializedName("powerLimitedLists")
        String[] powerLimitedLists;
        @SerializedName("PFVALUEAdd")
        String PFVALUEAdd;
        @SerializedName("PFVALUETask")
        String PFVALUETask;
        @SerializedName("PFVALUEActuralvalue")
        String PFVALUEActuralvalue;
        @SerializedName("PFVALUEMin")
        String PFVALUEMin;
        @SerializedName("PFVALUEMax")
        String PFVALUEMax;
        @SerializedName("PFVALUELists")
        String[] PFVALUELists;
        String ReactiveMode;

        public String getReactiveMode() {
            return ReactiveMode;
        }

        public void setReactiveMode(String reactiveMode) {
            ReactiveMode = reactiveMode;
        }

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

        /**
         * Returns the stored array itself, so changing its elements changes this object's state.
         */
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

        /**
         * Like the power limit list, this returns the same array instance that is held in the
         * field.
         */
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
}
