/*
 * Holds one inverter's identity, firmware versions and live electrical readings. Gson can fill it
 * from JSON, using the keys in the SerializedName annotations, or the parsers can fill it by
 * cutting fixed character offsets out of hex frame strings. setBasicInfo decodes an identity
 * frame, and its boolean picks either the device layout or the communication-module layout.
 * setRealtimeData decodes the main measurement frame, and setThreeRealtimeDataByWifi decodes the
 * per-string PV currents. Each parser turns its slices into display text through BleUtils and the
 * private helpers getInveterData and getPvUnit, writes the results straight into the fields the
 * getters return, and catches every exception itself.
 */
package com.norverio.localconnection.wifi.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.norverio.localconnection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataBean;
import com.norverio.localconnection.common.base.ConnectionSDK;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including wiFiMeterDataBean, the error
 * beans and meterSn, so those referenced classes also have to be serializable for writeObject to
 * succeed.
 */
public class DeviceInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps streams written before a field change readable; changing the
     * number makes previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7284564666043213254L;
    /**
     * Plain-text serial decoded from the 40-character slice at offsets 18–58 in setBasicInfo; with
     * Gson's default naming, unannotated fields like this use the field name as their JSON key.
     */
    private String SN;
    /**
     * Firmware text built in setBasicInfo as "V" followed by set3PointData of the converted slice
     * at 98–102.
     */
    private String DV;
    /**
     * JSON key pV1Volt lands in PV1_V; setRealtimeData writes the same field in getInveterData's
     * volt format, for example "230.5V" or "N/A".
     */
    @SerializedName("pV1Volt")
    String PV1_V;
    @SerializedName("pV2Volt")
    String PV2_V;
    /**
     * Each pvXStrCurrY field holds string Y of PV input X; setThreeRealtimeDataByWifi fills all
     * sixteen as set2PointData text with an "A" suffix added by getPvUnit.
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

    @SerializedName("pV3Volt")
    String PV3_V;
    @SerializedName("pV1Curr")
    String PV1_A;
    @SerializedName("pV2Curr")
    String PV2_A;
    @SerializedName("pV3Curr")
    String PV3_A;
    /**
     * The r, s and t JSON keys map to the AC1, AC2 and AC3 fields; setRealtimeData stores
     * frequencies with two decimals and "Hz", such as "50.00Hz".
     */
    @SerializedName("rGridFreq")
    String AC1_Hz;
    @SerializedName("sGridFreq")
    String AC2_Hz;
    @SerializedName("tGridFreq")
    private String AC3_Hz;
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
    /**
     * Filled in setRealtimeData by set2PointData from a 4-character slice, while month, year and
     * total come from 8-character slices.
     */
    @SerializedName("todayPVEnergy")
    String TodayEnergy;
    @SerializedName("totalPVEnergy")
    String TotalEnergy;
    /**
     * No JSON key annotation, so apart from Gson's default naming these are set only by
     * setRealtimeData or their setters.
     */
    private String MonthEnergy;
    private String YearEnergy;
    /**
     * Stored as the converted slice with no decimal point, unit or FFFF handling, unlike the
     * voltage and current fields.
     */
    @SerializedName("nowPower")
    String currentPower;
    /**
     * Numeric status code as returned by the converter; no mapping to text happens in this class.
     */
    private String runStatus;
    /**
     * Always carries an "STV" prefix when produced by setBasicInfo.
     */
    private String CommProVersion;
    @SerializedName("kitType")
    String MOD_Version;
    private String MOD_HWVersion;
    /**
     * Either "N/A" or "V" followed by a number with exactly three fractional digits, as built in
     * setBasicInfo.
     */
    @SerializedName("mastermcufw")
    String MCV;
    @SerializedName("slavemcufw")
    String SCV;
    /**
     * Decoded module serial; the raw hex it came from is kept alongside in sn_mod_hex.
     */
    @SerializedName("kitSN")
    String SN_MOD;
    /**
     * Text decoded from the 40-character slice at 58–98 of the device identity frame.
     */
    private String PC;
    private String BaudRate;
    private String PF;
    /**
     * Neither the single error bean nor the error list is filled by the parsers here; both arrive
     * through setters or Gson.
     */
    private BleErrorDataBean errorDataBean;
    private String CtrlHWVersion;
    private String DispHWVersion;
    private String PowerHWVersion;
    private String ConnectType;
    private List<BleErrorDataBean> errorData;
    /**
     * Attached by callers through setWiFiMeterDataBean; no parser in this class writes it.
     */
    private WIFiMeterDataBean wiFiMeterDataBean;
    private String slaveNumber;
    @SerializedName("deviceType")
    private String DeviceType;
    private String subType;
    private String errorCount;

    //==============WIFI新增所需================================
    @SerializedName("address")
    String address;
    @SerializedName("aliases")
    String aliases;
    @SerializedName("comment")
    String comment;
    @SerializedName("longitude")
    Double longitude;
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("displayfw")
    String displayfw;
    @SerializedName("street")
    String street;

    @SerializedName("type")
    String type;

    //==========R5==================
    private String sn_mod_hex;


    /**
     * 读取主机的基本信息
     */
    public void setBasicInfo(String basicInfo, boolean isDeviceInfo) {
        String infoLength;
        // Any exception ends up in the catch, which shows a short "data error" toast. Examples are
        // StringIndexOutOfBoundsException from a frame shorter than the last slice, or
        // NumberFormatException from subType. Fields parsed before the failing slice keep their
        // new values.
        try {
            // true reads the device identity layout, which reaches offset 122; false reads the
            // module layout, which reaches offset 134. Each branch writes only its own set of
            // fields.
            if (isDeviceInfo) {
                AppLog.d("basicInfo=" + basicInfo);
                infoLength = basicInfo.substring(4, 6);
                AppLog.d("infoLength=" + infoLength);
                AppLog.d("length=" + BleUtils.unit16TO10_int(infoLength));
                DeviceType = basicInfo.substring(6, 10);
                AppLog.d("DeviceType=" + DeviceType);

                subType = BleUtils.unit16TO10_int(basicInfo.substring(10, 14));
                AppLog.d("subType=" + subType);
                // The converted subtype is integer-divided by 1000, so "3012" becomes "3" and
                // "999" becomes "0"; a non-numeric conversion throws and is caught below.
                subType = Integer.valueOf(subType) / 1000 + "";

                // Protocol version comes from characters 14–18, formatted by set3PointData and
                // prefixed with "STV".
                CommProVersion = "STV" + BleUtils.set3PointData(BleUtils.unit16TO10_int(basicInfo.substring(14, 18)));
                AppLog.d("CommProVersion=" + CommProVersion);

                // The serial fills the 40 characters at 18–58 and is decoded to text by
                // convertHexToString.
                String snCode = basicInfo.substring(18, 58);
                SN = BleUtils.convertHexToString(snCode);
                AppLog.d("SN=" + SN);
                AppLog.d("snCode=" + snCode);

                String pcCode = basicInfo.substring(58, 98);
                PC = BleUtils.convertHexToString(pcCode);
                AppLog.d("PC=" + PC);
                AppLog.d("pcCode=" + pcCode);

                String DV1 = BleUtils.unit16TO10_int(basicInfo.substring(98, 102));
                DV = "V" + BleUtils.set3PointData(DV1);
                AppLog.d("DV1=" + DV1);
                AppLog.d("DV=" + BleUtils.unit16TO10_int(DV1));

                String MCV1 = basicInfo.substring(102, 106);
                MCV = BleUtils.unit16TO10_int(MCV1);
                while (MCV.length() < 4) MCV = "0" + MCV;
                AppLog.d("MCV1=" + MCV1);
                AppLog.d("MCV=" + BleUtils.unit16TO10_int(MCV1));
                // The raw-slice check ignores case, and its "N/A" overrides the padded value; it
                // runs after padding, so padding still happens for FFFF.
                if (MCV1.toUpperCase().equals("FFFF")) {
                    MCV = "N/A";
                } else if (MCV.length() >= 3) {
                    MCV = "V" + MCV.substring(0, MCV.length() - 3) + "." + MCV.substring(MCV.length() - 3, MCV.length());
                }

                String SCV1 = basicInfo.substring(106, 110);
                SCV = "V" + BleUtils.unit16TO10_int(SCV1);
                while (SCV.length() < 5) SCV = "V0" + SCV.substring(1);
                if (SCV1.toUpperCase().equals("FFFF")) {
                    SCV = "N/A";
                } else if (SCV.length() >= 3) {
                    SCV = SCV.substring(0, SCV.length() - 3) + "." + SCV.substring(SCV.length() - 3, SCV.length());
                }

                AppLog.d("SCV1=" + SCV1);
                AppLog.d("SCV=" + BleUtils.unit16TO10_int(SCV1));

                String DispHWVersion1 = basicInfo.substring(110, 114);
                // The three hardware versions are stored as plain converted numbers, with no "V"
                // prefix and no decimal point.
                DispHWVersion = BleUtils.unit16TO10_int(DispHWVersion1);
                AppLog.d("DispHWVersion1=" + DispHWVersion1);
                AppLog.d("DispHWVersion=" + BleUtils.unit16TO10_int(DispHWVersion1));

                String CtrlHWVersion1 = basicInfo.substring(114, 118);
                CtrlHWVersion = BleUtils.unit16TO10_int(CtrlHWVersion1);
                AppLog.d("CtrlHWVersion1=" + CtrlHWVersion1);
                AppLog.d("CtrlHWVersion=" + BleUtils.unit16TO10_int(CtrlHWVersion1));

                String PowerHWVersion1 = basicInfo.substring(118, 122);
                PowerHWVersion = BleUtils.unit16TO10_int(PowerHWVersion1);
                AppLog.d("PowerHWVersion1=" + PowerHWVersion1);
                AppLog.d("PowerHWVersion=" + BleUtils.unit16TO10_int(PowerHWVersion1));
            } else {
                infoLength = basicInfo.substring(4, 6);
                AppLog.d("infoLength=" + infoLength);
                AppLog.d("length=" + BleUtils.unit16TO10_int(infoLength));
                AppLog.d("CCID=" + basicInfo.substring(6, 46));

                // The module serial occupies characters 46–86; its raw hex is kept in sn_mod_hex
                // and its decoded text in SN_MOD.
                sn_mod_hex = basicInfo.substring(46, 86);

                AppLog.d("SN_MOD_HEX=" + sn_mod_hex);
                SN_MOD = BleUtils.convertHexToString(sn_mod_hex);
                AppLog.d("SN_MOD=" + SN_MOD);

                String PC_MOD = basicInfo.substring(86, 126);
                AppLog.d("PC_MOD=" + PC_MOD);

                String MOD_Version1 = BleUtils.unit16TO10_int(basicInfo.substring(126, 130));
                MOD_Version = "V" + BleUtils.set3PointData(MOD_Version1);
                AppLog.d("MOD_Version1=" + MOD_Version1);
                AppLog.d("MOD_Version=" + MOD_Version);

                // Unlike MOD_Version, the hardware version gets set3PointData formatting but no
                // "V" prefix.
                String MOD_HWVersion1 = BleUtils.unit16TO10_int(basicInfo.substring(130, 134));
                MOD_HWVersion = BleUtils.set3PointData(MOD_HWVersion1);
                AppLog.d("MOD_HWVersion1=" + MOD_HWVersion1);
                AppLog.d("MOD_HWVersion=" + MOD_HWVersion);

                // Taken from WiFiManager's currently connected device rather than from the frame,
                // so it reflects the connection at the moment of parsing.
                ConnectType = WiFiManager.getConnectedDeveceTypeName();
                AppLog.d("ConnectType=" + ConnectType);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("data error");
        }

    }

    /**
     * 读取实时信息
     */
    public void setRealtimeData(String realtimeData) {
        // The frame must reach offset 210. A shorter one throws at the first out-of-range slice,
        // and the catch only logs, so fields already parsed keep their new values and later ones
        // keep their old values.
        try {
            String OtherinfoLength;
            OtherinfoLength = realtimeData.substring(4, 6);
            BleUtils.unit16TO10_int(OtherinfoLength);

            AppLog.d("realtimeData=" + realtimeData);
            AppLog.d("OtherinfoLength=" + OtherinfoLength);

            // Run status is the converted value of characters 6–10, stored without formatting.
            runStatus = BleUtils.unit16TO10_int(realtimeData.substring(6, 10));
            AppLog.d("runStatus=" + runStatus);

            //  PV1_Volt=2
            String pv1vCode = realtimeData.substring(34, 38);
            AppLog.d("pv1v=" + pv1vCode);
            // getInveterData gives volts one decimal place, so a converted "3456" becomes
            // "345.6V", and a raw "FFFF" becomes "N/A".
            PV1_V = getInveterData(pv1vCode, "V");
            AppLog.d("PV1_V=" + PV1_V);

            //  PV1_Curr=3
            String pv1aCode = realtimeData.substring(38, 42);
            AppLog.d("pv1a=" + pv1aCode);
            // Currents go through the two-decimal branch of getInveterData, so a converted "845"
            // becomes "8.45A".
            PV1_A = getInveterData(pv1aCode, "A");
            AppLog.d("PV1_A=" + PV1_A);

            //  PV2_Volt=4
            String pv2vCode = realtimeData.substring(46, 50);
            AppLog.d("pv2v=" + pv2vCode);
            PV2_V = getInveterData(pv2vCode, "V");
            AppLog.d("PV2_V=" + PV2_V);

            //  PV2_Curr=5
            String pv2aCode = realtimeData.substring(50, 54);
            AppLog.d("pv2a=" + pv2aCode);
            PV2_A = getInveterData(pv2aCode, "A");
            AppLog.d("PV2_A=" + PV2_A);

            //  PV3_Volt=6
            String pv3vCode = realtimeData.substring(58, 62);
            AppLog.d("pv3v=" + pv3vCode);
            PV3_V = getInveterData(pv3vCode, "V");
            AppLog.d("PV3_V=" + PV3_V);

            //  PV3_Curr=7
            String pv3aCode = realtimeData.substring(62, 66);
            AppLog.d("pv3a=" + pv3aCode);
            PV3_A = getInveterData(pv3aCode, "A");
            AppLog.d("PV3_A=" + PV3_A);

            //  AC_power=9
            String powerCode = realtimeData.substring(82, 86);
            AppLog.d("power=" + powerCode);
            // Power is kept as the converted number with no scaling, so a raw FFFF is stored as
            // its converted value rather than as "N/A".
            String power = BleUtils.unit16TO10_int(powerCode);
            currentPower = power;
            AppLog.d("currentPower=" + currentPower);

            //  PF=10
            String PFCode = realtimeData.substring(90, 94);
            // Like power, the PF value is stored unscaled and without any unit.
            PF = BleUtils.unit16TO10_int(PFCode);
            AppLog.d("PF=" + PF);

            //  AC1_Volt=12
            String ac1vCode = realtimeData.substring(94, 98);
            AppLog.d("ac1v=" + ac1vCode);
            AC1_V = getInveterData(ac1vCode, "V");
            AppLog.d("AC1_V=" + AC1_V);

            //  AC1_Curr=13
            String ac1aCode = realtimeData.substring(98, 102);
            AppLog.d("ac1a=" + ac1aCode);
            AC1_A = getInveterData(ac1aCode, "A");
            AppLog.d("AC1_A=" + AC1_A);

            //  AC1_Freq=14
            String ac1hzCode = realtimeData.substring(102, 106);
            AppLog.d("ac1hz=" + ac1hzCode);
            // Frequency uses the two-decimal branch, so a converted "5000" becomes "50.00Hz".
            AC1_Hz = getInveterData(ac1hzCode, "Hz");
            AppLog.d("AC1_Hz=" + AC1_Hz);

            //  AC2_Volt=17
            String ac2vCode = realtimeData.substring(118, 122);
            AppLog.d("ac2v=" + ac2vCode);
            AC2_V = getInveterData(ac2vCode, "V");
            AppLog.d("AC2_V=" + AC2_V);

            //  AC2_Curr=18
            String ac2aCode = realtimeData.substring(122, 126);
            AppLog.d("ac2a=" + ac2aCode);
            AC2_A = getInveterData(ac2aCode, "A");
            AppLog.d("AC2_A=" + AC2_A);

            //  AC2_Freq=19
            String ac2hzCode = realtimeData.substring(126, 130);
            AppLog.d("ac2hz=" + ac2hzCode);
            AC2_Hz = getInveterData(ac2hzCode, "Hz");
            AppLog.d("AC2_Hz=" + AC2_Hz);

            //  AC3_Volt=22
            String ac3vCode = realtimeData.substring(142, 146);
            AppLog.d("ac3v=" + ac3vCode);
            AC3_V = getInveterData(ac3vCode, "V");
            AppLog.d("AC3_V=" + AC3_V);

            //  AC3_Curr=23
            String ac3aCode = realtimeData.substring(146, 150);
            AppLog.d("ac3a=" + ac3aCode);
            AC3_A = getInveterData(ac3aCode, "A");
            AppLog.d("AC3_A=" + AC3_A);

            //  AC3_Freq=24
            String ac3hzCode = realtimeData.substring(150, 154);
            AppLog.d("ac3hz=" + ac3hzCode);
            AC3_Hz = getInveterData(ac3hzCode, "Hz");
            AppLog.d("AC3_Hz=" + AC3_Hz);

            //  Energy_today=31
            String todayEnergyCode = realtimeData.substring(182, 186);
            AppLog.d("todayEnergy=" + todayEnergyCode);
            String todayEnergy = BleUtils.unit16TO10_int(todayEnergyCode);
            TodayEnergy = BleUtils.set2PointData(todayEnergy);
            AppLog.d("TodayEnergy=" + TodayEnergy);

            //  Energy_month=32
            String monthEnergyCode = realtimeData.substring(186, 194);
            AppLog.d("monthEnergy=" + monthEnergyCode);
            String monthEnergy = BleUtils.unit16TO10_int(monthEnergyCode);
            MonthEnergy = BleUtils.set2PointData(monthEnergy);
            AppLog.d("MonthEnergy=" + MonthEnergy);

            //  Energy_year=33
            String yearEnergyCode = realtimeData.substring(194, 202);
            AppLog.d("yearEnergy=" + yearEnergyCode);
            String yearEnergy = BleUtils.unit16TO10_int(yearEnergyCode);
            YearEnergy = BleUtils.set2PointData(yearEnergy);
            AppLog.d("YearEnergy=" + YearEnergy);

            //  Energy_total=34
            String totalEnergyCode = realtimeData.substring(202, 210);
            AppLog.d("totalEnergy=" + totalEnergyCode);
            String totalEnergy = BleUtils.unit16TO10_int(totalEnergyCode);
            // Writes the same TotalEnergy field that setTotalPower, setTotalEnergy and the JSON
            // key totalPVEnergy also set, so whichever runs last wins.
            TotalEnergy = BleUtils.set2PointData(totalEnergy);
            AppLog.d("TotalEnergy=" + TotalEnergy);

        } catch (Exception e) {
            e.printStackTrace();
            // Logs under a fixed tag and shows no toast, unlike setBasicInfo.
            Log.e("R5DeviceInfoBean", "Exception=" + e);
        }
    }

    /**
     * Reads sixteen contiguous 4-character slices from offset 6 to 70: input 1 strings 1–4 at
     * 6–22, input 2 at 22–38, input 3 at 38–54 and input 4 at 54–70. Each slice is converted,
     * formatted by set2PointData and suffixed by getPvUnit. A frame shorter than 70 characters
     * stops midway, and the catch logs through AppLog.e.
     */
    public void setThreeRealtimeDataByWifi(String realtimeData) {
        try {
            String length = BleUtils.unit16TO10_int(realtimeData.substring(4, 6));

            AppLog.d("ThreeRealtimeData=" + realtimeData);
            AppLog.d("length=" + length);

            pv1StrCurr1 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(6, 10))));
            AppLog.d("PV1组串电流1=" + pv1StrCurr1);

            pv1StrCurr2 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(10, 14))));
            AppLog.d("PV1组串电流2=" + pv1StrCurr2);

            pv1StrCurr3 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(14, 18))));
            AppLog.d("PV1组串电流3=" + pv1StrCurr3);

            pv1StrCurr4 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(18, 22))));
            AppLog.d("PV1组串电流4=" + pv1StrCurr4);


            pv2StrCurr1 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(22, 26))));
            AppLog.d("PV2组串电流1=" + pv2StrCurr1);

            pv2StrCurr2 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(26, 30))));
            AppLog.d("PV2组串电流2=" + pv2StrCurr2);

            pv2StrCurr3 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(30, 34))));
            AppLog.d("PV2组串电流3=" + pv2StrCurr3);

            pv2StrCurr4 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(34, 38))));
            AppLog.d("PV2组串电流4=" + pv2StrCurr4);


            pv3StrCurr1 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(38, 42))));
            AppLog.d("PV3组串电流1=" + pv3StrCurr1);

            pv3StrCurr2 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(42, 46))));
            AppLog.d("PV3组串电流2=" + pv3StrCurr2);

            pv3StrCurr3 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(46, 50))));
            AppLog.d("PV3组串电流3=" + pv3StrCurr3);

            pv3StrCurr4 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(50, 54))));
            AppLog.d("PV3组串电流4=" + pv3StrCurr4);


            pv4StrCurr1 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(54, 58))));
            AppLog.d("PV4组串电流1=" + pv4StrCurr1);

            pv4StrCurr2 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(58, 62))));
            AppLog.d("PV4组串电流2=" + pv4StrCurr2);

            pv4StrCurr3 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(62, 66))));
            AppLog.d("PV4组串电流3=" + pv4StrCurr3);

            pv4StrCurr4 = getPvUnit(BleUtils.set2PointData(BleUtils.unit16TO10_int(realtimeData.substring(66, 70))));
            AppLog.d("PV4组串电流4=" + pv4StrCurr4);


        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("Exception=" + e);
        }
    }

    /**
     * Adds the amp unit to everything except "N/A", which is returned bare, so "1.25" becomes
     * "1.25A".
     */
    private String getPvUnit(String str) {
        return !"N/A".equals(str) ? str + "A" : "N/A";
    }

    /**
     * 根据单位返回合适的数据
     */
    private String getInveterData(String valueCode, String unit) throws Exception {
        String data;
        // toUpperCase makes the check accept "ffff" as well, and that value becomes "N/A" before
        // any conversion is tried.
        if ("FFFF".equals(valueCode.toUpperCase())) {
            data = "N/A";
        } else {
            // Conversion errors pass out through the declared throws Exception to the calling
            // parser's catch.
            data = BleUtils.unit16TO10_int(valueCode);
            if ("V".equals(unit)) {
                // Volts take one fractional digit: "2305" becomes "230.5V", and a single digit
                // such as "7" becomes "0.7V".
                if (data.length() > 1) {
                    data = data.substring(0, data.length() - 1) + "." + data.substring(data.length() - 1, data
                            .length()) + unit;
                } else {
                    data = "0." + data + unit;
                }
            } else if (data.length() > 2) {
                data = data.substring(0, data.length() - 2) + "." + data.substring(data.length() - 2, data
                        .length()) + unit;
            } else if (data.length() == 2) {
                data = "0." + data + unit;
            } else if (data.length() == 1) {
                // A bare zero becomes "0.0" plus the unit, with one fractional digit, while other
                // single digits get two, so "5" becomes "0.05A".
                if ("0".equals(data)) {
                    data = "0." + data + unit;
                } else {
                    data = "0.0" + data + unit;
                }
            }
        }
        // An empty converted string matches none of the length branches and is returned empty,
        // without a unit.
        return data;
    }

    public WIFiMeterDataBean getWiFiMeterDataBean() {
        return wiFiMeterDataBean;
    }

    public void setWiFiMeterDataBean(WIFiMeterDataBean wiFiMeterDataBean) {
        this.wiFiMeterDataBean = wiFiMeterDataBean;
    }

    /**
     * Shares the TotalEnergy field with setTotalEnergy and getTotalEnergy, so both accessor pairs
     * read and write the same value.
     */
    public void setTotalPower(String totalPower) {
        TotalEnergy = totalPower;
    }

    public String getTotalPower() {
        return TotalEnergy;
    }

    /**
     * Returns either the four raw characters from setBasicInfo or the JSON deviceType value,
     * whichever was written last.
     */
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
        // Set by the module branch of setBasicInfo from WiFiManager, or through the setter.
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
     * Formatted as "V" plus a number with three fractional digits, or "N/A", when it comes from
     * setBasicInfo; JSON mastermcufw is stored as given.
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
     * A numeric code in string form when filled by setRealtimeData.
     */
    public String getRunStatus() {
        return runStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    /**
     * Unscaled converted value when filled by setRealtimeData; the JSON key nowPower is stored as
     * given.
     */
    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    /**
     * Carries set2PointData formatting when filled from a frame.
     */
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

    /**
     * Carries the "STV" prefix when filled by setBasicInfo.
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

    public BleErrorDataBean getErrorDataBean() {
        return errorDataBean;
    }

    public void setErrorDataBean(BleErrorDataBean errorDataBean) {
        this.errorDataBean = errorDataBean;
    }

    /**
     * Unscaled converted value, the same as currentPower.
     */
    public String getPF() {
        return PF;
    }

    public void setPF(String PF) {
        this.PF = PF;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * bean.
     */
    public List<BleErrorDataBean> getErrorData() {
        return errorData;
    }


    public void setErrorData(List<BleErrorDataBean> errorData) {
        this.errorData = errorData;
    }

    /**
     * Per-string currents read as set2PointData text followed by "A", or whatever value Gson or a
     * setter stored.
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

    /**
     * Written only through this setter or by Gson; no parser here fills it.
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

    /**
     * Decoded text of the module serial; getSn_mod_hex returns the raw hex it came from.
     */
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
     * May be null when the JSON carried no longitude.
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * set2PointData text from the 8-character slice at 186–194 when filled by setRealtimeData.
     */
    public String getMonthEnergy() {
        return MonthEnergy;
    }

    public void setMonthEnergy(String monthEnergy) {
        MonthEnergy = monthEnergy;
    }

    /**
     * Same as MonthEnergy, but taken from the slice at 194–202.
     */
    public String getYearEnergy() {
        return YearEnergy;
    }

    public void setYearEnergy(String yearEnergy) {
        YearEnergy = yearEnergy;
    }


    /**
     * Swaps a serial of sixteen '0' or sixteen 'F' characters for a localized string resource read
     * through ConnectionSDK's application context, and stores any other value unchanged. A null
     * argument throws NullPointerException at equals, and the resource lookup needs that context
     * to exist.
     */
    public void setMeterSn(String meterSn) {
        if (meterSn.equals("0000000000000000") || meterSn.equals("FFFFFFFFFFFFFFFF")) {
            meterSn = ConnectionSDK.getAppContext().getResources().getString(R.string.local_user_phone_number_not_bind);
        }
        this.meterSn = meterSn;
    }

    /**
     * Declared after its setter but still an ordinary instance field; it is serialized, and under
     * Gson's default naming it maps to the key meterSn.
     */
    private String meterSn;

    /**
     * Returns either the stored serial or the substituted resource text from setMeterSn.
     */
    public String getMeterSn() {
        return meterSn;
    }
    /**
     * Raw 40-character hex of the module serial, captured before decoding in the module branch of
     * setBasicInfo.
     */
    public String getSn_mod_hex() {
        return sn_mod_hex;
    }

    public void setSn_mod_hex(String sn_mod_hex) {
        this.sn_mod_hex = sn_mod_hex;
    }

}
