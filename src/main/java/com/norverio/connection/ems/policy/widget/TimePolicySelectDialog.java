package com.norverio.connection.ems.policy.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norverio.connection.R;

/**
 * Picks how the time-of-use policy repeats: by weekday, or by month (one policy a month, weekdays
 * and weekend, or weekdays, Saturday and Sunday). The listener gets the name shown and the factor.
 */
public class TimePolicySelectDialog {

    public interface OnSelectListener {
        void onSelect(String title, String value);
    }

    private static final String[] VALUES = {"dayMode", "monthMode1", "monthMode2", "monthMode3"};
    private static final int[] NAMES = {R.string.local_policy_day, R.string.local_policy_month_all,
            R.string.local_policy_month_weekday_weekend, R.string.local_policy_month_weekday_sat_sun};

    private final Context context;
    private OnSelectListener selectListener;

    public TimePolicySelectDialog(Context context) {
        this.context = context;
    }

    public TimePolicySelectDialog setSelectListener(OnSelectListener listener) {
        selectListener = listener;
        return this;
    }

    public void show() {
        String[] names = new String[VALUES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(NAMES[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.local_policy_time_factor)
                .setItems(names, (dialog, which) -> {
                    if (selectListener != null) {
                        selectListener.onSelect(names[which], VALUES[which]);
                    }
                })
                .show();
    }
}
