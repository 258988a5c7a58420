/*
 * Shows live readings from a device over Wi-Fi: PV, AC and string-current values, CT meter values
 * and an update time, with two dots animated along dashed lines. Data is requested through the
 * WifiDataController singleton, and replies come back as WifiNotifyDataEvent on the main thread.
 * They arrive as a chain: the first block, an optional second block, then optional meter data. The
 * first time the page becomes visible it sends one read with a progress indicator. Later
 * visibility starts a 5-second polling runnable, and losing visibility or destruction stops it.
 * The device snapshot, the phase code and the meter bean are fields shared by the handlers.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.DashView;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.localconnection.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.wifi.bean.WIFiMeterDataBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridRealTimeFragment extends BaseFragment {

    @BindView(R.id.iv_1)
    ImageView iv1;

    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;

    @BindView(R.id.ll_meter)
    LinearLayout llMeter;
    @BindView(R.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;

    @BindView(R.id.v_out)
    TextView tvOut;
    @BindView(R.id.v_in)
    TextView tvIn;

    @BindView(R.id.dash1)
    DashView dash1;
    @BindView(R.id.dash2)
    DashView dash2;
    @BindView(R.id.dash3)
    DashView dash3;
    @BindView(R.id.dash4)
    DashView dash4;
    @BindView(R.id.dash5)
    DashView dash5;
    @BindView(R.id.dash6)
    DashView dash6;
    @BindView(R.id.brv)
    ImageView brv;
    @BindView(R.id.brv2)
    ImageView brv2;
    @BindView(R.id.brv3)
    ImageView brv3;
    @BindView(R.id.brv4)
    ImageView brv4;
    @BindView(R.id.brv5)
    ImageView brv5;
    @BindView(R.id.brv6)
    ImageView brv6;
    @BindView(R.id.scroll_view_run_info)
    ScrollView scrollViewRunInfo;
    @BindView(R.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    @BindView(R.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    @BindView(R.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R.id.tv_store_pv1_set)
    TextView tvStorePv1Set;
    @BindView(R.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R.id.tv_store_pv2_set)
    TextView tvStorePv2Set;
    @BindView(R.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R.id.tv_store_pv3_set)
    TextView tvStorePv3Set;
    @BindView(R.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R.id.tv_ac1_v)
    TextView tvAc1V;
    @BindView(R.id.tv_ac2_v)
    TextView tvAc2V;
    @BindView(R.id.tv_ac3_v)
    TextView tvAc3V;
    @BindView(R.id.tv_ac1_a)
    TextView tvAc1A;
    @BindView(R.id.tv_ac2_a)
    TextView tvAc2A;
    @BindView(R.id.tv_ac3_a)
    TextView tvAc3A;
    @BindView(R.id.tv_ac1_hz)
    TextView tvAc1Hz;
    @BindView(R.id.tv_ac2_hz)
    TextView tvAc2Hz;
    @BindView(R.id.tv_ac3_hz)
    TextView tvAc3Hz;
    @BindView(R.id.tv_pv1_v)
    TextView tvPv1V;
    @BindView(R.id.tv_pv1_a)
    TextView tvPv1A;
    @BindView(R.id.tv_pv2_v)
    TextView tvPv2V;
    @BindView(R.id.tv_pv2_a)
    TextView tvPv2A;
    @BindView(R.id.tv_pv3_v)
    TextView tvPv3V;
    @BindView(R.id.tv_pv3_a)
    TextView tvPv3A;
    @BindView(R.id.tv_pv4_v)
    TextView tvPv4V;
    @BindView(R.id.tv_pv4_a)
    TextView tvPv4A;
    @BindView(R.id.iv_to2)
    ImageView ivTo2;
    @BindView(R.id.iv_to3)
    ImageView ivTo3;
    @BindView(R.id.iv_to4)
    ImageView ivTo4;


    @BindView(R.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.tv_load_num_1)
    TextView tvLoadNum1;
    @BindView(R.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R.id.view_device_info_run)
    LinearLayout viewDeviceInfoRun;
    @BindView(R.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R.id.tv_pv1_set)
    TextView tvPv1Set;
    @BindView(R.id.tv_pv2_set)
    TextView tvPv2Set;
    @BindView(R.id.tv_pv3_set)
    TextView tvPv3Set;
    @BindView(R.id.tv_pv4_set)
    TextView tvPv4Set;
    @BindView(R.id.tv_ct_l1_a)
    TextView tvCt1A;
    @BindView(R.id.tv_ct_l1_v)
    TextView tvCt1V;
    @BindView(R.id.tv_ct_l1_w)
    TextView tvCt1W;
    @BindView(R.id.tv_ct_l2_a)
    TextView tvCt2A;
    @BindView(R.id.tv_ct_l2_v)
    TextView tvCt2V;
    @BindView(R.id.tv_ct_l2_w)
    TextView tvCt2W;
    @BindView(R.id.tv_ct_l3_a)
    TextView tvCt3A;
    @BindView(R.id.tv_ct_l3_v)
    TextView tvCt3V;
    @BindView(R.id.tv_ct_l3_w)
    TextView tvCt3W;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts true in initView. The first visible call to getRealData clears it and does a one-off
     * read with progress, and every later visible call starts polling instead.
     */
    private boolean isFirstVisible;//是否是第一次显示
    /**
     * Snapshot taken from the controller in initView. The mode checks and the phase and subtype
     * lookups read this field.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Created on the first meter reply, then refilled in place by later replies.
     */
    private WIFiMeterDataBean wiFiMeterDataBean;

    /**
     * A no-argument Handler is bound to the Looper of the thread that creates the fragment, so the
     * task's requests are sent from that thread.
     */
    private Handler timeHandler = new Handler();
    /**
     * Each run sends one request and reposts itself 5000 ms later, so polling continues until
     * stopData removes the pending post.
     */
    private final Runnable task = new Runnable() {
        public void run() {
            readData();
            AppLog.d("run");
            timeHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Overwritten by each layout listener. Each ImageView keeps the animation it was started with,
     * so reassigning this field does not stop an earlier one.
     */
    private TranslateAnimation animation;
    /**
     * False until setUserVisibleHint is called. If no hint has arrived yet, the getRealData call
     * in initView does nothing.
     */
    private boolean isVisibleToUser;
    /**
     * Phase code from BleUtils.checkDevicePhase, set on each first-block reply. The value 2
     * triggers the second-block request and the string-current display in initData.
     */
    private int decieType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_real_time_lib;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Replies are only delivered between these two
        // calls.
        EventBus.getDefault().register(this); //注册广播
        isFirstVisible = true;
        setDotLineRun();
        deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
        // The meter row is shown only for Lora, 324 or 324-hex modes. These are the same three
        // checks getMoudleTypeData uses, so the CT fields are visible only when CT data will be
        // requested.
        if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
            llMeter.setVisibility(View.VISIBLE);
        } else if (WifiUtils.is324Mode(deviceInfoBean.getSN_MOD())) {
            llMeter.setVisibility(View.VISIBLE);
        } else if (WifiUtils.is324ModeHex(deviceInfoBean.getSn_mod_hex())) {
            llMeter.setVisibility(View.VISIBLE);
        } else {
            llMeter.setVisibility(View.GONE);
        }
        // Runs last so the views and deviceInfoBean are ready before a read can start.
        getRealData();
    }



    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and the fragment's own progress from
                // readDeviceData covers the wait. Polling is left running, so a manual refresh
                // adds one extra request.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData because getRealData branches on this field.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Example: first visible call, then hidden, then visible again. The first call does one read
     * with progress. The hidden call removes any pending task. The third call restarts polling,
     * with its first read 5 s later.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        } else if (isVisibleToUser && !isFirstVisible) {
            // Removing the pending task before posting again keeps only one copy queued. Two
            // copies would each repost themselves and double the request rate.
            stopData();
            autoData();
        }
        if (!isVisibleToUser) {
            stopData();
        }
    }

    private void readDeviceData() {
        showProgress();
        readData();
    }

    private void readData() {
        // The tag passed here is the same string onWifiNotifyDataEvent compares against to
        // recognise the reply.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME1","01030100003B");
    }

    private void setDotLineRun() {
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);
    }

    private void setAnimation(ImageView brv, DashView dash, int lineIndex) {
        // Width and height are 0 before layout, so the translation distance is computed in the
        // first layout callback.
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = dash.getHeight();
                int measuredWidth = dash.getWidth();
                // Index 4 moves down by the line's height, and index 5 moves left by width minus
                // 4. Any other index moves right by width minus 4. For example, a width of 200
                // gives a slide from 0 to 196 px over 3 s, repeating without end.
                if (lineIndex == 4) {
                    animation = new TranslateAnimation(0f, 0f, 0f, measuredHeight);
                } else if (lineIndex == 5) {
                    animation = new TranslateAnimation(0f, -(float) measuredWidth + 4, 0f, 0f);
                } else {
                    animation = new TranslateAnimation(0f, measuredWidth - 4, 0f, 0f);
                }
                animation.setDuration(3000);
                animation.setRepeatCount(Animation.INFINITE);
                brv.startAnimation(animation);
                // The listener removes itself after the first pass, so the animation is not
                // recreated and restarted on every later layout.
                dash.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Responses arrive as a chain on the main thread. UDP_GRID_REALTIME1 may be followed by
     * UDP_GRID_REALTIME_THREE, then optionally UDP_GET_CT_L2. Progress is hidden at the last
     * step of the chain or on TIME_OUT. Any exception is logged, ends the chain and hides progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_REALTIME1")) {
                WifiDataController.getInstance().getDeviceInfoBean().setRealtimeData(event.getData());
                initData(WifiDataController.getInstance().getDeviceInfoBean());
                decieType = BleUtils.checkDevicePhase(deviceInfoBean.getDeviceType());
                // Three-phase devices, or subtypes with string currents, need the second block
                // before the meter step. Otherwise the chain goes straight to the meter step.
                if (decieType == 2 || BleUtils.hasPvStrCurr(deviceInfoBean.getSubType())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME_THREE", "0103013B0010");
                } else {
                    getMoudleTypeData();
                }
            } else if (event.getDataType().equals("UDP_GRID_REALTIME_THREE")) {
                // The second block is merged into the controller's bean, and the views are redrawn
                // with the combined data.
                WifiDataController.getInstance().getDeviceInfoBean().setThreeRealtimeDataByWifi(event.getData());
                initData(WifiDataController.getInstance().getDeviceInfoBean());
                getMoudleTypeData();
            } else if (event.getDataType().equals("UDP_GET_CT_L2")) {
                // The meter reply is the last link of the chain, so progress ends here before the
                // CT values are written.
                hideProgress();
                setMeterData(event.getData());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Meter data is requested only in Lora, 324 or 324-hex mode. Otherwise there is no further reply to
     * wait for, so progress is hidden here.
     */
    private void getMoudleTypeData() {
        if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD()) || WifiUtils.is324Mode(deviceInfoBean.getSN_MOD())
                || WifiUtils.is324ModeHex(deviceInfoBean.getSn_mod_hex())) {
            // The reply carries this tag and is handled by the UDP_GET_CT_L2 branch of
            // onWifiNotifyDataEvent.
            WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_L2","010380E00018");
        } else {
            hideProgress();
        }
    }

    private void setMeterData(String meterData) {
        // The bean's constructor and setWIFiMeterDataBean both take the raw reply string. Reusing
        // the bean avoids a new object on every poll.
        if (wiFiMeterDataBean == null) {
            wiFiMeterDataBean = new WIFiMeterDataBean(meterData);
        } else {
            wiFiMeterDataBean.setWIFiMeterDataBean(meterData);
        }
        tvCt1A.setText(wiFiMeterDataBean.getCt_l1_curr());
        tvCt1V.setText(wiFiMeterDataBean.getcT_l1_volt());
        tvCt1W.setText(wiFiMeterDataBean.getCt_l1_power());
        tvCt2A.setText(wiFiMeterDataBean.getCt_l2_curr());
        tvCt2V.setText(wiFiMeterDataBean.getCt_l2_volt());
        tvCt2W.setText(wiFiMeterDataBean.getCt_l2_power());
        tvCt3A.setText(wiFiMeterDataBean.getCt_l3_curr());
        tvCt3V.setText(wiFiMeterDataBean.getCt_l3_volt());
        tvCt3W.setText(wiFiMeterDataBean.getCt_l3_power());
    }

    private void initData(DeviceInfoBean deviceInfoBean) {
        // A null bean skips the whole redraw and leaves earlier values on screen.
        if (deviceInfoBean == null) return;
        // Any exception stops the remaining updates in this block and is only printed. For
        // example, a null or differently typed activity fails at the cast, after the update time
        // has already been set.
        try {
            tvPv1V.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV1_V()));
            tvPv2V.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV2_V()));
            tvPv3V.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV3_V()));
            tvPv1A.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV1_A()));
            tvPv2A.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV2_A()));
            tvPv3A.setText(CommonUtils.checkEmpty(deviceInfoBean.getPV3_A()));
            tvAc1V.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC1_V()));
            tvAc2V.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC2_V()));
            tvAc3V.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC3_V()));
            tvAc1A.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC1_A()));
            tvAc2A.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC2_A()));
            tvAc3A.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC3_A()));
            tvAc1Hz.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC1_Hz()));
            tvAc2Hz.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC2_Hz()));
            tvAc3Hz.setText(CommonUtils.checkEmpty(deviceInfoBean.getAC3_Hz()));
            // Each PV line shows its four string currents joined by dashes, such as
            // "1.2-0.0-3.4-0.5". Other devices keep whatever these fields already show.
            if (decieType == 2 || BleUtils.hasPvStrCurr(deviceInfoBean.getSubType())) {
                tvPv1Set.setText(String.format("%s-%s-%s-%s", deviceInfoBean.getPv1StrCurr1(), deviceInfoBean.getPv1StrCurr2(), deviceInfoBean.getPv1StrCurr3(), deviceInfoBean.getPv1StrCurr4()));
                tvPv2Set.setText(String.format("%s-%s-%s-%s", deviceInfoBean.getPv2StrCurr1(), deviceInfoBean.getPv2StrCurr2(), deviceInfoBean.getPv2StrCurr3(), deviceInfoBean.getPv2StrCurr4()));
                tvPv3Set.setText(String.format("%s-%s-%s-%s", deviceInfoBean.getPv3StrCurr1(), deviceInfoBean.getPv3StrCurr2(), deviceInfoBean.getPv3StrCurr3(), deviceInfoBean.getPv3StrCurr4()));
                tvPv4Set.setText(String.format("%s-%s-%s-%s", deviceInfoBean.getPv4StrCurr1(), deviceInfoBean.getPv4StrCurr2(), deviceInfoBean.getPv4StrCurr3(), deviceInfoBean.getPv4StrCurr4()));
            }
            // The time of this redraw is appended to the label, so it shows when the last reply
            // was drawn.
            tvUpdateTime.setText(getString(R.string.local_remote_control_update_time) + CommonUtils.getCurrentTime());
            ((WifiBasicInfoActivity) getActivity()).refreshPowerStatus(deviceInfoBean.getRunStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending task so polling does not keep sending requests after the view is
        // gone.
        stopData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first polled read happens 5 s after this call, not immediately. Callers that need data
     * at once use readDeviceData.
     */
    public void autoData() {
        AppLog.d("autoData");
        // The guard returns early, and no task is posted, when timeHandler is null.
        if (timeHandler == null) return;
        timeHandler.postDelayed(task, 5000);
    }

    public void stopData() {
        AppLog.d("stopData");
        if (timeHandler == null) return;
        // Removes only posts that are still waiting. Once removed, the task cannot repost itself,
        // so polling ends.
        timeHandler.removeCallbacks(task);
    }
}
