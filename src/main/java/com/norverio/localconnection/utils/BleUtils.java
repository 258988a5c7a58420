package com.norverio.localconnection.utils;

import android.content.Context;

import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.localconnection.common.bean.PVInputModeBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.List;

/**
 * Register-value conversions the Wi-Fi beans and screens use. The conversions themselves live in
 * the connection module (LocalUtils, DeviceTypeUtil); this class keeps the names the Wi-Fi code
 * calls them by.
 */
public class BleUtils {

    /** Event texts by event number, as the error records are decoded. */
    public static final String[] error_data_code = LocalUtils.error_data_code;

    /** Unsigned 16-bit hex register value as a decimal string. */
    public static String unit16TO10_int(String hex) {
        return LocalUtils.unit16TO10_int(hex);
    }

    /** Unsigned hex value as decimal, two digits at least (for times and dates). */
    public static String unit16TO10Add0(String hex) {
        return LocalUtils.unit16TO10Add0(hex);
    }

    /** Signed 32-bit hex value as a decimal string. */
    public static String int32To10(String hex) {
        return LocalUtils.int32To10(hex);
    }

    public static String set1PointData(String value) {
        return LocalUtils.set1PointData(value);
    }

    public static String set2PointData(String value) {
        return LocalUtils.set2PointData(value);
    }

    public static String set3PointData(String value) {
        return LocalUtils.set3PointData(value);
    }

    /** Hex byte as eight binary digits. */
    public static String toBinary8String(String hex) {
        return LocalUtils.toBinary8String(hex);
    }

    /** ASCII text held in hex register values. */
    public static String convertHexToString(String hex) {
        return LocalUtils.convertHexToString(hex);
    }

    /** Text as the hex of its characters ("AB" gives "4142"). */
    public static String convertStringToHex(String text) {
        return LocalUtils.convertStringToHex(text);
    }

    /** Decimal text to a register word scaled by 10^ratio ("253" with 1 gives "09E2"). */
    public static String tenTo16Add0AddRatio(String value, int ratio) {
        return LocalUtils.tenTo16Add0AddRatio(value, ratio);
    }

    /** Unsigned 32-bit hex value as a decimal string. */
    public static String unit16TO10_long(String hex) {
        return LocalUtils.unit16TO10_long(hex);
    }

    /** Whether the device type reports the currents of each PV string. */
    public static boolean hasPvStrCurr(String deviceCode) {
        return DeviceTypeUtil.hasPvStrCurr(deviceCode);
    }

    /** Decimal text to a four-digit hex word ("10" gives "000A"). */
    public static String tenTo16(String value) {
        return LocalUtils.tenTo16(value);
    }

    /** Decimal text (a port) to a four-digit hex word. */
    public static String tenTo16AddFourSize(String value) {
        return LocalUtils.tenTo16AddFourSize(value);
    }

    /** 1 for a single-phase, 2 for a three-phase device-type code. */
    public static int checkDevicePhase(String deviceCode) {
        return DeviceTypeUtil.checkDevicePhase(deviceCode);
    }

    /** Device family (2 to 5 ...) of a device-type code read from the inverter; 0 when unknown. */
    public static int getDeviceType(String deviceCode) {
        return DeviceTypeUtil.getDeviceType(deviceCode);
    }

    /** A number to a four-digit hex word (0x4100 gives "4100"). */
    public static String tenTo16(int value) {
        return LocalUtils.tenTo16(value);
    }

    /** Decimal text to a two-digit hex byte ("20" gives "14"). */
    public static String tenTo16Two(String value) {
        return LocalUtils.tenTo16Two(value);
    }

    /**
     * The safety standards a single-phase inverter may be set to, added to list: the standards of
     * the countries the device takes.
     */
    public static List<SafeTypeBean> getSingleSafeTypeList(Context context, List<SafeTypeBean> list) {
        List<SafeTypeBean> safeTypes = list == null ? new java.util.ArrayList<>() : list;   // the V-Watt pages pass none
        safeTypes.addAll(SafeTypeUtil.getSafeTypeListByCountry(context, SafeTypeUtil.getDeviceSafeTypeCountryCode()));
        return safeTypes;
    }

    /** The safety standards a three-phase inverter may be set to; the table is one for both phases. */
    public static List<SafeTypeBean> getThreeSafeTypeList(Context context, List<SafeTypeBean> list) {
        return getSingleSafeTypeList(context, list);
    }

    /** The PV input modes an inverter takes, added to list. */
    public static List<PVInputModeBean> getPVInputMode(Context context, List<PVInputModeBean> list) {
        return com.norverio.localconnection.utils.ble.utils.BleUtils.getPVInputMode(context, list);
    }

    /** The name of a PV input mode code; the code itself when no mode has it. */
    public static String matchPVInputMode(Context context, String code) {
        return com.norverio.localconnection.utils.ble.utils.BleUtils.matchPVInputMode(context, code);
    }

    /** Binary digits as decimal text ("0000000000000011" gives "3"). */
    public static String twoToTen(String binary) {
        return String.valueOf(Integer.parseInt(binary.trim(), 2));
    }

    /** A hex word as sixteen binary digits, highest bit first ("0003" ends in "11"). */
    public static String toBinary16String(String hex) {
        String bits = Integer.toBinaryString(Integer.parseInt(hex.trim(), 16) & 0xFFFF);
        return String.format("%16s", bits).replace(' ', '0');
    }

    /** The power factors offered for the power control: 1.00 to 0.80, then -0.80 to -0.99. */
    public static final String[] pFData = powerFactors();

    private static String[] powerFactors() {
        String[] list = new String[41];
        for (int i = 0; i <= 20; i++) {
            list[i] = String.format(java.util.Locale.US, "%.2f", (100 - i) / 100.0);
        }
        for (int i = 0; i < 20; i++) {
            list[21 + i] = String.format(java.util.Locale.US, "%.2f", -(80 + i) / 100.0);
        }
        return list;
    }

    /**
     * The three power-regulation registers from 0x101C: power limit in 0.1 %, reactive mode (2 for a
     * negative power factor, 1 otherwise) and the power factor in 0.001. Empty when a value is not a
     * number.
     */
    public static String getPowerRegulation(String powerLimit, String powerFactor) {
        try {
            java.math.BigDecimal limit = new java.math.BigDecimal(powerLimit.trim()).movePointRight(1);
            java.math.BigDecimal pf = new java.math.BigDecimal(powerFactor.trim()).movePointRight(3);
            int mode = pf.signum() < 0 ? 2 : 1;
            return LocalUtils.tenTo16(limit.intValue()) + LocalUtils.tenTo16(mode)
                    + LocalUtils.tenTo16(pf.abs().intValue());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A device's error reply (its Modbus exception or an AT error).
     */
    public static boolean isErrorCode(String data) {
        return LocalUtils.isErrorCode(data);
    }

    /**
     * A Modbus command as hex text to the bytes written, its CRC16 appended.
     */
    public static byte[] sendData(String cmd) {
        return com.norverio.connection.utils.BleUtils.sendData(cmd);
    }

    /** Decimal text of an hour or minute with two digits ("7" to "07"). */
    public static String tenChange2Ten(String value) {
        int v = Integer.parseInt(value.trim());
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    /**
     * The enable bits of n time periods as eight binary digits, the first period in the lowest
     * bit (3 gives "00000111").
     */
    public static String setChargeNum(int n) {
        StringBuilder bits = new StringBuilder();
        for (int i = 7; i >= 0; i--) {
            bits.append(i < n ? '1' : '0');
        }
        return bits.toString();
    }
}
