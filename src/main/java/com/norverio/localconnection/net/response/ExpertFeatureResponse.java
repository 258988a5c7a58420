/*
 * Turns the JSON reply of the expert characteristic query into Java objects by Gson reflection:
 * the outer class carries the error_code and error_msg strings and the "data" object, and the
 * nested FeatureParam carries one string per parameter. Gson writes the fields directly and
 * ignores the getters and setters, so what binds is the field name, or the @SerializedName value
 * on the three outer fields. Nothing here converts, checks or derives a value, and a key absent
 * from the reply leaves its field null. From a parsed reply the parameters are reached through
 * getFeatureParam(), which returns null when "data" is missing or null.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the expert characteristic query. error_code and error_msg sit beside a "data"
 * object bound to featureParam; the Wi-Fi beans fill the characteristic parameters with
 * the values read from the device, each kept as a string.
 */
public class ExpertFeatureResponse {
    /**
     * Held as a string because Gson's string adapter also accepts a JSON number or boolean here,
     * so a reply carrying 0 yields "0" and must be compared with "0".equals(...) rather than as an
     * int. The field has package access, so code in this package can read it without the getter.
     */
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * Bound to the "data" key. When that key is absent or JSON null the field stays null. When it
     * holds something other than an object, such as a string, Gson fails the whole parse with a
     * JsonSyntaxException instead of leaving just this field empty.
     */
    @SerializedName("data")
    FeatureParam featureParam;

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

    /**
     * No fallback object is created, so check the result for null before calling any FeatureParam
     * getter.
     */
    public FeatureParam getFeatureParam() {
        return featureParam;
    }

    public void setFeatureParam(FeatureParam featureParam) {
        this.featureParam = featureParam;
    }

    public static class FeatureParam {
        /** Values pending for the device (task), the time they were set, and the rest read from it. */
        private String createTime;
        /**
         * The key is "dCIMaxTask" with a lowercase d, taken from the field, not the getter.
         * {"dCIMaxTask":"15"} makes getDCIMaxTask() return "15", whereas {"DCIMaxTask":"15"}
         * matches no field and the getter returns null.
         */
        private String dCIMaxTask;
        private String errClrTimeTask;
        private String gFCIMaxTask;
        private String mpptVoltHighTask;
        private String mpptVoltLowTask;
        private String pVInputModeTask;
        /**
         * Unlike its neighbours, phase has no Task or Acturalvalue form and no Min/Max pair; it is
         * passed through exactly as received.
         */
        private String phase;
        private String powerAdjCoff4Task;
        private String reConnTimeTask;
        private String shutDownVoltTask;
        private String startVoltTask;

        /**
         * The getters from here to getStartVoltTask() have no setters, so after Gson fills these
         * fields nothing in this class changes them. A FeatureParam built with new keeps them
         * null, and a test that needs them set can parse a JSON string.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getDCIMaxTask() {
            return dCIMaxTask;
        }

        public String getErrClrTimeTask() {
            return errClrTimeTask;
        }

        public String getGFCIMaxTask() {
            return gFCIMaxTask;
        }

        public String getMpptVoltHighTask() {
            return mpptVoltHighTask;
        }

        public String getMpptVoltLowTask() {
            return mpptVoltLowTask;
        }

        public String getPVInputModeTask() {
            return pVInputModeTask;
        }

        public String getPhase() {
            return phase;
        }

        public String getPowerAdjCoff4Task() {
            return powerAdjCoff4Task;
        }

        public String getReConnTimeTask() {
            return reConnTimeTask;
        }

        public String getShutDownVoltTask() {
            return shutDownVoltTask;
        }

        public String getStartVoltTask() {
            return startVoltTask;
        }

        /**
         * Second block: these fields have both getters and setters. Of the ten Task parameters
         * above, all but pVInputMode also get a Min and a Max here, while funMaskActuralvalue has
         * neither a Task form nor a range.
         */
        private String funMaskActuralvalue;
        private String dCIMaxActuralvalue;
        /**
         * Min and Max are separate strings, and nothing in the class checks that dCIMaxMin is
         * below dCIMaxMax or that dCIMaxActuralvalue lies between them. A range check must parse
         * first. Double.parseDouble throws NumberFormatException on "" and NullPointerException on
         * null, which is what an absent key gives.
         */
        private String dCIMaxMin;
        private String dCIMaxMax;
        private String reConnTimeActuralvalue;
        private String reConnTimeMin;
        private String reConnTimeMax;
        private String errClrTimeActuralvalue;
        private String errClrTimeMin;
        private String errClrTimeMax;
        private String mpptVoltHighActuralvalue;
        private String mpptVoltLowActuralvalue;
        private String gFCIMaxActuralvalue;
        private String startVoltActuralvalue;
        private String shutDownVoltActuralvalue;
        private String powerAdjCoff4Acturalvalue;
        private String pVInputModeActuralvalue;
        private String powerAdjCoff4Min;
        private String powerAdjCoff4Max;
        private String gFCIMaxMin;
        private String gFCIMaxMax;
        /**
         * mpptVoltHigh and mpptVoltLow each have their own Min/Max pair, so a range check for one
         * must not read the other's bounds.
         */
        private String mpptVoltHighMin;
        private String mpptVoltHighMax;
        private String mpptVoltLowMin;
        private String mpptVoltLowMax;
        private String startVoltMin;
        private String startVoltMax;
        private String shutDownVoltMin;
        private String shutDownVoltMax;

        public String getFunMaskActuralvalue() {
            return funMaskActuralvalue;
        }

        public void setFunMaskActuralvalue(String funMaskActuralvalue) {
            this.funMaskActuralvalue = funMaskActuralvalue;
        }

        public String getDCIMaxActuralvalue() {
            return dCIMaxActuralvalue;
        }

        /**
         * The setters only assign; they neither validate nor parse. So
         * setDCIMaxActuralvalue("abc") is stored as is, and the problem surfaces only when some
         * code parses it.
         */
        public void setDCIMaxActuralvalue(String dCIMaxActuralvalue) {
            this.dCIMaxActuralvalue = dCIMaxActuralvalue;
        }

        public String getDCIMaxMin() {
            return dCIMaxMin;
        }

        public void setDCIMaxMin(String dCIMaxMin) {
            this.dCIMaxMin = dCIMaxMin;
        }

        public String getDCIMaxMax() {
            return dCIMaxMax;
        }

        public void setDCIMaxMax(String dCIMaxMax) {
            this.dCIMaxMax = dCIMaxMax;
        }

        public String getReConnTimeActuralvalue() {
            return reConnTimeActuralvalue;
        }

        public void setReConnTimeActuralvalue(String reConnTimeActuralvalue) {
            this.reConnTimeActuralvalue = reConnTimeActuralvalue;
        }

        public String getReConnTimeMin() {
            return reConnTimeMin;
        }

        public void setReConnTimeMin(String reConnTimeMin) {
            this.reConnTimeMin = reConnTimeMin;
        }

        public String getReConnTimeMax() {
            return reConnTimeMax;
        }

        public void setReConnTimeMax(String reConnTimeMax) {
            this.reConnTimeMax = reConnTimeMax;
        }

        public String getErrClrTimeActuralvalue() {
            return errClrTimeActuralvalue;
        }

        public void setErrClrTimeActuralvalue(String errClrTimeActuralvalue) {
            this.errClrTimeActuralvalue = errClrTimeActuralvalue;
        }

        public String getErrClrTimeMin() {
            return errClrTimeMin;
        }

        public void setErrClrTimeMin(String errClrTimeMin) {
            this.errClrTimeMin = errClrTimeMin;
        }

        public String getErrClrTimeMax() {
            return errClrTimeMax;
        }

        public void setErrClrTimeMax(String errClrTimeMax) {
            this.errClrTimeMax = errClrTimeMax;
        }

        public String getMpptVoltHighActuralvalue() {
            return mpptVoltHighActuralvalue;
        }

        public void setMpptVoltHighActuralvalue(String mpptVoltHighActuralvalue) {
            this.mpptVoltHighActuralvalue = mpptVoltHighActuralvalue;
        }

        public String getMpptVoltLowActuralvalue() {
            return mpptVoltLowActuralvalue;
        }

        public void setMpptVoltLowActuralvalue(String mpptVoltLowActuralvalue) {
            this.mpptVoltLowActuralvalue = mpptVoltLowActuralvalue;
        }

        public String getGFCIMaxActuralvalue() {
            return gFCIMaxActuralvalue;
        }

        public void setGFCIMaxActuralvalue(String gFCIMaxActuralvalue) {
            this.gFCIMaxActuralvalue = gFCIMaxActuralvalue;
        }

        public String getStartVoltActuralvalue() {
            return startVoltActuralvalue;
        }

        public void setStartVoltActuralvalue(String startVoltActuralvalue) {
            this.startVoltActuralvalue = startVoltActuralvalue;
        }

        public String getShutDownVoltActuralvalue() {
            return shutDownVoltActuralvalue;
        }

        public void setShutDownVoltActuralvalue(String shutDownVoltActuralvalue) {
            this.shutDownVoltActuralvalue = shutDownVoltActuralvalue;
        }

        public String getPowerAdjCoff4Acturalvalue() {
            return powerAdjCoff4Acturalvalue;
        }

        public void setPowerAdjCoff4Acturalvalue(String powerAdjCoff4Acturalvalue) {
            this.powerAdjCoff4Acturalvalue = powerAdjCoff4Acturalvalue;
        }

        public String getPVInputModeActuralvalue() {
            return pVInputModeActuralvalue;
        }

        public void setPVInputModeActuralvalue(String pVInputModeActuralvalue) {
            this.pVInputModeActuralvalue = pVInputModeActuralvalue;
        }

        public String getPowerAdjCoff4Min() {
            return powerAdjCoff4Min;
        }

        public void setPowerAdjCoff4Min(String powerAdjCoff4Min) {
            this.powerAdjCoff4Min = powerAdjCoff4Min;
        }

        public String getPowerAdjCoff4Max() {
            return powerAdjCoff4Max;
        }

        public void setPowerAdjCoff4Max(String powerAdjCoff4Max) {
            this.powerAdjCoff4Max = powerAdjCoff4Max;
        }

        public String getGFCIMaxMin() {
            return gFCIMaxMin;
        }

        public void setGFCIMaxMin(String gFCIMaxMin) {
            this.gFCIMaxMin = gFCIMaxMin;
        }

        public String getGFCIMaxMax() {
            return gFCIMaxMax;
        }

        public void setGFCIMaxMax(String gFCIMaxMax) {
            this.gFCIMaxMax = gFCIMaxMax;
        }

        public String getMpptVoltHighMin() {
            return mpptVoltHighMin;
        }

        public void setMpptVoltHighMin(String mpptVoltHighMin) {
            this.mpptVoltHighMin = mpptVoltHighMin;
        }

        public String getMpptVoltHighMax() {
            return mpptVoltHighMax;
        }

        public void setMpptVoltHighMax(String mpptVoltHighMax) {
            this.mpptVoltHighMax = mpptVoltHighMax;
        }

        public String getMpptVoltLowMin() {
            return mpptVoltLowMin;
        }

        public void setMpptVoltLowMin(String mpptVoltLowMin) {
            this.mpptVoltLowMin = mpptVoltLowMin;
        }

        public String getMpptVoltLowMax() {
            return mpptVoltLowMax;
        }

        public void setMpptVoltLowMax(String mpptVoltLowMax) {
            this.mpptVoltLowMax = mpptVoltLowMax;
        }

        public String getStartVoltMin() {
            return startVoltMin;
        }

        public void setStartVoltMin(String startVoltMin) {
            this.startVoltMin = startVoltMin;
        }

        public String getStartVoltMax() {
            return startVoltMax;
        }

        public void setStartVoltMax(String startVoltMax) {
            this.startVoltMax = startVoltMax;
        }

        public String getShutDownVoltMin() {
            return shutDownVoltMin;
        }

        public void setShutDownVoltMin(String shutDownVoltMin) {
            this.shutDownVoltMin = shutDownVoltMin;
        }

        public String getShutDownVoltMax() {
            return shutDownVoltMax;
        }

        /**
         * Like the other setters, this one accepts null, which clears the value the same way a
         * missing JSON key would.
         */
        public void setShutDownVoltMax(String shutDownVoltMax) {
            this.shutDownVoltMax = shutDownVoltMax;
        }
    }
}
