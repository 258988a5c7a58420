/*
 * Turns the JSON reply of the expert protection query into Java objects by Gson reflection: the
 * outer class carries error_code, error_msg and the "data" object, and the nested ProtectionParam
 * carries the protection limits as strings. Each of its 19 limits appears four times: as a Task
 * field, as an Acturalvalue-suffixed field, and as a Min and a Max, alongside one createTime. Gson
 * binds nested fields by their exact Java names and the outer three by @SerializedName, ignoring
 * the accessors. No code here converts, compares or checks values, and a key absent from the reply
 * leaves its field null.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the expert protection query. error_code and error_msg sit beside a "data"
 * object bound to protectionParam; the Wi-Fi beans fill the protection parameters with
 * the values read from the device, each kept as a string.
 */
public class ExpertProtectionResponse {
    /**
     * A JSON number here is read as text, 0 becoming "0", so compare with String.equals. Calling
     * equals on the literal rather than on the field also copes with a reply that omits
     * error_code.
     */
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * Bound to "data". If it is absent or null in the reply, protectionParam stays null. A value
     * that is not an object makes Gson throw JsonSyntaxException, so no response object is
     * returned at all.
     */
    @SerializedName("data")
    ProtectionParam protectionParam;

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
     * No default object is supplied, so getProtectionParam().getVoltHighMin() throws
     * NullPointerException on a reply without "data".
     */
    public ProtectionParam getProtectionParam() {
        return protectionParam;
    }

    /**
     * Replaces the whole parameter object; the old instance is not touched, so code still holding
     * it keeps seeing the old values.
     */
    public void setProtectionParam(ProtectionParam protectionParam) {
        this.protectionParam = protectionParam;
    }

    /**
     * Static with an implicit no-argument constructor, so Gson creates it directly. Field names
     * are the JSON keys under Gson's default naming, including the lowercase start of iSOLimit and
     * the position of the 2, which differs between voltHigh2Task and gridVoltHighTripTime2Task.
     * Copying one naming pattern onto another field would stop it binding.
     */
    public static class ProtectionParam {
        /** Values pending for the device (task), the time they were set, and the rest read from it. */
        private String busVoltHighTask;
        /**
         * createTime sits among the Task fields; it has a getter only and, like them, is a plain
         * string whose format this class does not check.
         */
        private String createTime;
        /**
         * The two tiers of each limit are told apart only by the 2 in the name. freqHighTask and
         * freqHigh2Task are separate keys and separate values, and a reply that carries only one
         * tier leaves the other null.
         */
        private String freqHigh2Task;
        private String freqHighTask;
        private String freqLow2Task;
        private String freqLowTask;
        /**
         * Trip-time keys put the 2 after TripTime, so tier two of gridFreqHighTripTime is
         * "gridFreqHighTripTime2Task", not "gridFreqHigh2TripTimeTask".
         */
        private String gridFreqHighTripTime2Task;
        private String gridFreqHighTripTimeTask;
        private String gridFreqLowTripTime2Task;
        private String gridFreqLowTripTimeTask;
        private String gridVolt10mHighTask;
        private String gridVoltHighTripTime2Task;
        private String gridVoltHighTripTimeTask;
        private String gridVoltLowTripTime2Task;
        private String gridVoltLowTripTimeTask;
        private String iSOLimitTask;
        private String voltHigh2Task;
        private String voltHighTask;
        private String voltLow2Task;
        private String voltLowTask;

        /**
         * Getter-only from here to getVoltLowTask(): nothing in the class changes these fields
         * after Gson fills them. An instance made with new keeps them null, so a test wanting them
         * set can parse a JSON string instead.
         */
        public String getBusVoltHighTask() {
            return busVoltHighTask;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * getFreqHigh2Task() and getFreqHighTask() read different keys, and since both are plain
         * strings, reading the wrong tier raises no error.
         */
        public String getFreqHigh2Task() {
            return freqHigh2Task;
        }

        public String getFreqHighTask() {
            return freqHighTask;
        }

        public String getFreqLow2Task() {
            return freqLow2Task;
        }

        public String getFreqLowTask() {
            return freqLowTask;
        }

        public String getGridFreqHighTripTime2Task() {
            return gridFreqHighTripTime2Task;
        }

        public String getGridFreqHighTripTimeTask() {
            return gridFreqHighTripTimeTask;
        }

        public String getGridFreqLowTripTime2Task() {
            return gridFreqLowTripTime2Task;
        }

        public String getGridFreqLowTripTimeTask() {
            return gridFreqLowTripTimeTask;
        }

        public String getGridVolt10mHighTask() {
            return gridVolt10mHighTask;
        }

        public String getGridVoltHighTripTime2Task() {
            return gridVoltHighTripTime2Task;
        }

        public String getGridVoltHighTripTimeTask() {
            return gridVoltHighTripTimeTask;
        }

        public String getGridVoltLowTripTime2Task() {
            return gridVoltLowTripTime2Task;
        }

        public String getGridVoltLowTripTimeTask() {
            return gridVoltLowTripTimeTask;
        }

        public String getISOLimitTask() {
            return iSOLimitTask;
        }

        public String getVoltHigh2Task() {
            return voltHigh2Task;
        }

        public String getVoltHighTask() {
            return voltHighTask;
        }

        public String getVoltLow2Task() {
            return voltLow2Task;
        }

        public String getVoltLowTask() {
            return voltLowTask;
        }

        /**
         * Second block, with getters and setters: one Acturalvalue-suffixed field per limit, 19 in
         * all. Each matches one Task field above by its stem, e.g. busVoltHighTask and
         * busVoltHighActuralvalue.
         */
        private String busVoltHighActuralvalue;
        private String iSOLimitActuralvalue;
        private String gridVolt10mHighActuralvalue;
        private String voltHighActuralvalue;
        private String voltLowActuralvalue;
        private String freqHighActuralvalue;
        private String freqLowActuralvalue;
        /**
         * Tier-two values keep the 2 in the same place as their Task fields: voltHigh2Task pairs
         * with voltHigh2Acturalvalue, and gridVoltHighTripTime2Task with
         * gridVoltHighTripTime2Acturalvalue.
         */
        private String voltHigh2Acturalvalue;
        private String voltLow2Acturalvalue;
        private String freqHigh2Acturalvalue;
        private String freqLow2Acturalvalue;
        private String gridVoltHighTripTimeActuralvalue;
        private String gridVoltLowTripTimeActuralvalue;
        private String gridVoltHighTripTime2Acturalvalue;
        private String gridVoltLowTripTime2Acturalvalue;
        private String gridFreqHighTripTimeActuralvalue;
        private String gridFreqLowTripTimeActuralvalue;
        private String gridFreqHighTripTime2Acturalvalue;
        private String gridFreqLowTripTime2Acturalvalue;
        /**
         * Bounds arrive as strings, and comparing strings orders them by character, not by size.
         * "90".compareTo("300") is positive because '9' > '3', so a range check on iSOLimitMin and
         * iSOLimitMax must parse both, e.g. with Double.parseDouble, before comparing.
         */
        private String iSOLimitMin;
        private String iSOLimitMax;
        /**
         * Nothing here checks that a Min is not above its Max, or that the Task or Acturalvalue
         * value sits between them. A reply may also omit either bound, leaving null, which
         * Double.parseDouble rejects with NullPointerException.
         */
        private String busVoltHighMin;
        private String busVoltHighMax;
        private String gridVolt10mHighMin;
        private String gridVolt10mHighMax;
        /**
         * Min/Max pairs exist for all 19 limits, both tiers included. For example, voltHigh2Min
         * and voltHigh2Max bound tier two separately from voltHighMin and voltHighMax.
         */
        private String voltHighMin;
        private String voltHighMax;
        private String voltLowMin;
        private String voltLowMax;
        private String freqHighMin;
        private String freqHighMax;
        private String freqLowMin;
        private String freqLowMax;
        private String voltHigh2Min;
        private String voltHigh2Max;
        private String voltLow2Min;
        private String voltLow2Max;
        private String freqHigh2Min;
        private String freqHigh2Max;
        private String freqLow2Min;
        private String freqLow2Max;
        /**
         * Trip-time bounds follow the trip-time keys, with the 2 after TripTime:
         * gridVoltHighTripTime2Min, not gridVoltHigh2TripTimeMin.
         */
        private String gridVoltHighTripTimeMin;
        private String gridVoltHighTripTimeMax;
        private String gridVoltLowTripTimeMin;
        private String gridVoltLowTripTimeMax;
        private String gridVoltHighTripTime2Min;
        private String gridVoltHighTripTime2Max;
        private String gridVoltLowTripTime2Min;
        private String gridVoltLowTripTime2Max;
        private String gridFreqHighTripTimeMin;
        private String gridFreqHighTripTimeMax;
        /**
         * Among the gridFreq trip-time bounds the declaration order is High, High2, Low, Low2,
         * unlike the gridVolt ones. Gson binds by name, so field order has no effect on parsing.
         */
        private String gridFreqHighTripTime2Min;
        private String gridFreqHighTripTime2Max;
        private String gridFreqLowTripTimeMin;
        private String gridFreqLowTripTimeMax;
        private String gridFreqLowTripTime2Min;
        private String gridFreqLowTripTime2Max;

        /**
         * Returns the text as received: a JSON 360 becomes "360" while a JSON "360.0" stays
         * "360.0", so numerically equal values can differ as strings.
         */
        public String getBusVoltHighActuralvalue() {
            return busVoltHighActuralvalue;
        }

        /**
         * Setters store the string as given, without trimming, parsing or range checks; null
         * clears the value just as an absent key does.
         */
        public void setBusVoltHighActuralvalue(String busVoltHighActuralvalue) {
            this.busVoltHighActuralvalue = busVoltHighActuralvalue;
        }

        /**
         * If a key occurs twice inside "data", Gson's reflective adapter assigns the field each
         * time, so the last occurrence is what this getter returns.
         */
        public String getISOLimitActuralvalue() {
            return iSOLimitActuralvalue;
        }

        public void setISOLimitActuralvalue(String iSOLimitActuralvalue) {
            this.iSOLimitActuralvalue = iSOLimitActuralvalue;
        }

        public String getGridVolt10mHighActuralvalue() {
            return gridVolt10mHighActuralvalue;
        }

        public void setGridVolt10mHighActuralvalue(String gridVolt10mHighActuralvalue) {
            this.gridVolt10mHighActuralvalue = gridVolt10mHighActuralvalue;
        }

        public String getVoltHighActuralvalue() {
            return voltHighActuralvalue;
        }

        public void setVoltHighActuralvalue(String voltHighActuralvalue) {
            this.voltHighActuralvalue = voltHighActuralvalue;
        }

        public String getVoltLowActuralvalue() {
            return voltLowActuralvalue;
        }

        public void setVoltLowActuralvalue(String voltLowActuralvalue) {
            this.voltLowActuralvalue = voltLowActuralvalue;
        }

        public String getFreqHighActuralvalue() {
            return freqHighActuralvalue;
        }

        public void setFreqHighActuralvalue(String freqHighActuralvalue) {
            this.freqHighActuralvalue = freqHighActuralvalue;
        }

        public String getFreqLowActuralvalue() {
            return freqLowActuralvalue;
        }

        public void setFreqLowActuralvalue(String freqLowActuralvalue) {
            this.freqLowActuralvalue = freqLowActuralvalue;
        }

        public String getVoltHigh2Acturalvalue() {
            return voltHigh2Acturalvalue;
        }

        public void setVoltHigh2Acturalvalue(String voltHigh2Acturalvalue) {
            this.voltHigh2Acturalvalue = voltHigh2Acturalvalue;
        }

        public String getVoltLow2Acturalvalue() {
            return voltLow2Acturalvalue;
        }

        public void setVoltLow2Acturalvalue(String voltLow2Acturalvalue) {
            this.voltLow2Acturalvalue = voltLow2Acturalvalue;
        }

        public String getFreqHigh2Acturalvalue() {
            return freqHigh2Acturalvalue;
        }

        public void setFreqHigh2Acturalvalue(String freqHigh2Acturalvalue) {
            this.freqHigh2Acturalvalue = freqHigh2Acturalvalue;
        }

        public String getFreqLow2Acturalvalue() {
            return freqLow2Acturalvalue;
        }

        public void setFreqLow2Acturalvalue(String freqLow2Acturalvalue) {
            this.freqLow2Acturalvalue = freqLow2Acturalvalue;
        }

        /**
         * The getter returns the field as currently stored; if a setter ran after parsing, it
         * returns that value rather than what the reply held.
         */
        public String getGridVoltHighTripTimeActuralvalue() {
            return gridVoltHighTripTimeActuralvalue;
        }

        public void setGridVoltHighTripTimeActuralvalue(String gridVoltHighTripTimeActuralvalue) {
            this.gridVoltHighTripTimeActuralvalue = gridVoltHighTripTimeActuralvalue;
        }

        public String getGridVoltLowTripTimeActuralvalue() {
            return gridVoltLowTripTimeActuralvalue;
        }

        public void setGridVoltLowTripTimeActuralvalue(String gridVoltLowTripTimeActuralvalue) {
            this.gridVoltLowTripTimeActuralvalue = gridVoltLowTripTimeActuralvalue;
        }

        public String getGridVoltHighTripTime2Acturalvalue() {
            return gridVoltHighTripTime2Acturalvalue;
        }

        public void setGridVoltHighTripTime2Acturalvalue(String gridVoltHighTripTime2Acturalvalue) {
            this.gridVoltHighTripTime2Acturalvalue = gridVoltHighTripTime2Acturalvalue;
        }

        public String getGridVoltLowTripTime2Acturalvalue() {
            return gridVoltLowTripTime2Acturalvalue;
        }

        /**
         * This writes the tier-two field; the tier-one value set by
         * setGridVoltLowTripTimeActuralvalue is a separate field and is left unchanged.
         */
        public void setGridVoltLowTripTime2Acturalvalue(String gridVoltLowTripTime2Acturalvalue) {
            this.gridVoltLowTripTime2Acturalvalue = gridVoltLowTripTime2Acturalvalue;
        }

        public String getGridFreqHighTripTimeActuralvalue() {
            return gridFreqHighTripTimeActuralvalue;
        }

        public void setGridFreqHighTripTimeActuralvalue(String gridFreqHighTripTimeActuralvalue) {
            this.gridFreqHighTripTimeActuralvalue = gridFreqHighTripTimeActuralvalue;
        }

        public String getGridFreqLowTripTimeActuralvalue() {
            return gridFreqLowTripTimeActuralvalue;
        }

        public void setGridFreqLowTripTimeActuralvalue(String gridFreqLowTripTimeActuralvalue) {
            this.gridFreqLowTripTimeActuralvalue = gridFreqLowTripTimeActuralvalue;
        }

        public String getGridFreqHighTripTime2Acturalvalue() {
            return gridFreqHighTripTime2Acturalvalue;
        }

        public void setGridFreqHighTripTime2Acturalvalue(String gridFreqHighTripTime2Acturalvalue) {
            this.gridFreqHighTripTime2Acturalvalue = gridFreqHighTripTime2Acturalvalue;
        }

        public String getGridFreqLowTripTime2Acturalvalue() {
            return gridFreqLowTripTime2Acturalvalue;
        }

        public void setGridFreqLowTripTime2Acturalvalue(String gridFreqLowTripTime2Acturalvalue) {
            this.gridFreqLowTripTime2Acturalvalue = gridFreqLowTripTime2Acturalvalue;
        }

        public String getISOLimitMin() {
            return iSOLimitMin;
        }

        /**
         * Setting a bound changes only this object; nothing re-checks the matching Task or
         * Acturalvalue field against the new bound.
         */
        public void setISOLimitMin(String iSOLimitMin) {
            this.iSOLimitMin = iSOLimitMin;
        }

        public String getISOLimitMax() {
            return iSOLimitMax;
        }

        public void setISOLimitMax(String iSOLimitMax) {
            this.iSOLimitMax = iSOLimitMax;
        }

        /**
         * The busVoltHigh bounds sit beside the iSOLimit ones and, like every field here, stay
         * null when the reply leaves them out.
         */
        public String getBusVoltHighMin() {
            return busVoltHighMin;
        }

        public void setBusVoltHighMin(String busVoltHighMin) {
            this.busVoltHighMin = busVoltHighMin;
        }

        public String getBusVoltHighMax() {
            return busVoltHighMax;
        }

        public void setBusVoltHighMax(String busVoltHighMax) {
            this.busVoltHighMax = busVoltHighMax;
        }

        public String getGridVolt10mHighMin() {
            return gridVolt10mHighMin;
        }

        public void setGridVolt10mHighMin(String gridVolt10mHighMin) {
            this.gridVolt10mHighMin = gridVolt10mHighMin;
        }

        public String getGridVolt10mHighMax() {
            return gridVolt10mHighMax;
        }

        public void setGridVolt10mHighMax(String gridVolt10mHighMax) {
            this.gridVolt10mHighMax = gridVolt10mHighMax;
        }

        public String getVoltHighMin() {
            return voltHighMin;
        }

        public void setVoltHighMin(String voltHighMin) {
            this.voltHighMin = voltHighMin;
        }

        public String getVoltHighMax() {
            return voltHighMax;
        }

        public void setVoltHighMax(String voltHighMax) {
            this.voltHighMax = voltHighMax;
        }

        public String getVoltLowMin() {
            return voltLowMin;
        }

        public void setVoltLowMin(String voltLowMin) {
            this.voltLowMin = voltLowMin;
        }

        public String getVoltLowMax() {
            return voltLowMax;
        }

        public void setVoltLowMax(String voltLowMax) {
            this.voltLowMax = voltLowMax;
        }

        public String getFreqHighMin() {
            return freqHighMin;
        }

        public void setFreqHighMin(String freqHighMin) {
            this.freqHighMin = freqHighMin;
        }

        public String getFreqHighMax() {
            return freqHighMax;
        }

        public void setFreqHighMax(String freqHighMax) {
            this.freqHighMax = freqHighMax;
        }

        public String getFreqLowMin() {
            return freqLowMin;
        }

        public void setFreqLowMin(String freqLowMin) {
            this.freqLowMin = freqLowMin;
        }

        public String getFreqLowMax() {
            return freqLowMax;
        }

        public void setFreqLowMax(String freqLowMax) {
            this.freqLowMax = freqLowMax;
        }

        /**
         * setVoltHigh2Min writes a different field from setVoltHighMin, so updating one tier's
         * range leaves the other tier's range untouched.
         */
        public String getVoltHigh2Min() {
            return voltHigh2Min;
        }

        public void setVoltHigh2Min(String voltHigh2Min) {
            this.voltHigh2Min = voltHigh2Min;
        }

        public String getVoltHigh2Max() {
            return voltHigh2Max;
        }

        public void setVoltHigh2Max(String voltHigh2Max) {
            this.voltHigh2Max = voltHigh2Max;
        }

        public String getVoltLow2Min() {
            return voltLow2Min;
        }

        public void setVoltLow2Min(String voltLow2Min) {
            this.voltLow2Min = voltLow2Min;
        }

        public String getVoltLow2Max() {
            return voltLow2Max;
        }

        public void setVoltLow2Max(String voltLow2Max) {
            this.voltLow2Max = voltLow2Max;
        }

        public String getFreqHigh2Min() {
            return freqHigh2Min;
        }

        public void setFreqHigh2Min(String freqHigh2Min) {
            this.freqHigh2Min = freqHigh2Min;
        }

        public String getFreqHigh2Max() {
            return freqHigh2Max;
        }

        public void setFreqHigh2Max(String freqHigh2Max) {
            this.freqHigh2Max = freqHigh2Max;
        }

        public String getFreqLow2Min() {
            return freqLow2Min;
        }

        public void setFreqLow2Min(String freqLow2Min) {
            this.freqLow2Min = freqLow2Min;
        }

        public String getFreqLow2Max() {
            return freqLow2Max;
        }

        public void setFreqLow2Max(String freqLow2Max) {
            this.freqLow2Max = freqLow2Max;
        }

        public String getGridVoltHighTripTimeMin() {
            return gridVoltHighTripTimeMin;
        }

        public void setGridVoltHighTripTimeMin(String gridVoltHighTripTimeMin) {
            this.gridVoltHighTripTimeMin = gridVoltHighTripTimeMin;
        }

        public String getGridVoltHighTripTimeMax() {
            return gridVoltHighTripTimeMax;
        }

        public void setGridVoltHighTripTimeMax(String gridVoltHighTripTimeMax) {
            this.gridVoltHighTripTimeMax = gridVoltHighTripTimeMax;
        }

        public String getGridVoltLowTripTimeMin() {
            return gridVoltLowTripTimeMin;
        }

        public void setGridVoltLowTripTimeMin(String gridVoltLowTripTimeMin) {
            this.gridVoltLowTripTimeMin = gridVoltLowTripTimeMin;
        }

        public String getGridVoltLowTripTimeMax() {
            return gridVoltLowTripTimeMax;
        }

        public void setGridVoltLowTripTimeMax(String gridVoltLowTripTimeMax) {
            this.gridVoltLowTripTimeMax = gridVoltLowTripTimeMax;
        }

        public String getGridVoltHighTripTime2Min() {
            return gridVoltHighTripTime2Min;
        }

        public void setGridVoltHighTripTime2Min(String gridVoltHighTripTime2Min) {
            this.gridVoltHighTripTime2Min = gridVoltHighTripTime2Min;
        }

        public String getGridVoltHighTripTime2Max() {
            return gridVoltHighTripTime2Max;
        }

        public void setGridVoltHighTripTime2Max(String gridVoltHighTripTime2Max) {
            this.gridVoltHighTripTime2Max = gridVoltHighTripTime2Max;
        }

        public String getGridVoltLowTripTime2Min() {
            return gridVoltLowTripTime2Min;
        }

        public void setGridVoltLowTripTime2Min(String gridVoltLowTripTime2Min) {
            this.gridVoltLowTripTime2Min = gridVoltLowTripTime2Min;
        }

        public String getGridVoltLowTripTime2Max() {
            return gridVoltLowTripTime2Max;
        }

        public void setGridVoltLowTripTime2Max(String gridVoltLowTripTime2Max) {
            this.gridVoltLowTripTime2Max = gridVoltLowTripTime2Max;
        }

        public String getGridFreqHighTripTimeMin() {
            return gridFreqHighTripTimeMin;
        }

        public void setGridFreqHighTripTimeMin(String gridFreqHighTripTimeMin) {
            this.gridFreqHighTripTimeMin = gridFreqHighTripTimeMin;
        }

        public String getGridFreqHighTripTimeMax() {
            return gridFreqHighTripTimeMax;
        }

        public void setGridFreqHighTripTimeMax(String gridFreqHighTripTimeMax) {
            this.gridFreqHighTripTimeMax = gridFreqHighTripTimeMax;
        }

        public String getGridFreqHighTripTime2Min() {
            return gridFreqHighTripTime2Min;
        }

        public void setGridFreqHighTripTime2Min(String gridFreqHighTripTime2Min) {
            this.gridFreqHighTripTime2Min = gridFreqHighTripTime2Min;
        }

        public String getGridFreqHighTripTime2Max() {
            return gridFreqHighTripTime2Max;
        }

        public void setGridFreqHighTripTime2Max(String gridFreqHighTripTime2Max) {
            this.gridFreqHighTripTime2Max = gridFreqHighTripTime2Max;
        }

        public String getGridFreqLowTripTimeMin() {
            return gridFreqLowTripTimeMin;
        }

        public void setGridFreqLowTripTimeMin(String gridFreqLowTripTimeMin) {
            this.gridFreqLowTripTimeMin = gridFreqLowTripTimeMin;
        }

        public String getGridFreqLowTripTimeMax() {
            return gridFreqLowTripTimeMax;
        }

        public void setGridFreqLowTripTimeMax(String gridFreqLowTripTimeMax) {
            this.gridFreqLowTripTimeMax = gridFreqLowTripTimeMax;
        }

        public String getGridFreqLowTripTime2Min() {
            return gridFreqLowTripTime2Min;
        }

        public void setGridFreqLowTripTime2Min(String gridFreqLowTripTime2Min) {
            this.gridFreqLowTripTime2Min = gridFreqLowTripTime2Min;
        }

        public String getGridFreqLowTripTime2Max() {
            return gridFreqLowTripTime2Max;
        }

        /**
         * The class declares no equals, hashCode or toString. Two instances with the same values
         * are unequal unless they are the same object, and logging one prints only the class name
         * and hash.
         */
        public void setGridFreqLowTripTime2Max(String gridFreqLowTripTime2Max) {
            this.gridFreqLowTripTime2Max = gridFreqLowTripTime2Max;
        }
    }
}
