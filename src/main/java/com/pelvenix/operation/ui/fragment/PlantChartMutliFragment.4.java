package com.pelvenix.operation.ui.fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.imp.StorePlantChartPresenterImp;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.OnCheckedChangedListener;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.CheckboxListDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * 图表对比
 */

public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison;

    private Plant_java plant;
    private StorePlantChartPresenterImp plantChartPresenterImp;
    /**
     * Sent to every comparison request as a decimal string, for example 0 becomes "0".
     */
    private int powerType = 0;

    @OnClick({R.id.tv_electricity, R.id.tv_efficiency, R.id.tv_energy_compare, R.id.iv_plant_picture})
    public void onClick(View v) {
        // Page indices 0 to 2 follow the tab order electricity, efficiency, energy compare.
        switch (v.getId()) {
            case R.id.tv_electricity:
                changePage(0);
                break;
            case R.id.tv_efficiency:
                changePage(1);
                break;
            case R.id.tv_energy_compare:
                changePage(2);
                break;
            case R.id.iv_plant_picture:
                // An empty string is passed when the plant has no picture, so launch never
                // receives null for it.
                PlantImageActivity.launch(getActivity(),plant.getPlantuid(),TextUtils.isEmpty(plant.getProjectpic())?"":plant.getProjectpic());
                break;

        }

    }

    LinearLayout ll_year_chart3;

    ColumnChartView chart3_column;
    ChartColumnView view_chart3_column;
    TextView tv_chart3_no_data;
    private Map<String, Boolean> years_chart3_1;
    private Map<String, Boolean> years_chart3_2;
    private Map<String, Boolean> years_chart3_3;

    TextView tv_date_month_chart3;
    TextView tv_date_quarter_chart3;
    TextView tv_date_year_chart3;

    TextView tv_unit_chart3;
    TextView et_year_chart3;
    /**
     * Selected granularity for the comparison chart: 4 = month, 5 = quarter, 6 = year. It starts
     * on month, and both the year dialog and its result handler branch on these exact values.
     */
    private int subIndex_chart3 = 4;
    /**
     * Set once when the fragment is created and never updated here, so the quarter years stay
     * fixed to that moment even if the screen stays open across a new year.
     */
    private long chart2_time = System.currentTimeMillis();

    /**
     * Looks up its views inside llChartComparison, so it must run after view binding. Until the
     * related maps are filled, the year dialog does nothing.
     */
    private void initComparisonChart() {

        ll_year_chart3 = (LinearLayout) llChartComparison.findViewById(R.id.ll_year_chart3);

        chart3_column = (ColumnChartView) llChartComparison.findViewById(R.id.chart3);
        ColumnChartHelper.initChart(chart3_column);
        chart3_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keep the scroll view from stealing gestures while the chart is zoomed
                if (chart3_column.getZoomLevel() != 1)
                    scrollView.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch unconsumed so the chart still pans and zooms;
                // this listener only stops the scroll view from intercepting while zoomed.
                return false;
            }
        });

        view_chart3_column = (ChartColumnView) llChartComparison.findViewById(R.id.view_chart3_column);

        tv_chart3_no_data = (TextView) llChartComparison.findViewById(R.id.tv_chart3_no_data);

        tv_date_month_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_year);

        tv_unit_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_unit);

        et_year_chart3 = (TextView) llChartComparison.findViewById(R.id.et_year);
        et_year_chart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keys and their checked flags are copied into parallel arrays in map iteration
                // order. The result handler relies on this same order to write the choices back.
                String[] years = null;
                boolean[] checks = null;
                int i = 0;
                int maxChecked = 3;
                switch (subIndex_chart3) {
                    case 4://月
                        // Before the year list for this mode has loaded, the map is null and the
                        // dialog does not open.
                        if (years_chart3_1 == null) return;
                        years = new String[years_chart3_1.size()];
                        checks = new boolean[years_chart3_1.size()];
                        for (Map.Entry<String, Boolean> year : years_chart3_1.entrySet()) {
                            years[i] = year.getKey();
                            checks[i] = year.getValue();
                            i++;
                        }
                        break;
                    case 5://季
                        if (years_chart3_2 == null) return;
                        years = new String[years_chart3_2.size()];
                        checks = new boolean[years_chart3_2.size()];
                        for (Map.Entry<String, Boolean> year : years_chart3_2.entrySet()) {
                            years[i] = year.getKey();
                            checks[i] = year.getValue();
                            i++;
                        }
                        break;
                    case 6://年
                        if (years_chart3_3 == null) return;
                        years = new String[years_chart3_3.size()];
                        checks = new boolean[years_chart3_3.size()];
                        for (Map.Entry<String, Boolean> year : years_chart3_3.entrySet()) {
                            years[i] = year.getKey();
                            checks[i] = year.getValue();
                            i++;
                        }
                        // Year mode has no selection limit. setMaxCheckedToast is called only in
                        // this mode, and it receives this unbounded value.
                        maxChecked = Integer.MAX_VALUE;
                        break;

                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setData(years, checks);
                if (subIndex_chart3 == 6)
                    listDialog.setMaxCheckedToast(getString(R.string.year_can_check_more_than), maxChecked);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] booleans) {
                        // The dialog is closed first. The map is then updated and the request sent
                        // for whichever mode is current when the result arrives.
                        listDialog.dismiss();
                        if (subIndex_chart3 == 4) {
                            // The dialog's data is the key array built above from this map's entry
                            // order, so index i in booleans maps back to the same key. Putting
                            // onto existing keys only updates flags and never adds entries.
                            for (int i = 0; i < booleans.length; i++) {
                                years_chart3_1.put(listDialog.getData()[i], booleans[i]);
                            }
                            // Here dataList is always a list, empty when nothing is checked. The
                            // tab handlers below pass null instead when nothing is checked or the
                            // map is still null, and they send AppContext.language where this path
                            // sends an empty string.
                            List<String> dataList = new ArrayList<>();

                            for (Map.Entry<String, Boolean> station : years_chart3_1.entrySet()) {
                                if (station.getValue()) dataList.add(station.getKey());
                            }
                            plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                    ,powerType+"","","","",dataList);
                        } else if (subIndex_chart3 == 5) {
                            for (int i = 0; i < booleans.length; i++) {
                                years_chart3_2.put(listDialog.getData()[i], booleans[i]);
                            }
                            List<String> dataList = new ArrayList<>();

                            for (Map.Entry<String, Boolean> station : years_chart3_2.entrySet()) {
                                if (station.getValue()) dataList.add(station.getKey());
                            }
                            // Quarter comparison always requests two years, the year of
                            // chart2_time and the one before it, sent as "year1,year2".
                            // Integer.valueOf throws if getYearTime returns a non-numeric string.
                            String year1=Utils.getYearTime(chart2_time);
                            String year2=Integer.valueOf(Utils.getYearTime(chart2_time))-1 +"";
                            plantChartPresenterImp.getQuarterData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                    ,powerType+"","",year1+","+year2,"",dataList);
                        } else if (subIndex_chart3 == 6) {
                            for (int i = 0; i < booleans.length; i++) {
                                years_chart3_3.put(listDialog.getData()[i], booleans[i]);
                            }
                            List<String> dataList = new ArrayList<>();

                            for (Map.Entry<String, Boolean> station : years_chart3_3.entrySet()) {
                                if (station.getValue()) dataList.add(station.getKey());
                            }
                            plantChartPresenterImp.getTotalData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                    ,powerType+"","","","",dataList);
                        }

                    }
                });
            }
        });

        tv_date_month_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_year);
        // One shared listener for the three granularity tabs. Each tab sets subIndex_chart3,
        // restyles all three tabs so exactly one is highlighted, and reloads data with the years
        // already checked for that mode.
        View.OnClickListener chart3ClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_date_month:
                        subIndex_chart3 = 4;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        List<String> dataList = null;
                        // dataList stays null unless at least one year is checked, so a null list
                        // means "no explicit selection" for the presenter.
                        if(years_chart3_1 !=null) {
                            for (Map.Entry<String, Boolean> station : years_chart3_1.entrySet()) {
                                if (station.getValue()) {
                                    if (dataList == null) dataList = new ArrayList<>();
                                    dataList.add(station.getKey());
                                }
                            }
                        }
                        plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                ,powerType+"","","",AppContext.language,dataList);
                        break;
                    case R.id.tv_date_quarter:
                        subIndex_chart3 = 5;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);

                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);
                        dataList = null;
                        if(years_chart3_2 !=null) {
                            for (Map.Entry<String, Boolean> station : years_chart3_2.entrySet()) {
                                if (station.getValue()) {
                                    if (dataList == null) dataList = new ArrayList<>();
                                    dataList.add(station.getKey());
                                }
                            }
                        }
                        String year1=Utils.getYearTime(chart2_time);
                        String year2=Integer.valueOf(Utils.getYearTime(chart2_time))-1 +"";
                        plantChartPresenterImp.getQuarterData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                ,powerType+"","",year1+","+year2,AppContext.language,dataList);
                        break;
                    case R.id.tv_date_year:
                        subIndex_chart3 = 6;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);

                        // Year mode hides view_chart3_column but keeps the year selector visible.
                        // Month and quarter show both.
                        view_chart3_column.setVisibility(View.GONE);
                        ll_year_chart3.setVisibility(View.VISIBLE);
                        dataList = null;
                        if(years_chart3_3 !=null) {
                            for (Map.Entry<String, Boolean> station : years_chart3_3.entrySet()) {
                                if (station.getValue()) {
                                    if (dataList == null) dataList = new ArrayList<>();
                                    dataList.add(station.getKey());
                                }
                            }
                        }
                        plantChartPresenterImp.getTotalData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                ,powerType+"","","",AppContext.language,dataList);
                        break;
                }
            }
        };
        tv_date_month_chart3.setOnClickListener(chart3ClickListener);
        tv_date_quarter_chart3.setOnClickListener(chart3ClickListener);
        tv_date_year_chart3.setOnClickListener(chart3ClickListener);
    }

}
