/*
 * Reads live values from a Bluetooth-connected device over BLE and shows them: PV and AC voltage,
 * current and frequency, energy totals and per-string currents. It also runs looping dot
 * animations along dashed lines. A read writes a fixed request frame through BleManager. The reply
 * comes back on the main thread as a NotifyDataEvent through EventBus, and nowMode marks whether a
 * real-time read is still waiting, so only that reply is parsed. The parsed reply is stored in the
 * bean held by BleDataManager and then copied into the views. The first read happens once the
 * fragment is both set up and visible. Later reads come from pull-to-refresh or from a 5-second
 * polling task started by autoData and stopped by stopData.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleR5RealTimeFragment extends BaseFragment {

    @BindView(R2.id.sw_refresh_all)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.tv_pv1_set)
    TextView tvPv1Set;
    @BindView(R2.id.tv_pv2_set)
    TextView tvPv2Set;
    @BindView(R2.id.tv_pv3_set)
    TextView tvPv3Set;
    @BindView(R2.id.tv_pv4_set)
    TextView tvPv4Set;
    @BindView(R2.id.ll_devicerun_info)
    LinearLayout viewDeviceInfoRun;

    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;

    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;

    @BindView(R2.id.tv_pv1_v)
    TextView tvPv1V;
    @BindView(R2.id.tv_pv2_v)
    TextView tvPv2V;
    @BindView(R2.id.tv_pv3_v)
    TextView tvPv3V;
    @BindView(R2.id.tv_pv1_a)
    TextView tvPv1A;
    @BindView(R2.id.tv_pv2_a)
    TextView tvPv2A;
    @BindView(R2.id.tv_pv3_a)
    TextView tvPv3A;
    @BindView(R2.id.tv_ac1_v)
    TextView tvAc1V;
    @BindView(R2.id.tv_ac2_v)
    TextView tvAc2V;
    @BindView(R2.id.tv_ac3_v)
    TextView tvAc3V;
    @BindView(R2.id.tv_ac1_a)
    TextView tvAc1A;
    @BindView(R2.id.tv_ac2_a)
    TextView tvAc2A;
    @BindView(R2.id.tv_ac3_a)
    TextView tvAc3A;
    @BindView(R2.id.tv_ac1_hz)
    TextView tvAc1Hz;
    @BindView(R2.id.tv_ac2_hz)
    TextView tvAc2Hz;
    @BindView(R2.id.tv_ac3_hz)
    TextView tvAc3Hz;

    @BindView(R2.id.tv_power_today)
    TextView tvPowerToday;
    @BindView(R2.id.tv_power_now)
    TextView tvPowerNow;
    @BindView(R2.id.tv_power_total)
    TextView tvPowerTotal;

    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;


    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.brv2)
    ImageView brv2;

    @BindView(R2.id.scroll_view_run_info)
    ScrollView scrollViewRunInfo;

    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;

    @BindView(R2.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;

    @BindView(R2.id.dash1)
    DashView dash1;

    @BindView(R2.id.dash2)
    DashView dash2;

    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;

    @BindView(R2.id.iv_1)
    ImageView iv1;

    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;

    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.ll_store_ac_info_2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.iv_to_2)
    ImageView ivTo2;
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv1_set)
    TextView tvStorePv1Set;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv2_set)
    TextView tvStorePv2Set;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv3_set)
    TextView tvStorePv3Set;
    @BindView(R2.id.tv_store_ac_1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac_1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac_1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac_1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac_2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac_2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac_2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac_2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac_3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac_3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac_3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.tv_store_ac_3_w)
    TextView tvStoreAc3W;
    @BindView(R2.id.tv_store_battery_V)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.ll_store_ac_info_3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.iv_to_3)
    ImageView ivTo3;
    @BindView(R2.id.ll_store_load_info_3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.ll_store_load_info_2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.iv_to_4)
    ImageView ivTo4;
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_out)
    TextView tvOut;

    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_a1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_a2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_a3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.iv_4)
    ImageView iv4;
    @BindView(R2.id.iv_5)
    ImageView iv5;
    @BindView(R2.id.iv_6)
    ImageView iv6;
    @BindView(R2.id.brv3)
    ImageView brv3;
    @BindView(R2.id.brv4)
    ImageView brv4;
    @BindView(R2.id.brv5)
    ImageView brv5;
    @BindView(R2.id.brv6)
    ImageView brv6;
    @BindView(R2.id.dash3)
    DashView dash3;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.dash5)
    DashView dash5;
    @BindView(R2.id.dash6)
    DashView dash6;

    /**
     * Last value passed to setUserVisibleHint; getRealData reads it to decide whether the first
     * read may start.
     */
    private boolean isVisibleToUser;
    /**
     * Set to true in initView and cleared by the first read, so the automatic read on becoming
     * visible happens only once per view setup.
     */
    private boolean isFirstVisible;
    /**
     * Holds 2 while a real-time read waits for its reply and 0 otherwise; notifyDataEvent parses
     * data only when the value is 2.
     */
    private int nowMode;
    /**
     * A Handler built with no Looper argument posts to the Looper of the thread that constructs
     * the fragment, so the polling task runs on that thread.
     */
    private Handler timeHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_r5_realtime_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The flag is set before getRealData is called. If setUserVisibleHint(true) came before
        // the views existed, it was skipped because the flag was still false, and the read starts
        // here instead.
        isFirstVisible = true;
        viewDeviceInfoRun.setVisibility(View.VISIBLE);
        setDotLineRun();
        getRealData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once; the progress indicator shown by
                // readDeviceData takes its place until a reply, a timeout or an error arrives.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field must be stored before getRealData, because that method reads it. getRealData
        // runs on every hint change, but the isFirstVisible gate lets only the first visible call
        // start a read.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        // Both flags must hold. For example, if the hint is true but initView has not run yet,
        // isFirstVisible is still false and nothing is sent; initView later sets it and makes the
        // read.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    private void readDeviceData() {
        // The indicator is hidden again when the reply is handled, on a device error code, on a
        // timeout, or when the write throws.
        showProgress();
        readData();
    }

    private void readData() {
        try {
            // Set before the write so that a reply arriving straight after it is not dropped. If
            // the write throws, the mode is reset, the progress indicator cleared and an error shown.
            nowMode = 2;
            // The same fixed request frame is sent for every first read, refresh and poll.
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030100004B0401"));
        }catch (Exception e){
            e.printStackTrace();
            nowMode = 0;
            hideProgress();
            ToastUtils.showShort(R.string.data_error);
        }
    }


    /**
     * Shared by every setAnimation listener and overwritten by each one; every image keeps its own
     * started animation, so this field holds only the most recent one.
     */
    private TranslateAnimation animation;
    private void setDotLineRun(){
        // Both lines use index 1 or 2, so both take the default branch below and move the dot to
        // the right.
        setAnimation(brv,dash1,1);

        setAnimation(brv2,dash2,2);
    }
    private void setAnimation(ImageView brv,DashView dash,int index){
        // The dashed line's size is only known after layout, so building the animation waits for
        // the first global layout pass.
        ViewTreeObserver vto = dash.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                    int h = dash.getHeight();
                    int w = dash.getWidth();
                    // Index 4 moves the dot down by the full height, index 5 moves it left by
                    // width minus 4, and any other index moves it right by width minus 4. For
                    // example, a width of 200 gives a slide from 0 to 196 px over 3 s; a repeat
                    // count of -1 makes it loop forever.
                    if (index == 4) {
                        animation = new TranslateAnimation(0, 0, 0, h);
                    }else if (index == 5) {
                        animation = new TranslateAnimation(0, -w+4, 0, 0);
                    } else {
                        animation = new TranslateAnimation(0, w - 4, 0, 0);
                    }
                    animation.setDuration(3000);
                    animation.setRepeatCount(-1);
                    brv.startAnimation(animation);
                    // The listener is removed after the first pass so later layouts do not restart
                    // the animation.
                    dash.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event != null && event.getData()!= null && !event.isException()) {
            // A device error code only clears the progress indicator; nothing is parsed and
            // nowMode keeps its value.
            if (BleUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }
            try {
                // Notifications that arrive when no real-time read is waiting are ignored, even
                // when they carry data.
                if (nowMode == 2){
                    setSuccessData(event.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != null && event.isTimeout()) {
            ToastUtils.showShort(R.string.data_error);
            hideProgress();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setSuccessData(String data){
        // The bean parses the hex reply and keeps the values; the same bean instance is then read
        // back from BleDataManager to fill the views.
        BleDataManager.getInstance().getR5DeviceBean().setRealtimeData(data);
        // Cleared before the views are filled, so later notifications are not parsed until another
        // read sets the mode back to 2.
        nowMode = 0;
        hideProgress();
        initData(BleDataManager.getInstance().getR5DeviceBean());
    }

    private void initData(BleR5DeviceInfoBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        try {
            tvPv1V.setText(CommonUtils.checkEmpty(deviceBean.getPV1_V()));
            tvPv2V.setText(CommonUtils.checkEmpty(deviceBean.getPV2_V()));
            tvPv3V.setText(CommonUtils.checkEmpty(deviceBean.getPV3_V()));

            tvPv1A.setText(CommonUtils.checkEmpty(deviceBean.getPV1_A()));
            tvPv2A.setText(CommonUtils.checkEmpty(deviceBean.getPV2_A()));
            tvPv3A.setText(CommonUtils.checkEmpty(deviceBean.getPV3_A()));

            tvAc1V.setText(CommonUtils.checkEmpty(deviceBean.getAC1_V()));
            tvAc2V.setText(CommonUtils.checkEmpty(deviceBean.getAC2_V()));
            tvAc3V.setText(CommonUtils.checkEmpty(deviceBean.getAC3_V()));

            tvAc1A.setText(CommonUtils.checkEmpty(deviceBean.getAC1_A()));
            tvAc2A.setText(CommonUtils.checkEmpty(deviceBean.getAC2_A()));
            tvAc3A.setText(CommonUtils.checkEmpty(deviceBean.getAC3_A()));

            tvAc1Hz.setText(CommonUtils.checkEmpty(deviceBean.getAC1_Hz()));
            tvAc2Hz.setText(CommonUtils.checkEmpty(deviceBean.getAC2_Hz()));
            tvAc3Hz.setText(CommonUtils.checkEmpty(deviceBean.getAC3_Hz()));

            tvPowerToday.setText(CommonUtils.checkEmpty(deviceBean.getTodayEnergy()));
            tvPowerNow.setText(CommonUtils.checkEmpty(deviceBean.getCurrentPower()));
            tvPowerTotal.setText(CommonUtils.checkEmpty(deviceBean.getTotalEnergy()));

            // The label shows the localized update-time prefix followed by the phone's current
            // time, not a time reported by the device.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));

            // String currents are shown only when the device type maps to 2 or the subtype is one
            // BleUtils reports as having them; otherwise the four labels keep whatever text they
            // had. Each label joins four values with hyphens, for example "1.2-0.0-3.4-0.5".
            int deviceType = BleUtils.judgeDecieType(deviceBean.getDeviceType());
            if (deviceType == 2 || BleUtils.hasPvStrCurr(deviceBean.getSubType())) {
                //PV String电流
                tvPv1Set.setText(String.format("%s-%s-%s-%s", deviceBean.getPv1StrCurr1(),deviceBean.getPv1StrCurr2(),deviceBean.getPv1StrCurr3(),deviceBean.getPv1StrCurr4()));
                tvPv2Set.setText(String.format("%s-%s-%s-%s", deviceBean.getPv2StrCurr1(),deviceBean.getPv2StrCurr2(),deviceBean.getPv2StrCurr3(),deviceBean.getPv2StrCurr4()));
                tvPv3Set.setText(String.format("%s-%s-%s-%s", deviceBean.getPv3StrCurr1(),deviceBean.getPv3StrCurr2(),deviceBean.getPv3StrCurr3(),deviceBean.getPv3StrCurr4()));
                tvPv4Set.setText(String.format("%s-%s-%s-%s", deviceBean.getPv4StrCurr1(),deviceBean.getPv4StrCurr2(),deviceBean.getPv4StrCurr3(),deviceBean.getPv4StrCurr4()));
            }

        } catch (Exception e) {
            // If one setter throws, the exception is printed and the labels after it keep their
            // previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void autoData(){
        AppLog.d("autoData");
        // The first poll comes 5 s after this call. Calling it twice starts two chains, and both
        // keep rescheduling themselves.
        timeHandler.postDelayed(task,5000);
    }

    public void stopData(){
        AppLog.d("stopData");
        // removeCallbacks drops every pending post of task, so one call stops all running chains.
        timeHandler.removeCallbacks(task);
    }

    /**
     * Each run writes a request and then posts itself again 5 s later, so polling continues until
     * stopData is called.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // readData is called directly, without showProgress, so polls do not show the
            // indicator; it still sets nowMode, so each reply updates the views.
            readData();
            AppLog.d("run");
            timeHandler.postDelayed(task,5000);
        }
    };
}
