/*
 * Shows one plant's detail header and three switchable chart panels: energy per day, month, year
 * or total; generation efficiency over the same periods; and comparison by month, quarter or year.
 * Tab taps, date steps, date picks and device or year choices update per-panel state fields and
 * ask StorePlantChartPresenterImp for data. The presenter answers through the IStorePlantChart
 * callbacks below, which draw a chart or show a no-data label and dismiss the shared progress
 * dialog. initView must run the three panel set-ups before initData, because the callbacks of the
 * first requests draw into views those set-ups look up.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电站详情图表Fragment
 */
public class PlantChartStoreFragment extends BaseFragment implements IStorePlantChart {
    /**
     * Tab codes 0 to 3 are stored in subIndex_chart1 and subIndex_chart2. Every click handler and
     * dialog callback compares them by value to pick the date pattern, the chart type and the
     * request to send.
     */
    private static final int INDEX_DAY = 0; //日电量
    private static final int INDEX_MONTH = 1; //月电量
    private static final int INDEX_YEAR = 2; //年电量
    private static final int INDEX_TOTAL = 3; //历史电量

    /**
     * Codes 4 to 6 are held only by subIndex_chart3. They select which comparison request the year
     * dialog and the comparison tabs send.
     */
    private static final int INDEX_MONTH2 = 4; //月同比
    private static final int INDEX_QUARTER2 = 5; //季同比
    private static final int INDEX_YEAR2 = 6; //年同比

    /**
     * The three header tabs below are routed through onClick to changePage, which only swaps which
     * chart container is visible.
     */
    @BindView(R.id.tv_electricity)
    TextView tvElectricity; //电量
    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency; //发电效率
    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare; //电量同比
    /**
     * Set from the plant's running state in initData.
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus; //状态
    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner; //电站拥有者
    @BindView(R.id.tv_address)
    TextView tvAddress; //地址
    /**
     * Filled in initData with the text before the first space of the creation date string, or left
     * empty when that string is empty.
     */
    @BindView(R.id.tv_date)
    TextView tvDate; //创建日期
    /**
     * Filled in initData; shows "N/A" unless the system power text is non-empty and parses to a
     * number above zero.
     */
    @BindView(R.id.tv_capacity)
    TextView tvCapacity; //容量
    /**
     * Tapping it opens PlantImageActivity; onPlantImageUpdated reloads it when an
     * UploadPlantImageEvent arrives.
     */
    @BindView(R.id.iv_plant_picture)
    ImageView ivPlantPicture; //电站图片

    /**
     * The energy and efficiency containers hold child views with the same ids (ll_date, tv_date,
     * tv_unit, et_sn_code and the tab labels). The init methods therefore look them up through the
     * container, not the fragment root; a root lookup returns the first match in the tree.
     */
    @BindView(R.id.ll_chart_efficiency)
    LinearLayout llChartEfficiency; //发电效率图表父布局
    @BindView(R.id.ll_chart_stroe_energy)
    LinearLayout llChartEnergy; //储能发电量图表父布局
    @BindView(R.id.ll_chart_comparison)
    LinearLayout llChartComparison; //电量同比图表父布局
    /**
     * Visible only when powerType is 2; initData sets its visibility either way.
     */
    @BindView(R.id.ll_chart_pv_count)
    LinearLayout ll_chart_pv_count; //发电量布局

    /**
     * 储能参数Id发电图表控件
     **************************************START*************************************
     */
    TextView et_sn_code_chart1;
    /**
     * Fields in this block are not bound by ButterKnife. initEnergyChart fills each one from
     * inside llChartEnergy, so they stay null until initView has run it.
     */
    TextView tv_date_day_chart1;
    TextView tv_date_month_chart1;
    TextView tv_date_year_chart1;
    TextView tv_date_total_chart1;
    LinearLayout ll_date_chart1;
    ImageButton ibtn_date_sub_chart1;
    ImageButton ibtn_date_plus_chart1;
    TextView tv_date_chart1;
    TextView tv_chart1_no_data;
    TextView tv_unit_chart1;
    TextView tv_sum_chart1;
    LineChartView chart1_line;
    ColumnChartView chart1_column;
    ChartStoreColumnView view_chart_store_column;
    /**
     * 储能参数Id发电图表控件
     **************************************END***************************************
     */

    /**
     * 发电量显示值
     **************************************START*************************************
     */ @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power;
    /**
     * These four totals are written only through seteStoreGenation. The store result callbacks
     * call it with the response totals, and their failure callbacks call it with zeros.
     */
    @BindView(R.id.tv_chart_total_load)
    TextView tv_chart_total_load;
    @BindView(R.id.tv_chart_total_buy)
    TextView tv_chart_total_buy;
    @BindView(R.id.tv_chart_total_sell)
    TextView tv_chart_total_sell;
    /**
     * 发电量显示值
     **************************************END***************************************
     */

    /**
     * 发电效率图表控件
     **************************************START*************************************
     */
    TextView tv_unit_chart2;
    /**
     * Filled by initEfficiencyChart from inside llChartEfficiency, the same way the energy block
     * is filled from its container.
     */
    TextView et_sn_code_chart2;
    TextView tv_date_day_chart2;
    TextView tv_date_month_chart2;
    TextView tv_date_year_chart2;
    TextView tv_date_total_chart2;
    LinearLayout ll_date_chart2;
    ImageButton ibtn_date_sub_chart2;
    ImageButton ibtn_date_plus_chart2;
    TextView tv_date_chart2;
    TextView tv_chart2_no_data;
    LineChartView chart2_line;
    ColumnChartView chart2_column;
    ChartColumnView view_chart_column;
    /**
     * 发电效率图表控件
     **************************************END***************************************
     */

    /**
     * 电量同比图表控件
     **************************************START*************************************
     */
    LinearLayout ll_year_chart3;
    /**
     * Filled by initComparisonChart from inside llChartComparison. et_year_chart3 opens the year
     * choice dialog, and view_chart3_column is the legend that the month and quarter comparison
     * callbacks fill.
     */
    TextView tv_unit_chart3;
    TextView tv_date_month_chart3;
    TextView tv_date_quarter_chart3;
    TextView tv_date_year_chart3;
    TextView et_year_chart3;
    TextView tv_chart3_no_data;
    ColumnChartView chart3_column;
    ChartColumnView view_chart3_column;
    /**
     * 电量同比图表控件
     **************************************END***************************************
     */

    @BindView(R.id.scrollView)
    ScrollView scrollView;//图表父布局

    /**
     * Created in initView with this fragment as its view, so each request made through it reports
     * back to the IStorePlantChart callbacks further down.
     */
    private StorePlantChartPresenterImp plantChartPresenterImp;
    /**
     * Read in initView, from the activity intent on first creation or from the saved state bundle
     * afterwards; the handlers read its uid for every request.
     */
    private Plant_java plant; //电站信息
    /**
     * Shared by all three panels. Each *Start callback shows it if it is hidden, and each result
     * or failure callback dismisses it if it is showing, so overlapping requests use one dialog.
     */
    private DarkProgressDialog darkProgressDialog; //加载框

    /**
     * Current tab of each panel. The energy and efficiency panels start on the day tab and the
     * comparison panel on month comparison, matching the first requests initData sends.
     */
    private int subIndex_chart1 = INDEX_DAY;
    private int subIndex_chart2 = INDEX_DAY;
    private int subIndex_chart3 = INDEX_MONTH2;
    /**
     * Selected instants of the energy and efficiency panels, in epoch milliseconds. Tab switches
     * format the label from these fields, while the step buttons parse the label text instead, so
     * every handler updates the field and the label together.
     */
    private long chart1_time = System.currentTimeMillis();
    private long chart2_time = System.currentTimeMillis();
    /**
     * Set in initData: 2 when the plant type is "1", otherwise 0. It is sent as a string with most
     * requests and picks between the store endpoints (2) and the other energy endpoints (0) for
     * the energy panel.
     */
    private int powerType = 0;
    /**
     * Per-tab device selections of the energy panel (day, month, year, total). Each map is built
     * the first time the device dialog opens on that tab: a select-all label first, then each
     * device SN, kept in insertion order by LinkedTreeMap. While a map is null, the handlers skip
     * collecting its checked SNs.
     */
    private Map<String, Boolean> sn_chart1_1;
    private Map<String, Boolean> sn_chart1_2;
    private Map<String, Boolean> sn_chart1_3;
    private Map<String, Boolean> sn_chart1_4;
    /**
     * Same per-tab selections for the efficiency panel. On first build, the month and year maps
     * check at most six devices and the total map at most ten.
     */
    private Map<String, Boolean> sn_chart2_1;
    private Map<String, Boolean> sn_chart2_2;
    private Map<String, Boolean> sn_chart2_3;
    private Map<String, Boolean> sn_chart2_4;
    /**
     * Device selections split by type for showSnCheckBox: sn_chart holds type "1" devices and
     * sn_chart2 all other types, each after its own header label.
     */
    private Map<String, Boolean> sn_chart;
    private Map<String, Boolean> sn_chart2;
    /**
     * Year choices of the comparison panel per tab (month, quarter, year). Each is filled from the
     * year list of the first non-empty response for that tab. Before that it is null, and the year
     * dialog does not open.
     */
    private Map<String, Boolean> years_chart3_1;
    private Map<String, Boolean> years_chart3_2;
    private Map<String, Boolean> years_chart3_3;

    /**
     * Registers for EventBus here and unregisters in onDestroy, so the subscription spans the
     * fragment's lifetime. setRetainInstance(true) keeps this instance, with its selection maps
     * and dates, across activity re-creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setRetainInstance(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_store_chart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created first because initData, called at the end, sends requests
        // through it.
        plantChartPresenterImp = new StorePlantChartPresenterImp(mContext, this);
        // A null bundle means first creation, so the plant comes from the "PLANT" extra of the
        // host activity's intent. Otherwise it comes from the "PLANT" entry that
        // onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            plant = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else {
            plant = (Plant_java) savedInstanceState.getSerializable("PLANT");
        }
        darkProgressDialog = new DarkProgressDialog(getActivity());

        // The three set-ups must run before initData. They look up the chart views and attach
        // listeners, and the callbacks of the requests initData sends draw into those views.
        initEnergyChart(); //初始化储能发电图
        initEfficiencyChart(); //初始化发电效率图
        initComparisonChart(); //初始化同比图

        initData(); //初始化数据
    }

    /**
     * Sends the first request for each panel with today's date, then fills the header from the
     * plant object.
     */
    private void initData() {
        // Example: plant type "1" gives powerType 2, so "2" is sent and the energy panel asks for
        // store day data. Any other type, including "0", gives 0, and the energy panel asks for
        // real-time data.
        powerType = plant.getType().equals("1") ? 2 : 0;
        //请求实时数据
        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                powerType + "", Utils.getNowDateShort(),
                "", "", AppContext.language, null);
        // The comparison panel starts on month comparison. A null year list is passed because
        // years_chart3_1 is only built when this request's callback succeeds with data.
        plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                powerType + "", "", "",
                AppContext.language, null);
        // Store plants (powerType 2) show the PV totals row and load day data through the store
        // endpoint, whose callback fills those totals.
        if(powerType == 2){
            ll_chart_pv_count.setVisibility(View.VISIBLE);
            plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                    Utils.getNowDateShort(),
                    "", "", AppContext.language);
        }else{
            // Other plants hide the totals row and load the day curve through
            // getStoreReadtimeData.
            ll_chart_pv_count.setVisibility(View.GONE);
            plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                    Utils.getNowDateShort(),
                    "", "", AppContext.language);
        }

        /**
         * 图片地址
         */
        String imgUrl = AppContext.filePath;
        // Loads the plant's project picture when that field is non-empty, else
        // AppContext.filePath. The placeholder shows while loading and after a failed load; the
        // cross-fade only affects the transition.
        Glide.with(mContext) //显示电站图片
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : imgUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade()).into(ivPlantPicture);

        //装机容量
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(String.valueOf(plant.getSystemPower())) > 0) {
            // Example: a system power of "5" is shown through the capacity format string, while
            // "0" or an empty value gives "N/A".
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value, String.valueOf(plant.getSystemPower())));
        } else {
            tvCapacity.setText("N/A");
        }
        // The owner falls back to "N/A" when it is null or empty.
        tv_plant_owner.setText((plant.getOwner() == null || plant.getOwner().isEmpty()) ? "N/A" : plant.getOwner()); //拥有者

        //状态
        switch (plant.getRunningState() == null ? "" : plant.getRunningState()) {
            // A null state is turned into an empty string first, because switching on a null
            // String throws. Any state other than "1", "2" or "3" leaves ivStatus as it was.
            case "1": //正常
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case "2": //警告
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3": //离线
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }
        //创建日期
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr()) ? "" : plant.getCreateDateStr().split(" ")[0]);
        // The creation date above keeps only the text before the first space, so a date-time
        // string shows its date part. The address joins the plant's location parts through
        // Utils.getFormatAddress.
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getProvince(), plant.getCity(), plant.getCounty(), plant.getAddress()));
    }

    /**
     * Delivered on the main thread because the image is loaded into a view. The event's image
     * replaces the header picture, with the same placeholder and fade as initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlantImageUpdated(UploadPlantImageEvent event) {
        Glide.with(mContext) //显示电站图片
                .load(event.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade()).into(ivPlantPicture);
    }


    /**
     * 初始化储能电图控件
     */
    private void initEnergyChart() {
        // Every lookup goes through llChartEnergy because the efficiency panel uses the same child
        // ids.
        ll_date_chart1 = (LinearLayout) llChartEnergy.findViewById(R.id.ll_date);
        ibtn_date_sub_chart1 = (ImageButton) llChartEnergy.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart1 = (ImageButton) llChartEnergy.findViewById(R.id.ibtn_date_plus);
        tv_chart1_no_data = (TextView) llChartEnergy.findViewById(R.id.tv_chart1_no_data);
        tv_date_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date);
        tv_unit_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_unit);
        tv_sum_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_sum);
        chart1_line = (LineChartView) llChartEnergy.findViewById(R.id.chart1_line);
        view_chart_store_column = (ChartStoreColumnView) llChartEnergy.findViewById(R.id.view_chart_store_column);
        // While a chart is zoomed (zoom level other than 1), the ScrollView is told not to
        // intercept touches, so drags pan the chart instead of scrolling the page. Returning false
        // leaves the event to the chart's own handling.
        LineChartHelper.initChart(chart1_line);
        chart1_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_line.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // The column chart gets the same zoom-aware touch handling as the line chart. Only one of
        // the two is visible at a time, chosen by the tab.
        chart1_column = (ColumnChartView) llChartEnergy.findViewById(R.id.chart1_column);
        ColumnChartHelper.initChart(chart1_column);
        chart1_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Tab labels and the device field are looked up by container-local ids; their listeners
        // are attached further down.
        et_sn_code_chart1 = (TextView) llChartEnergy.findViewById(R.id.et_sn_code);
        tv_date_day_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_day);
        tv_date_month_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_month);
        tv_date_year_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_year);
        tv_date_total_chart1 = (TextView) llChartEnergy.findViewById(R.id.tv_date_total);

        //右加号
        ibtn_date_plus_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step reads the date from the label, not from chart1_time, parsing it with
                // the current tab's pattern (yyyy-MM-dd, yyyy-MM or yyyy). On the total tab no
                // branch runs, so the click does nothing.
                try {
                    if (subIndex_chart1 == INDEX_DAY) {//日数据
                        // yyyy-MM-dd parses the label to midnight of that day in the default time
                        // zone, so the step starts from that instant and not from the time of day
                        // held in chart1_time.
                        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        day = Utils.plusOneDay(day);
                        Calendar calendar = Calendar.getInstance();
                        // The stepped instant is compared with the current time. A later result
                        // shows the toast and leaves the label, chart1_time and the chart
                        // unchanged.
                        if (day > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        // The stored instant and the label are updated before the request, because
                        // the next step parses the label and a tab switch formats chart1_time.
                        chart1_time = day;
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_1 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        // Store plants load day data from the store endpoint; other plants load
                        // the real-time curve. Both calls pass the formatted day as the date.
                        if(powerType == 2){
                            plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }
                    } else if (subIndex_chart1 == INDEX_MONTH) {//月数据
                        // yyyy-MM parses the label to the first day of that month at midnight,
                        // local time, so the month step and the future check start from that
                        // instant.
                        long month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        month = Utils.plusOneMonth(month);
                        Calendar calendar = Calendar.getInstance();
                        if (month > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = month;
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_2 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        // On the month tab both branches send the same month text: the store
                        // branch formats chart1_time, and the other branch reads the label just
                        // set from it.
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreMonthData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getMonthTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", "", AppContext.language);
                        }
                    } else if (subIndex_chart1 == INDEX_YEAR) {//年数据
                        // yyyy parses the label to the first of January of that year at midnight,
                        // so the future check compares that stepped instant against now.
                        long year = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        year = Utils.plusOneYear(year);
                        Calendar calendar = Calendar.getInstance();
                        if (year > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = year;
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_3 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        // Store plants use the store year endpoint; other plants use getYearData
                        // with the same year string.
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreYearData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time) + "",
                                    "", "", AppContext.language);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure lands here before any field changes, so the label,
                    // chart1_time and chart stay as they were.
                    e.printStackTrace();
                }

            }
        });

        //左减号
        ibtn_date_sub_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back mirrors the plus button but skips the future check, so this
                // handler sets no lower bound.
                try {
                    if (subIndex_chart1 == INDEX_DAY) {//日数据
                        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        day = Utils.subtractOneDay(day);
                        chart1_time = day;
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_1 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }
                    } else if (subIndex_chart1 == INDEX_MONTH) {//月数据
                        // The store branch's month request reads the label, which was just set
                        // from chart1_time, so it carries the same month text as the plus button
                        // sends.
                        long month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        month = Utils.subtractOneMonth(month);
                        chart1_time = month;
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_2 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreMonthData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", "", AppContext.language);
                        }
                    } else if (subIndex_chart1 == INDEX_YEAR) {//年数据
                        long year = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart1.getText().toString()).getTime();
                        year = Utils.subtractOneYear(year);
                        chart1_time = year;
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        List<String> snChecked = null;
                        if (sn_chart1_3 != null) {
                            snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreYearData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time) + "",
                                    "", "", AppContext.language);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //显示时间
        tv_date_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the day tab the picker opens on today's date, not on the date shown. Its
                // maximum is set to now, so no later day can be picked.
                if (subIndex_chart1 == INDEX_DAY) {
                    final Calendar calendar = Calendar.getInstance();

                    final DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DATE, dayOfMonth);
                                    // Hour and minute keep the values from the moment the label
                                    // was tapped, and seconds are zeroed; only the picked year,
                                    // month and day change.
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    chart1_time = calendar.getTime().getTime();
                                    tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                                    List<String> snChecked = null;
                                    if (sn_chart1_1 != null) {
                                        snChecked = new ArrayList<String>();
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                            String key = entry.getKey();
                                            boolean value = entry.getValue();
                                            if (value) {
                                                snChecked.add(key);
                                            }
                                        }
                                    }
                                    // The request sends the label text just set, which is the
                                    // picked day formatted by Utils.getDayTime.
                                    if(powerType == 2){
                                        plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                                tv_date_chart1.getText().toString(),
                                                "", "", AppContext.language);
                                    }else{
                                        plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                                tv_date_chart1.getText().toString(),
                                                "", "", AppContext.language);
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //设置时间不能大于当前时间
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                } else if (subIndex_chart1 == INDEX_MONTH) {
                    final Calendar calendar = Calendar.getInstance();

                    final DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, month);
                                    calendar.set(Calendar.DATE, dayOfMonth);
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    chart1_time = calendar.getTime().getTime();
                                    // Example: picking any day of a month shows only that year and
                                    // month here, and a later tab switch to day formats
                                    // chart1_time back to the full picked day.
                                    tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                                    List<String> snChecked = null;
                                    if (sn_chart1_2 != null) {
                                        snChecked = new ArrayList<String>();
                                        for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                            String key = entry.getKey();
                                            boolean value = entry.getValue();
                                            if (value) {
                                                snChecked.add(key);
                                            }
                                        }
                                    }
                                    // Store plants ask the store month endpoint and others
                                    // getStoreDayData, both with the month label as the date.
                                    if(powerType == 2){
                                        plantChartPresenterImp.getStoreMonthData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                                tv_date_chart1.getText().toString(),
                                                "", "", AppContext.language);
                                    }else{
                                        plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                                tv_date_chart1.getText().toString(),
                                                "", "", AppContext.language);
                                    }
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //设置时间不能大于当前时间
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                    //4.4删除日
                    try {
                        // On API level 20 and lower, the dialog's day field is hidden by walking
                        // its views. findDatePicker locates the DatePicker, then the code assumes
                        // child 0 is a group whose child 1, and whose own child 0's child 2, are
                        // the views to hide. The try block keeps an unexpected view layout from
                        // crashing the click; the dialog then keeps its day field.
                        if (Build.VERSION.SDK_INT <= 20) {
                            ViewGroup rootView = (ViewGroup) dialog.getWindow().getDecorView();
                            DatePicker datePicker = findDatePicker(rootView);
                            if (datePicker != null) {
                                ViewGroup solar1 = (ViewGroup) datePicker.getChildAt(0);
                                solar1.getChildAt(1).setVisibility(View.GONE); //删除日
                                ViewGroup solar2 = (ViewGroup) solar1.getChildAt(0);
                                solar2.getChildAt(2).setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //sn码
        et_sn_code_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inverter list comes from whichever detail activity hosts the fragment. When
                // it is empty, a toast tells the user and no map or dialog is created.
                List<Inverter> inverterList ;
                if(mContext instanceof  PlantStoreDetailActivity){
                    inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                }else if (mContext instanceof PlantGridDetailActivity){
                    inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                }
                else inverterList = null;

               /**判断当前电站下是否绑定逆变器*/
                if(inverterList.isEmpty()){
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }

                // items and checked are filled from the current tab's map, which is built on first
                // use with every device checked.
                String[] items = null;
                boolean[] checked = null;
                switch (subIndex_chart1) {
                    case INDEX_DAY://日数据
                        if (sn_chart1_1 == null) {
                            // Example: inverters with SNs A and B give {select-all label: true, A:
                            // true, B: true}, so the dialog shows three rows. Two inverters with
                            // the same SN share one entry because map keys are unique.
                            sn_chart1_1 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if(mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }
                            if (!list.isEmpty())
                                sn_chart1_1.put(getString(R.string.search_plant_tv_all), true);
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart1_1.put(sn, true);
                            }
                            if (sn_chart1_1.size() == 0) {
                                return;
                            }
                        }
                        // The arrays follow map iteration order, so dialog row i is map entry i.
                        // The callback depends on this when it writes the states back by position.
                        items = new String[sn_chart1_1.size()];
                        checked = new boolean[sn_chart1_1.size()];
                        // index is declared in this case and reused by the later cases, which all
                        // share the switch's scope.
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_MONTH://月数据
                        if (sn_chart1_2 == null) {
                            // The month, year and total tabs repeat the day-tab construction with
                            // their own maps, so each tab remembers its own device choice.
                            sn_chart1_2 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list ;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if(mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }
                            if (!list.isEmpty())
                                sn_chart1_2.put(getString(R.string.search_plant_tv_all), true);
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart1_2.put(sn, true);
                            }
                            if (sn_chart1_2.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart1_2.size()];
                        checked = new boolean[sn_chart1_2.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_YEAR://年数据
                        if (sn_chart1_3 == null) {
                            sn_chart1_3 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list ;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if(mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }
                            if (!list.isEmpty())
                                sn_chart1_3.put(getString(R.string.search_plant_tv_all), true);
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart1_3.put(sn, true);
                            }
                            if (sn_chart1_3.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart1_3.size()];
                        checked = new boolean[sn_chart1_3.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_TOTAL://历史数据
                        if (sn_chart1_4 == null) {
                            sn_chart1_4 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if(mContext instanceof PlantGridDetailActivity){
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }
                            if (!list.isEmpty())
                                sn_chart1_4.put(getString(R.string.search_plant_tv_all), true);
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart1_4.put(sn, true);
                            }
                            if (sn_chart1_4.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart1_4.size()];
                        checked = new boolean[sn_chart1_4.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                }

                // Select-all is enabled and the check limit is Integer.MAX_VALUE, so any number of
                // devices may be chosen on the energy panel.
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(items, checked);
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // With nothing checked, a toast asks for a device and the dialog stays
                        // open; otherwise the dialog closes before the request.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        if (checkedItems.length == 0) {
                            return;
                        }
                        // The dialog states are written back into the tab's map by row position.
                        // The checked SNs are then collected, skipping the first entry, which is
                        // the select-all label because it was inserted before any SN.
                        if (subIndex_chart1 == INDEX_DAY) {//日数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            // Example: checked SNs A and B give List.toString "[A, B]"; removing
                            // spaces and brackets yields "A,B" for the request, and the label
                            // shows "A |B". Spaces inside an SN are removed as well.
                            String sn = snChecked.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // The day selection is sent to the store day endpoint with the label's
                            // date and the joined SN string.
                            plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", sn, AppContext.language);

                            String show = sn.replace(",", " |");
                            et_sn_code_chart1.setText(show);
                        } else if (subIndex_chart1 == INDEX_MONTH) {//月数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_2.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            String sn = snChecked.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // Month selections go to the store month endpoint with the month label
                            // as the date.
                            plantChartPresenterImp.getStoreMonthData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", sn, AppContext.language);
                            String show = sn.replace(",", " |");
                            et_sn_code_chart1.setText(show);
                        } else if (subIndex_chart1 == INDEX_YEAR) {//年数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            String sn = snChecked.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // Year selections go to the store year endpoint with the year label as
                            // the date.
                            plantChartPresenterImp.getStoreYearData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", sn, AppContext.language);
                            String show = sn.replace(",", " |");
                            et_sn_code_chart1.setText(show);
                        } else if (subIndex_chart1 == INDEX_TOTAL) {//历史数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart1_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            String sn = snChecked.toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            // The total request takes no date, only the joined SN string.
                            plantChartPresenterImp.getStoreTotalData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    "",
                                    sn, AppContext.language);
                            String show = sn.replace(",", " |");
                            et_sn_code_chart1.setText(show);
                        }
                    }
                });

            }
        });

        //日月年历史数据Tab
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four tabs, dispatched by view id. Each case restyles the
                // four labels, shows or hides the date row, reformats the label from chart1_time
                // in the new tab's pattern and sends that tab's request. Switching from day to
                // month therefore keeps the same instant and shows its month.
                switch (v.getId()) {
                    case R.id.tv_date_day: //日发电量
                        subIndex_chart1 = INDEX_DAY;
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
                        // The day tab draws a line chart with kWh units; the month, year and total
                        // tabs draw a column chart with the power unit.
                        chart1_line.setVisibility(View.VISIBLE);
                        chart1_column.setVisibility(View.GONE);
                        tv_unit_chart1.setText(R.string.chart_tv_kwh);


                        List<String> snChecked = null;
                        if (sn_chart1_1 != null) {
                            snChecked = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStorePlantDayData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreReadtimeData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getDayTime(chart1_time),
                                    "", "", AppContext.language);
                        }

                        break;
                    case R.id.tv_date_month: //月发电量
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
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        snChecked = null;
                        if (sn_chart1_2 != null) {
                            snChecked = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreMonthData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getStoreDayData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    tv_date_chart1.getText().toString(),
                                    "", "", AppContext.language);
                        }
                        break;
                    case R.id.tv_date_year: //年发电量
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
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        snChecked = null;
                        if (sn_chart1_3 != null) {
                            snChecked = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreYearData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time),
                                    "", "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getYearData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    Utils.getYearTime(chart1_time) + "",
                                    "", "", AppContext.language);
                        }

                        break;
                    case R.id.tv_date_total: //历史发电量
                        subIndex_chart1 = INDEX_TOTAL;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // The total tab hides the date row, and its requests send an empty date.
                        ll_date_chart1.setVisibility(View.GONE);
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        snChecked = null;
                        if (sn_chart1_4 != null) {
                            snChecked = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                String key = entry.getKey();
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(key);
                                }
                            }
                        }
                        // Store plants ask the store total endpoint and others getTotalData, both
                        // with empty date and SN strings.
                        if(powerType == 2){
                            plantChartPresenterImp.getStoreTotalData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    "",
                                    "", AppContext.language);
                        }else{
                            plantChartPresenterImp.getTotalData(AuthManager.getInstance().getUser().getUserUid(), powerType + "", plant.getPlantuid(),
                                    "",
                                    "", AppContext.language);
                        }

                        break;
                }
            }
        };
        tv_date_day_chart1.setOnClickListener(onClickListener);
        tv_date_month_chart1.setOnClickListener(onClickListener);
        tv_date_year_chart1.setOnClickListener(onClickListener);
        tv_date_total_chart1.setOnClickListener(onClickListener);
        // The initial label and unit match the day tab that subIndex_chart1 starts on, with
        // today's date.
        tv_date_chart1.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart1.setText(R.string.chart_tv_kwh);
    }


    /**
     * 初始化发电效率图控件
     */
    private void initEfficiencyChart() {
        // Lookups are scoped to llChartEfficiency for the same reason as on the energy panel. The
        // day unit is set now and reset by the tab listener.
        ll_date_chart2 = (LinearLayout) llChartEfficiency.findViewById(R.id.ll_date);
        ibtn_date_sub_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart2 = (ImageButton) llChartEfficiency.findViewById(R.id.ibtn_date_plus);
        tv_chart2_no_data = (TextView) llChartEfficiency.findViewById(R.id.tv_chart2_no_data);
        tv_date_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date);
        tv_unit_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_unit);
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
        chart2_line = (LineChartView) llChartEfficiency.findViewById(R.id.chart2_line);
        LineChartHelper.initChart(chart2_line);
        // Same zoom-aware touch handling as the energy charts.
        chart2_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
            public boolean onTouch(View v, MotionEvent event) {
                if (chart2_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // view_chart_column is this panel's legend: getkWhkWpDataStart clears it, and the
        // efficiency result callbacks add one color and SN label per series.
        view_chart_column = (ChartColumnView) llChartEfficiency.findViewById(R.id.view_chart_column);

        et_sn_code_chart2 = (TextView) llChartEfficiency.findViewById(R.id.et_sn_code);
        tv_date_day_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_day);
        tv_date_month_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_month);
        tv_date_year_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_year);
        tv_date_total_chart2 = (TextView) llChartEfficiency.findViewById(R.id.tv_date_total);

        ibtn_date_plus_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the efficiency date like the energy panel's plus button: parse the label
                // in the tab's pattern, step, refuse an instant later than now, then store,
                // relabel and request. The total tab matches no branch.
                try {
                    if (subIndex_chart2 == INDEX_DAY) {//日数据
                        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        day = Utils.plusOneDay(day);
                        Calendar calendar = Calendar.getInstance();
                        // As on the energy panel, a stepped instant later than the current time
                        // shows the toast and leaves chart2_time and the label unchanged.
                        if (day > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = day;
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));

                        // Every checked key of the tab's map is collected. The list stays null
                        // while no key is checked or the map is not yet built, and then the
                        // request gets an empty SN string and a null list.
                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        // Example: checked keys X and Y give "[X, Y]" and then "X,Y"; the list
                        // itself is sent too, as the last argument.
                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "",
                                tv_date_chart2.getText().toString(),
                                "", sn, AppContext.language, stringsCheckedAll);

                    } else if (subIndex_chart2 == INDEX_MONTH) {//月数据
                        long month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        month = Utils.plusOneMonth(month);
                        Calendar calendar = Calendar.getInstance();
                        if (month > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = month;
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        // The month tab calls getkWhkWpData_Day and the year tab
                        // getkWhkWpData_Month; their results arrive in the matching callbacks and
                        // are drawn as columns.
                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, AppContext.language, stringsCheckedAll);

                    } else if (subIndex_chart2 == INDEX_YEAR) {//年数据
                        long year = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        year = Utils.plusOneYear(year);
                        Calendar calendar = Calendar.getInstance();
                        if (year > calendar.getTimeInMillis()) {//要选择的日期大于当前日期
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = year;
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        // Here the year request passes an empty string in the position where the
                        // day request passes AppContext.language.
                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, "", stringsCheckedAll);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ibtn_date_sub_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back repeats the plus logic without the future check.
                try {
                    if (subIndex_chart2 == INDEX_DAY) {//日数据
                        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        day = Utils.subtractOneDay(day);
                        chart2_time = day;
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "",
                                tv_date_chart2.getText().toString(),
                                "", sn, AppContext.language, stringsCheckedAll);

                    } else if (subIndex_chart2 == INDEX_MONTH) {//月数据
                        long month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        month = Utils.subtractOneMonth(month);
                        chart2_time = month;
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, AppContext.language, stringsCheckedAll);

                    } else if (subIndex_chart2 == INDEX_YEAR) {//年数据
                        long year = new SimpleDateFormat("yyyy", Locale.getDefault()).parse(tv_date_chart2.getText().toString()).getTime();
                        year = Utils.subtractOneYear(year);
                        chart2_time = year;
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, "", stringsCheckedAll);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_date_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker behaves like the energy panel's: it opens on today, caps at now,
                // keeps the tap's hour and minute and zeroes seconds before formatting the label
                // for the tab.
                if (subIndex_chart2 == INDEX_DAY) {
                    final Calendar calendar = Calendar.getInstance();
                    final DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.MONTH, monthOfYear);
                                    calendar.set(Calendar.DATE, dayOfMonth);
                                    calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                                    calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                                    calendar.set(Calendar.SECOND, 0);
                                    chart2_time = calendar.getTime().getTime();
                                    tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                                    List<String> stringsCheckedAll = null;
                                    if (sn_chart2_1 != null) {
                                        for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                            String key = entry.getKey();
                                            boolean value = entry.getValue();
                                            if (value) {
                                                if (stringsCheckedAll == null) {
                                                    stringsCheckedAll = new ArrayList<String>();
                                                }
                                                stringsCheckedAll.add(key);
                                            }
                                        }
                                    }
                                    String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                                    sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                                    plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                            powerType + "",
                                            tv_date_chart2.getText().toString(),
                                            "", sn, AppContext.language, stringsCheckedAll);
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                    //设置时间不能大于当前时间
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                } else if (subIndex_chart2 == INDEX_MONTH) {
                    // The month tab picks a full date but keeps only the month in the label and
                    // the request.
                    final Calendar calendar = Calendar.getInstance();
                    final DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DATE, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);
                            chart2_time = calendar.getTime().getTime();
                            tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                            List<String> stringsCheckedAll = null;
                            if (sn_chart2_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                    String key = entry.getKey();
                                    boolean value = entry.getValue();
                                    if (value) {
                                        if (stringsCheckedAll == null) {
                                            stringsCheckedAll = new ArrayList<String>();
                                        }
                                        stringsCheckedAll.add(key);
                                    }
                                }
                            }
                            String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(), powerType + "",
                                    tv_date_chart2.getText().toString(), "",
                                    sn, AppContext.language, stringsCheckedAll);
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    //设置时间不能大于当前时间
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                    //4.4删除日
                    try {
                        // Hides the day field as in the energy panel's month picker on API level
                        // 20 and lower; the try block means an unexpected view layout is only
                        // logged.
                        if (Build.VERSION.SDK_INT <= 20) {
                            ViewGroup rootView = (ViewGroup) dialog.getWindow().getDecorView();
                            DatePicker datePicker = findDatePicker(rootView);
                            if (datePicker != null) {
                                ViewGroup solar1 = (ViewGroup) datePicker.getChildAt(0);
                                solar1.getChildAt(1).setVisibility(View.GONE); //删除日
                                ViewGroup solar2 = (ViewGroup) solar1.getChildAt(0);
                                solar2.getChildAt(2).setVisibility(View.GONE);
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

                /**判断当前电站下是否绑定逆变器*/
                List<Inverter> inverterList;
                // An empty inverter list from the host activity stops here with a toast.
                if(mContext instanceof PlantStoreDetailActivity){
                    inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                }else if (mContext instanceof PlantGridDetailActivity) {
                    inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                }else{
                    inverterList = null;
                }
                if(inverterList.isEmpty()){
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }


                // Check limit for the dialog, 6 by default. The day tab lifts it to
                // Integer.MAX_VALUE, the total tab sets 10, and the month and year tabs keep 6.
                int selectNumber = 6;
                String[] items = null;
                boolean[] checked = null;
                switch (subIndex_chart2) {
                    case INDEX_DAY://日数据
                        if (sn_chart2_1 == null) {
                            sn_chart2_1 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity) {
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }

                            if (!list.isEmpty())
                                sn_chart2_1.put(getString(R.string.search_plant_tv_all), true);
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart2_1.put(sn, true);
                            }
                            if (sn_chart2_1.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart2_1.size()];
                        checked = new boolean[sn_chart2_1.size()];
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        // On the day tab every device starts checked and the limit is lifted.
                        selectNumber = Integer.MAX_VALUE;
                        break;
                    case INDEX_MONTH://月数据
                        if (sn_chart2_2 == null) {
                            sn_chart2_2 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity) {
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }

                            if (!list.isEmpty())
                                sn_chart2_2.put(getString(R.string.search_plant_tv_all), true);
                            // ii counts SNs only, so the select-all entry is checked along with
                            // the first six devices. Example: eight inverters give {select-all:
                            // true, SN1..SN6: true, SN7: false, SN8: false}.
                            int ii = 0;
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart2_2.put(sn, ii < selectNumber ? true : false);
                                ii++; //超出数量的设备不选中
                            }
                            if (sn_chart2_2.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart2_2.size()];
                        checked = new boolean[sn_chart2_2.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_YEAR://年数据
                        if (sn_chart2_3 == null) {
                            sn_chart2_3 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity) {
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }
                            if (!list.isEmpty())
                                sn_chart2_3.put(getString(R.string.search_plant_tv_all), true);
                            int ii = 0;
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                sn_chart2_3.put(sn, ii < selectNumber ? true : false);
                                ii++;
                            }
                            if (sn_chart2_3.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart2_3.size()];
                        checked = new boolean[sn_chart2_3.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_TOTAL: //累计数据
                        if (sn_chart2_4 == null) {
                            sn_chart2_4 = new LinkedTreeMap<String, Boolean>();
                            List<Inverter> list;
                            if(mContext instanceof PlantStoreDetailActivity){
                                list = ((PlantStoreDetailActivity) mContext).getInverterList();
                            }else if (mContext instanceof PlantGridDetailActivity) {
                                list = ((PlantGridDetailActivity) mContext).getInverterList();
                            }else{
                                return;
                            }

                            if (!list.isEmpty())
                                sn_chart2_4.put(getString(R.string.search_plant_tv_all), true);
                            int ii = 0;
                            for (int i = 0; i < list.size(); i++) {
                                String sn = list.get(i).getDeviceSN();
                                // The total tab checks the first ten devices, matching the limit
                                // of ten set below.
                                sn_chart2_4.put(sn, ii < 10 ? true : false);
                                ii++;
                            }
                            if (sn_chart2_4.size() == 0) {
                                return;
                            }
                        }
                        items = new String[sn_chart2_4.size()];
                        checked = new boolean[sn_chart2_4.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        selectNumber = 10;
                        break;
                    // Any other tab code leaves items and checked null and sets no limit.
                    default:
                        selectNumber = Integer.MAX_VALUE;
                        break;
                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(items, checked);
                // Passes selectNumber, with the over-limit message, to the dialog as its check
                // limit.
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), selectNumber);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // With nothing checked, the dialog stays open with a toast. Otherwise the
                        // states are written back by row position, and the checked SNs after the
                        // select-all entry are sent.
                        if (!Utils.isArraysContainsItem(checkedItems)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }
                        listDialog.dismiss();
                        if (subIndex_chart2 == INDEX_DAY) {//日数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            // The joined string is built as on the energy panel: "[A, B]" becomes
                            // "A,B".
                            String sn = snChecked.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "",
                                    tv_date_chart2.getText().toString(),
                                    "",
                                    sn, AppContext.language, snChecked);

                        } else if (subIndex_chart2 == INDEX_MONTH) {//月数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_2.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            String sn = snChecked.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                            plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(), powerType + "",
                                    tv_date_chart2.getText().toString(), "",
                                    sn, AppContext.language, snChecked);

                        } else if (subIndex_chart2 == INDEX_YEAR) {//年数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            String sn = snChecked.toString();
                            sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                            plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                    tv_date_chart2.getText().toString(), "",
                                    sn, AppContext.language, snChecked);

                        } else if (subIndex_chart2 == INDEX_TOTAL) {//累计数据
                            for (int i = 0; i < checkedItems.length; i++) {
                                sn_chart2_4.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            boolean isFirst = true;
                            List<String> snChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                if (isFirst) { //去掉全部选项
                                    isFirst = false;
                                    continue;
                                }
                                boolean value = entry.getValue();
                                if (value) {
                                    snChecked.add(entry.getKey());
                                }
                            }
                            // The total request sends only the checked SN list, with empty date
                            // and SN strings.
                            plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                    "", "",
                                    AppContext.language, snChecked);

                        }
                    }
                });
            }
        });

        // Tab listener of the efficiency panel. Each case restyles the labels, shows or hides the
        // date row, reformats the label from chart2_time, picks line or column chart and unit,
        // then requests with the tab's saved device choice.
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_date_day://日发电效率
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
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        chart2_line.setVisibility(View.VISIBLE);
                        chart2_column.setVisibility(View.GONE);
                        // Day efficiency uses a line chart and its own unit string; the other tabs
                        // use columns and chart_tv_efficiency_unit.
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

                        List<String> stringsCheckedAll = null;
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        String sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");
                        plantChartPresenterImp.getkWhkWpReadtimeData(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "",
                                tv_date_chart2.getText().toString(),
                                "", sn, AppContext.language, stringsCheckedAll);

                        break;
                    case R.id.tv_date_month: //月发电效率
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
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        stringsCheckedAll = null;
                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        plantChartPresenterImp.getkWhkWpData_Day("", plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, AppContext.language, stringsCheckedAll);

                        break;
                    case R.id.tv_date_year: //年发电效率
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
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        stringsCheckedAll = null;
                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        sn = stringsCheckedAll == null ? "" : stringsCheckedAll.toString();
                        sn = sn.replaceAll(" ", "").replaceAll("\\[", "").replaceAll("]", "");

                        plantChartPresenterImp.getkWhkWpData_Month(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                tv_date_chart2.getText().toString(), "",
                                sn, "", stringsCheckedAll);

                        break;
                    case R.id.tv_date_total://累积发电效率
                        subIndex_chart2 = INDEX_TOTAL;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // Total hides the date row and asks getkWhkWpData_Year with empty strings
                        // and the saved device list.
                        ll_date_chart2.setVisibility(View.GONE);
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        stringsCheckedAll = null;
                        if (sn_chart2_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (stringsCheckedAll == null) {
                                        stringsCheckedAll = new ArrayList<String>();
                                    }
                                    stringsCheckedAll.add(entry.getKey());
                                }
                            }
                        }

                        plantChartPresenterImp.getkWhkWpData_Year(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(), powerType + "",
                                "", "",
                                "", stringsCheckedAll);
                        break;
                }
            }
        };
        tv_date_day_chart2.setOnClickListener(onClickListener);
        tv_date_month_chart2.setOnClickListener(onClickListener);
        tv_date_year_chart2.setOnClickListener(onClickListener);
        tv_date_total_chart2.setOnClickListener(onClickListener);
        // Starts on the day tab with today's label and the day unit.
        tv_date_chart2.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
    }

    /**
     * 初始化电量同比图控件
     */
    private void initComparisonChart() {
        // The comparison panel has no date row; its chart is the column chart chart3, and its year
        // choice goes through et_year_chart3.
        ll_year_chart3 = (LinearLayout) llChartComparison.findViewById(R.id.ll_year_chart3);
        chart3_column = (ColumnChartView) llChartComparison.findViewById(R.id.chart3);
        ColumnChartHelper.initChart(chart3_column);
        // Same zoom-aware touch handling as the other panels.
        chart3_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart3_column.getZoomLevel() != 1) {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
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
                String[] items = null;
                boolean[] checked = null;
                // The limit is 3 for month and quarter and Integer.MAX_VALUE for year comparison.
                // The over-limit message is set on the dialog only on the year tab.
                int selectNumber = subIndex_chart3 == INDEX_QUARTER2 ? 3
                        : subIndex_chart3 == INDEX_YEAR2 ? Integer.MAX_VALUE : 3;

                switch (subIndex_chart3) {
                    case INDEX_MONTH2://月同比
                        // A year map exists only after a non-empty comparison response for its
                        // tab, so before that the click returns without a dialog.
                        if (years_chart3_1 == null) {
                            return;
                        }
                        items = new String[years_chart3_1.size()];
                        checked = new boolean[years_chart3_1.size()];
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_QUARTER2://季同比
                        if (years_chart3_2 == null) {
                            return;
                        }
                        index = 0;
                        items = new String[years_chart3_2.size()];
                        checked = new boolean[years_chart3_2.size()];
                        for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        break;
                    case INDEX_YEAR2://年同比
                        if (years_chart3_3 == null) {
                            return;
                        }
                        index = 0;
                        items = new String[years_chart3_3.size()];
                        checked = new boolean[years_chart3_3.size()];
                        for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                            items[index] = entry.getKey();
                            checked[index] = entry.getValue();
                            index++;
                        }
                        selectNumber = Integer.MAX_VALUE;
                        break;
                }

                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setData(items, checked);
                if (subIndex_chart3 == INDEX_YEAR2)
                    listDialog.setMaxCheckedToast(getString(R.string.year_can_check_more_than), selectNumber);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] checkedItems) {
                        // The dialog closes on any change. States go back into the tab's map by
                        // row position, and every checked year is collected, since these maps have
                        // no select-all entry.
                        listDialog.dismiss();
                        if (subIndex_chart3 == INDEX_MONTH2) {//月同比
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_1.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> yearsChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    yearsChecked.add(entry.getKey());
                                }
                            }

                            // Month comparison re-requests with the checked years; an empty string
                            // is passed in the language position here.
                            plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", "", ""
                                    ,"", yearsChecked);
                        } else if (subIndex_chart3 == INDEX_QUARTER2) {//季同比
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_2.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> yearsChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    yearsChecked.add(entry.getKey());
                                }
                            }

                            // The quarter request takes two years from chart2_time, the efficiency
                            // panel's date: a year string N becomes "N,N-1", parsed through
                            // Integer.valueOf before subtracting one.
                            String yearTime1 = Utils.getYearTime(chart2_time);
                            String yearTime2 = Integer.valueOf(Utils.getYearTime(chart2_time)) - 1 + "";

                            plantChartPresenterImp.getQuarterData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", "",yearTime1 + "," + yearTime2,
                                    "", yearsChecked);
                        } else if (subIndex_chart3 == INDEX_YEAR2) {//年同比
                            for (int i = 0; i < checkedItems.length; i++) {
                                years_chart3_3.put(listDialog.getData()[i], checkedItems[i]);
                            }
                            List<String> yearsChecked = new ArrayList<String>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    yearsChecked.add(entry.getKey());
                                }
                            }

                            // Year comparison sends only the checked year list, with empty strings
                            // for the other parameters.
                            plantChartPresenterImp.getTotalData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                    powerType + "", "",
                                    "", "", yearsChecked);
                        }
                    }
                });
            }
        });
        tv_date_month_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = (TextView) llChartComparison.findViewById(R.id.tv_date_year);

        // Tab listener of the comparison panel. Each case restyles the three labels, sets the
        // legend's visibility, collects the tab's checked years and sends its request.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_date_month://月同比
                        subIndex_chart3 = INDEX_MONTH2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        // Month and quarter comparisons show the legend that their callbacks fill.
                        // The year tab hides it, because getTotalData_Compare adds no legend
                        // entries.
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        // yearsChecked stays null until the tab's year map exists and holds a
                        // checked year, so the first visit sends a null list.
                        List<String> yearsChecked = null;
                        if (years_chart3_1 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (yearsChecked == null) {
                                        yearsChecked = new ArrayList<String>();
                                    }
                                    yearsChecked.add(entry.getKey());
                                }
                            }
                        }

                        // Unlike the year-dialog path, this request sends AppContext.language.
                        plantChartPresenterImp.getYearData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", "", "",
                                AppContext.language, yearsChecked);
                        break;
                    case R.id.tv_date_quarter://季同比
                        subIndex_chart3 = INDEX_QUARTER2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_solid);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        yearsChecked = null;
                        if (years_chart3_2 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (yearsChecked == null) {
                                        yearsChecked = new ArrayList<String>();
                                    }
                                    yearsChecked.add(entry.getKey());
                                }
                            }
                        }

                        // Same two-year string as in the year dialog, built from chart2_time.
                        String yearTime1 = Utils.getYearTime(chart2_time);
                        String yearTime2 = Integer.valueOf(Utils.getYearTime(chart2_time)) - 1 + "";

                        plantChartPresenterImp.getQuarterData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", "",yearTime1 + "," + yearTime2,
                                AppContext.language, yearsChecked);
                        break;
                    case R.id.tv_date_year: //年同比
                        subIndex_chart3 = INDEX_YEAR2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        view_chart3_column.setVisibility(View.GONE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        yearsChecked = null;
                        if (years_chart3_3 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                boolean value = entry.getValue();
                                if (value) {
                                    if (yearsChecked == null) {
                                        yearsChecked = new ArrayList<String>();
                                    }
                                    yearsChecked.add(entry.getKey());
                                }
                            }
                        }

                        plantChartPresenterImp.getTotalData_Compare(AuthManager.getInstance().getUser().getUserUid(), plant.getPlantuid(),
                                powerType + "", "",
                                "", AppContext.language, yearsChecked);
                        break;
                }
            }
        };
        tv_date_month_chart3.setOnClickListener(onClickListener);
        tv_date_quarter_chart3.setOnClickListener(onClickListener);
        tv_date_year_chart3.setOnClickListener(onClickListener);
    }

    /**
     * ButterKnife routes the header tabs and the picture here; the tabs only call changePage.
     */
    @OnClick({R.id.tv_electricity, R.id.tv_efficiency, R.id.tv_energy_compare, R.id.iv_plant_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_electricity: //发电量
                changePage(0);
                break;
            case R.id.tv_efficiency: //发电效率
                changePage(1);
                break;
            case R.id.tv_energy_compare: //电量同比
                changePage(2);
                break;
            case R.id.iv_plant_picture:
                // Opens PlantImageActivity with the plant uid and its picture path, or an empty
                // string when the plant has none.
                PlantImageActivity.launch(getActivity(), plant.getPlantuid(), TextUtils.isEmpty(plant.getProjectpic()) ? "" : plant.getProjectpic());
                break;
        }
    }

    /**
     * Builds the store and grid device maps when either is missing, then shows a two-list dialog.
     * Example: inverters A of type "1", B of type "0" and C of type "2" give sn_chart {store
     * label, A} and sn_chart2 {grid label, B, C}. The headers are inserted in the first loop, so
     * they come before the SNs.
     */
    private void showSnCheckBox(){
        if (sn_chart == null || sn_chart2 == null) {
            sn_chart = new LinkedTreeMap<String, Boolean>();
            sn_chart2 = new LinkedTreeMap<String, Boolean>();
            List<Inverter> list = null ;
            if(mContext instanceof  PlantStoreDetailActivity){
                list = ((PlantStoreDetailActivity) mContext).getInverterList();
            }else if(mContext instanceof PlantGridDetailActivity){
                list = ((PlantGridDetailActivity) mContext).getInverterList();
            }
            if(!list.isEmpty()){
                for (Inverter inverter : list) {
                    // Type "1" adds the store header; "0" and any other type add the grid header.
                    // Repeated puts of a header keep a single entry.
                    if(inverter.getType().equals("0")){
                        sn_chart2.put(getString(R.string.energy_chart_gridmachine), true);
                    }else if(inverter.getType().equals("1")){
                        sn_chart.put(getString(R.string.energy_chart_storemachine), true);
                    }else{
                        sn_chart2.put(getString(R.string.energy_chart_gridmachine), true);
                    }
                }
            }
            // Each SN goes to sn_chart for type "1" and to sn_chart2 otherwise, always checked at
            // first.
            for (int i = 0; i < list.size(); i++) {
                String sn = list.get(i).getDeviceSN();
                if(list.get(i).getType().equals("1")){
                    sn_chart.put(sn, true);
                }else{
                    sn_chart2.put(sn, true);
                }
            }
            // With no devices in either group, no dialog is shown.
            if (sn_chart.size() == 0&& sn_chart2.size() == 0) {
                return;
            }
        }

        // The arrays mirror map order, so dialog rows map back to entries by position in the
        // callback.
        String[] storeItems = new String[sn_chart.size()];
        boolean[] storeChecked = new boolean[sn_chart.size()];
        String[] gridItems = new String[sn_chart2.size()];
        boolean[] gridChecked = new boolean[sn_chart2.size()];

        int index = 0;
        for (Map.Entry<String, Boolean> entry : sn_chart.entrySet()) {
            storeItems[index] = entry.getKey();
            storeChecked[index] = entry.getValue();
            index++;
        }
        index = 0;
        for (Map.Entry<String, Boolean> entry : sn_chart2.entrySet()) {
            gridItems[index] = entry.getKey();
            gridChecked[index] = entry.getValue();
            index++;
        }
        final CheckboxList2Dialog listDialog = new CheckboxList2Dialog(mContext);
        listDialog.show();
        // Select-all is enabled for both lists, and the limit is Integer.MAX_VALUE.
        listDialog.setNeedSelectAll(true,true);
        listDialog.setTitle(getString(R.string.choose_inverter));
        listDialog.setDataStore(storeItems,storeChecked);
        listDialog.setDataGrid(gridItems,gridChecked);
        listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener2() {
            @Override
            public void onChanged2(boolean[] checkedItems, boolean[] checkedItems2) {
                // Closes the dialog first; with a null first array nothing is stored. Otherwise
                // the first list's states are written into sn_chart by row, and its checked SNs
                // are collected after the header entry.
                listDialog.dismiss();
                if(checkedItems == null){
                    return;
                }
                for (int i = 0; i < checkedItems.length; i++) {
                    sn_chart.put(listDialog.getDataStore()[i], checkedItems[i]);
                }
                boolean isFirst = true;
                List<String> snChecked = new ArrayList<String>();
                for (Map.Entry<String, Boolean> entry : sn_chart.entrySet()) {
                    if (isFirst) { //去掉全部选项
                        isFirst = false;
                        continue;
                    }
                    boolean value = entry.getValue();
                    if (value) {
                        snChecked.add(entry.getKey());
                    }
                }
            }
        });
    }

    /**
     * 切换页面
     *
     * @param index 选择的页面 0 -- 发电量 1 -- 发电效率 2 -- 电量对比
     */
    private void changePage(int index) {
        // Only styling and visibility change; no request is sent, so each panel keeps what it last
        // loaded. Indexes other than 0 to 2 change nothing.
        switch (index) {
            case 0:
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
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the plant under the "PLANT" key, which initView reads when the bundle is not null.
        super.onSaveInstanceState(outState);
        outState.putSerializable("PLANT", plant);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate. A progress dialog still showing
        // is dismissed so it does not outlive the fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
    }

    /**
     * Writes the four totals by position: first to power, second to load, third to buy, fourth to
     * sell. Each float is shown in its default string form, so 12.5 shows as "12.5" and the
     * failure callbacks' 0 shows as "0.0".
     */
    private void seteStoreGenation(float ePV_today, float ESelfConsump, float eFeedin, float eBuy_today) {
        tv_chart_total_power.setText("" + ePV_today);
        tv_chart_total_load.setText("" + ESelfConsump);
        tv_chart_total_buy.setText("" + eFeedin);
        tv_chart_total_sell.setText("" + eBuy_today);
    }

    /**
     * Start of an energy panel request: the store legend is cleared before the result callbacks
     * add entries, and the shared dialog is shown unless it is already up.
     */
    @Override
    public void getStroePlantChartStart() {
        view_chart_store_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Totals are shown first when present. If the view model has no series, the failure handler
     * then runs, replacing those totals with zeros and showing the no-data label.
     */
    @Override
    public void getStorePlantDayData(ArrayList<GetStorePlantDayDataResponse.StoreChartPower> storeChartPowerDataList, GetStorePlantDayDataResponse.Totail totail) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }


        // A null totals object leaves the previous totals on screen.
        if (totail != null) {
            seteStoreGenation(totail.getPV(),
                    totail.getConsumpEnergy(), totail.getInEnergy(), totail.getEnergy());
        }
        StorePlantDayDataViewModel plantDayDataViewModel = new StorePlantDayDataViewModel(storeChartPowerDataList);
        if (plantDayDataViewModel.getListY().isEmpty()) {
            getStorePlantDayDataField(null);
        } else {
            // Four labels and four colors are paired by index for the legend. The loop runs over
            // colorArray, so both lists must keep the same length; the same colors are used for
            // the four line series.
            List<String> lable = new ArrayList<String>();
            lable.add(mContext.getString(R.string.pv_generation));
            lable.add(mContext.getString(R.string.load_power));
            lable.add(mContext.getString(R.string.buy_electricity));
            lable.add(mContext.getString(R.string.sell_electricity));
            List<Integer> colorArray = new ArrayList<>();
            colorArray.add(Color.parseColor("#99fa9a9a"));
            colorArray.add(Color.parseColor("#99ffcd36"));
            colorArray.add(Color.parseColor("#9933d48e"));
            colorArray.add(Color.parseColor("#99409de5"));
            for (int i = 0; i < colorArray.size(); i++) {
                view_chart_store_column.addData(colorArray.get(i), lable.get(i));
            }
            view_chart_store_column.setVisibility(View.VISIBLE);
            // The line chart gets the view model's x labels and series with the local colors; the
            // legend view is made visible only on this path.
            LineChartHelper.generateMultiDataForStore(chart1_line, plantDayDataViewModel.getxTextArray(), plantDayDataViewModel.getListY(),colorArray);
            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failure or empty day data: zero the totals, show the no-data label and hide the line chart.
     */
    @Override
    public void getStorePlantDayDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
    }

    /**
     * Totals come from the month fields of the response. The chart is drawn unless the list is
     * null or all four of the view model's series arrays are empty; in that case the failure
     * handler zeroes the totals.
     */
    @Override
    public void getStoreMonthData(ArrayList<GetStoreMonthDataResponse.ChartMonthData> chartMonthDataList, GetStoreMonthDataResponse.Totail totail) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        if (totail != null) {
            seteStoreGenation(totail.getEPVMonth(),
                    totail.getSelfConsump(), totail.getFeedin(), totail.getEMonth());
        }
        StorePlantMonthDataViewModel monthDataViewModel = new StorePlantMonthDataViewModel(chartMonthDataList);

        if (!(chartMonthDataList == null || (monthDataViewModel.getyEPVTodayArray().isEmpty()
                && monthDataViewModel.getyETodayArray().isEmpty() && monthDataViewModel.getyFeedinArray().isEmpty()
                && monthDataViewModel.getySelfConsumpArray().isEmpty()))) {
            List<String> lable = new ArrayList<String>();
            lable.add(mContext.getString(R.string.pv_generation));
            lable.add(mContext.getString(R.string.load_power));
            lable.add(mContext.getString(R.string.buy_electricity));
            lable.add(mContext.getString(R.string.sell_electricity));
            List<Integer> colorArray = new ArrayList<>();
            colorArray.add(Color.parseColor("#99fa9a9a"));
            colorArray.add(Color.parseColor("#99ffcd36"));
            colorArray.add(Color.parseColor("#9933d48e"));
            colorArray.add(Color.parseColor("#99409de5"));
            for (int i = 0; i < colorArray.size(); i++) {
                view_chart_store_column.addData(colorArray.get(i), lable.get(i));
            }
            // The bars take their colors from the view model, while the legend entries use the
            // four local colors.
            ColumnChartHelper.generateMultiDataForStore(chart1_column,
                    monthDataViewModel.getxTextArray(),
                    monthDataViewModel.getListY(),
                    monthDataViewModel.getColorArray());
            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);
        } else {
            getStoreMonthDataField(null);
        }
    }

    @Override
    public void getStoreMonthDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Year data follows the same path with the year totals; an empty series list falls back to the
     * year failure handler.
     */
    @Override
    public void getStoreYearData(ArrayList<GetStoreYearDataResponse.ChartYearData> chartYearDataList, GetStoreYearDataResponse.Totail totail) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        if (totail != null) {
            seteStoreGenation(totail.getEPVYear(),
                    totail.getSelfConsump(), totail.getFeedin(), totail.getEYear());
        }
        StorePlantYearDataViewModel yearDataViewModel = new StorePlantYearDataViewModel(chartYearDataList);
        if (yearDataViewModel.getListY().isEmpty()) {
            getStoreYearDataField(null);
        } else {
            List<String> lable = new ArrayList<String>();
            lable.add(mContext.getString(R.string.pv_generation));
            lable.add(mContext.getString(R.string.load_power));
            lable.add(mContext.getString(R.string.buy_electricity));
            lable.add(mContext.getString(R.string.sell_electricity));
            List<Integer> colorArray = new ArrayList<>();
            colorArray.add(Color.parseColor("#99fa9a9a"));
            colorArray.add(Color.parseColor("#99ffcd36"));
            colorArray.add(Color.parseColor("#9933d48e"));
            colorArray.add(Color.parseColor("#99409de5"));
            for (int i = 0; i < colorArray.size(); i++) {
                view_chart_store_column.addData(colorArray.get(i), lable.get(i));
            }
            ColumnChartHelper.generateMultiDataForStore(chart1_column,
                    yearDataViewModel.getxTextArray(),
                    yearDataViewModel.getListY(),
                    yearDataViewModel.getColorArray());
            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getStoreYearDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Total data reads the same total fields as the day response (PV, consumption, in-energy,
     * energy) and draws into the column chart.
     */
    @Override
    public void getStoreTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartTotailDataList, GetStoreTotailDataResponse.Totail totail) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        if (totail != null) {
            seteStoreGenation(totail.getPV(),
                    totail.getConsumpEnergy(), totail.getInEnergy(), totail.getEnergy());
        }
        StorePlantTotailDataViewModel totailDataViewModel = new StorePlantTotailDataViewModel(chartTotailDataList);
        if (totailDataViewModel.getListY().isEmpty()) {
            getStoreTotalDataField(null);
        } else {
            List<String> lable = new ArrayList<String>();
            lable.add(mContext.getString(R.string.pv_generation));
            lable.add(mContext.getString(R.string.load_power));
            lable.add(mContext.getString(R.string.buy_electricity));
            lable.add(mContext.getString(R.string.sell_electricity));
            List<Integer> colorArray = new ArrayList<>();
            colorArray.add(Color.parseColor("#99fa9a9a"));
            colorArray.add(Color.parseColor("#99ffcd36"));
            colorArray.add(Color.parseColor("#9933d48e"));
            colorArray.add(Color.parseColor("#99409de5"));
            for (int i = 0; i < colorArray.size(); i++) {
                view_chart_store_column.addData(colorArray.get(i), lable.get(i));
            }
            ColumnChartHelper.generateMultiDataForStore(chart1_column,
                    totailDataViewModel.getxTextArray(),
                    totailDataViewModel.getListY(),
                    totailDataViewModel.getColorArray());
            tv_chart1_no_data.setVisibility(View.GONE);
            chart1_column.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getStoreTotalDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        seteStoreGenation(0, 0, 0, 0);
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
    }

    /**
     * Energy failure handler for the line chart: shows the no-data label, hides the chart and sets
     * the sum label to "0.0"; the four totals are left as they were.
     */
    @Override
    public void getStoreReadtimeDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);
        tv_sum_chart1.setText("0.0");
    }

    /**
     * The column-chart energy failure handlers below do the same, each hiding the column chart and
     * setting the sum label to "0.0".
     */
    @Override
    public void getStoreDayDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
        tv_sum_chart1.setText("0.0");
    }

    @Override
    public void getYearDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
        tv_sum_chart1.setText("0.0");
    }

    @Override
    public void getTotalDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);
        tv_sum_chart1.setText("0.0");
    }

    /**
     * Start of an efficiency request: clears the efficiency legend and shows the shared dialog
     * unless it is already up.
     */
    @Override
    public void getkWhkWpDataStart() {
        view_chart_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Data is drawn only when both the SN list and the series list are non-empty. Legend entry i
     * pairs color i with SN i, so the color list must be at least as long as the SN list.
     */
    @Override
    public void getkWhkWpReadtimeData(GetkWhkWpReadtimeDataViewModel viewModel, String value) {
        if (viewModel.getSnArray().isEmpty() || viewModel.getyArray().isEmpty()) {
            getkWhkWpReadtimeDataField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            // The dialog is dismissed only on the drawing path; the empty path reaches the failure
            // handler, which dismisses it too.
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i), viewModel.getSnArray().get(i));
            }
            List<String> xLableArray = viewModel.getxArray();
            List<List<Float>> yValueArray = viewModel.getyArray();
            LineChartHelper.generateMultiData(chart2_line, xLableArray, yValueArray, viewModel.getColorArray());
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_line.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No data only when both lists are empty. Otherwise the view model combines both lists with
     * powerType, the power code and the hour labels into x labels, series and colors for the
     * column chart.
     */
    @Override
    public void getkWhkWpData_Day(List<GetkWhkWpData_DayResponse.EfficiencyData> efficiencyDataList,
            List<GetkWhkWpData_DayResponse.EfficiencyData> capacityDataList,
            String PowerCode, List<String> hours) {
        if (efficiencyDataList.isEmpty() && capacityDataList.isEmpty()) {
            getkWhkWpData_DayField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            GetkWhkWpData_DayViewModel kWhkWpData_DayViewModel = new GetkWhkWpData_DayViewModel(efficiencyDataList, capacityDataList,
                    powerType, PowerCode, hours);
            for (int i = 0; i < kWhkWpData_DayViewModel.getSnArray().size(); i++) {
                view_chart_column.addData(kWhkWpData_DayViewModel.getColorArray().get(i), kWhkWpData_DayViewModel.getSnArray().get(i));
            }
            ColumnChartHelper.generateMultiData(chart2_column,
                    kWhkWpData_DayViewModel.getxTextArray(),
                    kWhkWpData_DayViewModel.getListY(),
                    kWhkWpData_DayViewModel.getColorArray());
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Here only an empty SN list counts as no data; the series are drawn as columns with one
     * legend entry per SN.
     */
    @Override
    public void getkWhkWpData_Month(GetkWhkWpData_YearViewModel viewModel, String value) {
        if (viewModel.getSnArray().isEmpty()) {
            getkWhkWpData_MonthField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i), viewModel.getSnArray().get(i));
            }
            List<String> xLableArray = viewModel.getxArray();
            List<List<Float>> yValueArray = viewModel.getyArray();
            ColumnChartHelper.generateMultiData(chart2_column, xLableArray, yValueArray, viewModel.getColorArray());
            chart2_column.setVisibility(View.VISIBLE);
            tv_chart2_no_data.setVisibility(View.GONE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Total efficiency follows the same rule and drawing as the month callback.
     */
    @Override
    public void getkWhkWpData_Year(TotalEfficiencyViewModel viewModel) {
        if (viewModel.getSnArray().isEmpty()) {
            getkWhkWpData_YearField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            for (int i = 0; i < viewModel.getSnArray().size(); i++) {
                view_chart_column.addData(viewModel.getColorArray().get(i), viewModel.getSnArray().get(i));
            }
            List<String> xLableArray = viewModel.getxArray();
            List<List<Float>> yValueArray = viewModel.getyArray();
            ColumnChartHelper.generateMultiData(chart2_column, xLableArray, yValueArray, viewModel.getColorArray());
            tv_chart2_no_data.setVisibility(View.GONE);
            chart2_column.setVisibility(View.VISIBLE);
            view_chart_column.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Efficiency failures show the no-data label and hide both the chart in use and its legend.
     */
    @Override
    public void getkWhkWpReadtimeDataField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_line.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_DayField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_MonthField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    @Override
    public void getkWhkWpData_YearField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Start of a comparison request: clears the comparison legend and shows the shared dialog
     * unless it is already up.
     */
    @Override
    public void getPowerCompareStart() {
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Draws one column series per entry of getColumnArray, each with a matching legend entry.
     */
    @Override
    public void getYearData_Compare(MonthComparisonViewModel viewModel) {
        if (viewModel.getColumnArray().isEmpty()) {
            getYearData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }

            for (int i = 0; i < viewModel.getColumnArray().size(); i++) {
                view_chart3_column.addData(viewModel.getColorArray().get(i), viewModel.getColumnArray().get(i));
            }
            ColumnChartHelper.generateMultiData(chart3_column,
                    viewModel.getxTextArray(),
                    viewModel.getyArray(),
                    viewModel.getColorArray());
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // The year map is built once, from the first non-empty response, walking
            // getAllYearList from its last element back, and the first three visited are checked.
            // Example: [a, b, c, d, e] gives map order e, d, c, b, a, with e, d, c checked.
            if (years_chart3_1 == null) {
                years_chart3_1 = new LinkedTreeMap<String, Boolean>();
                for (int i = viewModel.getAllYearList().size() - 1, index = 0; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_1.put(year, index < 3 ? true : false);
                    index++;
                }
            }
        }
    }

    @Override
    public void getQuarterData_Compare(StoreQuarterComparisonViewModel viewModel) {
        if (viewModel.getColumnArray().isEmpty()) {
            getQuarterData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }

            // Legend entries pair color i with column label i, and the loop runs over the color
            // list.
            for (int i = 0; i < viewModel.getColorArray().size(); i++) {
                view_chart3_column.addData(viewModel.getColorArray().get(i), viewModel.getColumnArray().get(i));
            }
            ColumnChartHelper.generateMultiData(chart3_column,
                    viewModel.getxTextArray(),
                    viewModel.getyArray(),
                    viewModel.getColorArray());
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            // Same build-once year map as for month comparison: the last three list entries are
            // checked.
            if (years_chart3_2 == null) {
                years_chart3_2 = new LinkedTreeMap<String, Boolean>();
                for (int i = viewModel.getAllYearList().size() - 1, index = 0; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_2.put(year, index < 3 ? true : false);
                    index++;
                }
            }
        }
    }

    @Override
    public void getTotalData_Compare(YearComparisonViewModel viewModel) {
        // Year comparison draws a single series with generateData and adds no legend entries.
        // Every year starts checked in its map, which is also built only once.
        if (viewModel.getyValueArray().isEmpty()) {
            getTotalData_CompareField(null);
        } else {
            if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
                darkProgressDialog.dismiss();
            }
            ColumnChartHelper.generateData(chart3_column,
                    viewModel.getxTextArray(),
                    viewModel.getyValueArray());
            tv_chart3_no_data.setVisibility(View.GONE);
            chart3_column.setVisibility(View.VISIBLE);
            if (years_chart3_3 == null) {
                years_chart3_3 = new LinkedTreeMap<String, Boolean>();
                for (int i = viewModel.getAllYearList().size() - 1; i >= 0; i--) {
                    String year = viewModel.getAllYearList().get(i);
                    years_chart3_3.put(year, true);
                }
            }
        }
    }

    /**
     * Comparison failures show the no-data label and hide the column chart; the legend keeps its
     * visibility.
     */
    @Override
    public void getYearData_CompareField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    @Override
    public void getQuarterData_CompareField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    @Override
    public void getTotalData_CompareField(Throwable e) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * 递归查找对话框中的DatePicker
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search of the view tree that returns the first DatePicker met, testing each
        // child before descending into it. Returns null when group is null or no DatePicker is
        // found.
        if (group != null) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                }
                if (child instanceof ViewGroup) {
                    DatePicker datePicker = findDatePicker((ViewGroup) child);
                    if (datePicker != null) {
                        return datePicker;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The operation-comparison callbacks of IStorePlantChart take no action in this view.
     */
    @Override
    public void getPowerCompare_operationStart() {

    }

    @Override
    public void getYearData_Compare_operation(MonthComparisonViewModel viewModel) {

    }

    @Override
    public void getYearData_Compare_operationField(Throwable e) {

    }

    @Override
    public void getQuarterData_Compare_operation(StoreQuarterComparisonViewModel viewModel) {

    }

    @Override
    public void getQuarterData_Compare_operationField(Throwable e) {

    }

    @Override
    public void getTotalData_Compare_operation(YearComparisonViewModel viewModel) {

    }

    @Override
    public void getTotalData_Compare_operationField(Throwable e) {

    }

    /**
     * The efficiency operation callbacks likewise take no action in this view.
     */
    @Override
    public void getkWhkWpData_operationStart() {

    }

    @Override
    public void getkWhkWpReadtimeData_operation(GetkWhkWpReadtimeDataViewModel viewModel, String value) {

    }

    @Override
    public void getkWhkWpReadtimeData_operationField(Throwable e) {

    }

    @Override
    public void getkWhkWpData_Day_operation(List<GetkWhkWpData_DayResponse.EfficiencyData> efficiencyDataList,
            List<GetkWhkWpData_DayResponse.EfficiencyData> capacityDataList,
            String PowerCode, List<String> hours) {

    }

    @Override
    public void getkWhkWpData_Day_operationField(Throwable e) {

    }

    @Override
    public void getkWhkWpData_Month_operation(GetkWhkWpData_YearViewModel viewModel, String value) {

    }

    @Override
    public void getkWhkWpData_Month_operationField(Throwable e) {

    }

    @Override
    public void getkWhkWpData_Year_operation(TotalEfficiencyViewModel viewModel) {

    }

    @Override
    public void getkWhkWpData_Year_operationField(Throwable e) {

    }

    /**
     * The AC data callbacks take no action in this view.
     */
    @Override
    public void getACReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> storeChartPowerDataList, GetMutliDayDataResponse.Totail totail) {

    }

    @Override
    public void getACReadtimeDataFaild(Throwable e) {

    }

    @Override
    public void getACMonthData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> chartMonthDataList, GetMutliMonthDataResponse.Totail totail) {

    }

    @Override
    public void getACMonthDataFaild(Throwable e) {

    }

    @Override
    public void getACYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> chartYearDataList, GetMutliYearDataResponse.Totail totail) {

    }

    @Override
    public void getACYearDataFaild(Throwable e) {

    }

    @Override
    public void getACTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartTotailDataList, GetStoreTotailDataResponse.Totail totail) {

    }

    @Override
    public void getACTotalDataFaild(Throwable e) {

    }

    /**
     * These energy result callbacks leave the view unchanged.
     */
    @Override
    public void getStoreDayData(ArrayList<GetMutliMonthDataResponse.ChartMonthData> monthData, GetMutliMonthDataResponse.Totail totail) {

    }

    @Override
    public void getStoreReadtimeData(ArrayList<GetMutliDayDataResponse.StoreChartPower> monthData, GetMutliDayDataResponse.Totail totail) {

    }

    @Override
    public void getYearData(ArrayList<GetMutliYearDataResponse.ChartYearData> monthData, GetMutliYearDataResponse.Totail totail) {

    }

    @Override
    public void getTotalData(ArrayList<GetStoreTotailDataResponse.ChartTotailData> chartTotailDataList, GetStoreTotailDataResponse.Totail totail) {

    }
}
