/*
 * Decodes hex-text frames from a BLE-connected inverter into display-ready strings, and also
 * serves as a Gson- and Serializable-compatible model of the same fields. The one-argument
 * constructor or setDeviceInfoBean runs setBasicInfo, which reads identity and version fields at
 * fixed character offsets. setRealtimeData then reads live measurements from a second frame.
 * getInveterData and getPvUnit turn the raw numbers into decimal strings with units. DeviceType
 * and subType come from the basic frame and decide whether string currents are parsed, so the
 * basic frame should be applied first. Both parsers catch every exception, so a truncated frame
 * leaves the bean partly filled.
 */
package com.norverio.localconnection.utils.ble.R5DataBean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.norverio.connection.utils.StringUtils;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.data.BleDevice;
import com.norverio.localconnection.utils.ble.utils.BleUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one inverter's decoded state. Parsed fields are plain strings, already scaled and suffixed
 * for display, or "N/A" where the frame carried a no-data marker.
 */
public class R5DeviceInfoBean implements Serializable {

    /**
     * Fixed serialization id, so stored or passed instances stay compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 7284564666043213254L;
    @SerializedName("deviceType")
    private String DeviceType;//设备型号
    /**
     * Text decoded from 20 bytes (40 hex characters) of the basic frame.
     */
    private String SN;
    private String ConnectType;
    private String DV;//主dsp版本
    @SerializedName("mastermcufw")
    String MCV;//主mcu版本
    @SerializedName("slavemcufw")
    String SCV;//次mcu版本
    private String DispHWVersion;//显示板硬件版本
    private String CtrlHWVersion;//控制板硬件版本
    private String PowerHWVersion;//功率板硬件版本
    private String CommProVersion;//信息板数据协议版本
    private String PC;//变频器型号
    @SerializedName("nowPower")
    String currentPower;//功率
    private String runStatus;//运行状态
    @SerializedName("todayPVEnergy")
    String TodayEnergy;//今日发电量
    @SerializedName("totalPVEnergy")
    String TotalEnergy;//总发电量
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
    private String AC3_Hz;
    @SerializedName("kitSN")
    String SN_MOD;//GPRS模块sn
    @SerializedName("kitType")
    String MOD_Version;//GPRS模块版本
    private String MOD_HWVersion;//模块硬件版本

    private String RS485_DATA_ATE;//RS485波特率
    private String ServerIP;
    private String ServerPort;
    private BleDevice bleDevice;
    /**
     * Only reachable through setErrorData and getErrorData. It is separate from errorDataBean,
     * which setBasicErrorInfo replaces.
     */
    private List<ErrorDataBean> errorData;
    private ErrorDataBean errorDataBean;
    private String PF;

    /**
     * Only set and read through its accessors. No parser in this class assigns it.
     */
    private int deviceTypeMode;

    //分路电流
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
     * Decimal form of a single byte from the basic frame, with no unit or scaling added.
     */
    private String BaudRate;//波特率
    /**
     * Decimal form of a single byte read just before BaudRate in the basic frame.
     */
    private String slaveNumber;//数量

    // 设备型号的子类型
    private String subType;
    /**
     * Not the raw count. setRealtimeData stores ten times the count, capped at "50", or "0" when
     * no data is reported.
     */
    private String errorCount;

    String devicePower;

    @SerializedName("displayfw")
    String displayfw;

    /**
     * Parses a basic-info frame straight away. A malformed frame still yields an object, with only
     * the fields before the failure set.
     */
    public R5DeviceInfoBean(String data) {
       setBasicInfo(data);
    }

    /**
     * Re-parses a basic-info frame into this existing instance, overwriting every field
     * setBasicInfo reaches. Fields set from the real-time frame are left alone.
     */
    public void setDeviceInfoBean(String data){
        setBasicInfo(data);
    }


    /**
     * Empty bean for Gson or for filling through setters. Parsed fields stay null until a parser
     * or setter runs.
     */
    public R5DeviceInfoBean() {
    }

    /**
     * Walks a hex string with a cursor that advances two characters per byte. Layout in
     * characters: length byte 4-6, DeviceType 6-10, subType 10-14, protocol 14-18, SN 18-58, PC
     * 58-98, DV 98-102, MCV 102-106, SCV 106-110, three board versions to 122, slave count
     * 122-124, baud 124-126, then 20-byte blocks at 126, 166 and 206, and module versions 246-254.
     * Input shorter than 254 characters throws partway.
     */
    private void setBasicInfo(String data) {
        try {
            AppLog.d("basicInfo=" + data);
            // The length byte is converted and logged only. Slicing below always uses fixed
            // widths, never this value.
            String tempdata1 = data.substring(4, 6);
            String length = BleUtils.unit16TO10_int(tempdata1);
            AppLog.d("infoLength=" + tempdata1);
            AppLog.d("length=" + length);
            int startIndex = 6;
            // Each "startIndex += n * 2" inside the substring call both ends this slice and moves
            // the cursor to the next field. The fields must therefore be read strictly in this
            // order.
            DeviceType = data.substring(startIndex, startIndex += 2 * 2);
            AppLog.d("DeviceType=" + DeviceType);
            subType = BleUtils.unit16TO10_int(data.substring(startIndex, startIndex += 2 * 2));
            AppLog.d("subType=" + subType);
            CommProVersion = "STV" + BleUtils.set3PointData(BleUtils.unit16TO10_int(data.substring(startIndex, startIndex += 2 * 2)));
            AppLog.d("CommProVersion=" + CommProVersion);
            // The 20-byte serial is kept as hex first so it can be logged next to the decoded
            // text.
            String sn11 = data.substring(startIndex, startIndex += 20 * 2);
            SN = BleUtils.convertHexToString(sn11);
            AppLog.d("SN=" + SN);
            AppLog.d("snCode=" + sn11);
            String pc11 = data.substring(startIndex, startIndex += 20 * 2);
            PC = BleUtils.convertHexToString(pc11);
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + pc11);
            String dv1 = BleUtils.unit16TO10_int(data.substring(startIndex, startIndex += 2 * 2));
            DV = "V" + BleUtils.set3PointData(dv1);
            AppLog.d("DV1=" + dv1);
            AppLog.d("DV=" + BleUtils.unit16TO10_int(dv1));
            String mcv1 = data.substring(startIndex, startIndex += 2 * 2);
            MCV = StringUtils.prefixLength(BleUtils.unit16TO10_int(mcv1), 4, "0");
            AppLog.d("MCV1=" + mcv1);
            AppLog.d("MCV=" + BleUtils.unit16TO10_int(mcv1));
            // The check runs on the raw hex, case-insensitively, because a value of FFFF marks no
            // secondary-board firmware. That case overrides the formatted string computed just
            // above.
            if (mcv1.toUpperCase().equals("FFFF")) {
                MCV = "N/A";
            } else {
                // Inserts a dot before the last three digits. For example, a padded value of 1203
                // becomes V1.203.
                MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
            }
            String scvv = data.substring(startIndex, startIndex += 2 * 2);
            // Here "V" is prepended before the split, unlike MCV. The split still works from the
            // end, so 1203 gives V1.203 either way.
            SCV = "V" + StringUtils.prefixLength(BleUtils.unit16TO10_int(scvv), 4, "0");
            if (scvv.toUpperCase().equals("FFFF")) {
                SCV = "N/A";
            } else {
                SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
            }
            AppLog.d("SCV1=" + scvv);
            AppLog.d("SCV=" + BleUtils.unit16TO10_int(scvv));
            String DispHWVersion1 = data.substring(startIndex, startIndex += 2 * 2);
            DispHWVersion = BleUtils.unit16TO10_int(DispHWVersion1);
            AppLog.d("DispHWVersion1=" + DispHWVersion1);
            AppLog.d("DispHWVersion=" + BleUtils.unit16TO10_int(DispHWVersion1));

            String CtrlHWVersion1 = data.substring(startIndex, startIndex += 2 * 2);
            CtrlHWVersion = BleUtils.unit16TO10_int(CtrlHWVersion1);
            AppLog.d("CtrlHWVersion1=" + CtrlHWVersion1);
            AppLog.d("CtrlHWVersion=" + BleUtils.unit16TO10_int(CtrlHWVersion1));

            String PowerHWVersion1 = data.substring(startIndex, startIndex += 2 * 2);
            PowerHWVersion = BleUtils.unit16TO10_int(PowerHWVersion1);
            AppLog.d("PowerHWVersion1=" + PowerHWVersion1);
            AppLog.d("PowerHWVersion=" + BleUtils.unit16TO10_int(PowerHWVersion1));

            String slaveNumber1 = data.substring(startIndex, startIndex += 1 * 2);
            slaveNumber = BleUtils.unit16TO10_int(slaveNumber1);
            AppLog.d("slaveNumber1=" + slaveNumber1);
            AppLog.d("slaveNumber=" + slaveNumber);

            String BaudRate1 = data.substring(startIndex, startIndex += 1 * 2);
            BaudRate = BleUtils.unit16TO10_int(BaudRate1);
            AppLog.d("BaudRate1=" + BaudRate1);
            AppLog.d("BaudRate=" + BaudRate);
            // These 20 bytes must still be consumed so the module serial and versions that follow
            // line up.
            String CCID = data.substring(startIndex, startIndex += 20 * 2);
            AppLog.d("CCID=" + CCID);
            String sN = data.substring(startIndex, startIndex += 20 * 2);
            SN_MOD = BleUtils.convertHexToString(sN);
            AppLog.d("sN_MOD=" + sN);
            AppLog.d("SN_MOD=" + SN_MOD);
            // Consumed and logged so the cursor reaches the module version fields at character
            // 246.
            String pc_mod = data.substring(startIndex, startIndex += 20 * 2);
            AppLog.d("PC_MOD=" + pc_mod);
            String mod_version1 = data.substring(startIndex, startIndex += 2 * 2);
            String mod_version = BleUtils.unit16TO10_int(mod_version1);
            MOD_Version = "V" + BleUtils.set3PointData(mod_version);
            AppLog.d("MOD_Version1=" + mod_version);
            AppLog.d("MOD_Version=" + MOD_Version);
            String mod_HWVersion1 = data.substring(startIndex, startIndex += 2 * 2);
            String mod_HWVersion = BleUtils.unit16TO10_int(mod_HWVersion1);
            MOD_HWVersion = BleUtils.set3PointData(mod_HWVersion);
            AppLog.d("MOD_HWVersion1=" + mod_HWVersion);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);

        } catch (
                Exception e)

        {
            // Any failure, such as a short or non-hex frame, lands here. It shows a toast instead
            // of throwing, so callers cannot tell success from failure by the return.
            e.printStackTrace();
            ToastUtils.showShort("data error wifi");
        }

    }


    /**
     * Parses a real-time frame at fixed absolute offsets rather than a running cursor, so unread
     * gaps between groups are skipped. Characters 6-10 hold run status, PV1-PV3 sit at 34, 46 and
     * 58, power at 82, PF at 90, the three AC phases at 94, 118 and 142, today energy at 182,
     * total at 202, error count at 222 and string currents at 242-306.
     */
    public void setRealtimeData(String realSetData) {
        int startIndex;
        int nextIndex;
        try {
            startIndex = 4;
            nextIndex = startIndex + 1 * 2;
            String totalInfoLngth = realSetData.substring(startIndex, nextIndex);//总信息长度
            // The length value is converted but its result is discarded. No offset below depends
            // on it.
            BleUtils.unit16TO10_int(totalInfoLngth);

            AppLog.d("realtimeData=" + realSetData);
            AppLog.d("OtherinfoLength=" + totalInfoLngth);
            runStatus = BleUtils.unit16TO10_int(realSetData.substring(nextIndex, (nextIndex += 2 * 2)));//运行状态
            AppLog.d("runStatus=" + runStatus);
            // Absolute jump. Characters 10-34 are skipped.
            nextIndex = 34;
            String pv1VoltTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV1电压
            AppLog.d("pv1v=" + pv1VoltTemp);
            // Voltage fields keep one decimal place and current fields keep two; see
            // getInveterData.
            PV1_V = getInveterData(pv1VoltTemp, "V");
            AppLog.d("PV1_V=" + PV1_V);
            String pv1CurrTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV1电流
            AppLog.d("pv1a=" + pv1CurrTemp);
            PV1_A = getInveterData(pv1CurrTemp, "A");
            AppLog.d("PV1_A=" + PV1_A);
            nextIndex = 46;
            String pv2VoltTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV2电压
            AppLog.d("pv2v=" + pv2VoltTemp);
            PV2_V = getInveterData(pv2VoltTemp, "V");
            AppLog.d("PV2_V...=" + PV2_V);
            String pv2CurrTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV2电流
            AppLog.d("pv2a=" + pv2CurrTemp);
            PV2_A = getInveterData(pv2CurrTemp, "A");
            AppLog.d("PV2_A...=" + PV2_A);
            nextIndex = 58;
            String pv3VoltTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV3电压
            AppLog.d("pv3v=" + pv3VoltTemp);
            PV3_V = getInveterData(pv3VoltTemp, "V");
            AppLog.d("pv2v=" + pv2VoltTemp);
            String pv3CurrTemp = realSetData.substring(nextIndex, (nextIndex += 2 * 2));//PV3电流
            AppLog.d("pv3a=" + pv3CurrTemp);
            PV3_A = getInveterData(pv3CurrTemp, "A");
            AppLog.d("PV3_A=" + PV3_A);
            int gprsIndex = 82;
            String gprsCurrent = realSetData.substring(gprsIndex, gprsIndex += 2 * 2);
            AppLog.d("power=" + gprsCurrent);
            // Stored as the plain decimal value with no scaling or unit, unlike the voltage and
            // current fields.
            currentPower = BleUtils.unit16TO10_int(gprsCurrent);

            AppLog.d("currentPower=" + currentPower);
            gprsIndex = 90;
            // Power factor is kept as the unscaled decimal conversion of its two bytes.
            String power_factory = BleUtils.unit16TO10_int(realSetData.substring(gprsIndex, gprsIndex += 2 * 2));
            PF = power_factory;
            AppLog.d("PF=" + PF);

            //交流输出电压
            int otherIndex1 = 94;
            // "4 * 1" is four hex characters, two bytes, the same width as "2 * 2" elsewhere. Each
            // phase reads voltage, current and frequency back to back.
            String rGridVolt = realSetData.substring(otherIndex1, otherIndex1 += 4 * 1);//AC1电压
            AppLog.d("ac1v=" + rGridVolt);
            AC1_V = getInveterData(rGridVolt, "V");
            AppLog.d("AC1_V...=" + AC1_V);

            String rGridCurr = realSetData.substring(otherIndex1, otherIndex1 += 4 * 1);//AC1电流
            AppLog.d("ac1a=" + rGridCurr);
            AC1_A = getInveterData(rGridCurr, "A");
            AppLog.d("AC1_A...=" + AC1_A);

            String rGridFreq = realSetData.substring(otherIndex1, otherIndex1 += 4 * 1);//AC1频率
            AppLog.d("ac1hz=" + rGridFreq);
            // Frequency goes through the two-decimal branch. For example, 5002 becomes 50.02Hz.
            AC1_Hz = getInveterData(rGridFreq, "Hz");
            AppLog.d("AC1_Hz...=" + AC1_Hz);
            //AC2
            int otherIndex2 = 118;
            String sGridVolt = realSetData.substring(otherIndex2, otherIndex2 += 4 * 1);//AC2电压
            AppLog.d("ac2v=" + sGridVolt);
            AC2_V = getInveterData(sGridVolt, "V");
            AppLog.d("AC2_V...=" + AC2_V);
            String sGridCurr = realSetData.substring(otherIndex2, otherIndex2 += 4 * 1);//AC2电流
            AppLog.d("ac2a=" + sGridCurr);
            AC2_A = getInveterData(sGridCurr, "A");
            AppLog.d("AC2_A...=" + AC2_A);
            String sGridFreq = realSetData.substring(otherIndex2, otherIndex2 += 4 * 1);//AC2频率
            AppLog.d("ac2hz=" + sGridFreq);
            AC2_Hz = getInveterData(sGridFreq, "Hz");
            AppLog.d("AC2_Hz...=" + AC2_Hz);
            //AC3
            int otherIndex3 = 142;
            String tGridVolt = realSetData.substring(otherIndex3, otherIndex3 += 4 * 1);//AC3电压
            AppLog.d("ac3v=" + tGridVolt);
            AC3_V = getInveterData(tGridVolt, "V");
            AppLog.d("AC3_V...=" + AC3_V);
            String tGridCurr = realSetData.substring(otherIndex3, otherIndex3 += 4 * 1);//AC3电流
            AppLog.d("ac3a=" + tGridCurr);
            AC3_A = getInveterData(tGridCurr, "A");
            AppLog.d("AC3_A...=" + AC3_A);
            String tGridFreq = realSetData.substring(otherIndex3, otherIndex3 += 4 * 1);//AC3频率
            AppLog.d("ac3hz=" + tGridFreq);
            AC3_Hz = getInveterData(tGridFreq, "Hz");
            AppLog.d("AC3_Hz...=" + AC3_Hz);
            int powerIndex = 182;
            String value = realSetData.substring(powerIndex, powerIndex += 2 * 2);
            AppLog.d("todayEnergy=" + value);
            String numDegee = BleUtils.unit16TO10_int(value);//一天发电量
            AppLog.d("TodayEnergy...=" + numDegee);
            // Decimal 65535 is the no-data marker for this two-byte field.
            if ("65535".equals(numDegee) || "N/A".equals(numDegee)) {
                TodayEnergy = "N/A";
            } else {
                // Shows the value with two decimals: 1234 becomes 12.34, 56 becomes 0.56 and 7
                // becomes 0.07. A lone 0 becomes 0.0, with one decimal only.
                if (numDegee.length() > 2) {
                    TodayEnergy = numDegee.substring(0, numDegee.length() - 2) + "." + numDegee.substring(numDegee.length() - 2, numDegee.length());
                } else if (numDegee.length() == 2) {
                    TodayEnergy = "0." + numDegee;
                } else if (numDegee.length() == 1) {
                    if ("0".equals(numDegee)) {
                        TodayEnergy = "0." + numDegee;
                    } else {
                        TodayEnergy = "0.0" + numDegee;
                    }
                }
            }

            int totalPowerIndex = 202;
            // Total energy is four bytes (8 characters) and uses the same two-decimal formatting
            // as today's energy; its no-data sentinel is all four bytes set to FF.
            String totalPower = realSetData.substring(totalPowerIndex, totalPowerIndex += 4 * 2);
            AppLog.d("totalEnergy=" + totalPower);
            String numDegeeTotal = BleUtils.unit16TO10_int(totalPower);//总发电量
            // The sentinel is checked on the raw hex text here, not on the converted number as for
            // today's energy.
            if ("FFFFFFFF".equals(totalPower.toUpperCase()) || "N/A".equals(numDegeeTotal)) {
                TotalEnergy = "N/A";
            } else {
                if (numDegeeTotal.length() > 2) {
                    TotalEnergy = numDegeeTotal.substring(0, numDegeeTotal.length() - 2) + "." + numDegeeTotal.substring(numDegeeTotal.length() - 2, numDegeeTotal.length());
                } else if (numDegeeTotal.length() == 2) {
                    TotalEnergy = "0." + numDegeeTotal;
                } else if (numDegeeTotal.length() == 1) {
                    if ("0".equals(numDegeeTotal)) {
                        TotalEnergy = "0." + numDegeeTotal;
                    } else {
                        TotalEnergy = "0.0" + numDegeeTotal;
                    }
                }
            }
            AppLog.d("TotalEnergy=" + TotalEnergy);

            startIndex = 222;
            String tempErrorCount1 = realSetData.substring(startIndex, startIndex += 2 * 2);
            AppLog.d("tempErrorCount=" + tempErrorCount1);
            errorCount = BleUtils.unit16TO10_int(tempErrorCount1);
            // No data or 65535 maps to "0". Otherwise the count is multiplied by ten and capped.
            // For example, 3 gives "30", while 6 or more gives "50".
            if ("N/A".equals(errorCount) || "65535".equals(errorCount)) {
                errorCount = "0";
            } else {
                if (Integer.parseInt(errorCount) > 5) {
                    errorCount = "50";
                } else {
                    errorCount = String.valueOf((Integer.parseInt(errorCount) * 10));
                }
            }
            AppLog.d("errorCount=" + errorCount);
            //组串数据
            startIndex = 242;
            // String currents are parsed only when the device-type check or the subType check in
            // BleUtils passes. This depends on DeviceType and subType set by an earlier basic-info
            // parse. When it does not pass, the sixteen fields keep their earlier values, which
            // are null on a fresh bean.
            if (BleUtils.judgeDecieType(DeviceType) == 2 || BleUtils.hasPvStrCurr(subType)) {
                // Sixteen two-byte values read contiguously from character 242: four strings for
                // each of PV1 to PV4. Each is converted, given two decimals by
                // BleUtils.set2PointData, then suffixed by getPvUnit.
                String pv1StrCurr1_1 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                AppLog.d("PV1组串电流1=" + pv1StrCurr1_1);
                pv1StrCurr1 = getPvUnit(BleUtils.set2PointData(pv1StrCurr1_1));
                String pv1StrCurr1_2 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv1StrCurr2 = getPvUnit(BleUtils.set2PointData(pv1StrCurr1_2));
                AppLog.d("PV1组串电流2=" + pv1StrCurr2);
                String pv1StrCurr1_3 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv1StrCurr3 = getPvUnit(BleUtils.set2PointData(pv1StrCurr1_3));
                AppLog.d("PV1组串电流3=" + pv1StrCurr3);
                String pv1StrCurr1_4 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv1StrCurr4 = getPvUnit(BleUtils.set2PointData(pv1StrCurr1_4));
                AppLog.d("PV1组串电流4=" + pv1StrCurr4);
                String pv2StrCurr1_1 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv2StrCurr1 = getPvUnit(BleUtils.set2PointData(pv2StrCurr1_1));
                AppLog.d("PV2组串电流1=" + pv2StrCurr1);
                String pv2StrCurr1_2 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv2StrCurr2 = getPvUnit(BleUtils.set2PointData(pv2StrCurr1_2));
                AppLog.d("PV2组串电流2=" + pv2StrCurr2);
                String pv2StrCurr1_3 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv2StrCurr3 = getPvUnit(BleUtils.set2PointData(pv2StrCurr1_3));
                AppLog.d("PV2组串电流3=" + pv2StrCurr3);
                String pv2StrCurr1_4 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv2StrCurr4 = getPvUnit(BleUtils.set2PointData(pv2StrCurr1_4));
                AppLog.d("PV2组串电流4=" + pv2StrCurr4);
                String pv3StrCurr1_1 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv3StrCurr1 = getPvUnit(BleUtils.set2PointData(pv3StrCurr1_1));
                AppLog.d("PV3组串电流1=" + pv3StrCurr1);
                String pv3StrCurr1_2 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv3StrCurr2 = getPvUnit(BleUtils.set2PointData(pv3StrCurr1_2));
                AppLog.d("PV3组串电流2=" + pv3StrCurr2);
                String pv3StrCurr1_3 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv3StrCurr3 = getPvUnit(BleUtils.set2PointData(pv3StrCurr1_3));
                AppLog.d("PV3组串电流3=" + pv3StrCurr3);
                String pv3StrCurr1_4 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv3StrCurr4 = getPvUnit(BleUtils.set2PointData(pv3StrCurr1_4));
                AppLog.d("PV3组串电流4=" + pv3StrCurr4);
                String pv4StrCurr1_1 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv4StrCurr1 = getPvUnit(BleUtils.set2PointData(pv4StrCurr1_1));
                AppLog.d("PV4组串电流1=" + pv4StrCurr1);
                String pv4StrCurr1_2 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv4StrCurr2 = getPvUnit(BleUtils.set2PointData(pv4StrCurr1_2));
                AppLog.d("PV4组串电流2=" + pv4StrCurr2);
                String pv4StrCurr1_3 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv4StrCurr3 = getPvUnit(BleUtils.set2PointData(pv4StrCurr1_3));
                AppLog.d("PV4组串电流3=" + pv4StrCurr3);
                String pv4StrCurr1_4 = BleUtils.unit16TO10_int(realSetData.substring(startIndex, startIndex += 2 * 2));
                pv4StrCurr4 = getPvUnit(BleUtils.set2PointData(pv4StrCurr1_4));
                AppLog.d("PV4组串电流4=" + pv4StrCurr4);

            }


        } catch (
                Exception e) {
            // Logs and swallows the error. Fields parsed before the failing offset keep their new
            // values and the rest keep their old ones.
            e.printStackTrace();
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }

    }

    /**
     * Appends the ampere suffix to a formatted string current, passing "N/A" through unchanged so
     * no unit is shown on missing data.
     */
    private String getPvUnit(String value) {
        if ("N/A".equals(value)) {
            return "N/A";
        }
        return value + "A";
    }


    /**
     * Turns four hex characters into a display string. FFFF, in either case, becomes "N/A".
     * Otherwise the decimal value gets one decimal place for "V": 2304 becomes 230.4V and 5
     * becomes 0.5V. For any other unit it gets two: 12 becomes 0.12A, 3 becomes 0.03A and 0
     * becomes 0.0A. Exceptions from the conversion reach setRealtimeData's catch.
     */
    private String getInveterData(String value, String type) throws Exception {
        if ("FFFF".equals(value.toUpperCase())) {
            return "N/A";
        } else {
            value = BleUtils.unit16TO10_int(value);
            if ("V".equals(type)) {
                if (value.length() > 1) {
                    String startHex = value.substring(0, value.length() - 1);
                    String endHex = value.substring(value.length() - 1, value.length());
                    value = startHex + "." + endHex + type;
                } else {
                    value = "0." + value + type;
                }
            } else {
                if (value.length() > 2) {
                    String startHex = value.substring(0, value.length() - 2);
                    String endHex = value.substring(value.length() - 2, value.length());
                    value = startHex + "." + endHex + type;
                } else if (value.length() == 2) {
                    value = "0." + value + type;
                } else if (value.length() == 1) {
                    if ("0".equals(value)) {
                        value = "0." + value + type;
                    } else {
                        value = "0.0" + value + type;
                    }
                }
            }
        }
        return value;
    }

    public String getDisplayfw() {
        return displayfw;
    }

    public void setDisplayfw(String displayfw) {
        this.displayfw = displayfw;
    }

    /**
     * Replaces any previous single error bean with one built from the given string. The errorData
     * list is not touched.
     */
    public void setBasicErrorInfo(String bas) {
        errorDataBean = new ErrorDataBean(bas);
    }


    /**
     * 总电量
     *
     * @param totalPower
     */
    public void setTotalPower(String totalPower) {
        // Writes the same field as setTotalEnergy, so either setter overrides the value parsed
        // from the real-time frame.
        this.TotalEnergy = totalPower;
    }

    /**
     * Returns the same value as getTotalEnergy.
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

    /**
     * Shares TotalEnergy with setTotalPower. The last call to either one wins.
     */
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

    /**
     * Parsed value is "STV" followed by the output of BleUtils.set3PointData.
     */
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

    public List<ErrorDataBean> getErrorData() {
        return errorData;
    }

    public void setErrorData(List<ErrorDataBean> errorData) {
        this.errorData = errorData;
    }

    /***
     * getter and setter for current data
     ***/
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

    public int getDeviceTypeMode() {
        return deviceTypeMode;
    }

    public void setDeviceTypeMode(int deviceTypeMode) {
        this.deviceTypeMode = deviceTypeMode;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Holds the BLE device this data was read from. No parser here reads or sets it.
     */
    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
