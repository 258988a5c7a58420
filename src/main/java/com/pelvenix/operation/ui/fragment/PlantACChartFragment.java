/*
 * Shows one plant's header details and three switchable chart panels: energy totals (chart1),
 * efficiency (chart2) and period comparison (chart3). It is the view side of
 * StorePlantChartPresenterImp. initView builds the presenter, loads the plant and wires each
 * panel's tabs, date arrows, date pickers and inverter or year pickers, then initData sends one
 * request per panel. Each user action updates that panel's tab index, date label or selection map
 * and calls a presenter method. Results come back through the IStorePlantChart callbacks: Start
 * methods clear a legend and show the shared progress dialog, success methods draw the chart and
 * legend, and failures or empty results show the panel's no-data text. Shared state lives in
 * fields: tab indexes, per-chart times in milliseconds, and per-tab selection maps whose insertion
 * order sets both dialog rows and request parameters.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api_json.Impview.IStorePlantChart;
import com.pelvenix.operation.api_json.Response.GetMutliDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetMutliYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreMonthDataResponse;
import com.pelvenix.operation.api_json.Response.GetStorePlantDayDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreTotailDataResponse;
import com.pelvenix.operation.api_json.Response.GetStoreYearDataResponse;
import com.pelvenix.operation.api_json.Response.GetkWhkWpData_DayResponse;
import com.pelvenix.operation.api_json.imp.StorePlantChartPresenterImp;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_DayViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpData_YearViewModel;
import com.pelvenix.operation.api_json.viewmodel.GetkWhkWpReadtimeDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantDayDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantMonthDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.MutliPlantYearDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantTotailDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StoreQuarterComparisonViewModel;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.pelvenix.operation.helper.OnCheckedChangedListener2;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantAcDetailActivity;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.pelvenix.operation.widget.CheckboxList2Dialog;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.norverio.connection.widget.DarkProgressDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every IStorePlantChart callback. Only the AC, operation and compare variants have
 * bodies; the store and plain variants are empty. mContext is inherited from BaseFragment, and
 * initView overrides the base class's setup hook.
 */
public class PlantACChartFragment extends BaseFragment implements IStorePlantChart {

    /**
     * Tab indexes. Values 0 to 3 are shared by chart1 and chart2 (day, month, year, total). Values
     * 4 to 6 are chart3's month, quarter and year comparison tabs, so a chart3 index never matches
     * a chart1 or chart2 branch.
     */
    private static final int INDEX_DAY = 0;
    private static final int INDEX_MONTH = 1;
    private static final int INDEX_YEAR = 2;
    private static final int INDEX_TOTAL = 3;
    private static final int INDEX_MONTH2 = 4;
    private static final int INDEX_QUARTER2 = 5;
    private static final int INDEX_YEAR2 = 6;

    /**
     * One progress dialog shared by all three panels. Every Start callback shows it only if it is
     * hidden, and every result callback dismisses it only if it is showing. Overlapping requests
     * therefore reuse a single dialog, and the first result to arrive hides it even while other
     * requests are still pending.
     */
    private DarkProgressDialog darkProgressDialog;

    /**
     * Plant shown on this screen. initView reads it from the activity intent or from saved state,
     * both under the key PLANT. initData and every request dereference it, so it must be non-null
     * before initData runs.
     */
    private Plant_java plant;
    /**
     * Feeds the two-column dialog in showSnCheckBox. SNs of inverters whose type is "1" go into
     * sn_chart and all other SNs into sn_chart2, and each map begins with its group label key.
     */
    private Map<String, Boolean> sn_chart;
    /**
     * Inverter selections for chart1's day, month, year and total tabs, built lazily the first
     * time the dialog opens on each tab. The localized All label is inserted first, then each
     * device SN. Gson's LinkedTreeMap iterates in insertion order, and the skip-first loops in the
     * dialog callback depend on that to leave out the label.
     */
    private Map<String, Boolean> sn_chart1_1, sn_chart1_2, sn_chart1_3, sn_chart1_4;
    /**
     * Chart2's per-tab counterparts of the chart1 maps. The day map starts with every SN checked,
     * month and year start with the first six checked, and total with the first ten.
     */
    private Map<String, Boolean> sn_chart2, sn_chart2_1, sn_chart2_2, sn_chart2_3, sn_chart2_4;
    /**
     * Year selections for chart3's month, quarter and year comparison tabs. Each stays null until
     * the matching Compare_operation callback first succeeds, and until then the year dialog does
     * not open for that tab.
     */
    private Map<String, Boolean> years_chart3_1, years_chart3_2, years_chart3_3;

    /**
     * Current tab of each panel. Every arrow, picker, dialog and tab handler branches on these
     * values, so they must be updated before the handler builds its request.
     */
    private int subIndex_chart1 = 0, subIndex_chart2 = 0, subIndex_chart3 = INDEX_MONTH2;//此处编辑更改默认显示

    /**
     * Epoch milliseconds of the moment each chart shows; both start at now. Tab switches format
     * the label from these values, so the day, month and year labels of one chart stay on the same
     * moment. chart2_time also supplies the year for chart3's quarter requests.
     */
    private long chart1_time = System.currentTimeMillis(), chart2_time = System.currentTimeMillis();

    /**
     * Numeric plant type sent as a string with every request; initData derives it from
     * plant.getType().
     */
    private int powerType = 0;

    /**
     * Header views bound by ButterKnife from the fragment layout; initData fills them from the
     * plant.
     */
    @BindView(R.id.iv_plant_picture)
    ImageView ivPlantPicture;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Parent scroller. The chart touch listeners stop it from intercepting gestures while a chart
     * is zoomed.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The three header tabs. Clicks reach onClick, which passes 0, 1 or 2 to changePage.
     */
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency;
    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare;

    /**
     * Containers of the three chart panels. The panels reuse child ids such as R.id.tv_date,
     * R.id.ll_date and R.id.et_sn_code, so each init method calls findViewById on its own
     * container rather than on the whole view.
     */
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy;
    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency;
    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison;
    @BindView(R.id.ll_chart_pv_count)
    LinearLayout ll_chart_pv_count;
    /**
     * Totals row written by seteStoreGenation from chart1 results. It is zeroed whenever a chart1
     * result is empty or fails.
     */
    @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power;
    @BindView(R.id.tv_chart_total_load)
    TextView tv_chart_total_load;
    @BindView(R.id.tv_chart_total_buy)
    TextView tv_chart_total_buy;
    @BindView(R.id.tv_chart_total_sell)
    TextView tv_chart_total_sell;

    /**
     * The views below repeat ids across panels, so they are looked up per container in the init
     * methods instead of being bound by ButterKnife.
     */
    LinearLayout ll_date_chart1, ll_date_chart2, ll_year_chart3;

    ImageButton ibtn_date_sub_chart1, ibtn_date_plus_chart1, ibtn_date_sub_chart2, ibtn_date_plus_chart2;
    /**
     * No-data text of each panel. It is shown by the failure callbacks and hidden again on the
     * next successful draw.
     */
    TextView tv_chart1_no_data, tv_chart2_no_data, tv_chart3_no_data;
    TextView tv_date_chart1, tv_date_chart2;
    TextView tv_unit_chart1, tv_unit_chart2, tv_unit_chart3;
    TextView tv_sum_chart1;
    /**
     * Chart3 controls: the year picker label and the three comparison tab labels.
     */
    TextView et_year_chart3, tv_date_month_chart3, tv_date_quarter_chart3, tv_date_year_chart3;
    TextView tv_date_day_chart1, tv_date_month_chart1, tv_date_year_chart1, tv_date_total_chart1, tv_date_day_chart2, tv_date_month_chart2, tv_date_year_chart2, tv_date_total_chart2;
    /**
     * Tapping these labels opens the inverter dialog for chart1 or chart2. After a chart1 choice,
     * the chart1 label shows the chosen SNs.
     */
    TextView et_sn_code_chart1, et_sn_code_chart2;

    /**
     * Day tabs draw on line charts and the other tabs on column charts. Chart3 has only a column
     * chart.
     */
    LineChartView chart1_line, chart2_line;
    ColumnChartView chart1_column, chart2_column, chart3_column;
    /**
     * Legends: view_chart_column for chart2, view_chart3_column for chart3,
     * view_chart_store_column for chart1. Each is cleared in its Start callback, and success
     * callbacks append to it.
     */
    ChartColumnView view_chart_column, view_chart3_column;
    ChartStoreColumnView view_chart_store_column;

    /**
     * Created in initView before any listener is wired or any request is sent, because every
     * handler calls into it.
     */
    private StorePlantChartPresenterImp plantChartPresenterImp;

    /**
     * Layout that holds the header, the three panel containers and the totals row.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_chart;
    }


    /**
     * Registers for events before any view exists and keeps the instance across configuration
     * changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onPlantImageUpdated receives
        // UploadPlantImageEvent between the two calls.
        EventBus.getDefault().register(this);
        // A retained fragment keeps its fields, including selection maps, tab indexes and chart
        // times, when the activity is recreated after a configuration change.
        setRetainInstance(true);
    }

    /**
     * Setup entry point. Creates the presenter, restores or reads the plant, creates the progress
     * dialog, wires the three panels and then loads data. The order matters because later steps
     * use views and values set by earlier ones.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter gets this fragment as its callback target. It must exist before the init
        // methods register listeners that call it.
        plantChartPresenterImp = new StorePlantChartPresenterImp(mContext, this);

        // On a fresh start the plant comes from the hosting activity's intent. After a restore it
        // comes from the bundle written in onSaveInstanceState under the same key.
        if (savedInstanceState == null) {
            plant = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else {
            plant = (Plant_java) savedInstanceState.getSerializable("PLANT");
        }
        // Created before initData, so the callbacks triggered by its first requests find a dialog
        // to show or dismiss.
        darkProgressDialog = new DarkProgressDialog(getActivity());
        // initEnergyChart and initEfficiencyChart write today into tv_date_chart1 and
        // tv_date_chart2. initData reads tv_date_chart2 for its first efficiency request, so all
        // three init calls must run before initData.
        initEnergyChart();
        initEfficiencyChart();
        initComparisonChart();
        initData();

    }

    /**
     * Maps the plant type to powerType, sends each panel's first request, and fills the header:
     * picture, capacity, owner, status icon, creation date and address.
     */
    private void initData() {
        // Default for types that match no case below. Type "1" gives 2, "2" gives 0, and "3" or
        // any other string gives 3.
        powerType = 3;
        switch (plant.getType()) {
            case "1":
                powerType = 2;
                break;
            case "2":
                powerType = 0;
                break;
            case "3":
                powerType = 3;
                break;

        }
        // Made visible for every plant before any result arrives.
        ll_chart_pv_count.setVisibility(View.VISIBLE);
        // First chart1 request, for today, matching the initial INDEX_DAY tab. Both trailing
        // arguments are empty.
        plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getNowDateShort(), "", "");
        // First chart2 request. It uses the label initEfficiencyChart set and passes a null
        // selection list, because sn_chart2_1 is created only when the inverter dialog first
        // opens.
        plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", "", null);//效率图表
        // Chart3 starts on month comparison, matching subIndex_chart3's initial INDEX_MONTH2. A
        // null year list is passed because years_chart3_1 is built only from this request's own
        // response.
        plantChartPresenterImp.getYearData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", null);//同比图表

        // Uses AppContext.filePath when the plant has no picture URL. The placeholder covers both
        // loading time and load errors, and the picture fades in.
        String filePath = AppContext.filePath;
        Glide.with(mContext)
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : filePath)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivPlantPicture);

        // Capacity text needs a non-empty value above zero. An empty, zero or negative value shows
        // N/A.
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(String.valueOf(plant.getSystemPower())) > 0) {
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant.getSystemPower())));
        } else {
            tvCapacity.setText("N/A");
        }

        // A null or empty owner shows N/A.
        tv_plant_owner.setText(plant.getOwner() != null && !plant.getOwner().isEmpty() ? plant.getOwner() : "N/A");

        // Running state maps in two steps, string to index and then index to icon: "1" gives the
        // online icon, "2" the alarm icon, "3" the offline icon. A null state becomes an empty
        // string first, because switching on a null String throws. Unmatched states leave index at
        // -1 and the icon unchanged.
        int index = -1;
        switch (plant.getRunningState() == null ? "" : plant.getRunningState()) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case 1:
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }
        // Keeps only the text before the first space; a value "D T" shows "D". A null or empty
        // value shows nothing.
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr()) ? "" : plant.getCreateDateStr().split(" ")[0]);
        // Utils.getFormatAddress combines country, city and street into one display line.
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getCity(), plant.getAddress()));

    }

    /**
     * Runs on the main thread because of the subscription mode, so Glide can load straight into
     * the view. Replaces the header picture with the image carried by the upload event, using the
     * same placeholder and cross-fade as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent event) {
        Glide.with(mContext)
                .load(event.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivPlantPicture);
    }


    /*图表代码*/
    private void initEnergyChart() {

        // Looks up chart1's views inside llChartEnergy, then wires the plus and minus arrows, the
        // date label, the inverter label and the four tabs. The day tab draws on chart1_line;
        // month, year and total draw on chart1_column.
        ll_date_chart1 = (LinearLayout) llChartEnergy.findViewById(R.id.ll_date);
        ibtn_date_sub_chart1 = (ImageButton) llChartEnergy.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart1 = (ImageButton) llChartEnergy.findViewById(R.id.ibtn_date_plus);
        tv_chart1_no_data = (TextView) llChartEnergy.findViewById(R.id.tv_chart1_no_data);
        tv_date_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date);
        tv_unit_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_unit);
        tv_sum_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_sum);
        // view_chart_store_column is the legend filled by the chart1 success callbacks.
        chart1_line = (LineChartView) llChartEnergy.findViewById(R.id.chart1_line);
        view_chart_store_column = (ChartStoreColumnView) llChartEnergy.findViewById(R.id.view_chart_store_column);
        // LineChartHelper applies the shared line chart setup; ColumnChartHelper does the same for
        // the column chart below.
        LineChartHelper.initChart(chart1_line);
        // While the chart is zoomed (level other than 1), the ScrollView is told not to intercept,
        // so a drag pans the chart. Returning false still lets the chart handle the touch. At zoom
        // level 1 the ScrollView scrolls as usual.
        chart1_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (chart1_line.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        chart1_column = (ColumnChartView) llChartEnergy.findViewById(R.id.chart1_column);
        ColumnChartHelper.initChart(chart1_column);
        // Same zoom-aware touch handling for the column chart.
        chart1_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (chart1_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Tab labels and the inverter label of chart1's panel, all found inside llChartEnergy.
        et_sn_code_chart1 = (TextView) llChartEnergy.findViewById(R.id.et_sn_code);
        tv_date_day_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_day);
        tv_date_month_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_month);
        tv_date_year_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_year);
        tv_date_total_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_total);

        // Moves chart1 one period forward on the current tab. The label is parsed with that tab's
        // pattern, shifted by Utils, and refused with a toast if the result is after now; a
        // refused step changes neither the label nor chart1_time. The total tab has no branch, so
        // the button does nothing there.
        ibtn_date_plus_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (subIndex_chart1 == INDEX_DAY) {
                        // The step starts from the displayed label, not from chart1_time. A label
                        // that does not match yyyy-MM-dd throws ParseException, which the catch
                        // below absorbs, so nothing changes.
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long plusOneDay = Utils.plusOneDay(date.getTime());
                        // On today's label the next day is later than the current instant, so the
                        // toast appears and no request is sent.
                        if (plusOneDay > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // chart1_time takes the parsed value plus one day. Parsing drops the time
                        // of day, so this is midnight of the new day.
                        chart1_time = plusOneDay;
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // Requests the new day, formatted from chart1_time, with both trailing
                        // arguments empty.
                        plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getDayTime(chart1_time), "", "");

                    } else if (subIndex_chart1 == INDEX_MONTH) {
                        // Month labels use yyyy-MM. Parsing one gives the first day of that month
                        // at midnight, and plusOneMonth steps from there.
                        Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // From the current month the next month's first day is after now, so the
                        // step is refused.
                        if (Utils.plusOneMonth(date.getTime()) > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // chart1_time now holds the first day of the new month, so switching to
                        // the day tab afterwards shows that first day.
                        chart1_time = Utils.plusOneMonth(date.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // The month request reads the label just written instead of reformatting
                        // chart1_time.
                        plantChartPresenterImp.getACMonthData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", "");
                    } else if (subIndex_chart1 == INDEX_YEAR) {
                        // Year labels parse to the first day of that year, so stepping past the
                        // current year is refused by the check below.
                        Date date = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long plusOneYear = Utils.plusOneYear(date.getTime());
                        if (plusOneYear > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = plusOneYear;
                        // The label is rewritten from chart1_time, and the request below formats
                        // the same value.
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // On the year tab, the plus button moves the label forward and requests
                        // that year's data.
                        plantChartPresenterImp.getACYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getYearTime(chart1_time), "", "");
                    }
                } catch (Exception e) {
                    // Any parse or request error is only logged; the label and chart stay as they
                    // were.
                    e.printStackTrace();
                }
            }
        });


        // Moves chart1 one period back on the current tab. There is no lower bound here.
        // Unparsable labels are absorbed by the catch, and the total tab has no branch.
        ibtn_date_sub_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (subIndex_chart1 == INDEX_DAY) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // The parsed label has no time of day, so subtractOneDay starts from
                        // midnight of the labelled day.
                        chart1_time = Utils.subtractOneDay(date.getTime());
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // The day request formats chart1_time again, so it matches the label
                        // written just above.
                        plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getDayTime(chart1_time), "", "");
                    } else if (subIndex_chart1 == INDEX_MONTH) {
                        Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // Steps back from the first day of the labelled month. The label is
                        // rewritten with getMonthTime before the request reads it.
                        chart1_time = Utils.subtractOneMonth(date.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        plantChartPresenterImp.getACMonthData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", "");
                    } else if (subIndex_chart1 == INDEX_YEAR) {
                        Date date = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // Steps one year back from the first day of the labelled year.
                        chart1_time = Utils.subtractOneYear(date.getTime());
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // The year string is formatted from chart1_time, which matches the new
                        // label.
                        plantChartPresenterImp.getACYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), "" + Utils.getYearTime(chart1_time), "", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens a date picker on the day and month tabs only; on the year and total tabs tapping
        // the label does nothing. The picker opens on today, not on the labelled date, and its
        // maximum is now, so future dates cannot be chosen.
        tv_date_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart1 == INDEX_DAY) {
                    // The same Calendar seeds the picker and then receives the choice. It starts
                    // at the current time.
                    final Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // Year, month and day come from the picker. Hour and minute stay as
                            // they were when the picker opened, and seconds are zeroed, so
                            // choosing a day at hh:mm:ss gives that day at hh:mm:00.
                            c.set(Calendar.YEAR, year);
                            c.set(Calendar.MONTH, month);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                            c.set(Calendar.SECOND, 0);
                            // The whole chosen moment is kept in chart1_time; only its display
                            // depends on the tab.
                            chart1_time = c.getTime().getTime();
                            tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                            List<String> listSelectInvertor = null;
                            if (sn_chart1_1 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                    String key = entry.getKey();
                                    Boolean value = entry.getValue();
                                    if (value) {
                                        if (listSelectInvertor == null)
                                            listSelectInvertor = new ArrayList<>();
                                        listSelectInvertor.add(key);
                                    }
                                }
                            }
                            // The request reads the label just formatted from chart1_time.
                            plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", "");
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                } else if (subIndex_chart1 == INDEX_MONTH) {
                    // The month tab reuses the full date picker and keeps only the month of the
                    // chosen day in the label.
                    final Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            c.set(Calendar.YEAR, year);
                            c.set(Calendar.MONTH, month);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                            c.set(Calendar.SECOND, 0);
                            chart1_time = c.getTime().getTime();
                            // getMonthTime drops the day from the label, but chart1_time keeps it,
                            // so a later switch to the day tab shows the chosen day.
                            tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                            List<String> listSelectInvertor = null;
                            if (sn_chart1_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                    String key = entry.getKey();
                                    Boolean value = entry.getValue();
                                    if (value) {
                                        if (listSelectInvertor == null)
                                            listSelectInvertor = new ArrayList<>();
                                        listSelectInvertor.add(key);
                                    }
                                }
                            }
                            // Requests the month shown by the new yyyy-MM label.
                            plantChartPresenterImp.getACMonthData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", "");
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                    // On API levels up to KITKAT_WATCH the day field is hidden by reaching into
                    // the picker's child views by position. The nested indexes depend on that
                    // platform's picker layout. A cast or index error is caught and only logged,
                    // so the picker then stays complete.
                    try {
                        // hide the day column on older pickers
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            // findDatePicker searches the whole dialog view tree, because the
                            // picker's depth inside the dialog is not fixed here.
                            DatePicker dp = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());
                            if (dp != null) {
                                ((ViewGroup) dp.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Builds or reuses the current tab's selection map and shows it in a checkbox dialog. The
        // inverter list comes from whichever of the three detail activities hosts the fragment.
        // With an empty list a toast is shown and no dialog opens.
        et_sn_code_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<Inverter> mData = null;
                if (mContext instanceof PlantStoreDetailActivity) {
                    mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantGridDetailActivity) {
                    mData = ((PlantGridDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantAcDetailActivity) {
                    mData = ((PlantAcDetailActivity) mContext).getInverterList();
                }
                // With an empty list this returns before any map is created, so the next tap
                // checks the list again.
                if (mData.isEmpty()) {
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }

                Map<String, Boolean> map;
                String[] items = null;
                boolean[] checkedItems = null;
                // Chart1 passes Integer.MAX_VALUE as the checked limit on every tab.
                int maxChecked = Integer.MAX_VALUE;
                int i = 0;
                // Each case creates its tab's map once: the All label first, then every device SN,
                // all checked. Later opens reuse the map, so choices persist per tab while the
                // fragment lives.
                switch (subIndex_chart1) {
                    case INDEX_DAY:
                        if (sn_chart1_1 == null) {
                            // Insertion order is the dialog's row order: All, then the SNs in the
                            // host's list order. A repeated SN keeps its first position and shares
                            // one row.
                            sn_chart1_1 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart1_1.put(getString(R.string.search_plant_tv_all), true);
                            }

                            for (int j = 0; j < mData.size(); j++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart1_1.put(sn, true);
                            }
                            if (sn_chart1_1.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart1_1;
                        // Both arrays are sized from the map and filled in its iteration order, so
                        // index i of items and checkedItems names the same row. The dialog
                        // callback relies on this when it writes results back by index.
                        items = new String[map.size()];
                        checkedItems = new boolean[map.size()];


                        for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        break;
                    case INDEX_MONTH:
                        // The month map is built the same way as the day map, all rows checked;
                        // the month, year and total tabs keep separate maps.
                        if (sn_chart1_2 == null) {
                            sn_chart1_2 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart1_2.put(getString(R.string.search_plant_tv_all), true);
                            }

                            for (int j = 0; j < mData.size(); j++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart1_2.put(sn, true);
                            }
                            if (sn_chart1_2.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart1_2;
                        items = new String[map.size()];
                        checkedItems = new boolean[map.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }

                        break;
                    case INDEX_YEAR:
                        // The year map follows the same pattern.
                        if (sn_chart1_3 == null) {
                            sn_chart1_3 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart1_3.put(getString(R.string.search_plant_tv_all), true);
                            }

                            for (int j = 0; j < mData.size(); j++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart1_3.put(sn, true);
                            }
                            if (sn_chart1_3.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart1_3;
                        items = new String[map.size()];
                        checkedItems = new boolean[map.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }

                        break;
                    case INDEX_TOTAL:
                        // The total map follows the same pattern.
                        if (sn_chart1_4 == null) {
                            sn_chart1_4 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart1_4.put(getString(R.string.search_plant_tv_all), true);
                            }

                            for (int j = 0; j < mData.size(); j++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart1_4.put(sn, true);
                            }
                            if (sn_chart1_4.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart1_4;
                        items = new String[map.size()];
                        checkedItems = new boolean[map.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }

                        break;
                }

                // The dialog is shown first and then given its title, rows, ticks, select-all row
                // and limit text.
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(items, checkedItems);
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), maxChecked);
                // Results come back as one boolean per row, in the order of listDialog.getData().
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // When Utils.isArraysContainsItem reports no tick, a toast asks for a
                        // selection and the dialog stays open. Otherwise it closes before the
                        // request.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        if (checkedItems.length == 0) {
                            return;
                        }

                        // Every branch writes the ticks back, collects the ticked SNs, requests
                        // the tab's data with the comma-joined SNs, and shows the same SNs in the
                        // inverter label.
                        if (subIndex_chart1 == INDEX_DAY) {
                            // Writes ticks back by row name. put on an existing key replaces the
                            // value and keeps the row's position, so the map order never changes.
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            // listLength only marks the first entry. That entry is the All label,
                            // so it is skipped and only real SNs are collected.
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            // List.toString gives "[A, B]". Removing spaces and brackets gives
                            // "A,B", which is sent as the last argument. Spaces inside an SN are
                            // removed as well.
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", sn);
                            // The inverter label shows the same SNs separated by " |", so "A,B"
                            // becomes "A |B".
                            sn = sn.replace(",", " |");
                            et_sn_code_chart1.setText(sn);
                        } else if (subIndex_chart1 == INDEX_MONTH) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_2.put(listDialog.getData()[i], checkedItems[i]);
                            }

                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }

                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // The month tab sends the yyyy-MM label and the SN string.
                            plantChartPresenterImp.getACMonthData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", sn);
                            sn = sn.replace(",", " |");
                            et_sn_code_chart1.setText(sn);
                        } else if (subIndex_chart1 == INDEX_YEAR) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // The year tab sends the yyyy label and the SN string.
                            plantChartPresenterImp.getACYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", sn);
                            sn = sn.replace(",", " |");
                            et_sn_code_chart1.setText(sn);
                        } else if (subIndex_chart1 == INDEX_TOTAL) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // The total tab has no date; only the SN string is sent.
                            plantChartPresenterImp.getACTotalData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), "", sn);

                            sn = sn.replace(",", " |");
                            et_sn_code_chart1.setText(sn);
                        }
                    }

                });
            }
        });
        // Switches chart1's tab. It highlights the tapped tab (white text on an accent background)
        // and resets the other three, shows or hides the date row, picks the line chart for day or
        // the column chart otherwise, sets the unit, rewrites the label from chart1_time, and
        // requests that tab's data.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> listSelectInvertor = null;
                switch (v.getId()) {

                    case R.id.tv_date_day:
                        // The index is set before the request so that later arrow and picker
                        // clicks use the new tab.
                        subIndex_chart1 = INDEX_DAY;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        // The outer tabs keep their rounded left or right backgrounds; only the
                        // fill changes with selection.
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        // The label is rebuilt from chart1_time, so the day tab shows the moment
                        // last reached on any tab.
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        chart1_line.setVisibility(View.VISIBLE);
                        chart1_column.setVisibility(View.GONE);
                        // chart_tv_kwh on the day tab; the other tabs use chart_tv_power_unit.
                        tv_unit_chart1.setText(R.string.chart_tv_kwh);//日显示kWh

                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // Day request for the date now in the label, with both trailing arguments
                        // empty.
                        plantChartPresenterImp.getACReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getDayTime(chart1_time), "", "");

                        break;
                    case R.id.tv_date_month:
                        subIndex_chart1 = INDEX_MONTH;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        // The month label is formatted from the same chart1_time.
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // Requests the month in the new label.
                        plantChartPresenterImp.getACMonthData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", "");

                        break;
                    case R.id.tv_date_year:
                        subIndex_chart1 = INDEX_YEAR;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        // The year label is formatted from chart1_time.
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // The year tab requests the year shown in the label set just above.
                        plantChartPresenterImp.getACYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), Utils.getYearTime(chart1_time), "", "");

                        break;
                    case R.id.tv_date_total:
                        subIndex_chart1 = INDEX_TOTAL;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // Total has no date, so the date row is hidden and the label keeps its
                        // previous text.
                        ll_date_chart1.setVisibility(View.GONE);
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // Total request without a date.
                        plantChartPresenterImp.getACTotalData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(), "", "");
                        break;
                }
            }
        };
        // One listener serves all four tabs and dispatches on the view id, which is the same id in
        // every panel.
        tv_date_day_chart1.setOnClickListener(onClickListener);
        tv_date_month_chart1.setOnClickListener(onClickListener);
        tv_date_year_chart1.setOnClickListener(onClickListener);
        tv_date_total_chart1.setOnClickListener(onClickListener);
        // The first label is today. chart1_time also starts at now, so both agree before any
        // click.
        tv_date_chart1.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart1.setText(R.string.chart_tv_kwh);//日显示kWh
    }

    /**
     * Same structure as initEnergyChart, for chart2. Requests also carry the selection list and
     * the comma-joined SN string. Routing: day to getkWhkWpReadtimeData_operation, month to
     * getkWhkWpData_Day_operation, year to getkWhkWpData_Month_operation, total to
     * getkWhkWpData_Year_operation. Month, year and total selections start with a limited number
     * of SNs checked.
     */
    private void initEfficiencyChart() {

        ll_date_chart2 = (LinearLayout) llChartEfficiency.findViewById(R.id.ll_date);
        ibtn_date_sub_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_plus);
        tv_chart2_no_data = (TextView) llChartEfficiency.findViewById(R.id.tv_chart2_no_data);
        tv_date_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date);
        tv_unit_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_unit);
        // Day unit; the month, year and total tabs switch to chart_tv_efficiency_unit.
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

        chart2_line = (LineChartView) llChartEfficiency.findViewById(R.id.chart2_line);

        LineChartHelper.initChart(chart2_line);
        // Same zoom-aware touch handling as chart1.
        chart2_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (chart2_line.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        chart2_column = (ColumnChartView) llChartEfficiency.findViewById(R.id.chart2_column);
        ColumnChartHelper.initChart(chart2_column);
        chart2_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (chart2_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Legend for chart2, filled by the efficiency success callbacks with one entry per SN.
        view_chart_column = (ChartColumnView) llChartEfficiency.findViewById(R.id.view_chart_column);
        et_sn_code_chart2 = (TextView) llChartEfficiency.findViewById(R.id.et_sn_code);
        tv_date_day_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_day);
        tv_date_month_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_month);
        tv_date_year_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_year);
        tv_date_total_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_total);


        // Moves chart2 one period forward, with the same parse, step and now-check as chart1's
        // plus button. Here the current tab's selection is sent with the request. The total tab
        // has no branch.
        ibtn_date_plus_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (subIndex_chart2 == INDEX_DAY) {
                        // A label that does not parse throws into the catch below, leaving chart2
                        // unchanged.
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        long plusOneDay = Utils.plusOneDay(date.getTime());
                        if (plusOneDay > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // Because chart3's quarter request takes its year from chart2_time, moving
                        // this chart across a year boundary also changes the years compared there.
                        chart2_time = plusOneDay;
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        // This loop collects every checked key without skipping the first one, so
                        // a ticked All label goes into both the list and the string. A null map
                        // gives a null list and an empty string.
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // A null list becomes an empty string; otherwise "[A, B]" becomes "A,B".
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    } else if (subIndex_chart2 == INDEX_MONTH) {
                        Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        long plusOneMonth = Utils.plusOneMonth(date.getTime());
                        if (plusOneMonth > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // chart2_time becomes the first day of the new month, taken from the
                        // parsed label.
                        chart2_time = plusOneMonth;
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        // The month tab goes through getkWhkWpData_Day_operation with an empty
                        // first argument, the yyyy-MM label, the SN string and the list.
                        plantChartPresenterImp.getkWhkWpData_Day_operation("", plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    } else if (subIndex_chart2 == INDEX_YEAR) {
                        Date date = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        long plusOneYear = Utils.plusOneYear(date.getTime());
                        if (plusOneYear > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // The year step is refused with a toast once it would pass now.
                        chart2_time = plusOneYear;
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        // The year tab goes through getkWhkWpData_Month_operation with the yyyy
                        // label.
                        plantChartPresenterImp.getkWhkWpData_Month_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Moves chart2 one period back with no lower bound. It uses the same per-tab routing as
        // the plus button, and parse errors are absorbed by the catch.
        ibtn_date_sub_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (subIndex_chart2 == INDEX_DAY) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        // The parsed label has no time of day, so the new chart2_time is midnight
                        // of the previous day.
                        chart2_time = Utils.subtractOneDay(date.getTime());
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // Same conversion as the plus button: null gives an empty string, "[A, B]"
                        // gives "A,B".
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    } else if (subIndex_chart2 == INDEX_MONTH) {
                        Date date = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        // Steps back from the first day of the labelled month.
                        chart2_time = Utils.subtractOneMonth(date.getTime());
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpData_Day_operation("", plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    } else if (subIndex_chart2 == INDEX_YEAR) {
                        Date date = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart2.getText().toString());
                        // Steps back one year from the first day of the labelled year.
                        chart2_time = Utils.subtractOneYear(date.getTime());
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));
                        List<String> listSelectInvertor = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpData_Month_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Date picker for chart2's day and month tabs only, bounded by now and opening on today.
        // The chosen day is kept in chart2_time even when the label shows only the month.
        tv_date_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart2 == INDEX_DAY) {
                    final Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // Picker values replace year, month and day. The time of day stays at
                            // the moment the picker opened, and seconds are zeroed.
                            c.set(Calendar.YEAR, year);
                            c.set(Calendar.MONTH, month);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                            c.set(Calendar.SECOND, 0);
                            chart2_time = c.getTime().getTime();
                            tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                            List<String> listSelectInvertor = null;
                            if (sn_chart2_1 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                    String key = entry.getKey();
                                    Boolean value = entry.getValue();
                                    if (value) {
                                        if (listSelectInvertor == null)
                                            listSelectInvertor = new ArrayList<>();
                                        listSelectInvertor.add(key);
                                    }
                                }
                            }
                            String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                            // The request reads the new label together with the stored day
                            // selection.
                            plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                } else if (subIndex_chart2 == INDEX_MONTH) {
                    final Calendar c = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            c.set(Calendar.YEAR, year);
                            c.set(Calendar.MONTH, month);
                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                            c.set(Calendar.SECOND, 0);
                            chart2_time = c.getTime().getTime();
                            // The label drops the chosen day, but chart2_time keeps it for later
                            // day-tab switches and for chart3's quarter year.
                            tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                            List<String> listSelectInvertor = null;
                            if (sn_chart2_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                    String key = entry.getKey();
                                    Boolean value = entry.getValue();
                                    if (value) {
                                        if (listSelectInvertor == null)
                                            listSelectInvertor = new ArrayList<>();
                                        listSelectInvertor.add(key);
                                    }
                                }
                            }
                            String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                            // Month requests go through getkWhkWpData_Day_operation, like the
                            // arrows.
                            plantChartPresenterImp.getkWhkWpData_Day_operation("", plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                    // Same positional hiding of the day field on older API levels as in chart1's
                    // month picker; failures are only logged.
                    try {
                        // hide the day column on older pickers
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            DatePicker dp = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());
                            if (dp != null) {
                                ((ViewGroup) dp.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Opens the inverter dialog for chart2's current tab. As in chart1, each tab's map is
        // built once. Day starts with every SN checked, month and year with the first six, and
        // total with the first ten, and maxChecked is set to match.
        et_sn_code_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Inverter> mData = null;
                if (mContext instanceof PlantStoreDetailActivity) {
                    mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantGridDetailActivity) {
                    mData = ((PlantGridDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantAcDetailActivity) {
                    mData = ((PlantAcDetailActivity) mContext).getInverterList();
                }
                // An empty inverter list shows a toast and opens no dialog.
                if (mData.isEmpty()) {
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }

                Map<String, Boolean> map;
                String[] items = null;
                boolean[] checkedItems = null;
                int i = 0;
                int maxChecked = Integer.MAX_VALUE;
                switch (subIndex_chart2) {
                    case INDEX_DAY:
                        // The day map starts with All and every SN checked, and keeps the
                        // Integer.MAX_VALUE limit.
                        if (sn_chart2_1 == null) {
                            sn_chart2_1 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart2_1.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int j = 0; j < mData.size(); j++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart2_1.put(sn, true);
                            }
                            if (sn_chart2_1.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart2_1;
                        // Both arrays follow the map's iteration order, so row i in the dialog
                        // maps back to the same key.
                        items = new String[sn_chart2_1.size()];
                        checkedItems = new boolean[sn_chart2_1.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        break;
                    case INDEX_MONTH:
                        if (sn_chart2_2 == null) {
                            sn_chart2_2 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart2_2.put(getString(R.string.search_plant_tv_all), true);
                            }

                            // j walks the inverter list and k counts alongside it. With eight SNs
                            // the first six are inserted checked and the last two unchecked; the
                            // All label is always checked.
                            for (int j = 0, k = 0; j < mData.size(); j++, k++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart2_2.put(sn, k < 6);
                            }
                            if (sn_chart2_2.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart2_2;
                        items = new String[sn_chart2_2.size()];
                        checkedItems = new boolean[sn_chart2_2.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        // The limit given to setMaxCheckedToast below.
                        maxChecked = 6;
                        break;
                    case INDEX_YEAR:
                        if (sn_chart2_3 == null) {
                            sn_chart2_3 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart2_3.put(getString(R.string.search_plant_tv_all), true);
                            }

                            // The year map uses the same first-six rule as the month map.
                            for (int j = 0, k = 0; j < mData.size(); j++, k++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart2_3.put(sn, k < 6);
                            }
                            if (sn_chart2_3.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart2_3;
                        items = new String[sn_chart2_3.size()];
                        checkedItems = new boolean[sn_chart2_3.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        // The year tab shares the limit of six.
                        maxChecked = 6;
                        break;
                    case INDEX_TOTAL:
                        if (sn_chart2_4 == null) {
                            sn_chart2_4 = new LinkedTreeMap<>();
                            if (mContext instanceof PlantStoreDetailActivity) {
                                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                mData = ((PlantGridDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantAcDetailActivity) {
                                mData = ((PlantAcDetailActivity) mContext).getInverterList();
                            }
                            if (!mData.isEmpty()) {
                                sn_chart2_4.put(getString(R.string.search_plant_tv_all), true);
                            }
                            // The total map checks the first ten SNs; with twelve, the last two
                            // start unchecked.
                            for (int j = 0, k = 0; j < mData.size(); j++, k++) {
                                String sn = mData.get(j).getDeviceSN();
                                sn_chart2_4.put(sn, k < 10);
                            }
                            if (sn_chart2_4.size() == 0) {
                                return;
                            }
                        }
                        map = sn_chart2_4;
                        items = new String[sn_chart2_4.size()];
                        checkedItems = new boolean[sn_chart2_4.size()];
                        for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        // The total tab allows ten ticks.
                        maxChecked = 10;
                        break;
                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(items, checkedItems);
                // The limit text is paired with maxChecked: 6 for month and year, 10 for total,
                // Integer.MAX_VALUE for day.
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), maxChecked);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {

                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // With nothing ticked, a toast is shown and the dialog stays open.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        // Each branch writes the ticks back by row name, collects the ticked SNs
                        // while skipping the All label, and requests the tab again with the SN
                        // string and the list. et_sn_code_chart2 keeps its text.
                        if (subIndex_chart2 == INDEX_DAY) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            // The first entry is the All label inserted when the map was built, so
                            // it is skipped.
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            // "[A, B]" becomes "A,B" for the request.
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");


                            plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);
                        } else if (subIndex_chart2 == INDEX_MONTH) {
                            // Month ticks go into sn_chart2_2, then the request goes through
                            // getkWhkWpData_Day_operation with the month label.
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_2.put(listDialog.getData()[i], checkedItems[i]);
                            }

                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");


                            plantChartPresenterImp.getkWhkWpData_Day_operation("", plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);
                        } else if (subIndex_chart2 == INDEX_YEAR) {
                            // Year ticks go into sn_chart2_3, then the request goes through
                            // getkWhkWpData_Month_operation with the year label.
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            String sn = listSelectInvertor.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");


                            plantChartPresenterImp.getkWhkWpData_Month_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);
                        } else if (subIndex_chart2 == INDEX_TOTAL) {
                            // Total ticks go into sn_chart2_4.
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> listSelectInvertor = new ArrayList<>();
                            boolean listLength = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                if (listLength) {
                                    listLength = false;
                                    continue;
                                }
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }
                            // The total request has no date; the SN string argument is empty and
                            // only the list carries the selection.
                            plantChartPresenterImp.getkWhkWpData_Year_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);
                        }

                    }

                });

            }
        });
        // Switches chart2's tab with the same highlighting and visibility rules as chart1, using
        // efficiency units. It then requests the tab's data with the stored selection, which is
        // null until the tab's dialog has been opened.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> listSelectInvertor = null;//查询参数
                switch (v.getId()) {
                    case R.id.tv_date_day:
                        // Set before the request so that the arrows and the picker follow the new
                        // tab.
                        subIndex_chart2 = INDEX_DAY;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart2.setVisibility(View.VISIBLE);
                        // The label is rebuilt from chart2_time, keeping the day reached on other
                        // tabs.
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        chart2_line.setVisibility(View.VISIBLE);
                        chart2_column.setVisibility(View.GONE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // A null selection gives an empty SN string and a null list.
                        String sn = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpReadtimeData_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", sn, listSelectInvertor);

                        break;
                    case R.id.tv_date_month:
                        subIndex_chart2 = INDEX_MONTH;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart2.setVisibility(View.VISIBLE);
                        // The month label is formatted from chart2_time.
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // day holds the comma-joined SN string, not a date.
                        String day = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        day = day.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpData_Day_operation("", plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", day, listSelectInvertor);


                        break;
                    case R.id.tv_date_year:
                        subIndex_chart2 = INDEX_YEAR;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart2.setVisibility(View.VISIBLE);
                        // The year label is formatted from chart2_time.
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // month holds the comma-joined SN string, not a date.
                        String month = listSelectInvertor == null ? "" : listSelectInvertor.toString();
                        month = month.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");//查询参数
                        plantChartPresenterImp.getkWhkWpData_Month_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", month, listSelectInvertor);


                        break;
                    case R.id.tv_date_total:
                        subIndex_chart2 = INDEX_TOTAL;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // Total has no date, so the date row is hidden.
                        ll_date_chart2.setVisibility(View.GONE);
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        if (sn_chart2_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // The total request passes no date and no SN string, only the list.
                        plantChartPresenterImp.getkWhkWpData_Year_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);

                        break;

                }
            }
        };
        tv_date_day_chart2.setOnClickListener(onClickListener);
        tv_date_month_chart2.setOnClickListener(onClickListener);
        tv_date_year_chart2.setOnClickListener(onClickListener);
        tv_date_total_chart2.setOnClickListener(onClickListener);
        // initData reads this label for the first efficiency request.
        tv_date_chart2.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
    }

    /**
     * Wires chart3: one column chart, three comparison tabs and a year picker. Year choices are
     * not built here; each tab's first successful response creates them. The quarter tab takes its
     * year from chart2_time.
     */
    private void initComparisonChart() {

        ll_year_chart3 = (LinearLayout) llChartComparison.findViewById(R.id.ll_year_chart3);
        chart3_column = (ColumnChartView) llChartComparison.findViewById(R.id.chart3);
        ColumnChartHelper.initChart(chart3_column);
        // Same zoom-aware touch handling as the other charts.
        chart3_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (chart3_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Legend for chart3. It is shown on the month and quarter tabs and hidden on the year tab.
        view_chart3_column = (ChartColumnView) llChartComparison.findViewById(R.id.view_chart3_column);
        tv_chart3_no_data = (TextView) llChartComparison.findViewById(R.id.tv_chart3_no_data);
        tv_date_month_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_year);
        tv_unit_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_unit);

        // Year picker label; tapping it opens the current tab's year map.
        et_year_chart3 = (TextView) llChartComparison.findViewById(R.id.et_year);

        // Shows the current tab's year map as a checkbox dialog. If that tab has never loaded
        // successfully its map is null and nothing opens. The year maps have no select-all row and
        // no label key, so every row is a year.
        et_year_chart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, Boolean> map;
                String[] items = null;
                boolean[] checkedItems = null;
                int i = 0;
                int maxCheck = Integer.MAX_VALUE;
                switch (subIndex_chart3) {
                    case INDEX_MONTH2:
                        if (years_chart3_1 == null) {
                            return;
                        }
                        map = years_chart3_1;
                        items = new String[years_chart3_1.size()];
                        checkedItems = new boolean[years_chart3_1.size()];
                        for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        // maxCheck for the month and quarter tabs; the year tab keeps
                        // Integer.MAX_VALUE.
                        maxCheck = 3;
                        break;
                    case INDEX_QUARTER2:
                        if (years_chart3_2 == null) {
                            return;
                        }
                        map = years_chart3_2;
                        items = new String[years_chart3_2.size()];
                        checkedItems = new boolean[years_chart3_2.size()];
                        for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        maxCheck = 3;
                        break;
                    case INDEX_YEAR2:
                        if (years_chart3_3 == null) {
                            return;
                        }
                        map = years_chart3_3;
                        items = new String[years_chart3_3.size()];
                        checkedItems = new boolean[years_chart3_3.size()];
                        for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                            items[i] = entry.getKey();
                            checkedItems[i] = entry.getValue();
                            i++;
                        }
                        break;
                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setData(items, checkedItems);
                // The limit text is installed only on the year tab.
                if (subIndex_chart3 == INDEX_YEAR2) {
                    listDialog.setMaxCheckedToast(getString(R.string.year_can_check_more_than), maxCheck);
                }
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {

                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // The dialog closes first, with no check for an empty choice, so ticking
                        // nothing sends an empty year list.
                        listDialog.dismiss();
                        if (subIndex_chart3 == INDEX_MONTH2) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_1.put(listDialog.getData()[i], checkedItems[i]);
                            }

                            // All ticked years are collected; nothing is skipped because there is
                            // no label row.
                            List<String> listSelectInvertor = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }

                            // The month comparison request sends only the ticked years, with both
                            // string arguments empty.
                            plantChartPresenterImp.getYearData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);

                        } else if (subIndex_chart3 == INDEX_QUARTER2) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_2.put(listDialog.getData()[i], checkedItems[i]);
                            }

                            List<String> listSelectInvertor = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }

                            // The quarter request uses the year of chart2_time, not a value from
                            // this panel, together with the year before it: year N gives "N,N-1".
                            // The ticked years travel separately in the list.
                            String captureName = Utils.getYearTime(chart2_time);
                            String prevCaptureName = captureName + "," + (Integer.valueOf(Utils.getYearTime(chart2_time)) - 1) + "";

                            plantChartPresenterImp.getQuarterData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", prevCaptureName, listSelectInvertor);
                        } else if (subIndex_chart3 == INDEX_YEAR2) {
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_3.put(listDialog.getData()[i], checkedItems[i]);
                            }

                            List<String> listSelectInvertor = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                Boolean value = entry.getValue();
                                if (value) {
                                    listSelectInvertor.add(entry.getKey());
                                }
                            }

                            // The year comparison request sends the ticked years as the list.
                            plantChartPresenterImp.getTotalData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);

                        }

                    }

                });
            }
        });
        tv_date_month_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_year);

        // Switches chart3's tab. It highlights the tapped tab, shows the legend for month and
        // quarter but hides it for year, keeps the year row visible, and requests the comparison
        // with the stored year list, which is null before the tab's first success.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> listSelectInvertor = null;//查询参数
                switch (v.getId()) {
                    case R.id.tv_date_month:
                        // Set before the request, so the year dialog opens the matching map
                        // afterwards.
                        subIndex_chart3 = INDEX_MONTH2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);
                        if (years_chart3_1 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        // A null list on the first visit lets this tab's first response build
                        // years_chart3_1.
                        plantChartPresenterImp.getYearData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);

                        break;
                    case R.id.tv_date_quarter:
                        subIndex_chart3 = INDEX_QUARTER2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);
                        if (years_chart3_2 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }

                        // Same year pair as the dialog path, taken from chart2_time.
                        String captureName = Utils.getYearTime(chart2_time);
                        String prevCaptureName = captureName + "," + (Integer.valueOf(Utils.getYearTime(chart2_time)) - 1) + "";

                        plantChartPresenterImp.getQuarterData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", prevCaptureName, listSelectInvertor);

                        break;
                    case R.id.tv_date_year:
                        subIndex_chart3 = INDEX_YEAR2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // The year comparison is drawn as a single series without legend entries,
                        // so the legend is hidden.
                        view_chart3_column.setVisibility(View.GONE);
                        ll_year_chart3.setVisibility(View.VISIBLE);
                        if (years_chart3_3 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                String key = entry.getKey();
                                Boolean value = entry.getValue();
                                if (value) {
                                    if (listSelectInvertor == null)
                                        listSelectInvertor = new ArrayList<>();
                                    listSelectInvertor.add(key);
                                }
                            }
                        }
                        plantChartPresenterImp.getTotalData_Compare_operation(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "", "", "", listSelectInvertor);

                        break;
                }
            }
        };
        // One listener serves the three comparison tabs and dispatches on the view id.
        tv_date_month_chart3.setOnClickListener(onClickListener);
        tv_date_quarter_chart3.setOnClickListener(onClickListener);
        tv_date_year_chart3.setOnClickListener(onClickListener);
    }

    /**
     * ButterKnife routes the three header tabs and the picture here. The picture opens
     * PlantImageActivity with the plant id and the current picture URL, or an empty string when
     * there is none.
     */
    @OnClick({R.id.tv_electricity, R.id.tv_efficiency, R.id.tv_energy_compare, R.id.iv_plant_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plant_picture:
                PlantImageActivity.launch(getActivity(), plant.getPlantuid(), TextUtils.isEmpty(plant.getProjectpic()) ? "" : plant.getProjectpic());
                break;
            case R.id.tv_efficiency:
                changePage(1);
                break;
            case R.id.tv_electricity:
                changePage(0);
                break;
            case R.id.tv_energy_compare:

                changePage(2);
                break;
        }
    }

    /**
     * Builds a two-column inverter dialog, with type "1" inverters in the store column and every
     * other type in the grid column, and records the store-column ticks back into sn_chart. Both
     * maps are built when either is null and reused afterwards.
     */
    private void showSnCheckBox() {
        String[] items = null;
        boolean[] checkedItems = null;
        String[] items2 = null;
        boolean[] checkedItems2 = null;
        // If either map is missing, both are rebuilt together so that the two columns stay
        // consistent.
        if (sn_chart == null || sn_chart2 == null) {
            sn_chart = new LinkedTreeMap<>();
            sn_chart2 = new LinkedTreeMap<>();
            List<Inverter> mData = null;
            if (mContext instanceof PlantStoreDetailActivity) {
                mData = ((PlantStoreDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantGridDetailActivity) {
                mData = ((PlantGridDetailActivity) mContext).getInverterList();
            } else if (mContext instanceof PlantAcDetailActivity) {
                mData = ((PlantAcDetailActivity) mContext).getInverterList();
            }
            if (!mData.isEmpty()) {
                // This loop runs before the SN loop, so each group label becomes the first key of
                // its map; repeated puts of one label keep a single entry. Type "0" and every type
                // other than "1" both add the grid label.
                for (Inverter entity : mData) {
                    if (entity.getType().equals("0")) {//grid
                        sn_chart2.put(getString(R.string.energy_chart_gridmachine), true);
                    } else if (entity.getType().equals("1")) {//store
                        sn_chart.put(getString(R.string.energy_chart_storemachine), true);
                    } else {
                        sn_chart2.put(getString(R.string.energy_chart_gridmachine), true);
                    }
                }
            }
            // SNs follow their labels: type "1" goes into sn_chart and all others into sn_chart2.
            for (int i = 0; i < mData.size(); i++) {
                String sn = mData.get(i).getDeviceSN();
                if (mData.get(i).getType().equals("1")) {
                    sn_chart.put(sn, true);
                } else {
                    sn_chart2.put(sn, true);
                }
            }
            // With no inverters, both maps are left empty but non-null, so the next call skips the
            // rebuild and shows empty columns.
            if (sn_chart.size() == 0 && sn_chart2.size() == 0) {
                return;
            }
        }
        // Each column's arrays follow its map's order, so items[i] matches checkedItems[i] and
        // items2[j] matches checkedItems2[j].
        items = new String[sn_chart.size()];
        checkedItems = new boolean[sn_chart.size()];
        items2 = new String[sn_chart2.size()];
        checkedItems2 = new boolean[sn_chart2.size()];
        int i = 0, j = 0;
        for (Map.Entry<String, Boolean> entry : sn_chart.entrySet()) {
            items[i] = entry.getKey();
            checkedItems[i] = entry.getValue();
            i++;
        }
        for (Map.Entry<String, Boolean> entry : sn_chart2.entrySet()) {
            items2[j] = entry.getKey();
            checkedItems2[j] = entry.getValue();
            j++;
        }

        // Both columns get a select-all row and no practical limit on ticks.
        final CheckboxList2Dialog listDialog = new CheckboxList2Dialog(mContext);
        listDialog.show();
        listDialog.setNeedSelectAll(true, true);
        listDialog.setTitle(getString(R.string.choose_inverter));
        listDialog.setDataStore(items, checkedItems);
        listDialog.setDataGrid(items2, checkedItems2);
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener2() {
            @Override
            public void onChanged2(boolean[] checkedItems, boolean[] checkedItems2) {
                listDialog.dismiss();
                // A null store array ends the callback after dismissing.
                if (checkedItems == null) {
                    return;
                }
                // Only the store column's ticks are written back, by row name.
                for (int i = 0; i < checkedItems.length; i++) {
                    sn_chart.put(listDialog.getDataStore()[i], checkedItems[i]);
                }

                List<String> listSelectInvertor = new ArrayList<>();
                boolean listLength = true;
                // The first store entry, the group label, is skipped when collecting the ticked
                // SNs.
                for (Map.Entry<String, Boolean> entry : sn_chart.entrySet()) {
                    if (listLength) {
                        listLength = false;
                        continue;
                    }
                    Boolean value = entry.getValue();
                    if (value) {
                        listSelectInvertor.add(entry.getKey());
                    }
                }
            }
        });
    }

    /**
     * Shows one of the three chart panels and highlights its header tab: 0 is energy, 1
     * efficiency, 2 comparison. Other values change nothing. Switching panels sends no request, so
     * each panel keeps what it last drew.
     */
    private void changePage(int viewIndex) {
        switch (viewIndex) {
            case 0: {
                tvElectricity.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                // Exactly one container is visible after each case.
                llChartEnergy.setVisibility(View.VISIBLE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.GONE);
            }
            break;
            case 1: {

                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.VISIBLE);
                llChartComparison.setVisibility(View.GONE);
            }
            break;
            case 2: {

                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.VISIBLE);
            }
            break;
        }

    }

    /**
     * Saves the plant under PLANT so that initView can restore it without the intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("PLANT", plant);

    }

    /**
     * Unregisters from EventBus to match onCreate, and dismisses the shared progress dialog if it
     * is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
    }

    /**
     * Writes the four chart1 totals as plain float text: 12.5f shows "12.5" and 0 shows "0.0". No
     * unit or rounding is applied.
     */
    private void seteStoreGenation(float totle_power, float totle_load, float totle_buy, float totle_sell) {
        tv_chart_total_power.setText(totle_power + "");
        tv_chart_total_load.setText(totle_load + "");
        tv_chart_total_buy.setText(totle_buy + "");
        tv_chart_total_sell.setText(totle_sell + "");

    }

    /**
     * Start of a chart1 request. Empties chart1's legend so the success callback's addData calls
     * start from nothing, and shows the shared dialog if it is hidden.
     */
    @Override
    public void getStroePlantChartStart() {
        view_chart_store_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing())
            darkProgressDialog.show();
    }

    /**
     * The store, plain and non-operation callbacks of the interface have empty bodies here;
     * results delivered to them change nothing on screen.
     */
    @Override
    public void getStoreReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> storeChartPowerArrayList, GetMutliDayDataResponse.Totail totail) {

    }

    @Override
    public void getStoreReadtimeDataField(Throwable throwable) {

    }

    @Override
    public void getStorePlantDayData(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> storeChartPowerArrayList, GetStorePlantDayDataResponse.Totail totail) {

    }

    @Override
    public void getStorePlantDayDataField(Throwable throwable) {

    }

    /**
     * Draws chart1's day line chart. Totals are set from totail when it is present. The rows are
     * then wrapped in MutliPlantDayDataViewModel; if it has no Y data, the failure handler takes
     * over, which zeroes the totals again and shows the no-data text.
     */
    @Override
    public void getACReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> storeChartPowerArrayList, GetMutliDayDataResponse.Totail totail) {

        // The dialog is dismissed before the data checks, so it closes on both the draw and
        // no-data paths.
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if (totail != null) {
            // Day totals map PV to generation, consumption energy to load, in-energy to buy and
            // energy to sell.
            seteStoreGenation(totail.getPV(), totail.getConsumpEnergy(), totail.getInEnergy(), totail.getEnergy());
        }

        MutliPlantDayDataViewModel storePlantDayDataViewModel = new MutliPlantDayDataViewModel(storeChartPowerArrayList);

        // Empty Y data counts as no data, even when totail carried values.
        if (storePlantDayDataViewModel.getListY().isEmpty()) {
            getACReadtimeDataFaild(null);
            return;
        }

        // Legend names and colors pair by index: PV generation, load, buy and sell, each with one
        // fixed color. The loop is driven by the color list, so both lists must keep the same
        // length.
        List<String> name = new ArrayList<>();
        name.add(mContext.getString(R.string.pv_generation));
        name.add(mContext.getString(R.string.load_power));
        name.add(mContext.getString(R.string.buy_electricity));
        name.add(mContext.getString(R.string.sell_electricity));

        List<Integer> colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#99fa9a9a"));
        colorArray.add(Color.parseColor("#99ffcd36"));
        colorArray.add(Color.parseColor("#9933d48e"));
        colorArray.add(Color.parseColor("#99409de5"));

        for (int i = 0; i < colorArray.size(); i++) {
            view_chart_store_column.addData(colorArray.get(i), name.get(i));
        }
        // The legend becomes visible only on a successful draw.
        view_chart_store_column.setVisibility(View.VISIBLE);

        // The same colorArray feeds the line chart, so the line colors match the legend.
        LineChartHelper.generateMultiDataForStore(chart1_line, storePlantDayDataViewModel.getxTextArray(), storePlantDayDataViewModel.getListY(), colorArray);
        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_line.setVisibility(View.VISIBLE);
    }

    /**
     * Failure or empty result for the day tab: dismisses the dialog, zeroes the totals, shows the
     * no-data text and hides the line chart. The throwable is not inspected.
     */
    @Override
    public void getACReadtimeDataFaild(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
    }

    @Override
    public void getStoreDayData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> storeChartMonthDataArrayList, GetMutliMonthDataResponse.Totail totail) {

    }

    @Override
    public void getStoreDayDataField(Throwable throwable) {

    }

    /**
     * Draws chart1's month columns. Same flow as the day handler, with month totals and
     * MutliPlantMonthDataViewModel.
     */
    @Override
    public void getACMonthData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> storeChartMonthDataArrayList, GetMutliMonthDataResponse.Totail totail) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if (totail != null) {
            // Month totals map EPVMonth to generation, SelfConsump to load, Feedin to buy and
            // EMonth to sell.
            seteStoreGenation(totail.getEPVMonth(), totail.getSelfConsump(), totail.getFeedin(), totail.getEMonth());
        }

        MutliPlantMonthDataViewModel storePlantMonthDataViewModel = new MutliPlantMonthDataViewModel(storeChartMonthDataArrayList);

        // A null list or empty Y data goes to the failure handler, which overwrites the totals
        // just set with zeros.
        if (storeChartMonthDataArrayList == null || storePlantMonthDataViewModel.getListY().isEmpty()) {
            getACMonthDataFaild(null);
            return;
        }

        List<String> name = new ArrayList<>();
        name.add(mContext.getString(R.string.pv_generation));
        name.add(mContext.getString(R.string.load_power));
        name.add(mContext.getString(R.string.buy_electricity));
        name.add(mContext.getString(R.string.sell_electricity));

        List<Integer> colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#99fa9a9a"));
        colorArray.add(Color.parseColor("#99ffcd36"));
        colorArray.add(Color.parseColor("#9933d48e"));
        colorArray.add(Color.parseColor("#99409de5"));

        for (int i = 0; i < colorArray.size(); i++) {
            view_chart_store_column.addData(colorArray.get(i), name.get(i));
        }

        // The columns take their colors from the view model, while the legend above uses the fixed
        // colorArray.
        ColumnChartHelper.generateMultiDataForStore(chart1_column, storePlantMonthDataViewModel.getxTextArray(), storePlantMonthDataViewModel.getListY(), storePlantMonthDataViewModel.getColorArray());
        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);

    }

    /**
     * Month failure: zeroed totals, no-data text, hidden column chart.
     */
    @Override
    public void getACMonthDataFaild(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getStoreMonthData(ArrayList<GetStoreMonthDataResponse.ChartMonthData> storeChartMonthDataArrayList, GetStoreMonthDataResponse.Totail totail) {

    }

    @Override
    public void getStoreMonthDataField(Throwable throwable) {

    }

    /**
     * Draws chart1's year columns from MutliPlantYearDataViewModel; empty Y data goes to the
     * failure handler.
     */
    @Override
    public void getACYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> storeChartYearDataArrayList, GetMutliYearDataResponse.Totail totail) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if (totail != null) {
            // Year totals map EPVYear to generation, SelfConsump to load, Feedin to buy and EYear
            // to sell.
            seteStoreGenation(totail.getEPVYear(), totail.getSelfConsump(), totail.getFeedin(), totail.getEYear());
        }

        MutliPlantYearDataViewModel storePlantYearDataViewModel = new MutliPlantYearDataViewModel(storeChartYearDataArrayList);

        if (storePlantYearDataViewModel.getListY().isEmpty()) {
            getACYearDataFaild(null);
            return;
        }

        List<String> name = new ArrayList<>();
        name.add(mContext.getString(R.string.pv_generation));
        name.add(mContext.getString(R.string.load_power));
        name.add(mContext.getString(R.string.buy_electricity));
        name.add(mContext.getString(R.string.sell_electricity));

        List<Integer> colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#99fa9a9a"));
        colorArray.add(Color.parseColor("#99ffcd36"));
        colorArray.add(Color.parseColor("#9933d48e"));
        colorArray.add(Color.parseColor("#99409de5"));

        for (int i = 0; i < colorArray.size(); i++) {
            view_chart_store_column.addData(colorArray.get(i), name.get(i));
        }

        // Column colors come from the view model; legend colors come from colorArray.
        ColumnChartHelper.generateMultiDataForStore(chart1_column, storePlantYearDataViewModel.getxTextArray(), storePlantYearDataViewModel.getListY(), storePlantYearDataViewModel.getColorArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);
    }

    /**
     * Year failure: zeroed totals, no-data text, hidden column chart.
     */
    @Override
    public void getACYearDataFaild(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    @Override
    public void getStoreYearData(ArrayList<GetStoreYearDataResponse.ChartYearData> storeChartYearDataArrayList, GetStoreYearDataResponse.Totail totail) {

    }

    @Override
    public void getStoreYearDataField(Throwable throwable) {

    }

    @Override
    public void getStoreTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> storeChartTotailDataArrayList, GetStoreTotailDataResponse.Totail totail) {

    }

    @Override
    public void getStoreTotalDataField(Throwable throwable) {

    }

    @Override
    public void getTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> storeChartTotailDataArrayList, GetStoreTotailDataResponse.Totail totail) {

    }

    @Override
    public void getTotalDataField(Throwable throwable) {

    }

    /**
     * Draws chart1's total columns from StorePlantTotailDataViewModel. It uses the same totals
     * getters as the day handler.
     */
    @Override
    public void getACTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> storeChartTotailDataArrayList, GetStoreTotailDataResponse.Totail totail) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if (totail != null) {
            seteStoreGenation(totail.getPV(), totail.getConsumpEnergy(), totail.getInEnergy(), totail.getEnergy());
        }

        StorePlantTotailDataViewModel storePlantTotailDataViewModel = new StorePlantTotailDataViewModel(storeChartTotailDataArrayList);

        // Empty Y data goes to the failure handler, which zeroes the totals.
        if (storePlantTotailDataViewModel.getListY().isEmpty()) {
            getACTotalDataFaild(null);
            return;
        }

        List<String> name = new ArrayList<>();
        name.add(mContext.getString(R.string.pv_generation));
        name.add(mContext.getString(R.string.load_power));
        name.add(mContext.getString(R.string.buy_electricity));
        name.add(mContext.getString(R.string.sell_electricity));

        List<Integer> colorArray = new ArrayList<>();
        colorArray.add(Color.parseColor("#99fa9a9a"));
        colorArray.add(Color.parseColor("#99ffcd36"));
        colorArray.add(Color.parseColor("#9933d48e"));
        colorArray.add(Color.parseColor("#99409de5"));

        for (int i = 0; i < colorArray.size(); i++) {
            view_chart_store_column.addData(colorArray.get(i), name.get(i));
        }

        ColumnChartHelper.generateMultiDataForStore(chart1_column, storePlantTotailDataViewModel.getxTextArray(), storePlantTotailDataViewModel.getListY(), storePlantTotailDataViewModel.getColorArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);
    }

    /**
     * Total failure: zeroed totals, no-data text, hidden column chart.
     */
    @Override
    public void getACTotalDataFaild(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Start of an efficiency request: clears chart2's legend and shows the dialog if it is hidden.
     */
    @Override
    public void getkWhkWpData_operationStart() {
        view_chart_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing())
            darkProgressDialog.show();
    }


    /**
     * Day efficiency result. An empty SN list or empty Y data goes to the failure handler, which
     * also dismisses the dialog. Otherwise one legend entry is added per SN, pairing colors and
     * SNs by index, and the line chart is drawn with the same colors.
     */
    @Override
    public void getkWhkWpReadtimeData_operation(GetkWhkWpReadtimeDataViewModel getkWhkWpReadtimeDataViewModel, String captureName) {
        if (getkWhkWpReadtimeDataViewModel.getSnArray().isEmpty() || getkWhkWpReadtimeDataViewModel.getyArray().isEmpty()) {
            getkWhkWpReadtimeData_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        // The loop runs over the SN list, so the view model's color list must be at least as long.
        for (int i = 0; i < getkWhkWpReadtimeDataViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(getkWhkWpReadtimeDataViewModel.getColorArray().get(i), getkWhkWpReadtimeDataViewModel.getSnArray().get(i));
        }
        List<String> xArray = getkWhkWpReadtimeDataViewModel.getxArray();
        List<List<Float>> yArray = getkWhkWpReadtimeDataViewModel.getyArray();


        LineChartHelper.generateMultiData(chart2_line, xArray, yArray, getkWhkWpReadtimeDataViewModel.getColorArray());
        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_line.setVisibility(View.VISIBLE);
        view_chart_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getkWhkWpDataStart() {

    }

    /**
     * Column result for chart2 built from grid and store efficiency lists. Only the grid list is
     * checked for emptiness. GetkWhkWpData_DayViewModel is built from both lists, powerType,
     * captureName and the selection list, then fills the legend and the column chart.
     */
    @Override
    public void getkWhkWpData_Day_operation(List<GetkWhkWpData_DayResponse.EfficiencyData> GridmachineArrayList, List<GetkWhkWpData_DayResponse.EfficiencyData> StoremachineArrayList, String captureName, List<String> listSelectInvertor) {
        if (GridmachineArrayList.isEmpty()) {
            getkWhkWpData_Day_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        // powerType is passed through, so the view model sees the same plant type that was sent
        // with the request.
        GetkWhkWpData_DayViewModel getkWhkWpData_dayViewModel = new GetkWhkWpData_DayViewModel(GridmachineArrayList, StoremachineArrayList, powerType, captureName, listSelectInvertor);


        for (int i = 0; i < getkWhkWpData_dayViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(getkWhkWpData_dayViewModel.getColorArray().get(i), getkWhkWpData_dayViewModel.getSnArray().get(i));
        }


        ColumnChartHelper.generateMultiData(chart2_column, getkWhkWpData_dayViewModel.getxTextArray(), getkWhkWpData_dayViewModel.getListY(), getkWhkWpData_dayViewModel.getColorArray());


        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_column.setVisibility(View.VISIBLE);
        view_chart_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getkWhkWpData_Day(List<GetkWhkWpData_DayResponse.EfficiencyData> GridmachineArrayList, List<GetkWhkWpData_DayResponse.EfficiencyData> StoremachineArrayList, String captureName, List<String> listSelectInvertor) {

    }

    /**
     * Column result for chart2 from GetkWhkWpData_YearViewModel. An empty SN list counts as no
     * data; otherwise the legend is filled by SN and the columns are drawn.
     */
    @Override
    public void getkWhkWpData_Month_operation(GetkWhkWpData_YearViewModel getkWhkWpData_yearViewModel, String captureName) {
        if (getkWhkWpData_yearViewModel.getSnArray().isEmpty()) {
            getkWhkWpData_Month_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        for (int i = 0; i < getkWhkWpData_yearViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(getkWhkWpData_yearViewModel.getColorArray().get(i), getkWhkWpData_yearViewModel.getSnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart2_column, getkWhkWpData_yearViewModel.getxArray(), getkWhkWpData_yearViewModel.getyArray(), getkWhkWpData_yearViewModel.getColorArray());

        chart2_column.setVisibility(View.VISIBLE);
        tv_chart2_no_data.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.VISIBLE);
    }

    /**
     * Total efficiency result. Same pattern with TotalEfficiencyViewModel: an empty SN list means
     * no data, otherwise legend plus columns.
     */
    @Override
    public void getkWhkWpData_Year_operation(TotalEfficiencyViewModel totalEfficiencyViewModel) {
        if (totalEfficiencyViewModel.getSnArray().isEmpty()) {
            getkWhkWpData_Year_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        for (int i = 0; i < totalEfficiencyViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(totalEfficiencyViewModel.getColorArray().get(i), totalEfficiencyViewModel.getSnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart2_column, totalEfficiencyViewModel.getxArray(), totalEfficiencyViewModel.getyArray(), totalEfficiencyViewModel.getColorArray());
        view_chart_column.setVisibility(View.VISIBLE);

        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getkWhkWpData_MonthField(Throwable throwable) {

    }

    @Override
    public void getkWhkWpReadtimeData(GetkWhkWpReadtimeDataViewModel getkWhkWpReadtimeDataViewModel, String captureName) {

    }

    @Override
    public void getkWhkWpReadtimeDataField(Throwable throwable) {

    }

    @Override
    public void getkWhkWpData_DayField(Throwable throwable) {

    }


    /**
     * Day efficiency failure: hides the line chart and legend and shows the no-data text.
     */
    @Override
    public void getkWhkWpReadtimeData_operationField(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_line.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Column failure for chart2: hides chart2_column and the legend and shows the no-data text.
     */
    @Override
    public void getkWhkWpData_Day_operationField(Throwable throwable) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Same handling as the other chart2 column failures.
     */
    @Override
    public void getkWhkWpData_Month_operationField(Throwable throwable) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }


    @Override
    public void getkWhkWpData_Month(GetkWhkWpData_YearViewModel getkWhkWpData_yearViewModel, String captureName) {


    }

    /**
     * Same handling for the total efficiency path.
     */
    @Override
    public void getkWhkWpData_Year_operationField(Throwable throwable) {

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_Year(TotalEfficiencyViewModel totalEfficiencyViewModel) {

    }

    @Override
    public void getkWhkWpData_YearField(Throwable throwable) {

    }

    @Override
    public void getYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> storeChartYearDataArrayList, GetMutliYearDataResponse.Totail totail) {

    }

    @Override
    public void getYearDataField(Throwable throwable) {

    }


    /**
     * Both compare Start callbacks clear chart3's legend and show the dialog if it is hidden.
     */
    @Override
    public void getPowerCompareStart() {
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing())
            darkProgressDialog.show();
    }

    @Override
    public void getPowerCompare_operationStart() {
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing())
            darkProgressDialog.show();
    }

    @Override
    public void getYearData_Compare(MonthComparisonViewModel monthComparisonViewModel) {

    }

    @Override
    public void getYearData_CompareField(Throwable throwable) {

    }

    @Override
    public void getQuarterData_Compare(StoreQuarterComparisonViewModel quarterComparisonViewModel) {

    }

    @Override
    public void getQuarterData_CompareField(Throwable throwable) {

    }

    /**
     * Month comparison result. Legend entries pair colors and column names by index, then the
     * column chart is drawn.
     */
    @Override
    public void getYearData_Compare_operation(MonthComparisonViewModel monthComparisonViewModel) {
        // An empty column list counts as no data.
        if (monthComparisonViewModel.getColumnArray().isEmpty()) {
            getYearData_Compare_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        for (int i = 0; i < monthComparisonViewModel.getColumnArray().size(); i++) {

            view_chart3_column.addData(monthComparisonViewModel.getColorArray().get(i), monthComparisonViewModel.getColumnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart3_column, monthComparisonViewModel.getxTextArray(), monthComparisonViewModel.getyArray(), monthComparisonViewModel.getColorArray());

        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        // Built only on the first success; later responses leave it alone, so the user's ticks
        // survive. The year list is walked from its end: with five years, the last three go in
        // checked and the other two unchecked, so the map's order is the reverse of the list.
        if (years_chart3_1 == null ) {
            years_chart3_1 = new LinkedTreeMap<>();
            for (int i = monthComparisonViewModel.getAllYearList().size() - 1, j = 0; i >= 0; i--, j++) {
                String sn = monthComparisonViewModel.getAllYearList().get(i);
                years_chart3_1.put(sn, j < 3);
            }
        }
    }

    /**
     * Comparison failure: shows chart3's no-data text and hides the chart; the legend keeps its
     * state.
     */
    @Override
    public void getYearData_Compare_operationField(Throwable throwable) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * Quarter comparison result. Emptiness comes from the view model's isEmptyData, and the legend
     * loop is driven by the color list, pairing each color with the column name at the same index.
     */
    @Override
    public void getQuarterData_Compare_operation(StoreQuarterComparisonViewModel quarterComparisonViewModel) {
        if (quarterComparisonViewModel.isEmptyData()) {
            getQuarterData_Compare_operationField(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        for (int i = 0; i < quarterComparisonViewModel.getColorArray().size(); i++) {

            view_chart3_column.addData(quarterComparisonViewModel.getColorArray().get(i), quarterComparisonViewModel.getColumnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart3_column, quarterComparisonViewModel.getxTextArray(), quarterComparisonViewModel.getyArray(), quarterComparisonViewModel.getColorArray());


        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        // Built once, with the same reverse order and last-three-checked rule as years_chart3_1.
        if (years_chart3_2 == null) {
            years_chart3_2 = new LinkedTreeMap<>();
            for (int i = quarterComparisonViewModel.getAllYearList().size() - 1, j = 0; i >= 0; i--, j++) {
                String sn = quarterComparisonViewModel.getAllYearList().get(i);
                years_chart3_2.put(sn, j < 3);
            }
        }
    }

    @Override
    public void getQuarterData_Compare_operationField(Throwable throwable) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    @Override
    public void getTotalData_Compare(YearComparisonViewModel yearComparisonViewModel) {

    }

    @Override
    public void getTotalData_CompareField(Throwable throwable) {

    }

    /**
     * Year comparison result. Drawn as a single series with ColumnChartHelper.generateData, with
     * no legend entries.
     */
    @Override
    public void getTotalData_Compare_operation(YearComparisonViewModel yearComparisonViewModel) {
        if (yearComparisonViewModel.getyValueArray().isEmpty()) {
            getTotalData_Compare_operationField(null);
            return;
        }

        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        ColumnChartHelper.generateData(chart3_column, yearComparisonViewModel.getxTextArray(), yearComparisonViewModel.getyValueArray());

        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        // Built once from the year list in reverse order, with every year checked.
        if (years_chart3_3 == null) {
            years_chart3_3 = new LinkedTreeMap<>();
            for (int i = yearComparisonViewModel.getAllYearList().size() - 1; i >= 0; i--) {
                String sn = yearComparisonViewModel.getAllYearList().get(i);
                years_chart3_3.put(sn, true);
            }
        }
    }

    /**
     * Same failure handling as the other chart3 paths.
     */
    @Override
    public void getTotalData_Compare_operationField(Throwable throwable) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * Depth-first search of a view tree for the first DatePicker. Each child is tested before its
     * subtree is searched. Returns null for a null parent or when no picker is found.
     */
    private DatePicker findDatePicker(ViewGroup parent) {
        if (parent != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                if (childAt instanceof DatePicker) {
                    return (DatePicker) childAt;
                } else if (childAt instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) childAt);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }
}
