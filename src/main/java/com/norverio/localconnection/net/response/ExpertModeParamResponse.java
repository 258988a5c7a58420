/*
 * Turns the JSON reply of the expert work-mode query into Java objects by Gson reflection: the
 * outer class carries error_code, error_msg and the "data" object, and the nested ModeParam
 * carries the work-mode settings as strings. Those settings include three numbered charge slots
 * and three numbered discharge slots, each held both as a Task field and as an
 * Acturalvalue-suffixed field. Single values such as meterAddr, onOffLoader, aCC_EPSEn and
 * buzzer_on_off sit beside them. Gson writes the fields directly, so each nested field binds to
 * the JSON key spelled like the field, while the outer three bind by @SerializedName. No code here
 * converts or checks a value, and missing keys leave nulls.
 */
package com.norverio.localconnection.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope for the expert work-mode query. error_code and error_msg sit beside a "data"
 * object bound to modeParam; the Wi-Fi beans fill the work-mode parameters with
 * the values read from the device, each kept as a string.
 */
public class ExpertModeParamResponse {
    /**
     * This is a string even when the reply sends a number: Gson's string adapter gives "0" for 0
     * and "true" for true, so compare it as text.
     */
    @SerializedName("error_code")
    String error_code;
    @SerializedName("error_msg")
    String error_msg;
    /**
     * Bound to "data". A reply without it, or with null there, leaves modeParam null. A non-object
     * value there makes Gson throw JsonSyntaxException and fail the whole parse.
     */
    @SerializedName("data")
    ModeParam modeParam;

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
     * No default object is supplied, so a chain such as getModeParam().getACC_UserMode() throws
     * NullPointerException on a reply without "data".
     */
    public ModeParam getModeParam() {
        return modeParam;
    }

    public void setModeParam(ModeParam modeParam) {
        this.modeParam = modeParam;
    }

    public static class ModeParam {
        /** Values pending for the device (task), the time they were set, and the rest read from it. */
        private String chargBuyPowerRecord1Task;
        /**
         * Charge Task slots: record N groups chargStartTimeRecordN, chargEndTimeRecordN,
         * chargBuyPowerRecordN and chargWorkDayRecordN. Slot 2, for example, is the four fields
         * ending in Record2Task. The number is part of each key, and only the naming ties a slot's
         * fields together.
         */
        private String chargBuyPowerRecord2Task;
        private String chargBuyPowerRecord3Task;
        private String chargEndTimeRecord1Task;
        private String chargEndTimeRecord2Task;
        private String chargEndTimeRecord3Task;
        private String chargStartTimeRecord1Task;
        private String chargStartTimeRecord2Task;
        private String chargStartTimeRecord3Task;
        private String chargWorkDayRecord1Task;
        private String chargWorkDayRecord2Task;
        private String chargWorkDayRecord3Task;
        private String createTime;
        /**
         * Though it ends in Acturalvalue, this field sits among the getter-only fields, as do
         * excSellEnergy, gridChargEnable and preventReverseFlow. Whether a field has a setter does
         * not follow from its suffix.
         */
        private String disChargEnableActuralvalue;
        /**
         * Discharge slots have start time, end time and work day in Task form but no buy-power
         * field. The per-slot sell-power values are the disCharg_SellPower_RecordN fields further
         * down.
         */
        private String disChargEndTimeRecord1Task;
        private String disChargEndTimeRecord2Task;
        private String disChargEndTimeRecord3Task;
        private String disChargStartTimeRecord1Task;
        private String disChargStartTimeRecord2Task;
        private String disChargStartTimeRecord3Task;
        private String disChargWorkDayRecord1Task;
        private String disChargWorkDayRecord2Task;
        private String disChargWorkDayRecord3Task;
        private String excSellEnergyActuralvalue;
        private String gridChargEnableActuralvalue;
        /**
         * meterAddr and onOffLoader are the only names in this block with both a Task and an
         * Acturalvalue field, and all four of those fields are getter-only.
         */
        private String meterAddrActuralvalue;
        private String meterAddrTask;
        private String onOffLoaderActuralvalue;
        private String onOffLoaderTask;
        private String preventReverseFlowActuralvalue;

        /**
         * Getter-only from here to getPreventReverseFlowActuralvalue(): these values change only
         * through Gson or other reflection, and a ModeParam made with new keeps them null.
         */
        public String getChargBuyPowerRecord1Task() {
            return chargBuyPowerRecord1Task;
        }

        public String getChargBuyPowerRecord2Task() {
            return chargBuyPowerRecord2Task;
        }

        public String getChargBuyPowerRecord3Task() {
            return chargBuyPowerRecord3Task;
        }

        public String getChargEndTimeRecord1Task() {
            return chargEndTimeRecord1Task;
        }

        public String getChargEndTimeRecord2Task() {
            return chargEndTimeRecord2Task;
        }

        public String getChargEndTimeRecord3Task() {
            return chargEndTimeRecord3Task;
        }

        public String getChargStartTimeRecord1Task() {
            return chargStartTimeRecord1Task;
        }

        public String getChargStartTimeRecord2Task() {
            return chargStartTimeRecord2Task;
        }

        public String getChargStartTimeRecord3Task() {
            return chargStartTimeRecord3Task;
        }

        public String getChargWorkDayRecord1Task() {
            return chargWorkDayRecord1Task;
        }

        public String getChargWorkDayRecord2Task() {
            return chargWorkDayRecord2Task;
        }

        public String getChargWorkDayRecord3Task() {
            return chargWorkDayRecord3Task;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDisChargEnableActuralvalue() {
            return disChargEnableActuralvalue;
        }

        public String getDisChargEndTimeRecord1Task() {
            return disChargEndTimeRecord1Task;
        }

        public String getDisChargEndTimeRecord2Task() {
            return disChargEndTimeRecord2Task;
        }

        public String getDisChargEndTimeRecord3Task() {
            return disChargEndTimeRecord3Task;
        }

        public String getDisChargStartTimeRecord1Task() {
            return disChargStartTimeRecord1Task;
        }

        public String getDisChargStartTimeRecord2Task() {
            return disChargStartTimeRecord2Task;
        }

        public String getDisChargStartTimeRecord3Task() {
            return disChargStartTimeRecord3Task;
        }

        public String getDisChargWorkDayRecord1Task() {
            return disChargWorkDayRecord1Task;
        }

        public String getDisChargWorkDayRecord2Task() {
            return disChargWorkDayRecord2Task;
        }

        public String getDisChargWorkDayRecord3Task() {
            return disChargWorkDayRecord3Task;
        }

        public String getExcSellEnergyActuralvalue() {
            return excSellEnergyActuralvalue;
        }

        public String getGridChargEnableActuralvalue() {
            return gridChargEnableActuralvalue;
        }

        public String getMeterAddrActuralvalue() {
            return meterAddrActuralvalue;
        }

        public String getMeterAddrTask() {
            return meterAddrTask;
        }

        public String getOnOffLoaderActuralvalue() {
            return onOffLoaderActuralvalue;
        }

        public String getOnOffLoaderTask() {
            return onOffLoaderTask;
        }

        public String getPreventReverseFlowActuralvalue() {
            return preventReverseFlowActuralvalue;
        }

        /**
         * Second block, where each field has a getter and a setter. aCC_UserMode and aCC_EPSEn
         * keep their casing in the key; the getter name getACC_UserMode() has no effect on
         * binding, since Gson ignores accessors.
         */
        private String aCC_UserMode;
        private String aCC_EPSEn;
        /**
         * Acturalvalue counterparts of the charge Task slots: for each N from 1 to 3 there are
         * start, end, buy-power and work-day fields. That makes twelve in all, matching the twelve
         * charge Task fields one to one.
         */
        private String chargStartTimeRecord1Acturalvalue;
        private String chargEndTimeRecord1Acturalvalue;
        private String chargBuyPowerRecord1Acturalvalue;
        private String chargWorkDayRecord1Acturalvalue;
        private String chargStartTimeRecord2Acturalvalue;
        private String chargEndTimeRecord2Acturalvalue;
        private String chargBuyPowerRecord2Acturalvalue;
        private String chargWorkDayRecord2Acturalvalue;
        private String chargStartTimeRecord3Acturalvalue;
        private String chargEndTimeRecord3Acturalvalue;
        private String chargBuyPowerRecord3Acturalvalue;
        private String chargWorkDayRecord3Acturalvalue;
        /**
         * Discharge counterparts: three per slot, nine in all, matching the nine discharge Task
         * fields. Task and Acturalvalue are separate keys, so a reply may fill one and leave the
         * other null.
         */
        private String disChargStartTimeRecord1Acturalvalue;
        private String disChargEndTimeRecord1Acturalvalue;
        private String disChargWorkDayRecord1Acturalvalue;
        private String disChargStartTimeRecord2Acturalvalue;
        private String disChargEndTimeRecord2Acturalvalue;
        private String disChargWorkDayRecord2Acturalvalue;
        private String disChargStartTimeRecord3Acturalvalue;
        private String disChargEndTimeRecord3Acturalvalue;
        private String disChargWorkDayRecord3Acturalvalue;
        /**
         * The sell-power records have neither a Task nor an Acturalvalue suffix, so they exist in
         * one form only. They are keyed "disCharg_SellPower_Record1" to
         * "disCharg_SellPower_Record3", with the underscores.
         */
        private String disCharg_SellPower_Record1;
        private String disCharg_SellPower_Record2;
        private String disCharg_SellPower_Record3;
        /**
         * buzzer_on_off is a string too: a JSON true arrives as "true" and a JSON 1 as "1". Code
         * comparing it has to match whichever form the reply uses.
         */
        private String buzzer_on_off;

        public String getACC_UserMode() {
            return aCC_UserMode;
        }

        /**
         * Setters only assign, without parsing or range checks; setting null clears a value just
         * as a missing key does.
         */
        public void setACC_UserMode(String aCC_UserMode) {
            this.aCC_UserMode = aCC_UserMode;
        }

        public String getACC_EPSEn() {
            return aCC_EPSEn;
        }

        public void setACC_EPSEn(String aCC_EPSEn) {
            this.aCC_EPSEn = aCC_EPSEn;
        }

        public String getChargStartTimeRecord1Acturalvalue() {
            return chargStartTimeRecord1Acturalvalue;
        }

        /**
         * Schedule slots are independent strings. Nothing here checks that a start time precedes
         * its end time or that slots do not overlap, and any such check has to parse the strings
         * first.
         */
        public void setChargStartTimeRecord1Acturalvalue(String chargStartTimeRecord1Acturalvalue) {
            this.chargStartTimeRecord1Acturalvalue = chargStartTimeRecord1Acturalvalue;
        }

        public String getChargEndTimeRecord1Acturalvalue() {
            return chargEndTimeRecord1Acturalvalue;
        }

        public void setChargEndTimeRecord1Acturalvalue(String chargEndTimeRecord1Acturalvalue) {
            this.chargEndTimeRecord1Acturalvalue = chargEndTimeRecord1Acturalvalue;
        }

        public String getChargBuyPowerRecord1Acturalvalue() {
            return chargBuyPowerRecord1Acturalvalue;
        }

        public void setChargBuyPowerRecord1Acturalvalue(String chargBuyPowerRecord1Acturalvalue) {
            this.chargBuyPowerRecord1Acturalvalue = chargBuyPowerRecord1Acturalvalue;
        }

        public String getChargWorkDayRecord1Acturalvalue() {
            return chargWorkDayRecord1Acturalvalue;
        }

        public void setChargWorkDayRecord1Acturalvalue(String chargWorkDayRecord1Acturalvalue) {
            this.chargWorkDayRecord1Acturalvalue = chargWorkDayRecord1Acturalvalue;
        }

        public String getChargStartTimeRecord2Acturalvalue() {
            return chargStartTimeRecord2Acturalvalue;
        }

        public void setChargStartTimeRecord2Acturalvalue(String chargStartTimeRecord2Acturalvalue) {
            this.chargStartTimeRecord2Acturalvalue = chargStartTimeRecord2Acturalvalue;
        }

        public String getChargEndTimeRecord2Acturalvalue() {
            return chargEndTimeRecord2Acturalvalue;
        }

        public void setChargEndTimeRecord2Acturalvalue(String chargEndTimeRecord2Acturalvalue) {
            this.chargEndTimeRecord2Acturalvalue = chargEndTimeRecord2Acturalvalue;
        }

        public String getChargBuyPowerRecord2Acturalvalue() {
            return chargBuyPowerRecord2Acturalvalue;
        }

        public void setChargBuyPowerRecord2Acturalvalue(String chargBuyPowerRecord2Acturalvalue) {
            this.chargBuyPowerRecord2Acturalvalue = chargBuyPowerRecord2Acturalvalue;
        }

        public String getChargWorkDayRecord2Acturalvalue() {
            return chargWorkDayRecord2Acturalvalue;
        }

        public void setChargWorkDayRecord2Acturalvalue(String chargWorkDayRecord2Acturalvalue) {
            this.chargWorkDayRecord2Acturalvalue = chargWorkDayRecord2Acturalvalue;
        }

        public String getChargStartTimeRecord3Acturalvalue() {
            return chargStartTimeRecord3Acturalvalue;
        }

        public void setChargStartTimeRecord3Acturalvalue(String chargStartTimeRecord3Acturalvalue) {
            this.chargStartTimeRecord3Acturalvalue = chargStartTimeRecord3Acturalvalue;
        }

        public String getChargEndTimeRecord3Acturalvalue() {
            return chargEndTimeRecord3Acturalvalue;
        }

        public void setChargEndTimeRecord3Acturalvalue(String chargEndTimeRecord3Acturalvalue) {
            this.chargEndTimeRecord3Acturalvalue = chargEndTimeRecord3Acturalvalue;
        }

        public String getChargBuyPowerRecord3Acturalvalue() {
            return chargBuyPowerRecord3Acturalvalue;
        }

        public void setChargBuyPowerRecord3Acturalvalue(String chargBuyPowerRecord3Acturalvalue) {
            this.chargBuyPowerRecord3Acturalvalue = chargBuyPowerRecord3Acturalvalue;
        }

        public String getChargWorkDayRecord3Acturalvalue() {
            return chargWorkDayRecord3Acturalvalue;
        }

        public void setChargWorkDayRecord3Acturalvalue(String chargWorkDayRecord3Acturalvalue) {
            this.chargWorkDayRecord3Acturalvalue = chargWorkDayRecord3Acturalvalue;
        }

        public String getDisChargStartTimeRecord1Acturalvalue() {
            return disChargStartTimeRecord1Acturalvalue;
        }

        public void setDisChargStartTimeRecord1Acturalvalue(String disChargStartTimeRecord1Acturalvalue) {
            this.disChargStartTimeRecord1Acturalvalue = disChargStartTimeRecord1Acturalvalue;
        }

        public String getDisChargEndTimeRecord1Acturalvalue() {
            return disChargEndTimeRecord1Acturalvalue;
        }

        public void setDisChargEndTimeRecord1Acturalvalue(String disChargEndTimeRecord1Acturalvalue) {
            this.disChargEndTimeRecord1Acturalvalue = disChargEndTimeRecord1Acturalvalue;
        }

        public String getDisChargWorkDayRecord1Acturalvalue() {
            return disChargWorkDayRecord1Acturalvalue;
        }

        public void setDisChargWorkDayRecord1Acturalvalue(String disChargWorkDayRecord1Acturalvalue) {
            this.disChargWorkDayRecord1Acturalvalue = disChargWorkDayRecord1Acturalvalue;
        }

        public String getDisChargStartTimeRecord2Acturalvalue() {
            return disChargStartTimeRecord2Acturalvalue;
        }

        public void setDisChargStartTimeRecord2Acturalvalue(String disChargStartTimeRecord2Acturalvalue) {
            this.disChargStartTimeRecord2Acturalvalue = disChargStartTimeRecord2Acturalvalue;
        }

        public String getDisChargEndTimeRecord2Acturalvalue() {
            return disChargEndTimeRecord2Acturalvalue;
        }

        public void setDisChargEndTimeRecord2Acturalvalue(String disChargEndTimeRecord2Acturalvalue) {
            this.disChargEndTimeRecord2Acturalvalue = disChargEndTimeRecord2Acturalvalue;
        }

        public String getDisChargWorkDayRecord2Acturalvalue() {
            return disChargWorkDayRecord2Acturalvalue;
        }

        public void setDisChargWorkDayRecord2Acturalvalue(String disChargWorkDayRecord2Acturalvalue) {
            this.disChargWorkDayRecord2Acturalvalue = disChargWorkDayRecord2Acturalvalue;
        }

        public String getDisChargStartTimeRecord3Acturalvalue() {
            return disChargStartTimeRecord3Acturalvalue;
        }

        public void setDisChargStartTimeRecord3Acturalvalue(String disChargStartTimeRecord3Acturalvalue) {
            this.disChargStartTimeRecord3Acturalvalue = disChargStartTimeRecord3Acturalvalue;
        }

        public String getDisChargEndTimeRecord3Acturalvalue() {
            return disChargEndTimeRecord3Acturalvalue;
        }

        public void setDisChargEndTimeRecord3Acturalvalue(String disChargEndTimeRecord3Acturalvalue) {
            this.disChargEndTimeRecord3Acturalvalue = disChargEndTimeRecord3Acturalvalue;
        }

        public String getDisChargWorkDayRecord3Acturalvalue() {
            return disChargWorkDayRecord3Acturalvalue;
        }

        public void setDisChargWorkDayRecord3Acturalvalue(String disChargWorkDayRecord3Acturalvalue) {
            this.disChargWorkDayRecord3Acturalvalue = disChargWorkDayRecord3Acturalvalue;
        }

        public String getDisCharg_SellPower_Record1() {
            return disCharg_SellPower_Record1;
        }

        /**
         * The sell-power setters store the string unchanged, so an empty string stays empty rather
         * than becoming null.
         */
        public void setDisCharg_SellPower_Record1(String disCharg_SellPower_Record1) {
            this.disCharg_SellPower_Record1 = disCharg_SellPower_Record1;
        }

        public String getDisCharg_SellPower_Record2() {
            return disCharg_SellPower_Record2;
        }

        public void setDisCharg_SellPower_Record2(String disCharg_SellPower_Record2) {
            this.disCharg_SellPower_Record2 = disCharg_SellPower_Record2;
        }

        public String getDisCharg_SellPower_Record3() {
            return disCharg_SellPower_Record3;
        }

        public void setDisCharg_SellPower_Record3(String disCharg_SellPower_Record3) {
            this.disCharg_SellPower_Record3 = disCharg_SellPower_Record3;
        }

        public String getBuzzer_on_off() {
            return buzzer_on_off;
        }

        /**
         * The class declares no equals or hashCode, so equals() is Object's identity check, and
         * two replies with identical values do not compare equal as objects.
         */
        public void setBuzzer_on_off(String buzzer_on_off) {
            this.buzzer_on_off = buzzer_on_off;
        }
    }
}
