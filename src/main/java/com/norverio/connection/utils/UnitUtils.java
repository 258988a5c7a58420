package com.norverio.connection.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Texts of the cloud's readings with their units.
 */
public class UnitUtils {

    /**
     * A reading rounded half up to a whole number, e.g. "1499.6" gives "1500"; text that is no
     * number is given back as it is.
     */
    public static String getRoundString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        try {
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * A value followed by its unit, e.g. "100" and "Ah" give "100Ah"; no value gives "--".
     */
    public static String getUnitString(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        return TextUtils.isEmpty(unit) ? value : value + unit;
    }
}
