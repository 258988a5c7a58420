/*
 * Shows live readings from a local storage device and animates markers along dashed lines between
 * icons. Loading sends one instruction through WifiDataController, and replies come back as
 * WifiNotifyDataEvent on EventBus. Each reply is parsed into one shared StoreDeviceRuntimeBean and
 * triggers the next request, three steps in total. The last step fills the TextViews. Data loads
 * automatically only the first time the fragment is both initialised and visible, and again on
 * each swipe-to-refresh. The EventBus registration is made in initView and removed in onDestroy.
 */
package com.norverio.localconnection.wifi.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.DashView;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.wifi.bean.StoreDeviceRuntimeBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地连接储能机 实时 fragment
 */
public class WifiStoreDeviceRealTimeFragment extends BaseFragment {
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;

    // store 运行状态信息
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv1_As1)
    TextView tvStorePv1As1;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv2_As2)
    TextView tvStorePv2As2;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv3_As3)
    TextView tvStorePv3As3;
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;

    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_out)
    TextView tvOut;

    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;
    @BindView(R2.id.tv_store_load_ac_1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_v_1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_curW_1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_hz_1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_apw_1)
    TextView tvStoreLoadApw1;

    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.tv_store_load_ac_2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_v_2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_curW_2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_hz_2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_apw_2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.tv_store_load_ac_3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_v_3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_curW_3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_hz_3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_apw_3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.ll_store_pv_info2)
    LinearLayout llStorePvInfo2;
    @BindView(R2.id.ll_store_pv_info3)
    LinearLayout llStorePvInfo3;

    @BindView(R2.id.ac_brv_right_iv)
    ImageView acBrvRightIv;
    @BindView(R2.id.dash_2)
    DashView dash2;
    @BindView(R2.id.dash_5)
    DashView dash5;
    @BindView(R2.id.brv5)
    ImageView brv5;
    @BindView(R2.id.brv6)
    ImageView brv6;
    @BindView(R2.id.dash_6)
    DashView dash6;
    @BindView(R2.id.iv_to_2)
    ImageView ivTo2;
    @BindView(R2.id.iv_to_5)
    ImageView ivTo5;
    @BindView(R2.id.dash_3)
    DashView dash3;
    @BindView(R2.id.brv3)
    ImageView brv3;
    @BindView(R2.id.brv2)
    ImageView brv2;
    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.dash_1)
    DashView dash1;
    @BindView(R2.id.iv_to_1)
    ImageView ivTo1;
    @BindView(R2.id.dash_4)
    DashView dash4;
    @BindView(R2.id.brv4)
    ImageView brv4;
    @BindView(R2.id.iv_to_3)
    ImageView ivTo3;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;

    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R2.id.iv_to_4)
    ImageView ivTo4;
    @BindView(R2.id.iv_1)
    ImageView iv1;
    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.iv_4)
    ImageView iv4;
    @BindView(R2.id.iv_5)
    ImageView iv5;
    @BindView(R2.id.iv_6)
    ImageView iv6;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only
     * non-null between those two calls.
     */
    Unbinder unbinder;


    /**
     * One instance is reused across all loads. Each reply overwrites its part, and the views are
     * filled only after the third reply has been merged in.
     */
    private StoreDeviceRuntimeBean storeDeviceRuntimeBean = new StoreDeviceRuntimeBean();
    /**
     * Shared by every setAnimation callback. Each layout callback replaces it, so it only refers
     * to the most recently started animation.
     */
    private TranslateAnimation animation;
    /**
     * Replaced on every vertical leg of the brv3/brv4 loop.
     */
    private TranslateAnimation animationDown;
    /**
     * Replaced on every horizontal leg of the brv3/brv4 loop.
     */
    private TranslateAnimation animationLeft;

    /**
     * Mirrors the latest value passed to setUserVisibleHint, which getRealData reads.
     */
    private boolean isVisibleToUser;
    /**
     * Set to true in initView and cleared by the first load. Together with isVisibleToUser, it
     * limits automatic loading to a single time.
     */
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registration happens before the first request so that the reply events are received.
            // Any exception here is printed, and the fragment continues without live data.
            EventBus.getDefault().register(this);
            isFirstVisible = true;
            getRealData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滑动light效果
     */
    private void setDotLineRun() {
        // The first two calls use types 1 and 2. Both fall into setAnimation's default branch,
        // which moves the image right along its dash.
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);

        setAnimation(brv5, dash5, 6);

        // acBrvRightIv measures the same dash2 as brv2 but moves the opposite way.
        setAnimation(acBrvRightIv, dash2, 5);
        setAnimation(brv6, dash6, 7);
        // brv3 is not a repeating animation. It starts the alternating horizontal and vertical
        // loop that it shares with brv4.
        setAnimationLeft(brv3, dash3);

    }

    /**
     * A view has no size until it has been laid out, so the offsets are computed in the first
     * global-layout callback. The type chooses the direction, distance and timing. For example,
     * with type 1 on a dash 200 px wide, the image moves from 0 to 190 px along x over 3000 ms.
     */
    private void setAnimation(ImageView brv, final DashView dash, final int type) {
        //等dash布局完成后再取其尺寸
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Log.e("tag", "onGlobalLayout");
                int height = dash.getHeight();
                int wedith = dash.getWidth();
                // Type 5 moves left. On a 200 px dash the image moves from 0 to -196 px over 3000
                // ms.
                if (type == 5) {
                    animation = new TranslateAnimation(0, -wedith + 4, 0, 0);
                    animation.setDuration(3000);
                } else if (type == 6) {
                    animation = new TranslateAnimation(0, -wedith + 8, 0, 0);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setDuration(1500);
                } else if (type == 7) {
                    animation = new TranslateAnimation(-2, -2, 0, -height);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setDuration(1500);
                } else {
                    animation = new TranslateAnimation(0, wedith - 10, 0, 0);
                    animation.setDuration(3000);
                }
                // Every type repeats without end, until clearAnimation is called or the view is
                // detached.
                animation.setRepeatCount(Animation.INFINITE);
                brv.startAnimation(animation);
                // The listener is removed after the first layout. Otherwise each later layout pass
                // would create and restart a new animation.
                dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 横向移动，结束后接着纵向移动
     */
    private void setAnimationLeft(final ImageView imageView, DashView dashView) {
        // The width is read directly, with no wait for layout. For a 200 px dash the image travels
        // from 0 to 190 px in 1500 ms, and it plays once.
        int wedith = dashView.getWidth();
        animationLeft = new TranslateAnimation(0, wedith - 10, 0, 0);
        animationLeft.setDuration(1500);
        imageView.startAnimation(animationLeft);

        // The listener is attached after startAnimation but still receives onAnimationStart,
        // because a view animation only begins at its next draw.
        animationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Only one of the two markers is visible at a time. brv4 is stopped and hidden
                // while brv3 runs.
                brv4.clearAnimation();
                brv4.setVisibility(View.GONE);
                brv3.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Log.e("tag", "onAnimationEnd");
                // When the horizontal leg ends, the vertical leg starts on brv4. Its own end
                // callback starts this method again, so the pair loops until the fragment stops
                // them.
                setAnimationDown(brv4, dash4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 纵向移动，结束后再次横向移动
     */
    private void setAnimationDown(ImageView imageView, final DashView dashView) {
        // The offset is the dash height, read without waiting for layout. A 120 px dash moves brv4
        // from 0 to 120 px down in 1500 ms.
        int height = dashView.getHeight();
        animationDown = new TranslateAnimation(0, 0, 0, height);
        animationDown.setDuration(1500);
        imageView.startAnimation(animationDown);
        animationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // This mirrors setAnimationLeft: brv3 is stopped and hidden while brv4 moves.
                brv3.clearAnimation();
                brv3.setVisibility(View.GONE);
                brv4.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new horizontal animation and listener are created on every cycle.
                setAnimationLeft(brv3, dash3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Loads only when the fragment is both visible and not yet loaded. initView and
     * setUserVisibleHint can come in either order. Whichever call comes second finds both
     * conditions true and loads once. Any later visibility change returns at this point.
     */
    private void getRealData() {
        if (!isVisibleToUser || !isFirstVisible) {
            return;
        }
        isFirstVisible = false;
        readDeviceData();
    }

    private void readDeviceData() {
        // The progress shown here is hidden by the battery reply, by a TIME_OUT event, or by a
        // parsing exception in onWifiNotifyDataEvent.
        showProgress();
        readData();
    }

    private void readData() {
        // The first string is the data type that the reply event carries back, and
        // onWifiNotifyDataEvent matches on it. The hex frame is sent as given.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_RUNTIME_INFO", "0103210C002B");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // brv is null until the view is bound. If the fragment becomes visible before then,
        // onCreateView starts the animations instead.
        if (isVisibleToUser && brv != null) {
            //如果标记是可见的地方画线
            setDotLineRun();
        }
        // The flag is stored before getRealData, which reads it.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs on the main thread because the final step writes to views. The chain is runtime info,
     * then PV string currents, then battery. The battery reply or TIME_OUT hides the progress
     * shown by readDeviceData. An exception while parsing is logged, hides the progress and ends
     * the chain at that step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_STORE_RUNTIME_INFO")) {
                storeDeviceRuntimeBean.setInfoData(event.getData());
                // The next request is sent only after this reply has parsed. A parse exception
                // therefore stops the chain at this step.
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_RUNTIME_PV_STRCURR_INFO", "010321AA0010");
            } else if (event.getDataType().equals("UDP_STORE_RUNTIME_PV_STRCURR_INFO")) {
                storeDeviceRuntimeBean.setPVStrCurr(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_BATTERY", "0103324A0002");
            } else if (event.getDataType().equals("UDP_STORE_READ_BATTERY")) {
                // Progress is hidden before parsing, and the catch block hides it again if parsing
                // or rendering throws.
                hideProgress();
                storeDeviceRuntimeBean.setBatInfo(event.getData());
                // The views are filled only here, once all three parts of the bean have been set
                // from this load.
                initRunningStoreInfo();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress. No retry is made, and the views keep their
                // previous values.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 初始化store运行信息
     */
    private void initRunningStoreInfo() {
        // Each getter's value has its unit appended as text. The string currents on the third line
        // of each group are shown without a unit.
        tvStorePv1V.setText(storeDeviceRuntimeBean.getPV1Volt() + "V");
        tvStorePv1A.setText(storeDeviceRuntimeBean.getPV1Curr() + "A");
        tvStorePv1As1.setText(storeDeviceRuntimeBean.getPV1StrCurr());

        tvStorePv2V.setText(storeDeviceRuntimeBean.getPV2Volt() + "V");
        tvStorePv2A.setText(storeDeviceRuntimeBean.getPV2Curr() + "A");
        tvStorePv2As2.setText(storeDeviceRuntimeBean.getPV2StrCurr());

        tvStorePv3V.setText(storeDeviceRuntimeBean.getPV3Volt() + "V");
        tvStorePv3A.setText(storeDeviceRuntimeBean.getPV3Curr() + "A");
        tvStorePv3As3.setText(storeDeviceRuntimeBean.getPV3StrCurr());

        // Only the first AC input and the first load are filled. The second and third rows bound
        // above are not written here.
        tvStoreAc1V.setText(storeDeviceRuntimeBean.getRGridVolt() + "V");
        tvStoreAc1A.setText(storeDeviceRuntimeBean.getRGridCurr() + "A");
        tvStoreAc1Hz.setText(storeDeviceRuntimeBean.getRGridFreq() + "Hz");
        tvStoreAc1W.setText(storeDeviceRuntimeBean.getRGridPowerVA() + "VA");
        tvStoreLoadAc1.setText(storeDeviceRuntimeBean.getROutCurr() + "A");
        tvStoreLoadV1.setText(storeDeviceRuntimeBean.getROutVolt() + "V");
        tvStoreLoadCurw1.setText(storeDeviceRuntimeBean.getROutPowerWatt() + "W");
        tvStoreLoadHz1.setText(storeDeviceRuntimeBean.getROutFreq() + "Hz");
        tvStoreLoadApw1.setText(storeDeviceRuntimeBean.getROutPowerVA() + "VA");

        tvStoreBatteryType.setText(storeDeviceRuntimeBean.getBatType());
        tvStoreBatteryV.setText(storeDeviceRuntimeBean.getBatVolt() + "V");
        tvStoreBatteryAc.setText(storeDeviceRuntimeBean.getBatCurr() + "A");
        tvStoreBatteryCapacity.setText(storeDeviceRuntimeBean.getBatCapcity() + "AH");
        tvStoreBatteryPow.setText(storeDeviceRuntimeBean.getBatPower() + "W");

        // The timestamp is the phone's current time at the moment of display, not a time reported
        // by the device.
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                CommonUtils.getCurrentTime()));
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once, and the fragment's own progress is shown
                // instead. A refresh bypasses the one-time gate in getRealData.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView. Replies can still arrive after
        // onDestroyView and before this call.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields are filled from the root view that the base class returns, and that
        // view is passed through unchanged.
        unbinder = ButterKnife.bind(this, rootView);
        // Covers the case where setUserVisibleHint(true) arrived before the views existed and so
        // could not start the animations.
        if (isVisibleToUser) {
            setDotLineRun();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A late event that reaches initRunningStoreInfo after this
        // point ends in onWifiNotifyDataEvent's catch block.
        unbinder.unbind();
    }
}
