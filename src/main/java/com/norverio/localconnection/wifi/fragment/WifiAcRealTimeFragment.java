/*
 * Shows live readings of an AC unit reached over Wi-Fi and stores them in the shared
 * WifiDataController device bean. A read starts from initView, setUserVisibleHint or a
 * pull-to-refresh, and sends a status request. Replies arrive as WifiNotifyDataEvent on the main
 * thread, and each reply sends the next request, so status, running data and battery parameters
 * are fetched in that fixed order. Each parsed value goes into the bean before it is shown, so
 * other screens reading the bean see the same numbers. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.norverio.localconnection.wifi.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norverio.localconnection.R;
import com.norverio.localconnection.R2;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.utils.AppLog;
import com.norverio.localconnection.utils.BleUtils;
import com.norverio.localconnection.utils.CommonUtils;
import com.norverio.localconnection.wifi.WifiDataController;
import com.norverio.localconnection.utils.wifi.WifiUtils;
import com.norverio.localconnection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.localconnection.wifi.bean.WifiACBatteryBean;
import com.norverio.localconnection.wifi.bean.WifiAcDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcRealTimeFragment extends BaseFragment {

    /**
     * AC系统图片
     */
    @BindView(R2.id.iv_inverter_ac_system_img)
    ImageView ivInverterAcSystemImg;
    /**
     * AC1电压
     */
    @BindView(R2.id.tv_store_ac1_v)
    TextView tvStoreAc1V;
    /**
     * AC1电流
     */
    @BindView(R2.id.tv_store_ac1_a)
    TextView tvStoreAc1A;
    /**
     * AC1功率
     */
    @BindView(R2.id.tv_store_ac1_w)
    TextView tvStoreAc1W;
    /**
     * AC1频率
     */
    @BindView(R2.id.tv_store_ac1_hz)
    TextView tvStoreAc1Hz;
    /**
     * AC2电压
     */
    @BindView(R2.id.tv_store_ac2_v)
    TextView tvStoreAc2V;
    /**
     * AC2电流
     */
    @BindView(R2.id.tv_store_ac2_a)
    TextView tvStoreAc2A;
    /**
     * AC2功率
     */
    @BindView(R2.id.tv_store_ac2_w)
    TextView tvStoreAc2W;
    /**
     * AC2频率
     */
    @BindView(R2.id.tv_store_ac2_hz)
    TextView tvStoreAc2Hz;
    /**
     * AC2数据显示布局
     */
    @BindView(R2.id.ll_store_ac_info2)
    LinearLayout llStoreAcInfo2;
    /**
     * AC3电压
     */
    @BindView(R2.id.tv_store_ac3_v)
    TextView tvStoreAc3V;
    /**
     * AC3电流
     */
    @BindView(R2.id.tv_store_ac3_a)
    TextView tvStoreAc3A;
    /**
     * AC3功率
     */
    @BindView(R2.id.tv_store_ac3_w)
    TextView tvStoreAc3W;
    /**
     * AC3频率
     */
    @BindView(R2.id.tv_store_ac3_hz)
    TextView tvStoreAc3Hz;
    /**
     * AC3数据显示布局
     */
    @BindView(R2.id.ll_store_ac_info3)
    LinearLayout llStoreAcInfo3;
    /**
     * LOAD1编号
     */
    @BindView(R2.id.tv_load_num1)
    TextView tvLoadNum1;
    /**
     * LOAD1电压
     */
    @BindView(R2.id.tv_store_load_v1)
    TextView tvStoreLoadV1;
    /**
     * LOAD1电流
     */
    @BindView(R2.id.tv_store_load_ac1)
    TextView tvStoreLoadAc1;
    /**
     * LOAD1视在功率
     */
    @BindView(R2.id.tv_store_load_apw1)
    TextView tvStoreLoadApw1;
    /**
     * LOAD1有功功率
     */
    @BindView(R2.id.tv_store_load_curw1)
    TextView tvStoreLoadCurw1;
    /**
     * LOAD1频率
     */
    @BindView(R2.id.tv_store_load_hz1)
    TextView tvStoreLoadHz1;
    /**
     * LOAD2电压
     */
    @BindView(R2.id.tv_store_load_v2)
    TextView tvStoreLoadV2;
    /**
     * LOAD2电流
     */
    @BindView(R2.id.tv_store_load_ac2)
    TextView tvStoreLoadAc2;
    /**
     * LOAD2视在功率
     */
    @BindView(R2.id.tv_store_load_apw2)
    TextView tvStoreLoadApw2;
    /**
     * LOAD2有功功率
     */
    @BindView(R2.id.tv_store_load_curw2)
    TextView tvStoreLoadCurw2;
    /**
     * LOAD2频率
     */
    @BindView(R2.id.tv_store_load_hz2)
    TextView tvStoreLoadHz2;
    /**
     * LOAD2数据显示布局
     */
    @BindView(R2.id.ll_store_load_info2)
    LinearLayout llStoreLoadInfo2;
    /**
     * LOAD3电压
     */
    @BindView(R2.id.tv_store_load_v3)
    TextView tvStoreLoadV3;
    /**
     * LOAD3电流
     */
    @BindView(R2.id.tv_store_load_ac3)
    TextView tvStoreLoadAc3;
    /**
     * LOAD3视在功率
     */
    @BindView(R2.id.tv_store_load_apw3)
    TextView tvStoreLoadApw3;
    /**
     * LOAD3有功功率
     */
    @BindView(R2.id.tv_store_load_curw3)
    TextView tvStoreLoadCurw3;
    /**
     * LOAD3频率
     */
    @BindView(R2.id.tv_store_load_hz3)
    TextView tvStoreLoadHz3;
    /**
     * LOAD3数据显示布局
     */
    @BindView(R2.id.ll_store_load_info3)
    LinearLayout llStoreLoadInfo3;
    /**
     * 电池类型
     */
    @BindView(R2.id.tv_store_battery_type)
    TextView tvStoreBatteryType;
    /**
     * 电池容量
     */
    @BindView(R2.id.tv_store_battery_capacity)
    TextView tvStoreBatteryCapacity;
    /**
     * 电池电压
     */
    @BindView(R2.id.tv_store_battery_v)
    TextView tvStoreBatteryV;
    /**
     * 电池电流
     */
    @BindView(R2.id.tv_store_battery_ac)
    TextView tvStoreBatteryAc;
    /**
     * 电池功率
     */
    @BindView(R2.id.tv_store_battery_pow)
    TextView tvStoreBatteryPow;
    /**
     * 运行数据信息
     */
    @BindView(R2.id.ll_store_runinfo)
    LinearLayout llStoreRuninfo;

    @BindView(R2.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last visibility hint received; getRealData needs it true before the first read can start.
     */
    private boolean isVisibleToUser;
    /**
     * Set true only in initView and cleared by the first read. If setUserVisibleHint(true) comes
     * before initView, the read waits for initView; if it comes after, the hint starts the read.
     */
    private boolean isFirstVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_ac_real_time_lib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any exception here is only printed, so the screen stays up without its first read if
        // registration or image setup fails.
        try {
            EventBus.getDefault().register(this);
            // The device locale picks the Chinese or the English variant of the system diagram.
            if (CommonUtils.isChineseEnv()) {
                ivInverterAcSystemImg.setImageResource(R.drawable.inverter_ac_system_img);
            } else {
                ivInverterAcSystemImg.setImageResource(R.drawable.inverter_ac_system_img_en);
            }
            isFirstVisible = true;
            getRealData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the first read once, on whichever of initView and a true visibility hint comes
     * second; later reads come only from pull-to-refresh.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    /**
     * The progress indicator shown here stays until the battery-type reply or a timeout event
     * calls hideProgress.
     */
    private void readDeviceData() {
        showProgress();
        readData();
    }

    private void readData() {
        // First request of the chain; onWifiNotifyDataEvent matches the reply by this data type
        // string.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_STATUS", "010322050017");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored before getRealData so that its check sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; the progress shown by readDeviceData marks the
                // read instead.
                swipeRefreshLayout.setRefreshing(false);
                readDeviceData();
            }
        });
    }

    /**
     * Events are delivered on the main thread, so views are set directly. Any exception, such as a
     * reply too short for the substring offsets, is logged and ends the chain at that step,
     * because each next request is sent only after its reply is parsed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {

            {
                if (event.getDataType().equals("UDP_AC_DEVICE_STATUS")) {
                    //运行状态
                    String runStatus = event.getData().substring(6, 10);
                    // Characters 6 to 10 of the reply hold the run status, which is stored in the
                    // bean and later passed to the host activity.
                    WifiDataController.getInstance().getAcDeviceInfoBean().setRunStatus(BleUtils.unit16TO10_int(runStatus));


                    //蓄电池电压、电流、功率
                    String batteryVoltStr = event.getData().substring(78, 82);
                    // Voltage, current and power come from characters 78–82, 82–86 and 94–98, so
                    // the reply must be at least 98 characters long or substring throws.
                    String batteryACStr = event.getData().substring(82, 86);
                    String batteryPOWStr = event.getData().substring(94, 98);
                    String batteryVolt = BleUtils.unit16TO10_int(batteryVoltStr);
                    String batteryAC = BleUtils.unit16TO10_int(batteryACStr);
                    String batteryPOW = BleUtils.unit16TO10_int(batteryPOWStr);

                    // 蓄电池电流、功率按补码处理
                    batteryAC = "" + WifiUtils.getUnsignedByte(batteryAC);

                    // Power goes through the same getUnsignedByte step as current but gets no
                    // decimal-place formatting afterwards.
                    batteryPOW = "" + WifiUtils.getUnsignedByte(batteryPOW);

                    //保留一位小数
                    batteryVolt = BleUtils.set1PointData(batteryVolt);
                    //保留2位小数
                    batteryAC = BleUtils.set2PointData(batteryAC);
                    // The bean receives the same formatted strings that the views show.
                    WifiDataController.getInstance().getAcDeviceInfoBean().setBatteryVolt(batteryVolt);
                    WifiDataController.getInstance().getAcDeviceInfoBean().setBatteryAc(batteryAC);
                    WifiDataController.getInstance().getAcDeviceInfoBean().setBatteryW(batteryPOW);

                    tvStoreBatteryV.setText(String.format("%sV", batteryVolt));
                    tvStoreBatteryAc.setText(String.format("%sA", batteryAC));
                    tvStoreBatteryPow.setText(String.format("%sW", batteryPOW));

                    // The next request is sent before the cast below, so the running-data read
                    // still happens if the host is not a WifiBasicInfoActivity and the cast
                    // throws.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DEVICE_RUNNING", "0103222A000D");
                    //刷新运行状态显示
                    ((WifiBasicInfoActivity) getActivity()).refreshPowerStatus(BleUtils.unit16TO10_int(runStatus));

                } else if (event.getDataType().equals("UDP_AC_DEVICE_RUNNING")) {

                    // Requests battery parameters first, then parses this reply into the bean.
                    // initRunningACInfo reads from the bean, so it must come after
                    // setRealtimeACDataByWifi.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTERY_TYPE1", "0103334A000B");
                    WifiDataController.getInstance().getAcDeviceInfoBean().setRealtimeACDataByWifi(event.getData());
                    initRunningACInfo();

                } else if (event.getDataType().equals("UDP_AC_BATTERY_TYPE1")) {
                    // Last reply of the chain, so the progress indicator is hidden here.
                    hideProgress();
                    WifiACBatteryBean.getInstance().setACBatParam1(event.getData());
                    String btyType = WifiACBatteryBean.getInstance().getBatType();
                    String btyCap = WifiACBatteryBean.getInstance().getBatCapcity();
                    WifiDataController.getInstance().getAcDeviceInfoBean().setBatteryType(btyType);
                    WifiDataController.getInstance().getAcDeviceInfoBean().setBatteryCap(btyCap);
                    Resources resources = mContext.getResources();
                    // Any type string containing '1' is labelled lithium: "1" or "10" gives
                    // lithium, and "0" gives lead-acid.
                    tvStoreBatteryType.setText(btyType.contains("1") ? resources.getString(R.string.local_lithium_battery) : resources.getString(R.string.local_lead_acid));
                    tvStoreBatteryCapacity.setText(String.format("%sAh", btyCap));
                } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                    // On timeout only the progress is hidden; no request is re-sent.
                    hideProgress();
                }
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * Copies the first AC row and the first load row from the bean into the views, then stamps the
     * update time.
     */
    private void initRunningACInfo() {
        WifiAcDeviceInfoBean acDeviceInfoBean = WifiDataController.getInstance().getAcDeviceInfoBean();
        //ac
        tvStoreAc1V.setText(acDeviceInfoBean.getAC1_V());
        tvStoreAc1A.setText(acDeviceInfoBean.getAC1_A());
        tvStoreAc1W.setText(acDeviceInfoBean.getAC1_W());
        tvStoreAc1Hz.setText(acDeviceInfoBean.getAC1_Hz());

        //pv
        tvStoreLoadV1.setText(acDeviceInfoBean.getPV1_V());
        tvStoreLoadAc1.setText(acDeviceInfoBean.getPV1_A());
        tvStoreLoadApw1.setText(acDeviceInfoBean.getPV1_VA());
        tvStoreLoadCurw1.setText(acDeviceInfoBean.getPV1_W());
        tvStoreLoadHz1.setText(acDeviceInfoBean.getPV1_HZ());

        // The update label is the localized prefix followed directly by
        // CommonUtils.getCurrentTime().
        tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), CommonUtils.getCurrentTime()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops reply events from reaching the fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
