/*
 * Shows one plant's header details and three switchable chart panels (energy, efficiency and year
 * comparison), and serves as the view of a PlantChartPresenter. Each user action (a sub-mode tab,
 * a previous or next arrow, a date picker, an inverter checklist or a year checklist) builds a
 * period and a filter from the fragment's state and calls one presenter loader. The presenter
 * answers through the IPlantChartView Started, Success and Failed callbacks. These toggle one
 * shared progress dialog and either redraw the matching chart or show its no-data label. Handlers
 * share state: each panel has a sub-mode index, the energy and efficiency panels each have a query
 * time, and selection maps are built lazily, one per sub-mode, recording which inverter serials or
 * years are checked. initView must wire the three panels before initData starts loading, and
 * onCreate and onDestroy pair the EventBus registration that lets an uploaded image replace the
 * plant picture.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.DatePickerDialog;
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
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.UploadPlantImageEvent;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.norverio.localconnection.common.bean.OnCheckedChangedListener;
import com.pelvenix.operation.model.Inverter;
import com.pelvenix.operation.model.Plant_java;
import com.pelvenix.operation.ui.activity.PlantGridDetailActivity;
import com.pelvenix.operation.ui.activity.PlantImageActivity;
import com.pelvenix.operation.ui.activity.PlantStoreDetailActivity;
import com.pelvenix.operation.ui.presenter.PlantChartPresenter;
import com.pelvenix.operation.ui.view.IPlantChartView;
import com.pelvenix.operation.ui.viewmodel.DayEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.DayEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.MonthEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.QuarterComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.TotalEnergyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearComparisonViewModel;
import com.pelvenix.operation.ui.viewmodel.YearEfficiencyViewModel;
import com.pelvenix.operation.ui.viewmodel.YearEnergyViewModel;
import com.norverio.connection.widget.toast.ToastUtils;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartColumnView;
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
 * 电站详情 ----> 图表数据
 */
public class PlantChartFragment extends BaseFragment implements IPlantChartView {
    /**
     * Sub-mode indexes 0 to 3 are shared by the energy and efficiency panels. The inverter-dialog
     * switches use the literal cases 0, 1, 2 and 3 instead of these names, so the values must stay
     * 0 to 3 in this order.
     */
    private static final int INDEX_DAY = 0; //日
    private static final int INDEX_MONTH = 1; //月
    private static final int INDEX_YEAR = 2; //年
    private static final int INDEX_TOTAL = 3; //总
    /**
     * Indexes 4 to 6 belong only to the comparison panel. The year-dialog switch uses the literal
     * cases 4, 5 and 6, and subIndex_chart3 starts at 4 to match the month comparison that
     * initData requests first.
     */
    private static final int INDEX_MONTH2 = 4; //月
    private static final int INDEX_QUARTER2 = 5; //季度
    private static final int INDEX_YEAR2 = 6; //年
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_plant_picture)
    ImageView ivPlantPicture;
    @BindView(R.id.tv_plant_owner)
    TextView tv_plant_owner;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_efficiency)
    TextView tvEfficiency;
    @BindView(R.id.tv_energy_compare)
    TextView tvEnergyCompare;
    /**
     * The three chart containers use the same child ids (tv_date, tv_unit, ibtn_date_sub,
     * tv_date_day and others). The unannotated fields below are therefore looked up on their own
     * container inside the init methods, so each handler reaches its own panel's views.
     */
    @BindView(R.id.ll_chart_energy) LinearLayout llChartEnergy;
    LinearLayout ll_date_chart1;
    ImageButton ibtn_date_sub_chart1;
    ImageButton ibtn_date_plus_chart1;
    TextView tv_chart1_no_data;
    TextView tv_date_chart1;
    TextView tv_unit_chart1;
    LineChartView chart1_line;
    ColumnChartView chart1_column;
    TextView et_sn_code_chart1;
    TextView tv_date_day_chart1;
    TextView tv_date_month_chart1;
    TextView tv_date_year_chart1;
    TextView tv_date_total_chart1;
    TextView tv_sum_chart1;
    /**
     * Holds the efficiency panel; its child fields are found inside this container in
     * initEfficiencyChart.
     */
    @BindView(R.id.ll_chart_efficiency) LinearLayout llChartEfficiency;
    LinearLayout ll_date_chart2;
    ImageButton ibtn_date_sub_chart2;
    ImageButton ibtn_date_plus_chart2;
    TextView tv_chart2_no_data;
    TextView tv_date_chart2;
    TextView tv_unit_chart2;
    LineChartView chart2_line;
    ColumnChartView chart2_column;
    ChartColumnView view_chart_column;
    TextView et_sn_code_chart2;
    TextView tv_date_day_chart2;
    TextView tv_date_month_chart2;
    TextView tv_date_year_chart2;
    TextView tv_date_total_chart2;
    /**
     * Holds the comparison panel; its child fields are found inside this container in
     * initComparisonChart.
     */
    @BindView(R.id.ll_chart_comparison) LinearLayout llChartComparison;
    LinearLayout ll_year_chart3;
    ColumnChartView chart3_column;
    ChartColumnView view_chart3_column;
    TextView tv_date_month_chart3;
    TextView tv_date_quarter_chart3;
    TextView tv_date_year_chart3;
    TextView et_year_chart3;
    TextView tv_unit_chart3;
    TextView tv_chart3_no_data;
    /**
     * Only the energy callbacks write this label. The efficiency and comparison callbacks never
     * touch it, so it keeps the last energy sum while another panel is shown.
     */
    @BindView(R.id.tv_chart_total_power)
    TextView tv_chart_total_power; //当前图表的总发电量
    /**
     * Each map goes from inverter serial to checked state and stays null until the inverter dialog
     * is first opened in that sub-mode. Once built, its first entry is the All label. Gson's
     * LinkedTreeMap iterates in insertion order and keeps an entry in place when its value is
     * replaced, so the All label stays first.
     */
    private Map<String, Boolean> sn_chart1_1; //日对应的sn data
    private Map<String, Boolean> sn_chart1_2; //月对应的sn data
    private Map<String, Boolean> sn_chart1_3; //年对应的sn data
    private Map<String, Boolean> sn_chart1_4; //总对应的sn data
    /**
     * These maps have the same shape as the energy maps. When the month or year map is first
     * built, only its first six serials are checked; the total map starts with its first ten
     * checked.
     */
    private Map<String, Boolean> sn_chart2_1; //能效日对应的sn data
    private Map<String, Boolean> sn_chart2_2; //能效月对应的sn data
    private Map<String, Boolean> sn_chart2_3; //能效年对应的sn data
    private Map<String, Boolean> sn_chart2_4; //能效总对应的sn data
    /**
     * Each map goes from year text to checked state. It is built once, from the first successful
     * load of its comparison mode, and after that only the year dialog changes it. It stays null,
     * and the year button does nothing, until that load succeeds.
     */
    private Map<String, Boolean> years_chart3_1; //月对比对应的year data
    private Map<String, Boolean> years_chart3_2; //季对比对应的year data
    private Map<String, Boolean> years_chart3_3; //年对比对应的year data
    /**
     * The day, month and year sub-modes of a panel share one time. For example, after the user
     * steps back to an earlier day and then taps the month tab, the label shows the month that
     * contains that day.
     */
    private long chart1_time = System.currentTimeMillis(); //图表1的查询时间，单位毫秒
    private long chart2_time = System.currentTimeMillis(); //图表2的查询时间，单位毫秒
    /**
     * These hold INDEX_DAY to INDEX_TOTAL and choose the branch taken by every arrow, picker,
     * dialog and callback path of the panel.
     */
    private int subIndex_chart1 = 0; //图表1子图表的index
    private int subIndex_chart2 = 0; //图表2子图表的index
    private int subIndex_chart3 = 4; //图表3子图表的index
    /**
     * One dialog serves every request. Started callbacks show it only when it is hidden, and every
     * Success or Failed callback dismisses it. When initData fires its three loads, the first
     * answer to arrive closes the dialog while the others are still pending.
     */
    private DarkProgressDialog darkProgressDialog;
    /**
     * Every presenter call reads this plant's uid, so the plant must be assigned before initData
     * or any handler runs.
     */
    private Plant_java plant;

    /**
     * Created in initView with this fragment as its view, so every result comes back through the
     * IPlantChartView methods further down.
     */
    private PlantChartPresenter plantChartPresenter;

    /**
     * Registers with EventBus here; onDestroy unregisters. Between the two, onPlantImageUpdated
     * receives upload events for the whole life of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//绑定当前的事件订阅者
    }

    /**
     * Builds the presenter, recovers the plant, then wires all three panels before calling
     * initData. initData starts requests whose callbacks write to chart fields that are assigned
     * only in the init methods.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        plantChartPresenter = new PlantChartPresenter(this);

        // On first creation the plant comes from the hosting activity's intent extra. After
        // recreation it comes from the Bundle written by onSaveInstanceState under the same
        // "PLANT" key.
        if (savedInstanceState == null) {
            plant = (Plant_java) getActivity().getIntent().getSerializableExtra("PLANT");
        } else {
            plant = (Plant_java) savedInstanceState.getSerializable("PLANT");
        }

        // The dialog is created once per view setup and reused by every Started, Success and
        // Failed callback.
        darkProgressDialog = new DarkProgressDialog(getActivity());

        initEnergyChart();
        initEfficiencyChart();
        initComparisonChart();

        initData();
    }

    /**
     * Starts the three default loads and fills the plant header. The defaults match the sub-mode
     * indexes' initial values: day for energy, day for efficiency, and month for comparison.
     */
    private void initData() {
        // The energy and efficiency requests pass a null filter because no inverter map exists
        // yet; later calls pass the checked serials. The date text comes from Utils.getDayTime,
        // the same formatter that writes the day label, so the request and the label agree.
        plantChartPresenter.getDayEnergyData(plant.getPlantuid(), null, Utils.getDayTime(System.currentTimeMillis()));
        plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), null, Utils.getDayTime(System.currentTimeMillis()));
        // Month comparison starts with a null year filter. Its first success builds
        // years_chart3_1, which the year dialog needs.
        plantChartPresenter.getMonthComparisonData(plant.getPlantuid(), null);

        // When the plant has no picture URL, AppContext.filePath is loaded instead. The
        // placeholder drawable covers both the loading time and a failed load, and the cross-fade
        // blends the result in.
        String filePath = AppContext.filePath;
        Glide.with(mContext)
                .load(!TextUtils.isEmpty(plant.getProjectpic()) ? plant.getProjectpic() : filePath)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivPlantPicture);

        // Capacity is shown only when the power text is non-empty and parses to a value above
        // zero; an empty, zero or negative power shows N/A. For example, "5.5" is shown through
        // the capacity format string, while "0" gives N/A.
        if (!TextUtils.isEmpty(plant.getSystemPower()) && Float.valueOf(String.valueOf(plant.getSystemPower())) > 0) {
            tvCapacity.setText(getString(R.string.plant_detail_tv_capacity_value,
                    String.valueOf(plant.getSystemPower())));
        } else {
            tvCapacity.setText("N/A");
        }
        // A null owner and an empty owner both show N/A.
        tv_plant_owner.setText((plant.getOwner() == null || plant.getOwner().isEmpty()) ? "N/A" : plant.getOwner());
        // A null running state is turned into the empty string so the String switch cannot throw.
        // Codes other than 1, 2 and 3 match no case and leave the status image as the layout set
        // it.
        switch (plant.getRunningState() == null ? "" : plant.getRunningState()) {
            case "1"://在线
                ivStatus.setImageResource(R.drawable.power_online);
                break;
            case "2"://告警
                ivStatus.setImageResource(R.drawable.news_alarm_icon);
                break;
            case "3"://离线
                ivStatus.setImageResource(R.drawable.power_offline);
                break;
        }
        // Only the text before the first space is shown, so a creation string holding a date, a
        // space and a time keeps only the date. A null or empty string shows nothing.
        tvDate.setText(TextUtils.isEmpty(plant.getCreateDateStr()) ? "" : plant.getCreateDateStr().split(" ")[0]);
        // Location parts are passed in order from country down to street address;
        // Utils.getFormatAddress decides how they are joined.
        tvAddress.setText(Utils.getFormatAddress(plant.getCountry(), plant.getProvince(), plant.getCity(), plant.getCounty(), plant.getAddress()));
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where Glide's into() for an ImageView
     * has to run. The uploaded image replaces the current picture with the same placeholder and
     * cross-fade as the first load.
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
     * Finds the energy panel's views inside llChartEnergy and installs every handler of this
     * panel. Each handler reads subIndex_chart1 and the selection map for that sub-mode, then
     * calls the matching presenter loader.
     */
    private void initEnergyChart() {
        ll_date_chart1 = llChartEnergy.findViewById(R.id.ll_date);
        ibtn_date_sub_chart1 = llChartEnergy.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart1 = llChartEnergy.findViewById(R.id.ibtn_date_plus);
        tv_chart1_no_data = llChartEnergy.findViewById(R.id.tv_chart1_no_data);
        tv_date_chart1 = llChartEnergy.findViewById(R.id.tv_date);
        tv_unit_chart1 = llChartEnergy.findViewById(R.id.tv_unit);
        tv_sum_chart1 = llChartEnergy.findViewById(R.id.tv_sum);

        chart1_line = llChartEnergy.findViewById(R.id.chart1_line);
        // LineChartHelper applies the shared set-up before the zoom-aware touch listener is
        // attached.
        LineChartHelper.initChart(chart1_line);
        // When the chart is zoomed, the ScrollView is told not to intercept the gesture, so the
        // user can pan inside the chart. Returning false still lets the chart handle the event. At
        // zoom level 1 the page scrolls as usual.
        chart1_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_line.getZoomLevel() != 1f) {//chart is zoomed
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        chart1_column = llChartEnergy.findViewById(R.id.chart1_column);
        ColumnChartHelper.initChart(chart1_column);
        // Same zoom rule as the line chart: only a zoomed chart keeps the touch stream away from
        // the ScrollView.
        chart1_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart1_column.getZoomLevel() != 1f) {//chart is zoomed
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Shows the checked serials as text and opens the inverter checklist when tapped.
        et_sn_code_chart1 = llChartEnergy.findViewById(R.id.et_sn_code);

        tv_date_day_chart1 = llChartEnergy.findViewById(R.id.tv_date_day);
        tv_date_month_chart1 = llChartEnergy.findViewById(R.id.tv_date_month);
        tv_date_year_chart1 = llChartEnergy.findViewById(R.id.tv_date_year);
        tv_date_total_chart1 = llChartEnergy.findViewById(R.id.tv_date_total);

        // Moves the period one step later. The label text, not chart1_time, is parsed, so each
        // branch's pattern must match what the Utils day, month or year formatter wrote. On a
        // mismatch, parse throws inside the try, the stack trace is printed and the click does
        // nothing. INDEX_TOTAL has no branch; its date row is hidden, so the arrow cannot be
        // reached then.
        ibtn_date_plus_chart1.setOnClickListener(new View.OnClickListener() { //日期向前操作
            @Override
            public void onClick(View v) {
                try {
                    List<String> snFilter = null;
                    if (subIndex_chart1 == INDEX_DAY) { //日
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        // The stepped time is checked against the current moment before any state
                        // changes, so a refused step leaves chart1_time, the label and the chart
                        // untouched. For example, if today is shown and the result of plusOneDay
                        // lies after now, only the toast appears.
                        long mills = Utils.plusOneDay(date.getTime());
                        if (mills > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = mills;
                        tv_date_chart1.setText(Utils.getDayTime(mills));

                        // Collects every key whose value is true. Unlike the dialog handler, this
                        // loop skips no entry, so the All label is in the list whenever it is
                        // checked. snFilter stays null when the map was never built or nothing is
                        // checked.
                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }

                        // Formats the list for display. A list of X1 and Y2 prints as "[X1, Y2]";
                        // removing the brackets gives "X1, Y2"; replacing each comma with " |"
                        // gives "X1 | Y2". A null filter shows an empty string.
                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        // The request date is read back from the label that was just rewritten, so
                        // the request and the display cannot differ.
                        plantChartPresenter.getDayEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    } else if (subIndex_chart1 == INDEX_MONTH) { //月
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        // plusOneMonth is called twice, once for the check and once for the stored
                        // value, on the same parsed input. Both results are therefore the same
                        // month, and a month after the present is refused before anything changes.
                        if (Utils.plusOneMonth(date.getTime()) > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = Utils.plusOneMonth(date.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));

                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        plantChartPresenter.getMonthEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    } else if (subIndex_chart1 == INDEX_YEAR) { //年
                        // Year text is parsed with pattern yyyy, which yields the start of that
                        // year before the step is added.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        long mills = Utils.plusOneYear(date.getTime());
                        if (mills > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart1_time = mills;
                        // The label is rewritten with the year formatter, so the next tap parses a
                        // string in the same yyyy form.
                        tv_date_chart1.setText(Utils.getYearTime(mills));

                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }

                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        plantChartPresenter.getYearEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Moves the period one step earlier. There is no lower limit, so the user can keep
        // stepping back. Each branch writes chart1_time before the label, so switching sub-mode
        // afterwards keeps the new position.
        ibtn_date_sub_chart1.setOnClickListener(new View.OnClickListener() { //日期向后操作
            @Override
            public void onClick(View v) {
                try {
                    List<String> snFilter = null;
                    if (subIndex_chart1 == INDEX_DAY) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        // The time comes from the parsed label, not from chart1_time, and is then
                        // reformatted. The label therefore always shows the day produced by
                        // Utils.getDayTime, whatever hour chart1_time held before.
                        chart1_time = Utils.subtractOneDay(date.getTime());
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));

                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        plantChartPresenter.getDayEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    } else if (subIndex_chart1 == INDEX_MONTH) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        // The month branch subtracts from the parsed first day of the shown month.
                        // The stored time then lies in the earlier month, and getMonthTime writes
                        // that month back to the label.
                        chart1_time = Utils.subtractOneMonth(date.getTime());
                        tv_date_chart1.setText(Utils.getMonthTime(chart1_time));

                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        plantChartPresenter.getMonthEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    } else if (subIndex_chart1 == INDEX_YEAR) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart1.getText().toString());
                        // The year branch stores the earlier year's time; switching to day or
                        // month mode afterwards formats that time in the new pattern.
                        chart1_time = Utils.subtractOneYear(date.getTime());
                        tv_date_chart1.setText(Utils.getYearTime(chart1_time));

                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                .replaceAll("\\]", "").replace(",", " |");
                        et_sn_code_chart1.setText(snString);

                        plantChartPresenter.getYearEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Tapping the date label opens a picker only in day and month mode; in year mode and total
        // mode the tap does nothing.
        tv_date_chart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart1 == INDEX_DAY) {
                    // The picker opens on the current date, not on the date shown in the label.
                    // onDateSet edits this same Calendar object.
                    final Calendar calendar = Calendar.getInstance();

                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // Year, month and day come from the picker. Hour and minute are set to
                            // their own current values, which leaves them as they were, and
                            // seconds are zeroed. The resulting instant becomes chart1_time.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);

                            chart1_time = calendar.getTime().getTime();
                            tv_date_chart1.setText(Utils.getDayTime(chart1_time));

                            // The filter is rebuilt from the day map in the same way as in the
                            // arrow handlers, with the All label included when it is checked.
                            List<String> snFilter = null;
                            if (sn_chart1_1 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean isSelected = entry.getValue();
                                    if (isSelected) {
                                        if (snFilter == null) {
                                            snFilter = new ArrayList<>();
                                        }
                                        snFilter.add(sn);
                                    }
                                }
                            }
                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);

                            plantChartPresenter.getDayEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    // The upper bound is the moment the dialog opens, so future days cannot be
                    // chosen; there is no lower bound.
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis()); //设置最大时间为今天
                    dialog.show();
                } else if (subIndex_chart1 == INDEX_MONTH) {
                    // Month mode reuses a full date picker. The chosen day is kept inside
                    // chart1_time, but only the month reaches the label and the request.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);

                            // Storing the full picked instant means a later switch to day mode
                            // shows the picked day, not the first day of the month.
                            chart1_time = calendar.getTime().getTime();
                            tv_date_chart1.setText(Utils.getMonthTime(chart1_time));

                            List<String> snFilter = null;
                            if (sn_chart1_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean isSelected = entry.getValue();
                                    if (isSelected) {
                                        if (snFilter == null) {
                                            snFilter = new ArrayList<>();
                                        }
                                        snFilter.add(sn);
                                    }
                                }
                            }
                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);

                            plantChartPresenter.getMonthEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis()); //设置最大时间为今天
                    dialog.show();

                    //只显示年月，不显示日
                    try {
                        // On API level 20 and below, child views inside the picker are hidden by
                        // position to leave only year and month. Because this relies on fixed
                        // child positions, every exception is caught and printed, and the full
                        // picker then stays visible. On newer versions the full calendar is always
                        // shown.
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


        // Opens the inverter checklist for the current sub-mode. On first use it builds that
        // mode's selection map from the inverter list of the hosting activity, either
        // PlantStoreDetailActivity or PlantGridDetailActivity.
        et_sn_code_chart1.setOnClickListener(new View.OnClickListener() { //选择IneverterSN
            @Override
            public void onClick(View v) {
                List<Inverter> inverters = null;
                if (mContext instanceof PlantStoreDetailActivity) {
                    inverters = ((PlantStoreDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantGridDetailActivity) {
                    inverters = ((PlantGridDetailActivity) mContext).getInverterList();
                }
                // With no inverters bound, a long toast is shown and no map or dialog is created,
                // so the next tap checks again.
                if (inverters.isEmpty()) {
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }

                String[] choiceArray = null;
                boolean[] selectArray = null;
                // The cases 0 to 3 equal INDEX_DAY to INDEX_TOTAL, and each case works only on its
                // own map.
                switch (subIndex_chart1) {
                    case 0:
                        // First use in day mode: the All label is inserted first and checked, then
                        // every serial is inserted checked. A duplicate serial overwrites its
                        // earlier entry, so the map can hold fewer entries than there are
                        // inverters. An empty list leaves the map empty, and the method returns
                        // before a dialog is built.
                        if (sn_chart1_1 == null) {
                            sn_chart1_1 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart1_1.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart1_1.put(sn, true);
                            }
                            if (sn_chart1_1.size() == 0) { //当前发电站没有逆变器时
                                return;
                            }
                        }
                        // The arrays are filled in map iteration order, so row i of the dialog is
                        // the i-th map entry; the answer is later written back by that index.
                        choiceArray = new String[sn_chart1_1.size()];
                        selectArray = new boolean[sn_chart1_1.size()];
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    // Month, year and total build their maps exactly as day does, so each sub-mode
                    // keeps its own selection. Checking a serial in day mode does not change it in
                    // month mode.
                    case 1:
                        if (sn_chart1_2 == null) {
                            sn_chart1_2 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart1_2.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart1_2.put(sn, true);
                            }
                            if (sn_chart1_2.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart1_2.size()];
                        selectArray = new boolean[sn_chart1_2.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    case 2:
                        if (sn_chart1_3 == null) {
                            sn_chart1_3 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart1_3.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart1_3.put(sn, true);
                            }
                            if (sn_chart1_3.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart1_3.size()];
                        selectArray = new boolean[sn_chart1_3.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    case 3:
                        if (sn_chart1_4 == null) {
                            sn_chart1_4 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart1_4.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart1_4.put(sn, true);
                            }
                            if (sn_chart1_4.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart1_4.size()];
                        selectArray = new boolean[sn_chart1_4.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                }
                // The dialog is shown before its data is set, and the select-all row is enabled.
                // Integer.MAX_VALUE is passed as the maximum, so the energy panel puts no
                // practical cap on checks.
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(choiceArray, selectArray);
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), Integer.MAX_VALUE);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] selectedArray) {
                        // When Utils.isArraysContainsItem returns false for the answer, a toast is
                        // shown and the dialog stays open so the user can pick again.
                        if (!Utils.isArraysContainsItem(selectedArray)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }

                        // The dialog closes before the map is updated, so later code can rely only
                        // on the array it received.
                        listDialog.dismiss();

                        // An empty array returns here after the dialog has closed, and no map or
                        // request changes.
                        if (selectedArray != null && selectedArray.length == 0) {
                            return;
                        }

                        // Each row's state is written back under the key from
                        // listDialog.getData(). Replacing a value keeps that entry's position, so
                        // the All label stays first.
                        if (subIndex_chart1 == INDEX_DAY) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart1_1.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            // Builds the request filter while skipping the first map entry, which
                            // is the All label inserted first when the map was created. For
                            // example, with entries All, X1, Y2 and Z3, of which X1 and Z3 are
                            // checked, the filter is [X1, Z3]. The list is never null here and can
                            // be empty.
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            // The field shows the same " | " joined form that the arrow and tab
                            // handlers produce, but built from the list that leaves out the All
                            // label.
                            String snString = snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                            plantChartPresenter.getDayEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        } else if (subIndex_chart1 == INDEX_MONTH) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart1_2.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            String snString = snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                            plantChartPresenter.getMonthEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        } else if (subIndex_chart1 == INDEX_YEAR) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart1_3.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            String snString = snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                            plantChartPresenter.getYearEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        } else if (subIndex_chart1 == INDEX_TOTAL) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart1_4.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            String snString = snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                            // Total mode has no date, so only the uid and the filter are passed.
                            plantChartPresenter.getTotalEnergyData(plant.getPlantuid(), snFilter);
                        }
                    }
                });
            }
        });

        // Handles the four sub-mode tabs. It stores the new index and restyles the tabs so the
        // chosen one shows white text on an accent background. Day mode uses the line chart and
        // the other modes the column chart. It then sets the unit, rebuilds the filter from that
        // mode's map and starts the load.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> snFilter = null;
                switch (v.getId()) {
                    case R.id.tv_date_day: //当日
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
                        // The label is rebuilt from chart1_time in the new mode's format, so a
                        // position chosen in another sub-mode carries over.
                        tv_date_chart1.setText(Utils.getDayTime(chart1_time));
                        chart1_line.setVisibility(View.VISIBLE);
                        chart1_column.setVisibility(View.GONE);
                        tv_unit_chart1.setText(R.string.chart_tv_kwh);

                        // When this mode has no map yet, the field shows the choose-inverter
                        // prompt and a null filter is sent. Otherwise every checked entry is sent,
                        // including the All label when it is checked.
                        if (sn_chart1_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }

                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                        } else {
                            et_sn_code_chart1.setText(R.string.choose_inverter);
                        }

                        plantChartPresenter.getDayEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        break;
                    case R.id.tv_date_month: //当月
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
                        // Month, year and total values use the power unit; only day mode shows the
                        // kWh unit.
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }

                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                        } else {
                            et_sn_code_chart1.setText(R.string.choose_inverter);
                        }

                        plantChartPresenter.getMonthEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        break;
                    case R.id.tv_date_year: //当年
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

                        if (sn_chart1_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }

                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                        } else {
                            et_sn_code_chart1.setText(R.string.choose_inverter);
                        }

                        plantChartPresenter.getYearEnergyData(plant.getPlantuid(), snFilter, tv_date_chart1.getText().toString());
                        break;
                    case R.id.tv_date_total: //累计
                        subIndex_chart1 = INDEX_TOTAL;
                        tv_date_day_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart1.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart1.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // Total mode hides the date row, which also hides the arrows and the date
                        // label. This matches the arrow handlers having no total branch.
                        ll_date_chart1.setVisibility(View.GONE);
                        chart1_line.setVisibility(View.GONE);
                        chart1_column.setVisibility(View.VISIBLE);
                        tv_unit_chart1.setText(R.string.chart_tv_power_unit);

                        if (sn_chart1_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart1_4.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }

                                    snFilter.add(sn);
                                }
                            }

                            String snString = snFilter == null ? "" : snFilter.toString().replaceAll("\\[", "")
                                    .replaceAll("\\]", "").replace(",", " |");
                            et_sn_code_chart1.setText(snString);
                        } else {
                            et_sn_code_chart1.setText(R.string.choose_inverter);
                        }

                        // The total request carries no date, so chart1_time is left as it was and
                        // is reused when the user returns to a dated mode.
                        plantChartPresenter.getTotalEnergyData(plant.getPlantuid(), snFilter);
                        break;
                }
            }
        };
        tv_date_day_chart1.setOnClickListener(listener);
        tv_date_month_chart1.setOnClickListener(listener);
        tv_date_year_chart1.setOnClickListener(listener);
        tv_date_total_chart1.setOnClickListener(listener);

        // The panel starts with today's date in day format and the kWh unit, matching the default
        // day sub-mode and the day load started by initData.
        tv_date_chart1.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart1.setText(R.string.chart_tv_kwh);
    }

    /**
     * Sets up the efficiency panel in the same way as the energy panel, with three differences.
     * The serial field is never rewritten with the selection. The month, year and total checklists
     * have caps of six, six and ten, and first check that many serials. Results go to the
     * efficiency callbacks, which also fill view_chart_column.
     */
    private void initEfficiencyChart() {
        ll_date_chart2 = llChartEfficiency.findViewById(R.id.ll_date);
        ibtn_date_sub_chart2 = llChartEfficiency.findViewById(R.id.ibtn_date_sub);
        ibtn_date_plus_chart2 = llChartEfficiency.findViewById(R.id.ibtn_date_plus);
        tv_chart2_no_data = llChartEfficiency.findViewById(R.id.tv_chart2_no_data);
        tv_date_chart2 = llChartEfficiency.findViewById(R.id.tv_date);
        tv_unit_chart2 = llChartEfficiency.findViewById(R.id.tv_unit);
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);

        chart2_line = llChartEfficiency.findViewById(R.id.chart2_line);
        LineChartHelper.initChart(chart2_line);
        chart2_line.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same zoom-aware touch rule as the energy charts, applied to the efficiency line
                // chart.
                if (chart2_line.getZoomLevel() != 1f) {//chart is zoomed
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        chart2_column = llChartEfficiency.findViewById(R.id.chart2_column);
        ColumnChartHelper.initChart(chart2_column);
        chart2_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chart2_column.getZoomLevel() != 1f) {//chart is zoomed
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // This ChartColumnView is cleared by every efficiency Started callback and filled by each
        // Success callback with one entry per serial and its color.
        view_chart_column = llChartEfficiency.findViewById(R.id.view_chart_column);
        et_sn_code_chart2 = llChartEfficiency.findViewById(R.id.et_sn_code);
        tv_date_day_chart2 = llChartEfficiency.findViewById(R.id.tv_date_day);
        tv_date_month_chart2 = llChartEfficiency.findViewById(R.id.tv_date_month);
        tv_date_year_chart2 = llChartEfficiency.findViewById(R.id.tv_date_year);
        tv_date_total_chart2 = llChartEfficiency.findViewById(R.id.tv_date_total);

        // Forward step for the efficiency panel, reading tv_date_chart2 and writing chart2_time.
        // The filter goes to the presenter but is not shown in et_sn_code_chart2.
        ibtn_date_plus_chart2.setOnClickListener(new View.OnClickListener() { //日期向前操作
            @Override
            public void onClick(View v) {
                try {
                    List<String> snFilter = null;
                    if (subIndex_chart2 == INDEX_DAY) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        // The rule matches the energy panel: when the stepped time lies after now,
                        // a toast is shown and chart2_time, the label and the chart stay
                        // unchanged.
                        long mills = Utils.plusOneDay(date.getTime());
                        if (mills > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = mills;
                        tv_date_chart2.setText(Utils.getDayTime(mills));

                        // Every checked entry is sent, including the All label, and the filter is
                        // null when no map exists or nothing is checked.
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    } else if (subIndex_chart2 == INDEX_MONTH) { //月
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        long mills = Utils.plusOneMonth(date.getTime());
                        if (mills > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = mills;
                        tv_date_chart2.setText(Utils.getMonthTime(mills));

                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getMonthEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    } else if (subIndex_chart2 == INDEX_YEAR) { //年
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        long mills = Utils.plusOneYear(date.getTime());
                        if (mills > Calendar.getInstance().getTimeInMillis()) {
                            Utils.toast(R.string.can_not_choose_later_day);
                            return;
                        }
                        chart2_time = mills;
                        tv_date_chart2.setText(Utils.getYearTime(mills));

                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getYearEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Backward step with no lower limit. As in the energy panel, the parse patterns must match
        // the Utils formatters, or the click silently does nothing.
        ibtn_date_sub_chart2.setOnClickListener(new View.OnClickListener() { //日期向后操作
            @Override
            public void onClick(View v) {
                try {
                    List<String> snFilter = null;
                    if (subIndex_chart2 == INDEX_DAY) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        chart2_time = Utils.subtractOneDay(date.getTime());
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));

                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    } else if (subIndex_chart2 == INDEX_MONTH) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        chart2_time = Utils.subtractOneMonth(date.getTime());
                        tv_date_chart2.setText(Utils.getMonthTime(chart2_time));

                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getMonthEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    } else if (subIndex_chart2 == INDEX_YEAR) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
                        Date date = sdf.parse(tv_date_chart2.getText().toString());
                        chart2_time = Utils.subtractOneYear(date.getTime());
                        tv_date_chart2.setText(Utils.getYearTime(chart2_time));

                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getYearEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The picker works as in the energy panel: only day and month open one, the upper bound is
        // the opening moment, and the chosen instant becomes chart2_time.
        tv_date_chart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subIndex_chart2 == INDEX_DAY) {
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);

                            chart2_time = calendar.getTime().getTime();
                            tv_date_chart2.setText(Utils.getDayTime(chart2_time));

                            List<String> snFilter = null;
                            if (sn_chart2_1 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean isSelected = entry.getValue();
                                    if (isSelected) {
                                        if (snFilter == null) {
                                            snFilter = new ArrayList<>();
                                        }
                                        snFilter.add(sn);
                                    }
                                }
                            }

                            plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis()); //设置最大时间为今天
                    dialog.show();
                } else if (subIndex_chart2 == INDEX_MONTH) {
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                            calendar.set(Calendar.SECOND, 0);

                            chart2_time = calendar.getTime().getTime();
                            tv_date_chart2.setText(Utils.getMonthTime(chart2_time));

                            List<String> snFilter = null;
                            if (sn_chart2_2 != null) {
                                for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                    String sn = entry.getKey();
                                    Boolean isSelected = entry.getValue();
                                    if (isSelected) {
                                        if (snFilter == null) {
                                            snFilter = new ArrayList<>();
                                        }
                                        snFilter.add(sn);
                                    }
                                }
                            }

                            plantChartPresenter.getMonthEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis()); //设置最大时间为今天
                    dialog.show();

                    //只显示年月，不显示日
                    try {
                        // The same position-based hiding of the day column on API level 20 and
                        // below, guarded by the same catch.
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


        // Builds the efficiency checklist. maxSize starts at Integer.MAX_VALUE, which leaves day
        // mode without a cap; it drops to 6 for month and year and to 10 for total, and is then
        // passed to the dialog.
        et_sn_code_chart2.setOnClickListener(new View.OnClickListener() { //选择IneverterSN
            @Override
            public void onClick(View v) {
                List<Inverter> inverters = null;
                if (mContext instanceof PlantStoreDetailActivity) {
                    inverters = ((PlantStoreDetailActivity) mContext).getInverterList();
                } else if (mContext instanceof PlantGridDetailActivity) {
                    inverters = ((PlantGridDetailActivity) mContext).getInverterList();
                }
                if (inverters.isEmpty()) {
                    ToastUtils.showLong(R.string.energy_cur_unbind_inverter);
                    return;
                }

                String[] choiceArray = null;
                boolean[] selectArray = null;
                int maxSize = Integer.MAX_VALUE;
                switch (subIndex_chart2) {
                    case 0:
                        // The day map checks every serial, like the energy maps, because day mode
                        // has no cap.
                        if (sn_chart2_1 == null) {
                            sn_chart2_1 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart2_1.put(getString(R.string.search_plant_tv_all), true);
                            }
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart2_1.put(sn, true);
                            }

                            if (sn_chart2_1.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart2_1.size()];
                        selectArray = new boolean[sn_chart2_1.size()];
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    case 1:
                        if (sn_chart2_2 == null) {
                            sn_chart2_2 = new LinkedTreeMap<>();
                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }

                            if (!inverterList.isEmpty()) {
                                sn_chart2_2.put(getString(R.string.search_plant_tv_all), true);
                            }

                            // size counts serials, not map entries, so the All entry is always
                            // checked and only the first six serials are. For example, with eight
                            // inverters, serials 1 to 6 start checked and serials 7 and 8 start
                            // unchecked.
                            int size = 0;
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart2_2.put(sn, size < 6); //默认选中6个
                                size++;
                            }

                            if (sn_chart2_2.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart2_2.size()];
                        selectArray = new boolean[sn_chart2_2.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        maxSize = 6;
                        break;
                    case 2:
                        if (sn_chart2_3 == null) {
                            sn_chart2_3 = new LinkedTreeMap<>();

                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart2_3.put(getString(R.string.search_plant_tv_all), true);
                            }
                            int size = 0;
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                sn_chart2_3.put(sn, size < 6); //默认选中6个逆变器
                                size++;
                            }
                            if (sn_chart2_3.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart2_3.size()];
                        selectArray = new boolean[sn_chart2_3.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        maxSize = 6;
                        break;
                    case 3:
                        if (sn_chart2_4 == null) {
                            sn_chart2_4 = new LinkedTreeMap<>();

                            List<Inverter> inverterList = null;
                            if (mContext instanceof PlantStoreDetailActivity) {
                                inverterList = ((PlantStoreDetailActivity) mContext).getInverterList();
                            } else if (mContext instanceof PlantGridDetailActivity) {
                                inverterList = ((PlantGridDetailActivity) mContext).getInverterList();
                            }
                            if (!inverterList.isEmpty()) {
                                sn_chart2_4.put(getString(R.string.search_plant_tv_all), true);
                            }
                            int size = 0;
                            for (int i = 0; i < inverterList.size(); i++) {
                                Inverter inverter = inverterList.get(i);
                                String sn = inverter.getDeviceSN();
                                // Total mode checks the first ten serials: with twelve inverters,
                                // serials 1 to 10 start checked and 11 and 12 do not.
                                sn_chart2_4.put(sn, size < 10); //默认选中10个逆变器
                                size++;
                            }
                            if (sn_chart2_4.size() == 0) {
                                return;
                            }
                        }
                        choiceArray = new String[sn_chart2_4.size()];
                        selectArray = new boolean[sn_chart2_4.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        maxSize = 10;
                        break;
                }
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                listDialog.setNeedSelectAll(true);
                listDialog.setTitle(getString(R.string.choose_inverter));
                listDialog.setData(choiceArray, selectArray);
                // The cap and its toast text are handed to CheckboxListDialog with the row data.
                listDialog.setMaxCheckedToast(getString(R.string.inverter_can_check_more_than), maxSize);
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] selectedArray) {
                        // Same empty-selection guard as the energy panel; no separate length-zero
                        // return follows the dismiss here.
                        if (!Utils.isArraysContainsItem(selectedArray)) {
                            Utils.toast(R.string.select_inverter);
                            return;
                        }

                        listDialog.dismiss();

                        // The answer is written back into the current mode's map by row key, so a
                        // later tab switch to this mode reuses the choice.
                        if (subIndex_chart2 == INDEX_DAY) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart2_1.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            // Skips the first entry (the All label) as the energy panel does, and
                            // always passes a non-null list, which may be empty.
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        } else if (subIndex_chart2 == INDEX_MONTH) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart2_2.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            plantChartPresenter.getMonthEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        } else if (subIndex_chart2 == INDEX_YEAR) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart2_3.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            plantChartPresenter.getYearEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        } else if (subIndex_chart2 == INDEX_TOTAL) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                sn_chart2_4.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> snFilter = new ArrayList<>();
                            boolean isAll = true;
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                if (isAll) {
                                    isAll = false;
                                    continue;
                                }
                                if (entry.getValue()) {
                                    snFilter.add(entry.getKey());
                                }
                            }

                            // The total efficiency request takes no date, matching the hidden date
                            // row in total mode.
                            plantChartPresenter.getTotalEfficiencyData(plant.getPlantuid(), snFilter);
                        }
                    }
                });
            }
        });

        // Sub-mode tabs for the efficiency panel. Day mode uses the per-day efficiency unit and
        // the line chart; the other modes use the general efficiency unit and the column chart.
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> snFilter = null;
                switch (v.getId()) {
                    case R.id.tv_date_day://当日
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
                        // The label is rebuilt from chart2_time, which the energy panel never
                        // changes, so the two panels can show different dates.
                        tv_date_chart2.setText(Utils.getDayTime(chart2_time));
                        chart2_line.setVisibility(View.VISIBLE);
                        chart2_column.setVisibility(View.GONE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);


                        // A null map gives a null filter; otherwise every checked entry is sent,
                        // including the All label. The serial field is not updated.
                        if (sn_chart2_1 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getDayEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        break;
                    case R.id.tv_date_month://当月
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


                        if (sn_chart2_2 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_2.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getMonthEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        break;
                    case R.id.tv_date_year://当年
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

                        if (sn_chart2_3 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getYearEfficiencyData(plant.getPlantuid(), snFilter, tv_date_chart2.getText().toString());
                        break;
                    case R.id.tv_date_total://总
                        subIndex_chart2 = INDEX_TOTAL;
                        tv_date_day_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_total_chart2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_day_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_month_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart2.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_total_chart2.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        // As in the energy panel, total mode hides the date row and requests
                        // without a date.
                        ll_date_chart2.setVisibility(View.GONE);
                        chart2_line.setVisibility(View.GONE);
                        chart2_column.setVisibility(View.VISIBLE);
                        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit);

                        if (sn_chart2_4 != null) {
                            for (Map.Entry<String, Boolean> entry : sn_chart2_4.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getTotalEfficiencyData(plant.getPlantuid(), snFilter);
                        break;
                }
            }
        };

        tv_date_day_chart2.setOnClickListener(listener2);
        tv_date_month_chart2.setOnClickListener(listener2);
        tv_date_year_chart2.setOnClickListener(listener2);
        tv_date_total_chart2.setOnClickListener(listener2);

        // The initial label and unit match day mode and the day efficiency load started by
        // initData.
        tv_date_chart2.setText(Utils.getDayTime(System.currentTimeMillis()));
        tv_unit_chart2.setText(R.string.chart_tv_efficiency_unit_day);
    }

    /**
     * Wires the comparison panel. Its year maps are filled only by the success callbacks, so the
     * year button works only after the current mode has loaded successfully once.
     */
    private void initComparisonChart() {
        ll_year_chart3 = llChartComparison.findViewById(R.id.ll_year_chart3);
        chart3_column = llChartComparison.findViewById(R.id.chart3);
        ColumnChartHelper.initChart(chart3_column);
        chart3_column.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same zoom-aware touch rule as the other charts.
                if (chart3_column.getZoomLevel() != 1f) {//chart is zoomed
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        view_chart3_column = llChartComparison.findViewById(R.id.view_chart3_column);
        tv_chart3_no_data = llChartComparison.findViewById(R.id.tv_chart3_no_data);
        tv_date_month_chart3 = llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = llChartComparison.findViewById(R.id.tv_date_year);
        tv_unit_chart3 = llChartComparison.findViewById(R.id.tv_unit);
        et_year_chart3 = llChartComparison.findViewById(R.id.et_year);
        // Opens the year checklist for the current comparison mode from that mode's stored map; if
        // no map exists yet, the tap is ignored.
        et_year_chart3.setOnClickListener(new View.OnClickListener() { //选择年
            @Override
            public void onClick(View v) {
                String[] choiceArray = null;
                boolean[] selectArray = null;
                // size reaches the dialog only in year mode, where it has just been raised to
                // Integer.MAX_VALUE. Month and quarter never call setMaxCheckedToast, so none of
                // the three modes passes the starting value of 3.
                int size = 3;
                switch (subIndex_chart3) {
                    case 4:
                        if (years_chart3_1 == null) {
                            return;
                        }
                        choiceArray = new String[years_chart3_1.size()];
                        selectArray = new boolean[years_chart3_1.size()];
                        int index = 0;
                        for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    case 5:
                        if (years_chart3_2 == null) {
                            return;
                        }
                        choiceArray = new String[years_chart3_2.size()];
                        selectArray = new boolean[years_chart3_2.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        break;
                    case 6:
                        if (years_chart3_3 == null) {
                            return;
                        }
                        choiceArray = new String[years_chart3_3.size()];
                        selectArray = new boolean[years_chart3_3.size()];
                        index = 0;
                        for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                            String sn = entry.getKey();
                            Boolean isSelected = entry.getValue();
                            choiceArray[index] = sn;
                            selectArray[index] = isSelected;
                            index++;
                        }
                        size = Integer.MAX_VALUE;
                        break;
                }
                final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
                listDialog.show();
                // Unlike the inverter dialogs, this one enables no select-all row and runs no
                // empty-selection check.
                listDialog.setData(choiceArray, selectArray);
                if (subIndex_chart3 == INDEX_YEAR2) { //年
                    listDialog.setMaxCheckedToast(getString(R.string.year_can_check_more_than), size);
                }
                listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
                    @Override
                    public void onChanged(boolean[] selectedArray) {
                        // Each row's state is written back to the mode's map. Then every checked
                        // year is collected with no entry skipped, since these maps hold no All
                        // label. If every year is unchecked, an empty list is sent.
                        listDialog.dismiss();
                        if (subIndex_chart3 == INDEX_MONTH2) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                years_chart3_1.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> yearFilter = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                if (entry.getValue()) {
                                    yearFilter.add(entry.getKey());
                                }
                            }

                            // The month comparison is reloaded with the chosen years; its success
                            // callback leaves years_chart3_1 alone because the map already exists.
                            plantChartPresenter.getMonthComparisonData(plant.getPlantuid(), yearFilter);
                        } else if (subIndex_chart3 == INDEX_QUARTER2) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                years_chart3_2.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> yearFilter = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_2.entrySet()) {
                                if (entry.getValue()) {
                                    yearFilter.add(entry.getKey());
                                }
                            }

                            plantChartPresenter.getQuarterComparisonData(plant.getPlantuid(), yearFilter);
                        } else if (subIndex_chart3 == INDEX_YEAR2) {
                            for (int i = 0; i < selectedArray.length; i++) {
                                years_chart3_3.put(listDialog.getData()[i], selectedArray[i]);
                            }
                            List<String> yearFilter = new ArrayList<>();
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                if (entry.getValue()) {
                                    yearFilter.add(entry.getKey());
                                }
                            }

                            plantChartPresenter.getYearComparisonData(plant.getPlantuid(), yearFilter);
                        }
                    }
                });
            }
        });
        tv_date_month_chart3 = llChartComparison.findViewById(R.id.tv_date_month);
        tv_date_quarter_chart3 = llChartComparison.findViewById(R.id.tv_date_quarter);
        tv_date_year_chart3 = llChartComparison.findViewById(R.id.tv_date_year);

        // Comparison tabs. Month and quarter show view_chart3_column because their results add one
        // entry per column. Year mode hides it because the year result draws a single series and
        // adds no entries.
        View.OnClickListener listener3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> snFilter = null;
                switch (v.getId()) {
                    case R.id.tv_date_month://月
                        subIndex_chart3 = INDEX_MONTH2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_right_round);
                        view_chart3_column.setVisibility(View.VISIBLE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        // Before this mode's first success the map is null and a null year filter
                        // is sent; afterwards the checked years are sent.
                        if (years_chart3_1 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_1.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getMonthComparisonData(plant.getPlantuid(), snFilter);
                        break;
                    case R.id.tv_date_quarter://季度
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
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        // Quarter mode fills years_chart3_2 on its first success, independently of
                        // the month selection.
                        plantChartPresenter.getQuarterComparisonData(plant.getPlantuid(), snFilter);
                        break;
                    case R.id.tv_date_year://年
                        subIndex_chart3 = INDEX_YEAR2;
                        tv_date_month_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_quarter_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                        tv_date_year_chart3.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tv_date_month_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
                        tv_date_quarter_chart3.setBackgroundResource(R.drawable.bg_edittext_red_light);
                        tv_date_year_chart3.setBackgroundResource(R.drawable.bg_edittext_accent_round_right_soild);
                        view_chart3_column.setVisibility(View.GONE);
                        ll_year_chart3.setVisibility(View.VISIBLE);

                        if (years_chart3_3 != null) {
                            for (Map.Entry<String, Boolean> entry : years_chart3_3.entrySet()) {
                                String sn = entry.getKey();
                                Boolean isSelected = entry.getValue();
                                if (isSelected) {
                                    if (snFilter == null) {
                                        snFilter = new ArrayList<>();
                                    }
                                    snFilter.add(sn);
                                }
                            }
                        }
                        plantChartPresenter.getYearComparisonData(plant.getPlantuid(), snFilter);
                        break;
                }
            }
        };
        tv_date_month_chart3.setOnClickListener(listener3);
        tv_date_quarter_chart3.setOnClickListener(listener3);
        tv_date_year_chart3.setOnClickListener(listener3);
    }

    /**
     * Butter Knife routes the three panel tabs and the plant picture here. The picture opens
     * PlantImageActivity with the plant uid and the current picture URL, or an empty string when
     * none is set.
     */
    @OnClick({R.id.tv_electricity, R.id.tv_efficiency, R.id.tv_energy_compare, R.id.iv_plant_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_electricity: //图表1
                changePage(0);
                break;
            case R.id.tv_efficiency: //图表2
                changePage(1);
                break;
            case R.id.tv_energy_compare: //图表3
                changePage(2);
                break;
            case R.id.iv_plant_picture:
                PlantImageActivity.launch(getActivity(), plant.getPlantuid(),
                        TextUtils.isEmpty(plant.getProjectpic()) ? "" : plant.getProjectpic());
                break;
        }
    }

    /**
     * Shows one of the three chart containers and highlights its tab; an index outside 0 to 2
     * changes nothing. Switching panels sends no request, so each panel keeps what it last loaded.
     */
    private void changePage(int index) { //index:0,1,2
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


    /**
     * Saves the plant under the key that initView reads when the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("PLANT", plant);
    }

    /**
     * Unregisters the EventBus subscription made in onCreate and closes the progress dialog if it
     * is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑

        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }
    }

    /**
     * Each Started callback shows the shared dialog only when it is hidden, so overlapping
     * requests do not show it twice.
     */
    @Override
    public void getDayEnergyStarted() {
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * An empty value list is handled as a failure, which shows the no-data label and N/A.
     * Otherwise the dialog closes, the sum is put into the chart_tv_energy_sum format and the line
     * chart is redrawn from the x labels and y values.
     */
    @Override
    public void getDayEnergySuccess(DayEnergyViewModel dayEnergyViewModel) {
        if (dayEnergyViewModel.getyValueArray().isEmpty()) {
            getDayEnergyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, dayEnergyViewModel.getSum()));

        LineChartHelper.generateData(chart1_line, dayEnergyViewModel.getxTextArray(), dayEnergyViewModel.getyValueArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_line.setVisibility(View.VISIBLE);
    }

    /**
     * Also called with null from getDayEnergySuccess when there is no data. error is never read,
     * so both paths look the same on screen.
     */
    @Override
    public void getDayEnergyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_line.setVisibility(View.GONE);

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, "N/A"));
    }

    @Override
    public void getMonthEnergyStarted() {
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Month, year and total energy results are drawn on the column chart, with the same rule that
     * an empty list counts as a failure.
     */
    @Override
    public void getMonthEnergySuccess(MonthEnergyViewModel monthEnergyViewModel) {
        if (monthEnergyViewModel.getyValueArray().isEmpty()) {
            getMonthEnergyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, monthEnergyViewModel.getSum()));

        ColumnChartHelper.generateData(chart1_column, monthEnergyViewModel.getxTextArray(), monthEnergyViewModel.getyValueArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the column chart rather than the line chart, because month, year and total energy use
     * the column chart.
     */
    @Override
    public void getMonthEnergyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, "N/A"));
    }

    @Override
    public void getYearEnergyStarted() {
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getYearEnergySuccess(YearEnergyViewModel yearEnergyViewModel) {
        if (yearEnergyViewModel.getyValueArray().isEmpty()) {
            getYearEnergyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, yearEnergyViewModel.getSum()));

        ColumnChartHelper.generateData(chart1_column, yearEnergyViewModel.getxTextArray(), yearEnergyViewModel.getyValueArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getYearEnergyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, "N/A"));
    }

    @Override
    public void getTotalEnergyStarted() {
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Total energy shares chart1_column with month and year, so whichever of these results arrives
     * last is the one drawn.
     */
    @Override
    public void getTotalEnergySuccess(TotalEnergyViewModel totalEnergyViewModel) {
        if (totalEnergyViewModel.getyValueArray().isEmpty()) {
            getTotalEnergyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, totalEnergyViewModel.getSum()));

        ColumnChartHelper.generateData(chart1_column, totalEnergyViewModel.getxTextArray(), totalEnergyViewModel.getyValueArray());

        tv_chart1_no_data.setVisibility(View.GONE);
        chart1_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getTotalEnergyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart1_no_data.setVisibility(View.VISIBLE);
        chart1_column.setVisibility(View.GONE);

        tv_chart_total_power.setText(mContext.getString(R.string.chart_tv_energy_sum, "N/A"));
    }

    /**
     * Clears view_chart_column before the load, so the Success callback adds only the new serials
     * instead of appending to the previous result.
     */
    @Override
    public void getDayEfficiencyStarted() {
        view_chart_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Hides the line chart and view_chart_column; the month, year and total variants hide the
     * column chart instead.
     */
    @Override
    public void getDayEfficiencyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_line.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * An empty serial list counts as a failure. Otherwise entry i of view_chart_column pairs color
     * i with serial i, and the same color list colors the line series, so getColorArray must hold
     * at least as many elements as getSnArray.
     */
    @Override
    public void getDayEfficiencySuccess(DayEfficiencyViewModel dayEfficiencyViewModel) {
        if (dayEfficiencyViewModel.getSnArray().isEmpty()) {
            getDayEfficiencyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        for (int i = 0; i < dayEfficiencyViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(dayEfficiencyViewModel.getColorArray().get(i), dayEfficiencyViewModel.getSnArray().get(i));
        }

        List<String> xList = dayEfficiencyViewModel.getxArray();
        List<List<Float>> yList = dayEfficiencyViewModel.getyArray();
        // Each inner list of yList is drawn as one line over the shared x labels, colored from the
        // color list passed alongside.
        LineChartHelper.generateMultiData(chart2_line, xList, yList, dayEfficiencyViewModel.getColorArray());
        view_chart_column.setVisibility(View.VISIBLE);

        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_line.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMonthEfficiencyStarted() {
        view_chart_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getMonthEfficiencyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * The same pairing rule as the day result applies, drawn as grouped columns through
     * ColumnChartHelper.generateMultiData.
     */
    @Override
    public void getMonthEfficiencySuccess(MonthEfficiencyViewModel monthEfficiencyViewModel) {
        if (monthEfficiencyViewModel.getSnArray().isEmpty()) {
            getMonthEfficiencyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        for (int i = 0; i < monthEfficiencyViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(monthEfficiencyViewModel.getColorArray().get(i), monthEfficiencyViewModel.getSnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart2_column, monthEfficiencyViewModel.getxArray(), monthEfficiencyViewModel.getyArray(), monthEfficiencyViewModel.getColorArray());
        view_chart_column.setVisibility(View.VISIBLE);

        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_column.setVisibility(View.VISIBLE);
    }

    @Override
    public void getYearEfficiencyStarted() {
        view_chart_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getYearEfficiencyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Year efficiency follows the month rules and draws on the same column chart.
     */
    @Override
    public void getYearEfficiencySuccess(YearEfficiencyViewModel yearEfficiencyViewModel) {
        if (yearEfficiencyViewModel.getSnArray().isEmpty()) {
            getYearEfficiencyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        for (int i = 0; i < yearEfficiencyViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(yearEfficiencyViewModel.getColorArray().get(i), yearEfficiencyViewModel.getSnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart2_column, yearEfficiencyViewModel.getxArray(), yearEfficiencyViewModel.getyArray(), yearEfficiencyViewModel.getColorArray());
        view_chart_column.setVisibility(View.VISIBLE);

        chart2_column.setVisibility(View.VISIBLE);
        tv_chart2_no_data.setVisibility(View.GONE);
    }

    @Override
    public void getTotalEfficiencyStarted() {
        view_chart_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getTotalEfficiencyFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart2_no_data.setVisibility(View.VISIBLE);
        chart2_column.setVisibility(View.GONE);
        view_chart_column.setVisibility(View.GONE);
    }

    /**
     * Total efficiency follows the month rules; an empty serial list shows the no-data label.
     */
    @Override
    public void getTotalEfficiencySuccess(TotalEfficiencyViewModel totalEfficiencyViewModel) {
        if (totalEfficiencyViewModel.getSnArray().isEmpty()) {
            getTotalEfficiencyFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        for (int i = 0; i < totalEfficiencyViewModel.getSnArray().size(); i++) {
            view_chart_column.addData(totalEfficiencyViewModel.getColorArray().get(i), totalEfficiencyViewModel.getSnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart2_column, totalEfficiencyViewModel.getxArray(), totalEfficiencyViewModel.getyArray(), totalEfficiencyViewModel.getColorArray());
        view_chart_column.setVisibility(View.VISIBLE);

        tv_chart2_no_data.setVisibility(View.GONE);
        chart2_column.setVisibility(View.VISIBLE);
    }

    /**
     * Clears view_chart3_column before each month comparison; the quarter and year starters clear
     * it too.
     */
    @Override
    public void getMonthComparisonStarted() {
        view_chart3_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getMonthComparisonFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
        view_chart3_column.setVisibility(View.GONE);
    }

    /**
     * An empty column list counts as a failure. Otherwise entry i of view_chart3_column pairs
     * color i with column i before the grouped columns are drawn.
     */
    @Override
    public void getMonthComparisonSuccess(MonthComparisonViewModel monthComparisonViewModel) {
        if (monthComparisonViewModel.getColumnArray().isEmpty()) {
            getMonthComparisonFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        for (int i = 0; i < monthComparisonViewModel.getColumnArray().size(); i++) {
            view_chart3_column.addData(monthComparisonViewModel.getColorArray().get(i), monthComparisonViewModel.getColumnArray().get(i));
        }

        ColumnChartHelper.generateMultiData(chart3_column, monthComparisonViewModel.getxTextArray(), monthComparisonViewModel.getyArray(), monthComparisonViewModel.getColorArray());

        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        // The year map is built only once. getAllYearList is walked from its last element to its
        // first, and the first three years inserted are checked. For example, a list A, B, C, D
        // gives a map D, C, B checked and A unchecked, with D shown first in the dialog.
        if (years_chart3_1 == null) {
            years_chart3_1 = new LinkedTreeMap<>();
            int size = 0;
            for (int i = monthComparisonViewModel.getAllYearList().size() - 1; i >= 0; i--) {
                String year = monthComparisonViewModel.getAllYearList().get(i);
                years_chart3_1.put(year, size < 3);//默认选中3个
                size++;
            }
        }
    }

    @Override
    public void getYearComparisonStarted() {
        view_chart3_column.clear();

        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    /**
     * Shows the no-data label and hides the chart; the tab handler has already hidden
     * view_chart3_column when year mode was chosen.
     */
    @Override
    public void getYearComparisonFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
    }

    /**
     * The year comparison is one series drawn with generateData and adds no column entries. On its
     * first success every year is inserted checked, walking getAllYearList from last to first.
     */
    @Override
    public void getYearComparisonSuccess(YearComparisonViewModel yearComparisonViewModel) {
        if (yearComparisonViewModel.getyValueArray().isEmpty()) {
            getYearComparisonFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        ColumnChartHelper.generateData(chart3_column, yearComparisonViewModel.getxTextArray(), yearComparisonViewModel.getyValueArray());

        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        if (years_chart3_3 == null) {
            years_chart3_3 = new LinkedTreeMap<>();
            for (int i = yearComparisonViewModel.getAllYearList().size() - 1; i >= 0; i--) {
                String year = yearComparisonViewModel.getAllYearList().get(i);
                years_chart3_3.put(year, true);//默认全部选中
            }
        }
    }

    @Override
    public void getQuarterComparisonStarted() {
        view_chart3_column.clear();
        if (darkProgressDialog != null && !darkProgressDialog.isShowing()) {
            darkProgressDialog.show();
        }
    }

    @Override
    public void getQuarterComparisonFailed(Throwable error) {
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        tv_chart3_no_data.setVisibility(View.VISIBLE);
        chart3_column.setVisibility(View.GONE);
        view_chart3_column.setVisibility(View.GONE);
    }

    /**
     * An empty column list counts as a failure.
     */
    @Override
    public void getQuarterComparisonSuccess(QuarterComparisonViewModel quarterComparisonViewModel) {
        if (quarterComparisonViewModel.getColumnArray().isEmpty()) {
            getQuarterComparisonFailed(null);
            return;
        }
        if (darkProgressDialog != null && darkProgressDialog.isShowing()) {
            darkProgressDialog.dismiss();
        }

        // The loop is bounded by the color list, so getColumnArray must hold at least as many
        // elements as getColorArray.
        for (int i = 0; i < quarterComparisonViewModel.getColorArray().size(); i++) {
            view_chart3_column.addData(quarterComparisonViewModel.getColorArray().get(i), quarterComparisonViewModel.getColumnArray().get(i));
        }
        ColumnChartHelper.generateMultiData(chart3_column, quarterComparisonViewModel.getxTextArray(), quarterComparisonViewModel.getyArray(), quarterComparisonViewModel.getColorArray());

        tv_chart3_no_data.setVisibility(View.GONE);
        chart3_column.setVisibility(View.VISIBLE);

        // The same three-year default as the month comparison, kept in its own map so each mode
        // has its own selection.
        if (years_chart3_2 == null) {
            years_chart3_2 = new LinkedTreeMap<>();
            int size = 0;
            for (int i = quarterComparisonViewModel.getAllYearList().size() - 1; i >= 0; i--) {
                String year = quarterComparisonViewModel.getAllYearList().get(i);
                years_chart3_2.put(year, size < 3);//默认选中3个
                size++;
            }
        }
    }

    /**
     * Depth-first search that returns the first DatePicker below group, or null when group is null
     * or contains none. It is used only for the month picker on older API levels.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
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
     * Layout resource for this fragment, returned to BaseFragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_plant_chart;
    }

}
