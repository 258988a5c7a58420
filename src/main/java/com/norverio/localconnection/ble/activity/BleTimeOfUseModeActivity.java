/*
 * Edits one charge or discharge period passed in as a serialized BleWorkDays: the fields are
 * filled from it, and Save checks the times, the power and the chosen days before writing them
 * into that object, posting it on EventBus and closing. Its type and index, set before launch, go
 * with it.
 */
package com.norverio.localconnection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.localconnection.R;
import com.norverio.localconnection.ble.bean.AcDataBean.BleWorkDays;

import org.greenrobot.eventbus.EventBus;

/**
 * One period of the time-of-use mode: start and end time, the days it runs on and its power.
 * Saving hands the period back on the event bus to the work-mode page, which keeps it in its
 * charge or discharge list.
 */
public class BleTimeOfUseModeActivity extends BaseActivity {

    /**
     * Intent extra key of the period.
     */
    private static final String WORK_DAYS = "work_days";
    /**
     * DAY_IDS[d] is the check box of day d, 0 Monday to 6 Sunday, matching BleWorkDays.isDay.
     */
    private static final int[] DAY_IDS = {R.id.cb_day_0, R.id.cb_day_1, R.id.cb_day_2,
            R.id.cb_day_3, R.id.cb_day_4, R.id.cb_day_5, R.id.cb_day_6};

    private BleWorkDays workDays;
    private EditText etStartTime;
    private EditText etEndTime;
    private EditText etPower;

    /**
     * Opens the screen; initViews closes it at once if the extra is missing.
     */
    public static void launch(Context context, BleWorkDays workDays) {
        Intent intent = new Intent(context, BleTimeOfUseModeActivity.class);
        intent.putExtra(WORK_DAYS, workDays);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_time_of_use_mode_lib;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        workDays = (BleWorkDays) getIntent().getSerializableExtra(WORK_DAYS);
        // Without a period there is nothing to edit or return.
        if (workDays == null) {
            finish();
            return;
        }
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        // Type 1 titles a charge period; any other value a discharge period.
        tvTitle.setText(workDays.getType() == 1 ? R.string.local_charge_period : R.string.local_discharge_period);
        TextView tvEnd = findViewById(R.id.tv_end);
        tvEnd.setText(R.string.local_save);
        tvEnd.setVisibility(View.VISIBLE);
        tvEnd.setOnClickListener(v -> save());
        etStartTime = findViewById(R.id.et_start_time);
        etEndTime = findViewById(R.id.et_end_time);
        etPower = findViewById(R.id.et_power);
        etStartTime.setText(workDays.getStartTime());
        etEndTime.setText(workDays.getEndTime());
        etPower.setText(workDays.getPower());
        for (int d = 0; d < DAY_IDS.length; d++) {
            ((CheckBox) findViewById(DAY_IDS[d])).setChecked(workDays.isDay(d));
        }
    }

    private void save() {
        String start = etStartTime.getText().toString().trim();
        String end = etEndTime.getText().toString().trim();
        // Checked first, so a bad time is reported before a bad power.
        if (!isTime(start) || !isTime(end)) {
            ToastUtils.showShort(R.string.local_time_format_hh_mm);
            return;
        }
        String power = etPower.getText().toString().trim();
        // isDigitsOnly accepts an empty string, hence the separate empty check; signs and spaces
        // are refused, so 0 to 100 is the accepted range.
        if (TextUtils.isEmpty(power) || !TextUtils.isDigitsOnly(power) || isOverHundred(power)) {
            ToastUtils.showShort(R.string.local_setting_param_isover);
            return;
        }
        // Eight characters for the week byte, highest bit first; character 0 stays '0'.
        char[] weeks = "00000000".toCharArray();
        for (int d = 0; d < DAY_IDS.length; d++) {
            if (((CheckBox) findViewById(DAY_IDS[d])).isChecked()) {
                // Day d goes to character 7 - d, e.g. Monday (d 0) and Wednesday (d 2) give
                // "00000101".
                weeks[7 - d] = '1';
            }
        }
        // A period with no day is refused.
        if ("00000000".equals(new String(weeks))) {
            ToastUtils.showShort(R.string.local_must_choose_working_day);
            return;
        }
        workDays.setStartTime(start);
        workDays.setEndTime(end);
        workDays.setWeeks(weeks);
        // Parsing and printing drops leading zeros, e.g. "050" becomes "50"; the parse cannot fail
        // here since isOverHundred already parsed it.
        workDays.setPower(String.valueOf(Integer.parseInt(power)));
        // Posts the same object it received, now holding the edited values.
        EventBus.getDefault().post(workDays);
        finish();
    }

    /**
     * True when the digits give a value above 100, including values too large for an int.
     */
    private static boolean isOverHundred(String power) {
        try {
            // "100" gives false, "101" true.
            return Integer.parseInt(power) > 100;
        } catch (NumberFormatException e) {
            // Digits beyond int range, e.g. "99999999999", fail to parse and count as over.
            return true;
        }
    }

    /**
     * "hh:mm" of a day: hours 0 to 23, minutes 0 to 59.
     */
    private static boolean isTime(String text) {
        // One or two hour digits and exactly two minute digits over the whole string: "7:05"
        // passes, "07:5" does not.
        if (!text.matches("\\d{1,2}:\\d{2}")) {
            return false;
        }
        String[] parts = text.split(":");
        // The pattern guarantees both parts parse; "23:59" passes, "24:00" is refused.
        return Integer.parseInt(parts[0]) < 24 && Integer.parseInt(parts[1]) < 60;
    }
}
