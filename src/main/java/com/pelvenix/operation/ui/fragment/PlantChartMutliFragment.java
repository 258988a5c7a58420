/*
 * Shows one plant's header details and three switchable chart panels: energy totals (PV, load,
 * bought, sold), per-inverter efficiency, and a comparison across years by month, quarter or year.
 * Each panel keeps a tab index, a selected time and per-tab selection maps. Tab, arrow,
 * date-picker and selector handlers turn the checked map keys into a comma-joined SN list and ask
 * the presenter for data. The presenter answers through the IStorePlantChart callbacks, which fill
 * a legend and chart or show the panel's no-data text. initView must run first: it creates the
 * presenter, loads the plant and wires the panels before the first requests go out.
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
import com.google.gson.internal.LinkedTreeMap;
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
import com.pelvenix.operation.api_json.viewmodel.StorePlantDayDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantMonthDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantTotailDataViewModel;
import com.pelvenix.operation.api_json.viewmodel.StorePlantYearDataViewModel;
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
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
import com.pelvenix.operation.widget.ChartStoreColumnView;
import com.norverio.localconnection.widget.CheckboxListDialog;
import com.pelvenix.operation.widget.CheckboxList2Dialog;
import com.norverio.connection.widget.DarkProgressDialog;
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
 * Implements IStorePlantChart so StorePlantChartPresenterImp can report the start, success and
 * failure of each request back to this fragment. The callbacks whose names end in _operation or
 * start with getAC have empty bodies here, so results delivered to them change nothing on screen.
 */
public class PlantChartMutliFragment extends BaseFragment implements IStorePlantChart {

    // ================= 实体和接口相关
    private StorePlantChartPresenterImp plantChartPresenterImp;
    /**
     * Plant shown by this fragment. initView reads it from the "PLANT" extra or from saved state,
     * and onSaveInstanceState writes it back; each request uses its plantuid and the header reads
     * the rest of its fields.
     */
    private Plant_java plant;
    /**
     * Year-tab (index 2) storage-inverter selection of the energy panel: the store label entry
     * first, then each inverter of type "1", mapped to whether it is checked. The selector click
     * builds it once, and the two-list dialog updates its flags afterwards.
     */
    private Map<String, Boolean> sn_chart1_3_store;
    /**
     * Total-tab (index 3) counterpart of sn_chart1_3_store, built and updated the same way and
     * read only by the total tab and the dialog's index-3 branch.
     */
    private Map<String, Boolean> sn_chart1_4_store;
    /**
     * Efficiency day-tab selection: the "all" label first, then every inverter SN whatever its
     * type, each checked when built. The dialog places no cap on how many may be checked for this
     * tab.
     */
    private Map<String, Boolean> sn_chart2_1;
    /**
     * Efficiency month-tab selection. When built, only the first six inverters are checked, and
     * the dialog caps the checks at six.
     */
    private Map<String, Boolean> sn_chart2_2;
    /**
     * Efficiency year-tab selection, built like sn_chart2_2 with the same six-item default and the
     * same cap.
     */
    private Map<String, Boolean> sn_chart2_3;
    /**
     * Efficiency total-tab selection. The first ten inverters start checked and the dialog caps
     * the checks at ten.
     */
    private Map<String, Boolean> sn_chart2_4;
    /**
     * Years offered by the comparison month tab, mapped to whether each is checked. The first
     * successful getYearData_Compare fills it with the three newest years checked. Until then it
     * is null, and the year selector does nothing on this tab.
     */
    private Map<String, Boolean> years_chart3_1;
    /**
     * Quarter-tab year selection. The first successful getQuarterData_Compare fills it the same
     * way as years_chart3_1.
     */
    private Map<String, Boolean> years_chart3_2;
    /**
     * Year-tab selection. The first successful getTotalData_Compare fills it with every year
     * checked.
     */
    private Map<String, Boolean> years_chart3_3;
    private Map<String, Boolean> sn_chartStore;
    private Map<String, Boolean> sn_chartGrid;
    /**
     * Day-tab grid-inverter selection of the energy panel: the grid label entry first, then each
     * inverter of type "0". Every day request reads it together with sn_chart1_1_store, store keys
     * first.
     */
    private Map<String, Boolean> sn_chart1_1_grid;
    /**
     * Month-tab grid selection, paired with sn_chart1_2_store in month requests and in the dialog.
     */
    private Map<String, Boolean> sn_chart1_2_grid;
    /**
     * Year-tab grid selection, paired with sn_chart1_3_store.
     */
    private Map<String, Boolean> sn_chart1_3_grid;
    /**
     * Total-tab grid selection, paired with sn_chart1_4_store.
     */
    private Map<String, Boolean> sn_chart1_4_grid;
    /**
     * Day-tab storage selection. A null map means the selector was never opened for this tab.
     * Requests then carry an empty SN string, unless the grid map holds checked entries.
     */
    private Map<String, Boolean> sn_chart1_1_store;
    /**
     * Month-tab storage selection, paired with sn_chart1_2_grid. Each energy tab keeps its own
     * pair, so checks made on one tab leave the others untouched.
     */
    private Map<String, Boolean> sn_chart1_2_store;
    // ================= 控件绑定相关
    // Chart1
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy;

    @BindView(R.id.ll_chart_pv_count)
    LinearLayout ll_chart_pv_count;


    /**
     * Energy panel controls. initEnergyChart looks them up inside llChartEnergy because the
     * efficiency panel reuses the same ids (ll_date, tv_date, tv_date_day and so on). A lookup
     * over the whole layout could return the other panel's view, since findViewById returns the
     * first match.
     */
    TextView tv_date_day_chart1, tv_date_month_chart1, tv_date_year_chart1, tv_date_total_chart1;
    LinearLayout ll_date_chart1;
    ImageButton ibtn_date_sub_chart1, ibtn_date_plus_chart1;
    /**
     * Label holding the energy panel's current date. The arrow handlers parse it back in the
     * current tab's format (yyyy-MM-dd, yyyy-MM or yyyy), so the label and chart1_time must stay
     * in step. The month request reads its date from this text.
     */
    TextView tv_date_chart1;
    /**
     * Column chart for the month, year and total tabs. The day tab uses chart1_line instead, and
     * the tab handlers swap their visibility.
     */
    ColumnChartView chart1_column;
    LineChartView chart1_line;
    /**
     * et_sn_code_chart1 opens the energy inverter selector and afterwards shows the chosen SNs
     * joined with " |". tv_chart1_no_data replaces the chart when a request returns nothing or
     * fails.
     */
    TextView  et_sn_code_chart1, tv_chart1_no_data, tv_unit_chart1, tv_sum_chart1;

    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency;

    @BindView(R.id.tv_electricity)
    TextView tvElectricity;

    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare;

    /**
     * Efficiency panel controls, found inside llChartEfficiency because the panels share these
     * ids.
     */
    TextView tv_date_day_chart2, tv_date_month_chart2, tv_date_year_chart2, tv_date_total_chart2;
    LinearLayout ll_date_chart2;
    ImageButton ibtn_date_sub_chart2, ibtn_date_plus_chart2;
    /**
     * Efficiency date label. The arrow handlers parse it back in the current tab's format, and the
     * efficiency requests send its text as the date.
     */
    TextView tv_date_chart2;
    ColumnChartView chart2_column;
    LineChartView chart2_line;
    TextView et_sn_code_chart2, tv_chart2_no_data, tv_unit_chart2;

    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency;

    /**
     * Comparison panel tabs: month (index 4), quarter (5) and year (6). The comparison panel has
     * no date bar.
     */
    TextView tv_date_year_chart3, tv_date_month_chart3, tv_date_quarter_chart3;
    LinearLayout ll_year_chart3;
    /**
     * et_year_chart3 opens the year selector. tv_chart3_no_data replaces chart3_column when a
     * comparison request returns nothing or fails.
     */
    TextView et_year_chart3, tv_unit_chart3, tv_chart3_no_data;

    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison;
    /**
     * A single chart serves all three comparison tabs; its legend is view_chart3_column.
     */
    ColumnChartView chart3_column;
    /**
     * view_chart_column is the efficiency legend and view_chart3_column the comparison legend.
     * Each is cleared in its panel's start callback and refilled by a successful result.
     */
    ChartColumnView view_chart_column, view_chart3_column;
    /**
     * Energy legend. getStroePlantChartStart clears it, and each successful energy callback adds
     * four entries.
     */
    ChartStoreColumnView view_chart_store_column;

    // Chart Data
    @BindView(R.id.tv_chart_total_load)
    TextView tv_chart_total_load;

    @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power;

    @BindView(R.id.tv_chart_total_sell)
    TextView tv_chart_total_sell;

    //// TODO: 添加电费显示
    @BindView(R.id.tv_chart_total_buy)
    TextView tv_chart_total_buy;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_plant_picture)
    ImageView ivPlantPicture;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_capacity)
    TextView tvCapacity;

    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    // ================= 其他
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Tab indexes: 0 to 3 are the day, month, year and total tabs of the energy and efficiency
     * panels, and 4 to 6 are the month, quarter and year tabs of the comparison panel. The
     * handlers compare subIndex values with the literal numbers, not with these names, so the
     * values must not change.
     */
    private static final int INDEX_DAY = 0;
    private static final int INDEX_MONTH = 1;
    private static final int INDEX_YEAR = 2;
    private static final int INDEX_TOTAL = 3;
    private static final int INDEX_MONTH2 = 4;
    private static final int INDEX_QUARTER2 = 5;
    private static final int INDEX_YEAR2 = 6;
    /**
     * Current tab of each panel. The defaults match the first requests sent from initData: energy
     * day, efficiency day and comparison month.
     */
    private int subIndex_chart1 = INDEX_DAY;
    private int subIndex_chart2 = INDEX_DAY;
    private int subIndex_chart3 = INDEX_MONTH2;
    /**
     * Selected time of the energy panel in epoch milliseconds, starting at the moment the fragment
     * was built. Tab switches format it again for the new tab, so moving from day to month keeps
     * the month of the chosen day.
     */
    private long chart1_time = System.currentTimeMillis();
    /**
     * Selected time of the efficiency panel. The comparison quarter tab also reads its year, so
     * changing the efficiency date changes which two years a quarter request names.
     */
    private long chart2_time = System.currentTimeMillis();
    /**
     * Power type sent with efficiency and comparison requests. initData sets it once from the
     * plant type.
     */
    private int powerType = 0;

    /**
     * Progress dialog shared by all three panels. Each start callback shows it when hidden, and
     * the success and failure callbacks of the panels dismiss it.
     */
    private DarkProgressDialog darkProgressDialog;

    // ================= Normal Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before initView, so the EventBus registration below is in place for the whole time
        // the views exist.
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onPlantImageUpdated receives
        // UploadPlantImageEvent for the whole life of the fragment. A second registration without
        // the matching unregister would make EventBus throw.
        EventBus.getDefault().register(this);
        // Keeps this instance across configuration changes instead of building a new one. The
        // selection maps, tab indexes and chosen times therefore survive a rotation.
        setRetainInstance(true);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Created first because initData sends the opening requests through it. Every handler
        // wired below also calls it, and the presenter reports back to this fragment as the view.
        plantChartPresenterImp = new StorePlantChartPresenterImp(mContext,this);
        // A fresh start reads the plant from the host activity's intent. A restore reads the copy
        // that onSaveInstanceState stored under the same "PLANT" key.
        if (savedInstanceState == null) {
            plant = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else
            plant = (Plant_java) savedInstanceState.getSerializable("PLANT");
        // Built before initData so the start callbacks triggered by the first requests find a
        // dialog to show.
        darkProgressDialog = new DarkProgressDialog(getActivity());
        // The three panels are wired before initData sends requests, because the result callbacks
        // write into the views these methods look up. Calling initData first could let a callback
        // reach fields that are still null.
        initEnergyChart();
        initEfficiencyChart();
        initComparisonChart();
        initData();
    }


    /**
     * Sends the three opening requests, one per panel, and fills the header: picture, capacity,
     * owner, status icon, creation date and address.
     */
    private void initData() {

        // plant type "1" requests power type 2, all others power type 0
        powerType = plant.getType().equals("1") ? 2 : 0;


        // Opening efficiency request for today's day tab. It goes out before any selector has been
        // opened, so it names no SNs: an empty string and a null list.
        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), "" + powerType, Utils.getNowDateShort(), "", "", AppContext.language, null);
        // Opening comparison request for the month tab, with no year list. Its success fills
        // years_chart3_1, which the year selector needs before it can open.
        plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid(),"" + powerType,"","",AppContext.language,null );
        // Opening energy request for the day tab. Type "2" is the value that every energy request
        // in this class sends.
        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getNowDateShort(), "", "", AppContext.language);

        // Fallback path loaded when the plant has no project picture. Glide shows ic_placeholder
        // while loading and on error either way.
        String placeholder = AppContext.filePath;

        // Cross-fades the picture into the header. onPlantImageUpdated repeats the same Glide
        // setup with a new source.
        Glide.with(mContext)
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : placeholder)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
              .into(ivPlantPicture);


        // The capacity text appears only for a value that parses as a float greater than zero. An
        // empty value, zero or a negative number shows "N/A". The value must be numeric text,
        // because Float.valueOf throws on anything else.
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(String.valueOf(plant.getSystemPower())) > 0.0f) {
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant.getSystemPower())));
        } else tvCapacity.setText("N/A");


        // A null or empty owner shows "N/A" instead of a blank.
        tv_plant_owner.setText((plant.getOwner() == null || plant.getOwner().isEmpty())
                ? "N/A" : plant.getOwner());

        // running state "1" online, "2" alarm, "3" offline
        int status = -1;
        // A missing state and any other unlisted value leave status at -1.
        switch (plant.getRunningState() == null ? "" : plant.getRunningState()) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
        }


        // Maps the status to an icon. For -1 no icon is set, so the image keeps whatever the
        // layout gave it.
        switch (status) {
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


        // Keeps only the text before the first space, so a value shaped "yyyy-MM-dd HH:mm:ss"
        // shows as "yyyy-MM-dd". An empty value shows nothing.
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr()) ? "" : plant.getCreateDateStr().split(" ")[0]);
        // Address parts go to Utils.getFormatAddress in country, province, city, county, street
        // order.
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getProvince(), plant.getCity(), plant.getCounty(), plant.getAddress()));
    }



    /**
     * Reloads the header picture from the image the event carries, using the same placeholder and
     * cross-fade as initData. The MAIN thread mode lets it touch the view even when the event is
     * posted from another thread.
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

    /**
     * Sets up the energy chart section: date navigation, date picker,
     * serial-number selection and the day, month, year and total tabs.
     */
    private void initEnergyChart(){
        // Views of the date bar. ll_date_chart1 is hidden on the total tab, which has no date to
        // step through.
        ll_date_chart1 = (LinearLayout) llChartEnergy.findViewById(R.id.ll_date);
        ibtn_date_sub_chart1 = (ImageButton)llChartEnergy.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart1 = (ImageButton)llChartEnergy.findViewById(R.id.ibtn_date_plus);
        tv_chart1_no_data = (TextView)llChartEnergy.findViewById(R.id.tv_chart1_no_data);
        tv_date_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date);
        tv_unit_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_unit);
        tv_sum_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_sum);

        // Line chart used only by the day tab. LineChartHelper prepares it before any data
        // arrives, and the result callbacks later fill it.
        chart1_line = (LineChartView)llChartEnergy.findViewById(R.id.chart1_line);
        view_chart_store_column = (ChartStoreColumnView)llChartEnergy.findViewById(R.id.view_chart_store_column);
        LineChartHelper.initChart(chart1_line);
        // While the chart is zoomed (zoom level not 1), the scroll view is told not to intercept,
        // so a drag pans the chart instead of scrolling the page. Returning false leaves the event
        // to the chart's own handling, so taps and zoom gestures still reach it.
        chart1_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_line.getZoomLevel() != 1){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        chart1_column = (ColumnChartView)llChartEnergy.findViewById(R.id.chart1_column);
        ColumnChartHelper.initChart(chart1_column);
        // Same zoom rule for the column chart of the month, year and total tabs.
        chart1_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_column.getZoomLevel() != 1){
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Selector field and the four tab labels. The tab labels share one listener set up further
        // down.
        et_sn_code_chart1 = (TextView)llChartEnergy.findViewById(R.id.et_sn_code);
        tv_date_day_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_day);
        tv_date_month_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_month);
        tv_date_year_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_year);
        tv_date_total_chart1 = (TextView)llChartEnergy.findViewById(R.id.tv_date_total);

        // Plus arrow. It parses the label in the current tab's format and moves forward one unit,
        // refusing any result after now with a toast. It then requests data with the SNs checked
        // in that tab's store and grid maps. Tab 3 (total) has no branch because its date bar is
        // hidden.
        ibtn_date_plus_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (subIndex_chart1 == 0){
                        // Parses the label, not chart1_time, so the step starts from the day that
                        // is shown. A ParseException jumps to the catch and leaves both the time
                        // and the label unchanged.
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long time = Utils.plusOneDay(date1.getTime());
                        // The moved time is compared with the current moment. Anything later is
                        // refused with a toast, and nothing else changes.
                        if (time > Calendar.getInstance().getTimeInMillis()){
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // The time is stored only after the check passes, so a refused step leaves
                        // chart1_time as it was.
                        chart1_time = time;
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        // The SN list stays null until a checked entry appears. With both maps
                        // null or nothing checked, the request carries an empty string.
                        List<String> snList = null;

                        // Store entries come first, then grid entries, each in map order. In this
                        // path the label entry at the head of each map is included whenever it is
                        // checked.
                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // Joins the list. ["A1", "B2"].toString() is "[A1, B2]", and removing
                        // spaces and brackets leaves "A1,B2". Any space inside a key is removed as
                        // well.
                        String currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Day data is requested for the formatted chart1_time, the same text just
                        // placed in the label.
                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 1){
                        // Parsing "yyyy-MM" gives midnight on the first day of that month. The
                        // step therefore starts there, whatever day chart1_time held before.
                        Date date1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // The moved month is computed once for the check and again to store it.
                        // Both calls start from the same parsed date, so they agree.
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
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // Month data goes through getStoreDayData. Its result arrives in the
                        // getStoreDayData callback as month rows, and the date sent is the new
                        // label text in "yyyy-MM" form.
                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 2){
                        // Parsing "yyyy" gives midnight on the first day of that year, and the
                        // step starts from there.
                        Date date1 = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        long time = Utils.plusOneYear(date1.getTime());
                        if (time > Calendar.getInstance().getTimeInMillis()){
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // Stored only after passing the future check, as in the day branch.
                        chart1_time = time;
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> snList = null;

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // Year data is requested with the four-digit year of the moved time.
                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getYearTime(chart1_time), "", currentSnCode, AppContext.language);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //以上是加号按钮，以下是减号按钮
        ibtn_date_sub_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (subIndex_chart1 == 0){
                        // Parses the day label and moves one day back. A label that does not match
                        // "yyyy-MM-dd" throws into the catch before anything changes.
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        chart1_time = Utils.subtractOneDay(date1.getTime());
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        // Collects the day tab's checked keys the same way as the plus arrow,
                        // label entries included when checked.
                        List<String> snList = null;

                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // Same join as the plus arrow: the checked store keys, then the grid keys,
                        // for example "A1,B2".
                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Day request for the moved day, with the same user, type and language
                        // arguments as every energy day request.
                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 1){
                        Date date1 = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // The month is moved back from the first day of the parsed month.
                        chart1_time = Utils.subtractOneMonth(date1.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        // Month-tab keys come from the sn_chart1_2 pair.
                        List<String> snList = null;

                        if (sn_chart1_2_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // The month request carries the new "yyyy-MM" label.
                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                    }else if (subIndex_chart1 == 2){
                        Date date1 = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString());
                        // The year is moved back from the start of the parsed year.
                        chart1_time = Utils.subtractOneYear(date1.getTime());
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        // Year-tab keys come from the sn_chart1_3 pair.
                        List<String> snList = null;

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // Year request for the moved year, matching what the plus arrow sends.
                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "" + Utils.getYearTime(chart1_time), "", currentSnCode, AppContext.language);
                    }
                }catch (Exception e){
                    // As in the plus arrow, failures are printed and do not reach the user.
                    e.printStackTrace();
                }
            }
        });

        // Tapping the date label opens a picker on the day and month tabs only; on the year and
        // total tabs the tap does nothing. The picker starts at today.
        tv_date_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart1 == 0){
                    // The calendar is captured by the listener. Its hour and minute stay at the
                    // moment the picker opened, and the seconds are set to zero.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // Only the date parts come from the picker. The lines that set
                                    // hour and minute to their own current values leave them
                                    // unchanged.
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, month);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    // The picked time replaces chart1_time, so a later tab switch
                                    // shows this day's month or year.
                                    chart1_time = calendar.getTime().getTime();
                                    tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                                    List<String> snList = null;

                                    // Gathers the day tab's checked store and grid keys, label
                                    // entries included when checked.
                                    if (sn_chart1_1_store != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = entry.getValue();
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
                                            Boolean val = entry.getValue();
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

                                    // Requests the picked day for the day-tab SNs, then shows
                                    // those SNs in the selector field: "A1,B2" is shown as "A1
                                    // |B2".
                                    plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(),
                                            "", currentSnCode, AppContext.language);
                                    String currentSnCodeShow = currentSnCode.replace(",", " |");
                                    et_sn_code_chart1.setText(currentSnCodeShow);
                                }
                            }, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // Days after the moment the picker opens cannot be chosen, so this path needs
                    // no future check of its own.
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    datePickerDialog.show();
                }else if (subIndex_chart1 == 1){
                    // Month picker. The day the user picks is dropped when getMonthTime formats
                    // the label, so only the year and month matter.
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
                                    // chart1_time keeps the picked day, which the day tab shows
                                    // again if the user switches back.
                                    chart1_time = calendar.getTime().getTime();
                                    tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                                    List<String> snList = null;

                                    // Month-tab keys come from the sn_chart1_2 pair.
                                    if (sn_chart1_2_store != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                            String key = entry.getKey();
                                            Boolean val = entry.getValue();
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
                                            Boolean val = entry.getValue();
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

                                    // The month request uses the label text just set, in "yyyy-MM"
                                    // form.
                                    plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(),
                                            "", currentSnCode, AppContext.language);
                                    String currentSnCodeShow = currentSnCode.replace(",", " |");
                                    // After the request, the selector field shows the month tab's
                                    // SNs separated by " |".
                                    et_sn_code_chart1.setText(currentSnCodeShow);
                                }
                            }, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    datePickerDialog.show();
                    // Up to API 20 (KITKAT_WATCH), the picker's day field is hidden by walking its
                    // internal child views. This depends on the platform's picker layout. Any
                    // mismatch is caught and printed, and the full picker stays shown.
                    try{
                        // On older platforms, hide the day field so only year and month can be picked
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                            DatePicker dp = findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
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

        // Inverter selector for the energy panel. On the first click for a tab, it builds that
        // tab's store and grid maps from the host activity's inverter list, then opens the
        // two-list dialog. A tab whose maps are both empty shows nothing.
        et_sn_code_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (subIndex_chart1){
                    case 0:
                        // Built only once: later clicks reuse the map with its current checks.
                        if (sn_chart1_1_store == null){
                            sn_chart1_1_store = new LinkedTreeMap<>();
                            List<Inverter> list = null;
                            // The inverter list comes from whichever of the two detail activities
                            // hosts this fragment.
                            if (mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            // The label entry goes first so that multiCheckboxDialog can skip it
                            // when collecting SNs. It is added whenever the list has any inverter,
                            // even if none is of type "1".
                            if (!list.isEmpty()) {
                                sn_chart1_1_store.put(getString(R.string.inverter_store), true);
                            }
                            for (int j=0; j<list.size(); j++){
                                // Only type "1" inverters go in the store map, each checked. A
                                // repeated SN keeps a single entry.
                                if (list.get(j).getType().equals("1")) {
                                    sn_chart1_1_store.put(list.get(j).getDeviceSN(), true);
                                }
                            }
                        }

                        // The grid map is built the same way from type "0" inverters, with the
                        // grid label first.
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

                        // Both maps are empty only when the inverter list is empty, and then no
                        // dialog opens.
                        if (sn_chart1_1_store.size() == 0 && sn_chart1_1_grid.size() == 0)
                            return;

                        // The dialog writes the new checks back into the maps of whatever tab is
                        // current when it is confirmed.
                        multiCheckboxDialog(sn_chart1_1_store, sn_chart1_1_grid);
                        break;
                    case 1:
                        // The month tab builds its own pair of maps, so its checks are independent
                        // of the day tab's.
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

                        // Month grid map: grid label first, then the type "0" inverters.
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

                        // Returns when the host listed no inverters.
                        if (sn_chart1_2_store.size() == 0 && sn_chart1_2_grid.size() == 0)
                            return;

                        multiCheckboxDialog(sn_chart1_2_store, sn_chart1_2_grid);
                        break;
                    case 2:
                        // The year tab pair is filled the same way from the same list.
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

                        // Year grid map.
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

                        // Year-tab checks are applied by the dialog's index-2 branch, which
                        // requests year data.
                        multiCheckboxDialog(sn_chart1_3_store, sn_chart1_3_grid);
                        break;
                    case 3:
                        // The total tab pair is the last of the four.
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

                        // Total grid map.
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

                        // Total-tab checks are applied by the dialog's index-3 branch, which
                        // requests total data without a date.
                        multiCheckboxDialog(sn_chart1_4_store, sn_chart1_4_grid);
                        break;
                }
            }
        });

        // Energy tab bar. It marks the tapped tab, switches chart and unit, relabels from
        // chart1_time and requests with that tab's checked SNs. snList and currentSnCode share one
        // scope across the switch, so each later case resets currentSnCode before using it.
        View.OnClickListener energyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> snList = null;
                switch (v.getId()){
                    case R.id.tv_date_day:
                        // The day tab shows the line chart with the kWh unit; every other tab
                        // shows the column chart.
                        subIndex_chart1 = 0;
                        // Text colors and backgrounds are set on all four labels, so the highlight
                        // moves with each tap.
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        ll_date_chart1.setVisibility(View.VISIBLE);
                        // Relabels from chart1_time, so a day picked earlier is kept when the user
                        // returns to this tab.
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        chart1_line.setVisibility(View.VISIBLE);
                        chart1_column.setVisibility(View.GONE);
                        tv_unit_chart1.setText(R.string.chart_tv_kwh);

                        // Day keys, label entries included when checked, store before grid.
                        if (sn_chart1_1_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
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

                        // Day request for the day of chart1_time.
                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getDayTime(chart1_time),
                                "", currentSnCode, AppContext.language);
                        break;
                    case R.id.tv_date_month:
                        // The month tab shows the column chart with the power unit.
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
                        // The month label is formatted from chart1_time, and the request below
                        // reads it back from the label.
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_2_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // This reset is needed because the variable was declared and may have been
                        // set in the day case.
                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // Month request with the "yyyy-MM" label.
                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", currentSnCode, AppContext.language);
                        break;
                    case R.id.tv_date_total:
                        // Total tab: no date bar, column chart, power unit.
                        subIndex_chart1 = 3;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // Hiding the date bar keeps the arrows and the date picker out of reach on
                        // this tab, which is why those handlers have no branch for index 3.
                        ll_date_chart1.setVisibility(View.GONE);
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_4_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // Reset for the shared-scope reason given at the top of the listener.
                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        // The total request takes no date.
                        plantChartPresenterImp.getTotalData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "", currentSnCode, AppContext.language);
                        break;
                    // Year tab: shows the year of chart1_time and requests that year.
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
                        // Formats chart1_time as a four-digit year; the request below formats it
                        // the same way.
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_3_store != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                                String key = entry.getKey();
                                Boolean val = entry.getValue();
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
                                Boolean val = entry.getValue();
                                if (val) {
                                    if (snList == null)
                                        snList = new ArrayList<>();
                                    snList.add(key);
                                }
                            }
                        }

                        // Reset again before the year keys are joined.
                        currentSnCode = "";
                        if (snList != null){
                            currentSnCode = snList.toString();
                        }

                        currentSnCode = currentSnCode.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]","");

                        plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "" + Utils.getYearTime(chart1_time), "", currentSnCode, AppContext.language);
                        break;
                }
            }
        };

        // One listener serves all four tabs and dispatches on the view id.
        tv_date_day_chart1.setOnClickListener(energyListener);
        tv_date_month_chart1.setOnClickListener(energyListener);
        tv_date_year_chart1.setOnClickListener(energyListener);
        tv_date_total_chart1.setOnClickListener(energyListener);

        // The initial label is today in day form and the unit is kWh, matching the default day
        // tab.
        tv_date_chart1.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart1.setText(R.string.chart_tv_kwh);
    }

    /**
     * 初始化效率图
     */
    private void initEfficiencyChart() {
        // Wires the efficiency panel like the energy one, with one selection map per tab. The day
        // tab calls getkWhkWpReadtimeData, month calls getkWhkWpData_Day, year calls
        // getkWhkWpData_Month and total calls getkWhkWpData_Year.
        ll_date_chart2 = (LinearLayout) llChartEfficiency.findViewById(R.id.ll_date);
        ibtn_date_sub_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_plus);
        tv_chart2_no_data = (TextView) llChartEfficiency.findViewById(R.id.tv_chart2_no_data);
        tv_date_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date);
        tv_unit_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_unit);
        // The day unit is set up front because day is the default tab.
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

        chart2_line = (LineChartView) llChartEfficiency.findViewById(R.id.chart2_line);
        LineChartHelper.initChart(chart2_line);
        // Same zoom rule as the energy charts: while zoomed, the scroll view may not intercept the
        // drag.
        chart2_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                if (chart2_column.getZoomLevel() != 1) {
                    //这里调用父类的方法 true 设置禁止父类拦截
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Legend for the efficiency series, with one entry per SN added by the success callbacks.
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
                try {
                    //根据不同时间自动增加时间
                    if (subIndex_chart2 == 0) {
                        //查当前选择的时间，+1天
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        // A parse failure falls into the catch below and leaves the panel
                        // unchanged.
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        //不能超过当前时间
                        long nextTime = Utils.plusOneDay(time);
                        // Days after the current moment are refused with a toast, leaving the
                        // label and chart2_time as they were.
                        if (nextTime > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // chart2_time follows the step, so tab switches and the comparison quarter
                        // tab see the new date.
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
                        // Joined the same way as in the energy panel: ["A1", "B2"] becomes
                        // "A1,B2", and no selection gives "".
                        String snCodes = (snList == null ? "" : snList.toString())
                                .replaceAll(" ", "")
                                .replaceAll("\\[", "")
                                .replaceAll("]", "");
                        // The day efficiency request passes both the joined string and the list
                        // itself, which is null when nothing is checked.
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 1) {
                        //查当前选择的时间，+1月
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        // Parsing "yyyy-MM" starts the step from the first day of that month.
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
                        // Month efficiency goes through getkWhkWpData_Day with an empty user id.
                        // Its result comes back in the getkWhkWpData_Day callback and is drawn as
                        // columns.
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 2) {
                        //查当前选择的时间，+1年
                        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                        // Parsing "yyyy" starts the step from the start of that year.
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
                        // Year efficiency goes through getkWhkWpData_Month with an empty language
                        // argument, the same as the year tab handler sends.
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, "", snList);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // Minus arrow for the efficiency panel. It mirrors the plus arrow without the future
        // check.
        ibtn_date_sub_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //根据不同时间自动减少时间
                    if (subIndex_chart2 == 0) {
                        //查当前选择的时间，-1天
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        // Moves back one day from the parsed label. This path allows any earlier
                        // day.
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
                        // Same day request as the plus arrow, after moving back.
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 1) {
                        //查当前选择的时间，-1月
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        // Moves back one month from the first of the parsed month.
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
                        // Month efficiency request for the moved month.
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                    } else if (subIndex_chart2 == 2) {
                        //查当前选择的时间，-1年
                        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = format.parse(tv_date_chart2.getText().toString());
                        long time = date.getTime();
                        // Moves back one year from the parsed year.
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
                        // Year efficiency request for the moved year.
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, "", snList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Picker for the day and month tabs; taps on the year and total tabs do nothing.
        tv_date_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开日历
                if (subIndex_chart2 == 0) {
                    // Not declared final, but it is effectively final, which Java 8 and later
                    // accept inside the anonymous listener.
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);
                            // The picked day becomes chart2_time. Hour and minute keep their
                            // values from when the picker opened, and seconds become zero.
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
                            // Day request with the picked day and the day-tab SNs. Unlike the
                            // energy picker, this one leaves the selector text unchanged.
                            plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);

                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //对日期进行限定
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    datePickerDialog.show();
                } else if (subIndex_chart2 == 1) {
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, monthOfYear);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);
                            // chart2_time keeps the picked day, although the label shows only its
                            // month.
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
                            // Month efficiency request for the picked month.
                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);

                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //对日期进行限定
                    datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

                    datePickerDialog.show();
                    try {

                        // 20 is the API level of KITKAT_WATCH, the same limit the energy panel
                        // uses when hiding the day field.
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

        // Efficiency inverter selector. It builds the current tab's map on first use, flattens it
        // into parallel arrays and opens a single-list dialog; confirming applies the checks and
        // requests again. maxCheckedCount stays unlimited for the day tab and becomes six or ten
        // for the others.
        et_sn_code_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxCheckedCount = Integer.MAX_VALUE;
                if (subIndex_chart2 == 0) {
                    if (sn_chart2_1 == null) {
                        sn_chart2_1 = new LinkedTreeMap<>();
                        List<Inverter> snList = null;
                        if (mContext instanceof PlantStoreDetailActivity) {
                            snList = ((PlantStoreDetailActivity) mContext).getInverterList();
                        } else if (mContext instanceof PlantGridDetailActivity) {
                            snList = ((PlantGridDetailActivity) mContext).getInverterList();
                        }
                        // The "all" label goes first, checked, so the dialog callback can skip it.
                        if (!snList.isEmpty()) {
                            sn_chart2_1.put(getString(R.string.search_plant_tv_all), true);
                        }
                        int checkNum = snList.size();
                        for (int i = 0; i < checkNum; i++) {
                            String sn = snList.get(i).getDeviceSN();
                            // Every inverter is listed whatever its type, and each starts checked.
                            sn_chart2_1.put(sn, true);

                        }
                        // This check runs only when the map is first built: an empty inverter list
                        // returns without opening a dialog.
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
                            // Only the first six start checked. With eight inverters, indexes 0 to
                            // 5 are true and 6 and 7 are false.
                            sn_chart2_2.put(sn, i < 6);
                        }
                        if (sn_chart2_2.size() == 0) {
                            return;
                        }
                    }
                    // Cap of six checks passed to the dialog for the month tab.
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
                            // The year tab uses the same six-item default.
                            sn_chart2_3.put(sn, i < 6);
                        }
                        if (sn_chart2_3.size() == 0) {
                            return;
                        }
                    }
                    // Cap of six for the year tab as well.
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
                            // The total tab checks the first ten. With twelve inverters, indexes
                            // 10 and 11 start unchecked.
                            sn_chart2_4.put(sn, i < 10);
                        }
                        if (sn_chart2_4.size() == 0) {
                            return;
                        }
                    }
                    // Cap of ten for the total tab.
                    maxCheckedCount = 10;
                }

                // Flattens the tab's map into parallel arrays in map order, label first. The
                // dialog's getData later returns these keys in the same order for the write-back.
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

                // The dialog is shown before its data is set; select-all is on and the title names
                // inverters.
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(snArray, checkedArray);
                // Hands the dialog the over-limit message together with this tab's cap.
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), maxCheckedCount);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // With nothing checked, the dialog stays open and a toast asks for a
                        // choice.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        if (subIndex_chart2 == 0) {
                            // Writes each flag back under its key. The keys already exist, so the
                            // map order does not change.
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                sn_chart2_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            //跳过第一项"全部"
                            boolean isAll = true;
                            // Each branch skips the first entry, which is the "all" label when
                            // inverters exist. The arrow and tab handlers keep "all" in the list
                            // whenever it is checked.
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
                            // Joined without the label. With the label, "A1" and "B2" checked, the
                            // result is "A1,B2".
                            String snCodes = snList.toString()
                                    .replaceAll(" ", "")
                                    .replaceAll("\\[", "")
                                    .replaceAll("]", "");
                            // Day request with the new selection, for the date in the label.
                            plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 1) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                // Month-tab write-back, index by index from the dialog's data.
                                sn_chart2_2.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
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
                            // Month request, drawn from day rows, with the new selection.
                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(),
                                    powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 2) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                // Year-tab write-back.
                                sn_chart2_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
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
                            // Year request. This call passes AppContext.language, while the arrow
                            // and tab paths pass an empty string.
                            plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(),
                                    plant.getPlantuid(), powerType + "", tv_date_chart2.getText().toString(), "", snCodes, AppContext.language, snList);
                        } else if (subIndex_chart2 == 3) {
                            int len = checkedItems.length;
                            for (int i = 0; i < len; i++) {
                                // Total-tab write-back.
                                sn_chart2_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> snList = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                Boolean checked = entry.getValue();
                                if (checked) {
                                    snList.add(entry.getKey());
                                }
                            }
                            // The total request takes only the list; no joined string and no date
                            // are sent.
                            plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(),
                                    plant.getPlantuid(), powerType + "", "", "", AppContext.language, snList);
                        }
                    }
                });
            }

        });
        // Efficiency tab bar, built like the energy one. Each case collects the tab's checked SNs
        // and sends that tab's request.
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
                        // Only the day tab draws lines; the other tabs use chart2_column.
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
                        // The month and later tabs use the general efficiency unit instead of the
                        // day unit.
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
                        // This request sends power type "0" whatever powerType holds, where the
                        // month arrows and the picker send powerType.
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
                        // Year request for the year of chart2_time.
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

                        // The date bar is hidden on the total tab.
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
                        // Total request with the checked list only. snList3 is null when the map
                        // was never built or nothing is checked.
                        plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(),
                                plant.getPlantuid(), powerType + "", "", "", "", snList3);
                        break;
                    default:
                        break;
                }
            }
        };
        // One listener for all four efficiency tabs.
        tv_date_day_chart2.setOnClickListener(dateListener);
        tv_date_month_chart2.setOnClickListener(dateListener);
        tv_date_year_chart2.setOnClickListener(dateListener);
        tv_date_total_chart2.setOnClickListener(dateListener);
        // The initial label is today, matching the default day tab.
        tv_date_chart2.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
    }

    /**
     * Butterknife click handler for the three panel tabs and the header picture.
     */
    @OnClick({R.id.tv_electricity, R.id.tv_efficiency, R.id.tv_energy_compare, R.id.iv_plant_picture})
    public void onClick(View v) {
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
                // Opens the picture screen with the plant id and the current picture URL, or ""
                // when there is none.
                PlantImageActivity.launch(getActivity(),plant.getPlantuid(),TextUtils.isEmpty(plant.getProjectpic())?"":plant.getProjectpic());
                break;

        }

    }

    /**
     * Wires the comparison panel: the year selector and the month, quarter and year tabs, each
     * sending its own comparison request.
     */
    private void initComparisonChart() {

        // Year selector row, shown on every comparison tab.
        ll_year_chart3 = (LinearLayout) llChartComparison.findViewById(R.id.ll_year_chart3);

        chart3_column = (ColumnChartView) llChartComparison.findViewById(R.id.chart3);
        ColumnChartHelper.initChart(chart3_column);
        // Same zoom rule as the other charts.
        chart3_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keep the scroll view from stealing gestures while the chart is zoomed
                if (chart3_column.getZoomLevel() != 1)
                    scrollView.requestDisallowInterceptTouchEvent(true);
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
        // Year selector. It copies the current tab's year map into arrays and opens a dialog;
        // confirming writes the checks back and requests again. Nothing opens until a success
        // callback has filled that tab's map.
        et_year_chart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] years = null;
                boolean[] checks = null;
                int i = 0;
                int maxChecked = 3;
                switch (subIndex_chart3) {
                    case 4://月
                        // Null until getYearData_Compare first succeeds.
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
                        // Null until getQuarterData_Compare first succeeds.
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
                        // Null until getTotalData_Compare first succeeds.
                        if (years_chart3_3 == null) return;
                        years = new String[years_chart3_3.size()];
                        checks = new boolean[years_chart3_3.size()];
                        for (Map.Entry<String, Boolean> year : years_chart3_3.entrySet()) {
                            years[i] = year.getKey();
                            checks[i] = year.getValue();
                            i++;
                        }
                        // The year tab is not capped, and this is the only tab for which a cap is
                        // passed to the dialog.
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
                        // There is no empty-choice check here, so with nothing checked the request
                        // goes out with an empty list.
                        listDialog.dismiss();
                        if (subIndex_chart3 == 4) {
                            // Writes the checks back by key, leaving the map order unchanged.
                            for (int i = 0; i < booleans.length; i++) {
                                years_chart3_1.put(listDialog.getData()[i], booleans[i]);
                            }
                            List<String> dataList = new ArrayList<>();

                            // Collects the checked years in map order, which is newest first when
                            // the callback built the map.
                            for (Map.Entry<String, Boolean> station : years_chart3_1.entrySet()) {
                                if (station.getValue()) dataList.add(station.getKey());
                            }
                            // Month comparison request with the chosen years; the language is
                            // passed as an empty string here.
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
                            // The two years come from chart2_time: for year Y the request names
                            // "Y,Y-1".
                            String year1=Utils.getYearTime(chart2_time);
                            // Integer.valueOf parses the four-digit year and 1 is subtracted
                            // before the string is appended, because + binds left to right. "Y"
                            // therefore becomes the number Y-1 as text, not "Y" followed by "-1".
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
                            // Year comparison takes only the chosen year list.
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
        // Comparison tab bar. It marks the tab, sets legend visibility and requests with that
        // tab's checked years, or with a null list before the map exists.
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
                        // The month and quarter tabs show the legend; the year tab hides it.
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        // The list is null when years_chart3_1 is null or nothing is checked.
                        // dataList is shared by all cases of the switch.
                        List<String> dataList = null;
                        if(years_chart3_1 !=null) {
                            for (Map.Entry<String, Boolean> station : years_chart3_1.entrySet()) {
                                if (station.getValue()) {
                                    if (dataList == null) dataList = new ArrayList<>();
                                    dataList.add(station.getKey());
                                }
                            }
                        }
                        // Month comparison request, with the language set, unlike the selector
                        // path.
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
                        // Reset because the variable came from the month case.
                        dataList = null;
                        if(years_chart3_2 !=null) {
                            for (Map.Entry<String, Boolean> station : years_chart3_2.entrySet()) {
                                if (station.getValue()) {
                                    if (dataList == null) dataList = new ArrayList<>();
                                    dataList.add(station.getKey());
                                }
                            }
                        }
                        // The same Y and Y-1 pair from chart2_time as in the selector path.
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

                        // Year comparison draws one series through generateData and adds no legend
                        // entries, so the legend is hidden.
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
                        // Year comparison request with the checked years.
                        plantChartPresenterImp.getTotalData_Compare(AuthManager.getInstance().getUser().getUserUid(),plant.getPlantuid()
                                ,powerType+"","","",AppContext.language,dataList);
                        break;
                }
            }
        };
        // Listener shared by the three comparison tabs.
        tv_date_month_chart3.setOnClickListener(chart3ClickListener);
        tv_date_quarter_chart3.setOnClickListener(chart3ClickListener);
        tv_date_year_chart3.setOnClickListener(chart3ClickListener);
    }

    /**
     * Opens the two-list inverter dialog for the energy panel from one tab's store and grid maps.
     * On confirm, it writes the checks back into the maps of whatever tab is current at that
     * moment, shows the chosen SNs and requests again.
     */
    private void multiCheckboxDialog(Map<String,Boolean> map1, Map<String,Boolean> map2) {
        if (map1.isEmpty() && map2.isEmpty()) {return;}
        String[] strings1 = null, strings2 = null;
        boolean[] booleans1 = null, booleans2 = null;
        int sn_index = 0;
        // Flattens each map into parallel key and flag arrays in map order; the index restarts at
        // zero for the second map.
        if (map1 != null) {
            strings1 = new String[map1.size()];
            booleans1 = new boolean[map1.size()];
            for (Map.Entry<String, Boolean> entry : map1.entrySet()) {
                strings1[sn_index] = entry.getKey();
                booleans1[sn_index] = entry.getValue();
                sn_index++;
            }
        }
        sn_index = 0;
        if (map2 != null) {
            strings2 = new String[map2.size()];
            booleans2 = new boolean[map2.size()];
            for (Map.Entry<String, Boolean> entry : map2.entrySet()) {
                strings2[sn_index] = entry.getKey();
                booleans2[sn_index] = entry.getValue();
                sn_index++;
            }
        }


        // Store and grid lists are set separately, each with select-all, and no check cap.
        CheckboxList2Dialog listDialog = new CheckboxList2Dialog(mContext);
        listDialog.show();
        listDialog.setNeedSelectAll(true,true);
        listDialog.setTitle(getString(R.string.choose_inverter));
        listDialog.setDataGrid(strings2, booleans2);//dataGrid 第二个list
        listDialog.setDataStore(strings1, booleans1);//dataStore 第一个list
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener2() {
            @Override
            public void onChanged2(boolean[] checkeStore, boolean[] checkGrid) {
                listDialog.dismiss();
                // There is nothing to apply when both lists are empty.
                if (checkeStore.length == 0 && checkGrid.length == 0) { return; }
                //并网逆变器 + 储能逆变器
                // the first entry of each map is skipped when collecting the checked SNs
                //功率统计
                if (subIndex_chart1 == 0) {
                    List<String> sn = new ArrayList<String>();
                    // Write-back by index: the dialog's getDataStore keys line up with the
                    // checkeStore flags. An empty map stops the loop on its first pass.
                    for (int i = 0; i < checkeStore.length; i++) {
                        if(sn_chart1_1_store.isEmpty()) break;
                        sn_chart1_1_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        if(sn_chart1_1_grid.isEmpty()) break;
                        sn_chart1_1_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }
                    boolean firstStore = true;
                    // Store keys go into sn before grid keys, so the request lists storage
                    // inverters first.
                    for(Map.Entry<String, Boolean> entry : sn_chart1_1_store.entrySet()) {
                        if(firstStore) { firstStore = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_1_grid.entrySet()) {
                        if(firstGrid) { firstGrid = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    // Joined as "A1,B2"; the selector field then shows "A1 |B2".
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Day request for the day in the label.
                    plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", s, AppContext.language);
                    String  langText =s.replace(",",  " |");
                    et_sn_code_chart1.setText(langText);

                } else if (subIndex_chart1 == 1) {
                    List<String> sn = new ArrayList<String>();
                    for (int i = 0; i < checkeStore.length; i++) {
                        if(sn_chart1_2_store.isEmpty()) break;
                        // Month-tab store write-back.
                        sn_chart1_2_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        if(sn_chart1_2_grid.isEmpty()) break;
                        sn_chart1_2_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }
                    boolean firstStore = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_2_store.entrySet()) {
                        if(firstStore) { firstStore = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for(Map.Entry<String, Boolean> entry : sn_chart1_2_grid.entrySet()) {
                        if(firstGrid) { firstGrid = false; continue; }
                        if(!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Month request for the "yyyy-MM" label.
                    plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), tv_date_chart1.getText().toString(), "", s, AppContext.language);
                    String langText = s.replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                } else if (subIndex_chart1 == 2) {
                    // The year and total branches write back without the empty-map guard.
                    for (int i = 0; i < checkeStore.length; i++) {
                        sn_chart1_3_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        sn_chart1_3_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }

                    List<String> sn = new ArrayList<String>();
                    boolean firstStore = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_3_store.entrySet()) {
                        if (firstStore) { firstStore = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_3_grid.entrySet()) {
                        if (firstGrid) { firstGrid = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    // The display text keeps the spaces of toString: "[A1, B2]" becomes "A1, B2"
                    // and then "A1 | B2". The request string below is "A1,B2".
                    String langText = sn.toString().replaceAll("\\[", "").replaceAll("\\]", "").replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Year data is requested for the year shown in the label.
                    plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), Utils.getYearTime(chart1_time), "", s, AppContext.language);
                } else if (subIndex_chart1 == 3) {
                    for (int i = 0; i < checkeStore.length; i++) {
                        sn_chart1_4_store.put(listDialog.getDataStore()[i], checkeStore[i]);
                    }
                    for (int i = 0; i < checkGrid.length; i++) {
                        sn_chart1_4_grid.put(listDialog.getDataGrid()[i], checkGrid[i]);
                    }

                    List<String> sn = new ArrayList<String>();
                    boolean firstStore = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_4_store.entrySet()) {
                        if (firstStore) { firstStore = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    boolean firstGrid = true;
                    for (Map.Entry<String, Boolean> entry : sn_chart1_4_grid.entrySet()) {
                        if (firstGrid) { firstGrid = false; continue; }
                        if (!entry.getValue()) continue;
                        sn.add(entry.getKey());
                    }
                    // Same display format as the year branch.
                    String langText = sn.toString().replaceAll("\\[", "").replaceAll("\\]", "").replace(",", " |");
                    et_sn_code_chart1.setText(langText);
                    String s = sn.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                    // Total request with the new selection and no date.
                    plantChartPresenterImp.getTotalData(AuthManager.getInstance().getUser().getUserUid(), "2", plant.getPlantuid(), "", s, AppContext.language);
                }

            }
        });
    }


    /**
     * Start callback for energy requests. It empties the legend, because each success adds four
     * entries again, and shows the shared progress dialog if it is hidden.
     */
    @Override
    public void getStroePlantChartStart() {
        //每次进来都清空一次
        this.view_chart_store_column.clear();

        if (this.darkProgressDialog != null && !this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.show();
        }

    }

    //光伏、负载、买电、卖电
    private  void seteStoreGenation(float pv , float load, float buy, float sell){
        // Values are printed through string concatenation: 12.5f shows "12.5" and zero shows
        // "0.0". No unit or rounding is applied.
        tv_chart_total_power.setText(""+pv);
        tv_chart_total_load.setText(""+load);
        tv_chart_total_buy.setText(""+buy);
        tv_chart_total_sell.setText(""+sell);
    }

    /**
     * Day result with power rows and totals. The totals go to the four total fields; the rows
     * become four line series, or the no-data state when there are none.
     */
    @Override
    public void getStorePlantDayData(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> plantChartPowerdata, GetStorePlantDayDataResponse.Totail totail) {
        if(this.darkProgressDialog != null && this.darkProgressDialog.isShowing()) {
            this.darkProgressDialog.dismiss();
        }
        float pv,load,buy,sell;
        // Totals are written before the empty check. When the rows are empty, the failure handler
        // then resets them, so totals with no rows end up as 0.0.
        if(totail!=null){
            pv = totail.getPV();
            load = totail.getConsumpEnergy();
            buy = totail.getInEnergy();
            sell = totail.getEnergy();
            seteStoreGenation( pv ,  load,  buy, sell);
        }

        // The view model turns the rows into x labels and one y list per series.
        StorePlantDayDataViewModel plantDayDataViewModel = new StorePlantDayDataViewModel(plantChartPowerdata);
        if(plantDayDataViewModel.getListY().isEmpty()){
            getStorePlantDayDataField(null);
            return;
        }

        // Legend labels in the order PV, load, buy, sell; they stay paired with the colors by
        // index.
        List<String> buttonTextList = new ArrayList<String>();
        buttonTextList.add(this.mContext.getString(R.string.pv_generation));
        buttonTextList.add(this.mContext.getString(R.string.load_power));
        buttonTextList.add(this.mContext.getString(R.string.buy_electricity));
        buttonTextList.add(this.mContext.getString(R.string.sell_electricity));

        List<Integer> styleColorList = new ArrayList<Integer>();
        // ARGB colors with alpha 0x99 (153 of 255, about 60% opacity), one per series.
        styleColorList.add(Color.parseColor("#99fa9a9a"));
        styleColorList.add(Color.parseColor("#99ffcd36"));
        styleColorList.add(Color.parseColor("#9933d48e"));
        styleColorList.add(Color.parseColor("#99409de5"));


        // Adds the four legend entries that getStroePlantChartStart clears before the next
        // request.
        for (int i = 0; i < styleColorList.size(); i++) {
            this.view_chart_store_column.addData(styleColorList.get(i), buttonTextList.get(i));
        }

        this.view_chart_store_column.setVisibility(View.VISIBLE);

        // The line series use the same color list as the legend.
        LineChartHelper.generateMultiDataForStore(this.chart1_line, plantDayDataViewModel.getxTextArray(), plantDayDataViewModel.getListY(), styleColorList);

        this.tv_chart1_no_data.setVisibility(View.GONE);
        this.chart1_line.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the visible panel. The chosen tab text gets the light red background and accent
     * color, the other two get the dialog background and primary text color, and only the matching
     * panel stays visible. Indexes outside 0 to 2 change nothing.
     */
    private void changePage(int index) {
        switch (index) {
            case 0:
                //电量统计
                tvElectricity.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                llChartEnergy.setVisibility(View.VISIBLE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.GONE);

                break;
            case 1:
                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tvEnergyCompare.setBackgroundResource(R.color.alertdialog_bg);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.VISIBLE);
                llChartComparison.setVisibility(View.GONE);

                break;


            case 2:
                tvElectricity.setBackgroundResource(R.color.alertdialog_bg);
                tvElectricity.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEfficiency.setBackgroundResource(R.color.alertdialog_bg);
                tvEfficiency.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                tvEnergyCompare.setBackgroundResource(R.drawable.bg_edittext_red_light);
                tvEnergyCompare.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                llChartEnergy.setVisibility(View.GONE);
                llChartEfficiency.setVisibility(View.GONE);
                llChartComparison.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so initView can restore the plant after the activity is recreated.
        outState.putSerializable("PLANT", this.plant);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Dismisses the progress dialog if a request is still pending.
        if (this.darkProgressDialog != null){
            if(this.darkProgressDialog.isShowing()) {
                this.darkProgressDialog.dismiss();
            }
        }

    }

    /**
     * Shared no-data state for the energy line chart: it dismisses progress, zeroes the totals,
     * shows the no-data text and hides the line chart.
     */
    @Override
    public void getStorePlantDayDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
    }



    /**
     * Month result for the energy panel: totals first, then one column series per measure, or the
     * month no-data state.
     */
    @Override
    public void getStoreMonthData(ArrayList<GetStoreMonthDataResponse.ChartMonthData> list, GetStoreMonthDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if(totail!=null){
            // Month totals place EPVMonth in the PV slot, SelfConsump in load, Feedin in buy and
            // EMonth in sell.
            seteStoreGenation(totail.getEPVMonth(),totail.getSelfConsump(),totail.getFeedin(),totail.getEMonth());
        }




        StorePlantMonthDataViewModel model=new StorePlantMonthDataViewModel(list);
        // Null rows, or all four series empty, count as no data; one non-empty series is enough to
        // draw.
        if (list==null||(model.getyEPVTodayArray().isEmpty()&&model.getyETodayArray().isEmpty()&&model.getyFeedinArray().isEmpty()&&model.getySelfConsumpArray().isEmpty())){
            getStoreMonthDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            // The bars take their colors from the view model, while the legend uses the local
            // color list. Both orders must agree for the legend to match the bars.
            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);



        }
    }

    /**
     * Month no-data state: totals zeroed and the column chart hidden.
     */
    @Override
    public void getStoreMonthDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Year result; empty y lists count as no data.
     */
    @Override
    public void getStoreYearData(ArrayList<GetStoreYearDataResponse.ChartYearData> list, GetStoreYearDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();

        if(totail!=null){
            // Year totals use EPVYear and EYear in the PV and sell slots.
            seteStoreGenation(totail.getEPVYear(),totail.getSelfConsump(),totail.getFeedin(),totail.getEYear());
        }

        StorePlantYearDataViewModel model=new StorePlantYearDataViewModel(list);
        if (model.getListY().isEmpty()){
            getStoreYearDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Year no-data state, with the same effect as the month one.
     */
    @Override
    public void getStoreYearDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Total result; empty y lists count as no data.
     */
    @Override
    public void getStoreTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> list, GetStoreTotailDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        StorePlantTotailDataViewModel model=new StorePlantTotailDataViewModel(list);
        if (model.getListY().isEmpty()){
            getStoreTotalDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Total no-data state.
     */
    @Override
    public void getStoreTotalDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Day result for the energy panel, answering the day tab, the arrows and the picker. It draws
     * four line series and shows the legend.
     */
    @Override
    public void getStoreReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> list, GetMutliDayDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        MutliPlantDayDataViewModel model=new MutliPlantDayDataViewModel(list);
        if (model.getListY().isEmpty()){
            // Delegates to getStorePlantDayDataField, which clears the same line chart views as
            // getStoreReadtimeDataField.
            getStorePlantDayDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));




            for (int i = 0; i <colors.size() ; i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }
            // The legend is made visible here; the column-chart callbacks leave its visibility as
            // it was.
            view_chart_store_column.setVisibility(View.VISIBLE);



            LineChartHelper.generateMultiDataForStore(chart1_line, model.getxTextArray(), model.getListY(), colors);


            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Day no-data state for failed requests.
     */
    @Override
    public void getStoreReadtimeDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
    }

    /**
     * Month result for the energy panel, named for its daily rows. It answers the getStoreDayData
     * requests sent from the month tab.
     */
    @Override
    public void getStoreDayData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> list, GetMutliMonthDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getEPVMonth(),totail.getSelfConsump(),totail.getFeedin(),totail.getEMonth());
        }






        MutliPlantMonthDataViewModel model=new MutliPlantMonthDataViewModel(list);
        if (list==null||(model.getyEPVTodayArray().isEmpty()&&model.getyETodayArray().isEmpty()&&model.getyFeedinArray().isEmpty()&&model.getySelfConsumpArray().isEmpty())){
            // No data falls back to the month failure handler.
            getStoreMonthDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);



        }
    }

    /**
     * Month no-data state for failed requests.
     */
    @Override
    public void getStoreDayDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Year result for the energy panel, answering getYearData requests from the year tab, the
     * arrows and the dialog.
     */
    @Override
    public void getYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> list, GetMutliYearDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getEPVYear(),totail.getSelfConsump(),totail.getFeedin(),totail.getEYear());
        }

        MutliPlantYearDataViewModel model=new MutliPlantYearDataViewModel(list);
        if (model.getListY().isEmpty()){
            // No data falls back to the store year failure handler.
            getStoreYearDataField(null);

        }else {

            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Year no-data state for failed requests.
     */
    @Override
    public void getYearDataField(Throwable error) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Total result, drawn with the same view model as getStoreTotalData.
     */
    @Override
    public void getTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> list, GetStoreTotailDataResponse.Totail totail) {
        if (darkProgressDialog!=null&&darkProgressDialog.isShowing())
            darkProgressDialog.dismiss();
        if(totail!=null){
            seteStoreGenation(totail.getPV(),totail.getConsumpEnergy(),totail.getInEnergy(),totail.getEnergy());
        }

        StorePlantTotailDataViewModel model=new StorePlantTotailDataViewModel(list);
        if (model.getListY().isEmpty()){
            getStoreTotalDataField(null);

        }else {


            List<String> lables=new ArrayList<>();
            lables.add(mContext.getString(R.string.pv_generation));
            lables.add(mContext.getString(R.string.load_power));
            lables.add(mContext.getString(R.string.buy_electricity));
            lables.add(mContext.getString(R.string.sell_electricity));


            List<Integer>colors=new ArrayList<>();
            colors.add(Color.parseColor("#99fa9a9a"));
            colors.add(Color.parseColor("#99ffcd36"));
            colors.add(Color.parseColor("#9933d48e"));
            colors.add(Color.parseColor("#99409de5"));

            for (int i = 0; i < colors.size(); i++) {
                view_chart_store_column.addData(colors.get(i),lables.get(i));
            }

            ColumnChartHelper.generateMultiDataForStore(chart1_column,model.getxTextArray(),model.getListY(),model.getColorArray());

            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 获取总数据失败
     * @param tr
     */
    @Override
    public void getTotalDataField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        // Totals zeroed on failure.
        seteStoreGenation(0,0,0,0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Start callback for efficiency requests: it clears the efficiency legend and shows progress.
     */
    @Override
    public void getkWhkWpDataStart() {
        view_chart_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Day efficiency result: one legend entry and one line series per SN, colored by index from
     * the view model.
     */
    @Override
    public void getkWhkWpReadtimeData(GetkWhkWpReadtimeDataViewModel viewModel, String date) {
        if (viewModel.getSnArray().isEmpty() || viewModel.getyArray().isEmpty())   // 数组为空时按无数据处理
            getkWhkWpReadtimeDataField(null);
        else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            // The SN and color arrays are read at the same index, so the color array must be at
            // least as long as the SN array.
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i),
                        viewModel.getSnArray().get(i));
            }
            List<String> xArray = viewModel.getxArray();
            List<List<Float>> yArray = viewModel.getyArray();
            List<Integer> colorArray = viewModel.getColorArray();
            // Day efficiency is drawn as lines; the other efficiency tabs use chart2_column.
            LineChartHelper.generateMultiData(chart2_line, xArray, yArray, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_line.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  请求天成功
     * @param resultList
     * @param validDataList
     * @param date
     * @param xStrings
     */
    @Override
    public void getkWhkWpData_Day(
            List<GetkWhkWpData_DayResponse.EfficiencyData> resultList,
            List<GetkWhkWpData_DayResponse.EfficiencyData> validDataList,
            String date,
            List<String> xStrings) {
        // Both lists empty counts as no data; otherwise the view model builds the columns using
        // the current powerType.
        if (resultList.isEmpty() && validDataList.isEmpty()) {
            getkWhkWpData_DayField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            GetkWhkWpData_DayViewModel viewModel = new GetkWhkWpData_DayViewModel(
                    resultList,
                    validDataList,
                    powerType,
                    date,
                    xStrings);
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i),
                        viewModel.getSnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxTextArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getListY(); //Y轴数值Sn1 Sn2 Sn3
            List<Integer> colorArray = viewModel.getColorArray(); //颜色数组
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Year-tab efficiency result, answering getkWhkWpData_Month.
     */
    @Override
    public void getkWhkWpData_Month(GetkWhkWpData_YearViewModel viewModel, String date) {
        // Only the SN array decides whether there is data.
        if (viewModel.getSnArray().isEmpty()) {
            getkWhkWpData_MonthField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i), viewModel.getSnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getyArray();  //Y 轴显示数值
            List<Integer> colorArray = viewModel.getColorArray();  //颜色
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            chart2_column.setVisibility(View.VISIBLE);
            tv_chart2_no_data.setVisibility(View.GONE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Total efficiency result, answering getkWhkWpData_Year.
     */
    @Override
    public void getkWhkWpData_Year(TotalEfficiencyViewModel totalEfficiencyViewModel) {
        if (totalEfficiencyViewModel.getSnArray().isEmpty()) {
            getkWhkWpData_YearField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }

            for (int i = 0; i < totalEfficiencyViewModel.getSnArray().size(); i++) {
                view_chart_column.addData(totalEfficiencyViewModel.getColorArray().get(i), totalEfficiencyViewModel.getSnArray().get(i));
            }
            List<String> xTextArray = totalEfficiencyViewModel.getxArray(); //X 轴显示字符串
            List<List<Float>> listY = totalEfficiencyViewModel.getyArray();  //Y 轴显示数值
            List<Integer> colorArray = totalEfficiencyViewModel.getColorArray(); //颜色
            ColumnChartHelper.generateMultiData(chart2_column, xTextArray, listY, colorArray);
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The efficiency no-data states hide the chart and legend and show the no-data text.
     */
    @Override
    public void getkWhkWpReadtimeDataField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_line.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Month-tab efficiency no-data state.
     */
    @Override
    public void getkWhkWpData_DayField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Year-tab efficiency no-data state.
     */
    @Override
    public void getkWhkWpData_MonthField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Total-tab efficiency no-data state.
     */
    @Override
    public void getkWhkWpData_YearField(Throwable tr) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    // 电站效率对比
    @Override
    public void getPowerCompareStart() {
        // Start callback for comparison requests: it clears the comparison legend and shows
        // progress.
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * 请求全年
     * @param viewModel
     */
    @Override
    public void getYearData_Compare(MonthComparisonViewModel viewModel) {
        // An empty column array counts as no data.
        if(viewModel.getColumnArray().isEmpty()){
            getYearData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            //添加底部图例
            for (int i = 0; i < viewModel.getColumnArray().size(); i++) {
                // One legend entry per column series, paired with its color by index.
                view_chart3_column.addData(
                        viewModel.getColorArray().get(i),
                        viewModel.getColumnArray().get(i));
            }

            List<String> xTextArray = viewModel.getxTextArray(); //X 轴显示字符串
            List<List<Float>> listY = viewModel.getyArray();//Y 轴显示数值
            List<Integer> colorArray = viewModel.getColorArray();//Y 轴颜色值
            ColumnChartHelper.generateMultiData(chart3_column, xTextArray, listY, colorArray);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Filled once, reading the year list backwards, so the map lists the newest year
            // first. With years a, b, c, d in that list, d, c and b start checked and a starts
            // unchecked.
            if(years_chart3_1 == null){//计算年份勾选状态，默认勾选最近三年
                years_chart3_1 = new LinkedTreeMap<>();
                int num = 0;
                for (int i = viewModel.getAllYearList().size() - 1; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_1.put(year, num < 3);
                    num++;
                }
            }
        }
    }

    /**
     * 请求季度回调成功
     * @param viewModel
     */
    @Override
    public void getQuarterData_Compare(StoreQuarterComparisonViewModel viewModel) {
        if(viewModel.getColumnArray().isEmpty()){
            getQuarterData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            // This legend loop runs over the color array, so the column array must be at least as
            // long.
            for (int i = 0; i < viewModel.getColorArray().size(); i++) {
                view_chart3_column.addData(
                        viewModel.getColorArray().get(i),
                        viewModel.getColumnArray().get(i));
            }
            List<String> xTextArray = viewModel.getxTextArray();
            List<List<Float>> listY = viewModel.getyArray();
            List<Integer> colorArray = viewModel.getColorArray();
            ColumnChartHelper.generateMultiData(chart3_column, xTextArray, listY, colorArray);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Same newest-first fill with three checked years as the month tab.
            if(years_chart3_2 == null){
                years_chart3_2 = new LinkedTreeMap<>();
                int num = 0;
                for (int i = viewModel.getAllYearList().size() - 1; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_2.put(year, num < 3);
                    num++;
                }
            }
        }
    }

    /**
     * 请求多年回调成功
     * @param viewModel
     */
    @Override
    public void getTotalData_Compare(YearComparisonViewModel viewModel) {
        // An empty value array counts as no data.
        if(viewModel.getyValueArray().isEmpty()){
            getTotalData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            List<String> xTextArray = viewModel.getxTextArray();
            List<Float> columnValue = viewModel.getyValueArray();
            // One series without a legend; the year tab hides the legend view.
            ColumnChartHelper.generateData(chart3_column, xTextArray, columnValue);
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Newest first, with every year checked.
            if(years_chart3_3 == null){
                years_chart3_3 = new LinkedTreeMap<>();
                for(int i = viewModel.getAllYearList().size() - 1; i >= 0; i --){
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_3.put(year, true); //默认全部勾选
                }
            }
        }
    }

    /**
     * 请求年 失败
     * @param tr
     */
    @Override
    public void getYearData_CompareField(Throwable tr) {
        // Comparison no-data state for the month tab.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     *  季度
     * @param tr
     */
    @Override
    public void getQuarterData_CompareField(Throwable tr) {
        // Comparison no-data state for the quarter tab.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * 总
     * @param tr
     */
    @Override
    public void getTotalData_CompareField(Throwable tr) {
        // Comparison no-data state for the year tab.
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    // 递归查找子控件中的 DatePicker
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search of the dialog's view tree. It returns the first DatePicker found, or
        // null for a null group or when there is none.
        if (group != null) {
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * The operation callbacks below have empty bodies; results delivered to them change nothing on
     * screen.
     */
    @Override
    public void getPowerCompare_operationStart() {

    }

    @Override
    public void getYearData_Compare_operation(MonthComparisonViewModel viewModel) {

    }

    @Override
    public void getYearData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getQuarterData_Compare_operation(StoreQuarterComparisonViewModel viewModel) {

    }

    @Override
    public void getQuarterData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getTotalData_Compare_operation(YearComparisonViewModel viewModel) {

    }

    @Override
    public void getTotalData_Compare_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_operationStart() {

    }

    @Override
    public void getkWhkWpData_Day_operation(List<GetkWhkWpData_DayResponse.EfficiencyData> effectList, List<GetkWhkWpData_DayResponse.EfficiencyData> effectListSN, String date, List<String> xStrings) {

    }

    @Override
    public void getkWhkWpData_Day_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_Month_operation(GetkWhkWpData_YearViewModel viewModel, String areaName) {

    }

    @Override
    public void getkWhkWpData_Month_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpData_Year_operation(TotalEfficiencyViewModel viewModel) {

    }

    @Override
    public void getkWhkWpData_Year_operationField(Throwable tr) {

    }

    @Override
    public void getkWhkWpReadtimeData_operation(GetkWhkWpReadtimeDataViewModel viewModel, String areaName) {

    }

    @Override
    public void getkWhkWpReadtimeData_operationField(Throwable t) {

    }

    /**
     * Layout holding the header views bound by Butterknife and the three panel containers searched
     * in the init methods.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_chart;
    }

    /**
     * The getAC callbacks also have empty bodies; AC totals, day, month and year results are not
     * drawn by this fragment.
     */
    @Override
    public void getACTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartData, GetStoreTotailDataResponse.Totail allTotail) {

    }

    @Override
    public void getACTotalDataFaild(Throwable er) {

    }


    @Override
    public void getACReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> chartData, GetMutliDayDataResponse.Totail powerDay) {

    }

    @Override
    public void getACReadtimeDataFaild(Throwable er) {

    }


    @Override
    public void getACMonthData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> chartData, GetMutliMonthDataResponse.Totail powerMonth) {

    }

    @Override
    public void getACMonthDataFaild(Throwable er) {

    }


    @Override
    public void getACYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> chartData, GetMutliYearDataResponse.Totail powerYear) {

    }

    @Override
    public void getACYearDataFaild(Throwable er) {

    }




}
