/*
 * Shows two chart panels. Each has a date label and day/month buttons that switch between a line
 * chart in day mode and a column chart in month mode. Both labels start at today's date. Tapping a
 * label opens a date picker capped at today; the picked date is stored in currentTime and shown in
 * that panel's current format. The panel's mode in dateType1 or dateType2 decides both the label
 * format and, on older platforms, whether the picker's fields are trimmed. The back icon finishes
 * the screen.
 */
package com.pelvenix.operation.ui.operation_device;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.base.BaseActivity;
import com.pelvenix.operation.utils.Utils;

import java.util.Calendar;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class OpDeviceNearPlantChartActivity extends BaseActivity {


    @BindView(R.id.iv_action_1)
    ImageView ivAction1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_month1)
    TextView tvMonth1;
    @BindView(R.id.chart1_bar)
    ColumnChartView chart1Bar;
    @BindView(R.id.chart1_line)
    LineChartView chart1Line;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_month2)
    TextView tvMonth2;
    @BindView(R.id.chart2_bar)
    ColumnChartView chart2Bar;
    @BindView(R.id.chart2_line)
    LineChartView chart2Line;

    /**
     * Starts the screen with no extras, because it reads no input.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, OpDeviceNearPlantChartActivity.class));
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        ivAction1.setImageResource(R.drawable.ic_back);
        // currentTime is a field initializer, so it is already set to the instance's creation time
        // when this override runs, and both labels show that day.
        tvDate1.setText(Utils.getDayTime(currentTime));
        tvDate2.setText(Utils.getDayTime(currentTime));
    }

    /**
     * Shared by both panels; a date picked in either one overwrites it.
     */
    private long currentTime = System.currentTimeMillis();

    @OnClick({R.id.iv_action_1, R.id.tv_day1, R.id.tv_month1, R.id.tv_date1, R.id.tv_day2, R.id.tv_month2, R.id.tv_date2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_action_1:
                finish();
                break;
            case R.id.tv_day1:
                // Only the mode and chart visibility change here; the label keeps its text until a
                // date is next picked, and the new format applies from then.
                dateType1 = day;
                chartView(chart1Line, View.VISIBLE, chart1Bar, View.GONE);
                break;
            case R.id.tv_month1:
                dateType1 = month;
                chartView(chart1Line, View.GONE, chart1Bar, View.VISIBLE);
                break;
            case R.id.tv_date1:
                // Index 0 selects panel 1's mode and label inside showDatePicker; any other index
                // selects panel 2.
                showDatePicker(0);

                break;
            case R.id.tv_day2:
                dateType2 = day;
                chartView(chart2Line, View.VISIBLE, chart2Bar, View.GONE);
                break;
            case R.id.tv_month2:
                dateType2 = month;
                chartView(chart2Line, View.GONE, chart2Bar, View.VISIBLE);

                break;
            case R.id.tv_date2:
                showDatePicker(1);
                break;
        }

    }

    /**
     * Compile-time constants, so they can serve as switch case labels in showDatePicker.
     */
    private static final int day = 0;
    private static final int month = 1;
    private int dateType1 = day;
    private int dateType2 = day;

    /**
     * The first view gets the first visibility and the second view the second; day mode passes
     * VISIBLE, GONE to show the line chart and hide the column chart.
     */
    private void chartView(LineChartView chart1Line, int visible, ColumnChartView chart1Bar, int gone) {
        chart1Line.setVisibility(visible);
        chart1Bar.setVisibility(gone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_op_device_near_plant_chart;
    }


    private void showDatePicker(int index) {
        // The picker always opens on today, not on the date picked before.
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.DateTimePicker,
                (view, year, monthOfYear, dayOfMonth) -> {
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, monthOfYear);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Hour and minute keep the time of day at which the picker was opened, and
                    // seconds are zeroed; opening it at 14:37:52 gives 14:37:00 on the chosen day.
                    c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                    c.set(Calendar.SECOND, 0);
                    long millis = c.getTime().getTime();
                    currentTime = millis;
                    // The label shows the new date in the mode its panel is in at the moment of
                    // picking.
                    if (index == 0) {
                        switch (dateType1) {

                            case day:
                                tvDate1.setText(Utils.getDayTime(millis));
                                break;
                            case month:
                                tvDate1.setText(Utils.getMonthTime(millis));
                                break;
                        }
                    } else {
                        switch (dateType2) {

                            case day:
                                tvDate2.setText(Utils.getDayTime(millis));
                                break;
                            case month:
                                tvDate2.setText(Utils.getMonthTime(millis));
                                break;
                        }
                    }


                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DAY_OF_MONTH));
        // The maximum is now, so future days cannot be selected.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        // Shown before the tweak below so that the picker's child views exist when it searches for
        // them.
        dialog.show();
        try {
            // on pre-Lollipop pickers in month mode, hide two of the inner picker fields
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH
                    && (index == 0 ? dateType1 : dateType2) == month) {
                final ViewGroup mContainer = (ViewGroup) dialog.getWindow().getDecorView();
                DatePicker mDatePicker = findDatePicker(mContainer);
                if (mDatePicker != null) {
                    // The child indices depend on the platform's internal picker layout; a
                    // mismatch throws ClassCastException or NullPointerException, which the catch
                    // absorbs and leaves the picker unchanged.
                    View datePicker_day = ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(1);
                    datePicker_day.setVisibility(View.GONE);
                    View datePicker_day2 = ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
                    datePicker_day2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // A failure is only logged, and the dialog stays usable with every field visible.
            e.printStackTrace();
        }


    }

    /**
     * Searches depth-first in child order and returns the first DatePicker found; returns null for
     * a null group or when there is none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (null != group) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (null != result)
                        return result;
                }
            }
        }
        return null;
    }
}
