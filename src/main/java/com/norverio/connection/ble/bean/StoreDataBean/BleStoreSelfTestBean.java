/*
 * Turns fixed-layout text frames into display strings for a stored self-test record, and turns one
 * frame into an integer check state. Eight group parsers each slice the same character offsets (6
 * to 40) from their frame and write only their own group's fields. Getters expose those fields, so
 * the parsers can run in any order and any number of times. The Ovp/Uvp parsers format their first
 * three readings with set1PointData and the Ofp/Ufp parsers with set2PointData; everything else is
 * handled the same way. Every field except the check state and the CRC slots starts as "N/A", so a
 * group that was never parsed reads as a placeholder.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class BleStoreSelfTestBean {

    /**
     * Stays 0 until parseCheckState or the setter assigns it, because an int field cannot hold the
     * "N/A" placeholder the string fields use.
     */
    private int Self_CheckState;//检测状态

    /**
     * Eight groups of seven fields, each filled by one parse method. Three readings come from
     * offsets 6, 10 and 14, two more from 18 and 22, a timestamp is built from offsets 26 to 40,
     * and there is one CRC slot. The CRC fields have no initializer, so they are null until their
     * setter runs; no parse method assigns them.
     */
    private String Ovp_Vt = "N/A",Ovp_Vs = "N/A",Ovp_Vo = "N/A",
            Ovp_Tt = "N/A",Ovp_To = "N/A",Ovp_Time = "N/A",Ovp_CRC,

            Ovp10_Vt = "N/A",Ovp10_Vs = "N/A",Ovp10_Vo = "N/A",
            Ovp10_Tt = "N/A",Ovp10_To = "N/A",Ovp10_Time = "N/A",Ovp10_CRC,

            Uvp_Vt = "N/A",Uvp_Vs = "N/A",Uvp_Vo = "N/A",
            Uvp_Tt = "N/A",Uvp_To = "N/A",Uvp_Time = "N/A",Uvp_CRC,

            Uvp2_Vt = "N/A",Uvp2_Vs = "N/A",Uvp2_Vo = "N/A",
            Uvp2_Tt = "N/A",Uvp2_To = "N/A",Uvp2_Time = "N/A",Uvp2_CRC,

            Ofp_Ft = "N/A",Ofp_Fs = "N/A",Ofp_Fo = "N/A",
            Ofp_Tt = "N/A",Ofp_To = "N/A",Ofp_Time = "N/A",Ofp_CRC,

            Ofp2_Ft = "N/A",Ofp2_Fs = "N/A",Ofp2_Fo = "N/A",
            Ofp2_Tt = "N/A",Ofp2_To = "N/A",Ofp2_Time = "N/A",Ofp2_CRC,

            Ufp_Ft = "N/A",Ufp_Fs = "N/A",Ufp_Fo = "N/A",
            Ufp_Tt = "N/A",Ufp_To = "N/A",Ufp_Time = "N/A",Ufp_CRC,

            Ufp2_Ft = "N/A",Ufp2_Fs = "N/A",Ufp2_Fo = "N/A",
            Ufp2_Tt = "N/A",Ufp2_To = "N/A",Ufp2_Time = "N/A",Ufp2_CRC;

    /**
     * Reads only characters 6 to 10 of the frame. Unlike the group parsers it has no try/catch, so
     * a null value, a string shorter than 10 characters or a rejected number throws to the caller
     * and leaves the previous state unchanged.
     */
    public void parseCheckState(String value) {
        AppLog.d("BleStoreSelfTestBean,parseCheckState=" + value);
        // The helper's result goes straight into Integer.parseInt, so it must be a plain decimal
        // integer string or a NumberFormatException escapes.
        this.Self_CheckState = Integer.parseInt(LocalUtils.unit16TO10_int(value.substring(6, 10)));
    }

    public int getSelf_CheckState() {
        return Self_CheckState;
    }

    public void setSelf_CheckState(int self_CheckState) {
        Self_CheckState = self_CheckState;
    }

    /**
     * 电网检测  过压
     */
    public void parseOvp1(String value) {
            // The frame needs at least 40 characters: a skipped 6-character prefix, five
            // 4-character slots (6-10, 10-14, 14-18, 18-22, 22-26), one 4-character slot at 26-30
            // and five 2-character slots ending at 40, so 6+20+4+10=40.
            try {
                AppLog.d("parseOvp1="+value);
                // The first three readings get set1PointData applied on top of the integer
                // conversion; Tt and To below store the converted text without that step.
                this.Ovp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
                AppLog.d("Ovp_Vt="+Ovp_Vt);
                this.Ovp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
                AppLog.d("Ovp_Vs="+Ovp_Vs);
                this.Ovp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
                AppLog.d("Ovp_Vo="+Ovp_Vo);
                this.Ovp_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
                AppLog.d("Ovp_Tt="+Ovp_Tt);
                this.Ovp_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
                AppLog.d("Ovp_To="+Ovp_To);
                // A value of ffff in the slot at 26-30 marks an absent timestamp. The check
                // ignores case, so FFFF also matches, and in that case the five 2-character slots
                // after it are never read.
                if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                    Ovp_Time = "N/A";
                } else {
                    // Each of the six slots, split 4+2+2+2+2+2, is converted separately and joined
                    // as A.B.C  D:E:F with two spaces between date and time. Concatenation runs
                    // left to right, so a failure in any slot leaves Ovp_Time at its old value.
                    // For example, a 30-character frame without ffff throws at substring(30, 32)
                    // after every other field was updated.
                    Ovp_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32))
                            + "." + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36))
                            + ":" + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
                }
                AppLog.d("Ovp_Time="+Ovp_Time);
            }catch (Exception E){
                // Any exception, including a null or too-short value, is only logged and the
                // method returns normally. Fields assigned before the failure keep their new
                // values and later ones keep their old ones, so a caller cannot detect a failed
                // parse from the return.
                AppLog.e(E.toString());
            }
    }

    /**
     * 电网检测  过压
     */
    public void parseOvp2(String value) {
        // Same offsets, formatting and failure handling as parseOvp1, but it writes only the Ovp10
        // fields, so frames for the two groups never overwrite each other.
        try {
            AppLog.d("parseOvp2="+value);
            this.Ovp10_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ovp10_Vt="+Ovp10_Vt);
            this.Ovp10_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ovp10_Vs="+Ovp10_Vs);
            this.Ovp10_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ovp10_Vo="+Ovp10_Vo);
            this.Ovp10_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ovp10_Tt="+Ovp10_Tt);
            this.Ovp10_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ovp10_To="+Ovp10_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ovp10_Time = "N/A";
            } else {
                Ovp10_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ovp10_Time="+Ovp10_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  低压
     */
    public void parseUvp1(String value) {
        // Same layout as parseOvp1: offsets 6, 10 and 14 go through set1PointData, 18 and 22 are
        // stored as converted, and 26 to 40 form the timestamp unless 26-30 holds ffff. Results go
        // to the Uvp fields.
        try {
            AppLog.d("parseUvp1="+value);
            this.Uvp_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Uvp_Vt="+Uvp_Vt);
            this.Uvp_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Uvp_Vs="+Uvp_Vs);
            this.Uvp_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Uvp_Vo="+Uvp_Vo);
            this.Uvp_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Uvp_Tt="+Uvp_Tt);
            this.Uvp_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Uvp_To="+Uvp_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp_Time = "N/A";
            } else {
                Uvp_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32))
                        + "." + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36))
                        + ":" + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Uvp_Time="+Uvp_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  低压
     */
    public void parseUvp2(String value) {
        // Identical to parseUvp1 except that results land in the Uvp2 fields. An exception stops
        // assignment at the failing field and is only logged.
        try {
            AppLog.d("parseUvp2="+value);
            this.Uvp2_Vt = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Uvp2_Vt="+Uvp2_Vt);
            this.Uvp2_Vs = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Uvp2_Vs="+Uvp2_Vs);
            this.Uvp2_Vo = LocalUtils.set1PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Uvp2_Vo="+Uvp2_Vo);
            this.Uvp2_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Uvp2_Tt="+Uvp2_Tt);
            this.Uvp2_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Uvp2_To="+Uvp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp2_Time = "N/A";
            } else {
                Uvp2_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Uvp2_Time="+Uvp2_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  过频  频率两位小数
     */
    public void parseOfp1(String value) {
        // Uses the same character offsets as the voltage parsers, but the three readings at 6, 10
        // and 14 pass through set2PointData instead of set1PointData. Tt, To and the timestamp are
        // handled exactly as in parseOvp1.
        try {
            AppLog.d("parseOfp1="+value);
            this.Ofp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ofp_Ft="+Ofp_Ft);
            this.Ofp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ofp_Fs="+Ofp_Fs);
            this.Ofp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ofp_Fo="+Ofp_Fo);
            this.Ofp_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ofp_Tt="+Ofp_Tt);
            this.Ofp_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ofp_To="+Ofp_To);
            // Upper-casing before a case-insensitive comparison does not change the outcome, so
            // this matches the same strings as the ffff checks in the sibling methods.
            if (value.substring(26, 30).toUpperCase().equalsIgnoreCase("FFFF")) {
                Ofp_Time = "N/A";
            } else {
                Ofp_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ofp_Time="+Ofp_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  过频  频率两位小数
     */
    public void parseOfp2(String value) {
        // Mirrors parseOfp1, using set2PointData for the first three readings and writing the Ofp2
        // fields. A frame shorter than 40 characters updates only the fields before the first
        // out-of-range substring.
        try {
            AppLog.d("parseOfp2="+value);
            this.Ofp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ofp2_Ft="+Ofp2_Ft);
            this.Ofp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ofp2_Fs="+Ofp2_Fs);
            this.Ofp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ofp2_Fo="+Ofp2_Fo);
            this.Ofp2_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ofp2_Tt="+Ofp2_Tt);
            this.Ofp2_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ofp2_To="+Ofp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ofp2_Time = "N/A";
            } else {
                Ofp2_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ofp2_Time="+Ofp2_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  低频
     */
    public void parseUfp1(String value) {
        // Same frame layout and set2PointData formatting as parseOfp1, writing the Ufp fields.
        try {
            AppLog.d("parseUfp1="+value);
            this.Ufp_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ufp_Ft="+Ufp_Ft);
            this.Ufp_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ufp_Fs="+Ufp_Fs);
            this.Ufp_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ufp_Fo="+Ufp_Fo);
            this.Ufp_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ufp_Tt="+Ufp_Tt);
            this.Ufp_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ufp_To="+Ufp_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp_Time = "N/A";
            } else {
                Ufp_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ufp_Time="+Ufp_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * 电网检测  低频
     */
    public void parseUfp2(String value) {
        // Matches parseUfp1 field for field but writes the Ufp2 group. Like the other group
        // parsers, it never touches the group's CRC field.
        try {
            AppLog.d("parseUfp2="+value);
            this.Ufp2_Ft = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ufp2_Ft="+Ufp2_Ft);
            this.Ufp2_Fs = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ufp2_Fs="+Ufp2_Fs);
            this.Ufp2_Fo = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ufp2_Fo="+Ufp2_Fo);
            this.Ufp2_Tt = LocalUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ufp2_Tt="+Ufp2_Tt);
            this.Ufp2_To = LocalUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ufp2_To="+Ufp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp2_Time = "N/A";
            } else {
                Ufp2_Time = LocalUtils.unit16TO10Add0(value.substring(26, 30)) + "." + LocalUtils.unit16TO10Add0(value.substring(30, 32)) + "."
                        + LocalUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + LocalUtils.unit16TO10Add0(value.substring(34, 36)) + ":"
                        + LocalUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + LocalUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ufp2_Time="+Ufp2_Time);
        }catch (Exception E){
            AppLog.e(E.toString());
        }
    }

    /**
     * Returns what the last completed step of parseOvp1, or setOvp_Vt, stored, or "N/A" if neither
     * has run.
     */
    public String getOvp_Vt() {
        return Ovp_Vt;
    }

    /**
     * Setters bypass parsing, so any string, null included, can be stored here and is returned
     * unchanged by the getter.
     */
    public void setOvp_Vt(String ovp_Vt) {
        Ovp_Vt = ovp_Vt;
    }

    public String getOvp_Vs() {
        return Ovp_Vs;
    }

    public void setOvp_Vs(String ovp_Vs) {
        Ovp_Vs = ovp_Vs;
    }

    public String getOvp_Vo() {
        return Ovp_Vo;
    }

    public void setOvp_Vo(String ovp_Vo) {
        Ovp_Vo = ovp_Vo;
    }

    public String getOvp_Tt() {
        return Ovp_Tt;
    }

    public void setOvp_Tt(String ovp_Tt) {
        Ovp_Tt = ovp_Tt;
    }

    public String getOvp_To() {
        return Ovp_To;
    }

    public void setOvp_To(String ovp_To) {
        Ovp_To = ovp_To;
    }

    public String getOvp_Time() {
        return Ovp_Time;
    }

    public void setOvp_Time(String ovp_Time) {
        Ovp_Time = ovp_Time;
    }

    /**
     * Returns null until setOvp_CRC is called, since no parse method assigns any CRC field.
     */
    public String getOvp_CRC() {
        return Ovp_CRC;
    }

    public void setOvp_CRC(String ovp_CRC) {
        Ovp_CRC = ovp_CRC;
    }

    /**
     * Holds the set1PointData text taken from offset 6 of the frame passed to parseOvp2, not
     * parseOvp1.
     */
    public String getOvp10_Vt() {
        return Ovp10_Vt;
    }

    public void setOvp10_Vt(String ovp10_Vt) {
        Ovp10_Vt = ovp10_Vt;
    }

    public String getOvp10_Vs() {
        return Ovp10_Vs;
    }

    public void setOvp10_Vs(String ovp10_Vs) {
        Ovp10_Vs = ovp10_Vs;
    }

    public String getOvp10_Vo() {
        return Ovp10_Vo;
    }

    public void setOvp10_Vo(String ovp10_Vo) {
        Ovp10_Vo = ovp10_Vo;
    }

    public String getOvp10_Tt() {
        return Ovp10_Tt;
    }

    public void setOvp10_Tt(String ovp10_Tt) {
        Ovp10_Tt = ovp10_Tt;
    }

    public String getOvp10_To() {
        return Ovp10_To;
    }

    public void setOvp10_To(String ovp10_To) {
        Ovp10_To = ovp10_To;
    }

    public String getOvp10_Time() {
        return Ovp10_Time;
    }

    public void setOvp10_Time(String ovp10_Time) {
        Ovp10_Time = ovp10_Time;
    }

    public String getOvp10_CRC() {
        return Ovp10_CRC;
    }

    public void setOvp10_CRC(String ovp10_CRC) {
        Ovp10_CRC = ovp10_CRC;
    }

    /**
     * Filled from offset 6 of the frame given to parseUvp1, formatted with set1PointData like the
     * Ovp readings.
     */
    public String getUvp_Vt() {
        return Uvp_Vt;
    }

    public void setUvp_Vt(String uvp_Vt) {
        Uvp_Vt = uvp_Vt;
    }

    public String getUvp_Vs() {
        return Uvp_Vs;
    }

    public void setUvp_Vs(String uvp_Vs) {
        Uvp_Vs = uvp_Vs;
    }

    public String getUvp_Vo() {
        return Uvp_Vo;
    }

    public void setUvp_Vo(String uvp_Vo) {
        Uvp_Vo = uvp_Vo;
    }

    public String getUvp_Tt() {
        return Uvp_Tt;
    }

    public void setUvp_Tt(String uvp_Tt) {
        Uvp_Tt = uvp_Tt;
    }

    public String getUvp_To() {
        return Uvp_To;
    }

    public void setUvp_To(String uvp_To) {
        Uvp_To = uvp_To;
    }

    /**
     * Either the joined timestamp text, or "N/A" when the frame had ffff at 26-30 or no parse has
     * run. After a failed parse it can also be the value from an earlier frame.
     */
    public String getUvp_Time() {
        return Uvp_Time;
    }

    public void setUvp_Time(String uvp_Time) {
        Uvp_Time = uvp_Time;
    }

    public String getUvp_CRC() {
        return Uvp_CRC;
    }

    public void setUvp_CRC(String uvp_CRC) {
        Uvp_CRC = uvp_CRC;
    }

    /**
     * Filled only by parseUvp2 or its setter; parseUvp1 never writes the Uvp2 group.
     */
    public String getUvp2_Vt() {
        return Uvp2_Vt;
    }

    public void setUvp2_Vt(String uvp2_Vt) {
        Uvp2_Vt = uvp2_Vt;
    }

    public String getUvp2_Vs() {
        return Uvp2_Vs;
    }

    public void setUvp2_Vs(String uvp2_Vs) {
        Uvp2_Vs = uvp2_Vs;
    }

    public String getUvp2_Vo() {
        return Uvp2_Vo;
    }

    public void setUvp2_Vo(String uvp2_Vo) {
        Uvp2_Vo = uvp2_Vo;
    }

    public String getUvp2_Tt() {
        return Uvp2_Tt;
    }

    public void setUvp2_Tt(String uvp2_Tt) {
        Uvp2_Tt = uvp2_Tt;
    }

    public String getUvp2_To() {
        return Uvp2_To;
    }

    public void setUvp2_To(String uvp2_To) {
        Uvp2_To = uvp2_To;
    }

    public String getUvp2_Time() {
        return Uvp2_Time;
    }

    public void setUvp2_Time(String uvp2_Time) {
        Uvp2_Time = uvp2_Time;
    }

    public String getUvp2_CRC() {
        return Uvp2_CRC;
    }

    public void setUvp2_CRC(String uvp2_CRC) {
        Uvp2_CRC = uvp2_CRC;
    }

    /**
     * Holds the set2PointData text from offset 6 of the frame given to parseOfp1.
     */
    public String getOfp_Ft() {
        return Ofp_Ft;
    }

    public void setOfp_Ft(String ofp_Ft) {
        Ofp_Ft = ofp_Ft;
    }

    public String getOfp_Fs() {
        return Ofp_Fs;
    }

    public void setOfp_Fs(String ofp_Fs) {
        Ofp_Fs = ofp_Fs;
    }

    public String getOfp_Fo() {
        return Ofp_Fo;
    }

    public void setOfp_Fo(String ofp_Fo) {
        Ofp_Fo = ofp_Fo;
    }

    /**
     * Stores the unit16TO10_int text from offset 18 as is, with no point-formatting helper
     * applied.
     */
    public String getOfp_Tt() {
        return Ofp_Tt;
    }

    public void setOfp_Tt(String ofp_Tt) {
        Ofp_Tt = ofp_Tt;
    }

    public String getOfp_To() {
        return Ofp_To;
    }

    public void setOfp_To(String ofp_To) {
        Ofp_To = ofp_To;
    }

    public String getOfp_Time() {
        return Ofp_Time;
    }

    public void setOfp_Time(String ofp_Time) {
        Ofp_Time = ofp_Time;
    }

    public String getOfp_CRC() {
        return Ofp_CRC;
    }

    public void setOfp_CRC(String ofp_CRC) {
        Ofp_CRC = ofp_CRC;
    }

    /**
     * Written only by parseOfp2 or its setter, independent of the Ofp group.
     */
    public String getOfp2_Ft() {
        return Ofp2_Ft;
    }

    public void setOfp2_Ft(String ofp2_Ft) {
        Ofp2_Ft = ofp2_Ft;
    }

    public String getOfp2_Fs() {
        return Ofp2_Fs;
    }

    public void setOfp2_Fs(String ofp2_Fs) {
        Ofp2_Fs = ofp2_Fs;
    }

    public String getOfp2_Fo() {
        return Ofp2_Fo;
    }

    public void setOfp2_Fo(String ofp2_Fo) {
        Ofp2_Fo = ofp2_Fo;
    }

    public String getOfp2_Tt() {
        return Ofp2_Tt;
    }

    public void setOfp2_Tt(String ofp2_Tt) {
        Ofp2_Tt = ofp2_Tt;
    }

    public String getOfp2_To() {
        return Ofp2_To;
    }

    public void setOfp2_To(String ofp2_To) {
        Ofp2_To = ofp2_To;
    }

    public String getOfp2_Time() {
        return Ofp2_Time;
    }

    public void setOfp2_Time(String ofp2_Time) {
        Ofp2_Time = ofp2_Time;
    }

    public String getOfp2_CRC() {
        return Ofp2_CRC;
    }

    public void setOfp2_CRC(String ofp2_CRC) {
        Ofp2_CRC = ofp2_CRC;
    }

    /**
     * Holds the set2PointData text from offset 6 of the frame given to parseUfp1.
     */
    public String getUfp_Ft() {
        return Ufp_Ft;
    }

    public void setUfp_Ft(String ufp_Ft) {
        Ufp_Ft = ufp_Ft;
    }

    public String getUfp_Fs() {
        return Ufp_Fs;
    }

    public void setUfp_Fs(String ufp_Fs) {
        Ufp_Fs = ufp_Fs;
    }

    public String getUfp_Fo() {
        return Ufp_Fo;
    }

    public void setUfp_Fo(String ufp_Fo) {
        Ufp_Fo = ufp_Fo;
    }

    public String getUfp_Tt() {
        return Ufp_Tt;
    }

    public void setUfp_Tt(String ufp_Tt) {
        Ufp_Tt = ufp_Tt;
    }

    public String getUfp_To() {
        return Ufp_To;
    }

    public void setUfp_To(String ufp_To) {
        Ufp_To = ufp_To;
    }

    /**
     * Same rules as the other timestamp getters: "N/A" for an ffff marker or no parse, otherwise
     * the A.B.C  D:E:F text.
     */
    public String getUfp_Time() {
        return Ufp_Time;
    }

    public void setUfp_Time(String ufp_Time) {
        Ufp_Time = ufp_Time;
    }

    public String getUfp_CRC() {
        return Ufp_CRC;
    }

    public void setUfp_CRC(String ufp_CRC) {
        Ufp_CRC = ufp_CRC;
    }

    /**
     * Filled only by parseUfp2 or its setter, from offset 6 of that frame.
     */
    public String getUfp2_Ft() {
        return Ufp2_Ft;
    }

    public void setUfp2_Ft(String ufp2_Ft) {
        Ufp2_Ft = ufp2_Ft;
    }

    public String getUfp2_Fs() {
        return Ufp2_Fs;
    }

    public void setUfp2_Fs(String ufp2_Fs) {
        Ufp2_Fs = ufp2_Fs;
    }

    public String getUfp2_Fo() {
        return Ufp2_Fo;
    }

    public void setUfp2_Fo(String ufp2_Fo) {
        Ufp2_Fo = ufp2_Fo;
    }

    public String getUfp2_Tt() {
        return Ufp2_Tt;
    }

    public void setUfp2_Tt(String ufp2_Tt) {
        Ufp2_Tt = ufp2_Tt;
    }

    public String getUfp2_To() {
        return Ufp2_To;
    }

    public void setUfp2_To(String ufp2_To) {
        Ufp2_To = ufp2_To;
    }

    public String getUfp2_Time() {
        return Ufp2_Time;
    }

    public void setUfp2_Time(String ufp2_Time) {
        Ufp2_Time = ufp2_Time;
    }

    /**
     * Like the other CRC accessors, returns null unless setUfp2_CRC has stored a value.
     */
    public String getUfp2_CRC() {
        return Ufp2_CRC;
    }

    public void setUfp2_CRC(String ufp2_CRC) {
        Ufp2_CRC = ufp2_CRC;
    }
}
