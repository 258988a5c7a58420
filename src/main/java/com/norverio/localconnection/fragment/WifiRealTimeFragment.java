/*
 * Shows live readings from an inverter reached over Wi-Fi and keeps them current while the page is
 * visible. Each request goes out through WifiDataController, and each reply comes back as a
 * WifiNotifyDataEvent on the main thread, where it is parsed into the shared DeviceInfoBean and
 * drawn. One refresh is a chain of requests: the first realtime block, then an extra block for
 * some device types, then meter readings on Lora or 324 units. Visibility changes start and stop a
 * Handler loop that repeats the first request every five seconds. The EventBus registration made
 * in initView is released in onDestroy.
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
import com.norverio.localconnection.activity.WifiBasicInfoActivity;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.utils.wifi.bean.DeviceInfoBean;
import com.norverio.localconnection.utils.wifi.bean.WIFiMeterDataBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiRealTimeFragment extends BaseFragment {

    /**
     * Each brv image slides along the dash line next to it as a flow marker; setDotLineRun only
     * animates brv with dash1 and brv2 with dash2.
     */
    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.dash1)
    DashView dash1;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.dash2)
    DashView dash2;
    @BindView(R2.id.dash3)
    DashView dash3;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.dash5)
    DashView dash5;
    @BindView(R2.id.dash6)
    DashView dash6;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;

    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;

    //总信息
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
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.tv_ac1_hz)
    TextView tvAc1Hz;
    @BindView(R2.id.tv_ac2_hz)
    TextView tvAc2Hz;
    @BindView(R2.id.tv_ac3_hz)
    TextView tvAc3Hz;
    @BindView(R2.id.tv_pv4_v)
    TextView tvPv4V;
    @BindView(R2.id.tv_pv4_a)
    TextView tvPv4A;
    @BindView(R2.id.tv_pv1_set)
    TextView tvPv1Set;
    @BindView(R2.id.tv_pv2_set)
    TextView tvPv2Set;
    @BindView(R2.id.tv_pv3_set)
    TextView tvPv3Set;
    @BindView(R2.id.tv_pv4_set)
    TextView tvPv4Set;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;
    @BindView(R2.id.scroll_view_runInfo)
    ScrollView scrollViewRunInfo;
    /**
     * Shown only when the device's SN_MOD reports Lora or 324 mode, which are the same modes that
     * trigger the meter request in getMoudleTypeData.
     */
    @BindView(R2.id.ll_meter)
    LinearLayout llMeter;
    @BindView(R2.id.tv_ct_l1_a)
    TextView tvCt1A;
    @BindView(R2.id.tv_ct_l1_v)
    TextView tvCt1V;
    @BindView(R2.id.tv_ct_l1_w)
    TextView tvCt1W;
    @BindView(R2.id.tv_ct_l2_a)
    TextView tvCt2A;
    @BindView(R2.id.tv_ct_l2_v)
    TextView tvCt2V;
    @BindView(R2.id.tv_ct_l2_w)
    TextView tvCt2W;
    @BindView(R2.id.tv_ct_l3_a)
    TextView tvCt3A;
    @BindView(R2.id.tv_ct_l3_v)
    TextView tvCt3V;
    @BindView(R2.id.tv_ct_l3_w)
    TextView tvCt3W;

    //负载
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_a1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_a2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_a3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;

    //输出
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;

    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv1_set)
    TextView tvStorePv1Set;
    @BindView(R2.id.tv_store_pv2_set)
    TextView tvStorePv2Set;
    @BindView(R2.id.tv_store_pv3_set)
    TextView tvStorePv3Set;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;

    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_power)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.iv_4)
    ImageView iv4;
    @BindView(R2.id.iv_5)
    ImageView iv5;
    @BindView(R2.id.iv_6)
    ImageView iv6;
    @BindView(R2.id.brv2)
    ImageView brv2;
    @BindView(R2.id.brv3)
    ImageView brv3;
    @BindView(R2.id.brv4)
    ImageView brv4;
    @BindView(R2.id.brv5)
    ImageView brv5;
    @BindView(R2.id.brv6)
    ImageView brv6;
    @BindView(R2.id.iv_ins_to4)
    ImageView ivTo4;
    @BindView(R2.id.iv_ins_to3)
    ImageView ivTo3;
    @BindView(R2.id.iv_ins_to2)
    ImageView ivTo2;
    /**
     * Shared by every setAnimation call, so it holds whichever animation was built last.
     */
    private TranslateAnimation animation;
    /**
     * Last value passed to setUserVisibleHint; getRealData reads it to choose between the first
     * read, restarting the poll loop, or stopping it.
     */
    private boolean isVisibleToUser;
    /**
     * Set to true in initView and cleared by the first visible getRealData, so only that call
     * shows progress and sends a one-off read instead of restarting the poll loop.
     */
    private boolean isFirstVisible;
    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R2.id.view_device_info_run)
    LinearLayout viewDeviceInfoRun;
    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;

    private DeviceInfoBean deviceInfoBean;
    /**
     * Result of BleUtils.judgeDecieType for the latest realtime reply; value 2 means the extra
     * realtime block is requested and the PV string-current rows are filled.
     */
    private int decieType;
    /**
     * Created from the first meter reply and updated in place by later ones.
     */
    private WIFiMeterDataBean wiFiMeterDataBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must happen before any request is sent, or the reply events would have no
        // subscriber.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        setDotLineRun();

        // The controller holds the bean, and the event handler also writes into it, so this field
        // and the controller refer to one shared object.
        deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
        if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD()) || WifiUtils.is324Mode(deviceInfoBean.getSN_MOD())) {
            llMeter.setVisibility(View.VISIBLE);
        } else {
            llMeter.setVisibility(View.GONE);
        }
        // Runs the visibility logic once the views exist, because setUserVisibleHint may arrive
        // earlier and cannot start the first read then.
        getRealData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner stops at once; readDeviceData shows its own progress indicator,
                // which the event chain hides.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData runs, because getRealData branches on this flag.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * First visible call: one immediate read with progress. Later visible calls: stop, then
     * restart the 5 s loop, so only one chain of the task is queued. Hidden: stop the loop.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        } else if (isVisibleToUser && !isFirstVisible) {
            // Removing pending callbacks first keeps repeated visible hints from stacking extra
            // self-reposting tasks on the handler.
            stopData();
            autoData();
        }
        if (!isVisibleToUser) {
            stopData();
        }
    }

    /**
     * Progress stays up until a reply, a timeout or an exception in onWifiNotifyDataEvent calls
     * hideProgress.
     */
    private void readDeviceData() {
        showProgress();
        readData();
    }

    private void readData() {
        // Starts the request chain; the first argument is the tag that comes back as the event's
        // data type and selects the branch in onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME1", "01030100003B");
    }

    private void setDotLineRun() {
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);
    }

    /**
     * Waits for the first layout pass so the dash view has a real size, then moves the marker
     * across it. Position 4 moves down by the full height, position 5 moves left, and any other
     * position moves right. For example, with a width of 200 the marker travels 196 px over 3 s
     * and repeats forever.
     */
    private void setAnimation(ImageView brv, DashView dash, int position) {
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = dash.getHeight();
                int width = dash.getWidth();
                if (position == 4) {
                    animation = new TranslateAnimation(0,
                            0, 0, height);
                } else if (position == 5) {
                    animation = new TranslateAnimation(0,
                            -width + 4, 0, 0);
                } else {
                    animation = new TranslateAnimation(0,
                            width - 4, 0, 0);

                }

                animation.setDuration(3 * 1000);
                animation.setRepeatCount(TranslateAnimation.INFINITE);
                brv.startAnimation(animation);
                // Removing the listener after the first pass starts the animation only once;
                // otherwise every later layout would start a new animation on the marker.
                dash.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // The first block is saved into the shared bean and drawn. decieType is worked out
            // only after initData, and the THREE branch calls initData again once the value has
            // been set here.
            if (event.getDataType().equals("UDP_GRID_REALTIME1")) {
                WifiDataController.getInstance().getDeviceInfoBean().setRealtimeData(event.getData());
                initData(WifiDataController.getInstance().getDeviceInfoBean());
                decieType = BleUtils.judgeDecieType(deviceInfoBean.getDeviceType());
                // Devices with string-current data need a second block before the meter step;
                // other devices go straight on to the meter check.
                if (decieType == 2 || BleUtils.hasPvStrCurr(deviceInfoBean.getSubType())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_REALTIME_THREE", "0103013B0010");
                } else {
                    getMoudleTypeData();
                }
            } else if (event.getDataType().equals("UDP_GRID_REALTIME_THREE")) {
                // This is the second step of the chain, so the progress shown for the first
                // request is hidden once its reply arrives.
                hideProgress();
                WifiDataController.getInstance().getDeviceInfoBean().setThreeRealtimeDataByWifi(event.getData());
                initData(WifiDataController.getInstance().getDeviceInfoBean());
                getMoudleTypeData();
            } else if (event.getDataType().equals("UDP_GET_CT_L2")) {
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
     * Last step of the chain: meter-capable modes send the CT request, whose reply hides progress.
     * Other modes end the chain here.
     */
    private void getMoudleTypeData() {
        if (WifiUtils.isLoraMode(deviceInfoBean.getSN_MOD()) || WifiUtils.is324Mode(deviceInfoBean.getSN_MOD())) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_L2", "010380E00018");
        } else {
            hideProgress();
        }
    }

    /**
     * Builds the meter bean from the first reply and reuses it afterwards, then writes current,
     * voltage and power for each of the three CT lines.
     */
    private void setMeterData(String data) {
        if (wiFiMeterDataBean == null) {
            wiFiMeterDataBean = new WIFiMeterDataBean(data);
        } else {
            wiFiMeterDataBean.setWIFiMeterDataBean(data);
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

    /**
     * Copies the parsed realtime values into the text views; checkEmpty is applied to every PV and
     * AC field before display.
     */
    private void initData(DeviceInfoBean bean) {
        if (bean == null) {
            return;
        }
        try {
            tvPv1V.setText(CommonUtils.checkEmpty(bean.getPV1_V()));
            tvPv2V.setText(CommonUtils.checkEmpty(bean.getPV2_V()));
            tvPv3V.setText(CommonUtils.checkEmpty(bean.getPV3_V()));

            tvPv1A.setText(CommonUtils.checkEmpty(bean.getPV1_A()));
            tvPv2A.setText(CommonUtils.checkEmpty(bean.getPV2_A()));
            tvPv3A.setText(CommonUtils.checkEmpty(bean.getPV3_A()));

            tvAc1V.setText(CommonUtils.checkEmpty(bean.getAC1_V()));
            tvAc2V.setText(CommonUtils.checkEmpty(bean.getAC2_V()));
            tvAc3V.setText(CommonUtils.checkEmpty(bean.getAC3_V()));

            tvAc1A.setText(CommonUtils.checkEmpty(bean.getAC1_A()));
            tvAc2A.setText(CommonUtils.checkEmpty(bean.getAC2_A()));
            tvAc3A.setText(CommonUtils.checkEmpty(bean.getAC3_A()));

            tvAc1Hz.setText(CommonUtils.checkEmpty(bean.getAC1_Hz()));
            tvAc2Hz.setText(CommonUtils.checkEmpty(bean.getAC2_Hz()));
            tvAc3Hz.setText(CommonUtils.checkEmpty(bean.getAC3_Hz()));

            // Each PV row shows its four string currents joined by dashes, for example
            // "1.2-1.3-0.0-0.0", and is written only for the same device types that request the
            // extra block.
            if (decieType == 2 || BleUtils.hasPvStrCurr(bean.getSubType())) {
                tvPv1Set.setText(String.format("%s-%s-%s-%s", bean.getPv1StrCurr1(), bean.getPv1StrCurr2(), bean.getPv1StrCurr3(), bean.getPv1StrCurr4()));
                tvPv2Set.setText(String.format("%s-%s-%s-%s", bean.getPv2StrCurr1(), bean.getPv2StrCurr2(), bean.getPv2StrCurr3(), bean.getPv2StrCurr4()));
                tvPv3Set.setText(String.format("%s-%s-%s-%s", bean.getPv3StrCurr1(), bean.getPv3StrCurr2(), bean.getPv3StrCurr3(), bean.getPv3StrCurr4()));
                tvPv4Set.setText(String.format("%s-%s-%s-%s", bean.getPv4StrCurr1(), bean.getPv4StrCurr2(), bean.getPv4StrCurr3(), bean.getPv4StrCurr4()));
            }

            // The update label is the localized prefix followed by the phone's current time, not a
            // timestamp taken from the device.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));

            ((WifiBasicInfoActivity) getActivity()).refreshPowerStatus(bean.getRunStatus());
        } catch (Exception e) {
            // An error here is printed and skipped, so the event chain carries on to its next
            // request.
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending poll tasks are removed before unregistering, so no further requests are sent
        // after the fragment is destroyed.
        stopData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on the thread that builds the fragment, so the task and its readData call run on
     * that thread's looper.
     */
    private Handler timeHandler = new Handler();
    // Polls the realtime data every 5 seconds while the page is visible
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Sends only the first request, and the event handler carries on the rest of the
            // chain; the task reposts itself, so it keeps running until stopData removes it.
            readData();
            AppLog.d("run");
            timeHandler.postDelayed(task, 5000);
        }
    };

    /**
     * Schedules the first poll 5 s from now rather than at once. Callers run stopData first, so
     * only one chain of the task is queued.
     */
    public void autoData() {
        AppLog.d("autoData");
        if (timeHandler == null) {
            return;
        }
        timeHandler.postDelayed(task, 5000);
    }

    /**
     * Removes any queued run of the task; it is safe to call when nothing is queued, which
     * getRealData and onDestroy both rely on.
     */
    public void stopData() {
        AppLog.d("stopData");
        if (timeHandler == null) {
            return;
        }
        timeHandler.removeCallbacks(task);
    }

}
