package com.norverio.connection.utils;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.wifi.adapter.SelfTestAdapter;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Codecs between Modbus register hex text and the values the connection screens show or send.
 * Unreadable input gives "N/A", which the parsers test for before adding a unit.
 */
public class LocalUtils {

    private static final String NA = "N/A";

    /**
     * True when the host app signs its cloud calls with a bearer token, which the module's web
     * pages then take in the Authorization header.
     */
    public static boolean isAuthorizationApp() {
        String token = LocalAuthManager.getInstance().getLocalUser().getToken();
        return token != null && token.startsWith("Bearer ");
    }

    /**
     * A reply is an error when it is too short to hold a function code, or when the function
     * code has its exception bit (0x80) set, e.g. "0183 02". An AT reply (text, e.g. "0+SHOST=")
     * is an error when it says ERROR.
     */
    public static boolean isErrorCode(String data) {
        return isErrorCode(data, false);
    }

    /**
     * As isErrorCode(String); with showToast an error also shows the data-error message.
     */
    public static boolean isErrorCode(String data, boolean showToast) {
        boolean error;
        if (data != null && !data.matches("[0-9A-Fa-f\\s]*")) {
            error = data.toUpperCase().contains("ERROR");
        } else {
            try {
                error = data == null || data.length() < 4 || (Integer.parseInt(data.substring(2, 4), 16) & 0x80) != 0;
            } catch (NumberFormatException e) {
                error = true;
            }
        }
        if (error && showToast) {
            ToastUtils.showShort(R.string.local_data_error);
        }
        return error;
    }

    /**
     * The twelve months (name in the phone's language, value: the bit of a month mask, 0 for
     * January).
     */
    public static List<DataCommonBean> getMonthList(Context context) {
        String[] names = new java.text.DateFormatSymbols(context.getResources().getConfiguration().locale).getMonths();
        List<DataCommonBean> months = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            months.add(new DataCommonBean(names[i], String.valueOf(i)));
        }
        return months;
    }

    /**
     * Unsigned 16-bit word to decimal text; "FFFF" marks no value and gives "N/A".
     */
    public static String unit16TO10_int(String hex) {
        try {
            if ("FFFF".equalsIgnoreCase(hex)) {
                return NA;
            }
            return String.valueOf(Integer.parseInt(hex, 16));
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * Unsigned 32-bit value (eight hex digits) to decimal text; "FFFFFFFF" gives "N/A".
     */
    public static String unit16TO10_long(String hex) {
        try {
            if ("FFFFFFFF".equalsIgnoreCase(hex)) {
                return NA;
            }
            return String.valueOf(Long.parseLong(hex, 16));
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * Signed 16-bit word to decimal text: "FFFE" gives "-2".
     */
    public static String int16To10(String hex) {
        try {
            return String.valueOf((short) Integer.parseInt(hex, 16));
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * As int16To10(String); with abs the sign is dropped (the direction is shown elsewhere).
     */
    public static String int16To10(String hex, boolean abs) {
        String value = int16To10(hex);
        if (abs && value.startsWith("-")) {
            return value.substring(1);
        }
        return value;
    }

    /**
     * Signed 32-bit value (eight hex digits, high word first) to decimal text.
     */
    public static String int32TO10(String hex) {
        try {
            return String.valueOf((int) Long.parseLong(hex, 16));
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * As int32TO10(String); with abs the sign is dropped.
     */
    public static String int32TO10(String hex, boolean abs) {
        String value = int32TO10(hex);
        if (abs && value.startsWith("-")) {
            return value.substring(1);
        }
        return value;
    }

    public static String int32To10(String hex) {
        return int32TO10(hex);
    }

    public static String set1PointData(String value) {
        return setPointData(value, 1);
    }

    public static String set2PointData(String value) {
        return setPointData(value, 2);
    }

    /**
     * Signed variant of set2PointData: "-150" gives "-1.50".
     */
    public static String set2PointDataS(String value) {
        return setPointData(value, 2);
    }

    public static String set3PointData(String value) {
        return setPointData(value, 3);
    }

    /**
     * Moves the decimal point of a raw register value: "2305" with 1 gives "230.5". Zero stays
     * "0" and "N/A" or other non-numbers give "N/A".
     */
    private static String setPointData(String value, int points) {
        try {
            BigDecimal decimal = new BigDecimal(value.trim());
            if (decimal.signum() == 0) {
                return "0";
            }
            return decimal.movePointLeft(points).setScale(points, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * Decimal text to a four-digit upper-case hex word: "10" gives "000A", "-1" gives "FFFF".
     */
    public static String tenTo16(String value) {
        int v = Integer.parseInt(value.trim());
        return String.format("%04X", v & 0xFFFF);
    }

    /**
     * A number to a four-digit upper-case hex word: 0x4100 gives "4100".
     */
    public static String tenTo16(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    /**
     * Port or other decimal text to a four-digit hex word: "8080" gives "1F90".
     */
    public static String tenTo16AddFourSize(String value) {
        return tenTo16(value);
    }

    /**
     * Decimal text with a fraction to a register word scaled by 10^ratio: "50.5" with 1 gives
     * "01F9" (505), "-1" with 0 gives "FFFF"; ratio 20 divides a trip time by 20: "100" gives "0005".
     */
    public static String tenTo16Add0AddRatio(String value, int ratio) {
        java.math.BigDecimal decimal = new java.math.BigDecimal(value.trim());
        // ratio 20: a protection trip time in ms, kept by the device in steps of 20 ms; ratio 4: a
        // battery type or capacity, a plain four-digit word
        decimal = ratio == 20 ? decimal.divide(java.math.BigDecimal.valueOf(20)) : ratio == 4 ? decimal : decimal.movePointRight(ratio);
        long scaled = decimal.setScale(0, java.math.RoundingMode.HALF_UP).longValue();
        return String.format("%04X", scaled & 0xFFFF);
    }

    /**
     * Text to the hex of its ASCII bytes: "ab" gives "6162".
     */
    public static String convertStringToHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(java.nio.charset.StandardCharsets.US_ASCII)) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Names of the grid protection self-tests in the order of their test codes (1 to 8), then
     * all tests (code 9).
     */
    public static List<String> getSelfTestList() {
        List<String> list = new ArrayList<>();
        for (int name : SelfTestAdapter.ITEM_NAMES) {
            list.add(LocalAppContext.getAppContext().getString(name));
        }
        return list;
    }

    /**
     * Decimal text to a two-digit upper-case hex byte: "20" gives "14".
     */
    public static String tenTo16Two(String value) {
        int v = Integer.parseInt(value.trim());
        return String.format("%02X", v & 0xFF);
    }

    /**
     * Register bytes holding ASCII text to the text; zero bytes are dropped and the result is
     * trimmed. "4131" gives "A1".
     */
    public static String convertHexToString(String hex) {
        if (hex == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int c = Integer.parseInt(hex.substring(i, i + 2), 16);
            if (c != 0) {
                sb.append((char) c);
            }
        }
        return sb.toString().trim();
    }

    /**
     * A register with its unit: volts get one decimal ("00C8" gives "20.0V"), other units two
     * ("00C8" with "A" gives "2.00A"); "FFFF" gives "N/A".
     */
    public static String getInveterData(String hex, String unit) {
        String value = unit16TO10_int(hex);
        if (NA.equals(value)) {
            return NA;
        }
        return new BigDecimal(value).movePointLeft("V".equals(unit) ? 1 : 2).toPlainString() + unit;
    }

    /**
     * A PV string current with its unit; "N/A" stays as it is.
     */
    public static String getPvUnit(String value) {
        return NA.equals(value) ? NA : value + "A";
    }

    /**
     * The error-count register as decimal text; no value ("FFFF") counts as "0".
     */
    public static String checkErrData(String hex) {
        String value = unit16TO10_int(hex);
        return NA.equals(value) ? "0" : value;
    }

    /**
     * Fault code of each flag bit of a grid inverter's error record, in bit order (first byte,
     * highest bit first). The vendor's code table is not in this tree, so a flag's code is its
     * position, counted from 1; the names are R.array.grid_error_data.
     */
    public static final String[] error_data_code = new String[96];

    static {
        for (int i = 0; i < error_data_code.length; i++) {
            error_data_code[i] = String.valueOf(i + 1);
        }
    }

    /**
     * Names of the error flags by position, in English and in Chinese. The tree holds one table,
     * R.array.grid_error_data, so both read it; without the app's context a name is the flag's code.
     */
    public static final String[] error_data_en = errorNames();
    public static final String[] error_data_zh = error_data_en;

    private static String[] errorNames() {
        String[] names = error_data_code.clone();
        Context context = LocalAppContext.getAppContext();
        if (context != null) {
            String[] table = context.getResources().getStringArray(R.array.grid_error_data);
            System.arraycopy(table, 0, names, 0, Math.min(table.length, names.length));
        }
        return names;
    }

    /**
     * One byte of hex to two-digit decimal text: "09" gives "09", "1E" gives "30".
     */
    public static String unit16TO10Add0(String hex) {
        try {
            return String.format("%02d", Integer.parseInt(hex, 16));
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * One byte of hex to its eight bits, highest first: "05" gives "00000101".
     */
    public static String toBinary8String(String hex) {
        String bits = Integer.toBinaryString(Integer.parseInt(hex, 16) & 0xFF);
        return StringUtils.prefixLength(bits, 8, "0");
    }

    /**
     * Signed variant of set1PointData: "-15" gives "-1.5".
     */
    public static String set1PointDataS(String value) {
        return setPointData(value, 1);
    }

    /**
     * Two hex digits to their eight bits, highest first: "A1" gives "10100001".
     */
    public static String two16ToBinary4String(String hex) {
        return toBinary8String(hex);
    }

    /*
     * Event words of a storage inverter: 12 bytes, 96 flags in the order display (codes 65-96),
     * host (01-32), slave (33-64), highest bit of each byte first. Codes and names are the
     * storage event table of the localconnection WifiUtils; "" marks a flag without a name there.
     */
    private static final String[] STORE_EVENT_CODES = {
            "65", "66", "67", "68", "69", "70", "71", "72", "73", "74", "75", "76", "77", "78", "79", "80",
            "81", "82", "83", "84", "85", "86", "87", "88", "89", "90", "91", "92", "93", "94", "95", "96",
            "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16",
            "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32",
            "33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47", "48",
            "49", "50", "51", "52", "53", "54", "55", "56", "57", "58", "59", "60", "61", "62", "63", "64"};
    private static final String[] STORE_EVENT_NAMES = {
            "Lost Com.H<->M Err", "HMI Eeprom Err", "HMI RTC Err", "BMS Device Err", "Reserved(bit 69)",
            "Reserved(bit 70)", "Reserved(bit 71)", "Reserved(bit 72)", "Reserved(bit 73)",
            "Reserved(bit 74)", "Reserved(bit 75)", "Reserved(bit 76)", "Reserved(bit 77)",
            "Reserved(bit 78)", "Reserved(bit 79)", "Reserved(bit 80)", "BMS Cell Volt.H Warn",
            "BMS Cell Volt.L Warn", "BMS CHG Curr.H Warn", "Reserved(bit 84) ", "BMS DCHG Curr.H Warn",
            "BMS DCHG Temp Warn", "BMS CHG Temp Warn", "BMS Voltage Low Warn", "BMS Lost.Conn Warn",
            "Reserved(bit 90)", "Meter Lost Com Warn", "DRM0 Warn", "Reserved(bit 93)", "Reserved(bit 94)",
            "Reserved(bit 95)", "Reserved(bit 96)", "Relay Err", "GFCI Device Err", "Fan Err", "Eeprom Err",
            "Lost Com.M<->S Err", "ISO Err", "Temp.High Err", "Temp.Low Err", "Bus Volt.High Err",
            "Bus Volt.Low Err", "GFCI Err", "DCI Err", "HWBus Volt.High Err", "HWPV1 Curr.High Err",
            "HWPV2 Curr.High Err", "HWInv Curr.High Err", "Inv Short Err", "Over Load Err",
            "PV1 Volt.High Err", "PV2 Volt.High Err", "PV1 Curr.High Err", "PV2 Curr.High Err",
            "Inv Curr.High Err", "Ext Com Lost Err", "Grid Volt.High Warn", "Grid Volt.Low Warn",
            "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn ", "Grid Volt.10min Warn",
            "Over Load Warn", "Out Volt.Low Warn", "Bat Input Short Err", "Bat Volt.High Err", "Fan Err",
            "BusSoftTimeOut Err", "Lost Com.M<->S Err", "Reserved(bit 38)", "Bus Volt.High Err",
            "Discharge Err", "BUS Volt.Consis Err", "Out Insert Err", "Inv Wave Err", "GFCI Consis Err",
            "Reserved(bit 45)", "DVI Consis Err", "CHG1 Curr Err", "CHG2 Curr Err", "Grid Volt.Consis Warn",
            "Grid Freq.Consis Warn", "DCI Consis Warn", "GND Loss Warn", "LN Wrong Warn", "Reserved(bit 54)",
            "Reserved(bit 55)", "Reserved(bit 56)", "Grid Volt.High Warn", "Grid Volt.Low Warn",
            "Grid Freq.High Warn", "Grid Freq.Low Warn", "Grid Loss Warn", "Battery Open Warn",
            "Battery High Warn", "Battery Low Warn"};

    public static List<DataBean> getStoreH1EventDataList() {
        return table(STORE_EVENT_CODES, STORE_EVENT_NAMES);
    }

    /**
     * The H2 models report the same event words; no H2-specific table is in the tree, so this is
     * the storage table too.
     */
    public static List<DataBean> getStoreH2EventDataList() {
        return table(STORE_EVENT_CODES, STORE_EVENT_NAMES);
    }

    /*
     * For these event words no code/name table is in the tree: each flag is listed under its
     * position (code n, name "Fault n"), enough entries for the widest word (96 flags).
     */

    public static List<DataBean> getStoreUsEventDataList() {
        return numbered();
    }

    public static List<DataBean> getCh2EventDataList() {
        return numbered();
    }

    public static List<DataBean> getCM1EventDataList() {
        return numbered();
    }

    public static List<DataBean> getH2BmsEventDataList() {
        return numbered();
    }

    public static List<DataBean> getDCDCBatteryAlarmInfoList() {
        return numbered();
    }

    public static List<DataBean> getDCDCBusAlarmInfoList() {
        return numbered();
    }

    public static List<DataBean> getDCDCTempFanAlarmInfoList() {
        return numbered();
    }

    public static List<DataBean> getDCDCCommunicationAlarmInfoList() {
        return numbered();
    }

    public static List<DataBean> getChargePileEventDataList() {
        return numbered();
    }

    public static List<DataBean> getEmanagerEventDataList() {
        return numbered();
    }

    public static List<DataBean> getDieselGeneratorEventDataList() {
        return numbered();
    }

    public static List<DataBean> getAcAlarmInfoList() {
        return numbered();
    }

    public static List<DataBean> getExdAlarmInfoList() {
        return numbered();
    }

    /**
     * Generator fault codes reported on their own elsewhere; none are known, so none are removed.
     */
    public static List<String> getDieselGeneratorRemoveList() {
        return new ArrayList<>();
    }

    private static List<DataBean> table(String[] codes, String[] names) {
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            list.add(new DataBean(names[i].isEmpty() ? faultName(codes[i]) : names[i], codes[i]));
        }
        return list;
    }

    private static List<DataBean> numbered() {
        List<DataBean> list = new ArrayList<>();
        for (int i = 1; i <= 96; i++) {
            list.add(new DataBean(faultName(String.valueOf(i)), String.valueOf(i)));
        }
        return list;
    }

    private static String faultName(String code) {
        return LocalAppContext.getAppContext().getString(R.string.local_fault_code, code);
    }
}
