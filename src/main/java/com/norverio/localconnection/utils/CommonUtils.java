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

    // ---------------------------------------------------------------- cloud settings pages

    /** A value as the cloud sent it, "" when it sent none. */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /** Puts the value the cloud sent into its field ("" when none). */
    public static void getValue(com.norverio.connection.widget.MyLimitEditText editText, String value) {
        editText.setText(getValue(value));
    }

    /** The allowed range as shown under a field, for example "[0~100]"; "" without both ends. */
    public static String getValueRange(String min, String max) {
        if (min == null || max == null || min.isEmpty() || max.isEmpty()) {
            return "";
        }
        return "[" + min + "~" + max + "]";
    }

    public static void getValueRange(android.widget.TextView textView, String min, String max) {
        textView.setText(getValueRange(min, max));
    }

    /** True (and a message naming the field) when the value is empty. */
    public static boolean isIllegalParam(android.app.Activity activity, String value, String name) {
        return com.norverio.connection.utils.Utils.isIllegalParam(activity, value, name);
    }

    public static boolean isIllegalParam(android.app.Activity activity, String value, android.widget.TextView label) {
        return com.norverio.connection.utils.Utils.isIllegalParam(activity, value, label);
    }

    /**
     * True (and a message naming the field and its range) when the value is empty, not a number
     * or outside min..max; without a range from the cloud only emptiness is checked.
     */
    public static boolean isIllegalParamWithRange(android.app.Activity activity, String value, String name,
                                                  String min, String max) {
        double low;
        double high;
        try {
            low = Double.parseDouble(min);
            high = Double.parseDouble(max);
        } catch (RuntimeException e) {
            return isIllegalParam(activity, value, name);
        }
        return com.norverio.connection.utils.Utils.isIllegalParam(activity, value, name, low, high);
    }

    /** True when high is above low; otherwise a message naming both fields. */
    public static boolean isRightValueByUser(android.widget.TextView highLabel, android.widget.TextView lowLabel,
                                             String high, String low) {
        try {
            if (Double.parseDouble(high) > Double.parseDouble(low)) {
                return true;
            }
        } catch (RuntimeException ignored) {
            // not numbers: shown as wrong
        }
        com.norverio.connection.widget.toast.ToastUtils.showShort(highLabel.getContext().getString(
                com.norverio.localconnection.R.string.local_value_above, highLabel.getText(), lowLabel.getText()));
        return false;
    }

    /** The second-stage limits lie outside the first: high2 >= high > low >= low2. */
    public static boolean isRightValue(android.widget.TextView high2Label, android.widget.TextView highLabel,
                                       android.widget.TextView lowLabel, android.widget.TextView low2Label,
                                       String high2, String high, String low, String low2) {
        return isNotBelow(high2Label, highLabel, high2, high)
                && isRightValueByUser(highLabel, lowLabel, high, low)
                && isNotBelow(lowLabel, low2Label, low, low2);
    }

    private static boolean isNotBelow(android.widget.TextView upperLabel, android.widget.TextView lowerLabel,
                                      String upper, String lower) {
        try {
            if (Double.parseDouble(upper) >= Double.parseDouble(lower)) {
                return true;
            }
        } catch (RuntimeException ignored) {
            // not numbers: shown as wrong
        }
        com.norverio.connection.widget.toast.ToastUtils.showShort(upperLabel.getContext().getString(
                com.norverio.localconnection.R.string.local_value_above, upperLabel.getText(), lowerLabel.getText()));
        return false;
    }

    /**
     * Days, hours and minutes from start to end ("yyyy-MM-dd HH:mm:ss"); null when either is not
     * such a time.
     */
    public static long[] getDistanceTime(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            long minutes = diff / 60000;
            return new long[]{minutes / (24 * 60), minutes / 60 % 24, minutes % 60};
        } catch (Exception e) {
            return null;
        }
    }

    /** The value of a shown period; a hidden (deleted) period sends its default instead. */
    public static String setDefaultValue(android.view.View period, String value, String defaultValue) {
        return period.getVisibility() == android.view.View.VISIBLE ? value : defaultValue;
    }

    /**
     * The days of a period as the cloud keeps them: bit n (0 Sunday .. 6 Saturday) set for each
     * chosen day, as decimal text ("62" Monday to Friday); "0" for none.
     */
    public static String getWeekVlaue(java.util.List<com.norverio.localconnection.common.bean.WorkingDayBean> days) {
        int bits = 0;
        if (days != null) {
            for (com.norverio.localconnection.common.bean.WorkingDayBean day : days) {
                if (day.getSelect() == 1) {
                    bits |= 1 << day.getDayNum();
                }
            }
        }
        return String.valueOf(bits);
    }

    /** The seven days (Sunday first) with those of the cloud's value chosen. */
    public static java.util.List<com.norverio.localconnection.common.bean.WorkingDayBean> getWorkingdayList(String value) {
        int bits = 0;
        try {
            bits = Integer.parseInt(value);
        } catch (RuntimeException ignored) {
            // no days chosen
        }
        java.util.List<com.norverio.localconnection.common.bean.WorkingDayBean> days = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            com.norverio.localconnection.common.bean.WorkingDayBean day = new com.norverio.localconnection.common.bean.WorkingDayBean();
            day.setDayNum(i);
            day.setSelect((bits >> i & 1) == 1 ? 1 : 0);
            days.add(day);
        }
        return days;
    }

    /** The chosen days' names, comma separated; "" when none is chosen. */
    public static String getWeekStr(android.app.Activity activity,
                                    java.util.List<com.norverio.localconnection.common.bean.WorkingDayBean> days) {
        int[] names = {com.norverio.localconnection.R.string.local_sunday, com.norverio.localconnection.R.string.local_monday,
                com.norverio.localconnection.R.string.local_tuesday, com.norverio.localconnection.R.string.local_wednesday,
                com.norverio.localconnection.R.string.local_thursday, com.norverio.localconnection.R.string.local_friday,
                com.norverio.localconnection.R.string.local_saturday};
        StringBuilder text = new StringBuilder();
        if (days != null) {
            for (com.norverio.localconnection.common.bean.WorkingDayBean day : days) {
                if (day.getSelect() == 1 && day.getDayNum() >= 0 && day.getDayNum() < 7) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(activity.getString(names[day.getDayNum()]));
                }
            }
        }
        return text.toString();
    }

    /** A period is shown when the device or a pending task has days for it. */
    public static boolean isShowSettingItem(String value, String task) {
        return hasDays(value) || hasDays(task);
    }

    private static boolean hasDays(String value) {
        return value != null && !value.isEmpty() && !"0".equals(value);
    }

    /** A shown charge period needs its times (not equal), its buy power and at least one day. */
    public static boolean isChargeSetRight(android.view.View period, String start, String end, String power, String week) {
        if (period.getVisibility() != android.view.View.VISIBLE) {
            return true;
        }
        if (isPeriodSet(start, end, week) && power != null && !power.isEmpty()) {
            return true;
        }
        com.norverio.connection.widget.toast.ToastUtils.showShort(com.norverio.localconnection.R.string.local_charge_data_error);
        return false;
    }

    /** A shown discharge period needs its times (not equal) and at least one day. */
    public static boolean isDisChargeSetRight(android.view.View period, String start, String end, String week) {
        if (period.getVisibility() != android.view.View.VISIBLE) {
            return true;
        }
        if (isPeriodSet(start, end, week)) {
            return true;
        }
        com.norverio.connection.widget.toast.ToastUtils.showShort(com.norverio.localconnection.R.string.local_discharge_data_error);
        return false;
    }

    private static boolean isPeriodSet(String start, String end, String week) {
        return start != null && !start.isEmpty() && end != null && !end.isEmpty() && !start.equals(end) && hasDays(week);
    }
}
