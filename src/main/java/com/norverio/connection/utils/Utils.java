package com.norverio.connection.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Value helpers of the connection screens. "mp" is a power of ten: a register value v stands
 * for v x 10^mp, so mp -1 shows 2304 as "230.4" and sends "230.4" as 2304.
 */
public class Utils {

    private static final String NA = "N/A";

    private static final long CLICK_GAP_MS = 600;
    private static long lastClickTime;

    /**
     * False for a second tap within 600 ms of the last one taken, so a double tap starts one request.
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_GAP_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    // ---------------------------------------------------------------- register -> text

    /**
     * An unsigned register (hex text) scaled by 10^mp.
     */
    public static String parseStringValueWithMp(String hex, float mp) {
        return parseStringValueWithMp(hex, mp, false);
    }

    /**
     * A 16-bit register scaled by 10^mp; signed reads it as two's complement ("FFFE" is -2).
     */
    public static String parseStringValueWithMp(String hex, float mp, boolean signed) {
        try {
            long value = Long.parseLong(hex, 16);
            if (signed) {
                value = (short) value;
            }
            return scale(value, mp);
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * A 32-bit value (eight hex digits, high word first) scaled by 10^mp.
     */
    public static String parseStringValueWithMpLong(String hex, float mp) {
        return parseStringValueWithMpLong(hex, mp, false);
    }

    public static String parseStringValueWithMpLong(String hex, float mp, boolean signed) {
        try {
            long value = Long.parseLong(hex, 16);
            if (signed) {
                value = (int) value;
            }
            return scale(value, mp);
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * As parseStringValueWithMp, but "FFFF" (no value) gives "N/A".
     */
    public static String parseStringValueWithMpToNA(String hex, float mp) {
        if ("FFFF".equalsIgnoreCase(hex)) {
            return NA;
        }
        return parseStringValueWithMp(hex, mp);
    }

    /**
     * The register as a percentage of rateMax: 2500 (mp 0) of rate 5000 gives "50".
     */
    public static String parseStringValueWithMpToPercent(String hex, float mp, String rateMax) {
        try {
            BigDecimal value = new BigDecimal(parseStringValueWithMp(hex, mp));
            return value.multiply(BigDecimal.valueOf(100))
                    .divide(new BigDecimal(rateMax), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return NA;
        }
    }

    /**
     * A register holding a percentage (0.1 % steps) of rate, as the value it stands for, scaled
     * like parseStringValueWithMp.
     */
    public static String parseStringPercentWithMpToValue(String hexPercent, float mp, String rate) {
        try {
            BigDecimal percent = BigDecimal.valueOf(Long.parseLong(hexPercent, 16)).movePointLeft(1);
            BigDecimal value = percent.multiply(new BigDecimal(rate)).divide(BigDecimal.valueOf(100));
            int decimals = Math.max(0, Math.round(-mp));
            return value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return NA;
        }
    }

    private static String scale(long value, float mp) {
        int exponent = Math.round(mp);
        BigDecimal decimal = BigDecimal.valueOf(value).scaleByPowerOfTen(exponent);
        return decimal.setScale(Math.max(0, -exponent), RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- text -> register

    /**
     * The register value of a shown value: "230.4" with mp -1 gives 2304.
     */
    public static int getSendValueWithMp(String value, float mp) {
        return (int) getSendValueWithMpLong(value, mp);
    }

    public static long getSendValueWithMpLong(String value, float mp) {
        return new BigDecimal(value.trim()).scaleByPowerOfTen(-Math.round(mp))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * The register value of a percentage of rateMax: "50" of 5000 (mp 0) gives 2500.
     */
    public static int getSendValueWithMpToPercent(String percent, float mp, String rateMax) {
        BigDecimal value = new BigDecimal(percent.trim()).multiply(new BigDecimal(rateMax)).divide(BigDecimal.valueOf(100));
        return getSendValueWithMp(value.toPlainString(), mp);
    }

    /**
     * The percentage register (0.1 % steps) of a value relative to rate: 2500 of 5000 gives 500.
     */
    public static int getSendPercentWithMp(String value, float mp, String rate) {
        BigDecimal percent = new BigDecimal(value.trim()).multiply(BigDecimal.valueOf(1000))
                .divide(new BigDecimal(rate), 0, RoundingMode.HALF_UP);
        return percent.intValue();
    }

    /** True for a non-empty run of decimal digits, the form Integer.parseInt takes here. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    // ---------------------------------------------------------------- bits

    public static boolean isBitOne(int value, int bit) {
        return ((value >> bit) & 1) == 1;
    }

    public static int setBitOne(int value, int bit) {
        return value | (1 << bit);
    }

    public static int setBitZero(int value, int bit) {
        return value & ~(1 << bit);
    }

    // ---------------------------------------------------------------- units and time

    /**
     * A number's text without trailing zeros, e.g. "1.50" gives "1.5" and "2.0" gives "2"; text
     * that is no number stays as it is.
     */
    public static String convertByPattern(String value) {
        try {
            return new BigDecimal(value).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    public static String contactV(String value) {
        return withUnit(value, "V");
    }

    public static String contactA(String value) {
        return withUnit(value, "A");
    }

    public static String contactW(String value) {
        return withUnit(value, "W");
    }

    public static String contactWh(String value) {
        return withUnit(value, "Wh");
    }

    private static String withUnit(String value, String unit) {
        return TextUtils.isEmpty(value) || NA.equals(value) ? NA : value + unit;
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Days, hours and minutes from start to end ("yyyy-MM-dd HH:mm:ss"), e.g. {0, 0, 9} for nine
     * minutes; null when either cannot be read.
     */
    public static long[] getDistanceTime(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            long minutes = (format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
            return new long[]{minutes / (24 * 60), minutes / 60 % 24, minutes % 60};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "HH:mm", e.g. 7 and 5 give "07:05".
     */
    public static String getTimeString(int hour, int minute) {
        return getNumString(hour) + ":" + getNumString(minute);
    }

    /**
     * A time of day as the phone shows it: "HH:mm" in 24-hour form, else "h:mm AM/PM".
     */
    public static String getTimeString(int hour, int minute, boolean is24Hour) {
        if (is24Hour) {
            return getTimeString(hour, minute);
        }
        return String.format(Locale.US, "%d:%s %s", hour % 12 == 0 ? 12 : hour % 12, getNumString(minute), hour < 12 ? "AM" : "PM");
    }

    /**
     * An "HH:mm" text in the form getTimeString(int, int, boolean) gives; other text stays as it
     * is.
     */
    public static String getTimeString(String time, boolean is24Hour) {
        if (time == null || !time.matches("\\d{1,2}:\\d{1,2}")) {
            return time;
        }
        String[] parts = time.split(":");
        return getTimeString(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), is24Hour);
    }

    /**
     * Two digits: 7 gives "07".
     */
    public static String getNumString(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * True when the periods overlap or touch.
     */
    public static boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
        return !start1.after(end2) && !start2.after(end1);
    }

    // ---------------------------------------------------------------- input checks

    /**
     * True (and a message naming the field) when content is empty.
     */
    public static boolean isIllegalParam(Context context, String content, TextView tip) {
        return isIllegalParam(context, content, String.valueOf(tip.getText()));
    }

    public static boolean isIllegalParam(Context context, String content, String name) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(context.getString(R.string.local_param_empty, name));
            return true;
        }
        return false;
    }

    /**
     * True (and a message naming the field and range) when content is empty, not a number or
     * outside min..max.
     */
    public static boolean isIllegalParam(Context context, String content, TextView tip, double min, double max) {
        return isIllegalParam(context, content, String.valueOf(tip.getText()), min, max);
    }

    public static boolean isIllegalParam(Context context, String content, String name, double min, double max) {
        if (isIllegalParam(context, content, name)) {
            return true;
        }
        try {
            double value = Double.parseDouble(content.trim());
            if (value >= min && value <= max) {
                return false;
            }
        } catch (NumberFormatException ignored) {
            // shown as out of range
        }
        ToastUtils.showShort(context.getString(R.string.local_param_range, name,
                BigDecimal.valueOf(min).stripTrailingZeros().toPlainString(),
                BigDecimal.valueOf(max).stripTrailingZeros().toPlainString()));
        return true;
    }

    /**
     * True when the time text is a whole multiple of 20 (ms); otherwise a message naming the
     * field of label and false.
     */
    public static boolean is20Multiple(Context context, String time, TextView label) {
        try {
            if (Integer.parseInt(time.trim()) % 20 == 0) {
                return true;
            }
        } catch (NumberFormatException ignored) {
            // not a whole number: shown as not a multiple
        }
        ToastUtils.showShort(label.getText().toString() + context.getString(R.string.local_wifi_set_20_mulite));
        return false;
    }
}
