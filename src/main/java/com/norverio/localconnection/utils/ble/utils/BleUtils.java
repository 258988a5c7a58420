package com.norverio.localconnection.utils.ble.utils;

import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

/**
 * The older module's Bluetooth helpers: the frame of a Modbus command as sent, the type of the
 * connected device and the register-value conversions its pages use. The register conversions
 * shared with the Wi-Fi pages are inherited; the rest come from the connection module.
 */
public class BleUtils extends com.norverio.localconnection.utils.BleUtils {

    /** The power factors offered by the picker: 1.00 down to 0.80, then -0.80 down to -0.99. */
    /** The enable bits of a work-time plan with count periods: one '1' a period ("0" for none). */
    public static String setChargeNum(int count) {
        StringBuilder bits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            bits.append('1');
        }
        return bits.length() == 0 ? "0" : bits.toString();
    }

    /** RS485 baud rates by the index the inverter stores. */
    public static final String[] RS485_DATA_ATE = {"1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};

    /** The RS485 slave addresses offered, 1 to 32. */
    public static final String[] slaveNum = slaveNumbers();

    private static String[] slaveNumbers() {
        String[] n = new String[32];
        for (int i = 0; i < n.length; i++) {
            n[i] = String.valueOf(i + 1);
        }
        return n;
    }

    /** A number to a four-digit hex word (0x4100 gives "4100"). */
    public static String tenTo16(int value) {
        return LocalUtils.tenTo16(value);
    }

    public static final String[] pFData = powerFactors();

    private static String[] powerFactors() {
        String[] items = new String[41];
        for (int i = 0; i <= 20; i++) {
            items[i] = String.format(java.util.Locale.US, "%.2f", (100 - i) / 100.0);
        }
        for (int i = 0; i < 20; i++) {
            items[21 + i] = String.format(java.util.Locale.US, "%.2f", -(80 + i) / 100.0);
        }
        return items;
    }

    /**
     * Registers 101C..101E as twelve hex digits: the power limit in 0.1 %, the reactive mode
     * (2 for a negative power factor, else 1) and the power factor's size in thousandths.
     * Empty when either value is no number.
     */
    public static String getPowerRegulation(String powerLimit, String powerFactor) {
        try {
            long limit = Math.round(Double.parseDouble(powerLimit) * 10);
            double pf = Double.parseDouble(powerFactor);
            long factor = Math.round(Math.abs(pf) * 1000);
            return String.format("%04X%04X%04X", limit, pf < 0 ? 2 : 1, factor);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The power factors the AC-coupled picker offers: 1.00 down to 0.80. */
    public static final String[] acPFData = java.util.Arrays.copyOf(pFData, 21);

    /** The PV input modes (register 1046): 0 each string on its own tracker, 1 strings in parallel. */
    public static java.util.List<com.norverio.localconnection.common.bean.PVInputModeBean> getPVInputMode(
            android.content.Context context, java.util.List<com.norverio.localconnection.common.bean.PVInputModeBean> list) {
        list.add(new com.norverio.localconnection.common.bean.PVInputModeBean("0",
                context.getString(com.norverio.localconnection.R.string.local_pv_input_independent)));
        list.add(new com.norverio.localconnection.common.bean.PVInputModeBean("1",
                context.getString(com.norverio.localconnection.R.string.local_pv_input_parallel)));
        return list;
    }

    /** The name of a PV input mode code; the code itself when no mode has it. */
    public static String matchPVInputMode(android.content.Context context, String code) {
        for (com.norverio.localconnection.common.bean.PVInputModeBean mode
                : getPVInputMode(context, new java.util.ArrayList<>())) {
            if (mode.getCode().equals(code)) {
                return mode.getName();
            }
        }
        return code;
    }

    /** A Modbus command as hex text to the bytes sent, its CRC16 appended. */
    public static byte[] sendData(String cmd) {
        return com.norverio.connection.utils.BleUtils.sendData(cmd);
    }

    /** The connected device's type (2, 3, 6 grid, 4 AC-coupled, 5 storage); 0 when none. */
    public static int getDeviceType() {
        return DeviceTypeUtil.getDeviceType();
    }

    /** An answer that is a Modbus exception (function code with its high bit set). */
    public static boolean isErrorCode(String data) {
        return LocalUtils.isErrorCode(data);
    }

    /** Signed 16-bit hex register value as a decimal string. */
    public static String int16To10(String hex) {
        return LocalUtils.int16To10(hex);
    }

    /** Decimal text to a 16-bit register as four hex digits (negative values as two's complement). */
    public static String tenTo16Two(String value) {
        return LocalUtils.tenTo16Two(value);
    }

    /** Hundredths register value with its sign, as shown (e.g. "-0.95"). */
    public static String set2PointDataS(String value) {
        return LocalUtils.set2PointDataS(value);
    }

    /** Decimal text of an hour or minute with two digits ("7" to "07"). */
    public static String tenChange2Ten(String value) {
        int v = Integer.parseInt(value.trim());
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    /** Binary text (bits of a register) to decimal text. */
    public static String twoToTen(String binary) {
        return String.valueOf(Integer.parseInt(binary.trim(), 2));
    }

    /** A 16-bit hex register value as its sixteen bits, most significant first. */
    public static String toBinary16String(String hex) {
        String bits = Integer.toBinaryString(Integer.parseInt(hex.trim(), 16) & 0xFFFF);
        StringBuilder sb = new StringBuilder();
        for (int i = bits.length(); i < 16; i++) {
            sb.append('0');
        }
        return sb.append(bits).toString();
    }

    /** Decimal text to one byte as two hex digits. */
    public static String tenTo16change2(String value) {
        String hex = Integer.toHexString(Integer.parseInt(value.trim()) & 0xFF).toUpperCase();
        return hex.length() < 2 ? "0" + hex : hex;
    }

    public static String convertStringToHex(String text) {
        return LocalUtils.convertStringToHex(text);
    }

    public static String checkErrData(String hex) {
        return LocalUtils.checkErrData(hex);
    }
}
