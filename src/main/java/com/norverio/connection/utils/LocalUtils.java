package com.norverio.connection.utils;

import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;

/**
 * Codecs between Modbus register hex text and the values the connection screens show or send.
 * Unreadable input gives "N/A", which the parsers test for before adding a unit.
 */
public class LocalUtils {

    private static final String NA = "N/A";

    /**
     * A reply is an error when it is too short to hold a function code, or when the function
     * code has its exception bit (0x80) set, e.g. "0183 02".
     */
    public static boolean isErrorCode(String data) {
        return isErrorCode(data, false);
    }

    /**
     * As isErrorCode(String); with showToast an error also shows the data-error message.
     */
    public static boolean isErrorCode(String data, boolean showToast) {
        boolean error;
        try {
            error = data == null || data.length() < 4 || (Integer.parseInt(data.substring(2, 4), 16) & 0x80) != 0;
        } catch (NumberFormatException e) {
            error = true;
        }
        if (error && showToast) {
            ToastUtils.showShort(R.string.local_data_error);
        }
        return error;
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
}
