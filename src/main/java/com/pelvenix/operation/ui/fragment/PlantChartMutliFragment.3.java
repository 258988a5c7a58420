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
import com.pelvenix.operation.helper.OnCheckedChangedListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.CheckboxListDialog;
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
 * Shows the efficiency chart block in four modes: day, month, year and total. Each mode keeps its
 * own inverter selection, and the presenter is asked for data whenever the mode, date or selection
 * changes. Results come back through IStorePlantChart.
 */
public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency;
    LineChartView chart2_line;
    ColumnChartView chart2_column;
    TextView tv_date_chart2;
    TextView tv_date_day_chart2;
    TextView tv_date_month_chart2;
    TextView tv_date_year_chart2;
    TextView tv_date_total_chart2;
    TextView et_sn_code_chart2;
    ChartColumnView view_chart_column;
    ImageButton ibtn_date_sub_chart2;
    ImageButton ibtn_date_plus_chart2;
    LinearLayout ll_date_chart2;
    TextView tv_unit_chart2;
    TextView tv_chart2_no_data;
    /**
     * Chart mode: 0 is day, 1 is month, 2 is year, 3 is total. Every handler branches on this
     * value to choose the date pattern, the selection map and the presenter call, so all of them
     * must use the same numbering.
     */
    private int subIndex_chart2 = 0;
    //当前选择的时间
    private long chart2_time = System.currentTimeMillis();
    private StorePlantChartPresenterImp plantChartPresenterImp;
    private int powerType = 0;  //所有的查询都要用的电站类型
    private Plant_java plant;
    /**
     * One selection map per mode: _1 for day, _2 for month, _3 for year, _4 for total. Each stays
     * null until the inverter dialog is first opened in that mode. Keys are serials in insertion
     * order, with the "all" label first whenever there is at least one inverter.
     */
    private Map<String, Boolean> sn_chart2_1;
    private Map<String, Boolean> sn_chart2_2;
    private Map<String, Boolean> sn_chart2_3;
    private Map<String, Boolean> sn_chart2_4;

    /**
     * 初始化效率图
     */
    private void initEfficiencyChart() {
        ll_date_chart2 = (LinearLayout) llChartEfficiency.findViewById(R.id.ll_date);
        ibtn_date_sub_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_plus);
        tv_chart2_no_data = (TextView) llChartEfficiency.findViewById(R.id.tv_chart2_no_data);
        tv_date_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date);
        tv_unit_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_unit);
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

        chart2_line = (LineChartView) llChartEfficiency.findViewById(R.id.chart2_line);
        LineChartHelper.initChart(chart2_line);
        chart2_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the chart is zoomed in, the scroll view is stopped from taking over the
                // drag so the chart can pan. At zoom level 1 the parent still scrolls vertically.
                // Returning false lets the chart handle the event as usual.
                if (chart2_line.getZoomLevel() != 1) {
                    //这里调用父类的方法 true 设置禁止父类拦截
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        chart2_column = (ColumnChartView) llChartEfficiency.findViewById(R.id.chart2_column);
        ColumnChartHelper.initChart(chart2_column);
        chart2_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule as the line chart: block the parent from intercepting only while
                // zoomed, and never consume the event here.
                if (chart2_column.getZoomLevel() != 1) {
                    //这里调用父类的方法 true 设置禁止父类拦截
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        view_chart_column = (ChartColumnView) llChartEfficiency.findViewById(R.id.view_chart_column);

        et_sn_code_chart2 = (TextView) llChartEfficiency.findViewById(R.id.et_sn_code);
        tv_date_day_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_day);
        tv_date_month_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_month);
        tv_date_year_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_year);
        tv_date_total_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_total);

        //设置前进后退按钮监听
        ibtn_date_plus_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward step. The displayed text is parsed with the pattern of the current mode.
                // The formatter used to write it must produce that same pattern, or parse throws
                // into the catch below. Nothing has been assigned yet at that point, so the state
                // stays unchanged.
                try {
                    //根据不同时间自动增加时间
                    if (subIndex_chart2 == 0) {
                        //查当前选择的时间，+1天
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        //不能超过当前时间
                        long nextTime = Utils.plusOneDay(time);
                        // The parsed text has no time part, so the value starts at midnight.
                        // Stepping from yesterday gives today's midnight, which is past and
                        // allowed. Stepping from today gives tomorrow's midnight, which is
                        // refused. The month and year branches work the same way: the current
                        // month or year can be reached, but the next one cannot.
                        if (nextTime > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // Assigned only after the check, so a refused step leaves both chart2_time
                        // and the text unchanged.
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getDayTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        // A null map means the dialog was never opened in this mode. In that case
                        // snList stays null, snCodes is empty, and null is passed on as the list.
                        // Otherwise every checked key is taken in map order, including the "all"
                        // label when it is checked.
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        // Turns the list's toString into a comma list. For example, [A1, B2]
                        // becomes "A1,B2". A null list gives "".
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        // Day mode requests real-time data. The presenter receives both the joined
                        // string and the list itself.
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 1) {
                        //查当前选择的时间，+1月
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        //不能超过当前时间
                        long nextTime = Utils.plusOneMonth(time);
                        if (nextTime > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getMonthTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        // Month mode uses getkWhkWpData_Day with an empty user uid. The same
                        // mode-to-call mapping is repeated in the back button, the picker, the
                        // dialog and the tab handlers.
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 2) {
                        //查当前选择的时间，+1年
                        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        //不能超过当前时间
                        long nextTime = Utils.plusOneYear(time);
                        if (nextTime > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getYearTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        // Year mode uses getkWhkWpData_Month and passes an empty language.
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, "", snList);
                    }
                } catch (Exception e) {

                    // Catches parse failures on the displayed text as well as anything thrown
                    // while building the request.
                    e.printStackTrace();
                }
            }
        });

        ibtn_date_sub_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backward step. It parses the same way as the forward step but has no lower
                // limit, so any earlier period can be reached.
                try {
                    //根据不同时间自动减少时间
                    if (subIndex_chart2 == 0) {
                        //查当前选择的时间，-1天
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        long nextTime = Utils.subtractOneDay(time);
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getDayTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 1) {
                        //查当前选择的时间，-1月
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        long nextTime = Utils.subtractOneMonth(time);
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getMonthTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 2) {
                        //查当前选择的时间，-1年
                        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        long nextTime = Utils.subtractOneYear(time);
                        chart2_time = nextTime;
                        tv_date_chart2.setText(Utils.getYearTime(nextTime));
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, "", snList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Opens a date picker only in day and month modes. In year and total modes a tap on the
        // date does nothing.
        tv_date_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开日历
                if (subIndex_chart2 == 0) {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The calendar was created when the dialog opened, and only its date
                            // fields are replaced. The hour and minute calls write back the values
                            // already held, and seconds are zeroed. The stored time therefore
                            // carries the clock time, unlike the arrow steps.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);
                            chart2_time = calendar.getTime().getTime();
                            tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                            //收集选中的序列号
                            List<String> snList = null;
                            if (sn_chart2_1 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean checked = entry.getValue();
                                    if (checked) {
                                        if (snList == null) {
                                            snList = new ArrayList<>();
                                        }
                                        snList.add(sn);
                                    }
                                }
                            }
                            String snCodes = (snList == null ? "" : snList.toString())
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);

                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //对日期进行限定
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    // The upper bound is taken when the dialog opens, so future days cannot be
                    // picked.
                    datePickerDialog.show();
                } else if (subIndex_chart2 == 1) {
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Month mode still applies the picked day to the calendar, but the
                            // text only shows the year and month.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);
                            chart2_time = calendar.getTime().getTime();
                            tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                            //收集选中的序列号
                            List<String> snList = null;
                            if (sn_chart2_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean checked = entry.getValue();
                                    if (checked) {
                                        if (snList == null) {
                                            snList = new ArrayList<>();
                                        }
                                        snList.add(sn);
                                    }
                                }
                            }
                            String snCodes = (snList == null ? "" : snList.toString())
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);

                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //对日期进行限定
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

                    datePickerDialog.show();
                    try {

                        // On API 20 and below, two child views of the picker are hidden by fixed
                        // index positions. This depends on the old picker layout, so it runs
                        // inside try. A different layout then only prints a stack trace, and the
                        // dialog stays as it is.
                        if (Build.VERSION.SDK_INT <= 20) {
                            DatePicker datePicker = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                            if (datePicker != null) {
                                //旧版日期选择器隐藏部分字段
                                ((ViewGroup) datePicker.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                                ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        et_sn_code_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No limit on checked items in day mode. The other modes lower it below, and each
                // value matches how many serials start checked in that mode.
                int maxCheckedCount = Integer.MAX_VALUE;
                if (subIndex_chart2 == 0) {
                    // The map is built only on the first open, from the host activity's inverter
                    // list. Later opens reuse the stored flags even if that list has changed.
                    if (sn_chart2_1 == null) {
                        sn_chart2_1 = new LinkedTreeMap<>();
                        List<Inverter> snList = null;
                        if (mContext instanceof PlantStoreDetailActivity) {
                            snList = ((PlantStoreDetailActivity) mContext).getInverterList();
                        } else if (mContext instanceof PlantGridDetailActivity) {
                            snList = ((PlantGridDetailActivity) mContext).getInverterList();
                        }
                        if (!snList.isEmpty()) {
                            // Inserted before any serial, so "all" is index 0 in the dialog. It is
                            // added only when at least one inverter exists.
                            sn_chart2_1.put(getString(R.string.search_plant_tv_all), true);
                        }
                        int checkNum = snList.size();
                        for (int i = 0; i < checkNum; i++) {
                            String sn = snList.get(i).getDeviceSN();
                            // Day mode starts with every serial checked. Duplicate serials
                            // collapse into one entry, and the later one's flag wins.
                            sn_chart2_1.put(sn, true);

                        }
                        // With no inverters the map stays empty, and this first click returns
                        // without showing the dialog.
                        if (sn_chart2_1.size() == 0) {
                            return;
                        }
                    }
                } else if (subIndex_chart2 == 1) {
                    if (sn_chart2_2 == null) {
                        sn_chart2_2 = new LinkedTreeMap<>();
                        List<Inverter> snList = null;
                        if (mContext instanceof PlantStoreDetailActivity) {
                            snList = ((PlantStoreDetailActivity) mContext).getInverterList();
                        } else if (mContext instanceof PlantGridDetailActivity) {
                            snList = ((PlantGridDetailActivity) mContext).getInverterList();
                        }
                        if (!snList.isEmpty()) {
                            sn_chart2_2.put(getString(R.string.search_plant_tv_all), true);
                        }
                        int checkNum = snList.size();
                        for (int i = 0; i < checkNum; i++) {
                            String sn = snList.get(i).getDeviceSN();
                            // Only the first six serials start checked. For example, 8 inverters
                            // give "all" plus 8 entries: six checked and two not. This matches the
                            // limit of 6 set below.
                            sn_chart2_2.put(sn, i < 6);
                        }
                        if (sn_chart2_2.size() == 0) {
                            return;
                        }
                    }
                    // Month and year allow at most six checked items in the dialog.
                    maxCheckedCount = 6;
                } else if (subIndex_chart2 == 2) {
                    if (sn_chart2_3 == null) {
                        sn_chart2_3 = new LinkedTreeMap<>();
                        List<Inverter> snList = null;
                        if (mContext instanceof PlantStoreDetailActivity) {
                            snList = ((PlantStoreDetailActivity) mContext).getInverterList();
                        } else if (mContext instanceof PlantGridDetailActivity) {
                            snList = ((PlantGridDetailActivity) mContext).getInverterList();
                        }
                        if (!snList.isEmpty()) {
                            sn_chart2_3.put(getString(R.string.search_plant_tv_all), true);
                        }
                        int checkNum = snList.size();
                        for (int i = 0; i < checkNum; i++) {
                            String sn = snList.get(i).getDeviceSN();
                            sn_chart2_3.put(sn, i < 6);
                        }
                        if (sn_chart2_3.size() == 0) {
                            return;
                        }
                    }
                    maxCheckedCount = 6;
                } else if (subIndex_chart2 == 3) {
                    if (sn_chart2_4 == null) {
                        sn_chart2_4 = new LinkedTreeMap<>();
                        List<Inverter> snList = null;
                        if (mContext instanceof PlantStoreDetailActivity) {
                            snList = ((PlantStoreDetailActivity) mContext).getInverterList();
                        } else if (mContext instanceof PlantGridDetailActivity) {
                            snList = ((PlantGridDetailActivity) mContext).getInverterList();
                        }
                        if (!snList.isEmpty()) {
                            sn_chart2_4.put(getString(R.string.search_plant_tv_all), true);
                        }
                        int checkNum = snList.size();
                        for (int i = 0; i < checkNum; i++) {
                            String sn = snList.get(i).getDeviceSN();
                            // Total mode starts with the first ten serials checked and allows ten.
                            sn_chart2_4.put(sn, i < 10);
                        }
                        if (sn_chart2_4.size() == 0) {
                            return;
                        }
                    }
                    maxCheckedCount = 10;
                }

                // The arrays are filled in map iteration order, so dialog index i is the i-th map
                // entry. The dialog callback relies on this when it writes the flags back by
                // index.
                String[] snArray = null;
                boolean[] checkedArray = null;
                if (subIndex_chart2 == 0) {
                    snArray = new String[sn_chart2_1.size()];
                    checkedArray = new boolean[sn_chart2_1.size()];
                    int i = 0;
                    for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                        snArray[i] = entry.getKey();
                        checkedArray[i] = entry.getValue();
                        i++;
                    }
                } else if (subIndex_chart2 == 1) {
                    snArray = new String[sn_chart2_2.size()];
                    checkedArray = new boolean[sn_chart2_2.size()];
                    int i = 0;
                    for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                        snArray[i] = entry.getKey();
                        checkedArray[i] = entry.getValue();
                        i++;
                    }
                } else if (subIndex_chart2 == 2) {
                    snArray = new String[sn_chart2_3.size()];
                    checkedArray = new boolean[sn_chart2_3.size()];
                    int i = 0;
                    for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                        snArray[i] = entry.getKey();
                        checkedArray[i] = entry.getValue();
                        i++;
                    }
                } else if (subIndex_chart2 == 3) {
                    snArray = new String[sn_chart2_4.size()];
                    checkedArray = new boolean[sn_chart2_4.size()];
                    int i = 0;
                    for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                        snArray[i] = entry.getKey();
                        checkedArray[i] = entry.getValue();
                        i++;
                    }
                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(snArray, checkedArray);
                // Hands the dialog its limit and the toast text to show when the user goes over
                // it.
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), maxCheckedCount);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // At least one item must be checked. Otherwise a toast is shown and the
                        // dialog stays open with its state unsaved.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        if (subIndex_chart2 == 0) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                // Writes the flags back under the same keys. Since every key
                                // already exists, the insertion order and dialog indexes do not
                                // move.
                                sn_chart2_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            //跳过第一项"全部"
                            boolean isAll = true;
                            // Only the day branch skips the first entry, which is the "all" label
                            // when inverters exist. The other branches, and the arrow and tab
                            // handlers, keep "all" in the list whenever it is checked.
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    snList.add(entry.getKey());
                                }
                            }
                            String snCodes = snList.toString()
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 1) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                sn_chart2_2.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    snList.add(entry.getKey());
                                }
                            }
                            String snCodes = snList.toString()
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 2) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                sn_chart2_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    snList.add(entry.getKey());
                                }
                            }
                            String snCodes = snList.toString()
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                    plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 3) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                sn_chart2_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    snList.add(entry.getKey());
                                }
                            }
                            // Total mode sends only the list, with no date and no joined string.
                            plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(),
                                    plant.getPlantuid(), powerType + "", "", "", AppContext.language, snList);
                        }
                    }
                });
            }

        });
        // Switching tabs sets the mode, restyles the four tabs and rewrites the date from
        // chart2_time, so the chosen moment carries over between modes. It then requests data
        // using that mode's stored selection, or an empty one if the dialog was never opened.
        View.OnClickListener dateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_date_day:
                        subIndex_chart2 = 0;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        //切换选中样式
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);

                        ll_date_chart2.setVisibility(View.VISIBLE);
                        //更新日期
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        // Day mode uses the line chart and the other modes use the column chart.
                        // Exactly one of the two is visible at a time.
                        chart2_line.setVisibility(View.VISIBLE);
                        chart2_column.setVisibility(View.GONE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
                        //收集选中的序列号
                        List<String> snList = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList == null) {
                                        snList = new ArrayList<>();
                                    }
                                    snList.add(sn);
                                }
                            }
                        }
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        break;
                    case R.id.tv_date_month:
                        subIndex_chart2 = 1;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        //切换选中样式
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);

                        ll_date_chart2.setVisibility(View.VISIBLE);
                        //更新日期
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);
                        //收集选中的序列号
                        List<String> snList1 = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList1 == null) {
                                        snList1 = new ArrayList<>();
                                    }
                                    snList1.add(sn);
                                }
                            }
                        }
                        String snCodes1 = (snList1 == null ? "" : snList1.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                "0", tv_date_chart2.getText().toString(), "", snCodes1, AppContext.language, snList1);
                        break;
                    case R.id.tv_date_year:
                        subIndex_chart2 = 2;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        //切换选中样式
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);

                        ll_date_chart2.setVisibility(View.VISIBLE);
                        //更新日期
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);
                        //收集选中的序列号
                        List<String> snList2 = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList2 == null) {
                                        snList2 = new ArrayList<>();
                                    }
                                    snList2.add(sn);
                                }
                            }
                        }
                        String snCodes2 = (snList2 == null ? "" : snList2.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes2, "", snList2);
                        break;
                    case R.id.tv_date_total:
                        subIndex_chart2 = 3;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        //切换选中样式
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);

                        // Total has no date, so the date row is hidden and no date text is sent.
                        ll_date_chart2.setVisibility(View.GONE);

                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);
                        //收集选中的序列号
                        List<String> snList3 = null;
                        if (sn_chart2_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                String sn = entry.getKey();
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    if (snList3 == null) {
                                        snList3 = new ArrayList<>();
                                    }
                                    snList3.add(sn);
                                }
                            }
                        }
                        // Total mode passes only the list. There is no joined serial string for
                        // this call.
                        plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", "", "", "", snList3);
                        break;
                    default:
                        break;
                }
            }
        };
        tv_date_day_chart2.setOnClickListener(dateListener);
        tv_date_month_chart2.setOnClickListener(dateListener);
        tv_date_year_chart2.setOnClickListener(dateListener);
        tv_date_total_chart2.setOnClickListener(dateListener);
        // Starts on today in day format, to match subIndex_chart2 starting at 0. chart2_time is
        // set separately when the fragment is created.
        tv_date_chart2.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
    }

}
