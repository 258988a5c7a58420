/*
 * Holds identity, firmware and battery details of a storage inverter, filled by cutting hex reply
 * text at fixed character offsets and read back through getters. The payload starts at character
 * 6, after a one-byte length field at characters 4 to 5 that is only logged. setDeviceInfoBean
 * parses one long reply, while setBasicInfo2 reads the same fields from two shorter replies chosen
 * by a flag. setBasicInfo3 fills the module fields, and setBMSInfo1 to setBMSInfo4 each fill one
 * battery slot. Every parser overwrites fields in place, so the last reply parsed wins and fields
 * no reply covers keep their earlier value.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.io.Serializable;

/**
 * Serializable, so the whole parsed state can travel as one object; every field is a String or a
 * boolean.
 */
public class BleStoreDeviceInfoBean implements Serializable {
    private String ConnectType;//连接类型
    private String DeviceType;//设备类型
    private String subType;//设备子类型
    /**
     * Decoded from 40 hex characters of the reply by the hex-to-text helper.
     */
    private String SN;//逆变器SN
    /**
     * Shown as "V" plus the decimal value with a point before its last three digits, or "N/A".
     */
    private String MCV;//主控U版本
    private String SCV;//副控版本
    private String TotalEnergy;//累计发电量
    private String currentPower;//当前功率
    private String TodayEnergy;//今日发电量
    private String runStatus;
    private String DispHWVersion;//主控硬件版本
    private String CtrlHWVersion;//副控硬件版本
    private String PowerHWVersion;//功率板硬件版本
    private String batteryVolt;//电池电压
    private String batteryAc;//电池电流
    private String batteryW;//电池功率
    private String batteryType;//电池类型
    private String batteryCap;//电池容量
    private String PC;//USRPC
    private String DV;//DV版本
    private String SN_MOD;//MODSN
    private String CommProVersion;//通信协议版本
    private String PF;
    private String MOD_Version;//MOD版本信息
    private String MOD_HWVersion;//MOD硬件版本
    /**
     * Taken from a single byte of the reply, two hex characters, as decimal text.
     */
    private String slaveNumber;
    /**
     * Also taken from one byte; it holds the decimal value of that byte as text, not a rate worked
     * out by this class.
     */
    private String BaudRate;
    private String batNum;
    private String batteryCapacity;
    /**
     * Slots 1 and 2 start as empty strings, so their getters return "" before setBMSInfo1 or
     * setBMSInfo2 has run. The slot 3 and slot 4 fields further down start as null.
     */
    String BMS1_type = "";
    String BMS1_SN = "";
    String BMS1_software_Version = "";
    String BMS1_hardware_Version = "";
    String BAT1_type = "";
    String BAT1_SN = "";
    String BMS2_type = "";
    String BMS2_SN = "";
    String BMS2_software_Version = "";
    String BMS2_hardware_Version = "";
    String BAT2_type = "";
    String BAT2_SN = "";
    public BleStoreDeviceInfoBean(){
    }
    /**
     * Public entry for the full basic-info reply. With isBat true, parsing stops after the serial
     * number.
     */
    public void setDeviceInfoBean(boolean isBat,String basicInfo) {
       setBasicInfo(isBat,basicInfo);
    }
    /**
     * The reply is read in a fixed layout: device type at characters 6 to 9, sub type at 10 to 13,
     * protocol version at 14 to 17, serial at 18 to 57, and then the inverter-only fields up to
     * character 253.
     */
    private void setBasicInfo(boolean isBat,String basicInfo) {/*返回的基本信息*/
        try {
            AppLog.d("basicInfo=" + basicInfo);
            // The length byte is only logged. Nothing checks that the text is long enough, so a
            // short reply throws inside the try, and fields parsed before that point stay set.
            String length = basicInfo.substring(4, 6);
            AppLog.d("infoLength=" + length);
            AppLog.d("length=" + LocalUtils.unit16TO10_int(length));
            // Kept as its raw four hex characters, unlike subType, which is converted to decimal
            // text.
            DeviceType = basicInfo.substring(6, 10);
            AppLog.d("DeviceType=" + DeviceType);
            subType = LocalUtils.unit16TO10_int(basicInfo.substring(10, 14));
            AppLog.d("subType=" + subType);
            String CommProVersion1 = LocalUtils.unit16TO10_int(basicInfo.substring(14, 18));
            // Takes the "STV" prefix before the helper's dotted form, while the DV and module
            // versions below use "V".
            CommProVersion = "STV" + LocalUtils.set3PointData(CommProVersion1);
            AppLog.d("CommProVersion=" + CommProVersion);
            String snCode = basicInfo.substring(18, 58);
            SN = LocalUtils.convertHexToString(snCode);
            AppLog.d("SN=" + SN);
            AppLog.d("snCode=" + snCode);
            // Battery replies end after the serial, so PC, the versions, the slave data and the
            // module fields keep whatever an earlier parse left in them.
            if(isBat){
                return;
            }
            String PCCode = basicInfo.substring(58, 98);
            PC = LocalUtils.convertHexToString(PCCode);
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + PCCode);
            String DV1=basicInfo.substring(98, 102);
            String DV11 = LocalUtils.unit16TO10_int(DV1);
            DV = "V" + LocalUtils.set3PointData(DV11);
            AppLog.d("DV1=" + DV11);
            AppLog.d("DV=" + LocalUtils.unit16TO10_int(DV11));
            String MCV1 = basicInfo.substring(102, 106);
            MCV = LocalUtils.unit16TO10_int(MCV1);
            AppLog.d("MCV1=" + MCV1);
            AppLog.d("MCV=" + LocalUtils.unit16TO10_int(MCV1));
            // FFFF marks a missing version and becomes "N/A". Upper-casing first makes lowercase
            // "ffff" match too.
            if(MCV1.toUpperCase().equals("FFFF")){
                MCV="N/A";
            }else {
                // The decimal text is split before its last three digits. Hex 0C1C is 3100, which
                // shows as "V3.100". Shorter text is first padded with leading zeros to four
                // digits, so hex 0063 (99) shows as "V0.099".
                while (MCV.length() < 4) MCV = "0" + MCV;
                MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
            }

            // Unlike MCV, the "V" is added before formatting, so the padding and the split below
            // work on text that already begins with it.
            String SCV1 = basicInfo.substring(106, 110);
            SCV = "V" + LocalUtils.unit16TO10_int(SCV1);
            if(SCV1.toUpperCase().equals("FFFF")) {
                SCV="N/A";
            }else{
                while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
                SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
            }

            AppLog.d("SCV1=" + SCV1);
            AppLog.d("SCV=" + LocalUtils.unit16TO10_int(SCV1));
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

            String slaveNumber1 = basicInfo.substring(122, 124);
            slaveNumber = LocalUtils.unit16TO10_int(slaveNumber1);
            AppLog.d("slaveNumber1=" + slaveNumber1);
            AppLog.d("slaveNumber=" + slaveNumber);

            String BaudRate1 = basicInfo.substring(124, 126);
            BaudRate = LocalUtils.unit16TO10_int(BaudRate1);
            AppLog.d("BaudRate1=" + BaudRate1);
            AppLog.d("BaudRate=" + BaudRate);

            // These 40 characters are read and logged only; no field keeps them.
            String CCID = basicInfo.substring(126, 166);
            AppLog.d("CCID=" + CCID);

            String SN_MOD1 = basicInfo.substring(166, 206);
            SN_MOD = LocalUtils.convertHexToString(SN_MOD1);
            AppLog.d("sN_MOD=" + SN_MOD1);
            AppLog.d("SN_MOD=" + SN_MOD);
            // Read and logged only; the PC field set above is not touched.
            String PC_MOD = basicInfo.substring(206, 246);
            AppLog.d("PC_MOD=" + PC_MOD);

            String MOD_Version2 = basicInfo.substring(246, 250);
            String MOD_Version1 = LocalUtils.unit16TO10_int(MOD_Version2);
            MOD_Version = "V" + LocalUtils.set3PointData(MOD_Version1);
            AppLog.d("MOD_Version1=" + MOD_Version1);
            AppLog.d("MOD_Version=" + MOD_Version);

            String MOD_HWVersion2 = basicInfo.substring(250, 254);
            String MOD_HWVersion1 = LocalUtils.unit16TO10_int(MOD_HWVersion2);
            // No "V" prefix here, unlike MOD_Version just above.
            MOD_HWVersion = LocalUtils.set3PointData(MOD_HWVersion1);
            AppLog.d("MOD_HWVersion1=" + MOD_HWVersion1);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);

        } catch (Exception e) {
            // The error is printed and logged but not thrown again, so the caller cannot tell a
            // partial parse from a full one.
            e.printStackTrace();
            AppLog.e(e.toString());
        }
    }
    /**
     * With is1 true, it reads the first reply with the same offsets as setBasicInfo up to the
     * serial. With is1 false, it reads the second reply, where PC starts at character 6, right
     * after the length byte. Each field there sits 52 characters earlier than in setBasicInfo: PC
     * at 6 instead of 58, MCV at 50 instead of 102.
     */
    public void setBasicInfo2(String basicInfo1,boolean is1) {/*返回的基本信息2*/
        try {
            if(is1){
                AppLog.d("basicInfo=" + basicInfo1);
                String length = basicInfo1.substring(4, 6);
                AppLog.d("infoLength=" + length);
                AppLog.d("length=" + LocalUtils.unit16TO10_int(length));
                DeviceType = basicInfo1.substring(6, 10);
                AppLog.d("DeviceType=" + DeviceType);
                subType = LocalUtils.unit16TO10_int(basicInfo1.substring(10, 14));
                AppLog.d("subType=" + subType);
                String CommProVersion1 = LocalUtils.unit16TO10_int(basicInfo1.substring(14, 18));
                CommProVersion = "STV" + LocalUtils.set3PointData(CommProVersion1);
                AppLog.d("CommProVersion=" + CommProVersion);
                String snCode = basicInfo1.substring(18, 58);
                SN = LocalUtils.convertHexToString(snCode);
                AppLog.d("SN=" + SN);
                AppLog.d("snCode=" + snCode);

            // ConnectType changes only when the connected device type name is non-empty; an empty
            // name keeps the previous value.
            if(!WiFiManager.getConnectedDeveceTypeName().isEmpty())
                {
                    ConnectType=WiFiManager.getConnectedDeveceTypeName();
                    AppLog.d("ConnectType=" + ConnectType);
                }
            }else{

                String length_second = basicInfo1.substring(4, 6);
                String length_second1 = LocalUtils.unit16TO10_int(length_second);
                AppLog.d("length_second=" + length_second1);

                String PCCode = basicInfo1.substring(6, 46);
                PC = LocalUtils.convertHexToString(PCCode);
                AppLog.d("PC=" + PC);
                AppLog.d("pcCode=" + PCCode);
                String DV1=basicInfo1.substring(46, 50);
                String DV11 = LocalUtils.unit16TO10_int(DV1);
                DV = "V" + LocalUtils.set3PointData(DV11);
                AppLog.d("DV1=" + DV11);
                AppLog.d("DV=" + LocalUtils.unit16TO10_int(DV11));
                String MCV1 = basicInfo1.substring(50, 54);
                MCV = LocalUtils.unit16TO10_int(MCV1);
                AppLog.d("MCV1=" + MCV1);
                AppLog.d("MCV=" + LocalUtils.unit16TO10_int(MCV1));
                // Here 0000 also counts as missing, which setBasicInfo does not treat that way.
                if(MCV1.toUpperCase().equals("FFFF") || MCV1.equals("0000")){
                    MCV="N/A";
                }else {
                    // There is no zero padding on this path, so the split needs at least three
                    // decimal digits: hex 0C1C gives "3100" and then "V3.100". With exactly three
                    // digits the result starts "V.", and with fewer the substring throws into the
                    // catch below.
                    MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
                }

                String SCV1 = basicInfo1.substring(54, 58);

                SCV = "V" + LocalUtils.unit16TO10_int(SCV1);
                if(SCV1.toUpperCase().equals("FFFF") || SCV1.equals("0000")) {
                    SCV="N/A";
                }else{
                    // SCV already carries its "V", so the split keeps it in front: hex 0C1C gives
                    // "V3100" and then "V3.100".
                    SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
                }

                AppLog.d("SCV1=" + SCV1);
                AppLog.d("SCV=" + LocalUtils.unit16TO10_int(SCV1));
                String DispHWVersion1 = basicInfo1.substring(58, 62);
                DispHWVersion = LocalUtils.unit16TO10_int(DispHWVersion1);
                AppLog.d("DispHWVersion1=" + DispHWVersion1);
                AppLog.d("DispHWVersion=" + LocalUtils.unit16TO10_int(DispHWVersion1));

                String CtrlHWVersion1 = basicInfo1.substring(62, 66);
                CtrlHWVersion = LocalUtils.unit16TO10_int(CtrlHWVersion1);
                AppLog.d("CtrlHWVersion1=" + CtrlHWVersion1);
                AppLog.d("CtrlHWVersion=" + LocalUtils.unit16TO10_int(CtrlHWVersion1));

                String PowerHWVersion1 = basicInfo1.substring(66, 70);
                PowerHWVersion = LocalUtils.unit16TO10_int(PowerHWVersion1);
                AppLog.d("PowerHWVersion1=" + PowerHWVersion1);
                AppLog.d("PowerHWVersion=" + LocalUtils.unit16TO10_int(PowerHWVersion1));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure here shows a short toast instead of logging through AppLog as setBasicInfo
            // does. Fields parsed before the failure keep their new values.
            ToastUtils.showShort("error");
        }
    }

    /**
     * Parses the module reply: the module serial at characters 6 to 45, a PC serial at 46 to 77,
     * and the module software and hardware versions at 86 to 93. Characters 78 to 85 are skipped.
     */
    public void setBasicInfo3(String basicInfo1) {
        try {
            String snModCode = basicInfo1.substring(6, 46);
            SN_MOD = LocalUtils.convertHexToString(snModCode);
            AppLog.d("SN_MOD=" + SN_MOD);

            String PC_s = basicInfo1.substring(46, 78);
            // This local has the same name as the PC field and hides it, so the decoded text is
            // only logged and getPC keeps its earlier value.
            String PC = LocalUtils.convertHexToString(PC_s);
            AppLog.d("PC_SN=" + PC);

            String MOD_Version2 = basicInfo1.substring(86, 90);
            String MOD_Version1 = LocalUtils.unit16TO10_int(MOD_Version2);
            String MOD_Version11 = LocalUtils.set3PointData(MOD_Version1);
            // A formatted value of "0" or "N/A" is stored as "N/A", so an empty version is never
            // shown with a "V" prefix.
            if(MOD_Version11.equals("0") || MOD_Version11.equals("N/A")){
                MOD_Version="N/A";
            }else {
                MOD_Version = "V" + MOD_Version11;
            }

            AppLog.d("MOD_Version=" + MOD_Version);

            String MOD_HWVersion2 = basicInfo1.substring(90, 94);
            String MOD_HWVersion1 = LocalUtils.unit16TO10_int(MOD_HWVersion2);
            MOD_HWVersion = LocalUtils.set3PointData(MOD_HWVersion1);
            AppLog.d("MOD_HWVersion=" + MOD_HWVersion);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }

    }
    /**
     * Takes the whole reply and reads the first payload register at characters 6 to 9. " Ah" is
     * added unless the helper returns "N/A". There is no try block, so a short reply throws to the
     * caller and the old capacity stays.
     */
    public void setBatteryCapacity(String batteryCapacity) {
        if(!"N/A".equals(LocalUtils.unit16TO10_int(batteryCapacity.substring(6, 10)))) {
            this.batteryCapacity = LocalUtils.unit16TO10_int(batteryCapacity.substring(6, 10))+" Ah";
        }
        else {
            this.batteryCapacity =  LocalUtils.unit16TO10_int(batteryCapacity.substring(6, 10));
        }
        AppLog.d("batteryCapacity=" + this.batteryCapacity);
    }
    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatNum(String batNum) {
        try{
            // Reads only characters 8 to 9, the second byte of the payload; characters 6 to 7 are
            // ignored. A short reply is logged and batNum keeps its old value.
            this.batNum = LocalUtils.unit16TO10_int(batNum.substring(8, 10));
            AppLog.d("batNum=" + this.batNum);
        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }
    public String getBatNum() {
        return batNum;
    }
    /**
     * Fills battery slot 1 from an 86-character reply: BMS type at 6 to 9, BMS serial at 10 to 41,
     * software and hardware versions at 42 to 49, battery type at 50 to 53 and battery serial at
     * 54 to 85. A failure part way through leaves the fields parsed before it set.
     */
    public void setBMSInfo1(String basicInfo1) {
        try{
            String BMS_type11 = basicInfo1.substring(6, 10);
            BMS1_type = LocalUtils.unit16TO10_int(BMS_type11);
            AppLog.d("BMS1_type=" + BMS1_type);

            String SN1 = basicInfo1.substring(10, 42);
            BMS1_SN = LocalUtils.convertHexToString(SN1);
            AppLog.d("BMS1_SN=" + BMS1_SN);

            String software_Version1 = basicInfo1.substring(42, 46);
            // Formatted by the dotted-version helper only, with no "V" prefix and no "N/A"
            // mapping, unlike toVersion below.
            BMS1_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version1));
            AppLog.d("BMS1_software_Version=" + BMS1_software_Version);

            String hardware_Version1 = basicInfo1.substring(46, 50);
            BMS1_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version1));
            AppLog.d("BMS1_hardware_Version=" + BMS1_hardware_Version);

            String BAT_type11 = basicInfo1.substring(50, 54);
            BAT1_type = LocalUtils.unit16TO10_int(BAT_type11);
            AppLog.d("BAT1_type=" + BAT1_type);

            String BAT_SN11 = basicInfo1.substring(54, 86);
            BAT1_SN = LocalUtils.convertHexToString(BAT_SN11);
            AppLog.d("BAT1_SN=" + BAT1_SN);
        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }
    /**
     * Same layout as setBMSInfo1, written into the slot 2 fields and without the per-field
     * logging.
     */
    public void setBMSInfo2(String basicInfo1) {
        try{
            String BMS_type11 = basicInfo1.substring(6, 10);
            BMS2_type = LocalUtils.unit16TO10_int(BMS_type11);

            String SN1 = basicInfo1.substring(10, 42);
            BMS2_SN = LocalUtils.convertHexToString(SN1);

            String software_Version1 = basicInfo1.substring(42, 46);
            BMS2_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version1));

            String hardware_Version1 = basicInfo1.substring(46, 50);
            BMS2_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version1));

            String BAT_type11 = basicInfo1.substring(50, 54);
            BAT2_type = LocalUtils.unit16TO10_int(BAT_type11);

            String BAT_SN11 = basicInfo1.substring(54, 86);
            BAT2_SN = LocalUtils.convertHexToString(BAT_SN11);

        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }

    /**
     * The slot 3 fields have no initial value, so their getters return null until setBMSInfo3
     * runs.
     */
    String BMS3_type;
    String BMS3_SN;
    String BMS3_software_Version;
    String BMS3_hardware_Version;
    String BAT3_type;
    String BAT3_SN;
    /**
     * Same layout as setBMSInfo1, written into slot 3.
     */
    public void setBMSInfo3(String basicInfo1) {
        try {
            String BMS_type11 = basicInfo1.substring(6, 10);
            BMS3_type = LocalUtils.unit16TO10_int(BMS_type11);

            String SN1 = basicInfo1.substring(10, 42);
            BMS3_SN = LocalUtils.convertHexToString(SN1);

            String software_Version1 = basicInfo1.substring(42, 46);
            BMS3_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version1));

            String hardware_Version1 = basicInfo1.substring(46, 50);
            BMS3_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version1));

            String BAT_type11 = basicInfo1.substring(50, 54);
            BAT3_type = LocalUtils.unit16TO10_int(BAT_type11);

            String BAT_SN11 = basicInfo1.substring(54, 86);
            BAT3_SN = LocalUtils.convertHexToString(BAT_SN11);

        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }
    /**
     * The slot 4 fields also start as null.
     */
    String BMS4_type;
    String BMS4_SN;
    String BMS4_software_Version;
    String BMS4_hardware_Version;
    String BAT4_type;
    String BAT4_SN;
    /**
     * Same layout as setBMSInfo1, written into slot 4, with each field logged.
     */
    public void setBMSInfo4(String basicInfo1) {
        try {
            String BMS_type11 = basicInfo1.substring(6, 10);
            BMS4_type = LocalUtils.unit16TO10_int(BMS_type11);
            AppLog.d("BMS4_type=" + BMS4_type);

            String SN1 = basicInfo1.substring(10, 42);
            BMS4_SN = LocalUtils.convertHexToString(SN1);
            AppLog.d("BMS4_SN=" + BMS4_SN);

            String software_Version1 = basicInfo1.substring(42, 46);
            BMS4_software_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(software_Version1));
            AppLog.d("BMS4_software_Version=" + BMS4_software_Version);

            String hardware_Version1 = basicInfo1.substring(46, 50);
            BMS4_hardware_Version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardware_Version1));
            AppLog.d("BMS4_hardware_Version=" + BMS4_hardware_Version);

            String BAT_type11 = basicInfo1.substring(50, 54);
            BAT4_type = LocalUtils.unit16TO10_int(BAT_type11);
            AppLog.d("BAT4_type=" + BAT4_type);

            String BAT_SN11 = basicInfo1.substring(54, 86);
            BAT4_SN = LocalUtils.convertHexToString(BAT_SN11);
            AppLog.d("BAT4_SN=" + BAT4_SN);

        }catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    public String getBaudRate() {
        return BaudRate;
    }

    /**
     * Stores the value as given. The parsed value from setBasicInfo is decimal text of one byte,
     * so callers setting it directly should keep that form.
     */
    public void setBaudRate(String baudRate) {
        BaudRate = baudRate;
    }

    public String getSlaveNumber() {
        return slaveNumber;
    }

    public void setSlaveNumber(String slaveNumber) {
        this.slaveNumber = slaveNumber;
    }
    public String getConnectType() {
        return ConnectType;
    }

    /**
     * Overwrites the name taken from WiFiManager in setBasicInfo2; whichever call runs last wins.
     */
    public void setConnectType(String connectType) {
        ConnectType = connectType;
    }
    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSN() {
        return SN;
    }

    /**
     * Stores the text as given. The parsers store the decoded serial, not the raw hex.
     */
    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getMCV() {
        return MCV;
    }

    /**
     * Stores the text as given, without the "V" prefix or "N/A" mapping the parsers apply.
     */
    public void setMCV(String MCV) {
        this.MCV = MCV;
    }

    public String getSCV() {
        return SCV;
    }

    public void setSCV(String SCV) {
        this.SCV = SCV;
    }

    public String getTotalEnergy() {
        return TotalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        TotalEnergy = totalEnergy;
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

    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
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
    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    public String getDV() {
        return DV;
    }

    public void setDV(String DV) {
        this.DV = DV;
    }

    public String getSN_MOD() {
        return SN_MOD;
    }

    public void setSN_MOD(String SN_MOD) {
        this.SN_MOD = SN_MOD;
    }

    public String getCommProVersion() {
        return CommProVersion;
    }

    public void setCommProVersion(String commProVersion) {
        CommProVersion = commProVersion;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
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

    public String getBMS1_type() {
        return BMS1_type;
    }

    public void setBMS1_type(String BMS1_type) {
        this.BMS1_type = BMS1_type;
    }

    public String getBMS1_SN() {
        return BMS1_SN;
    }

    public void setBMS1_SN(String BMS1_SN) {
        this.BMS1_SN = BMS1_SN;
    }

    public String getBMS1_software_Version() {
        return BMS1_software_Version;
    }

    public void setBMS1_software_Version(String BMS1_software_Version) {
        this.BMS1_software_Version = BMS1_software_Version;
    }

    public String getBMS1_hardware_Version() {
        return BMS1_hardware_Version;
    }

    public void setBMS1_hardware_Version(String BMS1_hardware_Version) {
        this.BMS1_hardware_Version = BMS1_hardware_Version;
    }

    public String getBAT1_type() {
        return BAT1_type;
    }

    public void setBAT1_type(String BAT1_type) {
        this.BAT1_type = BAT1_type;
    }

    public String getBAT1_SN() {
        return BAT1_SN;
    }

    public void setBAT1_SN(String BAT1_SN) {
        this.BAT1_SN = BAT1_SN;
    }
    public String getBMS2_type() {
        return BMS2_type;
    }

    public void setBMS2_type(String BMS2_type) {
        this.BMS2_type = BMS2_type;
    }

    public String getBMS2_SN() {
        return BMS2_SN;
    }

    public void setBMS2_SN(String BMS2_SN) {
        this.BMS2_SN = BMS2_SN;
    }

    public String getBMS2_software_Version() {
        return BMS2_software_Version;
    }

    public void setBMS2_software_Version(String BMS2_software_Version) {
        this.BMS2_software_Version = BMS2_software_Version;
    }

    public String getBMS2_hardware_Version() {
        return BMS2_hardware_Version;
    }

    public void setBMS2_hardware_Version(String BMS2_hardware_Version) {
        this.BMS2_hardware_Version = BMS2_hardware_Version;
    }

    public String getBAT2_type() {
        return BAT2_type;
    }

    public void setBAT2_type(String BAT2_type) {
        this.BAT2_type = BAT2_type;
    }

    public String getBAT2_SN() {
        return BAT2_SN;
    }

    public void setBAT2_SN(String BAT2_SN) {
        this.BAT2_SN = BAT2_SN;
    }
    public String getBMS3_type() {
        return BMS3_type;
    }

    public void setBMS3_type(String BMS3_type) {
        this.BMS3_type = BMS3_type;
    }

    public String getBMS3_SN() {
        return BMS3_SN;
    }

    public void setBMS3_SN(String BMS3_SN) {
        this.BMS3_SN = BMS3_SN;
    }

    public String getBMS3_software_Version() {
        return BMS3_software_Version;
    }

    public void setBMS3_software_Version(String BMS3_software_Version) {
        this.BMS3_software_Version = BMS3_software_Version;
    }

    public String getBMS3_hardware_Version() {
        return BMS3_hardware_Version;
    }

    public void setBMS3_hardware_Version(String BMS3_hardware_Version) {
        this.BMS3_hardware_Version = BMS3_hardware_Version;
    }

    public String getBAT3_type() {
        return BAT3_type;
    }

    public void setBAT3_type(String BAT3_type) {
        this.BAT3_type = BAT3_type;
    }

    public String getBAT3_SN() {
        return BAT3_SN;
    }

    public void setBAT3_SN(String BAT3_SN) {
        this.BAT3_SN = BAT3_SN;
    }

    public String getBMS4_type() {
        return BMS4_type;
    }

    public void setBMS4_type(String BMS4_type) {
        this.BMS4_type = BMS4_type;
    }

    public String getBMS4_SN() {
        return BMS4_SN;
    }

    public void setBMS4_SN(String BMS4_SN) {
        this.BMS4_SN = BMS4_SN;
    }

    public String getBMS4_software_Version() {
        return BMS4_software_Version;
    }

    public void setBMS4_software_Version(String BMS4_software_Version) {
        this.BMS4_software_Version = BMS4_software_Version;
    }

    public String getBMS4_hardware_Version() {
        return BMS4_hardware_Version;
    }

    public void setBMS4_hardware_Version(String BMS4_hardware_Version) {
        this.BMS4_hardware_Version = BMS4_hardware_Version;
    }

    public String getBAT4_type() {
        return BAT4_type;
    }

    public void setBAT4_type(String BAT4_type) {
        this.BAT4_type = BAT4_type;
    }

    public String getBAT4_SN() {
        return BAT4_SN;
    }

    public void setBAT4_SN(String BAT4_SN) {
        this.BAT4_SN = BAT4_SN;
    }


    /**
     * This field and the four version fields below are set only through their own methods. r6Grid
     * is false and the version strings are null until then.
     */
    private boolean r6Grid;
    private String SBU_SWVersion;
    private String AFCI_SWVersion;
    private String lcdSoftwareVer;
    private String lcdHardwareVer;

    /**
     * Register text holding ASCII (a serial number) to the text; empty text gives "N/A".
     */
    public static String getChangeNaData(String hex) {
        // The caller gets "N/A" in place of an empty decoded string, so the result never shows up
        // blank on screen.
        String text = LocalUtils.convertHexToString(hex);
        return text.isEmpty() ? "N/A" : text;
    }

    /**
     * An R6 storage model without a battery works as a grid inverter.
     */
    public boolean isR6Grid() {
        // No parser in this class sets this flag; it changes only through setR6Grid.
        return r6Grid;
    }

    public void setR6Grid(boolean r6Grid) {
        this.r6Grid = r6Grid;
    }

    /**
     * Capacity over two registers (eight hex characters), shown with its unit like
     * setBatteryCapacity.
     */
    public void setMultiGroupBatteryCapacity(String hex) {
        // The whole argument is converted with the long helper, so the caller must pass just the
        // eight capacity characters. setBatteryCapacity instead takes the full reply and cuts the
        // register out itself.
        String capacity = LocalUtils.unit16TO10_long(hex);
        batteryCapacity = "N/A".equals(capacity) ? capacity : capacity + " Ah";
    }

    /**
     * SBU control board: its software version is the first register of the reply.
     */
    public void parseSbuInfo(String data) {
        // The version sits right after the length byte. There is no try block, so text shorter
        // than ten characters throws to the caller and the old value stays.
        SBU_SWVersion = toVersion(data.substring(6, 10));
    }

    /**
     * AFCI control board: its software version is the first register of the reply.
     */
    public void parseAfciInfo(String data) {
        // Same offset and formatting as parseSbuInfo, stored in the AFCI field.
        AFCI_SWVersion = toVersion(data.substring(6, 10));
    }

    /**
     * LCD: software version in the first register, hardware version in the second.
     */
    public void parseLcdVersion(String data) {
        // If the text is long enough for the first register but not the second, the software
        // version is stored before the second substring throws.
        lcdSoftwareVer = toVersion(data.substring(6, 10));
        lcdHardwareVer = toVersion(data.substring(10, 14));
    }

    /**
     * Shared by the three board parsers above. It converts the register to decimal text and
     * formats it with the dotted helper. A result of "0" or "N/A" becomes "N/A"; anything else
     * gets a "V" prefix.
     */
    private static String toVersion(String hex) {
        String version = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hex));
        return "N/A".equals(version) || "0".equals(version) ? "N/A" : "V" + version;
    }

    /**
     * Null until parseSbuInfo has run, and "N/A" when the board reports no version.
     */
    public String getSBU_SWVersion() {
        return SBU_SWVersion;
    }

    public String getAFCI_SWVersion() {
        return AFCI_SWVersion;
    }

    /**
     * Holds the first LCD register formatted by toVersion; the hardware value below comes from the
     * second register.
     */
    public String getLcdSoftwareVer() {
        return lcdSoftwareVer;
    }

    public String getLcdHardwareVer() {
        return lcdHardwareVer;
    }
}
