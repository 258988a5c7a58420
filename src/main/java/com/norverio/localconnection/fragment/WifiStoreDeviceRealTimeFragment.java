/*
 * Shows live runtime readings of a storage device fetched over Wi-Fi, and plays looping dot
 * animations along dashed flow lines. initView registers with EventBus and arms a one-time read,
 * which getRealData starts only once the page is visible; pull-to-refresh reads again. A read
 * sends the runtime-info request. Each reply arrives on the main thread and triggers the next
 * request, and the third reply fills the text views from the bean. Bound view fields exist only
 * between onCreateView and onDestroyView, and animations are started only while they are bound.
 */
package com.norverio.localconnection.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.localconnection.base.BaseFragment;
import com.norverio.localconnection.utils.AppLog;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.utils.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.bean.StoreDeviceRuntimeBean;
import com.norverio.localconnection.utils.wifi.event.WifiNotifyDataEvent;
import com.norverio.localconnection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreDeviceRealTimeFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields.
     */
    Unbinder unbinder;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.tv_in)
    TextView tvIn;
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;
    @BindView(R2.id.tv_out)
    TextView tvOut;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.dash1)
    DashView dash1;
    @BindView(R2.id.iv_1)
    ImageView iv1;
    @BindView(R2.id.brv)
    ImageView brv;
    @BindView(R2.id.iv_to_1)
    ImageView ivTo1;
    @BindView(R2.id.dash2)
    DashView dash2;
    @BindView(R2.id.brv_2)
    ImageView brv2;
    @BindView(R2.id.ac_brv_right_iv)
    ImageView acBrvRightIv;
    @BindView(R2.id.iv_to_5)
    ImageView ivTo5;
    @BindView(R2.id.brv_5)
    ImageView brv5;
    @BindView(R2.id.dash5)
    DashView dash5;
    @BindView(R2.id.iv_3)
    ImageView iv3;
    @BindView(R2.id.dash3)
    DashView dash3;
    @BindView(R2.id.brv_3)
    ImageView brv3;
    @BindView(R2.id.brv_4)
    ImageView brv4;
    @BindView(R2.id.dash4)
    DashView dash4;
    @BindView(R2.id.iv_to_3)
    ImageView ivTo3;
    @BindView(R2.id.iv_4)
    ImageView iv4;
    @BindView(R2.id.iv_to_4)
    ImageView ivTo4;
    @BindView(R2.id.iv_5)
    ImageView iv5;
    @BindView(R2.id.iv_6)
    ImageView iv6;
    @BindView(R2.id.dash6)
    DashView dash6;
    @BindView(R2.id.brv_6)
    ImageView brv6;
    @BindView(R2.id.iv_to_2)
    ImageView ivTo2;
    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R2.id.rl_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;
    @BindView(R2.id.tv_store_pv1_as1)
    TextView tvStorePv1As1;
    @BindView(R2.id.ll_store_pv_info2)
    LinearLayout llStorePvInfo2;
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;
    @BindView(R2.id.tv_store_pv2_as2)
    TextView tvStorePv2As2;
    @BindView(R2.id.ll_store_pv_info3)
    LinearLayout llStorePvInfo3;
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;
    @BindView(R2.id.tv_store_pv3_as3)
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
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;


    /**
     * One instance is reused for every read; each of the three replies is parsed into it by its
     * own setter.
     */
    private StoreDeviceRuntimeBean storeDeviceRuntimeBean = new StoreDeviceRuntimeBean();

    private TranslateAnimation animationLeft;
    private TranslateAnimation animationDown;
    /**
     * Shared by every listener that setAnimation adds. Each listener assigns and starts it in one
     * step, so afterwards the field holds only the last animation created.
     */
    private TranslateAnimation animation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_store_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // Registers before the first read is sent, so the replies to it can reach
            // onWifiNotifyDataEvent.
            EventBus.getDefault().register(this);
            // Arms the one-time read; getRealData still waits until the page is visible.
            isFirstVisible = true;
            getRealData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置动画
     */
    private void setDotLineRun() {
        // Codes 1 and 2 both take the default branch of setAnimation; 5, 6 and 7 each choose their
        // own path.
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);

        setAnimation(brv5, dash5, 6);

        // Measures against dash2, the same line that brv2 uses.
        setAnimation(acBrvRightIv, dash2, 5);
        setAnimation(brv6, dash6, 7);

        // Starts the brv3/brv4 cycle, which alternates a horizontal and a vertical leg instead of
        // using a repeat count.
        setAnimationLeft(brv3, dash3);
    }

    /**
     * Defers the animation until dash has been laid out, since before layout its width and height
     * read as 0. The listener removes itself after its first run, so each call starts the
     * animation once.
     */
    private void setAnimation(ImageView brv, DashView dash, int i) {
        dash.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.e("tag", "onGlobalLayout");
                        int height = dash.getHeight();
                        int width = dash.getWidth();

                        // Example for a dash 200 px wide: code 5 moves from 0 to -196 px over 3 s,
                        // code 6 from 0 to -192 px over 1.5 s, and any other code except 7 from 0
                        // to 190 px over 3 s.
                        if (i == 5) {
                            // 设置3000毫秒的移动动画
                            animation = new TranslateAnimation(0, -width + 4, 0, 0);
                            animation.setDuration(3000);
                        } else if (i == 6) {
                            animation = new TranslateAnimation(0, -width + 8, 0, 0);
                            // REVERSE with the infinite repeat count set below makes the dot run
                            // back and forth rather than jump back to the start.
                            animation.setRepeatMode(Animation.REVERSE);
                            animation.setDuration(1500);
                        } else if (i == 7) {
                            // Code 7 moves vertically: x stays at -2 while y goes from 0 up to
                            // -height.
                            animation = new TranslateAnimation(-2, -2, 0, -height);
                            animation.setRepeatMode(Animation.REVERSE);
                            animation.setDuration(1500);
                        } else {
                            // 设置3000毫秒的移动动画
                            animation = new TranslateAnimation(0, width - 10, 0, 0);
                            animation.setDuration(3000);

                        }
                        // 设置动画播放次数，-1表示无限播放
                        animation.setRepeatCount(-1);
                        // 给控件设置动画
                        brv.startAnimation(animation);
                        // Without this removal, every later layout pass would restart the
                        // animation.
                        dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }


                });

    }

    /**
     * 设置水平方向动画
     */
    private void setAnimationLeft(ImageView brv, DashView dash) {
        // The width is read without waiting for layout. If it is still 0, the translation runs
        // from 0 to -10 px.
        int width = dash.getWidth();
        // 设置1500毫秒的移动动画
        animationLeft = new TranslateAnimation(0, width - 10, 0, 0);
        animationLeft.setDuration(1500);
        brv.startAnimation(animationLeft);
        animationLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Only one of brv3 and brv4 is visible at a time; starting either leg stops and
                // hides the other dot.
                brv4.clearAnimation(); // 清除下面点的动画
                brv4.setVisibility(View.GONE);
                brv3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("tag", "onAnimationEnd");
                // Each leg's end starts the other leg, giving an endless right-then-down loop.
                setAnimationDown(brv4, dash4);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 设置垂直方向动画
     */
    private void setAnimationDown(ImageView brv, DashView dash) {
        // For a dash 120 px tall, the dot slides from 0 down to 120 px in 1.5 s.
        int height = dash.getHeight();
        // 设置1500毫秒的移动动画
        animationDown = new TranslateAnimation(0, 0, 0, height);
        animationDown.setDuration(1500);
        brv.startAnimation(animationDown);
        animationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                brv3.clearAnimation(); // 清除上面点的动画
                brv3.setVisibility(View.GONE);
                brv4.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAnimationLeft(brv3, dash3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * isFirstVisible is set true by initView and cleared by the first read; isVisibleToUser holds
     * the value from the last setUserVisibleHint call.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;

    private void getRealData() {

        // Both conditions must hold. If initView runs while the page is hidden, the read waits for
        // the next visible hint and then runs once.
        if (isVisibleToUser) {
            /**
             * 是否第一次显示
             */
            if (isFirstVisible) {
                isFirstVisible = false;
                readDeviceData();
            }
        }

    }


    private void readDeviceData() {
        // The progress stays shown until the battery reply, a TIME_OUT event or a parse error
        // hides it.
        showProgress();
        readData();
    }


    private void readData() {
        // The first argument tags the reply so the event handler can tell which step answered; the
        // hex string is passed to the controller as the request.
        WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_RUNTIME_INFO", "0103210C002B");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each call made while the view is bound adds new layout listeners and replaces the running
        // animations.
        if (isVisibleToUser && brv != null) {
            setDotLineRun();

        }
        // Stored before getRealData runs, so its visibility check sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 处理WIFi返回数据
     *
     * @param wifiNotifyDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            // The order of the chain is runtime info, then string current, then battery. Progress
            // is hidden on the battery reply, on TIME_OUT or on an error.
            if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_RUNTIME_INFO")) {  // 运行信息
                // Each step sends the next request only after parsing its own reply, so within one
                // chain only one request is outstanding at a time.
                storeDeviceRuntimeBean.setInfoData(wifiNotifyDataEvent.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_RUNTIME_PV_STRCURR_INFO",
                        "010321AA0010");//发送指令获取 设备组串电流
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_RUNTIME_PV_STRCURR_INFO")) {//组串电流
                storeDeviceRuntimeBean.setPVStrCurr(wifiNotifyDataEvent.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_STORE_READ_BATTERY", "0103324A0002");//发送指令获取 设备电池
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_STORE_READ_BATTERY")) { // 设备电池，
                hideProgress();
                storeDeviceRuntimeBean.setBatInfo(wifiNotifyDataEvent.getData());
                // The screen is filled only at the battery step, using all three parts stored in
                // the bean.
                initRunningStoreInfo();
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout at any step ends the chain without refreshing the screen. Events with
                // any other type are ignored.
                hideProgress();
            }
        } catch (Exception e) {
            // Parse errors are logged and the progress is hidden; the bean may be left partly
            // updated and the screen is not refreshed.
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    private void initRunningStoreInfo() {
        // Numeric values get a unit suffix appended; the string-current and battery-type values
        // are shown as the bean returns them.
        tvStorePv1V.setText(storeDeviceRuntimeBean.getPV1Volt() + "V");
        tvStorePv1A.setText(storeDeviceRuntimeBean.getPV1Curr() + "A");
        tvStorePv1As1.setText(storeDeviceRuntimeBean.getPV1StrCurr());
        tvStorePv2V.setText(storeDeviceRuntimeBean.getPV2Volt() + "V");
        tvStorePv2A.setText(storeDeviceRuntimeBean.getPV2Curr() + "A");
        tvStorePv2As2.setText(storeDeviceRuntimeBean.getPV2StrCurr());
        tvStorePv3V.setText(storeDeviceRuntimeBean.getPV3Volt() + "V");
        tvStorePv3A.setText(storeDeviceRuntimeBean.getPV3Curr() + "A");
        tvStorePv3As3.setText(storeDeviceRuntimeBean.getPV3StrCurr());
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
        // The two %s slots join the label and the time with no separator between them.
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.remote_control_update_time), CommonUtils.getCurrentTime()));
    }


    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner is stopped at once, and readDeviceData shows progress
                        // through showProgress instead.
                        swipeRefreshLayout.setRefreshing(false);
                        // Refresh bypasses isFirstVisible, so every pull starts a full three-step
                        // read.
                        readDeviceData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before setDotLineRun, which reads the bound image and dash views.
        unbinder = ButterKnife.bind(this, view);
        // Covers a page that became visible before its view existed: setUserVisibleHint skipped
        // the animations then because brv was still null.
        if (isVisibleToUser) {
            setDotLineRun();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so later setUserVisibleHint calls see brv as null and skip the
        // animations.
        unbinder.unbind();
    }
}
