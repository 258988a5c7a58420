/*
 * Holds the display values of an inverter and fills them in two ways: Gson reads JSON through the
 * @SerializedName keys and field names, and parser methods read hex frame strings received over
 * Wi-Fi. Each frame parser reads fixed character offsets from one frame string and turns most
 * 4-character words into decimal text with BleUtils. It then adds decimal points, units or an
 * "N/A" marker and stores the result in the fields that the getters return. Basic info arrives as
 * two frames chosen by the is_first flag, while module info and realtime data each arrive as one
 * frame, so a field holds whatever the last parser or setter wrote. The four frame parsers catch
 * their own exceptions, so a short or malformed frame keeps the fields written before the failure
 * and leaves the later ones unchanged.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataBean;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.localconnection.utils.wifi.WifiUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java serialization. Most fields hold text
 * built by the parsers below, some with a unit suffix and some with the "N/A" marker, rather than
 * numbers.
 */
public class WifiAcDeviceInfoBean implements Serializable {
    /**
     * The sixteen string-current fields, four per PV input, are filled only by Gson through these
     * keys or by their setters. None of the hex parsers in this class writes them.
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
    private String DeviceType;
    private String subType;
    /**
     * Set by decoding 40 hex characters of the first basic-info frame into text, or through setSN.
     */
    private String SN;
    private String PC;
    /**
     * Filled by the first basic-info frame as "STV" followed by the set3PointData output.
     */
    private String CommProVersion;
    private String DV;
    private String MCV;
    private String SCV;
    private String DispHWVersion;
    private String CtrlHWVersion;
    private String PowerHWVersion;
    private String meterSn;/// 表SN

    /// AC运行状态
    private String runStatus;
    /// AC功率
    private String currentPower;
    /// AC当天发电量
    private String TodayEnergy;
    /// AC总发电量
    private String TotalEnergy;
    /**
     * PV1_W, PV1_VA, PV1_HZ and AC1_W are written only by setRealtimeACDataByWifi or their
     * setters, and they carry the suffixes W, VA, Hz and W.
     */
    private String PV1_W;
    private String PV1_VA;
    private String PV1_HZ;
    private String AC1_W;
    /**
     * These JSON-mapped fields are also overwritten by the hex parsers. PV1_V, PV1_A, AC1_V, AC1_A
     * and AC1_Hz are written by both realtime parsers and the rest only by setRealtimeData, so
     * their text format depends on which parser ran last.
     */
    @SerializedName("pV1Volt")
    String PV1_V;
    @SerializedName("pV2Volt")
    String PV2_V;
    @SerializedName("pV3Volt")
    String PV3_V;
    @SerializedName("pV1Curr")
    String PV1_A;
    @SerializedName("pV2Curr")
    String PV2_A;
    @SerializedName("pV3Curr")
    String PV3_A;
    @SerializedName("rGridVolt")
    String AC1_V;
    @SerializedName("sGridVolt")
    String AC2_V;
    @SerializedName("tGridVolt")
    String AC3_V;
    @SerializedName("rGridCurr")
    String AC1_A;
    @SerializedName("sGridCurr")
    String AC2_A;
    @SerializedName("tGridCurr")
    String AC3_A;
    @SerializedName("rGridFreq")
    String AC1_Hz;
    @SerializedName("sGridFreq")
    String AC2_Hz;
    @SerializedName("tGridFreq")
    String AC3_Hz;
    /**
     * Gson reads kitSN into SN_MOD, and setACBasicInfoByWifi3 also writes it from the module
     * frame.
     */
    @SerializedName("kitSN")
    String SN_MOD;
    private String MOD_Version;/// 模块软件版本
    private String MOD_HWVersion;/// 模块硬件版本
    /**
     * Plain decimal text from setRealtimeACDataByWifi, with no unit or decimal point.
     */
    private String AC1AV;
    /**
     * Only stored and returned through its accessors; no parser here reads or writes it.
     */
    private BleDevice bleConnectDevice;
    /**
     * The battery type, capacity, voltage, current and power fields are filled only by setters or
     * Gson. The parsed capacity goes to batteryCapacity, a separate field.
     */
    private String batteryType;
    private String batteryCap;
    private String batteryVolt;
    private String batteryAc;
    private String batteryW;
    private String PF;
    /**
     * Written from WiFiManager during the first basic-info frame, or through setConnectType.
     */
    private String ConnectType;/// 连接类型
    /**
     * Filled by setBatNum from a single byte of a battery string.
     */
    private String batNum;
    private String slaveNumber;
    /**
     * BaudRate, slaveNumber, RS485_DATA_ATE, ServerIP and ServerPort change only through their
     * accessors or Gson; no parser here fills them.
     */
    private String BaudRate;
    private String batteryCapacity;
    private String RS485_DATA_ATE;
    private String ServerIP;
    private String ServerPort;

    /**
     * errorData and errorDataBean change only through their setters or Gson. Of the error values,
     * the hex parsers write only errorCount.
     */
    private List<BleErrorDataBean> errorData;
    private BleErrorDataBean errorDataBean;
    /**
     * setRealtimeData scales this count by ten and caps it at 50; the setter stores any text as
     * given.
     */
    private String errorCount;

    String FaultMSG;

    /**
     * Parses one of the two basic-info frames. Passing is_first as true selects the frame with the
     * device type, subtype, protocol version and serial; false selects the frame with the PC code
     * and the versions. Each frame has a length byte at chars 4-6 that is only logged. Any
     * exception, such as a frame shorter than 58 or 70 characters, is caught and reported through
     * ToastUtils.showShort.
     */
    public void setACBasicInfoByWifi(String data, boolean is_first) {
        try {
            if (is_first) {
                AppLog.d("basicInfo=" + data);
                String length = data.substring(4, 6);
                AppLog.d("infoLength=" + length);
                AppLog.d("length=" + BleUtils.unit16TO10_int(length));
                // DeviceType keeps the four raw hex characters with no decimal conversion, unlike
                // subType.
                DeviceType = data.substring(6, 10);
                AppLog.d("DeviceType=" + DeviceType);
                subType = BleUtils.unit16TO10_int(data.substring(10, 14));
                AppLog.d("subType=" + subType);
                int acType;
                // Integer.valueOf throws NumberFormatException when subType is not plain digits,
                // for example the "N/A" marker. The rest of this frame is then skipped for the
                // catch. A subtype of 3005 gives 3.
                acType = Integer.valueOf(subType) / 1000;
                String commProVersion = BleUtils.unit16TO10_int(data.substring(14, 18));
                CommProVersion = "STV" + BleUtils.set3PointData(commProVersion);
                AppLog.d("CommProVersion=" + CommProVersion);
                // Chars 18-58 are 20 bytes of hex that convertHexToString turns into the serial
                // text.
                String snCode = data.substring(18, 58);
                SN = BleUtils.convertHexToString(snCode);
                AppLog.d("SN=" + SN);
                AppLog.d("snCode=" + snCode);
                // When WiFiManager reports a non-empty connected type name, that name becomes
                // ConnectType and the method returns early. The ConnectType log below therefore
                // runs only when the name is empty, and in that case ConnectType keeps its earlier
                // value.
                if (!WiFiManager.getConnectedDeveceTypeName().isEmpty()) {
                    ConnectType = WiFiManager.getConnectedDeveceTypeName();
                    return;
                }
                AppLog.d("ConnectType=" + ConnectType);
            } else {
                // Second frame layout: the PC code at chars 6-46, then 4-character words for DV,
                // MCV, SCV and the display, control and power hardware versions, ending at char
                // 70.
                String length_second = data.substring(4, 6);
                AppLog.d("length_second=" + BleUtils.unit16TO10_int(length_second));
                String pcCode = data.substring(6, 46);
                PC = BleUtils.convertHexToString(pcCode);
                AppLog.d("PC=" + PC);
                AppLog.d("pcCode=" + pcCode);
                // DV takes its point from set3PointData, while MCV and SCV below place the point
                // by hand.
                String DVCode = data.substring(46, 50);
                String DV1 = BleUtils.unit16TO10_int(DVCode);
                DV = "V" + BleUtils.set3PointData(DV1);
                AppLog.d("DV1=" + DV1);
                AppLog.d("DV=" + BleUtils.unit16TO10_int(DV1));
                // MCV holds decimal text at this point and is padded, then replaced. The raw
                // MCVCode, not the decimal value, decides the N/A case.
                String MCVCode = data.substring(50, 54);
                MCV = BleUtils.unit16TO10_int(MCVCode);
                while (MCV.length() < 4) MCV = "0" + MCV;
                AppLog.d("MCV1=" + MCVCode);
                AppLog.d("MCV=" + BleUtils.unit16TO10_int(MCVCode));
                // The raw words FFFF and 0000 both mean no version. Any other value gets a point
                // before its last three decimal digits, so 0x03E9 = 1001 becomes "V1.001". Shorter
                // text is padded to four digits first, so 0x0063 = 99 becomes "V0.099".
                if (MCVCode.toUpperCase().equals("FFFF") || MCVCode.equals("0000"))
                    MCV = "N/A";
                else
                    MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
                // "V" is prepended before the split here, so the prefix counts toward the length.
                // 0x07D2 = 2002 becomes "V2002", then "V2.002". A decimal value under four digits
                // is padded first, so 99 becomes "V0099", then "V0.099".
                String SCVCode = data.substring(54, 58);
                SCV = "V" + BleUtils.unit16TO10_int(SCVCode);
                while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
                // The test reads the raw SCVCode, so for FFFF or 0000 the padded text above is
                // simply replaced with "N/A". toUpperCase lets a lowercase ffff match as well.
                if ((SCVCode.toUpperCase().equals("FFFF")) || (SCVCode.equals("0000")))
                    SCV = "N/A";
                else
                    SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
                AppLog.d("SCV1=" + SCVCode);
                AppLog.d("SCV=" + BleUtils.unit16TO10_int(SCVCode));
                String DispHWVersionCode = data.substring(58, 62);
                // The three hardware versions stay plain decimal text, with no prefix, point or
                // N/A check.
                DispHWVersion = BleUtils.unit16TO10_int(DispHWVersionCode);
                AppLog.d("DispHWVersion1=" + DispHWVersionCode);
                AppLog.d("DispHWVersion=" + BleUtils.unit16TO10_int(DispHWVersionCode));
                String CtrlHWVersionCode = data.substring(62, 66);
                CtrlHWVersion = BleUtils.unit16TO10_int(CtrlHWVersionCode);
                AppLog.d("CtrlHWVersion1=" + CtrlHWVersionCode);
                AppLog.d("CtrlHWVersion=" + BleUtils.unit16TO10_int(CtrlHWVersionCode));
                String PowerHWVersionCode = data.substring(66, 70);
                PowerHWVersion = BleUtils.unit16TO10_int(PowerHWVersionCode);
                AppLog.d("PowerHWVersion1=" + PowerHWVersionCode);
                AppLog.d("PowerHWVersion=" + BleUtils.unit16TO10_int(PowerHWVersionCode));
            }
        } catch (Exception e) {
            // Fields parsed before the failing substring keep their new values, and the later ones
            // keep their earlier values.
            e.printStackTrace();
            ToastUtils.showShort("error");
        }
    }

    /**
     * Parses a realtime frame of single-phase PV and grid values at fixed offsets. Chars 18-22 and
     * 42-46 are not read, and the frame has to reach char 54 or the substring call throws into the
     * catch.
     */
    public void setRealtimeACDataByWifi(String realtimeData) {
        try {
            // The length byte is converted for the log only.
            String OtherinfoLength = realtimeData.substring(4, 6);
            OtherinfoLength = BleUtils.unit16TO10_int(OtherinfoLength);

            AppLog.d("realtimeData=" + realtimeData);
            AppLog.d("OtherinfoLength=" + OtherinfoLength);

            String pv1v = realtimeData.substring(6, 10);
            pv1v = BleUtils.unit16TO10_int(pv1v);
            Log.d("DeviceACInfoBean", "pv1v=" + pv1v);
            // Voltages here go through set1PointData and currents and frequencies through
            // set2PointData before a unit suffix is added. The resulting text can differ from the
            // getInveterData format that setRealtimeData writes into the same fields.
            PV1_V = BleUtils.set1PointData(pv1v);
            PV1_V = PV1_V + "V";
            Log.d("DeviceACInfoBean", "PV1_V=" + PV1_V);

            String pv1a = realtimeData.substring(10, 14);
            pv1a = BleUtils.unit16TO10_int(pv1a);
            Log.d("DeviceACInfoBean", "pv1a=" + pv1a);
            PV1_A = BleUtils.set2PointData(pv1a);
            PV1_A = PV1_A + "A";
            Log.d("DeviceACInfoBean", "PV1_A=" + PV1_A);

            String pv_hz = realtimeData.substring(14, 18);
            pv_hz = BleUtils.unit16TO10_int(pv_hz);
            Log.d("DeviceACInfoBean", "pv_hz=" + pv_hz);
            PV1_HZ = BleUtils.set2PointData(pv_hz);
            PV1_HZ = PV1_HZ + "Hz";

            // PV power and apparent power at chars 22-30 stay whole decimal numbers with only the
            // W or VA suffix.
            String pv_w = realtimeData.substring(22, 26);
            pv_w = BleUtils.unit16TO10_int(pv_w);
            Log.d("DeviceACInfoBean", "pv_w=" + pv_w);
            PV1_W = pv_w;
            PV1_W = PV1_W + "W";

            String pv_va = realtimeData.substring(26, 30);
            pv_va = BleUtils.unit16TO10_int(pv_va);
            Log.d("DeviceACInfoBean", "pv_va=" + pv_va);
            PV1_VA = pv_va;
            PV1_VA = PV1_VA + "VA";

            String ac1v = realtimeData.substring(30, 34);
            ac1v = BleUtils.unit16TO10_int(ac1v);
            AppLog.d("ac1v=" + ac1v);
            AC1_V = BleUtils.set1PointData(ac1v);
            AC1_V = AC1_V + "V";
            AppLog.d("AC1_V=" + AC1_V);

            String ac1a = realtimeData.substring(34, 38);
            ac1a = BleUtils.unit16TO10_int(ac1a);
            AppLog.d("ac1a=" + ac1a);
            // The grid current and, below, the grid power are the only values passed through
            // WifiUtils.getUnsignedByte on their decimal text before formatting.
            AC1_A = BleUtils.set2PointData("" + WifiUtils.getUnsignedByte(ac1a));
            AC1_A = AC1_A + "A";
            AppLog.d("AC1_A=" + AC1_A);

            String ac1hz = realtimeData.substring(38, 42);
            ac1hz = BleUtils.unit16TO10_int(ac1hz);
            AppLog.d("ac1hz=" + ac1hz);
            AC1_Hz = BleUtils.set2PointData(ac1hz);
            AC1_Hz = AC1_Hz + "Hz";
            AppLog.d("AC1_Hz=" + AC1_Hz);

            // Grid power comes from chars 46-50, right after the unread chars 42-46 that follow
            // the frequency.
            String GridPower = realtimeData.substring(46, 50);
            AppLog.d("ac1w16=" + GridPower);
            GridPower = BleUtils.unit16TO10_int(GridPower);
            AppLog.d("ac1w=" + GridPower);
            AC1_W = WifiUtils.getUnsignedByte(GridPower) + "W";
            AppLog.d("AC1_W=" + AC1_W);

            String ac1av = realtimeData.substring(50, 54);
            ac1av = BleUtils.unit16TO10_int(ac1av);
            AppLog.d("ac1av=" + ac1av);
            AC1AV = ac1av + "";
        } catch (Exception e) {
            e.printStackTrace();
            // Failures here are only logged under the R5DeviceInfoBean tag, with no toast as in
            // the basic-info parser.
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }
    }

    /**
     * Formats one raw 4-character word for display. The word FFFF becomes "N/A", and any other
     * word becomes decimal text with a decimal point inserted and the unit appended. Declared to
     * throw, but every caller here runs inside a try block.
     */
    private String getInveterData(String arrayDataString, String unit) throws Exception {
        String data;
        // The check runs on the raw hex, and upper-casing lets ffff count too.
        if ("FFFF".equals(arrayDataString.toUpperCase())) {
            data = "N/A";
        } else {
            data = BleUtils.unit16TO10_int(arrayDataString);
            // Voltages get one decimal place, so 0x0960 = 2400 becomes "240.0V" and a single digit
            // 5 becomes "0.5V".
            if ("V".equals(unit)) {
                if (data.length() > 1) {
                    //故因保留一位小数所以多取1
                    data = data.substring(0, data.length() - 1) + "." + data.substring(data.length() - 1, data.length()) + unit;
                } else {
                    data = "0." + data + unit;
                }
            } else {
                // Every other unit gets two decimal places, so 0x1388 = 5000 with "Hz" becomes
                // "50.00Hz", 42 with "A" becomes "0.42A", and 7 becomes "0.07A".
                if (data.length() > 2) {
                    data = data.substring(0, data.length() - 2) + "." + data.substring(data.length() - 2, data.length()) + unit;
                } else if (data.length() == 2) {
                    data = "0." + data + unit;
                } else if (data.length() == 1) {
                    // Zero is the one single digit kept at one decimal place: "0" becomes "0.0A",
                    // not "0.00A".
                    if ("0".equals(data)) {
                        data = "0." + data + unit;
                    } else {
                        data = "0.0" + data + unit;
                    }
                }
            }
        }
        // An empty conversion result matches no length branch and is returned as it is, without a
        // unit.
        return data;
    }

    public void setBMSInfo1(String bmsinfo) {
    }

    /**
     * Both sixteen-character placeholders, all zeros and all F, are stored as the four-letter text
     * "null", not a Java null. Any other string of any length is kept as given. A null argument
     * throws NullPointerException at the equals call.
     */
    public void setMeterSn(String sn) {
        if (sn.equals("0000000000000000") || sn.equals("FFFFFFFFFFFFFFFF")) {
            this.meterSn = "null";
        } else {
            this.meterSn = sn;
        }
    }

    /**
     * Returns the text "null" for the two placeholder serials, so callers have to compare against
     * that string rather than test for null.
     */
    public String getMeterSn() {
        return meterSn;
    }

    /**
     * Parses the module frame: the module serial from 20 bytes at chars 6-46, a 16-byte PC serial
     * at chars 46-78 that is decoded and logged but not stored, then the software and hardware
     * version words at chars 86-90 and 90-94. Chars 78-86 are not read. Exceptions are only
     * logged, so a frame shorter than 94 characters leaves the later fields unchanged.
     */
    public void setACBasicInfoByWifi3(String realtimeData) {
        String MOD_SN;
        try {
            MOD_SN = realtimeData.substring(6, 46);
            MOD_SN = BleUtils.convertHexToString(MOD_SN);
            SN_MOD = MOD_SN;
            AppLog.d("SN_MOD=" + SN_MOD);
            String PC_SN = realtimeData.substring(46, 78);
            PC_SN = BleUtils.convertHexToString(PC_SN);
            AppLog.d("PC_SN=" + PC_SN);

            String swVersion = realtimeData.substring(86, 90);
            swVersion = BleUtils.unit16TO10_int(swVersion);
            swVersion = BleUtils.set3PointData(swVersion);
            // The check tests set3PointData's output for a bare zero or the N/A marker. Any other
            // result gets a "V" prefix, while MOD_HWVersion below gets neither a prefix nor a
            // check.
            if (swVersion.equals("0") || swVersion.equals("N/A")) {
                MOD_Version = "N/A";
            } else {
                MOD_Version = "V" + swVersion;
            }
            AppLog.d("MOD_Version=" + MOD_Version);
            String hwVersion = realtimeData.substring(90, 94);
            hwVersion = BleUtils.unit16TO10_int(hwVersion);
            MOD_HWVersion = BleUtils.set3PointData(hwVersion);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);

        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    public BleDevice getBleConnectDevice() {
        return bleConnectDevice;
    }

    public void setBleConnectDevice(BleDevice bleConnectDevice) {
        this.bleConnectDevice = bleConnectDevice;
    }

    /**
     * Reads the word at chars 6-10 and appends " Ah" unless the conversion gives "N/A", so 0x0064
     * = 100 becomes "100 Ah". There is no try block, so a string shorter than 10 characters throws
     * StringIndexOutOfBoundsException to the caller.
     */
    public void setBatteryCapacity(String batteyrInfo) {
        String batteryCapacity = BleUtils.unit16TO10_int(batteyrInfo.substring(6, 10));
        if (!"N/A".equals(batteryCapacity)) {
            this.batteryCapacity = BleUtils.unit16TO10_int(batteyrInfo.substring(6, 10)) + " Ah";
        } else {
            this.batteryCapacity = BleUtils.unit16TO10_int(batteyrInfo.substring(6, 10));
        }
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * Converts the single byte at chars 8-10, so 0C gives 12, with no unit. A string shorter than
     * 10 characters throws to the caller.
     */
    public void setBatNum(String batteyrInfo) {
        batNum = BleUtils.unit16TO10_int(batteyrInfo.substring(8, 10));
    }

    public String getBatNum() {
        return batNum;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getBatteryCap() {
        return batteryCap;
    }

    public void setBatteryCap(String batteryCap) {
        this.batteryCap = batteryCap;
    }

    public String getBatteryVolt() {
        return batteryVolt;
    }

    public void setBatteryVolt(String batteryVolt) {
        this.batteryVolt = batteryVolt;
    }

    public String getBatteryAc() {
        return batteryAc;
    }

    public void setBatteryAc(String batteryAc) {
        this.batteryAc = batteryAc;
    }

    public String getBatteryW() {
        return batteryW;
    }

    public void setBatteryW(String batteryW) {
        this.batteryW = batteryW;
    }

    public String getPV1_W() {
        return PV1_W;
    }

    public void setPV1_W(String PV1_W) {
        this.PV1_W = PV1_W;
    }

    public String getPV1_VA() {
        return PV1_VA;
    }

    public void setPV1_VA(String PV1_VA) {
        this.PV1_VA = PV1_VA;
    }

    public String getPV1_HZ() {
        return PV1_HZ;
    }

    public void setPV1_HZ(String PV1_HZ) {
        this.PV1_HZ = PV1_HZ;
    }

    public String getAC1_W() {
        return AC1_W;
    }

    public void setAC1_W(String AC1_W) {
        this.AC1_W = AC1_W;
    }

    /**
     * Returns TotalEnergy, the same formatted string that getTotalEnergy returns.
     */
    public String getTotalPower() {
        return TotalEnergy;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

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

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public String getTodayEnergy() {
        return TodayEnergy;
    }

    public void setTodayEnergy(String todayEnergy) {
        TodayEnergy = todayEnergy;
    }

    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        TotalEnergy = totalEnergy;
    }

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

    public String getMOD_Version() {
        return MOD_Version;
    }

    public void setMOD_Version(String MOD_Version) {
        this.MOD_Version = MOD_Version;
    }

    public String getMOD_HWVersion() {
        return MOD_HWVersion;
    }

    public void setMOD_HWVersion(String MOD_HWVersion) {
        this.MOD_HWVersion = MOD_HWVersion;
    }

    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    public BleErrorDataBean getErrorDataBean() {
        return errorDataBean;
    }

    public void setErrorDataBean(BleErrorDataBean errorDataBean) {
        this.errorDataBean = errorDataBean;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    public List<BleErrorDataBean> getErrorData() {
        return errorData;
    }

    public void setErrorData(List<BleErrorDataBean> errorData) {
        this.errorData = errorData;
    }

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

    public String getSN_MOD() {
        return SN_MOD;
    }

    public void setSN_MOD(String SN_MOD) {
        this.SN_MOD = SN_MOD;
    }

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

    public String getRS485_DATA_ATE() {
        return RS485_DATA_ATE;
    }

    public void setRS485_DATA_ATE(String RS485_DATA_ATE) {
        this.RS485_DATA_ATE = RS485_DATA_ATE;
    }

    public String getServerIP() {
        return ServerIP;
    }

    public void setServerIP(String serverIP) {
        ServerIP = serverIP;
    }

    public String getServerPort() {
        return ServerPort;
    }

    public void setServerPort(String serverPort) {
        ServerPort = serverPort;
    }

    /**
     * The main realtime parser for the three-input, three-phase layout. It reads the run status,
     * PV1 to PV3 voltage and current, power, PF, three AC phases, today's and total energy, and
     * the error count at fixed offsets, so the frame has to reach char 226. Voltages, currents and
     * frequencies go through getInveterData, while the other values are formatted here. Any
     * exception is logged and leaves the later fields unchanged.
     */
    public void setRealtimeData(String realtimeData) {
        try {
            String OtherinfoLength = realtimeData.substring(4, 6);
            // The length byte is converted but the result is discarded, and the log prints the raw
            // hex.
            BleUtils.unit16TO10_int(OtherinfoLength);

            AppLog.d("realtimeData=" + realtimeData);
            AppLog.d("OtherinfoLength=" + OtherinfoLength);

            // runStatus is the plain decimal text of the status word, with no mapping to a name.
            String status = realtimeData.substring(6, 10);
            status = BleUtils.unit16TO10_int(status);
            runStatus = status;
            AppLog.d("runStatus=" + runStatus);

            // Each PV input spans 12 characters: voltage, current, then 4 unread characters. PV2
            // therefore starts at char 46 and PV3 at char 58.
            String pv1v = realtimeData.substring(34, 38);
            AppLog.d("pv1v=" + pv1v);
            PV1_V = getInveterData(pv1v, "V");
            AppLog.d("PV1_V=" + PV1_V);
            String pv1a = realtimeData.substring(38, 42);
            AppLog.d("pv1a=" + pv1a);
            PV1_A = getInveterData(pv1a, "A");
            AppLog.d("PV1_A=" + PV1_A);

            String pv2v = realtimeData.substring(46, 50);
            AppLog.d("pv2v=" + pv2v);
            PV2_V = getInveterData(pv2v, "V");
            AppLog.d("PV2_V...=" + PV2_V);
            String pv2a = realtimeData.substring(50, 54);
            AppLog.d("pv2a=" + pv2a);
            PV2_A = getInveterData(pv2a, "A");
            AppLog.d("PV2_A...=" + PV2_A);

            String pv3v = realtimeData.substring(58, 62);
            AppLog.d("pv3v=" + pv3v);
            PV3_V = getInveterData(pv3v, "V");
            AppLog.d("PV3_V=" + PV3_V);
            String pv3a = realtimeData.substring(62, 66);
            AppLog.d("pv3a=" + pv3a);
            PV3_A = getInveterData(pv3a, "A");
            AppLog.d("PV3_A=" + PV3_A);

            // Power and PF stay plain decimal text, with no unit, point or FFFF check.
            String power = realtimeData.substring(82, 86);
            AppLog.d("power=" + power);
            currentPower = BleUtils.unit16TO10_int(power);
            AppLog.d("currentPower=" + currentPower);

            PF = BleUtils.unit16TO10_int(realtimeData.substring(90, 94));
            AppLog.d("PF=" + PF);

            // Each AC phase spans 24 characters starting at chars 94, 118 and 142: voltage,
            // current and frequency, then 12 unread characters.
            String ac1v = realtimeData.substring(94, 98);
            AppLog.d("ac1v=" + ac1v);
            AC1_V = getInveterData(ac1v, "V");
            AppLog.d("AC1_V...=" + AC1_V);

            String ac1a = realtimeData.substring(98, 102);
            AppLog.d("ac1a=" + ac1a);
            AC1_A = getInveterData(ac1a, "A");
            AppLog.d("AC1_A...=" + AC1_A);

            String ac1hz = realtimeData.substring(102, 106);
            AppLog.d("ac1hz=" + ac1hz);
            AC1_Hz = getInveterData(ac1hz, "Hz");
            AppLog.d("AC1_Hz=" + AC1_Hz);

            String ac2v = realtimeData.substring(118, 122);
            AppLog.d("ac2v=" + ac2v);
            AC2_V = getInveterData(ac2v, "V");
            AppLog.d("AC2_V...=" + AC2_V);
            String ac2a = realtimeData.substring(122, 126);
            AppLog.d("ac2a=" + ac2a);
            AC2_A = getInveterData(ac2a, "A");
            AppLog.d("AC2_A=" + AC2_A);
            String ac2hz = realtimeData.substring(126, 130);
            AppLog.d("ac2hz=" + ac2hz);
            AC2_Hz = getInveterData(ac2hz, "Hz");
            AppLog.d("AC2_Hz=" + AC2_Hz);

            String ac3v = realtimeData.substring(142, 146);
            AppLog.d("ac3v=" + ac3v);
            AC3_V = getInveterData(ac3v, "V");
            AppLog.d("AC3_V=" + AC3_V);
            String ac3a = realtimeData.substring(146, 150);
            AppLog.d("ac3a=" + ac3a);
            AC3_A = getInveterData(ac3a, "A");
            AppLog.d("AC3_A=" + AC3_A);
            String ac3hz = realtimeData.substring(150, 154);
            AppLog.d("ac3hz=" + ac3hz);
            AC3_Hz = getInveterData(ac3hz, "Hz");
            AppLog.d("AC3_Hz=" + AC3_Hz);

            String tempTodayEnergy = realtimeData.substring(182, 186);
            AppLog.d("todayEnergy=" + tempTodayEnergy);
            tempTodayEnergy = BleUtils.unit16TO10_int(tempTodayEnergy);
            AppLog.d("TodayEnergy=" + tempTodayEnergy);
            // The decimal text is compared with 65535, the value of the 16-bit word FFFF. Other
            // values get two decimal places, so 0x04D2 = 1234 becomes "12.34" and 5 becomes
            // "0.05", while zero becomes "0.0". No unit is added.
            if ("65535".equals(tempTodayEnergy) || "N/A".equals(tempTodayEnergy)) {
                TodayEnergy = "N/A";
            } else {
                if (tempTodayEnergy.length() > 2) {
                    TodayEnergy = tempTodayEnergy.substring(0, tempTodayEnergy.length() - 2) + "." + tempTodayEnergy.substring(tempTodayEnergy.length() - 2, tempTodayEnergy.length());
                } else if (tempTodayEnergy.length() == 2) {
                    TodayEnergy = "0." + tempTodayEnergy;
                } else if (tempTodayEnergy.length() == 1) {
                    if ("0".equals(tempTodayEnergy)) {
                        TodayEnergy = "0." + tempTodayEnergy;
                    } else {
                        TodayEnergy = "0.0" + tempTodayEnergy;
                    }
                }
            }

            // The total is eight hex characters, a 32-bit word. An all-F word or an "N/A"
            // conversion gives "N/A", and it uses the same two-decimal formatting as today's
            // value, so 0x0001E240 = 123456 becomes "1234.56".
            String tempTotalEnergy = realtimeData.substring(202, 210);
            AppLog.d("totalEnergy=" + tempTotalEnergy);
            tempTotalEnergy = BleUtils.unit16TO10_int(tempTotalEnergy);
            // The all-F test reads the raw characters again because tempTotalEnergy now holds
            // decimal text. An empty result matches none of the length branches and leaves
            // TotalEnergy unchanged.
            if ("FFFFFFFF".equalsIgnoreCase(realtimeData.substring(202, 210)) || "N/A".equals(tempTotalEnergy)) {
                TotalEnergy = "N/A";
            } else {
                if (tempTotalEnergy.length() > 2) {
                    TotalEnergy = tempTotalEnergy.substring(0, tempTotalEnergy.length() - 2) + "." + tempTotalEnergy.substring(tempTotalEnergy.length() - 2, tempTotalEnergy.length());
                } else if (tempTotalEnergy.length() == 2) {
                    TotalEnergy = "0." + tempTotalEnergy;
                } else if (tempTotalEnergy.length() == 1) {
                    if ("0".equals(tempTotalEnergy)) {
                        TotalEnergy = "0." + tempTotalEnergy;
                    } else {
                        TotalEnergy = "0.0" + tempTotalEnergy;
                    }
                }
            }

            AppLog.d("TotalEnergy=" + TotalEnergy);

            String temperrorCount = realtimeData.substring(222, 226);
            AppLog.d("tempErrorCount=" + temperrorCount);
            errorCount = BleUtils.unit16TO10_int(temperrorCount);
            // A missing or all-F count gives "0". Any other count is multiplied by ten and capped
            // at 50, so 3 becomes "30" and 8 becomes "50". If Integer.parseInt meets non-digit
            // text it throws into the catch, and errorCount is left holding that text.
            if ("N/A".equals(errorCount) || "65535".equals(errorCount)) {
                errorCount = "0";
            } else {
                if (Integer.parseInt(errorCount) > 5) {
                    errorCount = "50";
                } else {
                    errorCount = String.valueOf(Integer.parseInt(errorCount) * 10);
                }
            }
            AppLog.d("errorCount=" + errorCount);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }
    }

}
