/*
 * Parses the basic-information, module-information and realtime frame strings from a grid device
 * into display-ready fields, and holds them for the app to read and overwrite. Each parser cuts
 * fixed character ranges from its frame, turns them into values through LocalUtils helpers and
 * stores the results on this object. The realtime parser reads DeviceType and subType, which only
 * the basic-information parser fills, so basic information must be parsed first; the constructor
 * does this. Every parser catches its own exceptions, so a short or malformed frame leaves a mix
 * of freshly parsed and older values.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One bean per device, filled from three kinds of frames plus error-information frames, and
 * updated in place by calling the parsers again rather than by building a new object.
 */
public class BleGridDeviceInfoBean implements Serializable {
    private static final long serialVersionUID = 7284564666043213254L;
    /**
     * Holds the raw four-character slice at positions 6 to 10 of the basic frame, not a converted
     * number; deviceTypeMode is derived from it.
     */
    private String DeviceType;//设备类型
    /**
     * Holds the result of LocalUtils.unit16TO10_int on positions 10 to 14, not the raw slice, and
     * this converted form is what DeviceTypeUtil.hasPvStrCurr receives.
     */
    private String subType;//subType
    private String SN;//sn
    private String PC;//pc
    private String CommProVersion;//通信协议版本
    private String DV;//DSP版本号
    private String MCV;//MCU版本号
    private String SCV;//安规版本号
    private String DispHWVersion;//显示板硬件版本号
    private String CtrlHWVersion;//控制板硬件版本号
    private String PowerHWVersion;//功率板硬件版本号
    private String slaveNumber;//从机号
    private String BaudRate;//波特率
    /**
     * Never set by any parser; it changes only through setGotoType.
     */
    private int gotoType;//跳转方式
    /**
     * Computed once per basic-information parse by DeviceTypeUtil.getDeviceType(DeviceType);
     * setDeviceType does not recompute it, so changing DeviceType through the setter leaves this
     * value as it was.
     */
    private int deviceTypeMode;//DeviceType值换算后 返回枚举值
    /**
     * Filled from LocalUtils.checkErrData on positions 222 to 226 of the realtime frame.
     */
    private String errorCount;//错误码显示
    private String SN_MOD;//模块SN
    private String MOD_Version;//模块软件版本
    private String MOD_HWVersion;//模块硬件版本
    /**
     * No parser fills this field; it changes only through setConnectType.
     */
    private String ConnectType;//模块连接方式名称
    private String runStatus;//状态值
    private String currentPower;//当前功率

    /**
     * Not filled by any parser; it is attached from outside through setBleDevice.
     */
    private BleDevice bleDevice;//设备类

    private String AC1_V;//L1相电压
    private String AC2_V;//L2相电压
    private String AC3_V;//L3相电压
    private String AC1_A;//L1相电流
    private String AC2_A;//L2相电流
    private String AC3_A;//L3相电流
    private String AC1_Hz;//L1相频率
    private String AC2_Hz;//L2相频率
    private String AC3_Hz;//L3相频率
    private String PV1_V;//PV1电压
    private String PV2_V;//PV2电压
    private String PV3_V;//PV3电压
    private String PV1_A;//PV1电流
    private String PV2_A;//PV2电流
    private String PV3_A;//PV3电流

    /**
     * TodayEnergy comes from a four-character field, while the month, year and total values each
     * come from eight-character fields.
     */
    private String TodayEnergy;//今日发电量
    private String MonthEnergy;//月发电量
    private String YearEnergy;//年发电量
    /**
     * Shared by setTotalEnergy and setTotalPower, so both setters and both getters read and write
     * this one field.
     */
    private String TotalEnergy;//累计发电量

    private String PF;//功率因数

    /**
     * The sixteen string-current fields stay null, or keep values from an earlier frame, unless
     * the realtime parser takes its string-current branch.
     */
    private String pv1StrCurr1;//pv1组串电流1
    private String pv1StrCurr2;//pv1组串电流2
    private String pv1StrCurr3;//pv1组串电流3
    private String pv1StrCurr4;//pv1组串电流4

    private String pv2StrCurr1;//pv2组串电流1
    private String pv2StrCurr2;//pv2组串电流2
    private String pv2StrCurr3;//pv2组串电流3
    private String pv2StrCurr4;//pv2组串电流4

    private String pv3StrCurr1;//pv3组串电流1
    private String pv3StrCurr2;//pv3组串电流2
    private String pv3StrCurr3;//pv3组串电流3
    private String pv3StrCurr4;//pv3组串电流4

    private String pv4StrCurr1;//pv4组串电流1
    private String pv4StrCurr2;//pv4组串电流2
    private String pv4StrCurr3;//pv4组串电流3
    private String pv4StrCurr4;//pv4组串电流4

    /**
     * No method here fills this list; it changes only through setErrorData.
     */
    private List<BleErrorDataBean> errorData;//错误码数据
    /**
     * Created on the first error-information frame and reused after that; see setBasicErrorInfo.
     */
    private BleErrorDataBean errorDataBean;//错误码数据
    /**
     * Keeps the module software version as LocalUtils.unit16TO10_int returned it, before the "V"
     * prefix and set3PointData formatting that MOD_Version gets.
     */
    private String mod_versionPlus;


    /**
     * Parses the basic-information frame straight away, so DeviceType, subType and deviceTypeMode
     * are set before setRealtimeData reads them; with infoFlag true only the fields up to SN are
     * filled.
     */
    public BleGridDeviceInfoBean(boolean infoFlag, String basicInfo) {
        setBasicInfoDevice(infoFlag, basicInfo);
    }

    /**
     * 读取并设置设备基本信息
     */
    public void setDeviceInfoBean(boolean infoFlag, String basicInfo) {
        // Re-parses a basic-information frame into this same object; fields past SN keep their
        // previous values when infoFlag is true, because the parser returns early.
        setBasicInfoDevice(infoFlag, basicInfo);
    }

    /**
     * 读取并设置通信模块信息
     */
    public void setModuleInfo(String basicInfoModule) {
        // Overwrites the module fields in place; ConnectType is not touched.
        setBasicInfoModule(basicInfoModule);
    }

    /**
     * 解析并设置设备基本信息
     */
    private void setBasicInfoDevice(boolean infoFlag, String basicInfo) {
        // Fields are assigned one after another inside a single try, so a
        // StringIndexOutOfBoundsException from a short frame, or a NullPointerException from a
        // null one, keeps every field already set and leaves the later ones unchanged. A full
        // parse needs at least 126 characters; with infoFlag true, 58 are enough.
        try {
            AppLog.d("basicInfo=" + basicInfo);
            // Positions 4 to 6 carry a length field that is converted and logged but never checked
            // against the frame's actual length.
            String infoLengthNum = basicInfo.substring(4, 6);
            AppLog.d("infoLength=" + infoLengthNum);
            String infoLength = LocalUtils.unit16TO10_int(infoLengthNum);
            AppLog.d("length=" + infoLength);
            // Kept raw, not converted, because DeviceTypeUtil.getDeviceType and
            // DeviceTypeUtil.checkDevicePhase both take this raw slice.
            DeviceType = basicInfo.substring(6, 10);
            AppLog.d("DeviceType=" + DeviceType);
            // Must run after DeviceType is assigned; getDeviceType reads the field just set.
            deviceTypeMode = DeviceTypeUtil.getDeviceType(DeviceType);
            String subType1 = basicInfo.substring(10, 14);
            subType = LocalUtils.unit16TO10_int(subType1);
            AppLog.d("subType=" + subType);
            String DV1 = basicInfo.substring(14, 18);
            String DV2 = LocalUtils.unit16TO10_int(DV1);
            // The protocol version gets an "STV" prefix; DV and MOD_Version use "V" for the same
            // kind of formatting.
            CommProVersion = "STV" + LocalUtils.set3PointData(DV2);
            AppLog.d("CommProVersion=" + CommProVersion);
            // The serial number is a fixed 40-character slice, positions 18 to 58.
            String snCode = basicInfo.substring(18, 58);
            // The regex \s* strips whitespace anywhere in the text, not only at the ends, so
            // spaces inside the serial number are removed too.
            SN = LocalUtils.convertHexToString(snCode).replaceAll("\\s*", "").trim();
            AppLog.d("SN=" + SN);
            AppLog.d("snCode=" + snCode);
            // Short-form request: with infoFlag true, parsing stops after SN, and PC, the firmware
            // versions, hardware versions, slave number and baud rate are left as they were.
            if (infoFlag) {
                return;
            }
            // PC uses the same 40-character width and whitespace stripping as SN, at positions 58
            // to 98.
            String pcCode = basicInfo.substring(58, 98);
            PC = LocalUtils.convertHexToString(pcCode).replaceAll("\\s*", "").trim();
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + pcCode);
            //真实DV版本
            String DV1_ = basicInfo.substring(98, 102);
            String DV2_ = LocalUtils.unit16TO10_int(DV1_);
            // DV gets the same set3PointData formatting as CommProVersion, but with a "V" prefix.
            DV = "V" + LocalUtils.set3PointData(DV2_);
            AppLog.d("DV1=" + DV2_);
            AppLog.d("DV=" + LocalUtils.unit16TO10_int(DV2_));
            String MCV1 = basicInfo.substring(102, 106);
            // The value is left unformatted here on purpose; the zero padding and FFFF handling
            // that follow need the plain digits.
            MCV = LocalUtils.unit16TO10_int(MCV1);
            while (MCV.length() < 4) MCV = "0" + MCV;
            AppLog.d("MCV1=" + MCV1);
            AppLog.d("MCV=" + LocalUtils.unit16TO10_int(MCV1));
            // The FFFF check runs on the raw hex, ignoring case, and replaces the value with N/A.
            // Any other value gets a decimal point before its last three digits, so a decoded
            // "1205" becomes "V1.205". A decoded value shorter than four digits is padded with
            // leading zeros first, so "99" becomes "V0.099".
            if (MCV1.toUpperCase().equals("FFFF")) {
                MCV = "N/A";
            } else {
                MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3);
            }
            // SCV keeps its "V" prefix during padding, so the loop pads to five characters, which
            // is four digits after the V.
            String SCV1 = basicInfo.substring(106, 110);
            // Worked example: a returned "7" gives "V7", the loop grows it to "V07", "V007", then
            // "V0007", and the split below makes it "V0.007"; a returned "3100" gives "V3100" and
            // then "V3.100".
            SCV = "V" + LocalUtils.unit16TO10_int(SCV1);
            while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
            // As with MCV, the FFFF test runs on the raw slice SCV1, ignoring case, and replaces
            // the formatted value with "N/A".
            if (SCV1.toUpperCase().equals("FFFF")) {
                SCV = "N/A";
            } else {
                // The decimal point goes before the last three characters; the padding above makes
                // sure at least "V0" stays in front of it.
                SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3);
            }
            AppLog.d("SCV1=" + SCV1);
            AppLog.d("SCV=" + LocalUtils.unit16TO10_int(SCV1));
            // The three board hardware versions are four-character slices at positions 110, 114
            // and 118, stored as converted, with no prefix or decimal point.
            String DispHWVersion1 = basicInfo.substring(110, 114);
            DispHWVersion = LocalUtils.unit16TO10_int(DispHWVersion1);
            AppLog.d("DispHWVersion1=" + DispHWVersion1);
            AppLog.d("DispHWVersion=" + LocalUtils.unit16TO10_int(DispHWVersion1));
            String CtrlHWVersion1 = basicInfo.substring(114, 118);
            CtrlHWVersion = LocalUtils.unit16TO10_int(CtrlHWVersion1);
            AppLog.d("CtrlHWVersion1=" + CtrlHWVersion1);
            AppLog.d("CtrlHWVersion=" + LocalUtils.unit16TO10_int(CtrlHWVersion1));

            String PowerHWVersion1 = basicInfo.substring(118, 122);
            PowerHWVersion = LocalUtils.unit16TO10_int(PowerHWVersion1);
            AppLog.d("PowerHWVersion1=" + PowerHWVersion1);
            AppLog.d("PowerHWVersion=" + LocalUtils.unit16TO10_int(PowerHWVersion1));

            //从机号
            String slaveNumber1 = basicInfo.substring(122, 124);
            // Slave number and baud rate are two-character fields, positions 122 to 124 and 124 to
            // 126, so 126 is the last position this parser reads.
            slaveNumber = LocalUtils.unit16TO10_int(slaveNumber1);
            AppLog.d("slaveNumber1=" + slaveNumber1);
            AppLog.d("slaveNumber=" + slaveNumber);

            //波特率
            String baudRate1 = basicInfo.substring(124, 126);
            // Stored as the converted code, not mapped to a rate in bits per second.
            BaudRate = LocalUtils.unit16TO10_int(baudRate1);
            AppLog.d("BaudRate1=" + baudRate1);
            AppLog.d("BaudRate=" + BaudRate);
        } catch (Exception e) {
            // The exception is only printed; the caller gets no error signal and cannot tell a
            // partial parse from a complete one.
            e.printStackTrace();
        }
    }

    /**
     * Needs at least 134 characters; as in the device parser, a failure partway keeps the fields
     * already assigned and leaves the rest unchanged.
     */
    private void setBasicInfoModule(String basicInfoModule) {
        try {
            AppLog.d("basicInfo=" + basicInfoModule);
            // The length field at positions 4 to 6 is logged only and does not limit which ranges
            // are read.
            String infoLengthNum = basicInfoModule.substring(4, 6);
            AppLog.d("infoLength=" + infoLengthNum);
            String infoLength = LocalUtils.unit16TO10_int(infoLengthNum);
            AppLog.d("length=" + infoLength);

            // The 40-character CCID slice, positions 6 to 46, is logged but not stored in any
            // field.
            String CCID = basicInfoModule.substring(6, 46);
            AppLog.d("CCID=" + CCID);
            // The module serial number is decoded and stripped of all whitespace, like the device
            // SN.
            String sN_MOD = basicInfoModule.substring(46, 86);
            SN_MOD = LocalUtils.convertHexToString(sN_MOD).replaceAll("\\s*", "").trim();
            AppLog.d("sN_MOD=" + sN_MOD);
            AppLog.d("SN_MOD=" + SN_MOD);

            // The module PC slice, positions 86 to 126, is logged only; no field receives it.
            String PC_MOD = basicInfoModule.substring(86, 126);
            AppLog.d("PC_MOD=" + PC_MOD);
            // The converted module version is kept in mod_versionPlus before formatting, so
            // callers can read both the raw number and the display string.
            String mod_version1 = basicInfoModule.substring(126, 130);
            mod_versionPlus = LocalUtils.unit16TO10_int(mod_version1);

            AppLog.d("mod_versionPlus=" + mod_versionPlus);
            // Whitespace is stripped from the set3PointData result before the "V" prefix is added,
            // so the only thing the prefix sits next to is digits and points.
            MOD_Version = "V" + LocalUtils.set3PointData(mod_versionPlus).replaceAll("\\s*", "").trim();
            AppLog.d("MOD_Version=" + MOD_Version);

            // The hardware version gets the same set3PointData formatting as the software version
            // but no "V" prefix.
            String hw_version1 = LocalUtils.unit16TO10_int(basicInfoModule.substring(130, 134));
            MOD_HWVersion = LocalUtils.set3PointData(hw_version1);
            AppLog.d("MOD_HWVersion1=" + hw_version1);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            // Failures are printed and swallowed, the same way as in the device parser.
            e.printStackTrace();
        }

    }

    /**
     * Reads DeviceType and subType from the last basic-information parse to decide whether string
     * currents are present. The frame needs 226 characters for the fixed fields and 306 when the
     * string-current branch runs; a shorter frame throws inside the try, keeps the fields set so
     * far and leaves later ones at their old values.
     */
    public void setRealtimeData(String realtimeData) {
        try {
            // The length field is converted but the result is discarded, so the frame's own length
            // claim plays no part in the parse.
            String otherInfoLengthNum = realtimeData.substring(4, 6);
            LocalUtils.unit16TO10_int(otherInfoLengthNum);
            AppLog.d("realtimeData=" + realtimeData);
            AppLog.d("OtherinfoLength=" + otherInfoLengthNum);

            // runStatus keeps the converted code; nothing here maps it to a status name.
            String runStatusName = realtimeData.substring(6, 10);
            runStatus = LocalUtils.unit16TO10_int(runStatusName);
            AppLog.d("runStatus=" + runStatus);

            //PV1电压
            String PV1_V_name = realtimeData.substring(34, 38);
            AppLog.d("pv1v=" + PV1_V_name);
            // Voltage, current and frequency go through LocalUtils.getInveterData with a unit
            // string; the positions between used fields, such as 10 to 34 and 42 to 46, are
            // skipped.
            PV1_V = LocalUtils.getInveterData(PV1_V_name, "V");
            AppLog.d("PV1_V=" + PV1_V);
            //PV1电流
            String PV1_A_name = realtimeData.substring(38, 42);
            AppLog.d("pv1a=" + PV1_A_name);
            PV1_A = LocalUtils.getInveterData(PV1_A_name, "A");
            AppLog.d("PV1_A=" + PV1_A);
            //PV2 电压
            String PV2_V_name = realtimeData.substring(46, 50);
            AppLog.d("pv2v=" + PV2_V_name);
            PV2_V = LocalUtils.getInveterData(PV2_V_name, "V");
            AppLog.d("PV2_V...=" + PV2_V);
            //PV2 电流
            String PV2_A_name = realtimeData.substring(50, 54);
            AppLog.d("pv2a=" + PV2_A_name);
            PV2_A = LocalUtils.getInveterData(PV2_A_name, "A");
            AppLog.d("PV2_A...=" + PV2_A);
            //PV3 电压
            String PV3_V_name = realtimeData.substring(58, 62);
            AppLog.d("pv3v=" + PV3_V_name);
            PV3_V = LocalUtils.getInveterData(PV3_V_name, "V");
            AppLog.d("PV3_V=" + PV3_V);
            //PV3 电流
            String PV3_A_name = realtimeData.substring(62, 66);
            AppLog.d("pv3a=" + PV3_A_name);
            PV3_A = LocalUtils.getInveterData(PV3_A_name, "A");
            AppLog.d("PV3_A=" + PV3_A);

            //有功功率
            String power_name = realtimeData.substring(82, 86);
            AppLog.d("power=" + power_name);
            // Active power and the power factor are stored as converted, without getInveterData,
            // so they carry no unit suffix.
            currentPower = LocalUtils.unit16TO10_int(power_name);
            AppLog.d("currentPower=" + currentPower);

            // PF comes from positions 90 to 94, with positions 86 to 90 skipped.
            String PF_name = realtimeData.substring(90, 94);
            PF = LocalUtils.unit16TO10_int(PF_name);
            AppLog.d("PF=" + PF);

            //L1相电压
            String AC1_V_name = realtimeData.substring(94, 98);
            AppLog.d("ac1v=" + AC1_V_name);
            // Each AC phase takes twelve characters in the order voltage, current, frequency; L1
            // starts at 94, L2 at 118 and L3 at 142, so each phase block is 24 characters apart.
            AC1_V = LocalUtils.getInveterData(AC1_V_name, "V");
            AppLog.d("AC1_V=" + AC1_V);
            //L1相电流
            String AC1_A_name = realtimeData.substring(98, 102);
            AppLog.d("ac1a=" + AC1_A_name);
            AC1_A = LocalUtils.getInveterData(AC1_A_name, "A");
            AppLog.d("AC1_A=" + AC1_A);
            //L1相频率
            String AC1_F_name = realtimeData.substring(102, 106);
            AppLog.d("ac1hz=" + AC1_F_name);
            AC1_Hz = LocalUtils.getInveterData(AC1_F_name, "Hz");
            AppLog.d("AC1_Hz=" + AC1_Hz);

            //L2相电压
            String AC2_V_name = realtimeData.substring(118, 122);
            AppLog.d("ac2v=" + AC2_V_name);
            // L2 reads are taken even on devices whose phase check yields something else; the
            // frame always has these positions filled in one way or another.
            AC2_V = LocalUtils.getInveterData(AC2_V_name, "V");
            AppLog.d("AC2_V=" + AC2_V);
            //L2相电流
            String AC2_A_name = realtimeData.substring(122, 126);
            AppLog.d("ac2a=" + AC2_A_name);
            AC2_A = LocalUtils.getInveterData(AC2_A_name, "A");
            AppLog.d("AC2_A=" + AC2_A);
            //L2相频率
            String AC2_F_name = realtimeData.substring(126, 130);
            AppLog.d("ac2hz=" + AC2_F_name);
            AC2_Hz = LocalUtils.getInveterData(AC2_F_name, "Hz");
            AppLog.d("AC2_Hz=" + AC2_Hz);

            //L3相电压
            String AC3_V_name = realtimeData.substring(142, 146);
            AppLog.d("ac3v=" + AC3_V_name);
            AC3_V = LocalUtils.getInveterData(AC3_V_name, "V");
            AppLog.d("AC3_V=" + AC3_V);
            //L3相电流
            String AC3_A_name = realtimeData.substring(146, 150);
            AppLog.d("ac3a=" + AC3_A_name);
            AC3_A = LocalUtils.getInveterData(AC3_A_name, "A");
            AppLog.d("AC3_A=" + AC3_A);
            //L3相频率
            String AC3_F_name = realtimeData.substring(150, 154);
            AppLog.d("ac3hz=" + AC3_F_name);
            AC3_Hz = LocalUtils.getInveterData(AC3_F_name, "Hz");
            AppLog.d("AC3_Hz=" + AC3_Hz);

            //今日发电量
            String todayEnergy = realtimeData.substring(182, 186);
            AppLog.d("todayEnergy=" + todayEnergy);
            // TodayEnergy reads four characters at 182 to 186, while the month, year and total
            // fields each read eight characters, from 186 to 210, before set2PointData formatting.
            TodayEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(todayEnergy));
            AppLog.d("TodayEnergy=" + TodayEnergy);
            //月发电量
            String monthEnergy = realtimeData.substring(186, 194);
            AppLog.d("monthEnergy=" + monthEnergy);
            // MonthEnergy, YearEnergy and TotalEnergy follow one another with no gaps; TotalEnergy
            // ends at 210.
            MonthEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(monthEnergy));
            AppLog.d("MonthEnergy=" + MonthEnergy);
            //年发电量
            String yearEnergy = realtimeData.substring(194, 202);
            AppLog.d("yearEnergy=" + yearEnergy);
            YearEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(yearEnergy));
            AppLog.d("YearEnergy=" + YearEnergy);
            //累计发电量
            String totalEnergy = realtimeData.substring(202, 210);
            AppLog.d("totalEnergy=" + totalEnergy);
            TotalEnergy = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(totalEnergy));
            AppLog.d("TotalEnergy=" + TotalEnergy);

            //错误数量
            String tempErrorCount = realtimeData.substring(222, 226);
            AppLog.d("tempErrorCount=" + tempErrorCount);
            // The error count comes from positions 222 to 226; 226 is the last position read when
            // the string-current branch is not taken.
            errorCount = LocalUtils.checkErrData(tempErrorCount);
            AppLog.d("errorCount=" + errorCount);

            //PV 组串电流
            if (DeviceTypeUtil.checkDevicePhase(DeviceType) == 2 ||
                    DeviceTypeUtil.hasPvStrCurr(subType)) {
                //PV1组串电流1
                String PV1StrCurr1 = LocalUtils.unit16TO10_int(realtimeData.substring(242, 246));
                // This block runs only when DeviceTypeUtil.checkDevicePhase(DeviceType) returns 2
                // or DeviceTypeUtil.hasPvStrCurr(subType) is true, so both fields must already
                // hold this device's values from a basic-information parse.
                AppLog.d("PV1组串电流1=" + PV1StrCurr1);
                pv1StrCurr1 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV1StrCurr1));

                // Sixteen four-character slots run from 242 to 306, four strings for each of PV1
                // to PV4 in order. Each slot goes through unit16TO10_int, then set2PointData, then
                // getPvUnit; for example, the PV2 string 3 slot starts at 242 + (4 + 2) × 4 = 266.
                String PV1StrCurr2 = LocalUtils.unit16TO10_int(realtimeData.substring(246, 250));
                pv1StrCurr2 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV1StrCurr2));
                AppLog.d("PV1组串电流2=" + pv1StrCurr2);

                String PV1StrCurr3 = LocalUtils.unit16TO10_int(realtimeData.substring(250, 254));
                pv1StrCurr3 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV1StrCurr3));
                AppLog.d("PV1组串电流3=" + pv1StrCurr3);

                String PV1StrCurr4 = LocalUtils.unit16TO10_int(realtimeData.substring(254, 258));
                pv1StrCurr4 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV1StrCurr4));
                AppLog.d("PV1组串电流4=" + pv1StrCurr4);

                //PV2组串电流1
                String PV2StrCurr1 = LocalUtils.unit16TO10_int(realtimeData.substring(258, 262));
                // PV2 strings start at 258, right after the last PV1 slot ends.
                pv2StrCurr1 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV2StrCurr1));
                AppLog.d("PV2组串电流1=" + pv2StrCurr1);

                String PV2StrCurr2 = LocalUtils.unit16TO10_int(realtimeData.substring(262, 266));
                pv2StrCurr2 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV2StrCurr2));
                AppLog.d("PV2组串电流2=" + pv2StrCurr2);

                String PV2StrCurr3 = LocalUtils.unit16TO10_int(realtimeData.substring(266, 270));
                pv2StrCurr3 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV2StrCurr3));
                AppLog.d("PV2组串电流3=" + pv2StrCurr3);

                String PV2StrCurr4 = LocalUtils.unit16TO10_int(realtimeData.substring(270, 274));
                pv2StrCurr4 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV2StrCurr4));
                AppLog.d("PV2组串电流4=" + pv2StrCurr4);

                //PV3组串电流1
                String PV3StrCurr1 = LocalUtils.unit16TO10_int(realtimeData.substring(274, 278));
                // PV3 strings start at 274.
                pv3StrCurr1 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV3StrCurr1));
                AppLog.d("PV3组串电流1=" + pv3StrCurr1);

                String PV3StrCurr2 = LocalUtils.unit16TO10_int(realtimeData.substring(278, 282));
                pv3StrCurr2 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV3StrCurr2));
                AppLog.d("PV3组串电流2=" + pv3StrCurr2);

                String PV3StrCurr3 = LocalUtils.unit16TO10_int(realtimeData.substring(282, 286));
                pv3StrCurr3 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV3StrCurr3));
                AppLog.d("PV3组串电流3=" + pv3StrCurr3);

                String PV3StrCurr4 = LocalUtils.unit16TO10_int(realtimeData.substring(286, 290));
                pv3StrCurr4 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV3StrCurr4));
                AppLog.d("PV3组串电流4=" + pv3StrCurr4);

                //PV4组串电流1
                String PV4StrCurr1 = LocalUtils.unit16TO10_int(realtimeData.substring(290, 294));
                // PV4 strings start at 290, and the final slot ends at 306, the longest frame this
                // parser needs.
                pv4StrCurr1 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV4StrCurr1));
                AppLog.d("PV4组串电流1=" + pv4StrCurr1);

                String PV4StrCurr2 = LocalUtils.unit16TO10_int(realtimeData.substring(294, 298));
                pv4StrCurr2 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV4StrCurr2));
                AppLog.d("PV4组串电流2=" + pv4StrCurr2);

                String PV4StrCurr3 = LocalUtils.unit16TO10_int(realtimeData.substring(298, 302));
                pv4StrCurr3 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV4StrCurr3));
                AppLog.d("PV4组串电流3=" + pv4StrCurr3);

                String PV4StrCurr4 = LocalUtils.unit16TO10_int(realtimeData.substring(302, 306));
                pv4StrCurr4 = LocalUtils.getPvUnit(LocalUtils.set2PointData(PV4StrCurr4));
                AppLog.d("PV4组串电流4=" + pv4StrCurr4);
            }
        } catch (Exception e) {
            // Only printed and logged; fields assigned before the failure keep their new values.
            e.printStackTrace();
            AppLog.e("R5DeviceInfoBean=" + e);
        }
    }

    /**
     * The first call creates errorDataBean from the frame; later calls pass the frame to setData
     * on the same instance, so whoever holds a reference from getErrorDataBean sees the updates.
     */
    public void setBasicErrorInfo(String basicErrorInfo) {
        if (errorDataBean == null) {
            errorDataBean = new BleErrorDataBean(basicErrorInfo);
        } else {
            errorDataBean.setData(basicErrorInfo);
        }
    }

    /**
     * Writes TotalEnergy, the same field that setTotalEnergy and the realtime parser write, so
     * whichever runs last wins.
     */
    public void setTotalPower(String totalPower) {
        TotalEnergy = totalPower;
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

    /**
     * Replaces only the raw type string; deviceTypeMode keeps the value from the last parse, and
     * the next realtime parse uses this new string for its phase check.
     */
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
        this.ConnectType = connectType;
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

    /**
     * Stores the text as given, skipping the padding, FFFF and decimal-point formatting the parser
     * applies.
     */
    public void setMCV(String MCV) {
        this.MCV = MCV;
    }

    public String getSCV() {
        return SCV;
    }

    /**
     * Like setMCV, stores the text as given, without the "V0.000" style formatting.
     */
    public void setSCV(String SCV) {
        this.SCV = SCV;
    }

    public String getDispHWVersion() {
        return DispHWVersion;
    }

    public void setDispHWVersion(String dispHWVersion) {
        this.DispHWVersion = dispHWVersion;
    }

    public String getCtrlHWVersion() {
        return CtrlHWVersion;
    }

    public void setCtrlHWVersion(String ctrlHWVersion) {
        this.CtrlHWVersion = ctrlHWVersion;
    }

    public String getPowerHWVersion() {
        return PowerHWVersion;
    }

    public void setPowerHWVersion(String powerHWVersion) {
        this.PowerHWVersion = powerHWVersion;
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

    /**
     * Any string is accepted; the parser's own values always start with "STV".
     */
    public void setCommProVersion(String commProVersion) {
        this.CommProVersion = commProVersion;
    }

    public BleErrorDataBean getErrorDataBean() {
        return errorDataBean;
    }

    /**
     * Replacing the instance here means the next setBasicErrorInfo call updates this new object
     * instead of making a fresh one; passing null makes that call create a new one.
     */
    public void setErrorDataBean(BleErrorDataBean errorDataBean) {
        this.errorDataBean = errorDataBean;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * Returns the list as set through setErrorData; no parser adds to it.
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

    public int getDeviceTypeMode() {
        return deviceTypeMode;
    }

    /**
     * Overrides the mode computed from DeviceType until the next basic-information parse sets it
     * again.
     */
    public void setDeviceTypeMode(int deviceTypeMode) {
        this.deviceTypeMode = deviceTypeMode;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * The only way a BleDevice gets attached; no parser sets it.
     */
    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getMonthEnergy() {
        return MonthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        MonthEnergy = monthEnergy;
    }

    public String getYearEnergy() {
        return YearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        YearEnergy = yearEnergy;
    }

    public int getGotoType() {
        return gotoType;
    }

    /**
     * gotoType is not read anywhere in this class; it is stored only for callers.
     */
    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Returns the module software version before the "V" prefix and set3PointData formatting;
     * getMOD_Version returns the formatted text.
     */
    public String getMod_versionPlus() {
        return mod_versionPlus;
    }

    public void setMod_versionPlus(String mod_versionPlus) {
        this.mod_versionPlus = mod_versionPlus;
    }
}
