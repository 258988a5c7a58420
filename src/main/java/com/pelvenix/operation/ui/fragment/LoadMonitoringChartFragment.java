/*
 * Loads a load module's chart data through LoadModulePresenter and draws it as a line chart for
 * the day or a bar chart for longer periods, with summary bars below. The query lives in five
 * fields (moduleSn, chartDateType, chartDay, chartMonth, chartYear); tab changes, the date arrows,
 * the date picker and the module sheet each rewrite some of them and then call getChartData. The
 * presenter answers through the ILoadModuleView callbacks, and each success is kept in
 * dataBeanLine or dataBeanBar, so legend toggles can redraw without a new request. The first
 * request waits for showData, which fires it once.
 */
package com.pelvenix.operation.ui.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetModuleChartDataResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.ui.activity.LoadMonitoringActivity;
import com.pelvenix.operation.ui.presenter.LoadModulePresenter;
import com.pelvenix.operation.ui.view.ILoadModuleView;
import com.pelvenix.operation.helper.ColumnChartHelper;
import com.pelvenix.operation.helper.LineChartHelper;
import com.pelvenix.operation.utils.AppLog;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.widget.ChartBatteryBar;
import com.pelvenix.operation.widget.ListSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Chart of one load module: the day's power (line chart, W) and the month's, year's and all years'
 * energy (bar chart, kWh) of production, consumption, self-consumption, export and import, with
 * the production and consumption summary bars. The plant and its modules come from the hosting
 * LoadMonitoringActivity; the serial or the arrow beside it picks another module.
 */
public class LoadMonitoringChartFragment extends BaseFragment implements ILoadModuleView {

    /**
     * ButterKnife assigns these views from the layout; they stay null until binding has run, which
     * is why onModulesChanged returns early while tvSn is null.
     */
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.choose_tab_layout)
    TabLayout chooseTabLayout;
    @BindView(R.id.bnt_date)
    Button bntDate;
    @BindView(R.id.left_next_iv)
    ImageView leftNextIv;
    @BindView(R.id.right_newxt_iv)
    ImageView rightNewxtIv;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.chart1_line)
    LineChartView chart1Line;
    @BindView(R.id.chart1_bar)
    ColumnChartView chart1Bar;
    /**
     * Shows the summary's sellElec in kWh; the production bar's right part uses the same value.
     */
    @BindView(R.id.feedid_tv)
    TextView feedidTv;
    /**
     * Shows the summary's buyElec in kWh; the consumption bar's right part uses the same value.
     */
    @BindView(R.id.import_in_tv)
    TextView importInTv;
    /**
     * Two-weight bars: production is pvSelfConsumedElec on the left and sellElec on the right,
     * consumption is loadSelfConsumedElec on the left and buyElec on the right.
     */
    @BindView(R.id.production_bar)
    ChartBatteryBar productionBar;
    @BindView(R.id.consumption_bar)
    ChartBatteryBar consumptionBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_chart1_no_data)
    TextView tvChart1NoData;
    @BindView(R.id.tv_chart2_no_data)
    TextView tvChart2NoData;
    /**
     * Texts of the floating panel, filled in W from all five series when a line chart point is
     * touched; only the line chart sets them.
     */
    @BindView(R.id.solar_result)
    TextView solarResult;
    @BindView(R.id.consumption_result)
    TextView consumptionResult;
    @BindView(R.id.Self_consumption_result)
    TextView SelfConsumptionResult;
    @BindView(R.id.Export_result)
    TextView ExportResult;
    @BindView(R.id.import_result)
    TextView importResult;
    /**
     * Panel container; every line redraw hides it and a point touch shows it.
     */
    @BindView(R.id.result_layout)
    LinearLayout resultLayout;
    /**
     * Legend containers under the bar chart and the line chart; both hold children with the same
     * ids, so each legend keeps its own toggle state and a change on one tab leaves the other
     * untouched.
     */
    @BindView(R.id.layout_chart_default_tag_bar)
    LinearLayout layoutChartDefaultTagBar;
    @BindView(R.id.layout_chart_default_tag_line)
    LinearLayout layoutChartDefaultTagLine;
    /**
     * Rows of the floating panel, each hidden while its series is switched off in the line legend.
     */
    @BindView(R.id.ll_float_chart_solar_production)
    LinearLayout llFloatChartSolarProduction;
    @BindView(R.id.ll_float_chart_consumption)
    LinearLayout llFloatChartConsumption;
    @BindView(R.id.ll_float_chart_self_consumption)
    LinearLayout llFloatChartSelfConsumption;
    @BindView(R.id.ll_float_chart_Export_power)
    LinearLayout llFloatChartExportPower;
    @BindView(R.id.ll_float_chart_Import_power)
    LinearLayout llFloatChartImportPower;
    /**
     * Summary texts in kWh: total production and its self-consumed part, total consumption and its
     * self-consumed part.
     */
    @BindView(R.id.production_tv)
    TextView productionTv;
    @BindView(R.id.production_user_tv)
    TextView productionUserTv;
    @BindView(R.id.consumption_total_tv)
    TextView consumptionTotalTv;
    @BindView(R.id.consumption_user_tv)
    TextView consumptionUserTv;
    /**
     * Chart containers; after each success one is visible and the other gone, chosen by
     * chartDateType.
     */
    @BindView(R.id.view_module_chart_line)
    RelativeLayout viewModuleChartLine;
    @BindView(R.id.view_module_chart_bar)
    RelativeLayout viewModuleChartBar;
    @BindView(R.id.more_code_iv)
    ImageView moreCodeIv;

    /**
     * Read once from the host in initView and sent unchanged with every chart request.
     */
    private String plantUid;
    /**
     * Bar legend icons; a selected icon means its series is left out of the drawing, since both
     * invalidate methods only add series whose icon is not selected.
     */
    private ImageView ivChartSolarProductionBar;
    private ImageView ivSellElectricityBar;
    private ImageView ivBuyElectricityBar;
    private ImageView ivChartConsumptionBar;
    private ImageView ivChartSelfConsumptionBar;
    /**
     * Bar legend rows; a click toggles the icon inside the same row.
     */
    private LinearLayout llChartSolarProductionBar;
    private LinearLayout llSellElectricityBar;
    private LinearLayout llBuyElectricityBar;
    private LinearLayout llChartConsumptionBar;
    private LinearLayout llChartSelfConsumptionBar;
    /**
     * Matching icons of the line chart legend, with their own selection state.
     */
    private ImageView ivChartSolarProductionLine;
    private ImageView ivSellElectricityLine;
    private ImageView ivBuyElectricityLine;
    private ImageView ivChartConsumptionLine;
    private ImageView ivChartSelfConsumptionLine;
    private LinearLayout llChartSolarProductionLine;
    private LinearLayout llSellElectricityLine;
    private LinearLayout llBuyElectricityLine;
    private LinearLayout llChartConsumptionLine;
    private LinearLayout llChartSelfConsumptionLine;
    /**
     * 监听时间
     */
    private long currentTime = System.currentTimeMillis();
    /**
     * Period fields of the request; callers of setParamData fill only the one matching
     * chartDateType and leave the others empty. For example, the month tab sends chartMonth from
     * Utils.getMonthTime(currentTime) with an empty day and year. The tab listener rebuilds them
     * from currentTime, which only the date picker moves, so a period reached with the arrows is
     * dropped when the tab changes.
     */
    private String chartDay;
    private String chartMonth;
    private String chartYear;

    /**
     * Built on the first opening of the module sheet and reused afterwards.
     */
    private ListSheetDialog listSheetDialog;
    /**
     * Created by getChartData on its first request and released in onDestroy.
     */
    private LoadModulePresenter presenter;
    /**
     * Date type codes: "1" day (line chart), "2" month, "3" year, "4" total.
     */
    private String chartDateType = "1";
    /**
     * Last responses drawn as a line chart and as bars, kept so a legend click can redraw without
     * a request. Until the first matching success they are null; the redraw's exception is then
     * caught and logged, and only the icon changes.
     */
    private GetModuleChartDataResponse.DataBean dataBeanLine;
    private GetModuleChartDataResponse.DataBean dataBeanBar;
    /**
     * Module being charted; empty when the plant has no module, and getChartData then sends
     * nothing.
     */
    private String moduleSn;
    /**
     * Index of moduleSn in the host's list, used to preselect a row when the module sheet opens.
     */
    private int nowPosition;
    /**
     * True from initView until showData fires the first request; while it is true,
     * onModulesChanged only swaps the module, because the coming first load will use it.
     */
    private boolean isLoad;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_monitoring_chart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // host() casts mContext, so the fragment must sit in a LoadMonitoringActivity, or this
        // throws ClassCastException.
        plantUid = host().getPlantUid();
        // addTab adds the day tab already selected, which matches the day unit, date text and
        // request set up below.
        addTab();

        chooseTabLayout.setTabTextColors(mContext.getResources().getColor(R.color.color_text_gray2),
                mContext.getResources().getColor(R.color.color_text_orange));
        chooseTabLayout.setSelectedTabIndicatorColor(mContext.getResources().getColor(R.color.color_text_orange));
        bntDate.setText(Utils.getDayTime(currentTime));
        tvUnit.setText(getString(R.string.w));
        initChartTagView();

        // The screen opens on the day tab with the first module and today.
        List<String> sns = host().getModuleSnList();
        // With no module the serial becomes an empty string, which getChartData treats as nothing
        // to load.
        setParamData(sns.isEmpty() ? "" : sns.get(0), "1", Utils.getDayTime(currentTime), "", "");
        tvSn.setText(moduleSn);
        // No request is sent from here; the first load waits for showData.
        isLoad = true;
        initChartListener();
    }

    /**
     * Hosting activity that holds the plant id and the module list; the cast fails for any other
     * host.
     */
    private LoadMonitoringActivity host() {
        return (LoadMonitoringActivity) mContext;
    }

    /**
     * Keeps the shown module while it is still on the plant, else shows the first one; reloads
     * once the chart has been shown.
     */
    public void onModulesChanged() {
        // Called before the view is bound, it does nothing, and initView reads the list itself
        // later.
        if (tvSn == null) return;
        List<String> sns = host().getModuleSnList();
        // An empty list leaves the old serial shown; a list that still holds moduleSn keeps the
        // current chart.
        if (sns.isEmpty() || sns.contains(moduleSn)) return;
        moduleSn = sns.get(0);
        tvSn.setText(moduleSn);
        // Before showData has run, the first load will pick up the new moduleSn anyway, so only a
        // chart already loaded is requested again.
        if (!isLoad) getChartData();
    }

    /**
     * Starts the first load once; later calls do nothing, and reloads go through getChartData.
     */
    public void showData() {
        if (isLoad) {
            isLoad = false;
            getChartData();
        }
    }


    /**
     * Lookups are scoped to each legend container because the two share child ids; a lookup on the
     * whole page would reach only one of them.
     */
    private void initChartTagView() {
        llChartSolarProductionLine = layoutChartDefaultTagLine.findViewById(R.id.ll_chart_Solar_Production);
        llSellElectricityLine = layoutChartDefaultTagLine.findViewById(R.id.ll_sell_electricity);
        llBuyElectricityLine = layoutChartDefaultTagLine.findViewById(R.id.ll_buy_electricity);
        llChartConsumptionLine = layoutChartDefaultTagLine.findViewById(R.id.ll_chart_consumption);
        llChartSelfConsumptionLine = layoutChartDefaultTagLine.findViewById(R.id.ll_chart_Self_consumption);

        ivChartSolarProductionLine = layoutChartDefaultTagLine.findViewById(R.id.iv_chart_Solar_Production);
        ivSellElectricityLine = layoutChartDefaultTagLine.findViewById(R.id.iv_sell_electricity);
        ivBuyElectricityLine = layoutChartDefaultTagLine.findViewById(R.id.iv_buy_electricity);
        ivChartConsumptionLine = layoutChartDefaultTagLine.findViewById(R.id.iv_chart_consumption);
        ivChartSelfConsumptionLine = layoutChartDefaultTagLine.findViewById(R.id.iv_chart_Self_consumption);


        llChartSolarProductionBar = layoutChartDefaultTagBar.findViewById(R.id.ll_chart_Solar_Production);
        llSellElectricityBar = layoutChartDefaultTagBar.findViewById(R.id.ll_sell_electricity);
        llBuyElectricityBar = layoutChartDefaultTagBar.findViewById(R.id.ll_buy_electricity);
        llChartConsumptionBar = layoutChartDefaultTagBar.findViewById(R.id.ll_chart_consumption);
        llChartSelfConsumptionBar = layoutChartDefaultTagBar.findViewById(R.id.ll_chart_Self_consumption);


        ivChartSolarProductionBar = layoutChartDefaultTagBar.findViewById(R.id.iv_chart_Solar_Production);
        ivSellElectricityBar = layoutChartDefaultTagBar.findViewById(R.id.iv_sell_electricity);
        ivBuyElectricityBar = layoutChartDefaultTagBar.findViewById(R.id.iv_buy_electricity);
        ivChartConsumptionBar = layoutChartDefaultTagBar.findViewById(R.id.iv_chart_consumption);
        ivChartSelfConsumptionBar = layoutChartDefaultTagBar.findViewById(R.id.iv_chart_Self_consumption);

    }

    /**
     * Unselects all ten legend icons, so the next drawing on either chart shows every series.
     */
    private void resetView() {
        ivChartSolarProductionLine.setSelected(false);
        ivSellElectricityLine.setSelected(false);
        ivBuyElectricityLine.setSelected(false);
        ivChartConsumptionLine.setSelected(false);
        ivChartSelfConsumptionLine.setSelected(false);

        ivChartSolarProductionBar.setSelected(false);
        ivSellElectricityBar.setSelected(false);
        ivBuyElectricityBar.setSelected(false);
        ivChartConsumptionBar.setSelected(false);
        ivChartSelfConsumptionBar.setSelected(false);
    }

    /**
     * Each legend row flips its icon and redraws from the stored response; line rows redraw only
     * the line chart and bar rows only the bar chart, with no request.
     */
    private void initChartListener() {
        llChartSolarProductionLine.setOnClickListener(view -> {
            ivChartSolarProductionLine.setSelected(!ivChartSolarProductionLine.isSelected());
            invalidateLineChart(dataBeanLine);

        });
        llSellElectricityLine.setOnClickListener(view -> {
            ivSellElectricityLine.setSelected(!ivSellElectricityLine.isSelected());
            invalidateLineChart(dataBeanLine);

        });
        llBuyElectricityLine.setOnClickListener(view -> {
            ivBuyElectricityLine.setSelected(!ivBuyElectricityLine.isSelected());
            invalidateLineChart(dataBeanLine);

        });
        llChartConsumptionLine.setOnClickListener(view -> {
            ivChartConsumptionLine.setSelected(!ivChartConsumptionLine.isSelected());
            invalidateLineChart(dataBeanLine);

        });
        llChartSelfConsumptionLine.setOnClickListener(view -> {
            ivChartSelfConsumptionLine.setSelected(!ivChartSelfConsumptionLine.isSelected());
            invalidateLineChart(dataBeanLine);

        });

        llChartSolarProductionBar.setOnClickListener(view -> {
            ivChartSolarProductionBar.setSelected(!ivChartSolarProductionBar.isSelected());
            invalidateBarChart(dataBeanBar);

        });
        llSellElectricityBar.setOnClickListener(view -> {
            ivSellElectricityBar.setSelected(!ivSellElectricityBar.isSelected());
            invalidateBarChart(dataBeanBar);

        });
        llBuyElectricityBar.setOnClickListener(view -> {
            ivBuyElectricityBar.setSelected(!ivBuyElectricityBar.isSelected());
            invalidateBarChart(dataBeanBar);

        });
        llChartConsumptionBar.setOnClickListener(view -> {
            ivChartConsumptionBar.setSelected(!ivChartConsumptionBar.isSelected());
            invalidateBarChart(dataBeanBar);

        });
        llChartSelfConsumptionBar.setOnClickListener(view -> {
            ivChartSelfConsumptionBar.setSelected(!ivChartSelfConsumptionBar.isSelected());
            invalidateBarChart(dataBeanBar);

        });

    }

    /**
     * The arrows step the period in bntDate and in the matching field and then reload; the serial
     * text and the icon beside it open the module sheet.
     */
    @OnClick({R.id.left_next_iv, R.id.right_newxt_iv, R.id.tv_sn, R.id.more_code_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_next_iv:
                // The step must finish before getChartData reads the period fields. When nextDate
                // refuses a future period, or the type is "4" and nothing steps, the same request
                // is still sent.
                preDate(chartDateType);
                getChartData();
                break;
            case R.id.right_newxt_iv:
                nextDate(chartDateType);
                getChartData();
                break;
            case R.id.tv_sn:
            case R.id.more_code_iv:
                showSnList();
                break;
            default:
                break;
        }

    }

    /**
     * Sends a request built from the current fields; with an empty moduleSn it returns before
     * creating the presenter, so no loading state starts.
     */
    public void getChartData() {
        // The presenter is created on first use and reused afterwards.
        if (TextUtils.isEmpty(moduleSn)) return;
        if (presenter == null) {
            presenter = new LoadModulePresenter(this);
        }
        // The presenter reports back through loadModuleStart, then getModuleChartSuccess or
        // loadModuleFailed.
        presenter.getModuleChartData(plantUid, moduleSn, chartDateType, chartDay, chartMonth, chartYear);
    }


    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is dropped at once. Loading progress is shown separately
                // through loadModuleStart.
                swipeRefreshLayout.setRefreshing(false);
                getChartData();
            }
        });

        chooseTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The date row is shown first and hidden again only for the total tab.
                dateLayout.setVisibility(View.VISIBLE);
                // Positions follow the order in addTab: 0 day ("1"), 1 month ("2"), 2 year ("3"),
                // 3 total ("4", no date row). resetView shows every series again before the reload.
                switch (tab.getPosition()) {
                    case 0:
                        tvUnit.setText(getString(R.string.w));
                        bntDate.setText(Utils.getDayTime(currentTime));
                        // The serial comes from tvSn's text, trimmed; initView, showSnList and
                        // onModulesChanged keep that text equal to moduleSn.
                        setParamData(tvSn.getText().toString().trim(),
                                "1",
                                Utils.getDayTime(currentTime), "", "");
                        // Legend toggles are cleared before the request, so the new tab's response
                        // draws with every series shown.
                        resetView();
                        getChartData();
                        break;
                    case 1:
                        tvUnit.setText(getString(R.string.kwh));
                        bntDate.setText(Utils.getMonthTime(currentTime));
                        setParamData(tvSn.getText().toString().trim(),
                                "2",
                                "", Utils.getMonthTime(currentTime), "");
                        resetView();
                        getChartData();
                        break;
                    case 2:
                        tvUnit.setText(getString(R.string.kwh));
                        bntDate.setText(Utils.getYearTime(currentTime));
                        setParamData(tvSn.getText().toString().trim(),
                                "3",
                                "", "", Utils.getYearTime(currentTime));
                        resetView();
                        getChartData();
                        break;
                    case 3:
                        // The total tab needs no period, so its date row is hidden.
                        dateLayout.setVisibility(View.GONE);
                        tvUnit.setText(getString(R.string.kwh));
                        setParamData(tvSn.getText().toString().trim(),
                                "4",
                                "", "", "");
                        resetView();
                        getChartData();
                        break;
                    default:
                        dateLayout.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens a date dialog; picking a date moves currentTime, rewrites the current tab's period
        // and reloads.
        bntDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens on today, not on the date shown in bntDate.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dpg = new DatePickerDialog(mContext, R.style.DateTimePicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year); // 年
                        calendar.set(Calendar.MONTH, month); // 月
                        calendar.set(Calendar.DATE, dayOfMonth); // 日
                        // 若用户没有调时间，就不修改时间，默认把当前的时间给用户
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, 0);
                        // Stored so that later tab switches start from the picked moment instead
                        // of from the time the page opened.
                        currentTime = calendar.getTime().getTime();
                        // Only the day, month and year tabs change the period here; on the total
                        // tab the fields stay and the data is still reloaded.
                        switch (chooseTabLayout.getSelectedTabPosition()) {
                            case 0:
                                bntDate.setText(Utils.getDayTime(currentTime));
                                // Here the serial comes from moduleSn, not from tvSn's text, and
                                // the period field is read back from the new button text.
                                setParamData(moduleSn,
                                        "1",
                                        bntDate.getText().toString().trim(), "", "");
                                break;
                            case 2:
                                bntDate.setText(Utils.getYearTime(currentTime));
                                setParamData(moduleSn,
                                        "3",
                                        "", "", bntDate.getText().toString().trim());
                                break;
                            case 1:
                                bntDate.setText(Utils.getMonthTime(currentTime));
                                setParamData(moduleSn,
                                        "2",
                                        "", bntDate.getText().toString().trim(), "");
                                break;
                            default:
                                break;
                        }
                        // Runs for every tab, so on the total tab the same request is sent again.
                        getChartData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = dpg.getDatePicker();
                // 屏蔽选择后期时间
                datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                dpg.show();
                // On API levels up to KITKAT_WATCH, the DatePicker is found in the dialog's decor
                // view and two inner children are hidden by their positions; any exception there
                // is printed and the dialog stays open.
                try {
                    // 适配4.4版本
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                        datePicker = findDatePicker((ViewGroup) dpg.getWindow().getDecorView());
                        if (datePicker != null) {
                            ((ViewGroup) datePicker.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                            ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Depth-first search in child order that returns the first DatePicker found, or null for a
     * null group or when none exists.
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
     * The tab order fixes the positions the listeners switch on: 0 day, 1 month, 2 year, 3 total.
     */
    private void addTab() {
        chooseTabLayout.addTab(chooseTabLayout.newTab().setText(R.string.chart_tv_day), true);
        chooseTabLayout.addTab(chooseTabLayout.newTab().setText(R.string.chart_tv_month));
        chooseTabLayout.addTab(chooseTabLayout.newTab().setText(R.string.chart_tv_year));
        chooseTabLayout.addTab(chooseTabLayout.newTab().setText(R.string.chart_tv_total));
    }


    /**
     * Overwrites all five query fields at once; callers pass empty strings for the periods that do
     * not apply.
     */
    private void setParamData(String moduleSn, String chartDateType,
                              String chartDay, String chartMonth, String chartYear) {
        this.moduleSn = moduleSn;
        this.chartDateType = chartDateType;
        this.chartDay = chartDay;
        this.chartMonth = chartMonth;
        this.chartYear = chartYear;
    }


    /**
     * Progress stays shown while the presenter loads; both result callbacks hide it.
     */
    @Override
    public void loadModuleStart() {
        showProgress();
    }

    /**
     * The chart kind follows chartDateType as it is when the answer arrives: "1" draws the line
     * chart and any other type draws bars. The summary part below is filled for every type.
     */
    @Override
    public void getModuleChartSuccess(GetModuleChartDataResponse.DataBean dataBean) {
        hideProgress();
        AppLog.d("chartDateType:" + chartDateType);
        if (chartDateType.equals("1")) {
            showLineChart(dataBean);
        } else {
            showBarChart(dataBean);
        }

        // Without summary data, every text reads zero kWh and both halves of each bar get zero
        // weight and the divider color.
        if (dataBean.getSelfUseData() == null) {
            productionTv.setText(String.format("0%s", getString(R.string.kwh)));
            productionUserTv.setText(String.format("0%s", getString(R.string.kwh)));
            feedidTv.setText(String.format("0%s", getString(R.string.kwh)));
            productionBar.setLeftWeight(0.0f);
            productionBar.setRightWeight(0.0f);
            productionBar.setLeftColor(getResources().getColor(R.color.dividerColor));
            productionBar.setRightColor(getResources().getColor(R.color.dividerColor));

            consumptionTotalTv.setText(String.format("0%s", getString(R.string.kwh)));
            consumptionUserTv.setText(String.format("0%s", getString(R.string.kwh)));
            importInTv.setText(String.format("0%s", getString(R.string.kwh)));
            consumptionBar.setLeftWeight(0.0f);
            consumptionBar.setRightWeight(0.0f);
            consumptionBar.setLeftColor(getResources().getColor(R.color.dividerColor));
            consumptionBar.setRightColor(getResources().getColor(R.color.dividerColor));
        } else {
            // The response's strings are shown as they come, with the kWh unit, and the bars take
            // the same strings as weights.
            String pvElec = dataBean.getSelfUseData().getPvElec();
            productionTv.setText(String.format("%s%s", pvElec, getString(R.string.kwh)));

            String pvSelfConsumedElec = dataBean.getSelfUseData().getPvSelfConsumedElec();
            productionUserTv.setText(String.format("%s%s", pvSelfConsumedElec, getString(R.string.kwh)));

            String sellElec = dataBean.getSelfUseData().getSellElec();
            feedidTv.setText(String.format("%s%s", sellElec, getString(R.string.kwh)));

            productionBar.setLeftWeight(pvSelfConsumedElec);
            productionBar.setRightWeight(sellElec);

            // Both strings must parse as numbers. When both are zero the bar uses the divider
            // color; for example "0.00" and "0" both give 0 and grey the production bar, while
            // "1.5" and "0" use the chart colors.
            if (Double.parseDouble(pvSelfConsumedElec) == 0 && Double.parseDouble(sellElec) == 0) {
                productionBar.setLeftColor(getResources().getColor(R.color.dividerColor));
                productionBar.setRightColor(getResources().getColor(R.color.dividerColor));
            } else {
                productionBar.setLeftColor(getResources().getColor(R.color.chart_self_consumption));
                productionBar.setRightColor(getResources().getColor(R.color.chart_export));
            }


            String useElec = dataBean.getSelfUseData().getUseElec();
            consumptionTotalTv.setText(String.format("%s%s", useElec, getString(R.string.kwh)));

            String buyElec = dataBean.getSelfUseData().getBuyElec();
            importInTv.setText(String.format("%s%s", buyElec, getString(R.string.kwh)));
            // The consumption bar's right part is buyElec and its left part is
            // loadSelfConsumedElec.
            consumptionBar.setRightWeight(buyElec);

            String loadSelfConsumedElec = dataBean.getSelfUseData().getLoadSelfConsumedElec();
            consumptionUserTv.setText(String.format("%s%s", loadSelfConsumedElec, getString(R.string.kwh)));
            consumptionBar.setLeftWeight(loadSelfConsumedElec);
            // Same zero test as for the production bar, applied to buyElec and
            // loadSelfConsumedElec.
            if (Double.parseDouble(buyElec) == 0 && Double.parseDouble(loadSelfConsumedElec) == 0) {
                consumptionBar.setLeftColor(getResources().getColor(R.color.dividerColor));
                consumptionBar.setRightColor(getResources().getColor(R.color.dividerColor));
            } else {
                consumptionBar.setLeftColor(getResources().getColor(R.color.chart_self_consumption));
                consumptionBar.setRightColor(getResources().getColor(R.color.chart_solar_consumption));
            }

        }

    }

    @Override
    public void loadModuleFailed(String message) {
        // The progress is hidden and the error shown; the previous chart stays as it was.
        hideProgress();
        noticeError(message);

    }

    private void noticeError(String msg) {
        // A null or empty message falls back to the generic data error text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }

    /**
     * The response is stored before drawing, since addYArray reads dataBeanLine rather than the
     * argument.
     */
    private void showLineChart(GetModuleChartDataResponse.DataBean dataBean) {
        dataBeanLine = dataBean;
        viewModuleChartLine.setVisibility(View.VISIBLE);
        viewModuleChartBar.setVisibility(View.GONE);
        invalidateLineChart(dataBean);
    }

    /**
     * Stored so that bar legend clicks can redraw the same data.
     */
    private void showBarChart(GetModuleChartDataResponse.DataBean dataBean) {
        dataBeanBar = dataBean;
        viewModuleChartLine.setVisibility(View.GONE);
        viewModuleChartBar.setVisibility(View.VISIBLE);
        invalidateBarChart(dataBean);

    }

    /**
     * Parses bntDate's text with the pattern of the current type and moves it one step forward.
     * Parsing gives the start of the shown day, month or year, so stepping from the current period
     * gives a start after now; that step is refused with a toast and the fields stay unchanged.
     * Text that does not match the pattern throws ParseException, which is printed and changes
     * nothing; type "4" and any other type do nothing.
     */
    private void nextDate(String dateType) {
        try {

            switch (dateType) {
                case "1":
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = sdf.parse(bntDate.getText().toString());
                    long plusOneDay = Utils.plusOneDay(date.getTime());
                    if (plusOneDay > Calendar.getInstance().getTimeInMillis()) {
                        ToastUtils.showShort(R.string.can_not_choose_later_day);
                        return;
                    }

                    bntDate.setText(Utils.getDayTime(plusOneDay));
                    chartDay = bntDate.getText().toString().trim();
                    break;
                case "2":
                    SimpleDateFormat sdf_mouth = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                    Date date_mouth = sdf_mouth.parse(bntDate.getText().toString());
                    long plusOneMouth = Utils.plusOneMonth(date_mouth.getTime());
                    if (plusOneMouth > Calendar.getInstance().getTimeInMillis()) {
                        ToastUtils.showShort(R.string.can_not_choose_later_day);
                        return;
                    }
                    bntDate.setText(Utils.getMonthTime(Utils.plusOneMonth(date_mouth.getTime())));
                    chartMonth = bntDate.getText().toString().trim();
                    break;
                case "3":
                    SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy", Locale.getDefault());
                    Date date_year = sdf_year.parse(bntDate.getText().toString());
                    long plusOneYear = Utils.plusOneYear(date_year.getTime());
                    if (plusOneYear > Calendar.getInstance().getTimeInMillis()) {
                        ToastUtils.showShort(R.string.can_not_choose_later_day);
                        return;
                    }
                    bntDate.setText(Utils.getYearTime(plusOneYear));
                    chartYear = bntDate.getText().toString().trim();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Steps back one day, month or year with the same patterns as nextDate; there is no lower
     * limit, and a parse failure is printed and changes nothing.
     */
    private void preDate(String dateType) {
        try {
            switch (dateType) {
                case "1":
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = sdf.parse(bntDate.getText().toString());
                    bntDate.setText(Utils.getDayTime(Utils.subtractOneDay(date.getTime())));
                    chartDay = bntDate.getText().toString().trim();
                    break;
                case "2":
                    SimpleDateFormat sdf_mouth = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                    Date date_mouth = sdf_mouth.parse(bntDate.getText().toString());
                    bntDate.setText(Utils.getMonthTime(Utils.subtractOneMonth(date_mouth.getTime())));
                    chartMonth = bntDate.getText().toString().trim();
                    break;
                case "3":
                    SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy", Locale.getDefault());
                    Date date_year = sdf_year.parse(bntDate.getText().toString());
                    bntDate.setText(Utils.getYearTime(Utils.subtractOneYear(date_year.getTime())));
                    chartYear = bntDate.getText().toString().trim();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the plant has no module. nowPosition becomes the last index equal to moduleSn; if
     * none matches, it keeps its previous value.
     */
    private void showSnList() {
        // The sheet lists the host's current modules on each opening, so modules added or removed
        // since the last opening show up.
        List<String> snList = host().getModuleSnList();
        if (!snList.isEmpty()) {
            for (int i = 0; i < snList.size(); i++) {
                if (snList.get(i).equals(moduleSn)) {
                    nowPosition = i;
                }
            }

            // The dialog is built once and then refilled with the list on each opening.
            if (listSheetDialog == null) {
                listSheetDialog = new ListSheetDialog(mContext).builder();
            }
            listSheetDialog.setData(snList)
                    .setSelectedPosition(nowPosition)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setSelectedItemListner((position, data) -> {
                        nowPosition = position;
                        tvSn.setText(data);
                        moduleSn = data;
                        getChartData();

                    })
                    .show();
        }
    }

    /**
     * Builds the visible line series from dataBean's yAxis, where the index picks the series: 0
     * production, 1 consumption, 2 self-consumption, 3 export and 4 import, each with its own
     * fixed color. datas and colors are filled in step so the helper pairs them by position; for
     * example, with consumption switched off, datas holds series 0, 2, 3 and 4 and colors holds
     * their four colors.
     */
    private void invalidateLineChart(GetModuleChartDataResponse.DataBean dataBean) {
        try {

            List<String> xAxis = dataBean.getXAxis();
            final List<List<Float>> dataBeanYAxis = dataBean.getYAxis();
            final List<List<Float>> datas = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            // Series after index 4 are skipped, and a response with fewer series draws fewer
            // lines.
            for (int i = 0; i < dataBeanYAxis.size(); i++) {
                switch (i) {

                    case 0:
                        if (!ivChartSolarProductionLine.isSelected()) {
                            addYArray(datas, i);
                            colors.add(Color.parseColor("#68C1B6"));
                        }
                        break;
                    case 1:
                        if (!ivChartConsumptionLine.isSelected()) {
                            addYArray(datas, i);
                            colors.add(Color.parseColor("#FF7D6D"));
                        }
                        break;
                    case 2:
                        if (!ivChartSelfConsumptionLine.isSelected()) {
                            addYArray(datas, i);
                            colors.add(Color.parseColor("#7B95BB"));
                        }
                        break;
                    case 3:
                        if (!ivSellElectricityLine.isSelected()) {
                            addYArray(datas, i);
                            colors.add(Color.parseColor("#9CD855"));

                        }
                        break;
                    case 4:
                        if (!ivBuyElectricityLine.isSelected()) {
                            addYArray(datas, i);
                            colors.add(Color.parseColor("#F3BE1B"));

                        }
                        break;
                    default:
                        break;
                }

            }
            // The panel is hidden on each redraw because the point touched earlier may belong to
            // data no longer shown.
            resultLayout.setVisibility(View.GONE);
            LineChartHelper.generateMultiDataForStore(chart1Line, xAxis, datas, colors);

            // The panel reads all five series at pointIndex from the full response instead of
            // using lineIndex, because lineIndex counts only the visible lines; each row is then
            // hidden if its series is switched off.
            LineChartOnValueSelectListener onValueTouchListener = new LineChartOnValueSelectListener() {
                @Override
                public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                    resultLayout.setVisibility(View.VISIBLE);
                    solarResult.setText(String.format("%s%s", dataBean.getYAxis().get(0).get(pointIndex),
                            getString(R.string.w)));
                    consumptionResult.setText(String.format("%s%s", dataBean.getYAxis().get(1).get(pointIndex),
                            getString(R.string.w)));
                    SelfConsumptionResult.setText(String.format("%s%s", dataBean.getYAxis().get(2).get(pointIndex),
                            getString(R.string.w)));
                    ExportResult.setText(String.format("%s%s", dataBean.getYAxis().get(3).get(pointIndex),
                            getString(R.string.w)));
                    importResult.setText(String.format("%s%s", dataBean.getYAxis().get(4).get(pointIndex),
                            getString(R.string.w)));
                    llFloatChartSolarProduction.setVisibility(ivChartSolarProductionLine.isSelected() ? View.GONE : View.VISIBLE);
                    llFloatChartConsumption.setVisibility(ivChartConsumptionLine.isSelected() ? View.GONE : View.VISIBLE);
                    llFloatChartSelfConsumption.setVisibility(ivChartSelfConsumptionLine.isSelected() ? View.GONE : View.VISIBLE);
                    llFloatChartExportPower.setVisibility(ivSellElectricityLine.isSelected() ? View.GONE : View.VISIBLE);
                    llFloatChartImportPower.setVisibility(ivBuyElectricityLine.isSelected() ? View.GONE : View.VISIBLE);

                }

                @Override
                public void onValueDeselected() {
                    resultLayout.setVisibility(View.GONE);
                }
            };
            // Replaced on each redraw, so it reads the dataBean of the latest drawing.
            chart1Line.setOnValueTouchListener(onValueTouchListener);
        } catch (Exception e) {
            // Any failure while building the chart, such as a null response, is logged and the old
            // drawing stays.
            AppLog.e(e.toString());
        }
    }

    /**
     * Copies the series into a new list, so the chart helper does not work on the stored
     * response's list.
     */
    private void addYArray(List<List<Float>> datas, int i) {
        datas.add(new ArrayList<>(dataBeanLine.getYAxis().get(i)));
    }


    /**
     * Regroups the series-major yAxis into one list per x position: with yAxis [[1,2],[3,4]] and
     * nothing switched off, datas becomes [[1,3],[2,4]]. The number of positions comes from series
     * 0, each item takes only the series whose bar legend icon is not selected, and colors
     * receives one entry for each value added, in the same order.
     */
    private void invalidateBarChart(GetModuleChartDataResponse.DataBean dataBean) {
        try {
            List<String> xAxis = dataBean.getXAxis();
            final List dataBeanYAxis = dataBean.getYAxis();
            final List<List<Float>> datas = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();

            // 按横轴位置重新分组
            for (int i = 0; i < ((List) dataBeanYAxis.get(0)).size(); i++) {
                List<Float> item = new ArrayList<>();
                // add数据前，先判断下集合是否已选中、
                for (int j = 0; j < dataBeanYAxis.size(); j++) {
                    try {

                        // The log reads the value too, so a missing entry throws here, before the
                        // switch runs.
                        AppLog.d("第" + i + "个集合内，add,加入第:" + j + "个" + ((List) dataBeanYAxis.get(j)).get(i));
                        switch (j) {
                            case 0:
                                if (!ivChartSolarProductionBar.isSelected()) {
                                    // The cast unboxes the element, so each entry must be a Float.
                                    item.add(((float) ((List) dataBeanYAxis.get(j)).get(i)));
                                    colors.add(Color.parseColor("#68C1B6"));
                                }
                                break;
                            case 1:
                                if (!ivChartConsumptionBar.isSelected()) {
                                    item.add(((float) ((List) dataBeanYAxis.get(j)).get(i)));
                                    colors.add(Color.parseColor("#FF7D6D"));
                                }
                                break;
                            case 2:
                                if (!ivChartSelfConsumptionBar.isSelected()) {
                                    item.add(((float) ((List) dataBeanYAxis.get(j)).get(i)));
                                    colors.add(Color.parseColor("#7B95BB"));
                                }
                                break;
                            case 3:
                                if (!ivSellElectricityBar.isSelected()) {
                                    item.add(((float) ((List) dataBeanYAxis.get(j)).get(i)));
                                    colors.add(Color.parseColor("#9CD855"));
                                }
                                break;
                            case 4:
                                if (!ivBuyElectricityBar.isSelected()) {
                                    item.add(((float) ((List) dataBeanYAxis.get(j)).get(i)));
                                    colors.add(Color.parseColor("#F3BE1B"));

                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        // A value that cannot be read or cast is replaced by 0f.
                        item.add(0f);
                    }
                }

                datas.add(item);
            }

            // The helper receives the x labels, the regrouped lists and the colors.
            ColumnChartHelper.generateMultiData(chart1Bar, xAxis, datas,
                    colors);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only if a request was attempted with a module.
        if (presenter != null) presenter.onDestroy();
    }
}
