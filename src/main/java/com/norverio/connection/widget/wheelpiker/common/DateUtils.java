package com.norverio.connection.widget.wheelpiker.common;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.utils.Utils;

/**
 * Day texts of the pickers' day masks.
 */
public class DateUtils {

    private static final int[] WEEK_DAYS = {R.string.local_monday, R.string.local_tuesday,
            R.string.local_wednesday, R.string.local_thursday, R.string.local_friday,
            R.string.local_saturday, R.string.local_sunday};

    /**
     * A task's day mask: bit 0 marks a one-off task, bits 1 to 7 Monday to Sunday. Gives the set
     * days in week order, e.g. bits 1 and 3 give "Monday, Wednesday".
     */
    public static String getWorkDayStr(Context context, int date) {
        StringBuilder builder = new StringBuilder();
        for (int day = 1; day <= WEEK_DAYS.length; day++) {
            if (Utils.isBitOne(date, day)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(context.getString(WEEK_DAYS[day - 1]));
            }
        }
        return builder.toString();
    }
}
