/*
 * Shows live inverter readings fetched over BLE. A read writes a fixed command through BleManager
 * and sets nowMode to 2. The reply comes back as a NotifyDataEvent on the main thread and is
 * stored in the shared BleDataManager grid bean, whose getters then fill the text views. The first
 * read happens once the fragment is both initialised and visible to the user. Pull-to-refresh
 * reads again, and autoData/stopData start and stop a repeating 5-second read. Two moving-dot
 * animations run along dashed lines as decoration.
 */
package com.norverio.localconnection.ble.fragment;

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
import com.norverio.localconnection.R2;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.ble.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.DashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound through R2 ids by the base class machinery. Only the PV, AC, power, update-time
 * and string-current views are written by initData; the storage, load and icon views are bound but
 * never set here.
 */
public class BleR5RealTimeFragment extends BaseFragment {

    @BindView(R2.id.scrollViewRunInfo)
    ScrollView scrollViewRunInfo;

    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.ll_store_ac_info_2)
    LinearLayout llStoreAcInfo2;
    @BindView(R2.id.ll_store_ac_info_3)
    LinearLayout llStoreAcInfo3;
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    @BindView(R2.id.tv_store_battery_a)
    TextView tvStoreBatteryAc;//电池电流
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;//电池功率
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;//电池状态/使用状态
    @BindView(R2.id.tv_store_pv1_v)
    TextView tvStorePv1V;//PV1电压
    @BindView(R2.id.tv_store_pv1_a)
    TextView tvStorePv1A;//PV1电流
    @BindView(R2.id.tv_store_pv1_set)
    TextView tvStorePv1Set;//PV1组串电流
    @BindView(R2.id.tv_store_pv2_v)
    TextView tvStorePv2V;//PV2电压
    @BindView(R2.id.tv_store_pv2_a)
    TextView tvStorePv2A;//PV2电流
    @BindView(R2.id.tv_store_pv2_set)
    TextView tvStorePv2Set;//PV2组串电流
    @BindView(R2.id.tv_store_pv3_v)
    TextView tvStorePv3V;//PV3电压
    @BindView(R2.id.tv_store_pv3_a)
    TextView tvStorePv3A;//PV3电流
    @BindView(R2.id.tv_store_pv3_set)
    TextView tvStorePv3Set;//PV3组串电流
    @BindView(R2.id.tv_load_num_1)
    TextView tvLoadNum1;

    @BindView(R2.id.ll_middle)
    LinearLayout llMiddle;



    @BindView(R2.id.ll_grid_runinfo)
    LinearLayout llGridRuninfo;
    @BindView(R2.id.tv_power_now)
    TextView tvPowerNow;
    @BindView(R2.id.tv_power_today)
    TextView tvPowerToday;
    @BindView(R2.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R2.id.tv_pv1_v)
    TextView tvPv1V;//PV1电压
    @BindView(R2.id.tv_pv1_a)
    TextView tvPv1A;//PV1电流
    @BindView(R2.id.tv_pv1_set)
    TextView tvPv1Set;//PV1组串电流
    @BindView(R2.id.tv_pv2_v)
    TextView tvPv2V;//PV2电压
    @BindView(R2.id.tv_pv2_a)
    TextView tvPv2A;//PV2电流
    @BindView(R2.id.tv_pv2_set)
    TextView tvPv2Set;//PV2组串电流
    @BindView(R2.id.tv_pv3_v)
    TextView tvPv3V;//PV3电压
    @BindView(R2.id.tv_pv3_a)
    TextView tvPv3A;//PV3电流
    @BindView(R2.id.tv_pv3_set)
    TextView tvPv3Set;//PV3组串电流
    @BindView(R2.id.tv_pv4_v)
    TextView tvPv4V;//PV4电压
    @BindView(R2.id.tv_pv4_a)
    TextView tvPv4A;//PV4电流
    @BindView(R2.id.tv_pv4_set)
    TextView tvPv4Set;//PV4组串电流
    @BindView(R2.id.tv_ac1_a)
    TextView tvAc1A;
    @BindView(R2.id.tv_ac1_hz)
    TextView tvAc1Hz;
    @BindView(R2.id.tv_ac1_v)
    TextView tvAc1V;
    @BindView(R2.id.tv_ac2_a)
    TextView tvAc2A;
    @BindView(R2.id.tv_ac2_hz)
    TextView tvAc2Hz;
    @BindView(R2.id.tv_ac2_v)
    TextView tvAc2V;
    @BindView(R2.id.tv_ac3_a)
    TextView tvAc3A;
    @BindView(R2.id.tv_ac3_hz)
    TextView tvAc3Hz;
    @BindView(R2.id.tv_ac3_v)
    TextView tvAc3V;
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
    @BindView(R2.id.tv_in)
    TextView tvIn;
    /**
     * 设备运行信息数据
     */
    @BindView(R2.id.view_device_info_run)
    LinearLayout viewDeviceInfoRun;
    @BindView(R2.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R2.id.rl_home_icon)
    RelativeLayout rlHomeIcon;
    @BindView(R2.id.rl_battery_icon)
    RelativeLayout rlBatteryIcon;
    @BindView(R2.id.rll_device_running)
    RelativeLayout rllDeviceRunning;
    @BindView(R2.id.dash1)
    DashView dash1;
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

    @BindView(R2.id.brv)
    ImageView brv;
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
    @BindView(R2.id.tv_out)
    TextView tvOut;
    /**
     * Shared by every layout listener from setAnimation, so it holds only the last animation
     * created. Each ImageView keeps its own animation once startAnimation is called, so
     * overwriting this field does not stop earlier ones.
     */
    private TranslateAnimation animation;
    @BindView(R2.id.iv_to_2)
    ImageView ivTo2;
    @BindView(R2.id.iv_to_3)
    ImageView ivTo3;
    @BindView(R2.id.iv_to_4)
    ImageView ivTo4;
    @BindView(R2.id.ll_store_load_info_2)
    LinearLayout llStoreLoadInfo2;
    @BindView(R2.id.ll_store_load_info_3)
    LinearLayout llStoreLoadInfo3;
    @BindView(R2.id.ll_store_load_info_4)
    LinearLayout llStoreRuninfo;
    @BindView(R2.id.tv_store_loadV1)
    TextView tvStoreLoadV1;
    @BindView(R2.id.tv_store_load_hz_1)
    TextView tvStoreLoadHz1;
    @BindView(R2.id.tv_store_load_apw_1)
    TextView tvStoreLoadApw1;
    @BindView(R2.id.tv_store_load_curw_1)
    TextView tvStoreLoadCurw1;
    @BindView(R2.id.tv_store_load_ac_1)
    TextView tvStoreLoadAc1;

    @BindView(R2.id.tv_store_loadV2)
    TextView tvStoreLoadV2;
    @BindView(R2.id.tv_store_load_hz_2)
    TextView tvStoreLoadHz2;
    @BindView(R2.id.tv_store_load_apw_2)
    TextView tvStoreLoadApw2;
    @BindView(R2.id.tv_store_load_curw_2)
    TextView tvStoreLoadCurw2;
    @BindView(R2.id.tv_store_load_ac_2)
    TextView tvStoreLoadAc2;
    @BindView(R2.id.tv_store_loadV3)
    TextView tvStoreLoadV3;
    @BindView(R2.id.tv_store_load_hz_3)
    TextView tvStoreLoadHz3;
    @BindView(R2.id.tv_store_load_apw_3)
    TextView tvStoreLoadApw3;
    @BindView(R2.id.tv_store_load_curw_3)
    TextView tvStoreLoadCurw3;
    @BindView(R2.id.tv_store_load_ac_3)
    TextView tvStoreLoadAc3;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment, so task and
     * its reposts run on that thread.
     */
    private Handler timeHandler = new Handler();
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Calls readData rather than readDeviceData, so periodic reads show no progress
            // indicator. Each run posts itself again 5000 ms later, so the chain continues until
            // stopData removes it.
            readData();//获取数据
            AppLog.d("run");
            // 指定下一次延迟读取的时间间隔
            timeHandler.postDelayed(this, 5000);
        }
    };

    //读取数据模式
    private int nowMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_r5_realtime_lib;
    }

    /**
     * Registering with EventBus before the first read ensures the reply event has a subscriber.
     * Setting isFirstVisible here means a visibility hint that arrived before the view existed did
     * not trigger a read, and this getRealData call can.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        viewDeviceInfoRun.setVisibility(View.VISIBLE);
        setDotLineRun();//动画
        getRealData();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once; readDeviceData's progress indicator is
                // what shows the read in progress.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });

    }

    /**
     * The flag is stored before getRealData because that method reads it. If the pager calls this
     * before initView, isFirstVisible is still false and no read is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private boolean isFirstVisible;
    private boolean isVisibleToUser;

    /**
     * Reads at most once per arming of isFirstVisible: it needs both isVisibleToUser and
     * isFirstVisible true, then clears isFirstVisible. Later reads come only from refresh or the
     * timer.
     */
    private void getRealData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readDeviceData();
            }
        }
    }

    /**
     * The progress shown here is hidden by setSuccessData, by the error-code path, or by the
     * timeout path in notifyDataEvent.
     */
    private void readDeviceData() {
        showProgress();
        readData();
    }

    /**
     * 读取数据
     */
    private void readData() {
        try {
            // nowMode must be 2 before the write, because notifyDataEvent parses a reply only in
            // that mode. The command string is passed unchanged to BleUtils.sendData. A thrown
            // exception is only printed, leaving nowMode at 2.
            nowMode = 2;
            BleManager.getInstance().writeBleData(BleUtils.sendData("01030100004B"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the first two dash lines animate, both with type 1, which moves the dot rightwards.
     */
    private void setDotLineRun() {
        setAnimation(brv, dash1, 1);
        setAnimation(brv2, dash2, 2);
    }


    /**
     * Waits for a layout pass so the dash view's size is known. Type 4 slides down by the full
     * height, type 5 slides left by width minus 4, and any other type slides right by width minus
     * 4. For example, with a dash width of 200 and type 1, the dot moves from x 0 to 196 over 3000
     * ms and repeats forever.
     */
    private void setAnimation(ImageView brv, DashView dash, int type) {
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int dashHeight = dash.getHeight();
                int dashWidth = dash.getWidth();
                if (type == 4) {
                    animation = new TranslateAnimation(0, 0, 0, dashHeight);
                } else if (type == 5) {//向左
                    animation = new TranslateAnimation(0, dashWidth * -1 + 4, 0, 0);
                } else {
                    animation = new TranslateAnimation(0, dashWidth - 4, 0, 0);
                }
                animation.setDuration(3000);
                animation.setRepeatCount(Animation.INFINITE);
                brv.startAnimation(animation);
                // Removing the listener inside its own callback makes the animation start once,
                // instead of being recreated on every later layout pass.
                dash.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * When the event is null, has no data or is flagged as an exception, only the timeout case
     * shows a toast and hides progress; other cases return without touching the UI. An error-code
     * reply hides progress but leaves nowMode at 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (event == null || event.getData() == null || event.isException()) {
            if (event != null && event.isTimeout()) {
                ToastUtils.showShort(R.string.local_data_error);
                swipeRefreshLayout.setRefreshing(false);
                hideProgress();
            }
            return;
        }
        if (BleUtils.isErrorCode(event.getData())) {
            hideProgress();
            return;
        }
        try {
            // Replies that arrive while nowMode is not 2, such as a second reply after a
            // successful parse, are ignored.
            if (nowMode == 2) {
                setSuccessData(event.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the raw reply string to the shared grid bean, then redraws from that same bean's
     * getters. Resetting nowMode to 0 keeps duplicate replies from being applied again until the
     * next readData.
     */
    private void setSuccessData(String realtimeData){
        BleDataManager.getInstance().getGridDeviceBean().setRealtimeData(realtimeData);

        nowMode = 0;//已经读取数据
        hideProgress();

        initData(BleDataManager.getInstance().getGridDeviceBean());
    }

    /**
     * 解析数据
     */
    private void initData(BleGridDeviceInfoBean bean) {
        // A null bean leaves every view showing its previous value.
        if (null == bean) {
            return;
        }
        // An exception from any getter or setText stops the remaining updates; views already set
        // keep their new text.
        try {


            // Voltage and current are shown for three PV inputs, while the string-current block
            // below covers four.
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

            tvPowerToday.setText(CommonUtils.checkEmpty(bean.getTodayEnergy()));
            tvPowerNow.setText(CommonUtils.checkEmpty(bean.getCurrentPower()));
            tvPowerTotal.setText(CommonUtils.checkEmpty(bean.getTotalEnergy()));

            // The timestamp is the phone's current time when the reply is parsed, prefixed by the
            // update-time label.
            tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), CommonUtils.getCurrentTime()));
            // String currents are written only when the phase check returns 2 or the subtype
            // reports string currents; otherwise these views keep their earlier text. Each value
            // is joined with dashes, so getters returning "1.2", "1.1", "0" and "0" give
            // "1.2-1.1-0-0". The values are not passed through checkEmpty, so String.format prints
            // a null getter result as "null".
            if (BleUtils.checkDevicePhase(bean.getDeviceType()) == 2 || BleUtils.hasPvStrCurr(bean.getSubType())) {
                // PV 组串电流
                tvPv1Set.setText(String.format("%s-%s-%s-%s", bean.getPv1StrCurr1(), bean.getPv1StrCurr2(), bean.getPv1StrCurr3(), bean.getPv1StrCurr4()));
                tvPv2Set.setText(String.format("%s-%s-%s-%s", bean.getPv2StrCurr1(), bean.getPv2StrCurr2(), bean.getPv2StrCurr3(), bean.getPv2StrCurr4()));
                tvPv3Set.setText(String.format("%s-%s-%s-%s", bean.getPv3StrCurr1(), bean.getPv3StrCurr2(), bean.getPv3StrCurr3(), bean.getPv3StrCurr4()));
                tvPv4Set.setText(String.format("%s-%s-%s-%s", bean.getPv4StrCurr1(), bean.getPv4StrCurr2(), bean.getPv4StrCurr3(), bean.getPv4StrCurr4()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the destroyed fragment stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 自动读数据
     */
    public void autoData() {
        AppLog.d("autoData");
        // Each call posts another instance of task, so two calls without a stopData in between
        // start two chains, each reading every 5 s.
        timeHandler.postDelayed(task, 5000);
    }

    /**
     * 停止
     */
    public void stopData() {
        AppLog.d("stopData");
        // removeCallbacks removes every pending post of task, so one call ends all chains started
        // by autoData.
        timeHandler.removeCallbacks(task);
    }

}
