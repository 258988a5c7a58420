/*
 * Chooses the singular or plural month label for a warranty period given as text.
 */
package com.pelvenix.operation.warranty;

import android.content.Context;
import android.text.TextUtils;

import com.pelvenix.operation.R;

public class WarrantyUtils {

    /**
     * Null, empty, "0.5" and "1" all get the singular label. Text that is not a number makes
     * parseFloat throw NumberFormatException.
     */
    public static String getWarrantyUnit(Context context, String months) {

        // 只有当 months 大于 1 的时候，才显示 months 的复数形式
        return TextUtils.isEmpty(months) || Float.parseFloat(months) <= 1
                ? context.getString(R.string.plant_month)
                : context.getString(R.string.plant_months);
    }
}
