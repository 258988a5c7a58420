/*
 * Parses device reply frames, given as hex text, into readable strings and keeps them as the state
 * of one serializable bean. Each parse method cuts fixed character ranges out of its input.
 * Numeric ranges become decimal text through LocalUtils.unit16TO10_int, and text ranges are
 * decoded through LocalUtils.convertHexToString. Versions get a V prefix and a decimal point.
 * setDeviceInfoBean reads the whole basic record from one frame, while setACBasicInfo takes the
 * same kind of record split over two frames and setACBasicInfo3 adds the module fields. Battery
 * capacity, battery count and up to four BMS slots come from their own frames, and every value is
 * read back through plain getters.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.io.Serializable;

/**
 * Holds one device's identity, version and battery fields as Strings. Each field keeps whatever
 * the latest parse or setter wrote, so a field with no initializer stays null until a frame or
 * setter fills it.
 */
public class BleAcDeviceInfoBean implements Serializable {

    /**
     * Kept as the four raw characters cut from the frame, unlike most fields, which are converted
     * to decimal text.
     */
    private String DeviceType;
    private String subType;
    private String ConnectType;
    private String SN;
    /**
     * TodayEnergy, currentPower, TotalEnergy, runStatus and the battery fields from batteryVolt to
     * batteryCap are written only through their setters; no parse method here touches them.
     */
    private String TodayEnergy;
    private String currentPower;
    private String TotalEnergy;
    private String BaudRate;
    private String runStatus;
    private String MCV;
    private String SCV;
    private String DispHWVersion;
    private String CtrlHWVersion;
    private String PowerHWVersion;
    private String batteryVolt;
    private String batteryAc;
    private String batteryW;
    private String batteryType;
    private String batteryCap;
    /**
     * Holds decimal text with an " Ah" suffix, or "N/A", as built by setBatteryCapacity.
     */
    private String batteryCapacity;
    private String batNum;

    private String SN_MOD;
    private String MOD_Version;
    private String MOD_HWVersion;
    private String PC;
    private String DV;
    private String CommProVersion;
    /**
     * PF is written only through its setter.
     */
    private String PF;
    /**
     * The BMS1 and BMS2 slot fields start as empty strings, while the slot 3 and 4 fields below
     * start as null. Getters for slots that were never parsed therefore return "" for the first
     * two slots and null for the others.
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
    String BMS3_type;
    String BMS3_SN;
    String BMS3_software_Version;
    String BMS3_hardware_Version;
    String BAT3_type;
    String BAT3_SN;
    String BMS4_type;
    String BMS4_SN;
    String BMS4_software_Version;
    String BMS4_hardware_Version;
    String BAT4_type;
    String BAT4_SN;
    /**
     * Filled only by the single-frame parse, from characters 122 to 124.
     */
    private String slaveNumber;

    /**
     * With isSecond true, only the header fields up to the serial number are refreshed; the rest
     * keep their earlier values.
     */
    public void setDeviceInfoBean(boolean isSecond,String data) {
        setBasicInfo(isSecond, data);
    }


    /**
     * Reads one frame as fixed character ranges: 4–6 length (logged only), 6–10 device type, 10–14
     * sub type, 14–18 protocol version and 18–58 serial number, followed by the version, module
     * and link fields up to character 254. If a range runs past the end of the input, substring
     * throws and the catch logs it. Fields written before that point keep their new values, and
     * later fields keep their old ones.
     */
    private void setBasicInfo(boolean isSecond, String basicInfo) {
        try {
            AppLog.d("basicInfo=" + basicInfo);
            String length = basicInfo.substring(4, 6);

            AppLog.d("infoLength=" + length);
            AppLog.d("length=" + LocalUtils.unit16TO10_int(length));

            DeviceType = basicInfo.substring(6, 10);
            AppLog.d("DeviceType=" + DeviceType);
            subType = LocalUtils.unit16TO10_int(basicInfo.substring(10, 14));
            AppLog.d("subType=" + subType);
            String subCode1 = basicInfo.substring(14, 18);
            // Protocol version text is the set3PointData form of the decimal value with an "STV"
            // prefix.
            CommProVersion = "STV" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(subCode1));
            AppLog.d("CommProVersion=" + CommProVersion);
            String snCode = basicInfo.substring(18, 58);
            SN = LocalUtils.convertHexToString(snCode);
            AppLog.d("SN" + "=" + SN);
            AppLog.d("snCode=" + snCode);
            // The second-frame caller stops here, so PC, DV, the MCV/SCV versions and the module
            // fields keep whatever an earlier parse or setter left.
            if (isSecond) {
                return;
            }
            String pcCode = basicInfo.substring(58, 98);
            PC = LocalUtils.convertHexToString(pcCode);
            AppLog.d("PC=" + PC);
            AppLog.d("pcCode=" + pcCode);
            // DV is converted to decimal first and then formatted, so the V prefix sits in front
            // of the set3PointData output.
            String dvCode = LocalUtils.unit16TO10_int(basicInfo.substring(98, 102));

            DV = "V" + LocalUtils.set3PointData(dvCode);
            AppLog.d("DV1" + "=" + dvCode);
            AppLog.d("DV" + "=" + LocalUtils.unit16TO10_int(dvCode));
            String mcvCode = basicInfo.substring(102, 106);
            // The decimal text goes through StringUtils.prefixLength with width 4 and fill "0"
            // before the split below takes its last three characters as the fraction, so decimal
            // text "1023" ends up as "V1.023".
            MCV = StringUtils.prefixLength(LocalUtils.unit16TO10_int(mcvCode), 4, "0");
            AppLog.d("MCV1" + "=" + mcvCode);
            AppLog.d("MCV" + "=" + LocalUtils.unit16TO10_int(mcvCode));
            // The check runs on the raw code, ignoring case. Only FFFF maps to "N/A" here, while
            // setACBasicInfo also treats 0000 that way.
            if (mcvCode.toUpperCase().equals("FFFF")) {
                MCV = "N/A";
            } else {
                // insert a decimal point before the last three digits
                MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
            }

            String scvCode = basicInfo.substring(106, 110);
            // Here the V is added before the split. The split still takes the last three
            // characters, so padded text "0105" gives "V0105" and then "V0.105".
            SCV = "V" + StringUtils.prefixLength(LocalUtils.unit16TO10_int(scvCode), 4, "0");
            if (scvCode.toUpperCase().equals("FFFF")) {
                SCV = "N/A";
            } else {
                SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
            }

            AppLog.d("SCV1" + "=" + scvCode);
            AppLog.d("SCV" + "=" + LocalUtils.unit16TO10_int(scvCode));
            String dispCode = basicInfo.substring(110, 114);
            // The display, control and power hardware versions are stored as plain decimal text,
            // with no V and no decimal point.
            DispHWVersion = LocalUtils.unit16TO10_int(dispCode);

            AppLog.d("DispHWVersion1" + "=" + dispCode);
            AppLog.d("DispHWVersion" + "=" + LocalUtils.unit16TO10_int(dispCode));
            String ctrlCode = basicInfo.substring(114, 118);
            CtrlHWVersion = LocalUtils.unit16TO10_int(ctrlCode);

            AppLog.d("CtrlHWVersion" + "1" + "=" + ctrlCode);
            AppLog.d("CtrlHWVersion" + "=" + LocalUtils.unit16TO10_int(ctrlCode));
            String powerCode = basicInfo.substring(118, 122);
            PowerHWVersion = LocalUtils.unit16TO10_int(powerCode);

            AppLog.d("PowerHWVersion" + "1" + "=" + powerCode);
            AppLog.d("PowerHWVersion" + "=" + LocalUtils.unit16TO10_int(powerCode));

            // Slave number and baud code are single two-character fields, each stored as decimal
            // text.
            String slaveCode = basicInfo.substring(122, 124);
            slaveNumber = LocalUtils.unit16TO10_int(slaveCode);
            AppLog.d("slaveNumber" + "1" + "=" + slaveCode);
            AppLog.d("slaveNumber" + "=" + slaveNumber);
            String baudCode = basicInfo.substring(124, 126);
            BaudRate = LocalUtils.unit16TO10_int(baudCode);

            AppLog.d("BaudRate" + "1" + "=" + baudCode);
            AppLog.d("BaudRate" + "=" + BaudRate);
            // The CCID range from 126 to 166 is only logged and never stored, and the module PC
            // range from 206 to 246 below is treated the same way.
            String ccidCode = basicInfo.substring(126, 166);
            AppLog.d("CCID" + "=" + ccidCode);
            String snCode_MOD = basicInfo.substring(166, 206);
            SN_MOD = LocalUtils.convertHexToString(snCode_MOD);
            AppLog.d("sN_MOD" + "=" + snCode_MOD);
            AppLog.d("SN_MOD" + "=" + SN_MOD);
            String pcCode_MOD = basicInfo.substring(206, 246);
            AppLog.d("PC_MOD" + "=" + pcCode_MOD);
            String vCode_MOD = basicInfo.substring(246, 250);
            vCode_MOD = LocalUtils.unit16TO10_int(vCode_MOD);
            // Unlike setACBasicInfo3, this path does not map a zero version to "N/A"; it always
            // prefixes V.
            MOD_Version = "V" + LocalUtils.set3PointData(vCode_MOD);

            AppLog.d("MOD_Version" + "1" + "=" + vCode_MOD);
            AppLog.d("MOD_Version" + "=" + MOD_Version);
            String hvCode_MOD = basicInfo.substring(250, 254);
            hvCode_MOD = LocalUtils.unit16TO10_int(hvCode_MOD);
            // The module hardware version gets the set3PointData form with no V prefix.
            MOD_HWVersion = LocalUtils.set3PointData(hvCode_MOD);

            AppLog.d("MOD_HWVersion" + "1" + "=" + hvCode_MOD);
            AppLog.d("MOD_HWVersion" + "=" + MOD_HWVersion);


        } catch (Exception e) {
            // The failure is printed and logged but not rethrown, so the caller gets no signal and
            // the bean may be partly updated.
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }


    /**
     * Handles the record split over two frames. isFirst true parses the header at the same offsets
     * as setBasicInfo (4–58). false parses a second frame whose PC starts at character 6. Neither
     * branch checks what the other has done, so each call updates only its own fields.
     */
    public void setACBasicInfo(String basicInfo, boolean isFirst) {
        try {
            if (isFirst) {
                AppLog.d("basicInfo=" + basicInfo);
                String length = basicInfo.substring(4, 6);
                AppLog.d("infoLength=" + length);
                AppLog.d("length=" + LocalUtils.unit16TO10_int(length));

                DeviceType = basicInfo.substring(6, 10);
                AppLog.d("DeviceType=" + DeviceType);
                subType = LocalUtils.unit16TO10_int(basicInfo.substring(10, 14));
                AppLog.d("subType=" + subType);
                String subCode1 = basicInfo.substring(14, 18);
                CommProVersion = "STV" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(subCode1));
                AppLog.d("CommProVersion=" + CommProVersion);
                String snCode = basicInfo.substring(18, 58);
                SN = LocalUtils.convertHexToString(snCode);
                AppLog.d("SN" + "=" + SN);
                AppLog.d("snCode=" + snCode);
                // ConnectType is taken from WiFiManager only when the name it gives is non-empty;
                // otherwise the previous value is kept and logged.
                if (!WiFiManager.getConnectedDeveceTypeName().isEmpty()) {
                    ConnectType = WiFiManager.getConnectedDeveceTypeName();
                } else {
                    AppLog.d("ConnectType" + "=" + ConnectType);
                }
            } else {

                // Second-frame layout: 4–6 length, 6–46 PC, 46–50 DV, 50–54 MCV, 54–58 SCV, 58–62
                // display, 62–66 control and 66–70 power hardware version. This frame needs at
                // least 70 characters.
                String length_second = basicInfo.substring(4, 6);
                AppLog.d("length_second" + "=" + LocalUtils.unit16TO10_int(length_second));
                String pcCode = basicInfo.substring(6, 46);
                PC = LocalUtils.convertHexToString(pcCode);
                AppLog.d("PC=" + PC);
                AppLog.d("pcCode=" + pcCode);
                //DV1
                String dvCode = LocalUtils.unit16TO10_int(basicInfo.substring(46, 50));
                DV = "V" + LocalUtils.set3PointData(dvCode);
                AppLog.d("DV1" + "=" + dvCode);
                AppLog.d("DV" + "=" + LocalUtils.unit16TO10_int(dvCode));
                String mcvCode = basicInfo.substring(50, 54);
                // There is no padding here, so the split below needs decimal text of at least
                // three digits: "1023" gives "V1.023". Shorter text makes substring throw, and
                // control goes to the catch.
                MCV = LocalUtils.unit16TO10_int(mcvCode);
                AppLog.d("MCV1" + "=" + mcvCode);
                AppLog.d("MCV" + "=" + LocalUtils.unit16TO10_int(mcvCode));
                // On this path both FFFF and 0000 mean "N/A".
                if (mcvCode.toUpperCase().equals("FFFF") || mcvCode.equals("0000")) {
                    MCV = "N/A";
                } else {
                    MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
                }
                String scvCode = basicInfo.substring(54, 58);
                // The V comes before the unpadded decimal text, so "1023" becomes "V1023" and then
                // "V1.023" after the split.
                SCV = "V" + LocalUtils.unit16TO10_int(scvCode);
                if (scvCode.toUpperCase().equals("FFFF") || scvCode.equals("0000")) {
                    SCV = "N/A";
                } else {
                    SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
                }

                AppLog.d("SCV1" + "=" + scvCode);
                AppLog.d("SCV" + "=" + LocalUtils.unit16TO10_int(scvCode));
                String dispCode = basicInfo.substring(58, 62);
                DispHWVersion = LocalUtils.unit16TO10_int(dispCode);
                AppLog.d("DispHWVersion1" + "=" + dispCode);
                AppLog.d("DispHWVersion" + "=" + LocalUtils.unit16TO10_int(dispCode));
                String ctrlCode = basicInfo.substring(62, 66);
                CtrlHWVersion = LocalUtils.unit16TO10_int(ctrlCode);
                AppLog.d("CtrlHWVersion" + "1" + "=" + ctrlCode);
                AppLog.d("CtrlHWVersion" + "=" + LocalUtils.unit16TO10_int(ctrlCode));
                String powerCode = basicInfo.substring(66, 70);
                PowerHWVersion = LocalUtils.unit16TO10_int(powerCode);
                AppLog.d("PowerHWVersion" + "1" + "=" + powerCode);
                AppLog.d("PowerHWVersion" + "=" + LocalUtils.unit16TO10_int(powerCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here shows a short "error" toast on top of the stack trace and writes no
            // AppLog line, unlike the other parsers.
            ToastUtils.showShort("error");
        }

    }

    /**
     * Reads the module frame: 6–46 module serial number, 46–78 decoded for the log only, 78–86
     * skipped, 86–90 module version and 90–94 module hardware version. The frame needs 94
     * characters, and failures are only logged.
     */
    public void setACBasicInfo3(String info) {
        try {
            String snCode_MOD = info.substring(6, 46);
            SN_MOD = LocalUtils.convertHexToString(snCode_MOD);
            AppLog.d("SN_MOD" + "=" + SN_MOD);
            // snCode_MOD is reused for each range; only the first value reaches a field (SN_MOD).
            snCode_MOD = info.substring(46, 78);
            AppLog.d("PC_SN" + "=" + LocalUtils.convertHexToString(snCode_MOD));

            snCode_MOD = LocalUtils.unit16TO10_int(info.substring(86, 90));
            snCode_MOD = LocalUtils.set3PointData(snCode_MOD);
            // A set3PointData result of "0" or "N/A" is stored as "N/A"; any other result gets a V
            // prefix.
            if (snCode_MOD.equals("0") || snCode_MOD.equals("N/A")) {
                MOD_Version = "N/A";
            } else {
                MOD_Version = "V" + snCode_MOD;
            }
            AppLog.d("MOD_Version" + "=" + MOD_Version);
            snCode_MOD = LocalUtils.unit16TO10_int(info.substring(90, 94));
            // The hardware version gets no V prefix and no "N/A" mapping, unlike MOD_Version
            // above.
            MOD_HWVersion = LocalUtils.set3PointData(snCode_MOD);
            AppLog.d("MOD_HWVersion" + "=" + MOD_HWVersion);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * Reads the capacity from characters 6 to 10. There is no try block, so input shorter than 10
     * characters throws StringIndexOutOfBoundsException to the caller. The local variable shadows
     * the field, which is why the writes go through this.
     */
    public void setBatteryCapacity(String str) {
        String batteryCapacity = str.substring(6, 10);

        batteryCapacity = LocalUtils.unit16TO10_int(batteryCapacity);
        if (!"N/A".equals(batteryCapacity)) {
            this.batteryCapacity = batteryCapacity + " Ah";
        } else {
            this.batteryCapacity = batteryCapacity;
        }
    }

    /**
     * Returns text such as "100 Ah" when the converted value is "100", or "N/A" when the
     * conversion gave that.
     */
    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * The count is read from characters 8 to 10, which skips 6 to 8. On failure batNum keeps its
     * previous value.
     */
    public void setBatNum(String str) {
        try {
            String batNum = str.substring(8, 10);
            this.batNum = LocalUtils.unit16TO10_int(batNum);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public String getBatNum() {
        return batNum;
    }

    /**
     * BMS slot frame layout, shared by all four slot methods: 6–10 BMS type, 10–42 BMS serial
     * number, 42–46 software version, 46–50 hardware version, 50–54 battery type and 54–86 battery
     * serial number. The frame needs 86 characters. Fields are assigned one after another, so a
     * failure part way leaves the earlier ones updated.
     */
    public void setBMSInfo1(String data) {
        try {
            BMS1_type = data.substring(6, 10);
            BMS1_type = LocalUtils.unit16TO10_int(BMS1_type);
            AppLog.d("BMS1_type" + "=" + BMS1_type);
            BMS1_SN = data.substring(10, 42);
            BMS1_SN = LocalUtils.convertHexToString(BMS1_SN);
            AppLog.d("BMS1_SN" + "=" + BMS1_SN);
            BMS1_software_Version = data.substring(42, 46);
            BMS1_software_Version = LocalUtils.unit16TO10_int(BMS1_software_Version);
            BMS1_software_Version = LocalUtils.set3PointData(BMS1_software_Version);
            AppLog.d("BMS1_software_Version" + "=" + BMS1_software_Version);
            BMS1_hardware_Version = data.substring(46, 50);
            BMS1_hardware_Version = LocalUtils.unit16TO10_int(BMS1_hardware_Version);
            BMS1_hardware_Version = LocalUtils.set3PointData(BMS1_hardware_Version);
            AppLog.d("BMS1_hardware_Version" + "=" + BMS1_hardware_Version);
            BAT1_type = data.substring(50, 54);
            BAT1_type = LocalUtils.unit16TO10_int(BAT1_type);
            AppLog.d("BAT1_type" + "=" + BAT1_type);
            BAT1_SN = data.substring(54, 86);
            BAT1_SN = LocalUtils.convertHexToString(BAT1_SN);
            AppLog.d("BAT1_SN" + "=" + BAT1_SN);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

    /**
     * Same layout as slot 1, written into the slot 2 fields without logging.
     */
    public void setBMSInfo2(String data) {
        try {
            BMS2_type = data.substring(6, 10);
            BMS2_type = LocalUtils.unit16TO10_int(BMS2_type);
            BMS2_SN = data.substring(10, 42);
            BMS2_SN = LocalUtils.convertHexToString(BMS2_SN);
            BMS2_software_Version = data.substring(42, 46);
            BMS2_software_Version = LocalUtils.unit16TO10_int(BMS2_software_Version);
            BMS2_software_Version = LocalUtils.set3PointData(BMS2_software_Version);
            BMS2_hardware_Version = data.substring(46, 50);
            BMS2_hardware_Version = LocalUtils.unit16TO10_int(BMS2_hardware_Version);
            BMS2_hardware_Version = LocalUtils.set3PointData(BMS2_hardware_Version);
            BAT2_type = data.substring(50, 54);
            BAT2_type = LocalUtils.unit16TO10_int(BAT2_type);
            BAT2_SN = data.substring(54, 86);
            BAT2_SN = LocalUtils.convertHexToString(BAT2_SN);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }


    }

    /**
     * Same layout for slot 3, whose fields stay null until this succeeds.
     */
    public void setBMSInfo3(String data) {
        try {
            BMS3_type = data.substring(6, 10);
            BMS3_type = LocalUtils.unit16TO10_int(BMS3_type);
            BMS3_SN = data.substring(10, 42);
            BMS3_SN = LocalUtils.convertHexToString(BMS3_SN);
            BMS3_software_Version = data.substring(42, 46);
            BMS3_software_Version = LocalUtils.unit16TO10_int(BMS3_software_Version);
            BMS3_software_Version = LocalUtils.set3PointData(BMS3_software_Version);
            BMS3_hardware_Version = data.substring(46, 50);
            BMS3_hardware_Version = LocalUtils.unit16TO10_int(BMS3_hardware_Version);
            BMS3_hardware_Version = LocalUtils.set3PointData(BMS3_hardware_Version);
            BAT3_type = data.substring(50, 54);
            BAT3_type = LocalUtils.unit16TO10_int(BAT3_type);
            BAT3_SN = data.substring(54, 86);
            BAT3_SN = LocalUtils.convertHexToString(BAT3_SN);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

    /**
     * Same layout for slot 4, logging each decoded value like slot 1.
     */
    public void setBMSInfo4(String data) {
        try {
            BMS4_type = data.substring(6, 10);
            BMS4_type = LocalUtils.unit16TO10_int(BMS4_type);
            AppLog.d("BMS4_type" + "=" + BMS4_type);
            BMS4_SN = data.substring(10, 42);
            BMS4_SN = LocalUtils.convertHexToString(BMS4_SN);
            AppLog.d("BMS4_SN" + "=" + BMS4_SN);
            BMS4_software_Version = data.substring(42, 46);
            BMS4_software_Version = LocalUtils.unit16TO10_int(BMS4_software_Version);
            BMS4_software_Version = LocalUtils.set3PointData(BMS4_software_Version);
            AppLog.d("BMS4_software_Version" + "=" + BMS4_software_Version);
            BMS4_hardware_Version = data.substring(46, 50);
            BMS4_hardware_Version = LocalUtils.unit16TO10_int(BMS4_hardware_Version);
            BMS4_hardware_Version = LocalUtils.set3PointData(BMS4_hardware_Version);
            AppLog.d("BMS4_hardware_Version" + "=" + BMS4_hardware_Version);
            BAT4_type = data.substring(50, 54);
            BAT4_type = LocalUtils.unit16TO10_int(BAT4_type);
            AppLog.d("BAT4_type" + "=" + BAT4_type);
            BAT4_SN = data.substring(54, 86);
            BAT4_SN = LocalUtils.convertHexToString(BAT4_SN);
            AppLog.d("BAT4_SN" + "=" + BAT4_SN);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }


    }

    /**
     * Returns decimal text from the single-frame parse, or whatever setBaudRate stored.
     */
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

    public String getConnectType() {
        return ConnectType;
    }

    public void setConnectType(String connectType) {
        ConnectType = connectType;
    }

    /**
     * Returns the four raw frame characters, not converted text.
     */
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

    public void setSN(String SN) {
        this.SN = SN;
    }

    /**
     * Returns "V" plus a dotted number, "N/A", or null if neither a parse nor the setter has run.
     */
    public String getMCV() {
        return MCV;
    }

    /**
     * Setters store the value as given with no formatting, so a caller must pass the V-prefixed
     * form to match parsed values.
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


    /**
     * Set by both setBasicInfo and setACBasicInfo3; whichever ran last wins.
     */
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
        this.CommProVersion = commProVersion;
    }

    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * May be "N/A" from setACBasicInfo3, but a zero version from setBasicInfo still carries a V
     * prefix.
     */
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
     * Returns "" until setBMSInfo1 or the setter writes it.
     */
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

    /**
     * Returns null until setBMSInfo3 or the setter writes it, unlike the slot 1 and 2 getters.
     */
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

    /**
     * Slot 4 values, this one included, stay null until setBMSInfo4 or a setter writes them.
     */
    public String getBAT4_SN() {
        return BAT4_SN;
    }

    public void setBAT4_SN(String BAT4_SN) {
        this.BAT4_SN = BAT4_SN;
    }
}
