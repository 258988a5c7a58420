package com.pelvenix.operation.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.imp.StorePlantChartPresenterImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.google.gson.internal.LinkedTreeMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Shows the energy chart for one plant, in day, month, year and total modes selected by tabs, and
 * implements IStorePlantChart.
 */
public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy;

    LineChartView chart1_line;
    ColumnChartView chart1_column;

    /**
     * Selected mode: 0 = day, 1 = month, 2 = year, 3 = total. The tab listener assigns these, and
     * the plus, minus, date and serial-number handlers branch on them.
     */
    private int subIndex_chart1 = 0;
    private StorePlantChartPresenterImp plantChartPresenterImp;
    private Plant_java plant;
    /**
     * Millisecond time of the period being shown. It starts at the moment the fragment is created,
     * so the first period shown is today.
     */
    private long chart1_time = System.currentTimeMillis();

    LinearLayout ll_date_chart1;
    TextView tv_date_chart1;
    TextView tv_unit_chart1;
    TextView tv_sum_chart1;

    TextView et_sn_code_chart1;

    TextView tv_date_day_chart1;
    TextView tv_date_month_chart1;
    TextView tv_date_year_chart1;
    TextView tv_date_total_chart1;

    ImageButton ibtn_date_sub_chart1;
    ImageButton ibtn_date_plus_chart1;

    TextView tv_chart1_no_data;

    ChartStoreColumnView view_chart_store_column;

    /**
     * One pair of maps per mode: _1 day, _2 month, _3 year, _4 total. Keys are serial numbers or
     * the header labels; a value is true when that entry is ticked. A map stays null until the
     * serial-number field is first tapped in its mode.
     */
    private Map<String, Boolean> sn_chart1_1_store, sn_chart1_1_grid;
    private Map<String, Boolean> sn_chart1_2_store, sn_chart1_2_grid;
    private Map<String, Boolean> sn_chart1_3_store, sn_chart1_3_grid;
    private Map<String, Boolean> sn_chart1_4_store, sn_chart1_4_grid;

    /**
     * Sets up the energy chart section: date navigation, date picker,
     * serial-number selection and the day, month, year and total tabs.
     */
    private void initEnergyChart(){
        ll_date_chart1 = (LinearLayout) llChartEnergy.findViewById(R.id.ll_date);
        ibtn_date_sub_chart1 = (ImageButton)llChartEnergy.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart1 = (ImageButton)llChartEnergy.findViewById(R.id.ibtn_date_plus);
        tv_chart1_no_data = (TextView)llChartEnergy.findViewById(R.id.tv_chart1_no_data);
        tv_date_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date);
        tv_unit_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_unit);
        tv_sum_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_sum);

        chart1_line = (LineChartView)llChartEnergy.findViewById(R.id.chart1_line);
        view_chart_store_column = (ChartStoreColumnView)llChartEnergy.findViewById(R.id.view_chart_store_column);
        LineChartHelper.initChart(chart1_line);
        // A zoomed chart must keep the finger for panning, so the ScrollView is told not to
        // intercept. At zoom level 1 the ScrollView still scrolls the page.
        chart1_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_line.getZoomLevel() != 1){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the chart's own handler.
                return false;
            }
        });

        chart1_column = (ColumnChartView)llChartEnergy.findViewById(R.id.chart1_column);
        ColumnChartHelper.initChart(chart1_column);
        // Same rule as the line chart: only a zoomed column chart blocks the ScrollView from
        // intercepting touches.
        chart1_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_column.getZoomLevel() != 1){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        et_sn_code_chart1 = (TextView)llChartEnergy.findViewById(R.id.et_sn_code);
        tv_date_day_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_day);
        tv_date_month_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_month);
        tv_date_year_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_year);
        tv_date_total_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_total);

        // Steps forward one day, month or year from the date shown. Parse errors are caught below,
        // and the date and chart then stay unchanged. Total mode (3) has no branch here; its date
        // row is hidden.
        ibtn_date_plus_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (subIndex_chart1 == 0){
                        // The text must match the day format written by Utils.getDayTime, because
                        // the step starts from the parsed text, not from chart1_time.
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long time = Utils.plusOneDay(date1.getTime());
                        // Parsing yields midnight of the shown day. Stepping from today gives
                        // tomorrow's midnight, which is later than now, so today is the last day
                        // that can be reached.
                        if (time > Calendar.getInstance().getTimeInMillis()){
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = time;
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        // Only ticked keys from the day maps go into the list, store map first and
                        // then grid map, in the maps' insertion order. A ticked header label is
                        // added like any serial number.
                        List<String> snList = null;

                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                // Values are unboxed here, so every map value must be non-null.
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_1_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // With no maps or nothing ticked, snList stays null and an empty code
                        // string is sent.
                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        // Turns List.toString output into a bare comma list, e.g. [SN1, SN2] ->
                        // "[SN1, SN2]" -> "SN1,SN2". Spaces or brackets inside a key are removed
                        // as well.
                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Day mode loads data through getStoreReadtimeData for the newly chosen
                        // day.
                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 1){
                        Date date1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // A "yyyy-MM" parse gives the first of the month at midnight. One month on
                        // from the current month lands after now, so that step is refused.
                        if (Utils.plusOneMonth(date1.getTime()) > Calendar.getInstance().getTimeInMillis()){
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = Utils.plusOneMonth(date1.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_2_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_2_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Month mode sends the text just written to tv_date_chart1, so setText
                        // must run before this call.
                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 2){
                        // A "yyyy" parse gives 1 January of that year. One year on from the
                        // current year is after now, so that step is refused.
                        Date date1 = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long time = Utils.plusOneYear(date1.getTime());
                        if (time > Calendar.getInstance().getTimeInMillis()){
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = time;
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_3_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getYearTime(chart1_time), "", currentSnCode, AppContext.language);
                    }
                }catch (Exception e){
                    // Parse failures and any error from building the request end here. Nothing is
                    // retried.
                    e.printStackTrace();
                }
            }
        });

        //以上是加号按钮，以下是减号按钮
        ibtn_date_sub_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one day, month or year. Unlike the plus button there is no lower
                // limit. As with plus, total mode has no branch.
                try{
                    if (subIndex_chart1 == 0){
                        // Starts from the shown text, so it must use the same day format that
                        // Utils.getDayTime writes.
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        chart1_time = Utils.subtractOneDay(date1.getTime());
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_1_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Same request as the plus button's day branch, built from the same day
                        // maps.
                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 1){
                        Date date1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        chart1_time = Utils.subtractOneMonth(date1.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_2_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_2_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Sends the month text that was just set, so the order of setText and this
                        // call matters.
                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 2){
                        Date date1 = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        chart1_time = Utils.subtractOneYear(date1.getTime());
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_3_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Year mode request for the year now held in chart1_time.
                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "" + Utils.getYearTime(chart1_time), "", currentSnCode, AppContext.language);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Tapping the date opens a picker only in day and month modes. In year and total modes a
        // tap does nothing.
        tv_date_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart1 == 0){
                    // The calendar is created when the dialog opens, so its hour and minute are
                    // those of the tap.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, month);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // These two sets write back the calendar's own hour and
                                    // minute, so only year, month and day change. Seconds are then
                                    // zeroed.
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    chart1_time = calendar.getTime().getTime();
                                    tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                                    List<String> snList = null;

                                    if (sn_chart1_1_store != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = (Boolean) entry.getValue();
                                            if (val) {
                                                if (snList == null)
                                                    snList = new ArrayList<>();
                                                snList.add(key);
                                            }
                                        }
                                    }
                                    if (sn_chart1_1_grid != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = (Boolean) entry.getValue();
                                            if (val) {
                                                if (snList == null)
                                                    snList = new ArrayList<>();
                                                snList.add(key);
                                            }
                                        }
                                    }

                                    String currentSnCode = "";
                                    if (snList != null){
                                        currentSnCode = snList.toString();
                                    }

                                    currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                                    // Sends the text just set from chart1_time, so it must follow
                                    // the setText above.
                                    plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(),
                                            "", currentSnCode, AppContext.language);
                                    // Shows the selection with " |" between codes, e.g. "SN1,SN2"
                                    // becomes "SN1 |SN2". Only the picker callbacks refresh this
                                    // field.
                                    String currentSnCodeShow = currentSnCode.replace(",", " |");
                                    et_sn_code_chart1.setText(currentSnCodeShow);
                                }
                            }, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // Capping the picker at now keeps future days out, the same rule the plus
                    // button applies.
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    datePickerDialog.show();
                }else if (subIndex_chart1 == 1){
                    // The month picker still returns a day. Only year and month feed chart1_time
                    // through Utils.getMonthTime.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, month);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    chart1_time = calendar.getTime().getTime();
                                    // The month text is written first because getStoreDayData
                                    // below reads it back from the view.
                                    tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                                    List<String> snList = null;

                                    if (sn_chart1_2_store != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = (Boolean) entry.getValue();
                                            if (val) {
                                                if (snList == null)
                                                    snList = new ArrayList<>();
                                                snList.add(key);
                                            }
                                        }
                                    }
                                    if (sn_chart1_2_grid != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = (Boolean) entry.getValue();
                                            if (val) {
                                                if (snList == null)
                                                    snList = new ArrayList<>();
                                                snList.add(key);
                                            }
                                        }
                                    }

                                    String currentSnCode = "";
                                    if (snList != null){
                                        currentSnCode = snList.toString();
                                    }

                                    currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                                    // Month data request, using the _2 maps for the month
                                    // selection.
                                    plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(),
                                            "", currentSnCode, AppContext.language);
                                    String currentSnCodeShow = currentSnCode.replace(",", " |");
                                    et_sn_code_chart1.setText(currentSnCodeShow);
                                }
                            }, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // Same cap as the day picker: no later month than the current one.
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    datePickerDialog.show();
                    // The child indices below follow the platform picker's internal layout. Any
                    // mismatch throws, which is caught here, and the full picker then stays
                    // visible.
                    try{
                        // On older platforms, hide the day field so only year and month can be picked
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                            // If no DatePicker is found in the dialog, nothing is hidden.
                            if (dp != null) {
                                ((ViewGroup)dp.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                                ((ViewGroup)((ViewGroup)dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens the multi-select dialog for the current mode. On the first tap in a mode it builds
        // that mode's store and grid maps, with every entry ticked.
        et_sn_code_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (subIndex_chart1){
                    case 0:
                        // Maps are built once per mode and then kept. Later selections persist,
                        // and later changes to the inverter list are not picked up.
                        if (sn_chart1_1_store == null){
                            // Gson's LinkedTreeMap iterates in insertion order, so the header
                            // label comes before the serial numbers.
                            sn_chart1_1_store = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            // Only the two detail activities supply an inverter list. The host
                            // must be one of them, because the list is used without a null check.
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            // The store header is added whenever any inverter exists, even if none
                            // has type "1". The map can then hold only the header.
                            if (!list.isEmpty()) {
                                sn_chart1_1_store.put(getString(R.string.inverter_store), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                // Type "1" devices go to the store map and type "0" devices to the
                                // grid map. Other types appear in neither map.
                                if (list.get(j).getType().equals("1")) {
                                    sn_chart1_1_store.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_1_grid == null){
                            sn_chart1_1_grid = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_1_grid.put(getString(R.string.inverter_grid), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("0")) {
                                    sn_chart1_1_grid.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        // Both maps are empty only when the inverter list is empty. In that case
                        // no dialog opens.
                        if (sn_chart1_1_store.size() == 0 && sn_chart1_1_grid.size() == 0)
                            return;

                        // The cached maps themselves are passed to the dialog. The tab and step
                        // handlers later read the selection from these same objects.
                        multiCheckboxDialog(sn_chart1_1_store, sn_chart1_1_grid);
                        break;
                    case 1:
                        if (sn_chart1_2_store == null){
                            sn_chart1_2_store = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_2_store.put(getString(R.string.inverter_store), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("1")) {
                                    sn_chart1_2_store.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_2_grid == null){
                            sn_chart1_2_grid = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_2_grid.put(getString(R.string.inverter_grid), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("0")) {
                                    sn_chart1_2_grid.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_2_store.size() == 0 && sn_chart1_2_grid.size() == 0)
                            return;

                        multiCheckboxDialog(sn_chart1_2_store, sn_chart1_2_grid);
                        break;
                    case 2:
                        if (sn_chart1_3_store == null){
                            sn_chart1_3_store = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_3_store.put(getString(R.string.inverter_store), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("1")) {
                                    sn_chart1_3_store.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_3_grid == null){
                            sn_chart1_3_grid = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_3_grid.put(getString(R.string.inverter_grid), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("0")) {
                                    sn_chart1_3_grid.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_3_store.size() == 0 && sn_chart1_3_grid.size() == 0)
                            return;

                        multiCheckboxDialog(sn_chart1_3_store, sn_chart1_3_grid);
                        break;
                    // Total mode gets its own maps even though no date step or picker uses them.
                    // Only the total tab request reads them.
                    case 3:
                        if (sn_chart1_4_store == null){
                            sn_chart1_4_store = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_4_store.put(getString(R.string.inverter_store), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("1")) {
                                    sn_chart1_4_store.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_4_grid == null){
                            sn_chart1_4_grid = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!list.isEmpty()) {
                                sn_chart1_4_grid.put(getString(R.string.inverter_grid), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                if (list.get(j).getType().equals("0")) {
                                    sn_chart1_4_grid.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        if (sn_chart1_4_store.size() == 0 && sn_chart1_4_grid.size() == 0)
                            return;

                        multiCheckboxDialog(sn_chart1_4_store, sn_chart1_4_grid);
                        break;
                }
            }
        });

        // Handles the four mode tabs. Each case sets subIndex_chart1, restyles the tabs, shows the
        // matching chart and date row, then requests data with that mode's selection.
        View.OnClickListener energyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared once for the whole switch. Every path runs exactly one case, so the
                // list never mixes selections from two modes.
                List<String> snList = null;
                switch (v.getId()){
                    case R.id.tv_date_day:
                        // Set first, because the plus, minus and date handlers rely on this index
                        // to pick the format and the maps.
                        subIndex_chart1 = 0;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        // Day mode is the only one that uses the line chart. The other three show
                        // the column chart.
                        chart1_line.setVisibility(View.VISIBLE);
                        chart1_column.setVisibility(View.GONE);
                        // Day shows the kWh unit; month, year and total show chart_tv_power_unit.
                        tv_unit_chart1.setText(R.string.chart_tv_kwh);

                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_1_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // Declared in this first case and only assigned in later ones, which share
                        // the switch's scope. Moving or removing this case would leave the others
                        // without a declaration.
                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                        break;
                    case R.id.tv_date_month:
                        subIndex_chart1 = 1;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        // The month text is set before the request because getStoreDayData reads
                        // it back from tv_date_chart1.
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_2_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_2_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                        break;
                    // Total mode hides the date row and sends no date; only the _4 selection goes
                    // with the request.
                    case R.id.tv_date_total:
                        subIndex_chart1 = 3;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        ll_date_chart1.setVisibility(View.GONE);
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_4_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_4_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getTotalData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "", currentSnCode, AppContext.language);
                        break;
                    // Year tab: shows the year of chart1_time and requests the year given by
                    // Utils.getCurrentMonthOrYear(1).
                    case R.id.tv_date_year:
                        subIndex_chart1 = 2;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }
                        if (sn_chart1_3_grid != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_grid.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = (Boolean) entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "" + Utils.getCurrentMonthOrYear(1), "", currentSnCode, AppContext.language);
                        break;
                }
            }
        };

        tv_date_day_chart1.setOnClickListener(energyListener);
        tv_date_month_chart1.setOnClickListener(energyListener);
        tv_date_year_chart1.setOnClickListener(energyListener);
        tv_date_total_chart1.setOnClickListener(energyListener);

        // Initial state matches day mode (subIndex_chart1 is 0): today's date and the kWh unit.
        tv_date_chart1.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart1.setText(R.string.chart_tv_kwh);
    }
}
