/*
 * Holds the grid self-test results read from a device: a check state plus eight groups of
 * protection readings, four voltage groups (Ovp, Ovp10, Uvp, Uvp2) and four frequency groups (Ofp,
 * Ofp2, Ufp, Ufp2). Each group parser takes one hex-text response and skips its first six
 * characters. It cuts four-character fields from offsets 6 to 26 and a 14-character timestamp from
 * 26 to 40, then passes each piece through BleUtils helpers and stores the results in that group's
 * fields. The parsers share no state, so they may be called in any order, and each call writes
 * only its own group. Getters and setters expose every field directly with no checks.
 */
package com.norverio.localconnection.wifi.bean;

import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;

/**
 * Wifi(电网电压保护，以及电网频率保护读取) Bean
 */
public class WifiGridSelfTestBean {

    /**
     * Stays 0 until parseCheckState or the setter assigns it, so a real state of 0 cannot be told
     * apart from one that was never read.
     */
    private int Self_CheckState;    //自检状态

    /**
     * Fields of the first Ovp group, filled only by parseOvp1. Vt, Vs and Vo go through
     * set1PointData, while Tt and To keep the plain string from unit16TO10_int. Until parsing
     * reaches a field, it reads N/A.
     */
    private String Ovp_Vt = DefaultTag; //跳闸保护电压阈值
    private String Ovp_Vs = DefaultTag; //跳闸保护电压值
    private String Ovp_Vo = DefaultTag; //跳闸保护电压偏差
    private String Ovp_Tt = DefaultTag; //跳闸保护时间阈值
    private String Ovp_To = DefaultTag; //跳闸保护时间偏差
    private String Ovp_Time = DefaultTag;   //记录电网跳闸最近发生的时间(年月日时分秒)
    /**
     * No parse method writes any of the eight CRC fields, so each stays null unless its setter is
     * called, and callers of a CRC getter must handle null.
     */
    private String Ovp_CRC;

    /**
     * Second Ovp group, filled only by parseOvp2 with the same offsets and conversions as the
     * first group.
     */
    private String Ovp10_Vt = DefaultTag;   //跳闸保护电压阈值
    private String Ovp10_Vs = DefaultTag;   //跳闸保护电压值
    private String Ovp10_Vo = DefaultTag;   //跳闸保护电压偏差
    private String Ovp10_Tt = DefaultTag;   //跳闸保护时间阈值
    private String Ovp10_To = DefaultTag;   //跳闸保护时间偏差
    private String Ovp10_Time = DefaultTag; //记录电网跳闸最近发生的时间(年月日时分秒)
    private String Ovp10_CRC;

    /**
     * First Uvp group, filled only by parseUvp1 with the same layout and set1PointData handling as
     * the Ovp groups.
     */
    private String Uvp_Vt = DefaultTag; //跳闸保护电压阈值
    private String Uvp_Vs = DefaultTag; //跳闸保护电压值
    private String Uvp_Vo = DefaultTag; //跳闸保护电压偏差
    private String Uvp_Tt = DefaultTag; //跳闸保护时间阈值
    private String Uvp_To = DefaultTag; //跳闸保护时间偏差
    private String Uvp_Time = DefaultTag;   //记录电网跳闸最近发生的时间(年月日时分秒)
    private String Uvp_CRC;

    /**
     * Second Uvp group, filled only by parseUvp2.
     */
    private String Uvp2_Vt = DefaultTag;    //跳闸保护电压阈值
    private String Uvp2_Vs = DefaultTag;    //跳闸保护电压值
    private String Uvp2_Vo = DefaultTag;    //跳闸保护电压偏差
    private String Uvp2_Tt = DefaultTag;    //跳闸保护时间阈值
    private String Uvp2_To = DefaultTag;    //跳闸保护时间偏差
    private String Uvp2_Time = DefaultTag;  //记录电网跳闸最近发生的时间(年月日时分秒)
    private String Uvp2_CRC;

    /**
     * First Ofp group, filled only by parseOfp1. Ft, Fs and Fo go through set2PointData instead of
     * set1PointData, while Tt and To keep the plain converted string.
     */
    private String Ofp_Ft = DefaultTag; //跳闸保护频率阈值
    private String Ofp_Fs = DefaultTag; //跳闸保护频率值
    private String Ofp_Fo = DefaultTag; //跳闸保护频率偏差
    private String Ofp_Tt = DefaultTag; //跳闸保护时间阈值
    private String Ofp_To = DefaultTag; //跳闸保护时间偏差
    private String Ofp_Time = DefaultTag;   //记录电网频率跳闸最近发生的时间(年月日时分秒)
    private String Ofp_CRC;

    /**
     * Second Ofp group, filled only by parseOfp2 with the same conversions as the first Ofp group.
     */
    private String Ofp2_Ft = DefaultTag;    //跳闸保护频率阈值
    private String Ofp2_Fs = DefaultTag;    //跳闸保护频率值
    private String Ofp2_Fo = DefaultTag;    //跳闸保护频率偏差
    private String Ofp2_Tt = DefaultTag;    //跳闸保护时间阈值
    private String Ofp2_To = DefaultTag;    //跳闸保护时间偏差
    private String Ofp2_Time = DefaultTag;  //记录电网频率跳闸最近发生的时间(年月日时分秒)
    private String Ofp2_CRC;

    /**
     * First Ufp group, filled only by parseUfp1, again with set2PointData for Ft, Fs and Fo.
     */
    private String Ufp_Ft = DefaultTag; //跳闸保护频率阈值
    private String Ufp_Fs = DefaultTag; //跳闸保护频率值
    private String Ufp_Fo = DefaultTag; //跳闸保护频率偏差
    private String Ufp_Tt = DefaultTag; //跳闸保护时间阈值
    private String Ufp_To = DefaultTag; //跳闸保护时间偏差
    private String Ufp_Time = DefaultTag;   //记录电网频率跳闸最近发生的时间(年月日时分秒)
    private String Ufp_CRC;

    /**
     * Second Ufp group, filled only by parseUfp2.
     */
    private String Ufp2_Ft = DefaultTag;    //跳闸保护频率阈值
    private String Ufp2_Fs = DefaultTag;    //跳闸保护频率值
    private String Ufp2_Fo = DefaultTag;    //跳闸保护频率偏差
    private String Ufp2_Tt = DefaultTag;    //跳闸保护时间阈值
    private String Ufp2_To = DefaultTag;    //跳闸保护时间偏差
    private String Ufp2_Time = DefaultTag;  //记录电网频率跳闸最近发生的时间(年月日时分秒)
    private String Ufp2_CRC;
    /**
     * Shared placeholder: the starting value of every parsed String field and the Time value
     * whenever the year slot reads ffff. It is a compile-time constant, so the instance field
     * initializers above can use it before its declaration.
     */
    private static final String DefaultTag = "N/A";

    /**
     * Reads only the four characters at offsets 6 to 10. Unlike the group parsers, it has no
     * try/catch. A null value throws NullPointerException, a value shorter than 10 characters
     * throws StringIndexOutOfBoundsException, and a string Integer.parseInt rejects throws
     * NumberFormatException. Each of these reaches the caller and leaves Self_CheckState
     * unchanged.
     */
    public void parseCheckState(String value) {
        AppLog.d("WifiGridSelfTestBean,parseCheckState=" + value);
        String checkStateStr = value.substring(6, 10);
        // unit16TO10_int returns a String, so Integer.parseInt turns it into the int kept here.
        Self_CheckState = Integer.parseInt(BleUtils.unit16TO10_int(checkStateStr));
    }

    public int getSelf_CheckState() {
        return Self_CheckState;
    }

    public void setSelf_CheckState(int self_CheckState) {
        Self_CheckState = self_CheckState;
    }

    /**
     * Parses one Ovp response by character offset. Offsets 0 to 6 are ignored. Then come 6-10 Vt,
     * 10-14 Vs, 14-18 Vo, 18-22 Tt and 22-26 To. The timestamp follows as a four-character year at
     * 26-30 and two characters each for month, day, hour, minute and second, ending at offset 40.
     * Value therefore needs at least 40 characters, and anything after offset 40 is ignored.
     */
    public void parseOvp1(String value) {
        try {
            AppLog.d("parseOvp1=" + value);
            // Each field is assigned as soon as it is parsed. If a later substring or conversion
            // throws, fields set before it keep their new values and the rest keep their old ones,
            // so a group can end up half updated.
            Ovp_Vt = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ovp_Vt=" + Ovp_Vt);
            Ovp_Vs = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ovp_Vs=" +Ovp_Vs);
            Ovp_Vo = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ovp_Vo=" +Ovp_Vo);
            // Tt and To skip set1PointData and are stored exactly as unit16TO10_int returns them.
            Ovp_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ovp_Tt=" +Ovp_Tt);
            Ovp_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ovp_To=" +Ovp_To);
            // Only the four-character year slot is tested. The string ffff, in any letter case,
            // sets N/A whatever the other ten timestamp characters hold.
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ovp_Time = DefaultTag;
            } else {
                // Builds the year, month and day joined by dots, then two spaces, then
                // hour:minute:second joined by colons. The slots 26-30, 30-32, 32-34, 34-36, 36-38
                // and 38-40 fill those six places in that order, each being whatever
                // unit16TO10Add0 returns for its slot.
                Ovp_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ovp_Time=" +Ovp_Time);
        } catch (Exception e) {
            // Any exception, including a null value or one shorter than 40 characters, is only
            // logged, and the caller gets no signal that parsing stopped partway.
            AppLog.e(e.toString());
        }
    }

    /**
     * Same offsets, ffff check and partial-update behaviour as parseOvp1, but writes the Ovp10
     * fields. The first six characters are not examined, so nothing here confirms the response
     * belongs to this group.
     */
    public void parseOvp2(String value) {
        try {
            AppLog.d("parseOvp2=" + value);
            Ovp10_Vt = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ovp10_Vt=" + Ovp10_Vt);
            Ovp10_Vs = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ovp10_Vs=" +Ovp10_Vs);
            Ovp10_Vo = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ovp10_Vo=" +Ovp10_Vo);
            Ovp10_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ovp10_Tt=" +Ovp10_Tt);
            Ovp10_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ovp10_To=" +Ovp10_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ovp10_Time = DefaultTag;
            } else {
                Ovp10_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ovp10_Time=" +Ovp10_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same layout and set1PointData handling as parseOvp1, writing the Uvp fields. A failure part
     * way leaves earlier Uvp fields updated and later ones as they were.
     */
    public void parseUvp1(String value) {
        try {
            AppLog.d("parseUvp1=" + value);
            Uvp_Vt = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Uvp_Vt=" + Uvp_Vt);
            Uvp_Vs = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Uvp_Vs=" +Uvp_Vs);
            Uvp_Vo = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Uvp_Vo=" +Uvp_Vo);
            Uvp_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Uvp_Tt=" +Uvp_Tt);
            Uvp_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Uvp_To=" +Uvp_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp_Time = DefaultTag;
            } else {
                Uvp_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Uvp_Time=" +Uvp_Time);
        } catch (Exception e) {
            // Errors are only logged, as in every group parser.
            AppLog.e(e.toString());
        }
    }

    /**
     * Same layout as parseUvp1, writing the Uvp2 fields. The caller decides which response goes
     * here, since the header characters are never checked.
     */
    public void parseUvp2(String value) {
        try {
            AppLog.d("parseUvp2=" + value);
            Uvp2_Vt = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Uvp2_Vt=" + Uvp2_Vt);
            Uvp2_Vs = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Uvp2_Vs=" +Uvp2_Vs);
            Uvp2_Vo = BleUtils.set1PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Uvp2_Vo=" +Uvp2_Vo);
            Uvp2_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Uvp2_Tt=" +Uvp2_Tt);
            Uvp2_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Uvp2_To=" +Uvp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Uvp2_Time = DefaultTag;
            } else {
                Uvp2_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Uvp2_Time=" +Uvp2_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same offsets and timestamp handling as parseOvp1. Ft, Fs and Fo pass through set2PointData
     * instead of set1PointData, while Tt and To stay as unit16TO10_int returns them.
     */
    public void parseOfp1(String value) {
        try {
            AppLog.d("parseOfp1=" + value);
            Ofp_Ft = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ofp_Ft=" + Ofp_Ft);
            Ofp_Fs = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ofp_Fs=" +Ofp_Fs);
            Ofp_Fo = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ofp_Fo=" +Ofp_Fo);
            Ofp_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ofp_Tt=" +Ofp_Tt);
            Ofp_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ofp_To=" +Ofp_To);
            // Upper-casing before a case-insensitive compare gives the same outcome as the other
            // parsers: ffff and FFFF both select N/A.
            if (value.substring(26, 30).toUpperCase().equalsIgnoreCase("FFFF")) {
                Ofp_Time = DefaultTag;
            } else {
                Ofp_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ofp_Time=" +Ofp_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same as parseOfp1 but writes the Ofp2 fields, again with set2PointData for the three
     * frequency values.
     */
    public void parseOfp2(String value) {
        try {
            AppLog.d("parseOfp2=" + value);
            Ofp2_Ft = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ofp2_Ft=" + Ofp2_Ft);
            Ofp2_Fs = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ofp2_Fs=" +Ofp2_Fs);
            Ofp2_Fo = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ofp2_Fo=" +Ofp2_Fo);
            Ofp2_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ofp2_Tt=" +Ofp2_Tt);
            Ofp2_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ofp2_To=" +Ofp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ofp2_Time = DefaultTag;
            } else {
                Ofp2_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ofp2_Time=" +Ofp2_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same offsets and set2PointData handling as parseOfp1, writing the Ufp fields.
     */
    public void parseUfp1(String value) {
        try {
            AppLog.d("parseUfp1=" + value);
            Ufp_Ft = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ufp_Ft=" + Ufp_Ft);
            Ufp_Fs = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ufp_Fs=" +Ufp_Fs);
            Ufp_Fo = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ufp_Fo=" +Ufp_Fo);
            Ufp_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ufp_Tt=" +Ufp_Tt);
            Ufp_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ufp_To=" +Ufp_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp_Time = DefaultTag;
            } else {
                Ufp_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ufp_Time=" +Ufp_Time);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same as parseUfp1 but writes the Ufp2 fields. A response shorter than 40 characters updates
     * only the fields before the failing substring.
     */
    public void parseUfp2(String value) {
        try {
            AppLog.d("parseUfp2=" + value);
            Ufp2_Ft = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(6, 10)));
            AppLog.d("Ufp2_Ft=" + Ufp2_Ft);
            Ufp2_Fs = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(10, 14)));
            AppLog.d("Ufp2_Fs=" +Ufp2_Fs);
            Ufp2_Fo = BleUtils.set2PointData(BleUtils.unit16TO10_int(value.substring(14, 18)));
            AppLog.d("Ufp2_Fo=" +Ufp2_Fo);
            Ufp2_Tt = BleUtils.unit16TO10_int(value.substring(18, 22));
            AppLog.d("Ufp2_Tt=" +Ufp2_Tt);
            Ufp2_To = BleUtils.unit16TO10_int(value.substring(22, 26));
            AppLog.d("Ufp2_To=" +Ufp2_To);
            if (value.substring(26, 30).equalsIgnoreCase("ffff")) {
                Ufp2_Time = DefaultTag;
            } else {
                Ufp2_Time = BleUtils.unit16TO10Add0(value.substring(26, 30)) + "." + BleUtils.unit16TO10Add0(value.substring(30, 32)) + "." +
                        BleUtils.unit16TO10Add0(value.substring(32, 34)) + "  " + BleUtils.unit16TO10Add0(value.substring(34, 36)) + ":" +
                        BleUtils.unit16TO10Add0(value.substring(36, 38)) + ":" + BleUtils.unit16TO10Add0(value.substring(38, 40));
            }
            AppLog.d("Ufp2_Time=" +Ufp2_Time);
        } catch (Exception e) {
            // Only logged, so the Ufp2 getters may return a mix of fresh values and earlier values
            // or N/A.
            AppLog.e(e.toString());
        }
    }

    /**
     * Returns N/A until parseOvp1 gets past its Vt step, and otherwise the last parsed or set
     * value.
     */
    public String getOvp_Vt() {
        return Ovp_Vt;
    }

    /**
     * Setters store any string with no format check, and a later parseOvp1 call overwrites them
     * again.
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

    /**
     * Holds either N/A or the dotted date and colon time text built by parseOvp1, unless the
     * setter stored something else.
     */
    public String getOvp_Time() {
        return Ovp_Time;
    }

    public void setOvp_Time(String ovp_Time) {
        Ovp_Time = ovp_Time;
    }

    /**
     * Returns null unless setOvp_CRC has been called.
     */
    public String getOvp_CRC() {
        return Ovp_CRC;
    }

    public void setOvp_CRC(String ovp_CRC) {
        Ovp_CRC = ovp_CRC;
    }

    /**
     * Ovp10 accessors read the fields that only parseOvp2 or these setters write.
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

    /**
     * Either N/A, the timestamp text from parseOvp2, or a directly set value.
     */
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
     * Uvp accessors, backed by the fields that only parseUvp1 or these setters write.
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
     * Uvp2 accessors, backed by the fields that only parseUvp2 or these setters write.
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
     * Ofp accessors. Ft, Fs and Fo hold set2PointData output after parseOfp1, while Tt and To hold
     * plain unit16TO10_int output.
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

    /**
     * Null unless setOfp_CRC was called, since parseOfp1 never writes it.
     */
    public String getOfp_CRC() {
        return Ofp_CRC;
    }

    public void setOfp_CRC(String ofp_CRC) {
        Ofp_CRC = ofp_CRC;
    }

    /**
     * Ofp2 accessors, backed by the fields that only parseOfp2 or these setters write.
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
     * Ufp accessors, backed by the fields that only parseUfp1 or these setters write.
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
     * Ufp2 accessors, backed by the fields that only parseUfp2 or these setters write.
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

    /**
     * Either N/A, the timestamp text from parseUfp2, or a directly set value.
     */
    public String getUfp2_Time() {
        return Ufp2_Time;
    }

    public void setUfp2_Time(String ufp2_Time) {
        Ufp2_Time = ufp2_Time;
    }

    /**
     * Null unless setUfp2_CRC was called, since no parse method writes it.
     */
    public String getUfp2_CRC() {
        return Ufp2_CRC;
    }

    public void setUfp2_CRC(String ufp2_CRC) {
        Ufp2_CRC = ufp2_CRC;
    }
}
