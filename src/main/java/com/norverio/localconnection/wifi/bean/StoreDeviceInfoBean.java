/*
 * Holds one device's identity, versions and live readings as display strings, filled by cutting
 * fixed character offsets out of frame text. setBasicInfo, reached through the String constructor
 * or setDeviceInfoBean, and setRealtimeData read one set of layouts. setBasicInfoByWifi, where
 * isFirst chooses between two frames, setBasicInfoByWifi3 and setRealtimeACDataByWifi read layouts
 * whose offsets differ. Several parsers write the same fields, so the last call wins. Each parser
 * catches its own exceptions, so a short or malformed frame updates the fields before the failure
 * and leaves the rest as they were.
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

public class StoreDeviceInfoBean implements Serializable {
    /**
     * Written and read only through its own setter and getter; none of the frame parsers use it.
     */
    private BleDevice bleConnectDevice;
    String PV1_VA;
    String PV1_W;
    String PV1_HZ;
    String AC1_W;
    String AC1AV;
    /**
     * Serialized as kitType. setBasicInfo and setBasicInfoByWifi3 build it as "V" plus the
     * set3PointData text, and setBasicInfoByWifi3 stores N/A when there is no version.
     */
    @SerializedName("kitType")
    String MOD_Version;
    private String MOD_HWVersion;
    @SerializedName("kitSN")
    String SN_MOD;
    /**
     * setBasicErrorInfo replaces this whole object with one built from a raw frame; it is separate
     * from the errorData list below.
     */
    private BleErrorDataBean errorDataBean;
    private String RS485_DATA_ATE;
    String FaultMSG;

    /**
     * Kept as the raw four characters at offsets 6 to 10 of a basic-info frame, with no
     * conversion, so any comparison against it must use that text form.
     */
    @SerializedName("deviceType")
    private String DeviceType;//设备类型
    /**
     * Holds the converted text of offsets 10 to 14. setBasicInfoByWifi passes it to
     * Integer.valueOf, so it must be a whole number there.
     */
    private String subType;
    private String SN;    //序列号
    @SerializedName("rGridVolt")
    String AC1_V;    //AC电压，电流，频率
    @SerializedName("rGridCurr")
    String AC1_A;
    @SerializedName("rGridFreq")
    String AC1_Hz;
    /**
     * Written only by the first-frame branch of setBasicInfoByWifi, which copies the WiFiManager
     * type name, and by setConnectType.
     */
    private String ConnectType;
    private String DV;//软件版本号
    @SerializedName("mastermcufw")
    String MCV;//DSP主版本号
    @SerializedName("slavemcufw")
    String SCV;//DSP从版本号
    private String DispHWVersion;//显示板硬件版本号
    private String CtrlHWVersion;//控制板硬件版本号
    private String PowerHWVersion;//功率板硬件版本号
    private String CommProVersion;
    private String PC;//厂商代码
    private String runStatus;//运行状态
    /**
     * Stored as bare converted text, with no unit or decimal point, unlike the voltage and current
     * fields that getInveterData formats.
     */
    @SerializedName("nowPower")
    String currentPower;//发电功率
    @SerializedName("todayPVEnergy")
    String TodayEnergy;//当日发电量
    @SerializedName("totalPVEnergy")
    String TotalEnergy;//总发电量
    @SerializedName("pV1Volt")
    String PV1_V;//直流端口电压，电流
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
    @SerializedName("sGridVolt")
    String AC2_V;//AC电压，电流，频率
    @SerializedName("sGridCurr")
    String AC2_A;
    @SerializedName("sGridFreq")
    String AC2_Hz;
    @SerializedName("tGridVolt")
    String AC3_V;
    @SerializedName("tGridCurr")
    String AC3_A;
    @SerializedName("tGridFreq")
    private String AC3_Hz;
    /**
     * Like currentPower, PF keeps the bare converted text from setRealtimeData with no scaling.
     */
    private String PF;
    private String BaudRate;//通讯速率
    /**
     * Converted from a two-character field, where the version fields take four characters.
     */
    private String slaveNumber;//DTU上连接从机的数量
    /**
     * Set only through setErrorData or Gson; no parser in this class builds the list.
     */
    private List<BleErrorDataBean> errorData;
    /**
     * The sixteen string-current fields, four for each of pv1 to pv4, are filled only through
     * their setters or by Gson; no parser here writes them.
     */
    @SerializedName("pv1StrCurr1")
    String pv1StrCurr1;//pv1串口电流1
    @SerializedName("pv1StrCurr2")
    String pv1StrCurr2;
    @SerializedName("pv1StrCurr3")
    String pv1StrCurr3;
    @SerializedName("pv1StrCurr4")
    String pv1StrCurr4;
    @SerializedName("pv2StrCurr1")
    String pv2StrCurr1;//pv2串口电流
    @SerializedName("pv2StrCurr2")
    String pv2StrCurr2;
    @SerializedName("pv2StrCurr3")
    String pv2StrCurr3;
    @SerializedName("pv2StrCurr4")
    String pv2StrCurr4;
    @SerializedName("pv3StrCurr1")
    String pv3StrCurr1;//pv3串口电流
    @SerializedName("pv3StrCurr2")
    String pv3StrCurr2;
    @SerializedName("pv3StrCurr3")
    String pv3StrCurr3;
    @SerializedName("pv3StrCurr4")
    String pv3StrCurr4;
    @SerializedName("pv4StrCurr1")
    String pv4StrCurr1;//pv4串口电流
    @SerializedName("pv4StrCurr2")
    String pv4StrCurr2;
    @SerializedName("pv4StrCurr3")
    String pv4StrCurr3;
    @SerializedName("pv4StrCurr4")
    String pv4StrCurr4;
    /**
     * After setRealtimeData this holds the reported count times ten, capped at 50, or 0 when the
     * reading is absent.
     */
    private String errorCount;
    /**
     * setMeterSn never stores either of the two placeholder serials; it stores the text "null" in
     * their place.
     */
    private String meterSn;
    /**
     * Filled only through their setters; no parser reads a server address out of a frame.
     */
    private String ServerIP,
            ServerPort;//设置服务器和端口号

    /**
     * Parses content as a basic-info frame straight away. If the frame is too short, the fields
     * past the failing offset stay null.
     */
    public StoreDeviceInfoBean(String content) {
        setBasicInfo(content);
    }

    /**
     * Leaves every field null so that Gson or the setters can fill the instance.
     */
    public StoreDeviceInfoBean() {

    }

    /**
     * Parses a new basic-info frame into the existing instance and overwrites whatever
     * setBasicInfo reaches, including values an earlier WiFi parse wrote.
     */
    public void setDeviceInfoBean(String content) {
        setBasicInfo(content);
    }

    /**
     * Reads a basic-info frame by fixed offsets: four characters for numeric fields, two for
     * slaveNumber and BaudRate, forty for text fields, 254 characters in all. The length field at
     * 4 to 6 is only logged and never checked against the frame. A shorter frame makes substring
     * throw, and the catch below logs the error and keeps the fields already assigned.
     */
    private void setBasicInfo(String content) {
        try {
            AppLog.d("basicInfo=" + content);
            //length
            String infoLength = content.substring(4, 6);
            AppLog.d("infoLength=" + infoLength);
            AppLog.d("length=" + BleUtils.unit16TO10_int(infoLength));
            //DeviceType
            DeviceType = content.substring(6, 10);
            AppLog.d("DeviceType=" + DeviceType);
            //subType
            subType = BleUtils.unit16TO10_int(content.substring(10, 14));
            AppLog.d("subType=" + subType);
            //CommProVersion
            String version = content.substring(14, 18);
            // The protocol version becomes "STV" followed by the set3PointData form of the
            // converted value.
            CommProVersion = "STV" + BleUtils.set3PointData(BleUtils.unit16TO10_int(version));
            AppLog.d("CommProVersion=" + CommProVersion);
            //SN
            String snCode = content.substring(18, 58);
            // Forty characters of SN go through BleUtils.convertHexToString; PC is read the same
            // way from the next forty characters.
            SN = BleUtils.convertHexToString(snCode);
            AppLog.d("SN=" + SN);
            AppLog.d("snCode=" + snCode);
            //PC
            String pcCode = content.substring(58, 98);
            PC = BleUtils.convertHexToString(pcCode);
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + pcCode);



            //DV
            String dv_1 = content.substring(98, 102);
            String dv1 = BleUtils.unit16TO10_int(dv_1);
            // DV uses the same "STV" plus set3PointData form as CommProVersion, unlike MCV and SCV
            // below, which place the decimal point themselves.
            DV = "STV" + BleUtils.set3PointData(dv1);
            AppLog.d("DV1=" + dv1);
            AppLog.d("DV=" + BleUtils.unit16TO10_int(dv1));

            //MCV
            String mcv_1 = content.substring(102, 106);
            // The decimal text is padded to at least four digits. A dot is inserted before the
            // last three, so 0x03ED = 1005 gives "V1.005" and 0x0063 = 99 gives "V0.099".
            MCV = BleUtils.unit16TO10_int(mcv_1);
            while (MCV.length() < 4) MCV = "0" + MCV;
            AppLog.d("MCV1=" + mcv_1);
            AppLog.d("MCV=" + BleUtils.unit16TO10_int(mcv_1));
            // The FFFF check runs after the padding, so when it matches, N/A replaces the padded
            // text, which is only logged.
            if (mcv_1.toUpperCase().equals("FFFF")) {
                MCV = "N/A";
            } else
                MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
            //SCV
            String scv_1 = content.substring(106, 110);
            // SCV pads to four digits behind its "V", then puts a dot before the last three. A
            // converted "99" gives "V99", then "V099", then "V0099", and finally "V0.099", the
            // same result as MCV.
            SCV = "V" + BleUtils.unit16TO10_int(scv_1);
            while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
            if (scv_1.toUpperCase().equals("FFFF")) {
                SCV = "N/A";
            } else
                SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
            AppLog.d("SCV1=" + scv_1);
            AppLog.d("SCV=" + BleUtils.unit16TO10_int(scv_1));
            //DispHWVersion
            String dispHPV_1 = content.substring(110, 114);
            // The three hardware versions keep the bare converted text, with no prefix, dot or
            // FFFF check.
            DispHWVersion = BleUtils.unit16TO10_int(dispHPV_1);
            AppLog.d("DispHWVersion1=" + dispHPV_1);
            AppLog.d("DispHWVersion=" + BleUtils.unit16TO10_int(dispHPV_1));
            //CtrlHWVersion
            String ctrlHPV_1 = content.substring(114, 118);
            CtrlHWVersion = BleUtils.unit16TO10_int(ctrlHPV_1);
            AppLog.d("CtrlHWVersion1=" + ctrlHPV_1);
            AppLog.d("CtrlHWVersion=" + BleUtils.unit16TO10_int(ctrlHPV_1));
            //PowerHWVersion
            String pwrHPV_1 = content.substring(118, 122);
            PowerHWVersion = BleUtils.unit16TO10_int(pwrHPV_1);
            AppLog.d("PowerHWVersion1=" + pwrHPV_1);
            AppLog.d("PowerHWVersion=" + BleUtils.unit16TO10_int(pwrHPV_1));

            //slaveNumber
            String salveNuberString = content.substring(122, 124);
            // slaveNumber and BaudRate below each come from a single two-character field at
            // offsets 122 and 124.
            slaveNumber = BleUtils.unit16TO10_int(salveNuberString);
            AppLog.d("slaveNumber1=" + salveNuberString);
            AppLog.d("slaveNumber=" + slaveNumber);


            //BaudRate
            String BaudRateString = content.substring(124, 126);
            BaudRate = BleUtils.unit16TO10_int(BaudRateString);
            AppLog.d("BaudRate1=" + BaudRateString);
            AppLog.d("BaudRate=" + BaudRate);


            //CCID
            String ccid = content.substring(126, 166);
            // The forty CCID characters are only logged; no field of this class keeps them.
            String ccid_value = ccid;
            AppLog.d("CCID=" + ccid_value);

            //  SN_MOD
            String sN_MOD = content.substring(166, 206);
            SN_MOD = BleUtils.convertHexToString(sN_MOD);
            AppLog.d("sN_MOD=" + sN_MOD);
            AppLog.d("SN_MOD=" + SN_MOD);
            // PC_MOD
            String pC_MOD = content.substring(206, 246);
            // PC_MOD is logged as raw text and not stored. It advances nothing, since each field
            // is cut at an absolute offset.
            String PC_MOD = pC_MOD;
            AppLog.d("PC_MOD=" + PC_MOD);
            //  MOD_Version

            String mod_version = content.substring(246, 250);
            // The module firmware version gets a "V" prefix, while MOD_HWVersion below keeps the
            // bare set3PointData text.
            mod_version = BleUtils.unit16TO10_int(mod_version);
            MOD_Version = "V" + BleUtils.set3PointData(mod_version);
            AppLog.d("MOD_Version1=" + mod_version);
            AppLog.d("MOD_Version=" + MOD_Version);


            // MOD_HWVersion

            String mod_hwversion = content.substring(250, 254);
            mod_hwversion = BleUtils.unit16TO10_int(mod_hwversion);
            MOD_HWVersion = BleUtils.set3PointData(mod_hwversion);
            AppLog.d("MOD_HWVersion1=" + mod_hwversion);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            // A failure anywhere above ends parsing here; it is printed and logged but not
            // rethrown, so callers cannot tell a partial parse from a full one.
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    /**
     * 实时信息
     */
    public void setRealtimeData(String realtimedata) {
        // Reads a realtime frame by fixed offsets up to 226 characters and skips the gaps between
        // fields, such as 10 to 34 and 42 to 46. Voltages, currents and frequencies go through
        // getInveterData, power and PF keep the bare converted text, and both energies get two
        // implied decimals. An exception stops the parse and leaves the later fields unchanged.
        try {
            //length
            String tempString = realtimedata.substring(4, 6);
            // The length field is converted and logged only; the offsets below do not depend on
            // it.
            String OtherinfoLength = BleUtils.unit16TO10_int(tempString);
            AppLog.d("realtimeData=" + realtimedata);
            AppLog.d("OtherinfoLength=" + tempString);
            //runStatus
            String stringRunStatus = realtimedata.substring(6, 10);
            // runStatus holds the converted number as text, and this class maps it to no state
            // name.
            runStatus = BleUtils.unit16TO10_int(stringRunStatus);
            AppLog.d("runStatus=" + runStatus);


            //pv1v
            String pv1v1 = realtimedata.substring(34, 38);//00c8
            AppLog.d("pv1v=" + pv1v1);
            // getInveterData turns a raw FFFF into N/A. Any other value gets a decimal point and
            // the unit, for example a converted 2301 becomes 230.1V.
            PV1_V = getInveterData(pv1v1, "V");
            AppLog.d("PV1_V=" + PV1_V);
            //pv1a
            String pv1a1 = realtimedata.substring(38, 42);//00c8
            AppLog.d("pv1a=" + pv1a1);
            PV1_A = getInveterData(pv1a1, "A");
            AppLog.d("PV1_A=" + PV1_A);
            //pv2v
            String pv2v1 = realtimedata.substring(46, 50);//00c8
            AppLog.d("pv2v=" + pv2v1);
            PV2_V = getInveterData(pv2v1, "V");
            AppLog.d("PV2_V...=" + PV2_V);
            //pv2a
            String pv2a1 = realtimedata.substring(50, 54);//00c8
            AppLog.d("pv2a=" + pv2a1);
            PV2_A = getInveterData(pv2a1, "A");
            AppLog.d("PV2_A...=" + PV2_A);

            //pv3v
            String pv3v1 = realtimedata.substring(58, 62);//00c8
            AppLog.d("pv3v=" + pv3v1);
            PV3_V = getInveterData(pv3v1, "V");
            AppLog.d("pv2v=" + pv2v1);
            //pv3a
            String pv3a1 = realtimedata.substring(62, 66);//00c8
            AppLog.d("pv3a=" + pv3a1);
            PV3_A = getInveterData(pv3a1, "A");
            AppLog.d("PV3_A=" + PV3_A);

            //power
            String power = realtimedata.substring(82, 86);
            AppLog.d("power=" + power);
            // The power comes from offsets 82 to 86 and stays a plain number string, so callers
            // must add any unit themselves.
            currentPower = BleUtils.unit16TO10_int(power);
            AppLog.d("currentPower=" + currentPower);
            //PF
            String PF_16 = realtimedata.substring(90, 94);
            // PF_16 is reused to hold the converted text before it is copied into PF.
            PF_16 = BleUtils.unit16TO10_int(PF_16);
            PF = PF_16;
            AppLog.d("PF=" + PF);

            //ac1v
            String ac1v = realtimedata.substring(94, 98);//00c8
            AppLog.d("ac1v=" + ac1v);
            AC1_V = getInveterData(ac1v, "V");
            AppLog.d("AC1_V...=" + AC1_V);
            //ac1a
            String ac1a1 = realtimedata.substring(98, 102);//00c8
            AppLog.d("ac1a=" + ac1a1);
            AC1_A = getInveterData(ac1a1, "A");
            AppLog.d("AC1_A...=" + AC1_A);

            //ac1hz  0xffff
            String ac1hz = realtimedata.substring(102, 106);//00c8
            AppLog.d("ac1hz=" + ac1hz);
            AC1_Hz = getInveterData(ac1hz, "Hz");
            AppLog.d("AC1_Hz=" + AC1_Hz);

            //ac2v
            String ac2v = realtimedata.substring(118, 122);//00c8
            AppLog.d("ac2v=" + ac2v);
            AC2_V = getInveterData(ac2v, "V");
            AppLog.d("AC2_V...=" + AC2_V);

            //ac2a
            String ac2a1 = realtimedata.substring(122, 126);//00c8
            AppLog.d("ac2a=" + ac2a1);
            AC2_A = getInveterData(ac2a1, "A");
            AppLog.d("AC2_A=" + AC2_A);

            //ac2hz
            String ac2hz = realtimedata.substring(126, 130);//00c8
            AppLog.d("ac2hz=" + ac2hz);
            AC2_Hz = getInveterData(ac2hz, "Hz");
            AppLog.d("AC2_Hz=" + AC2_Hz);

            //ac3v
            String ac3v = realtimedata.substring(142, 146);//00c8
            AppLog.d("ac3v=" + ac3v);
            AC3_V = getInveterData(ac3v, "V");
            AppLog.d("AC3_V=" + AC3_V);

            //ac3a
            String ac3a = realtimedata.substring(146, 150);//00c8
            AppLog.d("ac3a=" + ac3a);
            AC3_A = getInveterData(ac3a, "A");
            AppLog.d("AC3_A=" + AC3_A);

            //ac3hz
            String ac3hz = realtimedata.substring(150, 154);//00c8
            AppLog.d("ac3hz=" + ac3hz);
            AC3_Hz = getInveterData(ac3hz, "Hz");
            AppLog.d("AC3_Hz=" + AC3_Hz);

            // Today's energy is read from four characters and formatted below with two implied
            // decimals.
            String todayEnergy = realtimedata.substring(182, 186);//today_power
            AppLog.d("todayEnergy=" + todayEnergy);
            String today_power = BleUtils.unit16TO10_int(todayEnergy);
            AppLog.d("TodayEnergy=" + today_power);
            // The reading counts as absent when the converted text is 65535 or when the converter
            // itself returned N/A.
            if ("65535".equals(today_power) || "N/A".equals(today_power)) {
                TodayEnergy = "N/A";
            } else {
                // Two digits go after the point: 1234 gives 12.34, 56 gives 0.56, 7 gives 0.07 and
                // 0 gives 0.0. An empty result matches no branch and leaves TodayEnergy as it was.
                if (today_power.length() > 2) {
                    TodayEnergy = today_power.substring(0, today_power.length() - 2) + "." + today_power.substring(today_power.length() - 2, today_power.length());
                } else if (today_power.length() == 2) {
                    TodayEnergy = "0." + today_power;
                } else if (today_power.length() == 1) {
                    if ("0".equals(today_power)) {
                        TodayEnergy = "0." + today_power;
                    } else {
                        TodayEnergy = "0.0" + today_power;
                    }
                }
            }
            // Total energy spans eight characters, twice the width of the other readings.
            String totalEnergy = realtimedata.substring(202, 210);
            AppLog.d("totalEnergy=" + totalEnergy);
            String total_power_value = BleUtils.unit16TO10_int(totalEnergy);
            // Here the absent check tests the raw text against FFFFFFFF instead of the converted
            // value, and also accepts N/A from the converter.
            if ("FFFFFFFF".equals(totalEnergy.toUpperCase()) || "N/A".equals(total_power_value)) {
                TotalEnergy = "N/A";
            } else {
                // The same two-decimal rule as today's energy applies, so 123456 gives 1234.56 and
                // 5 gives 0.05.
                if (total_power_value.length() > 2) {
                    TotalEnergy = total_power_value.substring(0, total_power_value.length() - 2) + "." + total_power_value.substring(total_power_value.length() - 2, total_power_value.length());
                } else if (total_power_value.length() == 2) {
                    TotalEnergy = "0." + total_power_value;
                } else if (total_power_value.length() == 1) {
                    if ("0".equals(total_power_value)) {
                        TotalEnergy = "0." + total_power_value;
                    } else
                        TotalEnergy = "0.0" + total_power_value;
                }

            }
            AppLog.d("TotalEnergy=" + TotalEnergy);

            //errorCount
            String tempErrorCount = realtimedata.substring(222, 226);
            AppLog.d("tempErrorCount=" + tempErrorCount);
            tempErrorCount = BleUtils.unit16TO10_int(tempErrorCount);
            // A missing count, either N/A or 65535, is stored as 0.
            if ("N/A".equals(tempErrorCount) || "65535".equals(tempErrorCount)) {
                tempErrorCount = "0";
            } else if (Integer.parseInt(tempErrorCount) > 5) {
                // Any count above 5 is capped at 50. Integer.parseInt throws on non-numeric text,
                // and the catch then leaves errorCount unchanged.
                tempErrorCount = "50";
            } else {
                // Counts from 0 to 5 are scaled by ten, so 3 becomes "30".
                tempErrorCount = String.valueOf(Integer.parseInt(tempErrorCount) * 10);
            }
            errorCount = tempErrorCount;
            AppLog.d("errorCount=" + errorCount);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }
    }

    /**
     * Appends "A" to a reading but passes N/A through unchanged, so "1.25" becomes "1.25A".
     */
    private String getPvUnit(String pvData) {
        if (!"N/A".equals(pvData)) {
            return pvData + "A";
        } else
            return "N/A";
    }

    /**
     * WiFi basic info arrives as two frames, and isFirst picks the layout, so the caller must pass
     * the flag that matches the frame. Both layouts keep the length byte at 4 to 6, and both write
     * fields that setBasicInfo also writes. On failure a short "error" toast is shown, and the
     * fields already reached keep their new values.
     */
    public void setBasicInfoByWifi(String content, boolean isFirst) {
        try {
            if (isFirst) {
                AppLog.d("basicInfo=" + content);
                //length
                String infoLength = content.substring(4, 6);
                AppLog.d("infoLength=" + infoLength);
                AppLog.d("length=" + BleUtils.unit16TO10_int(infoLength));
                //DeviceType
                DeviceType = content.substring(6, 10);
                AppLog.d("DeviceType=" + DeviceType);
                //subType
                subType = BleUtils.unit16TO10_int(content.substring(10, 14));
                AppLog.d("subType=" + subType);
                // Integer.valueOf throws when subType is not a whole number. The catch then skips
                // the protocol version, SN and connect type below.
                int value = Integer.valueOf(subType) / 1000;
                //CommProVersion
                String version = content.substring(14, 18);
                CommProVersion = "STV" + BleUtils.set3PointData(BleUtils.unit16TO10_int(version));
                AppLog.d("CommProVersion=" + CommProVersion);
                /*sn**/
                String snCode = content.substring(18, 58);
                SN = BleUtils.convertHexToString(snCode);
                AppLog.d("SN=" + SN);
                AppLog.d("snCode=" + snCode);
                //ConnectType
                if (!WiFiManager.getConnectedDeveceTypeName().isEmpty()) {
                    // ConnectType is overwritten only when WiFiManager reports a non-empty name;
                    // otherwise it keeps its earlier value and is only logged.
                    ConnectType = WiFiManager.getConnectedDeveceTypeName();
                } else {
                    AppLog.d("ConnectType=" + ConnectType);
                }

            } else {
                //length
                String infoLength = BleUtils.unit16TO10_int(content.substring(4, 6));
                // In the second frame PC starts at offset 6, so PC, DV, MCV, SCV and the hardware
                // versions each sit 52 characters earlier than in setBasicInfo.
                AppLog.d("length_second=" + infoLength);
                //PC
                String pcCode = content.substring(6, 46);
                PC = BleUtils.convertHexToString(pcCode);
                AppLog.d("PC=" + PC);
                AppLog.d("pcCode=" + pcCode);
                //DV
                String dv_1 = content.substring(46, 50);
                String dv1 = BleUtils.unit16TO10_int(dv_1);
                DV = "STV" + BleUtils.set3PointData(dv1);
                AppLog.d("DV1=" + dv1);
                AppLog.d("DV=" + BleUtils.unit16TO10_int(dv1));
                //MCV
                String mcv_1 = content.substring(50, 54);
                // MCV uses the same padding and dot placement as in setBasicInfo, so a converted
                // 1005 becomes V1.005.
                MCV = BleUtils.unit16TO10_int(mcv_1);
                while (MCV.length() < 4) MCV = "0" + MCV;
                AppLog.d("MCV1=" + mcv_1);
                AppLog.d("MCV=" + BleUtils.unit16TO10_int(mcv_1));
                // Unlike setBasicInfo, this layout also treats 0000 as no version, for both MCV
                // and SCV.
                if (mcv_1.toUpperCase().equals("FFFF") || mcv_1.equals("0000")) {
                    MCV = "N/A";
                } else
                    MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
                //SCV
                String scv_1 = content.substring(54, 58);
                SCV = "V" + BleUtils.unit16TO10_int(scv_1);
                while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
                if (scv_1.toUpperCase().equals("FFFF") || scv_1.equals("0000")) {
                    SCV = "N/A";
                } else
                    SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
                AppLog.d("SCV1=" + scv_1);
                AppLog.d("SCV=" + BleUtils.unit16TO10_int(scv_1));
                //DispHWVersion
                String dispHPV_1 = content.substring(58, 62);
                DispHWVersion = BleUtils.unit16TO10_int(dispHPV_1);
                AppLog.d("DispHWVersion1=" + dispHPV_1);
                AppLog.d("DispHWVersion=" + BleUtils.unit16TO10_int(dispHPV_1));
                //CtrlHWVersion
                String ctrlHPV_1 = content.substring(62, 66);
                CtrlHWVersion = BleUtils.unit16TO10_int(ctrlHPV_1);
                AppLog.d("CtrlHWVersion1=" + ctrlHPV_1);
                AppLog.d("CtrlHWVersion=" + BleUtils.unit16TO10_int(ctrlHPV_1));
                //PowerHWVersion
                String pwrHPV_1 = content.substring(66, 70);
                PowerHWVersion = BleUtils.unit16TO10_int(pwrHPV_1);
                AppLog.d("PowerHWVersion1=" + pwrHPV_1);
                AppLog.d("PowerHWVersion=" + BleUtils.unit16TO10_int(pwrHPV_1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("error");
        }
    }


    /**
     * Wifi连接实时参数
     */
    public void setRealtimeACDataByWifi(String realtimedata) {
        // Reads a WiFi realtime frame with one PV input and one AC output, skipping offsets 18 to
        // 22 and 42 to 46. Each reading is stored with its unit appended. Decimal placement is
        // left to BleUtils.set1PointData and set2PointData instead of getInveterData. A failure
        // stops parsing and keeps the fields already set.
        try {
            //length
            String OtherinfoLength = BleUtils.unit16TO10_int(realtimedata.substring(4, 6));
            AppLog.d("realtimeData=" + realtimedata);
            AppLog.d("OtherinfoLength=" + OtherinfoLength);
            //pv1v
            String pv1v = BleUtils.unit16TO10_int(realtimedata.substring(6, 10));
            Log.d("DeviceACInfoBean", "pv1v=" + pv1v);
            // PV voltage goes through set1PointData, while current and frequency below go through
            // set2PointData; the V, A and Hz suffixes are added after that step.
            pv1v = BleUtils.set1PointData(pv1v);
            PV1_V = pv1v + "V";
            Log.d("DeviceACInfoBean", "PV1_V=" + PV1_V);
            //pv1a
            String pv1a = BleUtils.unit16TO10_int(realtimedata.substring(10, 14));
            Log.d("DeviceACInfoBean", "pv1a=" + pv1a);
            pv1a = BleUtils.set2PointData(pv1a);
            PV1_A = pv1a + "A";
            Log.d("DeviceACInfoBean", "PV1_A=" + PV1_A);
            //pv_hz
            String pv_hz = realtimedata.substring(14, 18);
            pv_hz = BleUtils.unit16TO10_int(pv_hz);
            Log.d("DeviceACInfoBean", "pv_hz=" + pv_hz);
            pv_hz = BleUtils.set2PointData(pv_hz);
            // PV1_HZ, PV1_W and PV1_VA are written only by this method; the other parsers never
            // touch them.
            PV1_HZ = pv_hz + "Hz";

            //pv_w
            String pv_w = realtimedata.substring(22, 26);
            pv_w = BleUtils.unit16TO10_int(pv_w);
            Log.d("DeviceACInfoBean", "pv_w=" + pv_w);
            // The PV active and apparent power keep the bare converted number plus W or VA, with
            // no decimal step.
            PV1_W = pv_w + "W";

            //pv_va
            String pv_va = realtimedata.substring(26, 30);
            pv_va = BleUtils.unit16TO10_int(pv_va);
            Log.d("DeviceACInfoBean", "pv_va=" + pv_va);
            PV1_VA = pv_va + "VA";

            //ac1v
            String ac1v = realtimedata.substring(30, 34);//00c8
            ac1v = BleUtils.unit16TO10_int(ac1v);
            AppLog.d("ac1v=" + ac1v);
            ac1v = BleUtils.set1PointData(ac1v);
            AC1_V = ac1v + "V";
            AppLog.d("AC1_V=" + AC1_V);

            //ac1a
            String ac1a = realtimedata.substring(34, 38);//00c8
            ac1a = BleUtils.unit16TO10_int(ac1a);
            AppLog.d("ac1a=" + ac1a);
            // The AC current passes through WifiUtils.getUnsignedByte before set2PointData. The AC
            // power below goes through the same call but skips the decimal step.
            ac1a = BleUtils.set2PointData(WifiUtils.getUnsignedByte(ac1a) + "");
            AC1_A = ac1a + "A";
            AppLog.d("AC1_A=" + AC1_A);

            //ac1hz
            String ac1hz = realtimedata.substring(38, 42);//00c8
            ac1hz = BleUtils.unit16TO10_int(ac1hz);
            AppLog.d("ac1hz=" + ac1hz);
            ac1hz = BleUtils.set2PointData(ac1hz);
            AC1_Hz = ac1hz + "Hz";
            AppLog.d("AC1_Hz=" + AC1_Hz);

            //ac1w
            String ac1w = realtimedata.substring(46, 50);//00c8
            AppLog.d("ac1w16=" + ac1w);
            ac1w = BleUtils.unit16TO10_int(ac1w);
            AppLog.d("ac1w=" + ac1w);
            AC1_W = WifiUtils.getUnsignedByte(ac1w) + "W";
            AppLog.d("AC1_W=" + AC1_W);

            //ac1AV
            String AC1AV = realtimedata.substring(50, 54);//00c8
            // This local variable is named AC1AV and hides the field of the same name, so the
            // assignment below needs this to reach the field.
            AC1AV = BleUtils.unit16TO10_int(AC1AV);
            AppLog.d("ac1av=" + AC1AV);
            // Unlike the other readings set here, AC1AV is stored without a unit.
            this.AC1AV = AC1AV + "";

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }
    }

    /**
     * Formats one four-character reading. A raw FFFF, in either letter case, becomes N/A. V
     * readings get one decimal and every other unit gets two, and the unit is appended. Any
     * exception from the converter is passed on to the calling parser's catch.
     */
    private String getInveterData(String oldDate, String unit) throws Exception {
        String newData;
        if ("FFFF".equals(oldDate.toUpperCase())) {
            newData = "N/A";
        } else {
            newData = BleUtils.unit16TO10_int(oldDate);
            if ("V".equals(unit)) {
                // One decimal for volts: 2301 gives 230.1V, and a single digit such as 5 gives
                // 0.5V.
                if (newData.length() > 1) {
                    newData = newData.substring(0, newData.length() - 1) + "." + newData.substring(newData.length() - 1, newData.length()) + unit;
                } else {
                    newData = "0." + newData + unit;
                }
            } else {
                // Two decimals for other units: 5002 with Hz gives 50.02Hz, 12 with A gives 0.12A,
                // and 3 gives 0.03A.
                if (newData.length() > 2) {
                    newData = newData.substring(0, newData.length() - 2) + "." + newData.substring(newData.length() - 2, newData.length()) + unit;
                } else if (newData.length() == 2) {
                    newData = "0." + newData + unit;
                } else if (newData.length() == 1) {
                    // A lone 0 becomes 0.0 plus the unit instead of 0.00. An empty converted
                    // string matches no branch and is returned as empty text without a unit.
                    if ("0".equals(newData)) {
                        newData = "0." + newData + unit;
                    } else {
                        newData = "0.0" + newData + unit;
                    }
                }
            }
        }


        return newData;
    }

    /**
     * The battery fields are filled and read only through their setters and getters; no frame
     * parser writes them.
     */
    private String batteryType;
    private String batteryCap;
    private String batteryVolt;
    private String batteryAc, batteryW;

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
     * Replaces any earlier error object with a new BleErrorDataBean built from the raw frame; the
     * errorData list is left as it was.
     */
    public void setBasicErrorInfo(String content) {
        errorDataBean = new BleErrorDataBean(content);

    }


    String devicePower;

    /**
     * Another name for setTotalEnergy: both write TotalEnergy, and getTotalPower reads the same
     * field.
     */
    public void setTotalPower(String totalPower) {
        TotalEnergy = totalPower;
    }

    public String getTotalPower() {
        return TotalEnergy;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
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

    /**
     * @return modeVersion
     */
    public String getMOD_Version() {
        return MOD_Version;
    }

    /**
     * @param value modeVersion
     */
    public void setMOD_Version(String value) {
        // Writes the field that Gson serializes as kitType, the same field the module parsers
        // fill.
        this.MOD_Version = value;
    }

    /**
     * @return hwVersion
     */
    public String getMOD_HWVersion() {
        return MOD_HWVersion;
    }

    /**
     * @param MOD_HWVersion hwVersion
     */
    public void setMOD_HWVersion(String MOD_HWVersion) {
        this.MOD_HWVersion = MOD_HWVersion;
    }

    /**
     * Overwrites the "STV" text that setBasicInfo and setBasicInfoByWifi build, with no format
     * check.
     */
    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    /**
     * 错误码
     */
    public BleErrorDataBean getErrorDataBean() {
        // Holds whatever setBasicErrorInfo or setErrorDataBean stored last, and null if neither
        // has been called.
        return errorDataBean;
    }

    public void setErrorDataBean(BleErrorDataBean errorDataBean) {
        this.errorDataBean = errorDataBean;
    }

    public String getPF() {
        return this.PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * 错误data
     */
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
        this.BaudRate = baudRate;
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

    /**
     * Writes the field that Gson serializes as kitSN; setBasicInfo and setBasicInfoByWifi3 fill
     * the same field from frames.
     */
    public void setSN_MOD(String value) {
        this.SN_MOD = value;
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
        this.ServerIP = serverIP;
    }

    public String getServerPort() {
        return ServerPort;
    }

    public void setServerPort(String serverPort) {
        this.ServerPort = serverPort;
    }

    public void setMeterSn(String meterSn) {
        // Sixteen zeros or sixteen F characters are stored as the four-letter string "null", not a
        // null reference. A null argument throws NullPointerException from equals.
        this.meterSn = meterSn.equals("0000000000000000") || meterSn.equals("FFFFFFFFFFFFFFFF") ? "null" : meterSn;
    }

    public String getMeterSn() {
        return meterSn;
    }

    public void setBasicInfoByWifi3(String basicInfo) {
        // Reads a module frame: forty characters of module SN from offset 6, then a 32-character
        // PC text that is only logged, then the module firmware and hardware versions at 86 to 94,
        // skipping 78 to 86. Errors are only logged, and the fields already set keep their values.
        try {
            String sn_mod = basicInfo.substring(6, 46);
            SN_MOD = BleUtils.convertHexToString(sn_mod);
            AppLog.d("SN_MOD=" + SN_MOD);
            String pc_mod = basicInfo.substring(46, 78);
            AppLog.d("PC_SN=" + BleUtils.convertHexToString(pc_mod));

            String mod_version_old = basicInfo.substring(86, 90);
            String mod_version = BleUtils.set3PointData(BleUtils.unit16TO10_int(mod_version_old));
            // A set3PointData result of "0" or N/A is stored as N/A; any other result gets a "V"
            // prefix.
            if (mod_version.equals("0") || mod_version.equals("N/A")) {
                MOD_Version = "N/A";
            } else
                MOD_Version = "V" + mod_version;
            AppLog.d("MOD_Version=" + MOD_Version);
            String mod_hw_version_old = basicInfo.substring(90, 94);
            // The hardware version gets neither the prefix nor the N/A mapping, so it keeps
            // whatever set3PointData returns.
            MOD_HWVersion = BleUtils.set3PointData(BleUtils.unit16TO10_int(mod_hw_version_old));
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    public BleDevice getBleConnectDevice() {
        return bleConnectDevice;
    }

    /**
     * Only stores the reference; no method of this class reads it apart from the getter.
     */
    public void setBleConnectDevice(BleDevice bleConnectDevice) {
        this.bleConnectDevice = bleConnectDevice;
    }
}
