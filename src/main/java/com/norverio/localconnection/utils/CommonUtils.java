package com.norverio.localconnection.utils;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts the Wi-Fi power history is keyed by, and the texts the Wi-Fi pages show values with.
 */
public class CommonUtils {

    /** True when at least one of the flags is set (a choice keeps one box checked). */
    public static boolean isArraysContainsItem(boolean[] array) {
        if (array != null) {
            for (boolean b : array) {
                if (b) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String NA = "N/A";

    /** True, with the module's message naming the field, when a setting is left empty. */
    public static boolean isIllegalParam(Context context, String content, TextView tip) {
        return com.norverio.connection.utils.Utils.isIllegalParam(context, content, tip);
    }

    /** Opens or closes a row group to touches, dimmed while closed. */
    public static void setParentLayoutAble(com.pelvenix.operation.widget.ParentLinearLayout layout, boolean able) {
        layout.setEnabled(able);
        layout.setChildClickable(able);
        layout.setAlpha(able ? 1f : 0.5f);
    }

    /** Whether the phone speaks Chinese (day labels are then numbered). */
    public static boolean isChineseEnv() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the time a page was read. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm", the inverter's clock to the minute. */
    public static String getCurrentTimeNoMin() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    /** Whether a trip time is a multiple of 20 ms; if not, a toast names the field by its label. */
    public static boolean is20Multiple(android.content.Context context, String time, android.widget.TextView label) {
        return com.norverio.connection.utils.Utils.is20Multiple(context, time, label);
    }

    /** A number rounded to a whole one, as text ("3300.4" gives "3300"). */
    public static String set0Rounded(double value) {
        return new java.math.BigDecimal(value).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** yyyy of the given time. */
    public static String getYearTime(long millis) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date(millis));
    }

    /** A value not read (null or empty) shows as "N/A". */
    public static String checkEmpty(String value) {
        return value == null || value.isEmpty() ? NA : value;
    }

    /** A reading as read, "N/A" when not read. */
    public static String getFormatValue(String value) {
        return checkEmpty(value);
    }

    /** A reading followed by its unit, for example "230.1V"; "N/A" when not read. */
    public static String getFormatValue(String value, String unit) {
        return value == null || value.isEmpty() ? NA : value + unit;
    }

    /** yyyy-MM-dd of the given time. */
    public static String getDayTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
