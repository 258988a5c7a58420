/*
 * Gson turns the reply into a DeviceRunInfo under "data" and matches every key to a field name
 * exactly, case included, so "rGridVolt" fills rGridVolt. Only type is numeric; every reading is
 * kept as the server's text, and each getter returns it unchanged, so callers parse and format
 * values themselves. Nothing is computed or checked here, and a key the reply leaves out gives a
 * null getter.
 */
package com.pelvenix.operation.api_json.Response;

/**
 * Answer of device/getDeviceRunInfo: the inverter's grid, output and battery figures now.
 */
public class DeviceRunInfoResponse {
    private String error_code;
    private String error_msg;
    /**
     * Read from the "data" key by field name and returned by getDeviceRunInfo; it is null when the
     * reply has no data, so check it before reading any figures.
     */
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

    /**
     * One snapshot of the inverter; Gson sets all fields and none has a setter, so an object keeps
     * the values of the reply it came from.
     */
    public static class DeviceRunInfo {
        /** Phases of the inverter: 1 or 3 (the rows of grid and output figures). */
        private int type;
        /**
         * The time of the snapshot as the server's text; no date parsing happens here.
         */
        private String updateDateStr;
        private String batType;
        /**
         * The field is spelled batCapicity, and Gson uses that spelling as the JSON key, so
         * renaming the field would leave the value null.
         */
        private String batCapicity;
        private String batVolt;
        private String batCurr;
        private String batPower;
        /**
         * rGridVolt, rGridCurr, rGridFreq and rGridPowerWatt form the R row of the grid figures;
         * the S and T rows further down use the same four suffixes.
         */
        private String rGridVolt;
        private String rGridCurr;
        private String rGridFreq;
        private String rGridPowerWatt;
        /**
         * The output rows add a VA field beside the watt field, so each output phase has five
         * readings against four for the grid.
         */
        private String rOutVolt;
        private String rOutCurr;
        private String rOutFreq;
        private String rOutPowerVA;
        private String rOutPowerWatt;
        /** PV inputs 1 to 3: voltage, current, power and the currents of their four strings. */
        private String pV1Volt;
        private String pV1Curr;
        private String pV1Power;
        private String pV1StrCurr1;
        private String pV1StrCurr2;
        private String pV1StrCurr3;
        private String pV1StrCurr4;
        private String pV2Volt;
        private String pV2Curr;
        private String pV2Power;
        private String pV2StrCurr1;
        private String pV2StrCurr2;
        private String pV2StrCurr3;
        private String pV2StrCurr4;
        private String pV3Volt;
        private String pV3Curr;
        private String pV3Power;
        private String pV3StrCurr1;
        private String pV3StrCurr2;
        private String pV3StrCurr3;
        private String pV3StrCurr4;
        /**
         * Input 4 has only its four string currents, with no voltage, current or power fields, so
         * no total for it can be read here.
         */
        private String pV4StrCurr1;
        private String pV4StrCurr2;
        private String pV4StrCurr3;
        private String pV4StrCurr4;
        /** Phases S and T of the grid and of the output (three-phase inverters). */
        private String sGridVolt;
        private String sGridCurr;
        private String sGridFreq;
        private String sGridPowerWatt;
        private String tGridVolt;
        private String tGridCurr;
        private String tGridFreq;
        private String tGridPowerWatt;
        private String sOutVolt;
        private String sOutCurr;
        private String sOutFreq;
        private String sOutPowerVA;
        private String sOutPowerWatt;
        private String tOutVolt;
        private String tOutCurr;
        private String tOutFreq;
        private String tOutPowerVA;
        private String tOutPowerWatt;

        /**
         * Returns 0 when the reply lacks "type", a value that matches neither 1 nor 3.
         */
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

        /**
         * Getter names follow the field spelling, with the field's lower-case first letter kept
         * after get, as in getrGridVolt and getpV1Volt.
         */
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

        public String getpV1Volt() {
            return pV1Volt;
        }

        public String getpV1Curr() {
            return pV1Curr;
        }

        public String getpV1Power() {
            return pV1Power;
        }

        /**
         * Each string current has its own key, and nothing here sums them into pV1Curr, so strings
         * of "2.1" and "2.0" give 4.1 only if a caller parses and adds them.
         */
        public String getpV1StrCurr1() {
            return pV1StrCurr1;
        }

        public String getpV1StrCurr2() {
            return pV1StrCurr2;
        }

        public String getpV1StrCurr3() {
            return pV1StrCurr3;
        }

        public String getpV1StrCurr4() {
            return pV1StrCurr4;
        }

        public String getpV2Volt() {
            return pV2Volt;
        }

        public String getpV2Curr() {
            return pV2Curr;
        }

        public String getpV2Power() {
            return pV2Power;
        }

        public String getpV2StrCurr1() {
            return pV2StrCurr1;
        }

        public String getpV2StrCurr2() {
            return pV2StrCurr2;
        }

        public String getpV2StrCurr3() {
            return pV2StrCurr3;
        }

        public String getpV2StrCurr4() {
            return pV2StrCurr4;
        }

        public String getpV3Volt() {
            return pV3Volt;
        }

        public String getpV3Curr() {
            return pV3Curr;
        }

        public String getpV3Power() {
            return pV3Power;
        }

        public String getpV3StrCurr1() {
            return pV3StrCurr1;
        }

        public String getpV3StrCurr2() {
            return pV3StrCurr2;
        }

        public String getpV3StrCurr3() {
            return pV3StrCurr3;
        }

        public String getpV3StrCurr4() {
            return pV3StrCurr4;
        }

        public String getpV4StrCurr1() {
            return pV4StrCurr1;
        }

        public String getpV4StrCurr2() {
            return pV4StrCurr2;
        }

        public String getpV4StrCurr3() {
            return pV4StrCurr3;
        }

        public String getpV4StrCurr4() {
            return pV4StrCurr4;
        }

        /**
         * The S-phase grid getters return null when the reply leaves out the S keys, so parse only
         * after a null check.
         */
        public String getsGridVolt() {
            return sGridVolt;
        }

        public String getsGridCurr() {
            return sGridCurr;
        }

        public String getsGridFreq() {
            return sGridFreq;
        }

        public String getsGridPowerWatt() {
            return sGridPowerWatt;
        }

        public String gettGridVolt() {
            return tGridVolt;
        }

        public String gettGridCurr() {
            return tGridCurr;
        }

        public String gettGridFreq() {
            return tGridFreq;
        }

        public String gettGridPowerWatt() {
            return tGridPowerWatt;
        }

        public String getsOutVolt() {
            return sOutVolt;
        }

        public String getsOutCurr() {
            return sOutCurr;
        }

        public String getsOutFreq() {
            return sOutFreq;
        }

        public String getsOutPowerVA() {
            return sOutPowerVA;
        }

        public String getsOutPowerWatt() {
            return sOutPowerWatt;
        }

        /**
         * The T-phase output getters close the set; like all the others they return text, so
         * Float.parseFloat throws on a null or non-numeric value.
         */
        public String gettOutVolt() {
            return tOutVolt;
        }

        public String gettOutCurr() {
            return tOutCurr;
        }

        public String gettOutFreq() {
            return tOutFreq;
        }

        public String gettOutPowerVA() {
            return tOutPowerVA;
        }

        public String gettOutPowerWatt() {
            return tOutPowerWatt;
        }
    }
}
