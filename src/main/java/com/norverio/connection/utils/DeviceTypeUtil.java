/*
 * Classifies devices from two kinds of input: advertised device or network names, which are
 * matched by prefix, and four-character device type codes, which are matched against fixed sets.
 * Most code predicates return false for null or empty input, uppercase the code, and test it in a
 * string switch. Composite predicates OR these simpler ones together. A few methods read the
 * currently connected device from BleDataManager and fall back to WifiDataController when the BLE
 * value is missing. getDeviceTypeList supplies a code table that backs the code-based
 * getDeviceType and checkDevicePhase, and the table is rebuilt on each call.
 */
package com.norverio.connection.utils;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.bean.DeviceTypeBean;
import com.norverio.connection.wifi.WifiDataController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DeviceTypeUtil {
    /**
     * Scan-mode value for filterDevice. Any mode other than FILTER_EV_CHARGE takes the same path,
     * so this is only the named default.
     */
    public static final int FILTER_ALL= 1;
    public static final int FILTER_EV_CHARGE = 2;


    /**
     * Picks the name check by scan mode. In EV mode only names starting with the exact-case prefix
     * "EVSE" pass. Every other mode, including an unknown value such as 0, runs the broad
     * checkSAJDevice test.
     */
    public static boolean filterDevice(String deviceName, int scanMode) {
        switch (scanMode){
            case FILTER_EV_CHARGE:
                return isEvChargerDevice(deviceName);
            case FILTER_ALL:
            default:
                return checkSAJDevice(deviceName);
        }
    }

    /**
     * Broadest name filter. It accepts two uppercased prefixes directly and otherwise defers to
     * checkBluFiDevice and checkBSajDevice, so a name passes if any of those checks accepts it.
     */
    public static boolean checkSAJDevice(String deviceName){
        boolean is_sajDevice = false;
        // Null and empty names are rejected before toUpperCase is called, so the prefix tests
        // never see null.
        if (TextUtils.isEmpty(deviceName)) return false;
        try {
            // The prefix tests run on an uppercased copy, so "tm-01" becomes "TM-01" and matches.
            // The delegated checks get the original name and apply their own casing rules.
            if (deviceName.toUpperCase().startsWith("DTU:")
                    || deviceName.toUpperCase().startsWith("TM")
                    || checkBluFiDevice(deviceName)
                    || checkBSajDevice(deviceName)
            ) {
                is_sajDevice = true;
            }

        } catch (Exception e) {
        }
        return is_sajDevice;
    }

    /**
     * Case-insensitive prefix test. For example, "ems_r1" is accepted here as "EMS_R1" even though
     * isEmsDevice, which needs the exact-case "EMS", rejects it.
     */
    public static boolean checkBSajDevice(String deviceName){
        boolean is_sajDevice = false;
        if (TextUtils.isEmpty(deviceName)) return false;
        try {
            if (deviceName.toUpperCase().startsWith("EMS_R")
                || deviceName.toUpperCase().startsWith("EMANAGER")
            ) {
                is_sajDevice = true;
            }

        } catch (Exception e) {
        }
        return is_sajDevice;
    }

    /**
     * Mixes case-insensitive prefixes (uppercased) with delegated checks that compare the raw
     * name. For example, "blufi_a" passes through the uppercased copy, while "evse01" fails
     * because isEvChargerDevice requires the exact-case "EVSE".
     */
    public static boolean checkBluFiDevice(String deviceName) {
        boolean is_sajDevice = false;
        if (TextUtils.isEmpty(deviceName)) return false;
        try {
            if (deviceName.toUpperCase().startsWith("BLUFI")
                    || deviceName.toUpperCase().startsWith("BLUELINK")
                    || deviceName.startsWith("BlueLink")
                    || isEvChargerDevice(deviceName)
                    || isMicroInverter(deviceName)
                    || isM2Device(deviceName)
                    || isEmsDevice(deviceName)
            ) {
                is_sajDevice = true;
            }
        } catch (Exception e) {
        }
        return is_sajDevice;
    }

    public static boolean isMicroInverter(String deviceName){
        return false;

    }

    public static boolean isEvChargerDevice(String deviceName){
        // Case-sensitive prefix test. filterDevice calls it directly in EV mode, and the broader
        // name checks reach it through checkBluFiDevice.
        return (!TextUtils.isEmpty(deviceName) && deviceName.startsWith("EVSE"));
    }

    /*
    * Micro / Minv - Micro inverter
    * */
    public static boolean isM2Device(String deviceName){
        // Case-sensitive, so "Micro7" matches but "MICRO7" does not.
        return (!TextUtils.isEmpty(deviceName) && (deviceName.startsWith("Micro")
                                                || deviceName.startsWith("Minv")
                                                ));
    }


    public static boolean isEmsDevice(String deviceName){
        // Case-sensitive "EMS" prefix. It therefore also accepts names starting with "EMS_R",
        // which checkBSajDevice already matches case-insensitively.
        return (!TextUtils.isEmpty(deviceName) && deviceName.startsWith("EMS"));
    }

    public static boolean isMultiSysDevice(String deviceName){

        return false;
    }


    /**
     * Module checks compare an uppercased SSID prefix, so "m545-xyz" becomes "M545-XYZ" and
     * matches. A null or empty SSID returns false before uppercasing.
     */
    public static boolean isSec_CModule(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        return ssid.toUpperCase().startsWith("M545");
    }
    public static boolean isSecModule(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        return ssid.toUpperCase().startsWith("M537");
    }

    public static boolean isAio3Module(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        return ssid.toUpperCase().startsWith("M538");
    }

    public static boolean isAio3ProModule(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        return ssid.toUpperCase().startsWith("M542");
    }

    public static boolean isLangWeiModule(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        // True if any one of the four prefixes matches. Each comparison uppercases the SSID again
        // but sees the same text.
        return ssid.toUpperCase().startsWith("M531")
                || ssid.toUpperCase().startsWith("M554")
                || ssid.toUpperCase().startsWith("M555")
                || ssid.toUpperCase().startsWith("M559");
    }
    public static boolean isFuDaModule(String ssid) {
        if (TextUtils.isEmpty(ssid)) return false;
        // Same pattern as the other module checks, with four "NA" prefixes tested on the
        // uppercased SSID.
        return ssid.toUpperCase().startsWith("NA58")
                || ssid.toUpperCase().startsWith("NA52")
                || ssid.toUpperCase().startsWith("NA51")
                || ssid.toUpperCase().startsWith("NA46")
                ;
    }

    public static boolean isSupportIpSetting(String deviceCode, String deviceName) {
        // True when the code matches any of the four module prefixes M537, M538, M542 or M545,
        // compared case-insensitively. Each helper guards against null and empty codes.
        return isAio3Module(deviceCode) || isAio3ProModule(deviceCode)
               || isSecModule(deviceCode) || isSec_CModule(deviceCode);
    }



    /**
     * Returns the type of the connected device. The BLE device info is read first, and its value
     * is kept unless it is 0.
     */
    public static int getDeviceType() {
        try {
            AtomicReference<Integer> deviceType = new AtomicReference<>(BleDataManager.getInstance()
                    .getBleDeviceInfo().getDeviceType());
            // A BLE type of 0 is treated as "no BLE value", so the Wi-Fi controller's type is used
            // instead. That value is returned as is, even if it is also 0.
            if(deviceType.get()==0){
                deviceType.set(WifiDataController.getInstance().getDeviceType());
            }
            return deviceType.get();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        return 0;
    }

    /**
     * 获取设备类型
     */
    public static int getDeviceType(String deviceCode) {
        // Looks up a code in the table and returns the stored type. It starts at 0, so an unknown
        // code yields 0.
        int deviceType = 0;
        try {
            // A null code throws here. The catch below logs the error and 0 is returned.
            String code = deviceCode.toUpperCase();
            // The table is rebuilt on every call. Only the local list is read, so nothing is
            // shared between callers.
            final List<DeviceTypeBean> deviceTypeList = getDeviceTypeList();
            for (int i = 0; i < deviceTypeList.size(); i++) {
                // Table codes are uppercase, so "002a" is uppercased to "002A" and matches that
                // entry. The loop stops at the first match, so with duplicate codes the earlier
                // entry would win.
                if (code.equals(deviceTypeList.get(i).getDeviceCode())) {
                    deviceType = deviceTypeList.get(i).getDeviceType();
                    break;
                }
            }

        } catch (Exception e) {
            AppLog.d("DeviceType，Exception=" + e.toString());
        }
        return deviceType;
    }

    /**
     * 判断设备相位
     * 判断 1：单相 2：三相 3：单相和三相
     */
    public static int checkDevicePhase(String deviceCode) {
        // Starts at 3, which is returned unchanged for a null code (after the exception is caught)
        // and for any code missing from the table.
        int phaseType = 3;
        try {
            String code = deviceCode.toUpperCase();
            final List<DeviceTypeBean> deviceTypeList = getDeviceTypeList();
            for (int i = 0; i < deviceTypeList.size(); i++) {
                // Same uppercase, first-match search as getDeviceType(String), but it reads the
                // entry's phase value instead of its type.
                if (code.equals(deviceTypeList.get(i).getDeviceCode())) {
                    phaseType = deviceTypeList.get(i).getPhaseType();
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.d("DevicePhase，Exception=" + e.toString());
        }

        return phaseType;
    }

    //是否有组串电压电流
    public static boolean hasPvStrCurr(String code){
        boolean hasBranchCurr = false;
        // Exact comparison against "8000" only. Calling equals on the literal makes a null code
        // return false without throwing.
        if("8000".equals(code)){
            hasBranchCurr =true;
        }
        return hasBranchCurr;
    }


    /**
     * Decides whether the connected device belongs to the H2 storage group. It takes the BLE type
     * code first and checks it with isStoreH2(String).
     */
    public static boolean isStoreH2(){
        try {
            final AtomicReference<String> deviceCode = new AtomicReference<>(BleDataManager.getInstance()
                    .getBleDeviceInfo().getDeviceTypeCode());
                        // An empty or null BLE code falls back to the Wi-Fi controller's code. Any
                        // exception on this path returns false.
                        if(TextUtils.isEmpty(deviceCode.get())){
                deviceCode.set(WifiDataController.getInstance().getDeviceTypeCode());
            }
            return isStoreH2(deviceCode.get());
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * True when either protocol set contains the code. Taken together, the two sets are exactly
     * the isH2ProtocolDevice codes plus the isR6Storage codes.
     */
    public static boolean isStoreH2(String deviceCode){
        try {
            if(isH2SinglePhaseNewProtocol(deviceCode)||isH2NormalProtocol(deviceCode)){
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    //C6
    public static boolean isC6() {
        // Compares the connected device's type, as resolved by getDeviceType(), with 7. Type 7 is
        // also the value withParamSettings looks up in the table.
        return DeviceTypeUtil.getDeviceType() == 7;
    }

    public static boolean isGridSnFromH2(String ssid){
        // True only when BleDataManager holds a store device bean and that bean reports isR6Grid.
        // A null bean yields false.
        return BleDataManager.getInstance().getStoreDeviceBean() != null && BleDataManager.getInstance().getStoreDeviceBean().isR6Grid();
    }


    /**
     * Matches every isH2ProtocolDevice code except 0057, 0059 and 005E. Those three belong to
     * isH2NormalProtocol instead.
     */
    public static boolean isH2SinglePhaseNewProtocol(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        // A string switch compares with equals, so the match is exact after uppercasing. For
        // example, "005a" becomes "005A" and returns true.
        switch (deviceCode) {
            case "0055":
            case "0056":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "0080":
            case "00A1":
            case "1400":
            case "1401":
            case "1402":
            case "1410":
            case "1411":
            case "1600":
            case "1601":
            case "1602":
            case "1610":
            case "1611":
            case "1620":
            case "3101":
            case "3111":
            case "7600":
                return true;

            default:
                return false;
        }
    }

    /**
     * Holds all nine isR6Storage codes plus 0057, 0059 and 005E. That overlap is why the H2 phase
     * checks exclude R6 storage codes separately.
     */
    public static boolean isH2NormalProtocol(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        switch (deviceCode) {
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0029":
            case "0043":
            case "0044":
            case "0057":
            case "0059":
            case "005E":
                return true;
            default:
                return false;
        }
    }

    /**
     * Single-code test, with "1400" matched case-insensitively.
     */
    public static boolean isH2GTDevice(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        switch (deviceCode) {
            case "1400":
                return true;
            default:
                return false;
        }
    }
    /**
     * Single-code test, with "1401" matched case-insensitively.
     */
    public static boolean isSenceAustraliaDevice(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        switch (deviceCode) {
            case "1401":
                return true;
            default:
                return false;
        }
    }

    public static boolean isUsProtocol(String deviceCodeStr){
        // True for 00A1 or 3101. Both helpers return false for null or empty input.
        return isUsLowVoltDevice(deviceCodeStr) || isUsHighVoltDevice(deviceCodeStr);
    }

    /**
    * 美规高压产品
    * */
    public static boolean isUsHighVoltDevice(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        switch (deviceCode) {
            case "00A1":
                return true;
            default:
                return false;
        }
    }

    /**
    * 美规低压产品
    * */
    public static boolean isUsLowVoltDevice(String deviceCodeStr){
        if(TextUtils.isEmpty(deviceCodeStr))return false;
        final String deviceCode = deviceCodeStr.toUpperCase();
        switch (deviceCode) {
            case "3101":
                return true;

            default:
                return false;
        }
    }

    /**
     * 低压产品是否需要改变回差
     * @param deviceCode 设备类型码
     */
    public static boolean needChangeChargeRangeByAcid(String deviceCode) {
        // Same code set as is3_6kS2 but without 3111.
        if (TextUtils.isEmpty(deviceCode)) return false;
        switch (deviceCode.toUpperCase()) {
            case "0055":
            case "005A":
            case "005C":
            case "1401":
            case "1402":
                return true;

            default:
                return false;
        }
    }
    /**
     * 判断 需要改变充电放电范围
     * @param deviceCode 设备类型
     *
     * */
    public static boolean needChangeChargeRangeByGrid(String deviceCode) {
        if (TextUtils.isEmpty(deviceCode))return false;

        // The 1620 code is accepted through isEkdPorscheDevice before the switch is reached. That
        // code does not appear in the switch itself.
        if(isEkdPorscheDevice(deviceCode))return true;
        final String code = deviceCode.toUpperCase();
        switch (code) {
            case "0055":
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005E":
            case "1400":
            case "1401":
            case "1402":
            case "3111":
                return true;
            default:
                return false;
        }
    }

    public static boolean isParamSettingsNotReboot(String deviceCode){
        // Combines three code groups with the two extra codes 0059 and 005E. A null or empty code
        // returns false before any helper runs.
        if (TextUtils.isEmpty(deviceCode))return false;
        if(isR63_15k(deviceCode)||isH2_15_30kDevice(deviceCode)||isEkdPorscheDevice(deviceCode)){
            return true;
        }
        switch (deviceCode.toUpperCase()) {
            case "0059":
            case "005E":

                return true;

            default:
                return false;
        }
    }

    /**
    * 是否有电网参数设置
    * */
    public static boolean withParamSettings(String deviceCode){
        if (TextUtils.isEmpty(deviceCode))return false;
        // Looks the code up in the table built by getDeviceTypeList. Codes whose entry holds type
        // 7 return true here, before the six group checks that follow.
        if(DeviceTypeUtil.getDeviceType(deviceCode) == 7){
            return true;
        }
        return is3_6kS2(deviceCode)
                || is5_10kS3(deviceCode)
                || is5_10kT2(deviceCode)
                || isR63_15k(deviceCode)
                || isH2_15_30kDevice(deviceCode)
                || isEkdPorscheDevice(deviceCode) ;
    }

    /**
    * 带有电网类型设置
    * */
    public static boolean isDeviceWithGridTypeSettings(String deviceCode){
        // Matches 005A, 005B and 005C only, compared after uppercasing.
        if (TextUtils.isEmpty(deviceCode))return false;
        switch (deviceCode.toUpperCase()) {
            case "005A":
            case "005B":
            case "005C":
                return true;
            default:
                return false;
        }
    }

    /**
     * 3_6kS2电网参数
     * @param deviceCode 设备类型码
     * */
    public static boolean is3_6kS2(String deviceCode){
        // Same code set as needChangeChargeRangeByAcid plus 3111.
        if (TextUtils.isEmpty(deviceCode))return false;

        switch (deviceCode.toUpperCase()) {
            case "0055":
            case "005A":
            case "005C":
            case "1401":
            case "1402":
            case "3111":
                return true;

            default:
                return false;
        }
    }

    /**
     * 5_10kS3电网参数
     * @param deviceCode 设备类型码
     * */
    public static boolean is5_10kS3(String deviceCode){
        if (TextUtils.isEmpty(deviceCode))return false;

        switch (deviceCode.toUpperCase()) {
            case "0056":
            case "005B":
            case "005D":
            case "1400":
                return true;

            default:
                return false;
        }
    }
    /**
     * 5_10kT2电网参数
     * @param deviceCode 设备类型码
     * */
    public static boolean is5_10kT2(String deviceCode){
        if (TextUtils.isEmpty(deviceCode))return false;

        switch (deviceCode.toUpperCase()) {
            case "0057":
            case "0059":
            case "005E":
                return true;
            default:
                return false;
        }
    }

    /**
     * 判断R63 15K机型
     * @param deviceCode 设备类型码
     * */
    public static boolean isR63_15k(String deviceCode){
        // Fourteen codes are accepted. Of these, 0029, 0043 and 0044 also belong to isR6Storage.
        if (TextUtils.isEmpty(deviceCode))return false;

        switch (deviceCode.toUpperCase()) {
            case "0026":
            case "0027":
            case "0028":
            case "0029":
            case "002A":
            case "002B":
            case "002C":
            case "002D":
            case "002E":
            case "002F":
            case "0041":
            case "0042":
            case "0043":
            case "0044":
                return true;
            default:
                return false;
        }
    }

    /*
    * 储能机型 R63
    * */
    public static boolean isR6Storage(String deviceCode){
        // These nine codes are also in isH2NormalProtocol. The H2 phase checks use this set to
        // remove them from the result of isStoreH2().
        if (TextUtils.isEmpty(deviceCode))return false;
        switch (deviceCode.toUpperCase()) {
            case "0018":
            case "0019":
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0029":
            case "0043":
            case "0044":
                return true;

            default:
                return false;
        }
    }

    /**
    * H2 三相储能协议
    * */
    public static boolean isH2ProtocolThreePhase(String deviceCode){
        // isStoreH2() reads the connected device, not the argument, which feeds only the R6
        // exclusion and the phase lookup. For example, with a connected H2 device, "0059" is not
        // in isR6Storage and its table phase is 2, so this returns true.
        return isStoreH2() && !isR6Storage(deviceCode) &&  2 == checkDevicePhase(deviceCode);
    }
    /**
     * H2 单相储能协议
     * */
    public static boolean isH2ProtocolSinglePhase(String deviceCode){
        // Same gate as the three-phase check but requires phase 1. An unknown code gets the
        // default phase 3 and returns false from both checks.
        return isStoreH2() && !isR6Storage(deviceCode) && 1 == checkDevicePhase(deviceCode);
    }

    public static boolean isM2Protocol(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Matches 3500 through 3503, the same codes the table stores with phase value 3.
        switch (deviceCodeStr.toUpperCase()) {
            case "3500":
            case "3501":
            case "3502":
            case "3503":
                return true;
            default:
                return false;
        }
    }

    public static boolean isM2TwoPlus(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Accepts only 3502, which is one of the four isM2Protocol codes.
        switch (deviceCodeStr.toUpperCase()) {
            case "3502":
                return true;
            default:
                return false;
        }
    }

    public static boolean isH1SinglePhaseDevice(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Single-code test for 0054.
        switch (deviceCodeStr.toUpperCase()) {
            case "0054":
                return true;
            default:
                return false;
        }
    }

    public static boolean isH1ThreePhaseDevice(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Single-code test for 0058.
        switch (deviceCodeStr.toUpperCase()) {
            case "0058":
                return true;
            default:
                return false;
        }
    }

    /**
     * H2 协议储能产品
     * */
    public static boolean isH2ProtocolDevice(String deviceCodeStr){
        // Twenty-five codes are accepted. This set is the union of isH2SinglePhaseNewProtocol and
        // the three codes 0057, 0059 and 005E.
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        switch (deviceCodeStr.toUpperCase()) {
            case "0055":
            case "0056":
            case "0057":
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
            case "0080":
            case "00A1":
            case "1400":
            case "1401":
            case "1402":
            case "1410":
            case "1411":
            case "1600":
            case "1601":
            case "1602":
            case "1610":
            case "1611":
            case "1620":
            case "3101":
            case "3111":
            case "7600":
                return true;

            default:
                return false;
        }
    }

    public static boolean isWithGfciSetting(String deviceCodeStr) {
        // Single-code test for 0059, compared after uppercasing.
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        switch (deviceCodeStr.toUpperCase()) {
            case "0059":
                return true;
            default:
                return false;
        }
    }



    /**
     * Works on serial-like strings rather than type codes, and only lengths 20 and 18 can match.
     * For a 20-character string, characters 13 and 14 are uppercased and compared with the
     * two-character cases. For an 18-character string, only the character at index 2 is checked.
     */
    public static boolean isDeviceWithAfci(String dviceCodeStr) {
        if (TextUtils.isEmpty(dviceCodeStr))return false;
        // If the 20-character pair matches no case, the switch falls through without returning.
        // The length-18 test that follows cannot succeed, so the method returns false.
        if(dviceCodeStr.length() == 20) {
            switch (dviceCodeStr.substring(13, 15).toUpperCase()) {
                case "3A":
                case "1A":
                case "6A":
                case "2A":
                case "4A":
                case "5A":
                return true;
            }
        }

        if(dviceCodeStr.length() == 18) {
            // For example, an 18-character string whose third character is "m" is uppercased to
            // "M" and returns true.
            switch (dviceCodeStr.substring(2, 3).toUpperCase()) {
                case "F":
                case "M":
                case "D":
                case "L":
                case "V":
                case "B":
                case "W":
                case "Y":
                case "Z":
                case "G":
                return true;
            }
        }

        return false;
    }

    public static boolean isH2WithAfci(String deviceCodeStr) {
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Matches 0059 and 005A through 005E, all of which are also isH2ProtocolDevice codes.
        switch (deviceCodeStr.toUpperCase()) {
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
                return true;

            default:
                return false;
        }
    }

    public static boolean isGridWithAfciSetting(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Matches 0015, 0016 and 002A through 002C. The last three are also R63 codes.
        switch (deviceCodeStr.toUpperCase()) {

            case "0015":
            case "0016":
            case "002A":
            case "002B":
            case "002C":
                return true;

            default:
                return false;
        }
    }

    public static boolean isR6StorageWithAfciSetting(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        // Every isR6Storage code except 0018 and 0019.
        switch (deviceCodeStr.toUpperCase()) {
            case "001A":
            case "001B":
            case "001C":
            case "001D":
            case "0029":
            case "0043":
            case "0044":
                return true;

            default:
                return false;
        }
    }

    public static boolean isAsiaAfricaDevice(String deviceCodeStr) {
        // Single-code test for 3111.
        if (TextUtils.isEmpty(deviceCodeStr))return false;

        switch (deviceCodeStr.toUpperCase()) {
            case "3111":
                return true;
            default:
                return false;
        }
    }

    public static boolean isH2CheckDeviceFun(String code) {
        // True if any of the eight groups matches. The three-phase logic group, for example, lets
        // "1610" pass through isHS3ThreePhaseDevice.
        return isHS2SinglePhaseDevice(code) || isH2SinglePhaseLogic(code) || isH2ThreePhaseLogic(code)
                || isAS2SinglePhaseDevice(code) || isAS2ThreePhaseDevice(code) || isHS2ThreePhaseDevice(code)
                || isUsProtocol(code) || isCh2Device(code);
    }

    public static boolean isEkdPorscheDevice(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;

        // Only "1620" matches. needChangeChargeRangeByGrid, isParamSettingsNotReboot,
        // withParamSettings and isH2_15_30KLogic all reuse this check.
        switch (deviceCodeStr.toUpperCase()) {
            //ekd porsche
            case "1620":
                return true;
            default:
                return false;
        }

    }

    public static boolean isOldDevice(String code) {
        // A null code is mapped to "" instead of being rejected early. "" matches no case, so null
        // and empty both return false.
        switch (code == null ? "" : code.toUpperCase()) {
            case "0011":
            case "0012":
            case "0021":
            case "0025":
            case "0050":
            case "0051":
                return true;

            default:
                return false;
        }
    }


    /**
     * 是否为H2 15-30K设备
     */
    public static boolean isH2_15_30kDevice(String code) {
        if (TextUtils.isEmpty(code))return false;
        // Matches 1600 through 1602.
        switch (code.toUpperCase()) {
            case "1600":
            case "1601":
            case "1602":
                return true;

            default:
                return false;
        }
    }

    public static boolean isH2ThreePhaseLogic(String deviceCode){
        if (TextUtils.isEmpty(deviceCode))return false;
        // Matches 1610, 1611, 0059, 1600, 1601, 1602 and 1620 through the three helpers.
        return isHS3ThreePhaseDevice(deviceCode) || isAS3ThreePhaseDevice(deviceCode)
                   || isH2ThreePhaseDevice(deviceCode);
    }

    public static boolean isH2ThreePhaseDevice(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        switch (deviceCodeStr.toUpperCase()) {
            case "0059":
            case "1600":
            case "1601":
            case "1602":
            case "1620":
                return true;
            default:
                return false;
        }
    }

    public static boolean isH2SinglePhaseLogic(String deviceCode){
        if (TextUtils.isEmpty(deviceCode))return false;
        // Matches 1410, 1411, 005A, 005B, 1400, 1401 and 3111 through the three helpers.
        return isHS3SinglePhaseDevice(deviceCode) || isAS3SinglePhaseDevice(deviceCode)
                   || isH2SinglePhaseDevice(deviceCode);
    }

    public static boolean isH2SinglePhaseDevice(String deviceCodeStr){
        if (TextUtils.isEmpty(deviceCodeStr))return false;
        switch (deviceCodeStr.toUpperCase()) {
            case "005A":
            case "005B":
            case "1400":
            case "1401":
            case "3111":
                return true;
             default:
                return false;
        }
    }

    public static boolean isHS2SinglePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Matches 005C, 005D and 1402.
        switch (code.toUpperCase()) {
            case "005C":
            case "005D":
            case "1402":
                return true;
            default:
                return false;
        }
    }

    public static boolean isHS2ThreePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Single-code test for 005E.
        switch (code.toUpperCase()) {
            case "005E":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAS2SinglePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Matches 0055 and 0056.
        switch (code.toUpperCase()) {
            case "0055":
            case "0056":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAS2ThreePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Single-code test for 0057.
        switch (code.toUpperCase()) {
            case "0057":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAS1SinglePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Single-code test for 0052. That code is in the table but in none of the H2 sets.
        switch (code.toUpperCase()) {
            case "0052":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否需要变更VOLT_RANGE电网范围
     *
     * @param deviceCodeStr 设备码
     */
    public static boolean changeLowVolt2Range(String deviceCodeStr) {
        if (TextUtils.isEmpty(deviceCodeStr)) return false;
        // Thirteen codes are accepted, namely 0055 through 005E (excluding 0058) plus 1400, 1410,
        // 1411 and 1610.
        switch (deviceCodeStr.toUpperCase()) {
            case "0055":
            case "0056":
            case "0057":
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
            case "1400":
            case "1410":
            case "1411":
            case "1610":
                return true;
            default:
                return false;

        }
    }

    public static boolean withDCDC(String deviceCode) {
        if (TextUtils.isEmpty(deviceCode))return false;
        // Accepts 1410, 1411, 1610 and 1611, the same four codes as withPileSetting.
        return  isAS3SinglePhaseDevice(deviceCode) || isHS3SinglePhaseDevice(deviceCode)
                || isAS3ThreePhaseDevice(deviceCode) || isHS3ThreePhaseDevice(deviceCode);

    }



    public static boolean isAS3ThreePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        switch (code.toUpperCase()) {
            // Single-code test for 1611.
            case "1611":
                return true;
            default:
                return false;
        }
    }

    public static boolean isAS3SinglePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        switch (code.toUpperCase()) {
            // Single-code test for 1411.
            case "1411":
                return true;
            default:
                return false;
        }
    }

    public static boolean isHS3SinglePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        switch (code.toUpperCase()) {
            // Single-code test for 1410.
            case "1410":
                return true;
            default:
                return false;
        }
    }
    public static boolean isHS3ThreePhaseDevice(String code) {
        if (TextUtils.isEmpty(code)) return false;
        switch (code.toUpperCase()) {
            // Single-code test for 1610.
            case "1610":
                return true;
            default:
                return false;
        }
    }

    public static boolean withPileSetting(String code) {
        if (TextUtils.isEmpty(code)) return false;
        // Same four codes that withDCDC reaches through its helpers.
        switch (code.toUpperCase()) {
            case "1410":
            case "1411":
            case "1610":
            case "1611":
                return true;
            default:
                return false;
        }
    }

    /**
     * 是否为H2 15-30K逻辑设备
     */
    public static boolean isH2_15_30KLogic(String deviceCode) {
        if (TextUtils.isEmpty(deviceCode)) return false;
        // Matches 1600 through 1602, 1620, 1410, 1411, 1610 and 1611.
        return isH2_15_30kDevice(deviceCode) || isEkdPorscheDevice(deviceCode) || isAS3SinglePhaseDevice(deviceCode) || isAS3ThreePhaseDevice(deviceCode)
               || isHS3SinglePhaseDevice(deviceCode) || isHS3ThreePhaseDevice(deviceCode);
    }
    public static boolean isSupportMultiBatteryGroupCmd(String deviceCode) {

        // There is no empty check here, but each of the three helpers returns false for null or
        // empty codes, so a null code ends in false.
        if (DeviceTypeUtil.isH2_15_30KLogic(deviceCode)) {
            return true;
        }

        if (DeviceTypeUtil.isCh2Device(deviceCode)) {
            return true;
        }

        if (DeviceTypeUtil.isCM1Device(deviceCode)) {
            return true;
        }

        return false;
    }

    public static boolean isCh2Device(String deviceCode) {
        // Single-code test for 0080.
        if(TextUtils.isEmpty(deviceCode))return false;
        switch (deviceCode.toUpperCase()) {
            case "0080":
                return true;
            default:
                return false;
        }
    }

    public static boolean isCM1Device(String deviceCode) {
        // Single-code test for 7600.
        if (TextUtils.isEmpty(deviceCode)) return false;
        switch (deviceCode.toUpperCase()) {
            case "7600":
                return true;
            default:
                return false;
        }
    }



    /**
     * Builds a fresh, mutable list on each call, so callers can change their copy without
     * affecting others. Each entry holds a code with two numbers, and the lookups read them back
     * as device type and phase type through the bean's getters.
     */
    public static List<DeviceTypeBean> getDeviceTypeList() {

        final List<DeviceTypeBean> deviceTypeBeanList = new ArrayList<>();

        // Codes are written in uppercase. Callers uppercase their input before comparing, so
        // entries added here must stay uppercase to be found.
        deviceTypeBeanList.add(new DeviceTypeBean("0011", 2, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0012", 2, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0021", 2, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0025", 2, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0013", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0014", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0015", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0016", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0017", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0022", 3, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0023", 3, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0024", 3, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0026", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0027", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0028", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002A", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002B", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002C", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002D", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002E", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("002F", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0030", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0031", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0032", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0033", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0034", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0035", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0036", 7, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0051", 4, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0052", 4, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0050", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0053", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0054", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0058", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0018", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0019", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001A", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001B", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001C", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("001D", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0029", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0057", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0059", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("005E", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0055", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0056", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005A", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("3111", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005B", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005C", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("005D", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("00A1", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("3101", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("0041", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0042", 6, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0043", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("0044", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1400", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1401", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1402", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1600", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1601", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1602", 5, 2));

        deviceTypeBeanList.add(new DeviceTypeBean("3500", 8, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3501", 8, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3502", 8, 3));
        deviceTypeBeanList.add(new DeviceTypeBean("3503", 8, 3));

        deviceTypeBeanList.add(new DeviceTypeBean("0080", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("7600", 5, 2));

        deviceTypeBeanList.add(new DeviceTypeBean("1410", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1610", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1411", 5, 1));
        deviceTypeBeanList.add(new DeviceTypeBean("1611", 5, 2));
        deviceTypeBeanList.add(new DeviceTypeBean("1620", 5, 2));

        return deviceTypeBeanList;
    }



}
