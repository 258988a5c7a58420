/*
 * Holds one inverter's identity, firmware versions, location and live electrical readings, and
 * fills them in two ways. Gson maps JSON keys onto the @SerializedName fields. The set…Info and
 * set…Data methods slice fixed character positions out of a device frame string and store
 * formatted text. Several fields are written by both paths, including MCV, SN_MOD, MOD_Version,
 * TotalEnergy and currentPower, so whichever path runs last decides their value. The frame parsers
 * format readings through getInveterData and getPvUnit, and each parser catches its own
 * exceptions, so a frame too short for its offsets stops partway and keeps the fields already
 * written.
 */
package com.pelvenix.operation.api_json.bean;

import android.util.Log;

import com.pelvenix.operation.utils.Utils;
import com.google.gson.annotations.SerializedName;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient instance field, including errorDataBean and
 * errorData, so serializing an instance only succeeds if ErrorDataBean is also Serializable.
 */
public class DeviceInfoBean implements Serializable {
    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 7284564666043213254L;
    /**
     * MCV : 大CPU版本
     * SCV : 从机版本
     */
    @SerializedName("mastermcufw")
    String MCV;
    /**
     * Filled either from the JSON key kitSN or by the module branch of setBasicInfo, which stores
     * the text LocalUtils.convertHexToString returns for characters 46 to 86 of the frame.
     */
    @SerializedName("kitSN")
    String SN_MOD;
    /**
     * Filled either from the JSON key slavemcufw or by the machine branch of setBasicInfo, which
     * stores it with a "V" prefix, a dot before the last three digits, or "N/A".
     */
    @SerializedName("slavemcufw")
    String SCV;

    /**
     * 所属地址
     */
    @SerializedName("address")
    String address;

    /**
     * 昵称
     */
    @SerializedName("aliases")
    String aliases;

    /**
     * 描述
     */
    @SerializedName("comment")
    String comment;

    /**
     * 经度坐标
     */
    @SerializedName("longitude")
    Double longitude;

    /**
     * 纬度坐标
     */
    @SerializedName("latitude")
    Double latitude;
    /**
     * displayfw : 显示版本
     * street : 详细街道信息
     */
    @SerializedName("displayfw")
    String displayfw;
    /** The grid safety standard the device runs with. */
    @SerializedName("safetyType")
    String safetyType;
    /**
     * Like the other annotated fields, street is written only by Gson or its setter; no frame
     * parser touches it.
     */
    @SerializedName("street")
    String street;
    /**
     * Set from the JSON key type or by setType; no frame parser writes it.
     */
    @SerializedName("type")
    String type;

    /**
     * Log tag shared by every Log.d and Log.e call in the parsers below.
     */
    private static final String TAG = "R5DeviceInfoBean";
    /**
     * Sixteen string-current fields follow, four for each of PV inputs 1 to 4. Gson fills them
     * from JSON, and setThreeRealtimeDataByWifi overwrites them with text that ends in "A" or is
     * "N/A".
     */
    @SerializedName("pv1StrCurr1")
    String pv1StrCurr1;
    @SerializedName("pv1StrCurr2")
    String pv1StrCurr2;
    @SerializedName("pv1StrCurr3")
    String pv1StrCurr3;
    @SerializedName("pv1StrCurr4")
    String pv1StrCurr4;

    @SerializedName("pv2StrCurr1")
    String pv2StrCurr1;
    @SerializedName("pv2StrCurr2")
    String pv2StrCurr2;
    @SerializedName("pv2StrCurr3")
    String pv2StrCurr3;
    @SerializedName("pv2StrCurr4")
    String pv2StrCurr4;

    @SerializedName("pv3StrCurr1")
    String pv3StrCurr1;
    @SerializedName("pv3StrCurr2")
    String pv3StrCurr2;
    @SerializedName("pv3StrCurr3")
    String pv3StrCurr3;
    @SerializedName("pv3StrCurr4")
    String pv3StrCurr4;

    @SerializedName("pv4StrCurr1")
    String pv4StrCurr1;
    @SerializedName("pv4StrCurr2")
    String pv4StrCurr2;
    @SerializedName("pv4StrCurr3")
    String pv4StrCurr3;
    @SerializedName("pv4StrCurr4")
    String pv4StrCurr4;

    /**
     * setRealtimeData writes this with two decimal places, for example "12.34", or "N/A" when the
     * frame value is missing.
     */
    @SerializedName("todayPVEnergy")
    String TodayEnergy;
    /**
     * The same field is also read and written through getTotalPower and setTotalPower, not only
     * getTotalEnergy and setTotalEnergy.
     */
    @SerializedName("totalPVEnergy")
    String TotalEnergy;

    /**
     * The PV voltage and current fields hold text made by getInveterData when a frame is parsed.
     * Voltages carry one decimal and a "V" suffix; currents carry two decimals and an "A" suffix.
     */
    @SerializedName("pV1Volt")
    String PV1_V;
    @SerializedName("pV1Curr")
    String PV1_A;
    @SerializedName("pV2Volt")
    String PV2_V;
    @SerializedName("pV2Curr")
    String PV2_A;
    @SerializedName("pV3Volt")
    String PV3_V;
    @SerializedName("pV3Curr")
    String PV3_A;

    /**
     * Among the parsers, only setRealtimeData writes the grid voltage, current and frequency
     * fields; setRealtimeDataByWifi leaves them unchanged.
     */
    @SerializedName("rGridVolt")
    String AC1_V;
    @SerializedName("rGridCurr")
    String AC1_A;
    @SerializedName("sGridVolt")
    String AC2_V;
    @SerializedName("sGridCurr")
    String AC2_A;
    @SerializedName("tGridVolt")
    String AC3_V;
    @SerializedName("tGridCurr")
    String AC3_A;
    @SerializedName("rGridFreq")
    String AC1_Hz;
    @SerializedName("sGridFreq")
    String AC2_Hz;
    /**
     * Gson reads and writes private fields through reflection, so this key is mapped just like the
     * package-private fields above it.
     */
    @SerializedName("tGridFreq")
    private String AC3_Hz;

    /**
     * setBasicInfo stores this as the raw four-character slice 6 to 10, without any conversion.
     */
    @SerializedName("deviceType")
    private String DeviceType;
    /**
     * Filled from the JSON key kitType, or by the module branch of setBasicInfo as "V" plus the
     * set3PointData result.
     */
    @SerializedName("kitType")
    String MOD_Version;
    private String MOD_HWVersion;
    private String SN;
    private String subType;
    private String slaveNumber;
    private String CtrlHWVersion;
    private String BaudRate;
    private String PC;
    private String PF;
    private String runStatus;
    /**
     * setRealtimeData stores this as the converted text of slice 82 to 86, with no decimal point
     * or unit added.
     */
    @SerializedName("nowPower")
    String currentPower;
    private String errorCount;

    public DeviceInfoBean(String errorData) {

    }

    public DeviceInfoBean() {

    }

    public void setDeviceInfoBean(String machinInfo) {
    }


    /**
     * 机器端信息
     */
    public void setBasicInfo(String data, boolean isKitSN) {
        // One method serves two frame layouts. With isKitSN true it parses the machine frame:
        // device type, sub type, protocol version, serial, product code, firmware and hardware
        // versions. With isKitSN false it parses the module frame: module serial and module
        // versions. Both branches read the slice at 4 to 6 only for logging. The machine branch
        // needs at least 122 characters and the module branch at least 134; a shorter string
        // throws and is caught below.
        try {
            if (isKitSN) {
                Log.d(TAG, "basicInfo=" + data);
                String price = data.substring(4, 6);
                Log.d(TAG, "infoLength=" + price);
                Log.d(TAG, "length=" + LocalUtils.unit16TO10_int(price));
                // Kept as the raw slice because getDeviceType returns exactly these four
                // characters.
                DeviceType = data.substring(6, 10);
                Log.d(TAG, "DeviceType=" + DeviceType);
                subType = LocalUtils.unit16TO10_int(data.substring(10, 14));
                Log.d(TAG, "subType=" + subType);
                // Integer division keeps only the thousands and above, so converted text "3005"
                // becomes "3". Non-numeric text makes Integer.valueOf throw, which ends the parse
                // at this step.
                subType = (Integer.valueOf(subType) / 1000) + "";
                String commProVersion = LocalUtils.unit16TO10_int(data.substring(14, 18));
                // Stored as "STV" followed by whatever set3PointData returns for the converted
                // slice.
                CommProVersion = "STV" + LocalUtils.set3PointData(commProVersion);
                Log.d(TAG, "CommProVersion=" + CommProVersion);
                // The serial and the product code (PC) are each 40-character slices, 18 to 58 and
                // 58 to 98, decoded by LocalUtils.convertHexToString.
                String snCode = data.substring(18, 58);
                SN = LocalUtils.convertHexToString(snCode);
                Log.d(TAG, "SN=" + SN);
                Log.d(TAG, "snCode=" + snCode);
                String pcCode = data.substring(58, 98);
                PC = LocalUtils.convertHexToString(pcCode);
                Log.d(TAG, "PC=" + PC);
                Log.d(TAG, "pcCode=" + pcCode);
                String dv = LocalUtils.unit16TO10_int(data.substring(98, 102));
                // Stored as "V" plus the set3PointData result, like CommProVersion but with a
                // different prefix.
                DV = "V" + LocalUtils.set3PointData(dv);
                Log.d(TAG, "DV1=" + dv);
                Log.d(TAG, "DV=" + LocalUtils.unit16TO10_int(dv));
                String mcv1 = data.substring(102, 106);
                MCV = LocalUtils.unit16TO10_int(mcv1) + "";// 大CPU版本
                Log.d(TAG, "MCV1=" + mcv1);
                Log.d(TAG, "MCV=" + LocalUtils.unit16TO10_int(mcv1));
                // The raw slice is compared in upper case, so "ffff" also gives "N/A". Otherwise a
                // dot goes before the last three digits: converted "1234" becomes "V1.234" and
                // "123" becomes "V0.123".
                if (mcv1.toUpperCase().equals("FFFF")) {
                    MCV = "N/A";
                } else {
                    if (MCV.length() >= 3)
                        MCV = "V" + (MCV.length() > 3 ? MCV.substring(0, MCV.length() - 3) : "0") + "."
                                + MCV.substring(MCV.length() - 3, MCV.length());
                }
                String scv1 = data.substring(106, 110);
                // The "V" is added before the split, so the length checks below count it.
                // Converted "1234" becomes "V1234" (length 5), which is cut into "V1" + "." +
                // "234". Converted "123" becomes "V123" (length 4), which turns into "V0.123".
                SCV = "V" + LocalUtils.unit16TO10_int(scv1);// 从机版本
                if (scv1.toUpperCase().equals("FFFF")) {
                    SCV = "N/A";
                } else {
                    if (SCV.length() >= 4)
                        SCV = (SCV.length() > 4 ? SCV.substring(0, SCV.length() - 3) : "V0") + "."
                                + SCV.substring(SCV.length() - 3, SCV.length());
                }
                Log.d(TAG, "SCV1=" + scv1);
                Log.d(TAG, "SCV=" + LocalUtils.unit16TO10_int(scv1));
                String dispHWVerison1 = data.substring(110, 114);
                // The display, control and power hardware versions are stored as converted text
                // with no prefix or dot.
                DispHWVersion = LocalUtils.unit16TO10_int(dispHWVerison1) + "";
                Log.d(TAG, "DispHWVersion1=" + dispHWVerison1);
                Log.d(TAG, "DispHWVersion=" + LocalUtils.unit16TO10_int(dispHWVerison1));
                String ctrlHWVersion1 = data.substring(114, 118);
                CtrlHWVersion = LocalUtils.unit16TO10_int(ctrlHWVersion1) + "";
                Log.d(TAG, "CtrlHWVersion1=" + ctrlHWVersion1);
                Log.d(TAG, "CtrlHWVersion=" + LocalUtils.unit16TO10_int(ctrlHWVersion1));
                String powerHWVerison1 = data.substring(118, 122);
                PowerHWVersion = LocalUtils.unit16TO10_int(powerHWVerison1) + "";
                Log.d(TAG, "PowerHWVersion1=" + powerHWVerison1);
                Log.d(TAG, "PowerHWVersion=" + LocalUtils.unit16TO10_int(powerHWVerison1));
            } else {
                // In the module frame, the CCID slice 6 to 46 and the PC_MOD slice 86 to 126 are
                // only logged and never stored.
                String length = data.substring(4, 6);
                Log.d(TAG, "infoLength=" + length);
                Log.d(TAG, "length=" + LocalUtils.unit16TO10_int(length));
                Log.d(TAG, "CCID=" + data.substring(6, 46));
                String sN_MOD1 = data.substring(46, 86);
                SN_MOD = LocalUtils.convertHexToString(sN_MOD1);
                Log.d(TAG, "sN_MOD=" + sN_MOD1);
                Log.d(TAG, "SN_MOD=" + SN_MOD);
                Log.d(TAG, "PC_MOD=" + data.substring(86, 126));
                String mOD_Version = LocalUtils.unit16TO10_int(data.substring(126, 130));
                MOD_Version = "V" + LocalUtils.set3PointData(mOD_Version);
                Log.d(TAG, "MOD_Version1=" + mOD_Version);
                Log.d(TAG, "MOD_Version=" + MOD_Version);
                // Unlike MOD_Version, the hardware version gets no "V" prefix.
                String mOD_HWVersion = LocalUtils.unit16TO10_int(data.substring(130, 134));
                MOD_HWVersion = LocalUtils.set3PointData(mOD_HWVersion);
                Log.d(TAG, "MOD_HWVersion1=" + mOD_HWVersion);
                Log.d(TAG, "MOD_HWVersion=" + MOD_HWVersion);
            }
        } catch (Exception e) {
            // Any failure, such as an index past the end of the string or a number that cannot be
            // parsed, also calls Utils.toast with "data error". Fields assigned before the failure
            // keep their new values.
            e.printStackTrace();
            Utils.toast("data error");
        }
    }


    /**
     * Parses a subset of the layout setRealtimeData reads, at the same offsets: the run status and
     * three PV voltage and current pairs. The converted length at 4 to 6 is discarded. The fault
     * slice 10 to 34 is only logged.
     */
    public void setRealtimeDataByWifi(String realtimeData) {
        try {
            String price = realtimeData.substring(4, 6);
            LocalUtils.unit16TO10_int(price);
            Log.d(TAG, "realtimeData=" + realtimeData);

            // 状态
            String status = realtimeData.substring(6, 10);
            runStatus = LocalUtils.unit16TO10_int(status) + "";
            Log.d(TAG, "runStatus=" + runStatus);

            String FaultMSG = realtimeData.substring(10, 34);
            Log.d(TAG, "FaultMSG=" + FaultMSG);
            // PV1
            String pv1v = realtimeData.substring(34, 38);
            Log.d(TAG, "pv1v=" + pv1v);
            PV1_V = getInveterData(pv1v, "V");
            Log.d(TAG, "PV1_V=" + PV1_V);

            String pv1a = realtimeData.substring(38, 42);
            Log.d(TAG, "pv1a=" + pv1a);
            PV1_A = getInveterData(pv1a, "A");
            Log.d(TAG, "PV1_A=" + PV1_A);
            // PV2
            String pv2v = realtimeData.substring(46, 50);
            Log.d(TAG, "pv2v=" + pv2v);
            PV2_V = getInveterData(pv2v, "V");
            Log.d(TAG, "PV2_V...=" + PV2_V);

            String pv2a = realtimeData.substring(50, 54);
            Log.d(TAG, "pv2a=" + pv2a);
            PV2_A = getInveterData(pv2a, "A");
            Log.d(TAG, "PV2_A...=" + PV2_A);
            // PV3
            String pv3v = realtimeData.substring(58, 62);
            Log.d(TAG, "pv3v=" + pv3v);
            PV3_V = getInveterData(pv3v, "V");
            Log.d(TAG, "pv2v=" + pv2v);

            String pv3a = realtimeData.substring(62, 66);
            Log.d(TAG, "pv3a=" + pv3a);
            PV3_A = getInveterData(pv3a, "A");
            Log.d(TAG, "PV3_A=" + PV3_A);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception=" + e);
        }
    }

    /**
     * Reads the full realtime frame in a fixed order: status, PV1 to PV3, power, PF, three grid
     * phases, today's energy and total energy. The input needs at least 210 characters. A shorter
     * string throws at the first slice past its end, which leaves every later field unchanged.
     */
    public void setRealtimeData(String realtimeData) {
        try {
            String price = realtimeData.substring(4, 6);
            LocalUtils.unit16TO10_int(price);
            Log.d(TAG, "realtimeData=" + realtimeData);
            Log.d(TAG, "OtherinfoLength=" + price);
            // 状态
            String status = realtimeData.substring(6, 10);
            runStatus = LocalUtils.unit16TO10_int(status) + "";
            Log.d(TAG, "runStatus=" + runStatus);
            // PV1
            String pv1v = realtimeData.substring(34, 38);
            Log.d(TAG, "pv1v=" + pv1v);
            PV1_V = getInveterData(pv1v, "V");
            Log.d(TAG, "PV1_V=" + PV1_V);
            String pv1a = realtimeData.substring(38, 42);
            Log.d(TAG, "pv1a=" + pv1a);
            PV1_A = getInveterData(pv1a, "A");
            Log.d(TAG, "PV1_A=" + PV1_A);
            // PV2
            String pv2v = realtimeData.substring(46, 50);
            Log.d(TAG, "pv2v=" + pv2v);
            PV2_V = getInveterData(pv2v, "V");
            Log.d(TAG, "PV2_V...=" + PV2_V);

            String pv2a = realtimeData.substring(50, 54);
            Log.d(TAG, "pv2a=" + pv2a);
            PV2_A = getInveterData(pv2a, "A");
            Log.d(TAG, "PV2_A...=" + PV2_A);
            // PV3
            String pv3v = realtimeData.substring(58, 62);
            Log.d(TAG, "pv3v=" + pv3v);
            PV3_V = getInveterData(pv3v, "V");
            Log.d(TAG, "pv2v=" + pv2v);

            String pv3a = realtimeData.substring(62, 66);
            Log.d(TAG, "pv3a=" + pv3a);
            PV3_A = getInveterData(pv3a, "A");
            Log.d(TAG, "PV3_A=" + PV3_A);
            // 功率
            String power = realtimeData.substring(82, 86);
            Log.d(TAG, "power=" + power);
            currentPower = LocalUtils.unit16TO10_int(power);
            Log.d(TAG, "currentPower=" + currentPower);

            // PF, like currentPower, is stored as converted text without scaling.
            PF = LocalUtils.unit16TO10_int(realtimeData.substring(90, 94));
            Log.d(TAG, "PF=" + PF);
            // Each grid phase is a 24-character group starting at 94, 118 and 142. Voltage,
            // current and frequency are read from its first twelve characters, four each;
            // frequencies use the two-decimal branch of getInveterData, so "5000" becomes
            // "50.00Hz".
            String ac1v = realtimeData.substring(94, 98);
            Log.d(TAG, "ac1v=" + ac1v);
            AC1_V = getInveterData(ac1v, "V");
            Log.d(TAG, "AC1_V...=" + AC1_V);
            String ac1a = realtimeData.substring(98, 102);
            Log.d(TAG, "ac1a=" + ac1a);
            AC1_A = getInveterData(ac1a, "A");
            Log.d(TAG, "AC1_A...=" + AC1_A);

            String ac1hz = realtimeData.substring(102, 106);
            Log.d(TAG, "ac1hz=" + ac1hz);
            AC1_Hz = getInveterData(ac1hz, "Hz");
            Log.d(TAG, "AC1_Hz...=" + AC1_Hz);

            String ac2v = realtimeData.substring(118, 122);
            Log.d(TAG, "ac2v=" + ac2v);
            AC2_V = getInveterData(ac2v, "V");
            Log.d(TAG, "AC2_V...=" + AC2_V);

            String ac2a = realtimeData.substring(122, 126);
            Log.d(TAG, "ac2a=" + ac2a);
            AC2_A = getInveterData(ac2a, "A");
            Log.d(TAG, "AC2_A...=" + AC2_A);

            String ac2hz = realtimeData.substring(126, 130);
            Log.d(TAG, "ac2hz=" + ac2hz);
            AC2_Hz = getInveterData(ac2hz, "Hz");
            Log.d(TAG, "AC2_Hz...=" + AC2_Hz);

            String ac3v = realtimeData.substring(142, 146);
            Log.d(TAG, "ac3v=" + ac3v);
            AC3_V = getInveterData(ac3v, "V");
            Log.d(TAG, "AC3_V...=" + AC3_V);

            String ac3a = realtimeData.substring(146, 150);
            Log.d(TAG, "ac3a=" + ac3a);
            AC3_A = getInveterData(ac3a, "A");
            Log.d(TAG, "AC3_A...=" + AC3_A);

            String ac3hz = realtimeData.substring(150, 154);
            Log.d(TAG, "ac3hz=" + ac3hz);
            AC3_Hz = getInveterData(ac3hz, "Hz");
            Log.d(TAG, "AC3_Hz...=" + AC3_Hz);

            // 今日发电量
            String todayEnergy = realtimeData.substring(182, 186);

            Log.d(TAG, "todayEnergy=" + todayEnergy);
            todayEnergy = LocalUtils.unit16TO10_int(todayEnergy);
            Log.d(TAG, "TodayEnergy...=" + todayEnergy);
            if ("65535".equals(todayEnergy) || "N/A".equals(todayEnergy)) {
                TodayEnergy = "N/A";
            } else {
                // Two decimal places are inserted by string position: "1234" becomes "12.34", "34"
                // becomes "0.34", "5" becomes "0.05" and "0" becomes "0.0".
                if (todayEnergy.length() > 2)
                    TodayEnergy = todayEnergy.substring(0, todayEnergy.length() - 2) + "."
                            + todayEnergy.substring(todayEnergy.length() - 2, todayEnergy.length());
                else if (todayEnergy.length() == 2)
                    TodayEnergy = "0." + todayEnergy;
                else if (todayEnergy.length() == 1) {
                    if ("0".equals(todayEnergy)) {
                        TodayEnergy = "0." + todayEnergy;
                    } else {
                        TodayEnergy = "0.0" + todayEnergy;
                    }
                }
            }

            // 总电量
            String totalEnergy = realtimeData.substring(202, 210);
            Log.d(TAG, "totalEnergy=" + totalEnergy);
            // Total energy is 8 hex characters (two words), so it can exceed 65535. The sentinel
            // check below matches the raw all-F hex, not a decoded 65535.
            totalEnergy = LocalUtils.unit16TO10_int(totalEnergy);
            if ("FFFFFFFF".equals(realtimeData.substring(202, 210).toUpperCase()) || "N/A".equals(totalEnergy)) {
                TotalEnergy = "N/A";
            } else {
                // Uses the same two-decimal rule as today's energy, so converted "123456" becomes
                // "1234.56" and "7" becomes "0.07".
                if (totalEnergy.length() > 2)
                    TotalEnergy = totalEnergy.substring(0, totalEnergy.length() - 2) + "."
                            + totalEnergy.substring(totalEnergy.length() - 2, totalEnergy.length());
                else if (totalEnergy.length() == 2)
                    TotalEnergy = "0." + totalEnergy;
                else if (totalEnergy.length() == 1) {
                    if ("0".equals(totalEnergy)) {
                        TotalEnergy = "0." + totalEnergy;
                    } else {
                        TotalEnergy = "0.0" + totalEnergy;
                    }
                }
            }
            Log.d(TAG, "TotalEnergy=" + TotalEnergy);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception=" + e);
        }
    }

    /**
     * Reads only the sixteen string currents, which lie in consecutive four-character slices from
     * 242 to 306. String k of input n starts at 242 + ((n-1)*4 + (k-1))*4; for example, PV3 string
     * 2 gives (8+1)*4 = 36, so 278. The input needs at least 306 characters.
     */
    public void setThreeRealtimeDataByWifi(String realtimeData) {
        try {
            String price = realtimeData.substring(4, 6);
            String length = LocalUtils.unit16TO10_int(price);
            Log.d(TAG, "ThreeRealtimeData=" + realtimeData);
            Log.d(TAG, "length=" + length);
            // 组串1电流
            String pv1StrCurr1 = realtimeData.substring(242, 246);
            // The local variable shadows the field of the same name, so the stored value is
            // written through this.
            pv1StrCurr1 = LocalUtils.unit16TO10_int(pv1StrCurr1);
            Log.d(TAG, "PV1组串电流1=" + pv1StrCurr1);
            // The converted text goes through set2PointData and then getPvUnit, which adds "A"
            // unless the result is "N/A".
            this.pv1StrCurr1 = getPvUnit(LocalUtils.set2PointData(pv1StrCurr1));

            String pv1StrCurr2 = realtimeData.substring(246, 250);
            pv1StrCurr2 = LocalUtils.unit16TO10_int(pv1StrCurr2);
            this.pv1StrCurr2 = getPvUnit(LocalUtils.set2PointData(pv1StrCurr2));
            Log.d(TAG, "PV1组串电流2=" + this.pv1StrCurr2);

            String pv1StrCurr3 = realtimeData.substring(250, 254);
            pv1StrCurr3 = LocalUtils.unit16TO10_int(pv1StrCurr3);
            this.pv1StrCurr3 = getPvUnit(LocalUtils.set2PointData(pv1StrCurr3));
            Log.d(TAG, "PV1组串电流3=" + this.pv1StrCurr3);

            String pv1StrCurr4 = realtimeData.substring(254, 258);
            pv1StrCurr4 = LocalUtils.unit16TO10_int(pv1StrCurr4);
            this.pv1StrCurr4 = getPvUnit(LocalUtils.set2PointData(pv1StrCurr4));
            Log.d(TAG, "PV1组串电流4=" + this.pv1StrCurr4);

            String pv2StrCurr1 = realtimeData.substring(258, 262);
            pv2StrCurr1 = LocalUtils.unit16TO10_int(pv2StrCurr1);
            this.pv2StrCurr1 = getPvUnit(LocalUtils.set2PointData(pv2StrCurr1));
            Log.d(TAG, "PV2组串电流1=" + this.pv2StrCurr1);

            String pv2StrCurr2 = realtimeData.substring(262, 266);
            pv2StrCurr2 = LocalUtils.unit16TO10_int(pv2StrCurr2);
            this.pv2StrCurr2 = getPvUnit(LocalUtils.set2PointData(pv2StrCurr2));
            Log.d(TAG, "PV2组串电流2=" + this.pv2StrCurr2);

            String pv2StrCurr3 = realtimeData.substring(266, 270);
            pv2StrCurr3 = LocalUtils.unit16TO10_int(pv2StrCurr3);
            this.pv2StrCurr3 = getPvUnit(LocalUtils.set2PointData(pv2StrCurr3));
            Log.d(TAG, "PV2组串电流3=" + this.pv2StrCurr3);

            String pv2StrCurr4 = realtimeData.substring(270, 274);
            pv2StrCurr4 = LocalUtils.unit16TO10_int(pv2StrCurr4);
            this.pv2StrCurr4 = getPvUnit(LocalUtils.set2PointData(pv2StrCurr4));
            Log.d(TAG, "PV2组串电流4=" + this.pv2StrCurr4);

            String pv3StrCurr1 = realtimeData.substring(274, 278);
            pv3StrCurr1 = LocalUtils.unit16TO10_int(pv3StrCurr1);
            this.pv3StrCurr1 = getPvUnit(LocalUtils.set2PointData(pv3StrCurr1));
            Log.d(TAG, "PV3组串电流1=" + this.pv3StrCurr1);

            String pv3StrCurr2 = realtimeData.substring(278, 282);
            pv3StrCurr2 = LocalUtils.unit16TO10_int(pv3StrCurr2);
            this.pv3StrCurr2 = getPvUnit(LocalUtils.set2PointData(pv3StrCurr2));
            Log.d(TAG, "PV3组串电流2=" + this.pv3StrCurr2);

            String pv3StrCurr3 = realtimeData.substring(282, 286);
            pv3StrCurr3 = LocalUtils.unit16TO10_int(pv3StrCurr3);
            this.pv3StrCurr3 = getPvUnit(LocalUtils.set2PointData(pv3StrCurr3));
            Log.d(TAG, "PV3组串电流3=" + this.pv3StrCurr3);

            String pv3StrCurr4 = realtimeData.substring(286, 290);
            pv3StrCurr4 = LocalUtils.unit16TO10_int(pv3StrCurr4);
            this.pv3StrCurr4 = getPvUnit(LocalUtils.set2PointData(pv3StrCurr4));
            Log.d(TAG, "PV3组串电流4=" + this.pv3StrCurr4);

            String pv4StrCurr1 = realtimeData.substring(290, 294);
            pv4StrCurr1 = LocalUtils.unit16TO10_int(pv4StrCurr1);
            this.pv4StrCurr1 = getPvUnit(LocalUtils.set2PointData(pv4StrCurr1));
            Log.d(TAG, "PV4组串电流1=" + this.pv4StrCurr1);

            String pv4StrCurr2 = realtimeData.substring(294, 298);
            pv4StrCurr2 = LocalUtils.unit16TO10_int(pv4StrCurr2);
            this.pv4StrCurr2 = getPvUnit(LocalUtils.set2PointData(pv4StrCurr2));
            Log.d(TAG, "PV4组串电流2=" + this.pv4StrCurr2);

            String pv4StrCurr3 = realtimeData.substring(298, 302);
            pv4StrCurr3 = LocalUtils.unit16TO10_int(pv4StrCurr3);
            this.pv4StrCurr3 = getPvUnit(LocalUtils.set2PointData(pv4StrCurr3));
            Log.d(TAG, "PV4组串电流3=" + this.pv4StrCurr3);

            String pv4StrCurr4 = realtimeData.substring(302, 306);
            pv4StrCurr4 = LocalUtils.unit16TO10_int(pv4StrCurr4);
            this.pv4StrCurr4 = getPvUnit(LocalUtils.set2PointData(pv4StrCurr4));
            Log.d(TAG, "PV4组串电流4=" + this.pv4StrCurr4);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception=" + e);
        }
    }

    /**
     * Passes "N/A" through unchanged and appends the ampere unit to any other text, including an
     * empty string.
     */
    private String getPvUnit(String v) {
        return "N/A".equals(v) ? "N/A" : v + "A";
    }

    /**
     * Turns a four-character raw slice into display text. An all-F slice, in either case, gives
     * "N/A" without any conversion. For any other slice, the converted digits get a decimal point
     * and the given unit. Conversion errors propagate, which is why every caller runs inside a try
     * block.
     */
    private String getInveterData(String v, String unit) throws Exception {
        if ("FFFF".equals(v.toUpperCase())) {
            v = "N/A";
        } else {
            v = LocalUtils.unit16TO10_int(v);
            // Voltages keep one decimal: converted "2305" becomes "230.5V" and "5" becomes "0.5V".
            if ("V".equals(unit)) {
                if (v.length() > 1)
                    v = v.substring(0, v.length() - 1) + "."
                            + v.substring(v.length() - 1, v.length()) + unit;
                else
                    v = "0." + v + unit;
            } else {
                // Every other unit keeps two decimals: "1234" becomes "12.34A", "12" becomes
                // "0.12A", "7" becomes "0.07A" and "0" becomes "0.0A".
                if (v.length() > 2)
                    v = v.substring(0, v.length() - 2) + "."
                            + v.substring(v.length() - 2, v.length()) + unit;
                else if (v.length() == 2)
                    v = "0." + v + unit;
                else if (v.length() == 1) {
                    if ("0".equals(v)) {
                        v = "0." + v + unit;
                    } else {
                        v = "0.0" + v + unit;
                    }
                }
            }
        }
        return v;
    }

    /**
     * Nothing in this class parses ConnectType; it changes only through setConnectType.
     */
    private String ConnectType;
    /**
     * Written by the machine branch of setBasicInfo as "V" plus the set3PointData result.
     */
    private String DV;
    /**
     * Written by the machine branch of setBasicInfo with the "STV" prefix.
     */
    private String CommProVersion;
    /**
     * DispHWVersion : 显示从机硬件版本
     * CtrlHWVersion : 控帧从机硬件版本
     * PowerHWVersion : 功率从机硬件版本
     * PC : 产品型号
     */
    private String DispHWVersion;
    /**
     * Written by setBasicInfo as converted text with no formatting.
     */
    private String PowerHWVersion;

    /**
     * A single error record, kept separate from the errorData list further down.
     */
    private ErrorDataBean errorDataBean;

    /**
     * Replaces the single errorDataBean with one built from the given string; the errorData list
     * is not touched.
     */
    public void setBasicErrorInfo(String errorDataIno) {
        errorDataBean = new ErrorDataBean(errorDataIno);
    }

    /**
     * Writes TotalEnergy, the same field setTotalEnergy writes, so the two setters can be used
     * interchangeably.
     */
    public void setTotalPower(String totalPower) {
        this.TotalEnergy = totalPower;
    }

    /**
     * Returns TotalEnergy, so it always matches getTotalEnergy.
     */
    public String getTotalPower() {
        return TotalEnergy;
    }

    /**
     * After setBasicInfo this is the raw four-character slice; after Gson it is the deviceType
     * JSON value.
     */
    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    /**
     * Set only by the machine branch of setBasicInfo or by setSN, never from JSON under an
     * annotated key.
     */
    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getConnectType() {
        return ConnectType;
    }

    public void setConnectType(String connectType) {
        ConnectType = connectType;
    }

    public String getDV() {
        return DV;
    }

    public void setDV(String DV) {
        this.DV = DV;
    }

    /**
     * Holds "N/A", a "V"-prefixed version from setBasicInfo, or the mastermcufw JSON value,
     * depending on which path wrote it last.
     */
    public String getMCV() {
        return MCV;
    }

    public void setMCV(String MCV) {
        this.MCV = MCV;
    }

    public String getSCV() {
        return SCV;
    }

    public void setSCV(String SCV) {
        this.SCV = SCV;
    }

    public String getDispHWVersion() {
        return DispHWVersion;
    }

    public void setDispHWVersion(String dispHWVersion) {
        DispHWVersion = dispHWVersion;
    }

    public String getCtrlHWVersion() {
        return CtrlHWVersion;
    }

    public void setCtrlHWVersion(String ctrlHWVersion) {
        CtrlHWVersion = ctrlHWVersion;
    }

    public String getPowerHWVersion() {
        return PowerHWVersion;
    }

    public void setPowerHWVersion(String powerHWVersion) {
        PowerHWVersion = powerHWVersion;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    /**
     * setRealtimeData and setRealtimeDataByWifi both write runStatus as converted text from slice
     * 6 to 10.
     */
    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    /**
     * Holds either the nowPower JSON value or the unscaled converted slice from setRealtimeData.
     */
    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    /**
     * After setRealtimeData this holds "N/A" or text with two decimals and no unit.
     */
    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        this.TodayEnergy = todayEnergy;
    }

    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.TotalEnergy = totalEnergy;
    }

    /**
     * Voltage text such as "230.5V", "N/A", or the pV1Volt JSON value.
     */
    public String getPV1_V() {
        return PV1_V;
    }

    public void setPV1_V(String PV1_V) {
        this.PV1_V = PV1_V;
    }

    public String getPV2_V() {
        return PV2_V;
    }

    public void setPV2_V(String PV2_V) {
        this.PV2_V = PV2_V;
    }

    public String getPV3_V() {
        return PV3_V;
    }

    public void setPV3_V(String PV3_V) {
        this.PV3_V = PV3_V;
    }

    public String getPV1_A() {
        return PV1_A;
    }

    public void setPV1_A(String PV1_A) {
        this.PV1_A = PV1_A;
    }

    public String getPV2_A() {
        return PV2_A;
    }

    public void setPV2_A(String PV2_A) {
        this.PV2_A = PV2_A;
    }

    public String getPV3_A() {
        return PV3_A;
    }

    public void setPV3_A(String PV3_A) {
        this.PV3_A = PV3_A;
    }

    /**
     * Only setRealtimeData, Gson or this setter's counterpart writes the grid values;
     * setRealtimeDataByWifi leaves them unchanged.
     */
    public String getAC1_V() {
        return AC1_V;
    }

    public void setAC1_V(String AC1_V) {
        this.AC1_V = AC1_V;
    }

    public String getAC2_V() {
        return AC2_V;
    }

    public void setAC2_V(String AC2_V) {
        this.AC2_V = AC2_V;
    }

    public String getAC3_V() {
        return AC3_V;
    }

    public void setAC3_V(String AC3_V) {
        this.AC3_V = AC3_V;
    }

    public String getAC1_A() {
        return AC1_A;
    }

    public void setAC1_A(String AC1_A) {
        this.AC1_A = AC1_A;
    }

    public String getAC2_A() {
        return AC2_A;
    }

    public void setAC2_A(String AC2_A) {
        this.AC2_A = AC2_A;
    }

    public String getAC3_A() {
        return AC3_A;
    }

    public void setAC3_A(String AC3_A) {
        this.AC3_A = AC3_A;
    }

    public String getAC1_Hz() {
        return AC1_Hz;
    }

    public void setAC1_Hz(String AC1_Hz) {
        this.AC1_Hz = AC1_Hz;
    }

    public String getAC2_Hz() {
        return AC2_Hz;
    }

    public void setAC2_Hz(String AC2_Hz) {
        this.AC2_Hz = AC2_Hz;
    }

    public String getAC3_Hz() {
        return AC3_Hz;
    }

    public void setAC3_Hz(String AC3_Hz) {
        this.AC3_Hz = AC3_Hz;
    }

    public String getCommProVersion() {
        return CommProVersion;
    }

    /**
     * "V"-prefixed after the module branch of setBasicInfo, otherwise the kitType JSON value.
     */
    public String getMOD_Version() {
        return MOD_Version;
    }

    public void setMOD_Version(String MOD_Version) {
        this.MOD_Version = MOD_Version;
    }

    /**
     * The module branch of setBasicInfo stores this without a prefix; Gson can set it through the
     * key MOD_HWVersion under default naming.
     */
    public String getMOD_HWVersion() {
        return MOD_HWVersion;
    }

    public void setMOD_HWVersion(String MOD_HWVersion) {
        this.MOD_HWVersion = MOD_HWVersion;
    }

    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    /**
     * Null until setBasicErrorInfo or setErrorDataBean runs.
     */
    public ErrorDataBean getErrorDataBean() {
        return errorDataBean;
    }

    public void setErrorDataBean(ErrorDataBean errorDataBean) {
        this.errorDataBean = errorDataBean;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * A list of error records, set only through setErrorData and independent of errorDataBean.
     */
    private List<ErrorDataBean> errorData;

    public List<ErrorDataBean> getErrorData() {
        return errorData;
    }

    public void setErrorData(List<ErrorDataBean> errorData) {
        this.errorData = errorData;
    }

    /**
     * Each string current reads as text such as "1.23A" or "N/A" after setThreeRealtimeDataByWifi;
     * its exact digits depend on set2PointData.
     */
    public String getPv1StrCurr1() {
        return pv1StrCurr1;
    }

    public void setPv1StrCurr1(String pv1StrCurr1) {
        this.pv1StrCurr1 = pv1StrCurr1;
    }

    public String getPv1StrCurr2() {
        return pv1StrCurr2;
    }

    public void setPv1StrCurr2(String pv1StrCurr2) {
        this.pv1StrCurr2 = pv1StrCurr2;
    }

    public String getPv1StrCurr3() {
        return pv1StrCurr3;
    }

    public void setPv1StrCurr3(String pv1StrCurr3) {
        this.pv1StrCurr3 = pv1StrCurr3;
    }

    public String getPv1StrCurr4() {
        return pv1StrCurr4;
    }

    public void setPv1StrCurr4(String pv1StrCurr4) {
        this.pv1StrCurr4 = pv1StrCurr4;
    }

    public String getPv2StrCurr1() {
        return pv2StrCurr1;
    }

    public void setPv2StrCurr1(String pv2StrCurr1) {
        this.pv2StrCurr1 = pv2StrCurr1;
    }

    public String getPv2StrCurr2() {
        return pv2StrCurr2;
    }

    public void setPv2StrCurr2(String pv2StrCurr2) {
        this.pv2StrCurr2 = pv2StrCurr2;
    }

    public String getPv2StrCurr3() {
        return pv2StrCurr3;
    }

    public void setPv2StrCurr3(String pv2StrCurr3) {
        this.pv2StrCurr3 = pv2StrCurr3;
    }

    public String getPv2StrCurr4() {
        return pv2StrCurr4;
    }

    public void setPv2StrCurr4(String pv2StrCurr4) {
        this.pv2StrCurr4 = pv2StrCurr4;
    }

    public String getPv3StrCurr1() {
        return pv3StrCurr1;
    }

    public void setPv3StrCurr1(String pv3StrCurr1) {
        this.pv3StrCurr1 = pv3StrCurr1;
    }

    public String getPv3StrCurr2() {
        return pv3StrCurr2;
    }

    public void setPv3StrCurr2(String pv3StrCurr2) {
        this.pv3StrCurr2 = pv3StrCurr2;
    }

    public String getPv3StrCurr3() {
        return pv3StrCurr3;
    }

    public void setPv3StrCurr3(String pv3StrCurr3) {
        this.pv3StrCurr3 = pv3StrCurr3;
    }

    public String getPv3StrCurr4() {
        return pv3StrCurr4;
    }

    public void setPv3StrCurr4(String pv3StrCurr4) {
        this.pv3StrCurr4 = pv3StrCurr4;
    }

    public String getPv4StrCurr1() {
        return pv4StrCurr1;
    }

    public void setPv4StrCurr1(String pv4StrCurr1) {
        this.pv4StrCurr1 = pv4StrCurr1;
    }

    public String getPv4StrCurr2() {
        return pv4StrCurr2;
    }

    public void setPv4StrCurr2(String pv4StrCurr2) {
        this.pv4StrCurr2 = pv4StrCurr2;
    }

    public String getPv4StrCurr3() {
        return pv4StrCurr3;
    }

    public void setPv4StrCurr3(String pv4StrCurr3) {
        this.pv4StrCurr3 = pv4StrCurr3;
    }

    public String getPv4StrCurr4() {
        return pv4StrCurr4;
    }

    public void setPv4StrCurr4(String pv4StrCurr4) {
        this.pv4StrCurr4 = pv4StrCurr4;
    }

    public String getBaudRate() {
        return BaudRate;
    }

    public void setBaudRate(String baudRate) {
        BaudRate = baudRate;
    }

    public String getSlaveNumber() {
        return slaveNumber;
    }

    public void setSlaveNumber(String slaveNumber) {
        this.slaveNumber = slaveNumber;
    }

    /**
     * Holds the decoded module serial from setBasicInfo or the kitSN JSON value.
     */
    public String getSN_MOD() {
        return SN_MOD;
    }

    public void setSN_MOD(String sN_MOD) {
        SN_MOD = sN_MOD;
    }

    /**
     * After setBasicInfo this holds only the integer part of the converted value divided by 1000.
     */
    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Longitude and latitude are boxed Doubles, so they are null when the JSON has no matching
     * key.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getDisplayfw() {
        return displayfw;
    }

    public void setDisplayfw(String displayfw) {
        this.displayfw = displayfw;
    }

    /**
     * safetyType has no setter, so Gson is the only way it gets a value.
     */
    public String getSafetyType() {
        return safetyType;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Unrelated to DeviceType and subType, which come from the frame; this is the JSON key type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
