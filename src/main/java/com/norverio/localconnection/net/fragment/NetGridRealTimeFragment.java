/*
 * Shows live run data for an inverter on a pull-to-refresh screen and starts a moving-dot
 * animation along two dashed lines. The presenter fetches the data. initView hides the generation
 * panel, shows the run panel and starts the animations. Both initView and setUserVisibleHint call
 * getRealData, and the isFirstVisible flag makes only the first call made while visible load on
 * its own. After that, each pull-to-refresh triggers a load. The presenter answers through the
 * NetGridRealTimeView callbacks, which hide the progress indicator and then either fill the PV and
 * grid text fields or show a toast.
 */
package com.norverio.localconnection.net.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.localconnection.common.presenter.view.NetGridRealTimeView;
import com.norverio.localconnection.net.presenter.NetGridRealTimePresenter;
import com.pelvenix.operation.api_json.Response.DeviceRunInfoResponse;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.DashView;

/**
 * Implements NetGridRealTimeView so that the presenter built in readData can hand results back
 * through getDeviceRunInfoSuccess and getDeviceRunInfoFaild.
 */
public class NetGridRealTimeFragment extends BaseFragment implements NetGridRealTimeView {

    /**
     * Panel that initView hides every time this screen is built, so only the run panel below stays
     * in view.
     */
    @BindView(R2.id.ll_device_generation_info)
    LinearLayout ll_device_generation_info;
    //-------------------------运行信息------------------------
    @BindView(R2.id.tv_pv1_set)
    TextView tvPv1Set;//PV1组件设置
    @BindView(R2.id.tv_pv2_set)
    TextView tvPv2Set;//PV2组件设置
    @BindView(R2.id.tv_pv1_v)
    TextView tvPv1V;//PV1电压
    @BindView(R2.id.tv_pv2_v)
    TextView tvPv2V;//PV2电压
    @BindView(R2.id.tv_pv1_a)
    TextView tvPv1A;//PV1电流
    @BindView(R2.id.tv_pv2_a)
    TextView tvPv2A;//PV2电流
    @BindView(R2.id.tv_pv3_set)
    TextView tvPv3Set;//PV3组件设置
    @BindView(R2.id.tv_pv4_set)
    TextView tvPv4Set;//PV4组件设置
    @BindView(R2.id.tv_pv3_v)
    TextView tvPv3V;//PV3电压
    @BindView(R2.id.tv_pv4_v)
    TextView tvPv4V;//PV4电压
    @BindView(R2.id.tv_pv3_a)
    TextView tvPv3A;//PV3电流
    @BindView(R2.id.tv_pv4_a)
    TextView tvPv4A;//PV4电流
    @BindView(R2.id.tv_ac1_v)
    TextView tvAc1V;//AC1电压
    @BindView(R2.id.tv_ac2_v)
    TextView tvAc2V;//AC2电压
    @BindView(R2.id.tv_ac3_v)
    TextView tvAc3V;//AC3电压
    @BindView(R2.id.tv_ac1_a)
    TextView tvAc1A;//AC1电流
    @BindView(R2.id.tv_ac2_a)
    TextView tvAc2A;//AC2电流
    @BindView(R2.id.tv_ac3_a)
    TextView tvAc3A;//AC3电流
    @BindView(R2.id.tv_ac1_hz)
    TextView tvAc1Hz;//AC1频率
    @BindView(R2.id.tv_ac2_hz)
    TextView tvAc2Hz;//AC2频率
    @BindView(R2.id.tv_ac3_hz)
    TextView tvAc3Hz;//AC3频率
    @BindView(R2.id.tv_power_today)
    TextView tvPowerToday;//今日发电量
    @BindView(R2.id.tv_power_total)
    TextView tvPowerTotal;//总发电量
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;//家庭负载
    @BindView(R2.id.tv_power_now)
    TextView tvPowerNow;//实时功率
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;//更新时间
    @BindView(R2.id.ivTo4)
    ImageView ivTo4;
    @BindView(R2.id.ivTo3)
    ImageView ivTo3;
    @BindView(R2.id.ivTo2)
    ImageView ivTo2;
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    //(1)逆变器
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.llMiddle)
    LinearLayout llMiddle;
    @BindView(R2.id.llGridRuninfo)
    LinearLayout llGridRuninfo;
    /**
     * Dot image that setDotLineRun moves along dash1; the dash view's width sets how far it
     * travels.
     */
    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.dash1)
    DashView dash1;
    @BindView(R2.id.iv3)
    ImageView iv3;//逆变器图标
    @BindView(R2.id.brv3)
    ImageView brv3;
    @BindView(R2.id.dash3)
    DashView dash3;
    //(2)电池
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.iv4)
    ImageView iv4;
    @BindView(R2.id.llStoreRuninfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.brv4)
    ImageView brv4;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.iv5)
    ImageView iv5;//电池图标
    @BindView(R2.id.brv5)
    ImageView brv5;
    @BindView(R2.id.dash5)
    DashView dash5;
    /**
     * Second moving dot, animated along dash2 by the same setAnimation path as brv.
     */
    @BindView(R2.id.brv2)
    ImageView brv2;
    @BindView(R2.id.dash2)
    DashView dash2;
    @BindView(R2.id.iv6)
    ImageView iv6;//不控电管理器图标
    @BindView(R2.id.brv6)
    ImageView brv6;
    @BindView(R2.id.dash6)
    DashView dash6;
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    //下拉刷新
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //ScrollView
    @BindView(R2.id.scrollViewRunInfo)
    ScrollView scrollViewRunInfo;
    //逆变器运行数据
    @BindView(R2.id.llDeviceInfo)
    LinearLayout llDeviceInfo;
    @BindView(R2.id.viewDeviceInfoRun)
    LinearLayout viewDeviceInfoRun;
    // 储能并网电流
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    // 储能家庭负载
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    //储能PV
    @BindView(R2.id.tv_store_pv1_set)
    TextView tvStorePv1Set;//PV1组件设置
    @BindView(R2.id.tv_store_pv2_set)
    TextView tvStorePv2Set;//PV2组件设置
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;//PV1电压
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;//PV2电压
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;//PV1电流
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;//PV2电流
    @BindView(R2.id.tv_store_pv3_set)
    TextView tvStorePv3Set;//PV3组件设置
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;//PV3电压
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;//PV3电流

    /**
     * Written by setUserVisibleHint and read by getRealData; it stays false until the first
     * visibility hint arrives, so initView alone never loads.
     */
    private boolean isVisibleToUser;//此界面是否可见
    /**
     * Defaults to false, so a visibility hint that comes before initView does not load; initView
     * sets it to true and getRealData clears it after the first automatic load.
     */
    private boolean isFirstVisible;//第一次显示
    /**
     * Created lazily on the first readData and reused for every later load and refresh.
     */
    private NetGridRealTimePresenter netGridRealTimePresenter;

    //平移动画对象
    private TranslateAnimation animation;

    /**
     * Layout inflated for this screen; the R2 ids bound to the fields above are looked up in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_r5_realtime_lib;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        ll_device_generation_info.setVisibility(View.GONE);
        // Must be set before getRealData below. If setUserVisibleHint(true) came first, this call
        // is the one that loads the data.
        isFirstVisible = true;
        viewDeviceInfoRun.setVisibility(View.VISIBLE);
        // Registers layout listeners only; the dots start moving once dash1 and dash2 have been
        // measured.
        setDotLineRun();
        getRealData();
    }

    @Override
    public void setListener() {
        // Each pull loads again, whatever the visibility flags say.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, because readData shows its own progress
            // indicator for the request.
            swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        // The superclass gets the hint after the flag is stored and the load is attempted.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loads only when both flags are true: visible and not yet loaded automatically. For example,
     * the sequence hint(true), then initView, gives one load from initView; the sequence initView,
     * then hint(true), gives one load from the hint.
     */
    private void getRealData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readData();
            }
        }
    }

    /**
     * Shows progress before the request; each result callback hides it again.
     */
    private void readData() {
        showProgress();
        if (netGridRealTimePresenter == null) {
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        // The result arrives through getDeviceRunInfoSuccess or getDeviceRunInfoFaild.
        netGridRealTimePresenter.getDeviceRunInfo();
    }


    //-----------------------------------------逆变器运行状态------------------------------------------------
    private void setDotLineRun() {
        //设置黑色动点
        setAnimation(brv, dash1, 1);//逆变器—>储能电池
        // Both this call and the one above pass i values other than 4 and 5, so both dots take the
        // rightward horizontal branch in setAnimation.
        setAnimation(brv2, dash2, 2);//逆变器—>不控电管理器
    }

    /**
     * Waits for a global layout pass before building the animation, because the dash view's width
     * and height are still zero until it has been measured. The case i == 4 moves the dot down by
     * the view height, i == 5 moves it left by width minus 4, and any other i moves it right by
     * width minus 4. Each animation lasts 3000 ms and repeats without end. The listener removes
     * itself after its first run, so each dot is started only once.
     */
    private void setAnimation(ImageView brv, DashView dash, final int i) {
        ViewTreeObserver viewTreeObserver = dash.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // 当布局的状态或者控件的可见性发生改变，回调的接口
                    @Override
                    public void onGlobalLayout() {
                        //此view的高度
                        int height = dash.getHeight();
                        // For example, a dash view 200 px wide gives a horizontal travel of 196
                        // px, so the dot moves from 0 to 196 and jumps back on each 3-second
                        // repeat.
                        int width = dash.getWidth();
                        // Each call overwrites the shared animation field. Each image keeps
                        // running the animation it was started with, so calling this twice does
                        // not stop the first dot.
                        if (i == 4) {
                            animation = new TranslateAnimation(
                                    0, 0, 0,
                                    height);
                        } else if (i == 5) {
                            //水平方向移动距离
                            animation = new TranslateAnimation(
                                    0, -width + 4.0F, 0, 0);
                        } else {
                            //水平方向移动距离
                            animation = new TranslateAnimation(
                                    0, width - 4.0F, 0,
                                    0);
                        }

                        //动画时间
                        animation.setDuration(3000);

                        //动画的重复次数
                        animation.setRepeatCount(Animation.INFINITE);

                        //设置动画
                        brv.startAnimation(animation);

                        //当布局完成后，移除Listener
                        dash.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(
                                        this);
                    }
                });
    }

    /**
     * Left empty because readData has already shown progress before the presenter call.
     */
    @Override
    public void getDeviceRunInfoStart() {
    }

    /**
     * Progress is hidden before the fields are filled, so a null result or a formatting error
     * still clears the indicator.
     */
    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        hideProgress();
        initData(deviceRunInfo);
    }

    /**
     * Shows the presenter's message when there is one; a null or empty message falls back to the
     * generic local_data_error string.
     */
    @Override
    public void getDeviceRunInfoFaild(String msg) {
        hideProgress();
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Copies the run data into the PV, grid and update-time fields. A null result returns without
     * changing anything. All steps run inside one try block, so an exception part way through
     * leaves the earlier fields updated and the later ones with their old text.
     */
    @SuppressLint("SetTextI18n")
    private void initData(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        if (deviceRunInfo == null) return;
        try {
            // Each PV setting field joins its four string readings with dashes, in order 1 to 4.
            // Each reading first goes through CommonUtils.getFormatValue, giving a value such as
            // "a-b-c-d".
            tvPv1Set.setText(String.format("%s-%s-%s-%s",
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV1StrCurr4())));
            tvPv2Set.setText(String.format("%s-%s-%s-%s",
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV2StrCurr4())));
            tvPv3Set.setText(String.format("%s-%s-%s-%s",
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV3StrCurr4())));
            tvPv4Set.setText(String.format("%s-%s-%s-%s",
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr1()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr2()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr3()),
                    CommonUtils.getFormatValue(deviceRunInfo.getpV4StrCurr4())));
            //PV
            tvPv1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Volt(), "V"));
            // Each value is passed to CommonUtils.getFormatValue together with the unit suffix
            // used for that row: "V" for voltage, "A" for current and "Hz" for frequency.
            tvPv2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Volt(), "V"));
            tvPv3V.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Volt(), "V"));
            //电流
            tvPv1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV1Curr(), "A"));
            tvPv2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV2Curr(), "A"));
            tvPv3A.setText(CommonUtils.getFormatValue(deviceRunInfo.getpV3Curr(), "A"));
            // 电网电压
            tvAc1V.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridVolt(), "V"));
            // The r, s and t grid readings fill AC1, AC2 and AC3 in that order, for voltage,
            // current and frequency alike.
            tvAc2V.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridVolt(), "V"));
            tvAc3V.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridVolt(), "V"));
            // 电网电流
            tvAc1A.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridCurr(), "A"));
            tvAc2A.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridCurr(), "A"));
            tvAc3A.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridCurr(), "A"));
            //电网频率
            tvAc1Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getrGridFreq(), "Hz"));
            tvAc2Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.getsGridFreq(), "Hz"));
            tvAc3Hz.setText(CommonUtils.getFormatValue(deviceRunInfo.gettGridFreq(), "Hz"));
            // 更新时间
            tvUpdateTime.setText(String.format("%s%s",getString(R.string.local_remote_control_update_time),deviceRunInfo.getUpdateDateStr()));
        } catch (Exception e) {
            // Any exception from a getter or from formatting is printed and ignored, with no toast
            // shown.
            e.printStackTrace();
        }
    }

}
