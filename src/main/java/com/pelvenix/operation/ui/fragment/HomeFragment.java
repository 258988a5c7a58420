/*
 * Drives the home screen: a configurable menu, energy totals and two ring charts, one for plant
 * status and one for alarm status. A refresh (first view setup, resume or pull-to-refresh) calls
 * getHomeData(0), which clears both chart-ready flags and asks HomePresenter for the menu. The
 * presenter answers through the IOperationView callbacks, and getNetCompleted passes each reported
 * type back into getHomeData, so that type picks the next request. The plant and alarm handlers
 * each fill a pair of count and color arrays and set their flag, and the charts are drawn only
 * once both flags are set. Menu taps are routed by item code to other screens, and a screenshot
 * event captures the scroll view.
 */
package com.pelvenix.operation.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.ApiConstants;
import com.pelvenix.operation.api.response.GetAppIndexMenuListResponse;
import com.pelvenix.operation.api.response.GetIndexAlarmNumResponse;
import com.pelvenix.operation.api.response.GetIndexPlantNumResponse;
import com.pelvenix.operation.base.BaseFragment;
import com.pelvenix.operation.event.ScreenShotEvent;
import com.pelvenix.operation.manager.AuthManager;
import com.pelvenix.operation.model.HomeMenuBean;
import com.pelvenix.operation.model.IndexPlantElec;
import com.pelvenix.operation.model.User;
import com.pelvenix.operation.share.ui.VisitorsListActivity;
import com.pelvenix.operation.ui.activity.FavoritePlantsActivity;
import com.pelvenix.operation.ui.activity.MyNetworkCardActivity;
import com.pelvenix.operation.ui.activity.PlantAlarmActivity;
import com.pelvenix.operation.ui.activity.PlantList4bActivity;
import com.pelvenix.operation.ui.adapter.HomeTopMenuAdapter;
import com.pelvenix.operation.ui.presenter.HomePresenter;
import com.pelvenix.operation.ui.view.IOperationView;
import com.norverio.connection.utils.ScreenShotUtils;
import com.pelvenix.operation.utils.SignatureUtil;
import com.pelvenix.operation.utils.Utils;
import com.pelvenix.operation.warranty.WarrantyQueryActivity;
import com.pelvenix.operation.webview.WebViewActivity;
import com.pelvenix.operation.webview.WebViewFullActivity;
import com.pelvenix.operation.widget.SingleLineZoomTextView;
import com.pelvenix.operation.widget.shadow.ShadowLayout;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements IOperationView {

    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.pie_chart2)
    PieChartView pieChart2;

    /**
     * Slice lists rebuilt from data/colorData and data2/colorData2 on every draw; they are cleared
     * first so old slices never pile up.
     */
    private List<SliceValue> values = new ArrayList<>();
    private List<SliceValue> values2 = new ArrayList<>();
    /**
     * Shown as the large center text of the plant chart and the alarm chart; each is set only by
     * its success handler.
     */
    private String totalPlantNum, totalAlarmNum;
    /**
     * Lets onResume skip its reload until initView has run its first request.
     */
    private boolean isLoadView;//是否加载完View
    /**
     * Set by the plant-status and alarm handlers and cleared by a type-0 refresh; setData draws
     * the charts only when both are true.
     */
    private boolean piePlants;
    private boolean pieAlarms;

    /**
     * Parallel arrays: data[i] is drawn in colorData[i] and data2[i] in colorData2[i]. Each
     * handler assigns both arrays of a pair together, so their lengths always match.
     */
    private int[] data;
    private int[] data2;
    private int[] colorData;
    private int[] colorData2;
    private boolean isHidden;
    /**
     * Created lazily by getHomeData and kept for the fragment's lifetime.
     */
    private HomePresenter homePresenter;

    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_off)
    TextView tvOff;

    @BindView(R.id.tv_total_power)
    SingleLineZoomTextView tvTotalPower;
    @BindView(R.id.tv_total_power_unit1)
    TextView tvTotalPowerUnit1;
    @BindView(R.id.tv_total_power_unit2)
    TextView tvTotalPowerUnit2;

    @BindView(R.id.tv_day_power)
    TextView tvDayPower;
    @BindView(R.id.tv_day_power_unit)
    TextView tv_day_power_unit;

    @BindView(R.id.tv_month_power)
    TextView tvMonthPower;
    @BindView(R.id.tv_month_power_unit)
    TextView tv_month_power_unit;
    @BindView(R.id.tv_total_volume)
    TextView tvTotalVolume;
    @BindView(R.id.tv_total_volume_unit)
    TextView tv_total_volume_unit;
    @BindView(R.id.tv_wait_processed)
    TextView tvWaitProcessed;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.sl_home)
    ScrollView sl_home;

    @BindView(R.id.view_home_piechart)
    LinearLayout viewHomePiechart;

    @BindView(R.id.view_home_total_data)
    LinearLayout viewHomeTotalData;

    @BindView(R.id.recyclerView_big)
    RecyclerView recyclerViewBig;

    @BindView(R.id.recyclerView_small)
    RecyclerView recyclerViewSmall;
    @BindView(R.id.shadowLayout_big)
    ShadowLayout shadowLayoutBig;
    @BindView(R.id.shadowLayout_small)
    ShadowLayout shadowLayoutSmall;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Last item passed to routerHomeMenu; getScanResult reads its ref after a scan.
     */
    private HomeMenuBean homeMenuBean;
    /**
     * Filtered items backing the big (first-row) and small (second-row) menu grids.
     */
    private List<HomeMenuBean> beanList1 = new ArrayList<>();
    private List<HomeMenuBean> beanList2 = new ArrayList<>();
    private HomeTopMenuAdapter homeTopMenuAdapterBig;
    private HomeTopMenuAdapter homeTopMenuAdapterSmall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate until onDestroy, so screenshot events are handled even
        // while the fragment is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置字体
        tvTotalPower.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DS_DIGIB.ttf"));
        // Letter spacing is only available from API 21; older devices fall back to the custom
        // view's setSpacing.
        if (Build.VERSION.SDK_INT >= 21) {
            tvTotalPower.setLetterSpacing(0.4f);
        } else {
            tvTotalPower.setSpacing(14);
        }
        // The first refresh starts here; later ones come from onResume or a swipe.
        getHomeData(0);
        isLoadView = true;

    }

    /**
     * 获取平台首页数据
     *
     * @param type 0首页菜单，1电站发电量，2电站状态统计，3告警统计
     */
    private void getHomeData(int type) {
        // Any refresh entry point may call this first, so the presenter is created on demand.
        if (homePresenter == null) {
            homePresenter = new HomePresenter(this);
        }
        switch (type) {
            // Clearing both flags makes the charts wait until fresh plant and alarm results have
            // both arrived in this round.
            case 0:
                piePlants = false;
                pieAlarms = false;
                homePresenter.getAppIndexMenuList();
                break;
            case 1:
                homePresenter.getIndexPlantElec();//电站发电量
                break;
            case 2:
                homePresenter.getIndexPlantNum();//电站状态统计
                break;
            case 3:
                homePresenter.getIndexAlarmNum();//告警统计
                break;
        }
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getHomeData(0);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //短时间内重复进入则不重新请求数据
        if (isLoadView && !Utils.isFastClick()) {
            getHomeData(0);
        }
    }

    /**
     * hide与show进fragment时候调用
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        AppLog.e("home,isHidden:" + isHidden);
    }

    @OnClick({R.id.pie_chart, R.id.pie_chart2})
    public void onClick(View view) {
        // A tap that Utils.isFastClick reports as too quick is dropped, so a double tap does not
        // open two screens.
        if (Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.pie_chart:
                PlantList4bActivity.launch(mContext);
                break;
            case R.id.pie_chart2:
                PlantAlarmActivity.launch(mContext);
                break;
        }
    }

    /**
     * 电站数据和告警填充，饼状图赋值
     */
    private void setPieChartData() {
        // Slices are rebuilt from the current arrays; colorData[i] is safe to read because every
        // branch that sets data sets colorData to the same length.
        values.clear();
        values2.clear();
        for (int i = 0; i < data.length; i++) {
            SliceValue value = new SliceValue(data[i], colorData[i]);
            values.add(value);
        }
        for (int i = 0; i < data2.length; i++) {
            SliceValue value = new SliceValue(data2[i], colorData2[i]);
            values2.add(value);
        }
        initPieChart();
    }

    private void initPieChart() {
        // Fresh chart data objects are built on each draw instead of reusing the previous ones.
        PieChartData pieChartData = new PieChartData();
        PieChartData pieChartData2 = new PieChartData();
        //饼图一（电站）
        setPieChartDatas(pieChartData, pieChart, values, totalPlantNum, getString(R.string.home_total_stations), "#000000", "#656565");
        //饼图二（告警）
        setPieChartDatas(pieChartData2, pieChart2, values2, totalAlarmNum, getString(R.string.home_total_alarms), "#ff0000", "#656565");
    }

    /**
     * The pieChart and values parameters shadow the fields of the same name, so only the chart and
     * list passed in are touched. The ring is drawn as a circle at 0.9 inner scale with two center
     * lines, the count at size 18 and the caption at size 12, and selection and rotation are
     * turned off.
     */
    private void setPieChartDatas(PieChartData pieChartData, PieChartView pieChart, List<SliceValue> values, String centerText1, String centerText2, String centerText1Color, String centerText2Color) {
        pieChartData.setHasLabels(false);//不显示标签
        pieChartData.setHasLabelsOnlyForSelected(false);//不用点击显示占的百分比
        pieChartData.setHasLabelsOutside(false);//占的百分比是否显示在饼图外面
        pieChartData.setHasCenterCircle(true);//是否是环状显示
        pieChartData.setValues(values);//填充数据
        pieChartData.setCenterCircleColor(Color.WHITE);//设置环的颜色
        pieChartData.setSlicesSpacing(0);//设置线的宽度
        pieChartData.setCenterCircleScale(0.9f);//设置环的大小范围，标准为1
        pieChartData.setCenterText1(centerText1);
        pieChartData.setCenterText1Color(Color.parseColor(centerText1Color));
        pieChartData.setCenterText1FontSize(18);
        pieChartData.setCenterText1Typeface(Typeface.DEFAULT);
        pieChartData.setCenterText2(centerText2);
        pieChartData.setCenterText2Color(Color.parseColor(centerText2Color));
        pieChartData.setCenterText2FontSize(12);
        pieChart.setPieChartData(pieChartData);
        pieChart.setValueSelectionEnabled(false);//选择饼图某一块变大
        pieChart.setAlpha(0.9f);
        pieChart.setCircleFillRatio(1.0f);//设置图形大小
        pieChart.setChartRotationEnabled(false);//禁止旋转图表
    }

    /**
     * 获取电站发电量成功
     *
     * @param indexPlantElec
     */
    @Override
    public void getIndexPlantElecSuccess(IndexPlantElec indexPlantElec) {
        // The day and month values use Utils.unitChangeUtil for the number and setTextUnit for the
        // label; both read the same raw value.
        double todayPower = indexPlantElec.getTodayEnergy();
        double monthPower = indexPlantElec.getMonthEnergy();
        tvDayPower.setText(Utils.unitChangeUtil(todayPower));
        tvMonthPower.setText(Utils.unitChangeUtil(monthPower));
        setTextUnit(todayPower, tv_day_power_unit);
        setTextUnit(monthPower, tv_month_power_unit);

        double totalPower = indexPlantElec.getTotalEnergy();
        // A zero total shows a fixed placeholder in gray, and the unit labels are left as they
        // were.
        if (totalPower == 0) {
            //当总发电量为0时，不区分单位
            tvTotalPower.setText("000000.00");
            tvTotalPower.setTextColor(getResources().getColor(R.color.color_text_gray));
            // The rounded total and its unit suffix are stored on the shared current user, and
            // each branch below does the same with its own unit.
            AuthManager.getInstance().getUser().setTotalPower(Utils.setRounded(totalPower) + "kWh");
        } else {
            tvTotalPower.setTextColor(getResources().getColor(R.color.home_pie_red));
            // Thresholds on the raw total: at least 1,000,000 divides by 1000 for MWh, and if that
            // result is still at least 1,000,000 (raw at least 1,000,000,000) the raw value is
            // divided by 1,000,000 for GWh. For example, 2,500,000 gives 2500 MWh and
            // 3,000,000,000 gives 3000 GWh.
            if (totalPower >= 1000000) {
                double mWambers = totalPower / 1000;
                if (mWambers >= 1000000) {
                    double gWambers = totalPower / 1000000;
                    String gw = Utils.setRounded(gWambers);
                    tvTotalPowerUnit1.setText(getString(R.string.home_total_power_gwh));
                    // Both unit labels get the same text; showTopTotalPower decides which one is
                    // visible.
                    tvTotalPowerUnit2.setText(getString(R.string.home_total_power_gwh));
                    SpannableString spannableString = new SpannableString(Utils.complementedNumber(gw));
                    //从0-gw的个数，改变颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray));
                    // The first Utils.get0Number(gw) characters of the string padded by
                    // Utils.complementedNumber are drawn gray, and the rest keep the red text
                    // color set above.
                    spannableString.setSpan(foregroundColorSpan, 0, Utils.get0Number(gw), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTotalPower.setText(spannableString);
                    AuthManager.getInstance().getUser().setTotalPower(Utils.setRounded(gWambers) + "GWh");
                } else {
                    String mw = Utils.setRounded(mWambers);
                    tvTotalPowerUnit1.setText(getString(R.string.home_total_power_mwh));
                    tvTotalPowerUnit2.setText(getString(R.string.home_total_power_mwh));
                    SpannableString spannableString = new SpannableString(Utils.complementedNumber(mw));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray));
                    spannableString.setSpan(foregroundColorSpan, 0, Utils.get0Number(mw), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTotalPower.setText(spannableString);
                    AuthManager.getInstance().getUser().setTotalPower(Utils.setRounded(mWambers) + "MWh");
                }
            } else {
                // Below 1,000,000 the raw value is shown as it is in kWh, e.g. 850 stays 850 with
                // the kWh label.
                String sWambers = Utils.setRounded(totalPower);
                tvTotalPowerUnit1.setText(getString(R.string.home_total_power_kwh));
                tvTotalPowerUnit2.setText(getString(R.string.home_total_power_kwh));
                SpannableString spannableString = new SpannableString(Utils.complementedNumber(sWambers));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_text_gray));
                spannableString.setSpan(foregroundColorSpan, 0, Utils.get0Number(sWambers), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTotalPower.setText(spannableString);
                AuthManager.getInstance().getUser().setTotalPower(Utils.setRounded(totalPower) + "kWh");
            }
        }
    }

    /**
     * 获取电站状态统计成功
     *
     * @param indexPlantNum
     */
    @Override
    public void getIndexPlantNumSuccess(GetIndexPlantNumResponse indexPlantNum) {
        // Marks plant data as ready for setData, before the views are filled.
        piePlants = true;
        tvNormal.setText(String.valueOf(indexPlantNum.getData().getNormalPlantNum()));
        tvAlarm.setText(String.valueOf(indexPlantNum.getData().getAlarmPlantNum()));
        tvOff.setText(String.valueOf(indexPlantNum.getData().getOfflinePlantNum()));
        double totalCapacity = indexPlantNum.getData().getTotalCapacity();
        tvTotalVolume.setText(Utils.unitChangeUtil(totalCapacity));
        // The capacity unit thresholds are 1000 and 1,000,000: 1500 is labeled MWp and 2,000,000
        // is labeled GWp.
        if (totalCapacity >= 1000000) {
            tv_total_volume_unit.setText("GWp");
        } else if (totalCapacity >= 1000) {
            tv_total_volume_unit.setText("MWp");
        } else {
            tv_total_volume_unit.setText("kWp");
        }

        // Center text is the server's total, not a sum of the three counts below.
        totalPlantNum = String.valueOf(indexPlantNum.getData().getTotalPlantNum());
        int normalPlantNum = indexPlantNum.getData().getNormalPlantNum();//正常电站
        int alarmPlantNum = indexPlantNum.getData().getAlarmPlantNum();//告警电站
        int offlinePlantNum = indexPlantNum.getData().getOfflinePlantNum();//离线电站
        //处理将为0的数据过滤掉
        if ((normalPlantNum == 0) && alarmPlantNum > 0 && offlinePlantNum > 0) {
            this.data = new int[]{alarmPlantNum, offlinePlantNum};
            this.colorData = new int[]{Color.parseColor("#fe395a"), Color.parseColor("#c9e2d6")};
        } else if ((alarmPlantNum == 0) && normalPlantNum > 0 && offlinePlantNum > 0) {
            this.data = new int[]{normalPlantNum, offlinePlantNum};
            this.colorData = new int[]{Color.parseColor("#0dbf66"), Color.parseColor("#c9e2d6")};
        } else if ((offlinePlantNum == 0) && normalPlantNum > 0 && alarmPlantNum > 0) {
            this.data = new int[]{normalPlantNum, alarmPlantNum};
            this.colorData = new int[]{Color.parseColor("#0dbf66"), Color.parseColor("#fe395a")};
        } else if (offlinePlantNum > 0 && normalPlantNum == 0 && alarmPlantNum == 0) {
            this.data = new int[]{offlinePlantNum};
            this.colorData = new int[]{Color.parseColor("#c9e2d6")};
        } else if (normalPlantNum > 0 && offlinePlantNum == 0 && alarmPlantNum == 0) {
            this.data = new int[]{normalPlantNum};
            this.colorData = new int[]{Color.parseColor("#0dbf66")};
        } else if (alarmPlantNum > 0 && offlinePlantNum == 0 && normalPlantNum == 0) {
            this.data = new int[]{alarmPlantNum};
            this.colorData = new int[]{Color.parseColor("#fe395a")};
        } else if (normalPlantNum == 0 && alarmPlantNum == 0 && offlinePlantNum == 0) {
            // With every count zero, one slice of 1 in a neutral color keeps a full ring on
            // screen.
            this.data = new int[]{1};
            this.colorData = new int[]{Color.parseColor("#f0f0f0")};
        } else {
            this.data = new int[]{normalPlantNum, alarmPlantNum, offlinePlantNum};
            this.colorData = new int[]{Color.parseColor("#0dbf66"), Color.parseColor("#fe395a"), Color.parseColor("#c9e2d6")};
        }
        // Draws only if the alarm result for this round has already arrived.
        setData();
    }

    /**
     * 获取告警统计成功
     *
     * @param indexAlarmNum
     */
    @Override
    public void getIndexAlarmNumSuccess(GetIndexAlarmNumResponse indexAlarmNum) {
        // Marks alarm data as ready for setData.
        pieAlarms = true;
        tvWaitProcessed.setText(String.valueOf(indexAlarmNum.getData().getUntreatedAlarmNum()));
        tvProcessing.setText(String.valueOf(indexAlarmNum.getData().getProcessingAlarmNum()));
        totalAlarmNum = String.valueOf(indexAlarmNum.getData().getTotalAlarmNum());
        int untreatedAlarmNum = indexAlarmNum.getData().getUntreatedAlarmNum();
        int processingAlarmNum = indexAlarmNum.getData().getProcessingAlarmNum();
        //处理将为0的数据过滤掉
        if ((untreatedAlarmNum == 0) && (processingAlarmNum == 0)) {
            this.data2 = new int[]{1};
            this.colorData2 = new int[]{Color.parseColor("#f0f0f0")};
        } else if ((untreatedAlarmNum == 0) && processingAlarmNum > 0) {
            this.data2 = new int[]{processingAlarmNum};
            this.colorData2 = new int[]{Color.parseColor("#ffcbd4")};
        } else if ((processingAlarmNum == 0) && untreatedAlarmNum > 0) {
            this.data2 = new int[]{untreatedAlarmNum};
            this.colorData2 = new int[]{Color.parseColor("#fe395a")};
        } else {
            this.data2 = new int[]{untreatedAlarmNum, processingAlarmNum};
            this.colorData2 = new int[]{Color.parseColor("#fe395a"), Color.parseColor("#ffcbd4")};
        }
        setData();
    }

    /**
     * 当电站数据和告警统计都请求返回数据的时候，在赋值
     */
    private void setData() {
        // The spinner stops and the charts are drawn only after both results since the last type-0
        // refresh.
        if (piePlants && pieAlarms) {
            swipeRefreshLayout.setRefreshing(false);
            setPieChartData();
        }
    }

    /**
     * 单位转换（首页当日，当月两个输出框使用）
     *
     * @param power    电量
     * @param textView
     */
    private void setTextUnit(double power, TextView textView) {
        // Thresholds here are 1000 for MWh and 1,000,000 for GWh: 1500 gives "MWh" and 2,000,000
        // gives "GWh".
        if (power >= 1000000) {
            //大于100万时单位显示'GWh'
            textView.setText("GWh");
        } else if (power >= 1000) {
            textView.setText("MWh");
        } else {
            textView.setText("kWh");
        }
    }

    /**
     * 接口请求失败回调
     */
    @Override
    public void getFailed() {
        // The chart flags are left untouched, so a failed request only stops the spinner and the
        // charts wait for the next round.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getStarted() {

    }

    @Override
    public void getNetCompleted(int type) {
        // The type reported by the presenter selects the next request through getHomeData; a type
        // outside 0 to 3 issues nothing.
        AppLog.e("getNetCompleted:" + type);
        getHomeData(type);
    }

    @Override
    public void getAppIndexMenuListSuccess(GetAppIndexMenuListResponse.DataBean bean) {
        try {
            // A missing or empty first row hides the big grid without rebuilding it.
            if (bean.getFirstLineMenu() == null || bean.getFirstLineMenu().isEmpty()) {
                shadowLayoutBig.setVisibility(View.GONE);
            } else {
                shadowLayoutBig.setVisibility(View.VISIBLE);
                beanList1.clear();
                List<HomeMenuBean> beanList = bean.getFirstLineMenu();
                for (int i = 0; i < beanList.size(); i++) {
                    // The first row keeps items whose type is not 2 and whose code is at most 9.
                    if (beanList.get(i).getType() != 2 && beanList.get(i).getCode() <= 9) {
                        beanList1.add(beanList.get(i));
                    }
                }
                if (!beanList1.isEmpty()) {
                    recyclerViewBig.setHasFixedSize(true);
                    // Columns are capped at 4: 3 items give 3 columns, and 7 items give 4 columns
                    // over two rows.
                    recyclerViewBig.setLayoutManager(new GridLayoutManager(mContext, Math.min(beanList1.size(), 4)));
                    // A new adapter is built on each success, backed by beanList1.
                    homeTopMenuAdapterBig = new HomeTopMenuAdapter(R.layout.item_home_big_options, beanList1);
                    recyclerViewBig.setAdapter(homeTopMenuAdapterBig);
                    homeTopMenuAdapterBig.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The item is looked up from the adapter's own data at the tapped
                            // position.
                            routerHomeMenu(homeTopMenuAdapterBig.getData().get(position));
                        }
                    });
                } else {
                    shadowLayoutBig.setVisibility(View.GONE);
                    // The second row and the rlTop and unit-label toggle below still run.
                }
            }
            if (bean.getSecondLineMenu() == null || bean.getSecondLineMenu().isEmpty()) {
                shadowLayoutSmall.setVisibility(View.GONE);
            } else {
                shadowLayoutSmall.setVisibility(View.VISIBLE);
                beanList2.clear();
                List<HomeMenuBean> beanList = bean.getSecondLineMenu();
                for (int i = 0; i < beanList.size(); i++) {
                    // The second row keeps only type-2 items with code at most 9, the opposite of
                    // the first row's type rule.
                    if (beanList.get(i).getType() == 2 && beanList.get(i).getCode() <= 9) {
                        beanList2.add(beanList.get(i));
                    }
                }
                if (!beanList2.isEmpty()) {
                    recyclerViewSmall.setHasFixedSize(true);
                    // Columns are capped at 5 here, e.g. 8 items give 5 columns over two rows.
                    recyclerViewSmall.setLayoutManager(new GridLayoutManager(mContext, Math.min(beanList2.size(), 5)));
                    homeTopMenuAdapterSmall = new HomeTopMenuAdapter(R.layout.item_home_small_options, beanList2);
                    recyclerViewSmall.setAdapter(homeTopMenuAdapterSmall);
                    homeTopMenuAdapterSmall.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            routerHomeMenu(homeTopMenuAdapterSmall.getData().get(position));
                        }
                    });
                } else {
                    shadowLayoutSmall.setVisibility(View.GONE);
                }
            }
            // With both grids hidden the top block is hidden and the first unit label is shown;
            // otherwise the second unit label is shown.
            if (shadowLayoutBig.getVisibility() == View.GONE && shadowLayoutSmall.getVisibility() == View.GONE) {
                showTopTotalPower(true);
                rlTop.setVisibility(View.GONE);
            } else {
                showTopTotalPower(false);
                rlTop.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            rlTop.setVisibility(View.GONE);
            AppLog.e(e.toString());
        }
    }

    private void showTopTotalPower(boolean show) {
        // Exactly one of the two unit labels is visible at any time.
        tvTotalPowerUnit1.setVisibility(show ? View.VISIBLE : View.GONE);
        tvTotalPowerUnit2.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void routerHomeMenu(HomeMenuBean homeMenuBean) {
        // Stored before routing, even for a null item, so getScanResult works with the latest
        // tapped item.
        this.homeMenuBean = homeMenuBean;
        if (homeMenuBean != null) {
            switch (homeMenuBean.getCode()) {
                //1扫码，2-4网页，5我的网卡，6质保查询，7配网，8访客列表，9收藏电站，其他类型为1时打开网页链接
                case 1:
                    scanCode1();
                    break;
                case 2:
                case 3:
                case 4:
                    // Codes 2 to 4 open the ref full screen through SignatureUtil.getWebUrlString,
                    // and only when the ref is non-empty.
                    if (!TextUtils.isEmpty(homeMenuBean.getRef())) {
                        WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(homeMenuBean.getRef()));
                    }
                    break;
                case 5:
                    MyNetworkCardActivity.launch(mContext);
                    break;
                case 6:
                    WarrantyQueryActivity.launch(mContext);
                    break;
                case 7:
                    User user = AuthManager.getInstance().getUser();
                    // Skipped when there is no current user, because the user's id and token are
                    // passed along with the base URL.
                    if (user != null) {
                        ConnectTypeActivity.launch(mContext, ApiConstants.getInstance().getBaseUrl(), "op4b", 1, user.getUserUid(), user.getToken());
                    }
                    break;
                case 8:
                    VisitorsListActivity.launch(mContext);
                    break;
                case 9:
                    FavoritePlantsActivity.launch(mContext);
                    break;
                // Items from the two menu lists all have code 9 or lower, so from there this
                // branch is reached only for codes of 0 or below; it opens the unsigned ref only
                // for type 1.
                default:
                    if (homeMenuBean.getType() == 1) {
                        if (!TextUtils.isEmpty(homeMenuBean.getRef()))
                            WebViewActivity.launch(mContext, homeMenuBean.getRef());
                    }
                    break;
            }
        }
    }

    @Override
    public void getScanResult(String scanResult) {
        super.getScanResult(scanResult);
        // The scanned value is appended as a deviceSn query parameter to the stored item's ref
        // before signing, e.g. ref plus "&deviceSn=" plus the scanned text.
        if (!TextUtils.isEmpty(homeMenuBean.getRef())) {
            WebViewFullActivity.launch(mContext, SignatureUtil.getWebUrlString(homeMenuBean.getRef() + "&deviceSn=" + scanResult));
        }
    }

    /**
     * Runs on the main thread because it reads the view hierarchy of the scroll view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenShotEvent(ScreenShotEvent screenShotEvent) {
        ScreenShotUtils.getInstance().shootScrollView(mContext, sl_home);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; it runs before super.onDestroy so no event arrives
        // during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
}
