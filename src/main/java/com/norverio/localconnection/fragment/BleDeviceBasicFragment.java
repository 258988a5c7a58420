/*
 * Displays a Bluetooth device's basic information list, real-time readings and fault event list in
 * three tabs, all filled from the device bean held by the BleDataManager singleton. Requests are
 * written through BleManager, and replies come back as NotifyDataEvent on EventBus. The field
 * nowMode records which request is outstanding so each reply is routed correctly. Basic data is
 * fetched first (mode 1), and its reply chooses one of two real-time requests (mode 2), whose
 * reply redraws the views. The event tab asks for a fault count (mode SEND_ERROR_COUNT) and then
 * for the fault records (mode 3); in mode 0 a reply changes nothing beyond the error-code
 * handling.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norverio.localconnection.R;
import com.norverio.localconnection.adapter.BleEventInfoAdapter;
import com.norverio.localconnection.adapter.BleR5BasicInfoAdapter;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.ToastUtils;
import com.norverio.localconnection.utils.ble.BleDataManager;
import com.norverio.localconnection.utils.ble.BleManager;
import com.norverio.localconnection.utils.ble.R5DataBean.BleR5DeviceInfoBean;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataBean;
import com.norverio.localconnection.utils.ble.R5DataBean.ErrorDataList;
import com.norverio.localconnection.utils.ble.event.NotifyDataEvent;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.ble.utils.HexUtil;
import com.norverio.localconnection.widget.DashView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des：蓝牙的基础信息展示和实时数据展示
 */
public class BleDeviceBasicFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = BleDeviceBasicFragment.class.getSimpleName();
    @BindView(R.id.iv_jump)
    ImageView ivJump;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.lv_basic_info)
    ListView lvBasicInfo;
    @BindView(R.id.bnt_basic)
    Button bntBasic;
    @BindView(R.id.bnt_run)
    Button bntRun;
    @BindView(R.id.bnt_event)
    Button bntEvent;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    /**
     * dash1 is the track and brv the image that setAnimation slides along it as position 1; dash2
     * and brv2 form the second pair, position 2.
     */
    @BindView(R.id.dash1)
    DashView dash1;
    @BindView(R.id.brv)
    ImageView brv;
    @BindView(R.id.dash2)
    DashView dash2;
    @BindView(R.id.brv2)
    ImageView brv2;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.dash3)
    DashView dash3;
    @BindView(R.id.brv3)
    ImageView brv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.dash4)
    DashView dash4;
    @BindView(R.id.brv4)
    ImageView brv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.dash5)
    DashView dash5;
    @BindView(R.id.brv5)
    ImageView brv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.dash6)
    DashView dash6;
    @BindView(R.id.brv6)
    ImageView brv6;
    @BindView(R.id.event_swipeRefreshLayout)
    SwipeRefreshLayout eventSwipeRefreshLayout;
    @BindView(R.id.event_recyclerview)
    RecyclerView eventRecyclerview;
    @BindView(R.id.tv_sn_code)
    TextView tvSnCode;
    @BindView(R.id.iv_sn)
    ImageView ivSn;
    @BindView(R.id.iv_power_status)
    ImageView ivPowerStatus;
    @BindView(R.id.tv_connect_type)
    TextView tvConnectType;
    @BindView(R.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;
    @BindView(R.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_to2)
    ImageView ivTo2;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.iv_to3)
    ImageView ivTo3;
    @BindView(R.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R.id.iv_to4)
    ImageView ivTo4;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_pv1_v)
    TextView tvPv1V;
    @BindView(R.id.tv_pv2_v)
    TextView tvPv2V;
    @BindView(R.id.tv_pv3_v)
    TextView tvPv3V;
    @BindView(R.id.tv_pv1_a)
    TextView tvPv1A;
    @BindView(R.id.tv_pv2_a)
    TextView tvPv2A;
    @BindView(R.id.tv_pv3_a)
    TextView tvPv3A;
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
    @BindView(R.id.tv_power_today)
    TextView tvPowerToday;
    @BindView(R.id.tv_power_now)
    TextView tvPowerNow;
    @BindView(R.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R.id.tv_load_num1)
    TextView tvLoadNum1;
    @BindView(R.id.tv_pv1_set)
    TextView tvPv1Set;
    @BindView(R.id.tv_pv2_set)
    TextView tvPv2Set;
    @BindView(R.id.tv_pv3_set)
    TextView tvPv3Set;
    @BindView(R.id.tv_pv4_a)
    TextView tvPv4A;
    @BindView(R.id.tv_pv4_set)
    TextView tvPv4Set;
    @BindView(R.id.tv_pv4_v)
    TextView tvPv4V;
    @BindView(R.id.scrollView_runInfo)
    ScrollView scrollViewRunInfo;
    @BindView(R.id.view_device_info_run)
    LinearLayout viewDeviceInfoRun;
    @BindView(R.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R.id.tv_store_pv1_set)
    TextView tvStorePv1Set;
    @BindView(R.id.tv_store_pv2_set)
    TextView tvStorePv2Set;
    @BindView(R.id.tv_store_pv3_set)
    TextView tvStorePv3Set;
    @BindView(R.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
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
    @BindView(R.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R.id.tv_store_ac3_w)
    TextView tvStoreAc3W;

    /**
     * Holds the most recently created animation; each layout listener in setAnimation overwrites
     * it before starting it on its own image.
     */
    private TranslateAnimation animation;

    /**
     * Adapter for the event RecyclerView, created in initView; setErrorData replaces its whole
     * contents.
     */
    private BleEventInfoAdapter bleEventInfoAdapter;
    //判断是否是第一次进入动画
    private boolean isFirstAnimation = true;
    //判断是在查看基础信息页面还是错误信息页面
    private boolean isErrorData = false;
    //判断是否第一次进入错误信息页面
    private boolean isFirstErrorData = true;

    /**
     * Local copy of the fault records shown by bleEventInfoAdapter, cleared and refilled on each
     * setErrorData call.
     */
    private List<ErrorDataList> errorData = new ArrayList<>();

    /*********要发送的数据*******/
    //要发送的是基础数据
    private final static String BASIC_DATA = "01038F00003EEECE";
    //发送错误数据
    private final static String ERROR_DATA = "01030136000165F8";

    /**********正在发送的数据流程*************/
    //发送基础数据->返回基础数据->发送实时数据->返回实时数据
    private static final int SEND_ERROR_COUNT = 39;
    /**********正在发送的数据流程*************/
    private int nowMode = 0;
    /**
     * True until the first basic-data request has been sent; whichever of initView or
     * setUserVisibleHint sends it clears the flag, so the request goes out once per fragment
     * instance.
     */
    private boolean isFirstload = true;
    /**
     * Set once initView has bound the adapter and drawn the cached data, so setUserVisibleHint
     * cannot start the first request before then.
     */
    private boolean isloadView = false;
    /**
     * Pull-to-refresh timeout timer; timeOut cancels the old one before starting a new one, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_device_basic_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before getFirstData below writes its request, so the reply event can reach
        // notifyDataEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //事件信息列表
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), eventRecyclerview);
        eventRecyclerview.setAdapter(bleEventInfoAdapter);
        //显示已缓存的设备数据
        initData(BleDataManager.getInstance().getR5DeviceBean());
        isloadView = true;

        // isFirstload is cleared before the call, so setUserVisibleHint will not send the first
        // request a second time.
        if (isFirstload) {
            isFirstload = false;
            getFirstData();
        }
    }

    /**
     * 可见时刷新显示数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it redraws from the cached bean, which holds whatever
        // the last replies stored; no request is sent on this path unless the first load is still
        // pending.
        if (isVisibleToUser) {
            initData(BleDataManager.getInstance().getR5DeviceBean());

            // The first request goes out from here only if the views are already set up
            // (isloadView) and no earlier call has sent it (isFirstload).
            if (isFirstload && isloadView) {
                isFirstload = false;
                getFirstData();
            }
        }
    }

    /**
     * Starts the basic to real-time chain with a progress indicator; nowMode is set before the
     * write so the reply is handled as basic data. The progress is hidden by setSuccessData after
     * the real-time reply, or by notifyDataEvent on an error-code reply or a timeout.
     */
    private void getFirstData() {
        nowMode = 1;
        showProgress();
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes(BASIC_DATA));
    }

    @Override
    public void setListener() {
        eventSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.bnt_basic})
    public void onBind1Click(View view) {
        // setBntColor(1) also clears isErrorData, so a later pull refresh takes the basic-data
        // branch of onRefresh.
        setBntColor(1);
        lvBasicInfo.setVisibility(View.VISIBLE);
        eventRecyclerview.setVisibility(View.GONE);
        viewDeviceInfoRun.setVisibility(View.GONE);
    }

    @OnClick({R.id.bnt_run})
    public void onBind2Click(View view) {
        setBntColor(2);
        lvBasicInfo.setVisibility(View.GONE);
        viewDeviceInfoRun.setVisibility(View.VISIBLE);
        eventRecyclerview.setVisibility(View.GONE);
        // isFirstAnimation is cleared inside the layout listener, so once the animations have
        // started, later visits to this tab do not restart them.
        if (isFirstAnimation) {
            setDotLineRun();
        }
    }

    @OnClick({R.id.bnt_event})
    public void onBind3Click(View view) {
        setBntColor(3);
        lvBasicInfo.setVisibility(View.GONE);
        viewDeviceInfoRun.setVisibility(View.GONE);
        // setBntColor(3) may start the first fault query when this tab is opened.
        eventRecyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * 设置动画界面
     */
    private void setDotLineRun() {
        // Only positions 1 and 2 are used here, so both images move rightward along their dash
        // lines.
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);
    }

    /**
     * 动画
     */
    private void setAnimation(final ImageView imageView, final DashView view, final int position) {
        // Width and height are zero before layout, so the travel distance is read in a global
        // layout listener that runs after the view has been measured.
        view.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = view.getHeight();
                        int width = view.getWidth();

                        // Position 4 slides down by the full height, 5 slides left, and any other
                        // value slides right; the horizontal cases stop 4 px short of the width,
                        // so a width of 200 moves the image from 0 to 196 px.
                        if (position == 4) {
                            animation = new TranslateAnimation(0,
                                    0, 0, (float) height);
                        } else if (position == 5) {
                            animation = new TranslateAnimation(0, -(float) width + 4,
                                    0, 0);
                        } else {
                            animation = new TranslateAnimation(0, width - 4,
                                    0, 0);
                        }


                        // Each pass takes 3 s and repeats without end; with the default restart
                        // mode the image jumps back to its start on every cycle.
                        animation.setDuration(3000);
                        animation.setRepeatCount(Animation.INFINITE);
                        imageView.startAnimation(animation);
                        isFirstAnimation = false;
                        // Removing the listener makes the animation start only once; without it,
                        // every later layout pass would create and restart a new animation.
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    /**
     * 设置按钮的颜色
     */
    private void setBntColor(int tab) {
        // Highlights the chosen tab in red with white text and the other two in white with red
        // text, and keeps isErrorData matched to whether the event tab is showing.
        switch (tab) {
            case 1:
                bntBasic.setBackgroundResource(R.drawable.shape_bg_device_info_left_corner_bnt_red);
                bntBasic.setTextColor(getResources().getColor(R.color.white));

                bntRun.setBackgroundResource(R.drawable.shape_bg_device_info_middle_corner_bnt_white);
                bntRun.setTextColor(getResources().getColor(R.color.device_info_red));

                bntEvent.setBackgroundResource(R.drawable.shape_bg_device_info_right_corner_bnt_white);
                bntEvent.setTextColor(getResources().getColor(R.color.device_info_red));
                isErrorData = false;
                break;
            case 2:
                bntBasic.setBackgroundResource(R.drawable.shape_bg_device_info_left_corner_bnt_white);
                bntBasic.setTextColor(getResources().getColor(R.color.device_info_red));

                bntRun.setBackgroundResource(R.drawable.shape_bg_device_info_middle_corner_bnt_red);
                bntRun.setTextColor(getResources().getColor(R.color.white));

                bntEvent.setBackgroundResource(R.drawable.shape_bg_device_info_right_corner_bnt_white);
                bntEvent.setTextColor(getResources().getColor(R.color.device_info_red));
                isErrorData = false;
                break;
            case 3:
                bntBasic.setBackgroundResource(R.drawable.shape_bg_device_info_left_corner_bnt_white);
                bntBasic.setTextColor(getResources().getColor(R.color.device_info_red));

                bntRun.setBackgroundResource(R.drawable.shape_bg_device_info_middle_corner_bnt_white);
                bntRun.setTextColor(getResources().getColor(R.color.device_info_red));

                bntEvent.setBackgroundResource(R.drawable.shape_bg_device_info_right_corner_bnt_red);
                bntEvent.setTextColor(getResources().getColor(R.color.white));
                // The first visit to the event tab starts the fault query with the spinner shown,
                // but only if no refresh is running and the previous tab was not already the event
                // tab. isErrorData still holds the previous tab's value here because it is set
                // after this check.
                if(!eventSwipeRefreshLayout.isRefreshing() && !isErrorData && isFirstErrorData){
                    eventSwipeRefreshLayout.setRefreshing(true);
                    checkEventData();
                    isFirstErrorData = false;
                }
                isErrorData = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the spinner 30 s after this pull whether or not a reply arrived. A newer pull
        // replaces the previous timer.
        timeOut();
        // The event tab re-queries the fault count, while the basic and run tabs both restart the
        // basic to real-time chain, without the progress indicator used by getFirstData.
        if (isErrorData) {
            checkEventData();
        } else {
            nowMode = 1;
            BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes(BASIC_DATA));
        }
    }

    private void timeOut() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 30000 ms with a 1000 ms tick; onTick does nothing, so only onFinish has an
        // effect.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Only the spinner is cleared; nowMode keeps its value, so a reply arriving after
                // the timeout is still processed.
                eventSwipeRefreshLayout.setRefreshing(false);

            }
        };
        countDownTimer.start();
    }

    /**
     * 查询故障个数
     */
    private void checkEventData() {
        // The mode is set before writing so that notifyDataEvent reads the reply as the fault
        // count.
        nowMode = SEND_ERROR_COUNT;
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes(ERROR_DATA));
    }

    /**
     * 按错误个数进行查询
     */
    private void getErrEventData() {
        // The count is the string stored by setErrorCount from the previous reply. When it is "0",
        // no record request is sent, the mode returns to 0 and the cached records are emptied so
        // the list shows nothing.
        if ("0".equals(BleDataManager.getInstance().getR5DeviceBean().getErrorCount())) {
            nowMode = 0;
            if (BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean() != null &&
                    BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean().getDataLists() != null) {
                BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean().getDataLists().clear();
            }
            // Because the bean's list was cleared in place just above, setErrorData copies an
            // empty list into the adapter.
            setErrorData(BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean());
            eventSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            nowMode = 3;
            // The request is the fixed prefix followed by the count converted by BleUtils.tenTo16,
            // passed through BleUtils.sendData before writing; any exception from these calls is
            // printed and nothing is written.
            String errorData = "01030B00" + BleUtils.tenTo16(BleDataManager.getInstance().getR5DeviceBean().getErrorCount());
            BleManager.getInstance().writeBleData(BleUtils.sendData(errorData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    private void initData(BleR5DeviceInfoBean r5DeviceBean) {

        // A null bean leaves every view as it was.
        if (r5DeviceBean == null) {
            return;
        }
        try {
            // Any exception while filling the views is printed and stops the remaining updates, so
            // fields after the failing line keep their old text.
            tvSnCode.setText(String.format("SN:%s", r5DeviceBean.getSN()));
            tvConnectType.setText(String.format("%s:%s", getString(R.string.bluetooth_connection),
                    r5DeviceBean.getConnectType()));
            tvPv1V.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV1_V()));
            tvPv2V.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV2_V()));
            tvPv3V.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV3_V()));
            tvPv1A.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV1_A()));
            tvPv2A.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV2_A()));
            tvPv3A.setText(CommonUtils.checkEmpty(r5DeviceBean.getPV3_A()));
            tvAc1V.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC1_V()));
            tvAc2V.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC2_V()));
            tvAc3V.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC3_V()));
            tvAc1A.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC1_A()));
            tvAc2A.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC2_A()));
            tvAc3A.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC3_A()));
            tvAc1Hz.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC1_Hz()));
            tvAc2Hz.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC2_Hz()));
            tvAc3Hz.setText(CommonUtils.checkEmpty(r5DeviceBean.getAC3_Hz()));
            tvPowerToday.setText(CommonUtils.checkEmpty(r5DeviceBean.getTodayEnergy()));
            tvPowerNow.setText(CommonUtils.checkEmpty(r5DeviceBean.getCurrentPower()));
            tvPowerTotal.setText(CommonUtils.checkEmpty(r5DeviceBean.getTotalEnergy()));
            // The update time is the phone's current time when the views are filled, not a value
            // read from the device.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));

            //基础信息
            BleR5BasicInfoAdapter basicInfoAdapter = new BleR5BasicInfoAdapter(getActivity(), r5DeviceBean);
            // A new adapter is built from the bean on every call, so the basic list reflects the
            // bean as it is at that moment.
            lvBasicInfo.setAdapter(basicInfoAdapter);

            //实时数据-pv电流
            if(BleUtils.judgeDecieType(r5DeviceBean.getDeviceType()) == 2){
                // For device type 2, each PV row shows four string currents joined by hyphens; for
                // example, 1.2, 1.3, 0 and 0 become "1.2-1.3-0-0". For other device types these
                // views are not written.
                tvPv1Set.setText(String.format("%s-%s-%s-%s", r5DeviceBean.getPv1StrCurr1(), r5DeviceBean.getPv1StrCurr2()
                        , r5DeviceBean.getPv1StrCurr3(), r5DeviceBean.getPv1StrCurr4()));
                tvPv2Set.setText(String.format("%s-%s-%s-%s", r5DeviceBean.getPv2StrCurr1(), r5DeviceBean.getPv2StrCurr2()
                        , r5DeviceBean.getPv2StrCurr3(), r5DeviceBean.getPv2StrCurr4()));
                tvPv3Set.setText(String.format("%s-%s-%s-%s", r5DeviceBean.getPv3StrCurr1(), r5DeviceBean.getPv3StrCurr2()
                        , r5DeviceBean.getPv3StrCurr3(), r5DeviceBean.getPv3StrCurr4()));
                tvPv4Set.setText(String.format("%s-%s-%s-%s", r5DeviceBean.getPv4StrCurr1(), r5DeviceBean.getPv4StrCurr2()
                        , r5DeviceBean.getPv4StrCurr3(), r5DeviceBean.getPv4StrCurr4()));
            }
            //根据运行状态设置设备状态图标
            if ("2".equals(r5DeviceBean.getRunStatus())) {
                // The online icon is shown only when the run status string equals "2"; any other
                // value, null included, shows the offline icon.
                ivPowerStatus.setImageResource(R.drawable.power_online);
            } else {
                ivPowerStatus.setImageResource(R.drawable.power_offline);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // Events are delivered on the main thread, so views are updated directly. Only events with
        // data and no exception are parsed; otherwise a timeout event shows a toast and clears the
        // spinner and progress, and any other event is ignored.
        if (event != null && event.getData() != null && !event.isException()) {
            // Replies that BleUtils treats as an error code are dropped without changing nowMode;
            // the spinner and progress are hidden.
            if(BleUtils.isErrorCode(event.getData())){
                eventSwipeRefreshLayout.setRefreshing(false);
                hideProgress();
                return;
            }
            try {
                //故障个数返回
                if (nowMode == SEND_ERROR_COUNT) {
                    String result = event.getData();
                    // Characters 6 to 9 of the reply text, four in all, are passed to
                    // BleUtils.checkErrData and stored as the fault count; getErrEventData then
                    // either ends the query or requests that many records.
                    BleDataManager.getInstance().getR5DeviceBean().setErrorCount(BleUtils.checkErrData(result.substring(6, 10)));
                    getErrEventData();
                    return;
                }

                //故障记录返回
                if (nowMode == 3) {
                    // The fault records reply is parsed into the bean by setBasicErrorInfo and
                    // shown; nowMode then returns to 0, so the later checks in this method do
                    // nothing.
                    eventSwipeRefreshLayout.setRefreshing(false);
                    BleDataManager.getInstance().getR5DeviceBean().setBasicErrorInfo(event.getData());
                    setErrorData(BleDataManager.getInstance().getR5DeviceBean().getErrorDataBean());
                    nowMode = 0;
                }

                //数据类型在获取基础和实时
                if (nowMode == 1 || nowMode == 2) {
                    // In mode 1, setSuccessData stores the basic reply and switches to mode 2, so
                    // the next check sends the real-time request within this same call. In mode 2,
                    // it stores the real-time reply and switches to 0, so no further request is
                    // sent.
                    setSuccessData(event.getData());
                }

                //基础数据已保存，根据设备类型请求实时数据
                if (nowMode == 2) {
                    // The real-time request depends on the device type just parsed from the basic
                    // reply: type 2 gets the first fixed frame, and every other type gets the
                    // second.
                    if(BleUtils.judgeDecieType(BleDataManager.getInstance().getR5DeviceBean().getDeviceType()) == 2){
                        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030100004B0401"));
                    }else {
                        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("01030100003B05E5"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event != null && event.isTimeout()) {
            // A timeout only ends the visible wait; nowMode is not reset.
            ToastUtils.showShort(R.string.data_error);
            eventSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
        }

    }

    /**
     * 根据模式将不同的数据存到不同的存储地方，实时数据需要基础数据来做判断
     */
    private void setSuccessData(String data) {
        if (nowMode == 1) {
            // Stores the basic reply into the bean and advances to mode 2; notifyDataEvent then
            // sends the real-time request.
            BleDataManager.getInstance().getR5DeviceBean().setDeviceInfoBean(data);
            nowMode = 2;
        } else if (nowMode == 2) {
            BleDataManager.getInstance().getR5DeviceBean().setRealtimeData(data);
            nowMode = 0;
            eventSwipeRefreshLayout.setRefreshing(false);
            // On success, the progress shown by getFirstData is hidden here once the real-time
            // reply arrives.
            hideProgress();
            // The views are redrawn only after both replies have been stored, so the basic list
            // and the real-time readings change together.
            initData(BleDataManager.getInstance().getR5DeviceBean());
        }
    }

    //添加错误数据到列表
    private void setErrorData(ErrorDataBean errorDataBean) {
        try {
            // The local list is cleared before the bean is read; if the bean or its record list is
            // null, the exception is printed and the adapter keeps its previous rows.
            errorData.clear();
            errorData.addAll(errorDataBean.getDataLists());
            // The adapter is emptied and refilled from the local copy, so each successful call
            // shows exactly the latest records.
            bleEventInfoAdapter.removeAll();
            bleEventInfoAdapter.addAll(errorData);
            bleEventInfoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents a pending onFinish from touching the spinner after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Matches the register call in initView, so EventBus stops delivering replies to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

}
